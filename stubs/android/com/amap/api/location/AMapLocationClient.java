// Stand-in for the AMap location SDK (not served here): the device's position. One fix per start, given on the main thread; a test may move the device.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Where the device is (latitude, longitude). */
    public static double deviceLatitude = 31.230416, deviceLongitude = 121.473701;

    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation fix = new AMapLocation(deviceLatitude, deviceLongitude);
        new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(fix));
    }

    public void onDestroy() {
        listener = null;
    }
}
