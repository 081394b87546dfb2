/*
 * Checks the order list that OrderActivity shows for each kind of account: the taxi driver's
 * account gets TaxiOrderListFragment and the other account the diba list. Each test seeds trips
 * into a backend table, pages through them with a failed and then a successful load-more, checks
 * that the server's last page stops further loading, and taps the top row. A taxi trip opens as
 * TaxiTripActivity with the id as an extra, while a diba trip opens as a fragment in the same
 * activity with the id as an argument.
 */
package com.dorneto.driver.ui.order;

import static com.dorneto.driver.ui.AccountKit.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.dorneto.driver.ui.car.diba.DibaOrderListFragment;
import com.dorneto.driver.ui.car.diba.DibaTripDetailsFragment;
import com.dorneto.driver.ui.car.taxi.TaxiTripActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.restart();
    }

    private static OrderActivity open() {
        return Robolectric.buildActivity(OrderActivity.class).setup().get();
    }

    @Test
    public void taxiDriverPagesTripsAndOpensOne() throws Exception {
        // The seed adds nine finished, paid taxi trips for U001 and runs twice, once before the
        // first page and once before the retried load-more.
        Runnable seed = () -> {
            for (int i = 1; i <= 9; i++) {
                add("taxiTrips", "tripId", "TX" + i, "passengerUserId", "U101", "driverUserId", "U001", "status", "4",
                        "payStatus", "1", "price", "20.00", "startAddress", "起点" + i, "endAddress", "终点" + i,
                        "subscribeDate", "2024-06-01 10:00", "createTime", "2024-06-01 09:50:00");
            }
            TestBackend.login("13800000001");
        };
        seed.run();
        OrderActivity activity = open();
        assertTrue(top(activity) instanceof TaxiOrderListFragment);
        View list = screen(activity);
        // Ten rows show on the first page even though only nine trips are seeded, and trip 9 is at
        // the top.
        TestBackend.idleUntil(() -> rows(list) == 10);
        need(item(list, 0), "起点9");
        need(item(list, 0), "终点9");
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // a failed load-more shows the rows again, and the next one asks for the same page
        TestBackend.failing(() -> assertTrue(refresh.autoLoadmore()));
        need(item(list, 0), "起点9");
        // The second seed adds nine more trips, and the load-more after it brings the list to 12
        // rows, the last one showing 北京西站.
        seed.run();
        assertTrue(refresh.autoLoadmore());
        TestBackend.idleUntil(() -> rows(list) == 12);
        need(item(list, 11), "北京西站");
        assertFalse("the server's last page ends paging", refresh.autoLoadmore());

        tapRow(list, 0);
        Intent next = nextStarted();
        assertEquals(TaxiTripActivity.class.getName(), next.getComponent().getClassName());
        // The top row is TX9, and its trip id reaches TaxiTripActivity as the "id" extra.
        assertEquals("TX9", next.getStringExtra("id"));
    }

    @Test
    public void otherDriversPageTheDibaOrdersAndOpenOne() throws Exception {
        // The createTime is built as "07:0" + i, which gives 07:01 through 07:09, so LX9 is the
        // newest; an i of 10 would break the time format.
        Runnable seed = () -> {
            for (int i = 1; i <= 9; i++) {
                add("lineTrips", "lineTripId", "LX" + i, "lineId", "L001", "registerUserId", "U002", "status", "4",
                        "startAddress", "东站" + i, "endAddress", "西站", "actionTime", "2024-06-01", "startTime", "08:00",
                        "endTime", "09:00", "seatNumber", "4", "price", "30.00", "createTime", "2024-06-01 07:0" + i + ":00");
            }
            TestBackend.login("13800000002");
        };
        seed.run();
        OrderActivity activity = open();
        assertTrue(top(activity) instanceof DibaOrderListFragment);
        View list = screen(activity);
        TestBackend.idleUntil(() -> rows(list) == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // a failed load-more: the next one asks for the same page
        TestBackend.failing(() -> assertTrue(refresh.autoLoadmore()));
        seed.run();
        assertTrue(refresh.autoLoadmore());
        // The retried load-more adds a single row, making 11, and that page is the last one.
        TestBackend.idleUntil(() -> rows(list) == 11);
        assertFalse("the server's last page ends paging", refresh.autoLoadmore());

        tapRow(list, 0);
        assertTrue(top(activity) instanceof DibaTripDetailsFragment);
        // The diba trip opens inside the same activity, and LX9 is passed in the fragment's
        // arguments under "id".
        assertEquals("LX9", top(activity).getArguments().getString("id"));
    }
}
