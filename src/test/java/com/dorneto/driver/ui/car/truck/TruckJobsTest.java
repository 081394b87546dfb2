/*
 * Robolectric tests drive the truck driver's screens against TestBackend. Before each test the
 * backend is restarted and signed in with the truck phone number, and every activity opened
 * through launch is shut down again afterwards. Each test taps views, posts area picks on RxBus
 * and waits with until, which runs the main looper in 20 ms steps, until a list, fragment or toast
 * reaches the expected state. Results are checked on screen (row texts, detail marks, toasts,
 * toolbar titles) and again by reading back through the repo. The helpers find views by walking
 * the view tree by text, hint or type, and use ids only for a few known widgets.
 */
package com.dorneto.driver.ui.car.truck;

import static com.dorneto.driver.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.data.bean.TruckLineInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.ui.address.city.SelectStationActivity;
import com.dorneto.driver.ui.car.trip.TripLineActivity;
import com.dorneto.driver.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;


/**
 * The truck driver's jobs: home with its line trips, publishing a trip, my lines, a line's via points.
 */
@RunWith(RobolectricTestRunner.class)
public class TruckJobsTest {
    /**
     * Every controller created by launch, kept so tearDown can pause, stop and destroy each one
     * even when an assertion failed partway through the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private CommonRepo repo;

    @Before
    public void setUp() throws Exception {
        // The restart comes first, so the login and any trips seeded by a test go to a fresh
        // backend; the repo is fetched after login.
        TestBackend.restart();
        TestBackend.login("13800000003");
        repo = Injection.provideRepo();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void homeListsLineTripsPagedAndDeletesOneFromItsDetails() throws Exception {
        // The login and ten trips are wrapped in a Runnable so they can be laid down again after
        // the failing load-more below. Times run 08:01 to 08:09 and then, for i = 10, i % 10 gives
        // "08:00". Trip 10 still shows first, so the home order follows the order of adding, not
        // the action time.
        Runnable seed = () -> {
            TestBackend.login("13800000003");
            for (int i = 1; i <= 10; i++) trip("起点" + i, "2030-01-01 08:0" + (i % 10));
        };
        seed.run();
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("classifyType", "4"));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        until(() -> count(list) == 10);
        assertEquals("起点10", rowText(list, 0, 0));
        // On the home list, rows show the "详情 >" mark.
        assertEquals(View.VISIBLE, mark(list, 0));

        // a failed load-more: the next one asks for the same page
        TestBackend.failing(() -> assertTrue(refresh.autoLoadmore()));
        // After seeding again, a retried load-more brings the list to 11 rows, and a further
        // load-more returns false because no pages remain.
        seed.run();
        assertTrue(refresh.autoLoadmore());
        until(() -> count(list) == 11);
        assertFalse("the last page stops load-more", refresh.autoLoadmore());

        // One more trip is added after the list has loaded. Only a pull-to-refresh reloads page 1,
        // which resets the list to 10 rows with 起点11 first; one load-more then shows all 12 rows.
        TruckLineInfo newest = trip("起点11", "2030-02-02 09:30");
        assertTrue(refresh.autoRefresh());
        until(() -> count(list) == 10 && "起点11".equals(rowText(list, 0, 0)));
        assertTrue(refresh.autoLoadmore());
        until(() -> count(list) == 12);

        // Row 0 is 起点11. until(activity, tag) waits until the details fragment's view has been
        // laid out.
        row(list, 0).performClick();
        View details = until(main, "TruckLineDetailsFragment");
        assertEquals("行程详情", title(details));
        // For a trip the time row is visible, and its second child holds the action time given to
        // trip() above; for a line it is hidden (see the my-lines test).
        View time = details.findViewById(R.id.ll_time);
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals("2030-02-02 09:30", ((TextView) ((ViewGroup) time).getChildAt(1)).getText().toString());
        details.findViewById(R.id.btn_delete).performClick();
        // the reload after the delete starts from the first page
        until(() -> main.getSupportFragmentManager().findFragmentByTag("TruckLineDetailsFragment") == null
                && count(list) == 10 && "起点10".equals(rowText(list, 0, 0)));
        // The deleted trip's id, as returned by the repo when it was added, must be absent from
        // the first page the backend now returns.
        for (TruckLineInfo t : await(repo.findTruckLineTripsByPage(1)).getList()) {
            assertFalse(t.getLineTripId().equals(newest.getLineTripId()));
        }

        // Only the started intent is checked here; the add screen itself is launched in the next
        // test.
        withText(main.getWindow().getDecorView(), "发布行程").performClick();
        assertEquals(TruckLineAddActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void publishingATripChecksTheFormInOrderThenReloadsTheHomeList() {
        // On a fresh backend the truck driver's home list has a single trip.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("classifyType", "4"));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        until(() -> count(list) == 1);
        withText(main.getWindow().getDecorView(), "发布行程").performClick();
        // The add screen is launched from the exact intent the home button started, so it receives
        // the same extras.
        TruckLineAddActivity add = launch(TruckLineAddActivity.class, nextStarted());
        View form = add.getWindow().getDecorView();
        assertEquals("发布行程", ((TextView) add.findViewById(R.id.toolbar_title)).getText().toString());
        View publish = withText(form, "发布");

        // Each tap names only the first field that is still missing, so the fields are filled in
        // the order the checks run; the seven-digit phone passes the empty check but fails the
        // 11-digit one.
        expectToast(publish, "请选择线路");
        byHint(form, "请输入线路名称").setText("北京-廊坊");
        expectToast(publish, "请选择发车地点");
        byHint(form, "请输入发车地点").setText("北京市大兴区");
        expectToast(publish, "请选择到达地点");
        byHint(form, "请输入到达地点").setText("廊坊市");
        expectToast(publish, "请输入联系人");
        byHint(form, "请输入联系人").setText("张强");
        expectToast(publish, "请输入联系电话");
        byHint(form, "请输入联系电话").setText("1380000");
        expectToast(publish, "请输入11位手机号");
        byHint(form, "请输入联系电话").setText("13800000003");

        // The trip is stamped with the current time to the minute when it is published. Taking the
        // minute before and after lets the check pass even if the clock crosses a minute boundary
        // while the test waits.
        String before = minute();
        publish.performClick();
        // Publishing finishes the add screen and reloads the home list, which then shows the new
        // trip above the one existing trip.
        until(() -> add.isFinishing() && count(list) == 2 && "北京市大兴区".equals(rowText(list, 0, 0)));
        String after = minute();
        String shown = rowText(list, 0, 1);
        assertTrue(shown, shown.equals(before) || shown.equals(after));
        // The repo returns the newest trip first, and its stored action time is the same text the
        // row shows.
        TruckLineInfo saved = await(repo.findTruckLineTripsByPage(1)).getList().get(0);
        assertEquals("北京-廊坊", saved.getLineName());
        assertEquals("廊坊市", saved.getEndAddress());
        assertEquals(shown, saved.getActionTime());
    }

    @Test
    public void myLinesAddsALineThroughTheFormAndDeletesItFromItsDetails() {
        // The backend starts with two lines for this driver, which fit on one page.
        TripLineActivity lines = launch(TripLineActivity.class, new Intent());
        RecyclerView list = lines.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = lines.findViewById(R.id.refresh_layout);
        until(() -> count(list) == 2);
        assertEquals("我的线路", title(lines.getWindow().getDecorView()));
        assertEquals("北京市朝阳区", rowText(list, 0, 0));
        assertEquals("2024-05-05 12:00:00", rowText(list, 0, 1));
        assertFalse("one page only", refresh.autoLoadmore());
        assertEquals(View.VISIBLE, mark(list, 0));
        assertEquals(View.VISIBLE, mark(list, 1));

        // The toolbar's add item opens TruckLineSetFragment on top of the list.
        menu(lines.findViewById(R.id.toolbar), R.id.action_add_line);
        View form = until(lines, "TruckLineSetFragment");
        assertEquals("线路设置", title(form));
        Toolbar bar = form.findViewById(R.id.toolbar);
        // On this form, commit is a toolbar menu item rather than a button, and its checks run in
        // field order like the publish form's checks.
        expectMenuToast(bar, R.id.action_commit, "请输入线路名称");
        byHint(form, "请输入线路名称").setText("海淀-和平");
        expectMenuToast(bar, R.id.action_commit, "请选择发车地点");
        // Departure uses picker type 0 and arrival type 1. The field shows the area's merger name,
        // and that name also becomes the line's first row text below.
        pick(byHint(form, "请选择发车地点"), 0, area("110108", "海淀区", "北京市,海淀区"));
        assertEquals("北京市,海淀区", byHint(form, "请选择发车地点").getText().toString());
        expectMenuToast(bar, R.id.action_commit, "请选择到达地点");
        pick(byHint(form, "请选择到达地点"), 1, area("120101", "和平区", "天津市,和平区"));
        expectMenuToast(bar, R.id.action_commit, "请输入联系人");
        byHint(form, "请输入联系人").setText("张强");
        expectMenuToast(bar, R.id.action_commit, "请输入联系电话");
        byHint(form, "请输入联系电话").setText("13800000003");
        // A successful commit removes the form fragment and reloads the list with the new line
        // first, while the activity itself stays open.
        menu(bar, R.id.action_commit);
        until(() -> lines.getSupportFragmentManager().findFragmentByTag("TruckLineSetFragment") == null
                && count(list) == 3 && "北京市,海淀区".equals(rowText(list, 0, 0)));
        assertFalse(lines.isFinishing());
        TruckLineInfo saved = await(repo.findTruckLinesByPage(1)).getList().get(0);
        assertEquals("海淀-和平", saved.getLineName());

        row(list, 0).performClick();
        View details = until(lines, "TruckLineDetailsFragment");
        assertEquals("线路详情", title(details));
        // Line details hide the time row that trip details show.
        assertEquals(View.GONE, details.findViewById(R.id.ll_time).getVisibility());
        details.findViewById(R.id.btn_delete).performClick();
        until(() -> lines.getSupportFragmentManager().findFragmentByTag("TruckLineDetailsFragment") == null
                && count(list) == 2);
        assertEquals(2, await(repo.findTruckLinesByPage(1)).getList().size());

        // Pick mode (type 3) lists the same lines without the mark.
        lines.addFragment(TruckLineListFragment.newInstance(3));
        // In pick mode both rows must be bound before their marks can be read, because mark needs
        // a laid-out row.
        RecyclerView picks = until(lines, "TruckLineListFragment").findViewById(R.id.recycler_view);
        until(() -> count(picks) == 2 && row(picks, 1) != null);
        assertEquals(View.GONE, mark(picks, 0));
        assertEquals(View.GONE, mark(picks, 1));
    }

    @Test
    public void viaPointsAreAddedSelectedDeletedAndSentBackToTheLineForm() {
        // The line form is opened first so that confirming the via points has a form to write
        // into.
        TripLineActivity lines = launch(TripLineActivity.class, new Intent());
        menu(lines.findViewById(R.id.toolbar), R.id.action_add_line);
        View form = until(lines, "TruckLineSetFragment");
        lines.addFragment(TruckLineChannelFragment.newInstance(
                new ArrayList<>(Arrays.asList(area("110105", "朝阳区", "北京市,朝阳区")))));
        // The channel fragment starts with the one area passed in.
        View channel = until(lines, "TruckLineChannelFragment");
        assertEquals("途经地点", title(channel));
        // The points list is the first RecyclerView in a depth-first walk of the fragment.
        RecyclerView points = (RecyclerView) views(channel, RecyclerView.class).get(0);
        until(() -> count(points) == 1 && "北京市,朝阳区".equals(rowText(points, 0, 0)));

        // Picker type 10 adds a via point. Posting 朝阳区 again as a new object with the same id is
        // refused with a toast, so duplicates are matched by content rather than by reference.
        View add = withText(channel, "添加途经地点");
        pick(add, 10, area("110105", "朝阳区", "北京市,朝阳区"));
        assertEquals("该地点已添加", ShadowToast.getTextOfLatestToast());
        // New points are appended, so 西城区 ends up in row 2.
        pick(add, 10, area("110101", "东城区", "北京市,东城区"));
        pick(add, 10, area("110102", "西城区", "北京市,西城区"));
        until(() -> count(points) == 3 && "北京市,西城区".equals(rowText(points, 2, 0)));

        // Tapping rows 0 and 2 selects them. Selected rows use the plain gray shape and the
        // unselected row 1 uses gray_white.
        row(points, 0).performClick();
        row(points, 2).performClick();
        settle();
        assertEquals(R.drawable.shape_rect_cor_gray, shadowOf(row(points, 0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_rect_cor_gray_white, shadowOf(row(points, 1).getBackground()).getCreatedFromResId());
        Toolbar bar = channel.findViewById(R.id.toolbar);
        // Delete removes both selected rows and leaves only 东城区.
        menu(bar, R.id.action_delete);
        until(() -> count(points) == 1 && "北京市,东城区".equals(rowText(points, 0, 0)));
        pick(add, 10, area("110108", "海淀区", "北京市,海淀区"));

        // Confirm closes the fragment and joins the remaining merger names with commas: "北京市,东城区"
        // and "北京市,海淀区" give "北京市,东城区,北京市,海淀区".
        menu(bar, R.id.action_confirm);
        until(() -> lines.getSupportFragmentManager().findFragmentByTag("TruckLineChannelFragment") == null);
        assertEquals("北京市,东城区,北京市,海淀区", byHint(form, "请输入途经地点").getText().toString());
        byHint(form, "请输入线路名称").setText("途经线路");
        pick(byHint(form, "请选择发车地点"), 0, area("110108", "海淀区", "北京市,海淀区"));
        pick(byHint(form, "请选择到达地点"), 1, area("120101", "和平区", "天津市,和平区"));
        byHint(form, "请输入联系人").setText("张强");
        byHint(form, "请输入联系电话").setText("13800000003");
        menu(form.findViewById(R.id.toolbar), R.id.action_commit);
        until(() -> lines.getSupportFragmentManager().findFragmentByTag("TruckLineSetFragment") == null);
        // The via text set by the channel fragment is saved with the line unchanged.
        TruckLineInfo saved = await(repo.findTruckLinesByPage(1)).getList().get(0);
        assertEquals("北京市,东城区,北京市,海淀区", saved.getChannelAddress());
    }

    // ---- helpers ----

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned, and
        // the controller is recorded for tearDown.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Idles (advancing the clock, so frames and rebinds run) until the condition holds. */
    private static void until(BooleanSupplier condition) {
        // TestBackend.idleUntil decides how often to retry; on each try the looper is first
        // advanced 20 ms, so posted work and rebinds have run before the condition is read.
        TestBackend.idleUntil(() -> {
            settle();
            return condition.getAsBoolean();
        });
    }

