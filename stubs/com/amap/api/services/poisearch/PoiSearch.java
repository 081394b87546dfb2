// Stand-in for com.amap.api.services.poisearch.PoiSearch (Amap's POI web service cannot be had; the served search
// SDK only calls it): searches the places in the data file pois.json beside this package (made-up places in a
// few cities; a classpath resource). A place matches when its name or address holds the keyword and, when the
// query names a city, its city matches (either name holding the other, so "北京" finds "北京市"). The query's
// type is not used (the data has none). Results are paged by the query's page size and 0-based page number and
// answered with code 1000 on the main thread, after searchPOIAsyn() returns.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoiSearch {

    /** The code of an answered search. */
    public static final int CODE_SUCCESS = 1000;

    private static final String DATA_FILE = "/com/amap/api/services/pois.json";
    private static List<PoiItem> places;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String type) {
            this(keyword, type, null);
        }

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, later. */
    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiResult result = new PoiResult(search(query));
            if (listener != null) {
                listener.onPoiSearched(result, CODE_SUCCESS);
            }
        });
    }

    private static ArrayList<PoiItem> search(Query query) {
        List<PoiItem> matches = new ArrayList<>();
        for (PoiItem place : places()) {
            if (matches(place.getTitle(), place.getSnippet(), query.keyword)
                    && (isEmpty(query.city) || place.getCityName().contains(query.city)
                    || query.city.contains(place.getCityName()))) {
                matches.add(place);
            }
        }
        int from = Math.min(matches.size(), query.pageNum * query.pageSize);
        int to = Math.min(matches.size(), from + query.pageSize);
        return new ArrayList<>(matches.subList(from, to));
    }

    private static boolean matches(String title, String snippet, String keyword) {
        return isEmpty(keyword) || title.contains(keyword) || snippet.contains(keyword);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static synchronized List<PoiItem> places() {
        if (places == null) {
            try (InputStream in = PoiSearch.class.getResourceAsStream(DATA_FILE);
                 Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                places = Arrays.asList(new Gson().fromJson(reader, PoiItem[].class));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + DATA_FILE, e);
            }
        }
        return places;
    }
}
