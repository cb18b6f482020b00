// Stand-in for VideoCompress (not served here): there is no video encoder on this host, so "low quality" keeps the first quarter of the source's bytes; the work runs off the main thread and the listener is called on it.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            try {
                byte[] src = Files.readAllBytes(Paths.get(srcPath));
                Files.write(Paths.get(destPath), Arrays.copyOf(src, src.length / 4));
                main.post(() -> {
                    listener.onProgress(100);
                    listener.onSuccess();
                });
            } catch (IOException e) {
                main.post(listener::onFail);
            }
        }).start();
    }
}