    private static void settle() {
        // Advances the main looper clock by 20 ms and runs whatever comes due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The view of the fragment with this tag once it is shown. */
    private static View until(AppCompatActivity activity, String tag) {
        AtomicReference<View> view = new AtomicReference<>();
        until(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            view.set(f == null ? null : f.getView());
            // A fragment that is attached but not yet laid out has height 0, so a height is
            // required before the view is returned; the AtomicReference carries the view out of
            // the lambda.
            return view.get() != null && view.get().getHeight() > 0;
        });
        return view.get();
    }

    private TruckLineInfo trip(String start, String time) {
        // A trip with a fixed end, contact and phone. The line name is derived from the start, for
        // example "线路起点3".
        TruckLineInfo info = new TruckLineInfo();
        info.setLineName("线路" + start);
        info.setStartAddress(start);
        info.setEndAddress("终点");
        info.setContact("张强");
        info.setPhone("13800000003");
        info.setActionTime(time);
        // Waits for the backend's saved record, whose line-trip id the first test later compares
        // against.
        return await(repo.addTruckLineTrip(info));
    }

    /** A fresh area record, as the picker hands one out each time. */
    private static AreaTypeInfo area(String id, String name, String mergerName) {
        // Id and uid get the same value.
        AreaTypeInfo area = new AreaTypeInfo();
        area.setId(id);
        area.setUid(id);
        area.setName(name);
        area.setMerger_name(mergerName);
        return area;
    }

