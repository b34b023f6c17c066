// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only what this app calls.
// The map draws no tiles. It holds the camera, markers and settings in memory, answers camera
// moves through the camera-change listener (posted to the main thread, as a real map reports them
// after the move), and runs the my-location layer through the app's LocationSource.
package com.amap.api.maps;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private static final float DEFAULT_ZOOM = 10f;
    private static final String STATE_LATITUDE = "amap.camera.latitude";
    private static final String STATE_LONGITUDE = "amap.camera.longitude";
    private static final String STATE_ZOOM = "amap.camera.zoom";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), DEFAULT_ZOOM);
    private int mapType = MAP_TYPE_NORMAL;
    private String mapLanguage;
    private MyLocationStyle myLocationStyle;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private Location myLocation;
    private boolean destroyed;

    /** Receives the fixes of the my-location layer; the first fix centres the camera on it. */
    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (!locationActive || location == null) {
                        return;
                    }
                    boolean first = myLocation == null;
                    myLocation = location;
                    // Only the first fix moves the camera, and later fixes are just stored; the
                    // stub never reads the MyLocationStyle, whereas AMap's my-location layer draws
                    // and follows the location as the style sets.
                    if (first) {
                        moveCamera(CameraUpdateFactory.changeLatLng(
                                new LatLng(location.getLatitude(), location.getLongitude())));
                    }
                }
            };

    AMap() {
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMapLanguage(String language) {
        this.mapLanguage = language;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The style is kept but never read in this stub, unlike AMap, which applies it to the
     * my-location layer.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    /** Kept for the app; the map draws nothing, so no tap reaches a map point. */
    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        final CameraPosition position = cameraPosition;
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener listener = cameraChangeListener;
                if (!destroyed && listener != null) {
                    // Each move reports one change followed by its finish, both after the move,
                    // whereas AMap reports changes along an animated move.
                    listener.onCameraChange(position);
                    listener.onCameraChangeFinish(position);
                }
            }
        });
    }

    /** Moves at once; the listener hears the same change as for moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setLocationSource(LocationSource source) {
        stopMyLocation();
        this.locationSource = source;
        if (myLocationEnabled) {
            startMyLocation();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            startMyLocation();
        } else {
            stopMyLocation();
        }
    }

    private void startMyLocation() {
        if (!locationActive && locationSource != null && !destroyed) {
            locationActive = true;
            locationSource.activate(myLocationListener);
        }
    }

    private void stopMyLocation() {
        if (locationActive) {
            locationActive = false;
            myLocation = null;
            locationSource.deactivate();
        }
    }

    void onCreate(Bundle savedState) {
        if (savedState != null && savedState.containsKey(STATE_ZOOM)) {
            cameraPosition = new CameraPosition(new LatLng(savedState.getDouble(STATE_LATITUDE),
                    savedState.getDouble(STATE_LONGITUDE)), savedState.getFloat(STATE_ZOOM));
        }
    }

    void onSaveInstanceState(Bundle outState) {
        outState.putDouble(STATE_LATITUDE, cameraPosition.target.latitude);
        outState.putDouble(STATE_LONGITUDE, cameraPosition.target.longitude);
        outState.putFloat(STATE_ZOOM, cameraPosition.zoom);
    }

    void onDestroy() {
        stopMyLocation();
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        markers.clear();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }
}
