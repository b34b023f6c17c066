/*
 * Answers Geocoder calls from the places that tests add to one static list, delivering the answer
 * at once through the listener. A position query copies the list, sorts it by
 * Location.distanceBetween from the given point and returns the first max entries. A name query
 * walks the list in the order places were added and keeps each place whose name, address line,
 * province and city contain every word, stopping additions at max. isPresent returns true.
 */
package com.rs.yunstone.location;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoding service for the tests (installed with @Config(shadows = Places.class)):
 * the places a test adds, answered nearest first for a position, or by name (every word of the
 * name must occur in the place's text). Its list is static: a test starts with reset().
 */
@Implements(Geocoder.class)
public class Places {
    /**
     * Shared by every Geocoder instance and kept across tests until reset() clears it.
     */
    private static final List<Address> PLACES = new ArrayList<>();

    public static Address add(String name, String line, String province, String city,
                              String district, double latitude, double longitude) {
        // The district goes into subLocality, which the name search does not look at.
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAddressLine(0, line);
        a.setAdminArea(province);
        a.setLocality(city);
        a.setSubLocality(district);
        a.setLatitude(latitude);
        a.setLongitude(longitude);
        PLACES.add(a);
        return a;
    }

    public static void reset() {
        PLACES.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int max,
                                   Geocoder.GeocodeListener listener) {
        // Sorting a copy leaves the added order of PLACES unchanged for the name search.
        List<Address> near = new ArrayList<>(PLACES);
        near.sort(Comparator.comparingDouble(a -> distance(a, latitude, longitude)));
        // A max above the list size is clamped to the size; a max of 0 gives an empty list.
        listener.onGeocode(near.subList(0, Math.min(max, near.size())));
    }

    @Implementation
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        for (Address a : PLACES) {
            String text = a.getFeatureName() + a.getAddressLine(0) + a.getAdminArea() + a.getLocality();
            boolean all = true;
            // Splits on runs of whitespace, and all needs every word to match; with "湖里 石材" both
            // words must occur. Matches beyond max are dropped without error.
            for (String word : name.trim().split("\\s+")) all &= text.contains(word);
            if (all && found.size() < max) found.add(a);
        }
        listener.onGeocode(found);
    }

    private static float distance(Address a, double latitude, double longitude) {
        float[] result = new float[1];
        // The distance is in metres on the WGS84 ellipsoid, written into result[0].
        Location.distanceBetween(latitude, longitude, a.getLatitude(), a.getLongitude(), result);
        return result[0];
    }
}