    /** Taps the view that opens the area picker, checks the picker's type, and posts the area it would post. */
    private static void pick(View opener, int type, AreaTypeInfo area) {
        // The picker is never launched. After checking the started intent's "type" extra, the
        // helper posts the event the picker would send, keyed "address_select" plus the type; for
        // example, type 10 gives "address_select10".
        opener.performClick();
        Intent picker = nextStarted();
        assertEquals(SelectStationActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(type, picker.getIntExtra("type", -1));
        RxBus.getDefault().post(new DataUpdateEvent("address_select" + type, area));
        settle();
    }

    private static Intent nextStarted() {
        // Takes the intent off the started-activity queue, so each call returns the next one and a
        // missing start fails the test.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("an activity was started", next != null);
        return next;
    }

    private static void menu(Toolbar toolbar, int item) {
        // Runs the menu item as if the user had chosen it, then settles so its effects show.
        toolbar.getMenu().performIdentifierAction(item, 0);
        settle();
    }

    private static void expectMenuToast(Toolbar toolbar, int item, String message) {
        // The reset ensures the toast read afterwards comes from this tap and not from an earlier
        // one.
        ShadowToast.reset();
        menu(toolbar, item);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static void expectToast(View button, String message) {
        ShadowToast.reset();
        button.performClick();
        settle();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static String minute() {
        // Uses the same minute-precision pattern as the times shown in the home list.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
    }

    private static int count(RecyclerView list) {
        // Reads 0 until an adapter has been set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // Gives null for a position that is not laid out or bound.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The n-th text of a shown row, or null while the row is not laid out. */
    private static String rowText(RecyclerView list, int position, int n) {
        View row = row(list, position);
        // n counts TextViews in the depth-first order of views(), starting from the row itself.
        return row == null ? null : ((TextView) views(row, TextView.class).get(n)).getText().toString();
    }

    /** The visibility of a laid-out row's "详情 >" mark. */
    private static int mark(RecyclerView list, int position) {
        // For a row that is not laid out, row gives null, views returns an empty list and the
        // AssertionError is thrown.
        for (View v : views(row(list, position), TextView.class)) {
            if ("详情 >".contentEquals(((TextView) v).getText())) return v.getVisibility();
        }
        throw new AssertionError("row " + position + " has no details mark");
    }

    private static String title(View screen) {
        return ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private static List<View> views(View root, Class<?> type) {
        // Pre-order walk in which the root comes before its children, so indexes into the result
        // follow the layout order.
        List<View> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    private static View withText(View root, String text) {
        // Returns the first shown match, which skips hidden copies of the same text.
        for (View v : views(root, TextView.class)) {
            if (text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        }
        throw new AssertionError("no view shows " + text);
    }

    private static TextView byHint(View root, String hint) {
        // Views without a hint are skipped, and a match is returned whether or not it is shown.
        for (View v : views(root, TextView.class)) {
            if (((TextView) v).getHint() != null && hint.contentEquals(((TextView) v).getHint())) return (TextView) v;
        }
        throw new AssertionError("no field hints " + hint);
    }
}
