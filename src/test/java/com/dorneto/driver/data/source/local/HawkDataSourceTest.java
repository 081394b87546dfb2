package com.dorneto.driver.data.source.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorneto.driver.support.util.TimeUtil;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * The online time: the first time a user is seen online each day, and whole hours since then.
 */
@RunWith(RobolectricTestRunner.class)
public class HawkDataSourceTest {

    private static final String DAY = "yyyy-MM-dd";

    @Test
    public void onlineTimeIsTheFirstTimeSeenEachDayPerUser() {
        HawkDataSource hawk = HawkDataSource.getInstance();
        hawk.saveUserId("U1");
        assertEquals("0", hawk.getOnlineTimeText());

        long before = System.currentTimeMillis();
        hawk.setOnlineTime();
        assertTrue(hawk.getOnlineTime() >= before && hawk.getOnlineTime() <= System.currentTimeMillis());
        assertEquals("0", hawk.getOnlineTimeText());

        // Each user has a time of their own.
        hawk.saveUserId("U2");
        assertEquals(0L, hawk.getOnlineTime());
        hawk.saveUserId("U1");

        // Seen earlier today: a later call keeps that time.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        Hawk.put("online_time,U1", midnight.getTimeInMillis());
        hawk.setOnlineTime();
        if (TimeUtil.parseDate(System.currentTimeMillis(), DAY).equals(TimeUtil.parseDate(midnight.getTimeInMillis(), DAY))) {
            assertEquals(midnight.getTimeInMillis(), hawk.getOnlineTime());
        } else {
            assertTrue(hawk.getOnlineTime() > midnight.getTimeInMillis());
        }

        // Seen on an earlier day: the time starts again.
        long twoDaysAgo = System.currentTimeMillis() - 48L * 3600 * 1000;
        Hawk.put("online_time,U1", twoDaysAgo);
        before = System.currentTimeMillis();
        hawk.setOnlineTime();
        assertTrue(hawk.getOnlineTime() >= before);

        // Whole hours, truncated: an hour and a half shows as 1.
        Hawk.put("online_time,U1", System.currentTimeMillis() - 5400000L);
        assertEquals("1", hawk.getOnlineTimeText());
    }
}
