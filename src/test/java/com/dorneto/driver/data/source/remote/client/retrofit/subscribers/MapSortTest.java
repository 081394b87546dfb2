/*
 * Checks MapSort.getMD5Result. With a token saved, it returns the fields plus a "token" entry,
 * with keys in natural String order, where "Zone" sorts before "content" because uppercase comes
 * first. It also writes the token into the caller's map. Sorting an empty map yields null.
 */
package com.dorneto.driver.data.source.remote.client.retrofit.subscribers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorneto.driver.data.source.local.HawkDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The form fields of every form call: the token added, the keys in String order.
 */
@RunWith(RobolectricTestRunner.class)
public class MapSortTest {

    @Test
    public void addsTheTokenAndOrdersTheKeys() {
        HawkDataSource.getInstance().saveUserToken("tok");
        Map<String, Object> fields = new HashMap<>();
        fields.put("registerUserId", "U1");
        fields.put("pageNum", 2);
        fields.put("Zone", "z");
        // An empty value still keeps its key in the result.
        fields.put("content", "");

        Map<String, Object> sorted = MapSort.getMD5Result(fields);
        assertEquals(Arrays.asList("Zone", "content", "pageNum", "registerUserId", "token"), new ArrayList<>(sorted.keySet()));
        assertEquals("tok", sorted.get("token"));
        assertEquals("tok", fields.get("token"));

        assertNull(MapSort.sortMapByKey(new HashMap<>()));
    }
}
