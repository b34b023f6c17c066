// Stand-in for the AMap location SDK (com.amap.api.location): only what this app calls.
package com.amap.api.location;

/** Receives each fix, or an error (getErrorCode() != 0), from AMapLocationClient. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
