// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): only what this app calls.
// A reverse geocode asks Android's Geocoder and answers the listener set at answer time, on the
// main thread: code 1000 with the address, or an error code with no address when the Geocoder
// is missing, fails or has nothing for the point.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.GeocoderLookup;

import java.util.List;

public class GeocodeSearch {
    /** Coordinate type of AMap's own points. */
    public static final String AMAP = "autonavi";

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        GeocoderLookup.fromLocation(context, query.point.getLatitude(),
                query.point.getLongitude(), 1, new GeocoderLookup.Callback() {
                    @Override
                    public void onAnswer(List<Address> addresses, String error) {
                        OnGeocodeSearchListener current = listener;
                        if (current == null) {
                            return;
                        }
                        if (addresses == null) {
                            current.onRegeocodeSearched(new RegeocodeResult(null),
                                    GeocoderLookup.CODE_GEOCODER_FAILED);
                        } else if (addresses.isEmpty()) {
                            current.onRegeocodeSearched(new RegeocodeResult(null),
                                    GeocoderLookup.CODE_NO_ADDRESS);
                        } else {
                            Address address = addresses.get(0);
                            current.onRegeocodeSearched(new RegeocodeResult(
                                    new RegeocodeAddress(GeocoderLookup.formatAddress(address),
                                            address.getAdminArea(), GeocoderLookup.city(address),
                                            address.getSubLocality())),
                                    GeocoderLookup.CODE_SUCCESS);
                        }
                    }
                });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
