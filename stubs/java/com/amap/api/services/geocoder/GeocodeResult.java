// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): only what this app calls.
package com.amap.api.services.geocoder;

/**
 * The answer to an address-to-point search. The app makes no such search, so none is ever
 * answered; the type appears only in OnGeocodeSearchListener.
 */
public class GeocodeResult {
    private GeocodeResult() {
    }
}
