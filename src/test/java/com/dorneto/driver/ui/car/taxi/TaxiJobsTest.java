/*
 * Runs the taxi driver's screens end to end under Robolectric against the local test backend: the
 * MainActivity home list and duty button, the popups for polled trips, and TaxiTripActivity. Each
 * screen starts through launch, which records its controller, and closeScreens destroys any still
 * alive after the test so none outlives it. Location arrives as simulated GPS fixes while the
 * looper clock is advanced. Speech is read from the TextToSpeech shadow. Server state is read
 * back, or changed behind the app's back, with raw form POSTs that carry the logged-in user's
 * token, while TestBackend.idleUntil pumps the main looper until the UI reflects the change.
 */
package com.dorneto.driver.ui.car.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.baidu.tts.client.SpeechSynthesizer;
import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.dorneto.driver.data.source.local.HawkDataSource;
import com.dorneto.driver.support.util.LocationUtil;
import com.dorneto.driver.support.widget.loading.LoadingFrameLayout;
import com.dorneto.driver.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The taxi driver's jobs: home, on/off duty, grabbing a trip, the trip screen. */
@RunWith(RobolectricTestRunner.class)
public class TaxiJobsTest {
    /**
     * Login account for the taxi driver; setUp and the restart steps log in with it.
     */
    private static final String TAXI = "13800000001";
    /**
     * Granted together with GPS in the tests that go on duty and check the spoken prompts.
     */
    private static final String[] TTS_PERMISSIONS = {Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Formatted with the default locale; used to build expected strings such as today + " 10:30",
     * because the backend's trips are expected to be dated today.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Every controller started through launch, so closeScreens can reach all of them after each
     * test.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SpeechSynthesizer.getInstance().release(); // a new process has no engine left from an earlier screen
        TestBackend.restart();
        TestBackend.login(TAXI);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : launched) {
            // A screen a test has already destroyed, such as the trip screen in the home test, is
            // skipped; destroying it twice would fail.
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
    }

