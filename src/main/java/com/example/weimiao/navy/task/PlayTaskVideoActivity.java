/*
 * Plays one task video and announces when playback nears its end. toPlayVideoActivity passes the
 * URL as the "videoUrl" extra, and initUi reads it and calls initVideo. initVideo sets up the
 * player, cover, rotation helper and a progress listener that posts
 * KSEventBusBean.TaskTimeSuccess(true), and TaskDetailActivity enables its bottom button on that
 * event. orientationUtils is shared by the fullscreen button, onBackPressed and onDestroy, and the
 * lifecycle callbacks forward pause, resume and release to the player.
 */
package com.example.weimiao.navy.task;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.base.core.ui.BaseActivity;
import com.example.common.utils.GlideApp;
import com.example.common.utils.LogUtils;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;

public class PlayTaskVideoActivity extends BaseActivity {
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    /**
     * Created in initVideo, and onBackPressed reads it to tell whether the screen is currently
     * rotated.
     */
    OrientationUtils orientationUtils;

    @Override
    public void initData() {

    }

    public static void toPlayVideoActivity(Context activity, String videoUrl) {
        Intent intent = new Intent(activity, PlayTaskVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        activity.startActivity(intent);
    }

    private void initVideo(String videoUrl) {
        videoPlayer.setUp(videoUrl, true, "");
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The video URL itself is loaded through Glide as the cover, so the thumbnail comes from
        // the video file rather than a separate image.
        GlideApp.with(mActivity)
                .load(videoUrl)
                .centerCrop()
                .into(imageView);
        videoPlayer.setThumbImageView(imageView);
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(false);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //开始播放
        videoPlayer.startPlayLogic();
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                LogUtils.e(progress + "");
                // The event is posted from every progress callback in the last second, so
                // subscribers may receive it more than once. For example, a duration of 30000 and
                // a position of 29200 leave 800 ms, so the event is posted.
                if ((duration - currentPosition) < 1000) {//小于一秒
                    EventBus.getDefault().post(new KSEventBusBean.TaskTimeSuccess(true));
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUi() {
        // The player shows its own title and back button, so the base title bar is hidden.
        base_title.setVisibility(View.GONE);
        String videoUrl = getIntent().getStringExtra("videoUrl");
        initVideo(videoUrl);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_task_video_play;
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the videos held by the shared player manager so that playback stops once the
        // screen is gone.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        // In landscape the back key only clicks the fullscreen button, whose listener calls
        // resolveByClick to rotate back, and a second back press then leaves.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Player callbacks are cleared before leaving so that the player does not call into the
        // finishing activity.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

}
