// Stand-in for GSYVideoPlayer (not served here): the player's state callbacks (none is called here).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
