/*
 * Makes QR code bitmaps. createCodePic converts 200dp to pixels on the calling thread and returns
 * a Flowable; createQRImage encodes and paints the bitmap on an io thread once subscribed.
 */
package com.example.common.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 二维码生成
 */
public class ZXingUtils {
    /**
     * Encodes content as a black-on-white QR code 200dp wide. The work runs on an io thread and
     * the bitmap is delivered on the main thread.
     */
    public static Flowable<Bitmap> createCodePic(final String content, Context context) {
        // For example, at density 2.75, 200dp becomes 550px; the cast drops any fraction.
        final int size = (int) (200 * context.getResources().getDisplayMetrics().density);
        // fromCallable defers encoding until subscription, and an encoding exception reaches the
        // subscriber's onError instead of being thrown here.
        return Flowable.fromCallable(() -> createQRImage(content, size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Bitmap createQRImage(String content, int size) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A quiet zone of one module, narrower than ZXing's default of 4.
        hints.put(EncodeHintType.MARGIN, 1);
        // The matrix is at least size by size and larger when the code needs more modules than
        // pixels, which is why the width and height are read back from it.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: pixel (x, y) lands at y * width + x.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
