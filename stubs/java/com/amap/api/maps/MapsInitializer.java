// Stand-in for the AMap 3D map SDK (com.amap.api.maps): only what this app calls.
package com.amap.api.maps;

import android.content.Context;

/** Keeps the privacy flags the app reports before any map, location or search use. */
public final class MapsInitializer {
    private static boolean privacyContains;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private MapsInitializer() {
    }

    public static synchronized void updatePrivacyShow(Context context, boolean isContains,
                                                      boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
