// Stand-in for the AMap search SDK (com.amap.api.services.poisearch): only what this app calls.
// Places come from Android's Geocoder: around the bound's centre when the query has no keyword,
// otherwise by the keyword (within the city when one is given). A bound keeps only places within
// its radius, sorted by distance when asked. The category is not used: the Geocoder has none.
// The page asked for is answered to the listener set at answer time, on the main thread, with
// code 1000 (an empty page when nothing more was found), or an error code and an empty page
// when the Geocoder is missing or failed.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.text.TextUtils;

import com.amap.api.services.core.GeocoderLookup;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query query = this.query;
        final SearchBound bound = this.bound;
        final int first = query.pageNum * query.pageSize;
        final int wanted = first + query.pageSize;
        GeocoderLookup.Callback callback = new GeocoderLookup.Callback() {
            @Override
            public void onAnswer(List<Address> addresses, String error) {
                OnPoiSearchListener current = listener;
                if (current == null) {
                    return;
                }
                if (addresses == null) {
                    current.onPoiSearched(new PoiResult(query, new ArrayList<PoiItem>()),
                            GeocoderLookup.CODE_GEOCODER_FAILED);
                    return;
                }
                List<PoiItem> items = toItems(addresses, bound);
                ArrayList<PoiItem> page = new ArrayList<>();
                for (int i = first; i < Math.min(wanted, items.size()); i++) {
                    page.add(items.get(i));
                }
                current.onPoiSearched(new PoiResult(query, page), GeocoderLookup.CODE_SUCCESS);
            }
        };
        String keyword = query.queryString == null ? "" : query.queryString;
        if (keyword.isEmpty() && bound != null) {
            GeocoderLookup.fromLocation(context, bound.center.getLatitude(),
                    bound.center.getLongitude(), wanted, callback);
        } else {
            String name = TextUtils.isEmpty(query.city) ? keyword : keyword + " " + query.city;
            GeocoderLookup.fromName(context, name, wanted, callback);
        }
    }

    private static List<PoiItem> toItems(List<Address> addresses, final SearchBound bound) {
        List<PoiItem> items = new ArrayList<>();
        for (Address address : addresses) {
            if (!address.hasLatitude() || !address.hasLongitude()) {
                continue;
            }
            LatLonPoint point = new LatLonPoint(address.getLatitude(), address.getLongitude());
            if (bound != null && distance(bound.center, point) > bound.radiusInMeters) {
                continue;
            }
            String snippet = GeocoderLookup.formatAddress(address);
            String title = address.getFeatureName() != null ? address.getFeatureName() : snippet;
            items.add(new PoiItem(point, title, snippet, address.getAdminArea(),
                    GeocoderLookup.city(address), address.getSubLocality()));
        }
        if (bound != null && bound.isDistanceSort) {
            Collections.sort(items, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Float.compare(distance(bound.center, a.getLatLonPoint()),
                            distance(bound.center, b.getLatLonPoint()));
                }
            });
        }
        return items;
    }

    private static float distance(LatLonPoint from, LatLonPoint to) {
        float[] result = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(),
                to.getLongitude(), result);
        return result[0];
    }

    /** What to search for: a keyword, a category and a city, and which page of results. */
    public static class Query {
        final String queryString;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** The page to return, counting from 0. */
        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** The circle a search is limited to. */
    public static class SearchBound {
        final LatLonPoint center;
        final int radiusInMeters;
        final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
