// Stand-in for the Pangle ad SDK (not served here): asks for no permission; its ad loader has no ads to give.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener) -> listener.onError(20001, "no ad");
    }
}
