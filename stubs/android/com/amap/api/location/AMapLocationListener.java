// Stand-in for the AMap location SDK (not served here): receives a position fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
