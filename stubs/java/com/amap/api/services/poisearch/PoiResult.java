// Stand-in for the AMap search SDK (com.amap.api.services.poisearch): only what this app calls.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One page of places found for a PoiSearch.Query. */
public class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    /** The query this page answers, the same instance the search was made with. */
    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /**
     * Other cities where the keyword has places. The Geocoder offers no such suggestions, so
     * the list is always empty.
     */
    public List<String> getSearchSuggestionCitys() {
        return Collections.emptyList();
    }
}
