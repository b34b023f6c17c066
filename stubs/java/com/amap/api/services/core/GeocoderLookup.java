// Part of the stand-in for the AMap search SDK (com.amap.api.services); not an AMap class.
// The searches and the location client's addresses ask Android's Geocoder through this class,
// which answers on the main thread, as the AMap listeners expect.
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GeocoderLookup {
    /** Result code of an answered search, the one the app checks for. */
    public static final int CODE_SUCCESS = 1000;
    /** Result code when the Geocoder is missing or failed. */
    public static final int CODE_GEOCODER_FAILED = 1900;
    /** Result code of a reverse geocode that found no address. */
    public static final int CODE_NO_ADDRESS = 1901;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback {
        /** addresses is null when the Geocoder is missing or failed; error then says why. */
        void onAnswer(List<Address> addresses, String error);
    }

    private GeocoderLookup() {
    }

    public static void fromLocation(Context context, final double latitude,
                                    final double longitude, final int maxResults,
                                    final Callback callback) {
        if (!Geocoder.isPresent()) {
            answer(callback, null, "no Geocoder on this device");
            return;
        }
        final Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(latitude, longitude, maxResults, listener(callback));
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        answer(callback, geocoder.getFromLocation(latitude, longitude, maxResults),
                                null);
                    } catch (IOException | IllegalArgumentException e) {
                        answer(callback, null, String.valueOf(e.getMessage()));
                    }
                }
            }).start();
        }
    }

    public static void fromName(Context context, final String name, final int maxResults,
                                final Callback callback) {
        if (!Geocoder.isPresent()) {
            answer(callback, null, "no Geocoder on this device");
            return;
        }
        final Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(name, maxResults, listener(callback));
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        answer(callback, geocoder.getFromLocationName(name, maxResults), null);
                    } catch (IOException | IllegalArgumentException e) {
                        answer(callback, null, String.valueOf(e.getMessage()));
                    }
                }
            }).start();
        }
    }

    /** All address lines joined by spaces, or null when the address has none. */
    public static String formatAddress(Address address) {
        if (address.getMaxAddressLineIndex() < 0) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (i > 0) {
                text.append(' ');
            }
            text.append(address.getAddressLine(i));
        }
        return text.toString();
    }

    /** The city: the locality, or the sub-admin area where the address has no locality. */
    public static String city(Address address) {
        return address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
    }

    private static Geocoder.GeocodeListener listener(final Callback callback) {
        return new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                answer(callback, addresses, null);
            }

            @Override
            public void onError(String errorMessage) {
                answer(callback, null, errorMessage != null ? errorMessage : "Geocoder failed");
            }
        };
    }

    private static void answer(final Callback callback, List<Address> addresses,
                               final String error) {
        final List<Address> copy = addresses == null ? null : new ArrayList<>(addresses);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onAnswer(copy, error);
            }
        });
    }
}
