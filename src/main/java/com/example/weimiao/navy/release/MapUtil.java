/*
 * Asks the AMap client for a location and hands it out through the default EventBus instead of a
 * return value. The callback runs before location starts. The client is destroyed inside the fix
 * callback, before the message is posted.
 */
package com.example.weimiao.navy.release;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.example.weimiao.KSEventBusBean;

import org.greenrobot.eventbus.EventBus;

/**
 * One location fix for the position dialog. returnPosition runs first, so the dialog exists when
 * the fix arrives as a LocationMessage.
 */
public class MapUtil {
    public interface OnReturnPoition {
        void returnPosition();
    }

    public static void getLatLon(Activity activity, OnReturnPoition onReturnPoition) {
        onReturnPoition.returnPosition();
        // The client is given the application context, not the activity.
        final AMapLocationClient client = new AMapLocationClient(activity.getApplicationContext());
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                client.onDestroy();
                EventBus.getDefault().post(new KSEventBusBean.LocationMessage(new LatLonPoint(location.getLatitude(), location.getLongitude())));
            }
        });
        client.startLocation();
    }
}
