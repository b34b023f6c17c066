// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only what this app calls.
// A plain FrameLayout that owns one AMap (see AMap for what the map does) and passes the host's
// lifecycle calls to it.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        map.onCreate(savedInstanceState);
    }

    /** The stand-in map renders nothing, so there is nothing to resume. */
    public void onResume() {
    }

    /** The stand-in map renders nothing, so there is nothing to pause. */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        map.onSaveInstanceState(outState);
    }

    public void onDestroy() {
        map.onDestroy();
    }
}
