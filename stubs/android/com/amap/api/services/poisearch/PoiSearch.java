// Stand-in for the AMap search SDK (not served here): searches the small list of places below by keyword (in the name or address) and by distance from a point, nearest first, and answers on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    /** The places this search knows: name, address, latitude, longitude. */
    static final String[][] PLACES = {
            {"人民广场", "市中心广场路1号", "31.230416", "121.473701"},
            {"城市规划展示馆", "广场路100号", "31.231000", "121.474000"},
            {"中心图书馆", "广场路8号", "31.229800", "121.473100"},
            {"广场地铁站", "广场路地下一层", "31.230900", "121.473200"},
            {"星光大厦", "南京路200号", "31.234500", "121.476000"},
            {"滨江公园", "滨江大道88号", "31.240000", "121.490000"},
            {"西湖景区", "杭州市西湖区龙井路1号", "30.259000", "120.149000"},
            {"天安门广场", "北京市东城区长安街", "39.905500", "116.397600"},
    };

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String query;
        int pageSize = 20;
        int pageNum = 1;

        /**
         * ctgr and city are ignored in this stub, so only the keyword and the bound narrow the
         * places; the AMap search also limits results by category and city.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1; 0 also means the first page. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiItem> hits = new ArrayList<>();
        for (String[] p : PLACES) {
            PoiItem item = new PoiItem(p[0], new LatLonPoint(Double.parseDouble(p[2]), Double.parseDouble(p[3])), p[0], p[1]);
            boolean named = p[0].contains(query.query) || p[1].contains(query.query);
            if (named && (bound == null || distance(bound.center, item.getLatLonPoint()) <= bound.radius)) hits.add(item);
        }
        if (bound != null) hits.sort(Comparator.comparingDouble(i -> distance(bound.center, i.getLatLonPoint())));
        int from = Math.min(hits.size(), (Math.max(query.pageNum, 1) - 1) * query.pageSize);
        final PoiResult result = new PoiResult(new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + query.pageSize))));
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, 1000));
    }

    /** Metres between two points (haversine). */
    static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
