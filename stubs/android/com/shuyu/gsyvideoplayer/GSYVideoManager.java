// Stand-in for GSYVideoPlayer (not served here): the shared manager that owns the playing media.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

public class GSYVideoManager {
    static MediaPlayer current;

    /** Takes over playback: the media playing before is released. */
    public static void play(MediaPlayer player) {
        releaseAllVideos();
        current = player;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
