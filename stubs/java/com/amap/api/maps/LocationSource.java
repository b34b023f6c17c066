// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only what this app calls.
package com.amap.api.maps;

import android.location.Location;

/** Supplies the device location to the map's my-location layer. */
public interface LocationSource {
    /** The map turned its my-location layer on; fixes go to listener. */
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
