/*
 * Drives the diba driver screens end to end under Robolectric against the local test backend: the
 * home list inside MainActivity, the DibaTripActivity publish form and the DibaTripDetailsActivity
 * screen. setUp restarts the backend and logs in, so each test starts from the backend's initial
 * data. Tests seed and check server data through the same CommonRepo the app uses, blocking on
 * each call with await. They launch screens, then pump the main looper with TestBackend.idleUntil
 * until the UI catches up. The helpers find views by their visible text, and hidden views count as
 * absent, so assertions follow what a user sees.
 */
package com.dorneto.driver.ui.car.diba;

import static com.dorneto.driver.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.dorneto.driver.data.bean.AreaTypeInfo;
import com.dorneto.driver.data.bean.DebaLineTripInfo;
import com.dorneto.driver.data.bean.DibaTripAndPeopleInfo;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.databinding.FragmentDibaBinding;
import com.dorneto.driver.databinding.FragmentDibaTripDetailsBinding;
import com.dorneto.driver.support.rxbus.RxBus;
import com.dorneto.driver.support.rxbus.event.DataUpdateEvent;
import com.dorneto.driver.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


@RunWith(RobolectricTestRunner.class)
public class DibaJobsTest {
    /**
     * Taken in setUp after login, so seeding and the final checks go through the app's own
     * repository with the test account's session.
     */
    private CommonRepo repo;

    @Before
    public void setUp() throws Exception {
        // Restart resets the backend to its starting data, and login has to follow because the
        // restarted server holds no session.
        TestBackend.restart();
        TestBackend.login("13800000002");
        repo = Injection.provideRepo();
    }

