/*
 * Orders request parameters by key and concatenates their values into signSource. getMD5Result
 * adds the stored token under "token", copies the map into a key-sorted TreeMap and returns that
 * sorted map.
 */
package com.dorneto.driver.data.source.remote.client.retrofit.subscribers;

import com.dorneto.driver.data.source.local.HawkDataSource;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class MapSort {
    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            // Callers get null rather than an empty map when there is nothing to sort.
            return null;
        }
        // The comparator gives plain String order, so "amount" sorts before "token".
        Map<String, Object> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * Static and shared, so every getMD5Result call overwrites the previous value.
     */
    static String signSource;

    public static Map<String, Object> getMD5Result(Map<String, Object> parames) {
        // Writes into the caller's map; since the token is always added, the map is never empty
        // and sortMapByKey never returns null here.
        parames.put("token", HawkDataSource.getInstance().getUserToken());
        Map<String, Object> map = sortMapByKey(parames);
        signSource = "";
        // Values are appended in key order: {b=2, a=1} with token "t" gives "12t".
        for (String key : map.keySet()) {
            signSource += map.get(key);
        }
        return map;
    }

    public static class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String str1, String str2) {
            return str1.compareTo(str2);
        }
    }
}
