// Stand-in for GSYVideoPlayer (not served here): the player view; plays the url's media with the system MediaPlayer (no picture is drawn) and reports its progress twice a second.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class GSYBaseVideoPlayer extends FrameLayout {
    private final FrameLayout thumb;
    private final TextView title;
    private final ImageView back, fullscreen;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private MediaPlayer player;
    private GSYVideoProgressListener progressListener;

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        back = new ImageView(context);
        title = new TextView(context);
        fullscreen = new ImageView(context);
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(fullscreen);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * cacheWithPlay is ignored and nothing is cached while playing, and the result is true for any
     * url, unlike the library, which uses that flag to cache the media.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() { return title; }

    public ImageView getBackButton() { return back; }

    public ImageView getFullscreenButton() { return fullscreen; }

    /**
     * Ignored here; the library uses it to switch the touch gestures for seeking, volume and
     * brightness on or off.
     */
    public void setIsTouchWiget(boolean isTouchWiget) { }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) { progressListener = listener; }

    /**
     * Ignored here, so no state callback ever fires; the library calls it on events such as
     * prepare and completion.
     */
    public void setVideoAllCallBack(VideoAllCallBack callBack) { }

    public void startPlayLogic() {
        player = new MediaPlayer();
        GSYVideoManager.play(player);
        try {
            player.setDataSource(url);
        } catch (Exception e) {
            return;
        }
        player.setOnPreparedListener(mp -> {
            thumb.setVisibility(GONE);
            mp.start();
            report();
        });
        player.setOnCompletionListener(mp -> progress(mp.getDuration(), mp.getDuration()));
        player.prepareAsync();
    }

    private void report() {
        handler.removeCallbacksAndMessages(null);
        if (player == null || !player.isPlaying()) return;
        progress(player.getCurrentPosition(), player.getDuration());
        handler.postDelayed(this::report, 500);
    }

    private void progress(int position, int duration) {
        // The buffered percent is always 100 here, however much has actually buffered.
        if (progressListener != null && duration > 0) progressListener.onProgress(position * 100 / duration, 100, position, duration);
    }

    public void onVideoPause() {
        handler.removeCallbacksAndMessages(null);
        if (player != null && player.isPlaying()) player.pause();
    }

    public void onVideoResume() {
        if (player != null && !player.isPlaying() && thumb.getVisibility() == GONE) {
            player.start();
            report();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }
}