    /**
     * The backend starts with one trip, LT001; ten more added today give 11 rows, and tvTime is
     * expected to show that row count as text.
     */
    @Test
    public void homeShowsLineTripsRefreshesLoadsMoreRetriesAndOpensScreens() throws Exception {
        // await blocks on each add, so all ten exist on the server before the home screen's first
        // load.
        for (int i = 0; i < 10; i++) await(repo.addDibaTrip(trip("东站" + i, today())));
        MainActivity main = home();
        FragmentDibaBinding b = binding(main, "DibaFragment");
        // rows gives -1 until an adapter is attached, so this wait cannot pass before the list is
        // wired.
        TestBackend.idleUntil(() -> rows(b.recyclerView) == 11);
        assertEquals("11", b.tvTime.getText().toString());
        // Index 10 is the last row: the ten trips added here are expected ahead of the trip the
        // backend starts with.
        DibaTripAndPeopleInfo seeded = b.getViewModel().items.get(10);
        assertEquals("LT001", seeded.getDebaLineTripDTO().getLineTripId());
        assertEquals("乘客陈女士", seeded.getTripAndPassengerInfoDTOS().get(0).getPassengerUserInfo().getNickname());
        assertEquals(2, seeded.getTripAndPassengerInfoDTOS().size());
        assertNotNull(find(b.recyclerView, "东站9"));
        assertNotNull(find(b.recyclerView, "待出发"));
        assertNotNull(find(row(b.recyclerView, 0), "查看详情 >"));
        // Row 10 is likely off screen; row scrolls to it and lays it out, so find can reach its
        // text.
        assertNotNull(find(row(b.recyclerView, 10), "查看详情 >"));

        // A trip added after the first load only appears after the pull to refresh below, which
        // raises the count from 11 to 12.
        await(repo.addDibaTrip(trip("西站", today())));
        assertTrue(b.refreshLayout.autoRefresh());
        TestBackend.idleUntil(() -> rows(b.recyclerView) == 12);
        assertEquals("12", b.tvTime.getText().toString());
        // getHomeInfo takes no page: the reply holds every row, so there is no more to load
        assertFalse(b.refreshLayout.autoLoadmore());
        assertEquals(12, rows(b.recyclerView));

        // Tapping a row opens details with that row's line trip id in the "id" extra.
        // getNextStartedActivity reads the recorded intent; the activity is not launched.
        b.recyclerView.getChildAt(0).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DibaTripDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(b.getViewModel().items.get(0).getDebaLineTripDTO().getLineTripId(), details.getStringExtra("id"));
        find(b.getRoot(), "发布行程").performClick();
        assertEquals(DibaTripActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // With the backend stopped, the refresh fails and the page shows its retry text. After
        // restart and login the retry tap reloads. The restarted data holds only the starting
        // trip, so the list drops back to 1 row and the retry text goes away.
        TestBackend.stop();
        assertTrue(b.refreshLayout.autoRefresh());
        TestBackend.idleUntil(() -> find(b.getRoot(), "加载失败，点击重试") != null);
        TestBackend.restart();
        TestBackend.login("13800000002");
        find(b.getRoot(), "加载失败，点击重试").performClick();
        TestBackend.idleUntil(() -> rows(b.recyclerView) == 1 && find(b.getRoot(), "加载失败，点击重试") == null);
        assertEquals("1", b.tvTime.getText().toString());
    }

    /**
     * Each commit on an incomplete form is expected to toast only the first missing field, in the
     * order start, end, seats, price, date, time. A seat count or price of 0 counts as missing.
     */
    @Test
    public void publishChecksTheFormInOrderThenPublishesAndTheHomeReloads() {
        FragmentDibaBinding home = binding(home(), "DibaFragment");
        TestBackend.idleUntil(() -> rows(home.recyclerView) == 1);
        // The form screen is built directly, and the home screen stays alive so its reload after
        // publishing can be checked.
        DibaTripActivity activity = Robolectric.buildActivity(DibaTripActivity.class).setup().get();
        View form = activity.getSupportFragmentManager().findFragmentByTag("DibaTripAddFragment").getView();
        EditText start = (EditText) valueOf(form, "出发地");
        EditText end = (EditText) valueOf(form, "目的地");
        EditText seats = (EditText) valueOf(form, "座位数");
        EditText price = (EditText) valueOf(form, "单价(元)");

        assertEquals("请选择出发地", commit(form));
        // The address pickers report back through RxBus: key suffix 0 fills the start field and 1
        // fills the end field. idle runs the delivery before the field is read.
        RxBus.getDefault().post(new DataUpdateEvent("address_select0", area("通州区")));
        idle();
        assertEquals("通州区", start.getText().toString());
        assertEquals("请选择目的地", commit(form));
        RxBus.getDefault().post(new DataUpdateEvent("address_select1", area("大兴区")));
        idle();
        assertEquals("大兴区", end.getText().toString());
        assertEquals("请输入座位数", commit(form));
        seats.setText("0");
        assertEquals("请输入座位数", commit(form));
        seats.setText("5");
        assertEquals("请输入单价", commit(form));
        price.setText("0");
        assertEquals("请输入单价", commit(form));
        price.setText("25.5");
        assertEquals("请选择发车日期", commit(form));
        tapValue(form, "发车日期");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 0 is January; the field is expected to read
        // 2030-1-7, with no zero padding on month or day.
        date.updateDate(2030, 0, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("请选择发车时间", commit(form));
        // Setting only the earliest time still fails the time check; the latest time is needed as
        // well.
        pickTime(form, "最早发车", 9, 5);
        assertEquals("请选择发车时间", commit(form));
        pickTime(form, "最晚发车", 18, 30);
        assertEquals("2030-1-7", valueOf(form, "发车日期").getText().toString());
        // The earliest time is zero padded (9 and 5 become 09:05), unlike the date.
        assertEquals("09:05", valueOf(form, "最早发车").getText().toString());

        // Reset first, so the null below proves that the valid commit showed no toast at all.
        ShadowToast.reset();
        clickMenu(form, R.id.action_commit);
        // A successful publish finishes the form screen, so isFinishing marks the reply as
        // handled.
        TestBackend.idleUntil(activity::isFinishing);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The newest trip is first on page 1. Its fields are joined into one string so a single
        // assertion shows every value, including status "1".
        DebaLineTripInfo published = await(repo.getDibaTripList(1)).getData().getList().get(0).getDebaLineTripDTO();
        assertEquals("通州区|大兴区|2030-1-7|09:05|18:30|5|25.5|1", published.getStartAddress() + "|" + published.getEndAddress()
                + "|" + published.getActionTime() + "|" + published.getStartTime() + "|" + published.getEndTime() + "|"
                + published.getSeatNumber() + "|" + published.getPrice() + "|" + published.getStatus());
        // Nothing here refreshes the home screen, so the second row, with the new trip at index 0,
        // proves the publish made it reload.
        TestBackend.idleUntil(() -> rows(home.recyclerView) == 2);
        assertEquals("通州区", home.getViewModel().items.get(0).getDebaLineTripDTO().getStartAddress());
    }

    /**
     * LT001 is cancelled through the menu, then a new trip is moved through its two confirm steps,
     * with the screen and server status checked after each.
     */
    @Test
    public void detailsShowTheTripStartAndArriveItAndTheMenuCancelsIt() {
        FragmentDibaBinding home = binding(home(), "DibaFragment");
        TestBackend.idleUntil(() -> rows(home.recyclerView) == 1);
        DibaTripDetailsActivity lt001 = details("LT001");
        FragmentDibaTripDetailsBinding d = binding(lt001, "DibaTripDetailsFragment");
        // LT001 is expected to carry two passengers, one row each.
        TestBackend.idleUntil(() -> rows(d.recyclerView) == 2);
        assertNotNull(find(d.getRoot(), "朝阳区"));
        assertNotNull(find(d.getRoot(), "待出发"));
        // The 查看详情 > link seen on home rows must be absent or hidden on this screen.
        assertNull(find(d.getRoot(), "查看详情 >"));
        assertNotNull(find(d.recyclerView, "乘客陈女士"));
        assertNotNull(find(row(d.recyclerView, 1), "海淀区西二旗"));
        assertEquals(View.VISIBLE, d.btnConfirm.getVisibility());
        assertTrue(menu(d.getRoot()).findItem(R.id.menu_refuse).isVisible());

        // Cancelling switches the header to 已取消 and hides both the confirm button and the menu
        // item. The server status then reads "0".
        clickMenu(d.getRoot(), R.id.menu_refuse);
        TestBackend.idleUntil(() -> find(d.getRoot(), "已取消") != null);
        assertEquals(View.GONE, d.btnConfirm.getVisibility());
        assertFalse(menu(d.getRoot()).findItem(R.id.menu_refuse).isVisible());
        assertEquals("0", await(repo.getDibaLineTrip("LT001")).getDebaLineTripDTO().getStatus());
        // The closed trip makes the home reload: nothing is left to show.
        TestBackend.idleUntil(() -> find(home.getRoot(), "暂无数据，点击重试") != null);

        // A new trip is needed because LT001 is cancelled by now. Each btnConfirm tap moves it one
        // step: 已出发 with status "2", then 已到达 with status "3", after which the button is hidden.
        String id = await(repo.addDibaTrip(trip("东站", today()))).getLineTripId();
        FragmentDibaTripDetailsBinding p = binding(details(id), "DibaTripDetailsFragment");
        TestBackend.idleUntil(() -> find(p.getRoot(), "待出发") != null);
        p.btnConfirm.performClick();
        TestBackend.idleUntil(() -> find(p.getRoot(), "已出发") != null);
        assertEquals("2", await(repo.getDibaLineTrip(id)).getDebaLineTripDTO().getStatus());
        assertEquals(View.VISIBLE, p.btnConfirm.getVisibility());
        p.btnConfirm.performClick();
        TestBackend.idleUntil(() -> find(p.getRoot(), "已到达") != null && p.btnConfirm.getVisibility() == View.GONE);
        assertEquals("3", await(repo.getDibaLineTrip(id)).getDebaLineTripDTO().getStatus());
    }

    /**
     * Opening details requests CALL_PHONE before any tap. The denial is delivered by hand with the
     * request's own code, and it must show the settings hint.
     */
    @Test
    public void passengerRowsChargeAndDialAndThePermissionResultReachesTheDispatcher() {
        DibaTripDetailsActivity activity = details("LT001");
        FragmentDibaTripDetailsBinding d = binding(activity, "DibaTripDetailsFragment");
        TestBackend.idleUntil(() -> rows(d.recyclerView) == 2);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("权限已被禁止，请在设置中开启", ShadowToast.getTextOfLatestToast());

        View second = row(d.recyclerView, 1);
        // Dialing still works after the denial: ACTION_DIAL needs no CALL_PHONE permission. The
        // second passenger's number is expected in the tel: URI.
        second.findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        // Paying the second row marks only that row 已支付, leaves row 0 at 待支付, and leaves the
        // wallet balance at 150.00.
        second.findViewById(R.id.tv_pay).performClick();
        TestBackend.idleUntil(() -> find(row(d.recyclerView, 1), "已支付") != null);
        assertNotNull(find(row(d.recyclerView, 0), "待支付"));
        DibaTripAndPeopleInfo line = await(repo.getDibaLineTrip("LT001"));
        assertEquals("D002", line.getTripAndPassengerInfoDTOS().get(1).getTrip().getTripId());
        assertEquals("150.00", await(repo.getWalletInfo()).getPurseDTO().getAccountBalance());
    }

    // --- helpers ---

    private static MainActivity home() {
        // classifyType "3" makes MainActivity show the fragment tagged DibaFragment that the tests
        // bind to; the taxi tests pass "2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("classifyType", "3");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static DibaTripDetailsActivity details(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DibaTripDetailsActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(DibaTripDetailsActivity.class, intent).setup().get();
    }

    /**
     * The generic return lets callers assign straight to their binding class. The cast is
     * unchecked, so the tag must match the binding type, and a missing fragment throws
     * NullPointerException.
     */
    private static <T extends ViewDataBinding> T binding(FragmentActivity activity, String tag) {
        return DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentByTag(tag).getView());
    }

    /**
     * -1 tells "no adapter yet" apart from an empty list with 0 rows.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Scrolls the list to the row, as the user would, and returns the row's view. */
    private static View row(RecyclerView list, int position) {
        // measure and layout run the layout pass now, so the row at the new position is bound and
        // findViewHolderForAdapterPosition can return it. The result is null if the row still has
        // no holder.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Fills the fields the publish form requires. Only the start place varies, so rows can be told
     * apart by their text.
     */
    private static DebaLineTripInfo trip(String start, String date) {
        DebaLineTripInfo info = new DebaLineTripInfo();
        info.setStartAddress(start);
        info.setEndAddress("海淀区");
        info.setActionTime(date);
        info.setStartTime("07:00");
        info.setEndTime("08:00");
        info.setSeatNumber("4");
        info.setPrice("20");
        info.setRegisterUserId("U002");
        return info;
    }

    private static String today() {
        // Locale.US keeps the digits ASCII whatever the default locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static AreaTypeInfo area(String name) {
        AreaTypeInfo info = new AreaTypeInfo();
        info.setName(name);
        return info;
    }

    /** The shown TextView under root whose text is exactly text, or null. */
    private static TextView find(View root, String text) {
        // A view that is hidden, itself or through an ancestor, counts as absent, so tests can
        // assert hidden text is gone. The search is depth first, and the first match wins.
        if (root == null || !root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The value view beside a form label. */
    private static TextView valueOf(View form, String label) {
        // Expects the label to be a row's first child and its value the second. A label that is
        // not shown makes find return null and this throws.
        return (TextView) ((ViewGroup) find(form, label).getParent()).getChildAt(1);
    }

    private static void tapValue(View form, String label) {
        valueOf(form, label).performClick();
    }

    private static void pickTime(View form, String label, int hour, int minute) {
        tapValue(form, label);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TimePickerDialog) dialog).updateTime(hour, minute);
        ((TimePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the picker's callback, so the field is filled before the next commit reads it.
        idle();
    }

    private static Menu menu(View root) {
        return ((Toolbar) root.findViewById(R.id.toolbar)).getMenu();
    }

    private static void clickMenu(View root, int id) {
        // performIdentifierAction runs the toolbar item's handler as a tap would, and idle then
        // runs the work it posted.
        menu(root).performIdentifierAction(id, 0);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the commit item and returns the toast it shows. */
    private static String commit(View form) {
        // Reset first, so a commit that shows no toast returns null and not an earlier toast.
        ShadowToast.reset();
        clickMenu(form, R.id.action_commit);
        return ShadowToast.getTextOfLatestToast();
    }
}
