// Stand-in for the AMap location SDK (com.amap.api.location): only what this app calls.
// Reports the newest location that Android's LocationManager holds (last known GPS, network or
// fused fix), with its address from Android's Geocoder when it has one, through the listener on
// the main thread; or an error when the app lacks the location permission (code 12, the code the
// app checks for) or no fix is known.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.amap.api.services.core.GeocoderLookup;

import java.util.List;

public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 4;
    private static final long INTERVAL_MS = 2000;
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
            LocationManager.FUSED_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    /** Raised by every start and stop, so that work of an earlier run reports nothing. */
    private int run;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        final int thisRun = ++run;
        handler.post(new Runnable() {
            @Override
            public void run() {
                locate(thisRun);
            }
        });
    }

    public void stopLocation() {
        run++;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate(final int thisRun) {
        if (thisRun != run) {
            return;
        }
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION)
                && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            report(thisRun, new AMapLocation(ERROR_NO_PERMISSION, "no location permission"));
            return;
        }
        Location newest = null;
        LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : PROVIDERS) {
            Location fix;
            try {
                fix = manager.getLastKnownLocation(provider);
            } catch (IllegalArgumentException | SecurityException e) {
                fix = null;
            }
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        if (newest == null) {
            report(thisRun, new AMapLocation(ERROR_NO_FIX, "no location fix known"));
            return;
        }
        final AMapLocation location = new AMapLocation(newest);
        GeocoderLookup.fromLocation(context, location.getLatitude(), location.getLongitude(), 1,
                new GeocoderLookup.Callback() {
                    @Override
                    public void onAnswer(List<Address> addresses, String error) {
                        if (addresses != null && !addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            location.setAddress(address.getAdminArea(),
                                    GeocoderLookup.city(address), address.getSubLocality(),
                                    GeocoderLookup.formatAddress(address));
                        }
                        report(thisRun, location);
                    }
                });
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private void report(final int thisRun, AMapLocation location) {
        if (thisRun != run) {
            return;
        }
        AMapLocationListener current = listener;
        if (current != null) {
            current.onLocationChanged(location);
        }
        // A repeating run always waits a fixed 2 seconds between fixes; the stub's option has no
        // interval, whereas AMap's option sets it through setInterval.
        if (!option.isOnceLocation()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    locate(thisRun);
                }
            }, INTERVAL_MS);
        }
    }
}
