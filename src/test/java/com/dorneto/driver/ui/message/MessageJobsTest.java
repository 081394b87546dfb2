/*
 * Drives the message screens under Robolectric against a test backend: reaching the message list
 * from the home screen's menu, paging it in tens with refresh and load-more, opening a message so
 * that it is marked read, and the retry texts shown after a failed or an empty load. Each test
 * seeds rows, logs an account in, builds the activity, and waits with idleUntil before checking
 * what the list shows.
 */
package com.dorneto.driver.ui.message;

import static com.dorneto.driver.ui.AccountKit.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.dorneto.driver.data.source.local.HawkDataSource;
import com.dorneto.driver.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void setUp() throws Exception {
        // Restarting the backend before each test keeps rows one test adds, such as the seeded
        // messages, out of the next test.
        TestBackend.restart();
    }

    private static MessageActivity open() {
        return Robolectric.buildActivity(MessageActivity.class).setup().get();
    }

    @Test
    public void eachHomeScreensMenuOpensTheMessages() {
        // Each of the three accounts gets its own home screen, and the same menu must lead to
        // MessageActivity for all of them.
        for (String phone : new String[]{"13800000001", "13800000002", "13800000003"}) {
            TestBackend.login(phone);
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
            menu(main.getSupportFragmentManager().findFragmentById(R.id.act_content).getView());
            assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
            // Finishing this home screen before the next login keeps only one of them alive per
            // iteration.
            main.finish();
        }
    }

    @Test
    public void pagedListRefreshesLoadsMoreAndOpensAMessageMarkingItRead() throws Exception {
        // The seed is a Runnable because it runs twice: each run adds eleven messages for U001 and
        // logs that account in again.
        Runnable seed = () -> {
            for (int i = 1; i <= 11; i++) {
                add("messages", "id", "MX" + i, "registerUserId", "U001", "title", "通知" + i, "content", "内容" + i,
                        "readStatus", "1", "createTime", "2024-06-01 10:00:00");
            }
            TestBackend.login("13800000001");
        };
        seed.run();
        MessageActivity activity = open();
        View list = screen(activity);
        // The first page holds ten rows, and the newest seeded title, 通知11, sits on top.
        TestBackend.idleUntil(() -> rows(list) == 10);
        need(item(list, 0), "通知11");
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // a failed load-more shows the rows again, and the next one asks for the same page
        TestBackend.failing(() -> assertTrue(refresh.autoLoadmore()));
        need(item(list, 0), "通知11");
        // Seeding again before the retried load-more gives the second page rows to fill.
        seed.run();
        refresh.autoLoadmore();
        // The retried load-more grows the list from 10 to 13 rows, and the last row is titled
        // 欢迎加入.
        TestBackend.idleUntil(() -> rows(list) == 13);
        need(item(list, 12), "欢迎加入");

        // This message has readStatus "0" and a later createTime, so it should come first after a
        // refresh, marked with the unread label.
        add("messages", "id", "MNEW", "registerUserId", "U001", "title", "新规通知", "content", "夜间服务费调整。",
                "readStatus", "0", "createTime", "2024-06-02 10:00:00");
        refresh.autoRefresh();
        // A refresh goes back to the first page: ten rows again, with the new message on top.
        TestBackend.idleUntil(() -> rows(list) == 10 && find(item(list, 0), "新规通知") != null);
        need(item(list, 0), "未读");
        assertTrue(refresh.autoLoadmore());
        // The extra message shifts one more row onto the second page, so the list now ends at 14
        // rows instead of 13.
        TestBackend.idleUntil(() -> rows(list) == 14);

        // marked read: the first page again, not the last page appended twice
        tapRow(list, 0);
        assertTrue(top(activity) instanceof InfoMessageDetailsFragment);
        need(screen(activity), "夜间服务费调整。");
        // The read flag is checked on the backend's own row, so the detail screen must have sent
        // the mark-read call.
        TestBackend.idleUntil(() -> "1".equals(row("messages", "id", "MNEW").get("readStatus").getAsString()));
        activity.onBackPressed();
        // Going back reloads only the first page, so the list shows 10 rows and the top row has
        // lost its unread label.
        TestBackend.idleUntil(() -> rows(list) == 10 && find(item(list, 0), "未读") == null);
    }

    @Test
    public void errorAndEmptyPagesRetry() {
        TestBackend.login("13800000003");
        // Saving an expired token makes the first load fail and show the error text with its retry
        // prompt.
        HawkDataSource.getInstance().saveUserToken("expired");
        MessageActivity activity = open();
        View list = screen(activity);
        TestBackend.idleUntil(() -> find(list, "加载失败，点击重试") != null);

        // Logging in again restores a working token, and the emptied table makes the next retry
        // return no rows, which shows the empty text.
        TestBackend.login("13800000003");
        table("messages").clear();
        tap(list, "加载失败，点击重试");
        TestBackend.idleUntil(() -> find(list, "暂无数据，点击重试") != null);

        add("messages", "id", "MX", "registerUserId", "U003", "title", "线路审核通过", "content", "您的线路已通过审核。",
                "readStatus", "0", "createTime", "2024-06-01 10:00:00");
        // Tapping the empty text loads again; the one row now present replaces that text.
        tap(list, "暂无数据，点击重试");
        TestBackend.idleUntil(() -> rows(list) == 1);
        need(item(list, 0), "线路审核通过");
        assertNull(find(list, "暂无数据，点击重试"));
    }
}
