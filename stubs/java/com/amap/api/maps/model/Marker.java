// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): only what this app calls.
package com.amap.api.maps.model;

/** A marker the map holds, made by AMap.addMarker. */
public final class Marker {
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
