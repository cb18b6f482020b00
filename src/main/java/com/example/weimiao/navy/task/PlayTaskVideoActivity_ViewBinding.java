/*
 * Finds the video player view in a source view, by default the activity's decor view, and stores
 * it in PlayTaskVideoActivity's videoPlayer field. The lookup throws if the id is missing or the
 * view is not a StandardGSYVideoPlayer. unbind nulls the field and throws when called a second
 * time.
 */
package com.example.weimiao.navy.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.weimiao.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class PlayTaskVideoActivity_ViewBinding implements Unbinder {
  private PlayTaskVideoActivity target;

  public PlayTaskVideoActivity_ViewBinding(PlayTaskVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayTaskVideoActivity_ViewBinding(PlayTaskVideoActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    PlayTaskVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