    @Test
    public void homeShowsTheTripsWithItsStatesAndReloadsWhenATripScreenCloses() throws Exception {
        // With the backend stopped, the first load fails. The toast is expected to carry the
        // loopback address of the request that failed.
        TestBackend.stop();
        Activity home = home().get();
        LoadingFrameLayout page = find(home.getWindow().getDecorView(), LoadingFrameLayout.class);
        TestBackend.idleUntil(() -> "加载失败，点击重试".equals(message(page)));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));

        TestBackend.restart();
        TestBackend.login(TAXI);
        // Retry after restart. executePendingBindings applies the loading state at once, so the
        // ProgressBar is visible before any reply arrives.
        messageView(page).performClick();
        DataBindingUtil.findBinding(page).executePendingBindings();
        assertEquals(View.VISIBLE, find(page, android.widget.ProgressBar.class).getVisibility());
        // The count is expected to read 2 while the list shows a single row, so it is not the
        // list's size.
        TextView count = (TextView) ((ViewGroup) home.findViewById(R.id.ll_count)).getChildAt(1);
        TestBackend.idleUntil(() -> "2".equals(count.getText().toString()));
        RecyclerView list = find(page, RecyclerView.class);
        // getChildCount counts laid-out row views, not adapter items.
        TestBackend.idleUntil(() -> list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0)).contains("王府井大街"));

        list.getChildAt(0).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(TaxiTripActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("T004", open.getStringExtra("id"));

        // Started through launch, so closeScreens would destroy it if an assertion failed before
        // the manual destroy below.
        ActivityController<TaxiTripActivity> trip = launch(Robolectric.buildActivity(TaxiTripActivity.class, open));
        TextView start = trip.get().findViewById(R.id.tv_start_address);
        TestBackend.idleUntil(() -> "王府井大街".equals(start.getText().toString()));
        // Cancelling sets server status "5". Closing the screen then makes the home reload, find
        // no trips, show 暂无数据 and hide the list.
        cancelMenu(trip.get()).performIdentifierAction(R.id.action_cancel, 0);
        TestBackend.idleUntil(() -> "5".equals(serverTrip("T004").get("status").getAsString()));
        trip.pause().stop().destroy();
        TestBackend.idleUntil(() -> "暂无数据，点击重试".equals(message(page)));
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Follows the duty button through a refused start, a real start with a location upload and
     * polled popups, a refused end and a real end, then checks that no polling continues after
     * going off duty.
     */
    @Test
    public void goingOnDutyLocatesAndPollsAndGoingOffDutyStops() throws Exception {
        shadowOf(app).grantPermissions(TTS_PERMISSIONS);
        enableGps();
        Activity home = home().get();
        TextView button = home.findViewById(R.id.tv_start_order);
        TestBackend.restart(); // the session is gone: the server refuses
        // The prompt is spoken at the tap, before the reply, so it is heard even though the server
        // then refuses and the button stays 听单.
        button.performClick();
        assertEquals("开始听单了", spoken().get(spoken().size() - 1));
        TestBackend.idleUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("听单", button.getText().toString());

        // After login the same tap succeeds: the button reads 接听中 and the server's businessStatus
        // is "1".
        TestBackend.login(TAXI);
        button.performClick();
        TestBackend.idleUntil(() -> "接听中".equals(button.getText().toString()));
        assertEquals("1", serverUser().get("businessStatus").getAsString());
        locate(39.9415, 116.4349, () -> serverUser().has("latitude"));
        JsonObject me = serverUser();
        assertEquals(39.9415, me.get("latitude").getAsDouble(), 0.0001);
        assertEquals(116.4349, me.get("longitude").getAsDouble(), 0.0001);
        // the current city keeps the map's own (shifted) system
        assertEquals(LocationUtil.gpsToGaode(app, 39.9415, 116.4349).latitude,
                HawkDataSource.getInstance().getCurrentCity().getLat(), 0.0001);
        // Polling brings the backend's two open trips as popups. The list is kept to compare with
        // the popups at the end.
        TestBackend.idleUntil(() -> popups(home).size() == 2);
        List<View> shown = popups(home);

        // the duty was already ended at the server: its refusal keeps the button on duty
        post("driver/taxi/endBiz", token());
        button.performClick();
        TestBackend.idleUntil(() -> "当前未在听单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("接听中", button.getText().toString());
        // With the server back on duty, the next tap really ends it: 收车了 is spoken, the button
        // returns to 听单 and businessStatus becomes "0".
        post("driver/taxi/startBiz", token());
        button.performClick();
        assertEquals("收车了", spoken().get(spoken().size() - 1));
        TestBackend.idleUntil(() -> "听单".equals(button.getText().toString()));
        assertEquals("0", serverUser().get("businessStatus").getAsString());
        // Back on duty and located at the server alone: a poll still running would be handed a trip again.
        post("driver/taxi/startBiz", token());
        post("driver/taxi/uploadLocation", token(), "latitude", "39.9415", "longitude", "116.4349");
        // For about 4.5 seconds of real time the main looper is drained every 50 ms, giving any
        // poll still running the chance to deliver a trip. containsAll then proves no popup beyond
        // the earlier ones appeared.
        long end = System.currentTimeMillis() + 4500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(shown.containsAll(popups(home)));
    }

    /**
     * Two polled trips appear as popups. The far one is lost to another driver, and the near one
     * is grabbed, which opens its trip screen.
     */
    @Test
    public void aPolledTripShowsThePopupAndTheDriverGrabsIt() throws Exception {
        shadowOf(app).grantPermissions(TTS_PERMISSIONS);
        enableGps();
        Activity home = home().get();
        TextView button = home.findViewById(R.id.tv_start_order);
        button.performClick();
        TestBackend.idleUntil(() -> "接听中".equals(button.getText().toString()));
        locate(39.9415, 116.4349, () -> serverUser().has("latitude"));
        TestBackend.idleUntil(() -> popups(home).size() == 2);
        View near = popups(home).get(0), far = popups(home).get(1);
        // The near popup shows today's 10:30 trip. Its distance is under a kilometre and shown in
        // 米; the far one is shown in 公里, starting with 6 or 7.
        assertEquals(today + " 10:30", text(near, R.id.tv_time));
        assertEquals("东直门地铁站", text(near, R.id.tv_start_address));
        assertEquals("三里屯太古里", text(near, R.id.tv_end_address));
        // The first argument is the failure message, so a mismatch prints the actual distance
        // text.
        assertTrue(text(near, R.id.tv_distence), text(near, R.id.tv_distence).matches("距您[0-9.]+米"));
        assertTrue(text(far, R.id.tv_distence), text(far, R.id.tv_distence).matches("距您[67]\\.[0-9]+公里"));
        assertTrue(spoken().contains("点击抢单，从东直门地铁站到三里屯太古里"));
        assertTrue(spoken().contains("点击抢单，从西直门枢纽到中关村大街"));

        post("driver/taxi/takeTrip", "diba-token", "tripId", "T002"); // another driver was quicker
        // Tapping ll_info tries to grab. The taken trip toasts 手慢了, and iv_close then removes only
        // that popup.
        far.findViewById(R.id.ll_info).performClick();
        TestBackend.idleUntil(() -> "手慢了，抢单失败".equals(ShadowToast.getTextOfLatestToast()));
        far.findViewById(R.id.iv_close).performClick();
        assertEquals(1, popups(home).size());

        // Grabbing the near trip opens T001 and closes every popup. The server assigns the trip to
        // U001 with status "1", and the button returns to 听单.
        near.findViewById(R.id.ll_info).performClick();
        // The grab reply is asynchronous, so the test waits for the started activity before
        // reading it.
        TestBackend.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(TaxiTripActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("T001", open.getStringExtra("id"));
        assertEquals(0, popups(home).size());
        assertEquals("听单", button.getText().toString());
        JsonObject trip = serverTrip("T001");
        assertEquals("U001", trip.get("driverUserId").getAsString());
        assertEquals("1", trip.get("status").getAsString());
        // businessStatus is awaited, not asserted, since it may settle after the screen opens.
        TestBackend.idleUntil(() -> "0".equals(serverUser().get("businessStatus").getAsString()));
    }

    @Test
    public void tripScreenArrivesChargesAndKeepsCancelForOpenTrips() throws Exception {
        // With the backend stopped, the load fails and shows a toast. Call and cancel then only
        // show the data-failure toast and act on nothing.
        TestBackend.stop();
        TaxiTripActivity screen = trip("T004").get();
        TestBackend.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        screen.findViewById(R.id.iv_call).performClick();
        assertEquals("数据获取失败,请在行程列表中查看", ShadowToast.getTextOfLatestToast());
        // Reset so the cancel check cannot pass on the toast left by the call tap.
        ShadowToast.reset();
        cancelMenu(screen).performIdentifierAction(R.id.action_cancel, 0);
        assertEquals("数据获取失败,请在行程列表中查看", ShadowToast.getTextOfLatestToast());

        TestBackend.restart();
        TestBackend.login(TAXI);
        screen = trip("T004").get();
        TextView nickname = screen.findViewById(R.id.tv_nickname);
        TestBackend.idleUntil(() -> "乘客陈女士".equals(nickname.getText().toString()));
        assertEquals("王府井大街", text(screen, R.id.tv_start_address));
        assertEquals("北京南站", text(screen, R.id.tv_end_address));
        // texts joins every text under rl_info with "|" separators, so contains looks for the
        // pickup time with seconds anywhere in it.
        assertTrue(texts(screen.findViewById(R.id.rl_info)).contains(today + " 08:45:00"));
        // hasMarker compares within 1e-9, so the expected start and end points must pass through
        // the same gpsToGaode conversion as the map markers.
        assertTrue(hasMarker(screen, LocationUtil.gpsToGaode(app, 39.914900, 116.410700)));
        assertTrue(hasMarker(screen, LocationUtil.gpsToGaode(app, 39.865200, 116.378700)));
        View arrive = screen.findViewById(R.id.btn_arrive), charge = screen.findViewById(R.id.btn_already_arrive);
        assertEquals(View.VISIBLE, arrive.getVisibility());
        assertEquals(View.GONE, charge.getVisibility());
        assertTrue(cancelMenu(screen).findItem(R.id.action_cancel).isVisible());

        // Arrive sets status "2", swaps the arrive button for charge and keeps cancel. Charge sets
        // status "4", brings the balance to 304.50 and hides cancel.
        arrive.performClick();
        TestBackend.idleUntil(() -> charge.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, arrive.getVisibility());
        assertEquals("2", serverTrip("T004").get("status").getAsString());
        assertTrue(cancelMenu(screen).findItem(R.id.action_cancel).isVisible());

        charge.performClick();
        TestBackend.idleUntil(() -> charge.getVisibility() == View.GONE);
        assertEquals("4", serverTrip("T004").get("status").getAsString());
        // The purse is read with a raw POST, not through the app.
        assertEquals("304.50", post("common/purse/getMyPurse", token()).getAsJsonObject("data")
                .getAsJsonObject("purseDTO").get("accountBalance").getAsString());
        assertFalse(cancelMenu(screen).findItem(R.id.action_cancel).isVisible());
    }

    @Test
    public void tripScreenCallsThePassengerAndOffersTheMapApps() throws Exception {
        TaxiTripActivity screen = trip("T004").get();
        TextView nickname = screen.findViewById(R.id.tv_nickname);
        TestBackend.idleUntil(() -> "乘客陈女士".equals(nickname.getText().toString()));
        View call = screen.findViewById(R.id.iv_call);
        String[] phone = {Manifest.permission.CALL_PHONE};
        // The first tap requests CALL_PHONE. The results are then delivered by hand with request
        // code 4.
        call.performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        screen.onRequestPermissionsResult(4, phone, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请在设置中开启打电话权限", ShadowToast.getTextOfLatestToast());
        // Without a rationale, the denial toasts the settings hint. Once
        // shouldShowRequestPermissionRationale is true, the same denial toasts 申请电话权限失败.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        call.performClick();
        screen.onRequestPermissionsResult(4, phone, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("申请电话权限失败", ShadowToast.getTextOfLatestToast());
        call.performClick();
        // Granting in the shadow first means the granted result goes on to dial the passenger's
        // number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.onRequestPermissionsResult(4, phone, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // The navigate control is expected as the call button's next sibling.
        View navigate = ((ViewGroup) call.getParent()).getChildAt(1);
        navigate.performClick();
        // With no map app installed, each choice only toasts that the app is missing, and the
        // dialog stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_start).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bd).performClick();
        assertEquals("您的手机未安装百度地图", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tx).performClick();
        assertEquals("您的手机未安装腾讯地图", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Installing a package under this name makes the installed-app check pass. btn_end then
        // starts an intent for that package whose data carries the trip's end latitude, 39.8652.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        navigate.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_end).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gd).performClick();
        Intent navi = shadowOf(app).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        assertTrue(navi.getDataString(), navi.getDataString().contains("39.8652"));
    }

    /**
     * The passenger marker appears only after the first fix. The driver's marker follows each
     * uploaded position, and the old one is removed.
     */
    @Test
    public void eachFixOnTheTripScreenMovesTheDriverAndShowsThePassenger() throws Exception {
        enableGps();
        TaxiTripActivity screen = trip("T004").get();
        TextView nickname = screen.findViewById(R.id.tv_nickname);
        TestBackend.idleUntil(() -> "乘客陈女士".equals(nickname.getText().toString()));
        LatLng passenger = LocationUtil.gpsToGaode(app, 39.917544, 116.418757);
        assertFalse(hasMarker(screen, passenger));

        // The fixes go on until the first one shows the passenger marker. The uploaded point,
        // within 0.005 of the fed latitude, is also expected as an exact marker.
        locate(39.9100, 116.4000, () -> hasMarker(screen, passenger));
        LatLng first = uploaded();
        assertEquals(39.9100, first.latitude, 0.005);
        assertTrue(hasMarker(screen, first));
        // A second point is fed until the server's position changes; the marker for the first
        // point must then be gone.
        locate(39.9000, 116.3950, () -> !uploaded().equals(first));
        LatLng second = uploaded();
        TestBackend.idleUntil(() -> hasMarker(screen, second));
        assertFalse(hasMarker(screen, first));
    }

    // --- helpers ---

    private ActivityController<MainActivity> home() {
        // classifyType "2" makes MainActivity show the taxi home.
        Intent intent = new Intent(app, MainActivity.class).putExtra("classifyType", "2");
        return launch(Robolectric.buildActivity(MainActivity.class, intent));
    }

    private ActivityController<TaxiTripActivity> trip(String id) {
        Intent intent = new Intent(app, TaxiTripActivity.class).putExtra("id", id);
        return launch(Robolectric.buildActivity(TaxiTripActivity.class, intent));
    }

    private <T extends Activity> ActivityController<T> launch(ActivityController<T> screen) {
        // Recorded before setup, so closeScreens still reaches a screen whose setup threw.
        launched.add(screen);
        return screen.setup();
    }

    private void enableGps() {
        // The location permissions plus an enabled GPS provider in the shadow LocationManager are
        // what let the app's location requests receive the simulated fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Feeds GPS fixes at (lat, lng) as a receiver gives them, a second of looper time apart, until the condition holds. */
    private void locate(double lat, double lng, BooleanSupplier done) throws Exception {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A 20-second real-time limit turns a fix that never lands into a test failure, not a
        // hang.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no location fix arrived");
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setAccuracy(5);
            fix.setAltitude(45);
            Bundle extras = new Bundle();
            extras.putInt("satellites", 8); // a real receiver's fix: the library takes one without satellites for a mock
            fix.setExtras(extras);
            // Stamping the fix with the current wall and elapsed time makes it a fresh fix.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
            // Advancing the looper clock by one second lets time-based location work run. The
            // short sleep gives background threads time to act between fixes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
    }

    private static List<String> spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Empty until the app has created a TextToSpeech instance.
        return tts == null ? new ArrayList<>() : shadowOf(tts).getSpokenTextList();
    }

    /** The content of every popup window showing over the activity, oldest first. */
    private static List<View> popups(Activity activity) {
        List<View> out = new ArrayList<>();
        // getViews lists every view added through the window manager. Only views holding ll_info
        // and still attached count, so dismissed popups drop out.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            View info = view.findViewById(R.id.ll_info);
            if (info != null && view.isAttachedToWindow()) out.add(view);
        }
        return out;
    }

    private static android.view.Menu cancelMenu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /**
     * Both coordinates must agree within 1e-9, which in practice means the same computed value.
     */
    private static boolean hasMarker(TaxiTripActivity screen, LatLng at) {
        for (Marker marker : ((MapView) screen.findViewById(R.id.map_view_taxi)).getMap().getMapScreenMarkers()) {
            LatLng p = marker.getPosition();
            if (Math.abs(p.latitude - at.latitude) < 1e-9 && Math.abs(p.longitude - at.longitude) < 1e-9) return true;
        }
        return false;
    }

    /** The driver's position as the server has it. */
    private static LatLng uploaded() {
        JsonObject me = serverUser();
        // null until the server has received a first position.
        return me.has("latitude") ? new LatLng(me.get("latitude").getAsDouble(), me.get("longitude").getAsDouble()) : null;
    }

    private static String message(LoadingFrameLayout page) {
        View view = messageView(page);
        // null when the message view is missing or hidden, so waits on a given text only pass once
        // it is visible.
        return view != null && view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    private static View messageView(LoadingFrameLayout page) {
        for (int i = 0; i < page.getChildCount(); i++) {
            // An exact class match skips TextView subclasses inside the page.
            if (page.getChildAt(i).getClass() == TextView.class) return page.getChildAt(i);
        }
        return null;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search that includes root itself; the first match wins.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View root) {
        // Each text is followed by "|", so the joined string keeps the texts apart for contains
        // checks.
        if (root instanceof TextView) return ((TextView) root).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String token() {
        return HawkDataSource.getInstance().getUserToken();
    }

    private static JsonObject serverUser() {
        // Reads the logged-in user's record from the response's "data" object.
        return post("driver/register/user/findRegisterUser", token()).getAsJsonObject("data");
    }

    private static JsonObject serverTrip(String id) {
        // Reads the "trip" object nested under "data".
        return post("driver/taxi/getPassengerTripInfo", token(), "tripId", id).getAsJsonObject("data").getAsJsonObject("trip");
    }

    /** A form POST straight to the backend stand-in, as another client would send it. */
    private static JsonObject post(String path, String token, String... form) {
        try {
            // The path is appended to the base URL from the hcx.base.url property as it stands.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("hcx.base.url") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            StringBuilder body = new StringBuilder("token=").append(token);
            // form holds name and value pairs. Values are URL-encoded; the token and the names go
            // in as they are. An odd count throws at the missing value.
            for (int i = 0; i < form.length; i += 2) {
                body.append('&').append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            // Any failure, including an error status that makes getInputStream throw, becomes an
            // AssertionError that fails the test.
            throw new AssertionError(e);
        }
    }
}
