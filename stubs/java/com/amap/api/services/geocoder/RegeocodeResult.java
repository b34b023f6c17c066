// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): only what this app calls.
package com.amap.api.services.geocoder;

/** The answer to a RegeocodeQuery; the address is null when none was found. */
public class RegeocodeResult {
    private final RegeocodeAddress regeocodeAddress;

    RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
