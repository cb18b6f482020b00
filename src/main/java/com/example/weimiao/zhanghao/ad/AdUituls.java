/*
 * Requests a rewarded video from the given TTAdNative loader for the current user, and calls the
 * callback with 0 once the video is cached. The loaded ad object is not handed to the caller. Load
 * errors are logged and shown as a toast, and the callback is not called for them.
 */
package com.example.weimiao.zhanghao.ad;

import android.util.Log;

import com.base.core.ui.BaseCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.example.common.WmstoreSP;
import com.hjq.toast.ToastUtils;

public class AdUituls {
    private static final String TAG = "AdUituls";

    public static void loadAd(TTAdNative mTTAdNative, BaseCallback callback) {
        // The slot tags the request with the current user's id as a string, so
        // WmstoreSP.getUserBean() must return a user here or building the slot fails.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setRewardName("金豆") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("" + WmstoreSP.getUserBean().getId())//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // String.valueOf turns a null message into "null" for the log line.
                Log.e(TAG, "Callback --> onError: " + code + ", " + String.valueOf(message));
                ToastUtils.show(message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                // Caching, not loading, is the signal the caller gets, so a response means the
                // video can be played.
                callback.response(0);
            }
        });
    }
}
