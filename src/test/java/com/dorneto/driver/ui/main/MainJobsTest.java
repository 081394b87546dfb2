/*
 * Robolectric tests of the main screen, its navigation drawer and push-opened trip dialogs. Each
 * test restarts TestBackend and signs in with a phone number that selects the driver kind, then
 * opens MainActivity or a trip screen. Started activities and services are read from
 * ShadowApplication's queues, so openMain clears the starts made on entry and the helpers consume
 * intents in order. Drawer slides only move when frames advances the clock and draws the decor
 * view into a bitmap. In the push tests PollingService is started by hand, and awaitStarted waits
 * for the TripDialogActivity intent, which is then launched to check its title and button.
 */
package com.dorneto.driver.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.dorneto.driver.app.App;
import com.dorneto.driver.app.services.PollingService;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.data.source.remote.RemoteDataSource;
import com.dorneto.driver.databinding.ActivityTaxiTripBinding;
import com.dorneto.driver.databinding.FragmentDibaTripDetailsBinding;
import com.dorneto.driver.ui.car.CarAuthMsgActivity;
import com.dorneto.driver.ui.car.diba.DibaFragment;
import com.dorneto.driver.ui.car.diba.DibaTripDetailsActivity;
import com.dorneto.driver.ui.car.taxi.TaxiFragment;
import com.dorneto.driver.ui.car.taxi.TaxiTripActivity;
import com.dorneto.driver.ui.car.trip.TripDialogActivity;
import com.dorneto.driver.ui.car.truck.TruckFragment;
import com.dorneto.driver.ui.order.OrderActivity;
import com.dorneto.driver.ui.personal.UserActivity;
import com.dorneto.driver.ui.system.SettingActivity;
import com.dorneto.driver.ui.user.LoginActivity;
import com.dorneto.driver.ui.user.wallet.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.restart();
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Opens the main screen of the signed-in driver; what the home screen asks for on entry is set aside. */
    private static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // idle(0) runs tasks already posted without moving the clock, so the home screen's startup
        // requests are queued before they are cleared.
        idle(0);
        app().clearNextStartedActivities();
        return main;
    }

    private static Class<?> nextStarted() {
        // Consumes the next started intent and turns its class name into a Class so it can be
        // compared with a screen's .class; an unknown name fails the test.
        Intent next = app().getNextStartedActivity();
        assertNotNull("no activity started", next);
        try {
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the toolbar's navigation icon (the drawer button of every home screen). */
    private static void tapNavigationIcon(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The button is found by comparing its drawable by reference with the toolbar's
            // navigation icon.
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no navigation icon");
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void mainShowsTheHomeOfTheUsersKindStartsPollingAndBackTwiceExits() {
        // Phones and home fragments are paired by index: the first two phones give the taxi and
        // diba homes, and the truck phone gives TruckFragment.
        String[] phones = {"13800000001", "13800000002", "13800000003"};
        Class<?>[] homes = {TaxiFragment.class, DibaFragment.class, TruckFragment.class};
        for (int i = 0; i < phones.length; i++) {
            TestBackend.login(phones[i]);
            MainActivity main = openMain();
            assertTrue(homes[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.act_content)));
            // Opening the main screen records a nonzero online time and starts PollingService,
            // whose intent is consumed here.
            assertNotEquals(0L, Injection.provideRepo().getHawkDataSource().getOnlineTime());
            Intent service = app().getNextStartedService();
            assertEquals(PollingService.class.getName(), service.getComponent().getClassName());

            // The first back press only warns with a toast; the second finishes the activity.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(main.isFinishing());
        }

        // An explicit classifyType of "1" is rejected with a toast and the screen finishes.
        Intent passenger = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("classifyType", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, passenger).setup().get();
        assertEquals("非法用户类型，请联系客服", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerHeaderShowsTheServersUserAndTheAvatarOpensThePersonalPageOrLogin() {
        TestBackend.login("13800000001");
        MainActivity main = openMain();
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        TextView nick = header.findViewById(R.id.tv_nick_name);
        // The header is first filled from the server's profile for this user.
        TestBackend.idleUntil(() -> nick.getText().toString().equals("出租司机王师傅"));

        // The profile changes on the server: opening the drawer shows the server's values.
        AtomicBoolean changed = new AtomicBoolean();
        String avatar = System.getProperty("hcx.base.url") + "files/photo.png";
        // The profile is changed directly through RemoteDataSource, outside the screen, and the
        // test waits for the call's success callback before going on.
        RemoteDataSource.getInstance().modifyUserInfo(Injection.provideRepo().getUserId(), avatar, "王师傅新名", 1,
                "42", "", "司机", "交通运输", "").subscribe(u -> changed.set(true));
        TestBackend.idleUntil(changed::get);
        openDrawer(main);
        TestBackend.idleUntil(() -> nick.getText().toString().equals("王师傅新名"));
        assertEquals("13800000001", ((TextView) header.findViewById(R.id.tv_phone)).getText().toString());
        ImageView photo = header.findViewById(R.id.iv_avatar);
        // The avatar is loaded from the new URL, so the wait ends once the drawable is no longer
        // the default user-photo mipmap.
        TestBackend.idleUntil(() -> photo.getDrawable() != null && shadowOf(photo.getDrawable()).getCreatedFromResId() != R.mipmap.ic_userphoto);

        header.findViewById(R.id.iv_avatar).performClick();
        // Tapping the avatar closes the drawer, and the personal screen is checked only after the
        // close has run.
        frames(main, false);
        assertFalse(drawer(main).isDrawerVisible(Gravity.START));
        assertEquals(UserActivity.class, nextStarted());

        // The session ends (as when the server refuses the token): the header shows 未登录 and the
        // avatar leads to login.
        Injection.provideRepo().logout();
        // Once logged out, opening the drawer shows 未登录 and hides the phone, and the avatar starts
        // LoginActivity instead.
        openDrawer(main);
        assertEquals("未登录", nick.getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.tv_phone).getVisibility());
        header.findViewById(R.id.iv_avatar).performClick();
        assertEquals(LoginActivity.class, nextStarted());
    }

    @Test
    public void drawerItemsOpenTheirScreensOnceTheDrawerHasClosed() {
        TestBackend.login("13800000001");
        MainActivity main = openMain();
        // Titles and screens are paired by index.
        String[] titles = {"我的订单", "车主认证", "我的钱包", "设置"};
        Class<?>[] screens = {OrderActivity.class, CarAuthMsgActivity.class, WalletActivity.class, SettingActivity.class};
        for (int i = 0; i < titles.length; i++) {
            openDrawer(main);
            clickText(main.findViewById(R.id.nav_view), titles[i]);
            // peek leaves the queue intact; nothing may start until frames has let the drawer
            // close.
            assertNull("opened before the drawer closed", app().peekNextStartedActivity());
            frames(main, false);
            Intent next = app().getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the car-auth entry (i == 1) carries an id extra, CAR001; the other entries
            // carry none.
            assertEquals(i == 1 ? "CAR001" : null, next.getStringExtra("id"));
        }

        // A truck driver's car (type "3") has no order entry.
        main.finish();
        // The truck phone signs in as a driver whose car has no order entry.
        TestBackend.login("13800000003");
        NavigationView nav = openMain().findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.nav_trip).isVisible());
        assertTrue(nav.getMenu().findItem(R.id.nav_wallet).isVisible());
    }

    @Test
    public void aPushOpensTheTripDialogRefreshesTheOpenTripAndPollingStopsAfterLogout() {
        TestBackend.login("13800000001");
        TaxiTripActivity trip = Robolectric.buildActivity(TaxiTripActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaxiTripActivity.class).putExtra("id", "T004")).setup().get();
        ActivityTaxiTripBinding tripBinding = DataBindingUtil.getBinding(
                ((ViewGroup) trip.findViewById(android.R.id.content)).getChildAt(0));
        // The screen loads on creation and on resume: wait until both have come in (their loading dialogs are gone).
        TestBackend.idleUntil(() -> tripBinding.getInfo() != null
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // The bound object is remembered so that a refresh shows up as a different instance.
        Object shown = tripBinding.getInfo();

        // The service is started by hand. Its push starts TripDialogActivity and also makes the
        // open trip screen load again.
        PollingService service = Robolectric.buildService(PollingService.class).create().startCommand(0, 1).get();
        Intent push = awaitStarted(TripDialogActivity.class);
        TestBackend.idleUntil(() -> tripBinding.getInfo() != shown);
        assertEquals("T004", tripBinding.getInfo().getTrip().getTripId());

        // The dialog is launched from the push intent so that it shows the pushed trip.
        TripDialogActivity dialog = Robolectric.buildActivity(TripDialogActivity.class, push).setup().get();
        assertEquals("乘客陈女士在王府井大街等您", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Check opens the taxi trip screen for the pushed id and finishes the dialog.
        dialog.findViewById(R.id.btn_check).performClick();
        Intent next = app().getNextStartedActivity();
        assertEquals(TaxiTripActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T004", next.getStringExtra("id"));
        assertTrue(dialog.isFinishing());

        // Logging out (as the settings screen does) ends the polling at the next tick.
        Injection.provideRepo().logout();
        App.finishAll();
        // Six seconds of looper time are run before checking that the service has stopped itself.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aDibaPushOpensTheLineTripAndRefreshesIt() {
        TestBackend.login("13800000002");
        DibaTripDetailsActivity trip = Robolectric.buildActivity(DibaTripDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DibaTripDetailsActivity.class).putExtra("id", "LT001")).setup().get();
        FragmentDibaTripDetailsBinding tripBinding = DataBindingUtil.getBinding(
                trip.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView());
        TestBackend.idleUntil(() -> tripBinding.getInfo() != null);
        Object shown = tripBinding.getInfo();
        // Starts made by the trip screen are cleared, so the push is looked for among the
        // service's starts only.
        app().clearNextStartedActivities();

        Robolectric.buildService(PollingService.class).create().startCommand(0, 1);
        Intent push = awaitStarted(TripDialogActivity.class);
        TestBackend.idleUntil(() -> tripBinding.getInfo() != shown);

        TripDialogActivity dialog = Robolectric.buildActivity(TripDialogActivity.class, push).setup().get();
        assertEquals("乘客刘先生预约了您今天17:30的拼车", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_check).performClick();
        Intent next = app().getNextStartedActivity();
        assertEquals(DibaTripDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LT001", next.getStringExtra("id"));
    }

    /** Idles until an activity of this class is started (the screens' permission requests are passed over). */
    private static Intent awaitStarted(Class<?> screen) {
        Intent[] found = new Intent[1];
        // Each try drains the queue and drops intents for other screens, such as permission
        // requests. Because found is checked first in the loop condition, intents after the match
        // stay queued for later reads.
        TestBackend.idleUntil(() -> {
            for (Intent next; found[0] == null && (next = app().getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static DrawerLayout drawer(Activity activity) {
        // The drawer layout is taken to be the direct parent of the navigation view.
        return (DrawerLayout) activity.findViewById(R.id.nav_view).getParent();
    }

    /** Opens the drawer as the user does (its toolbar button) and lets the slide run to its end. */
    private static void openDrawer(Activity activity) {
        tapNavigationIcon(activity);
        frames(activity, true);
        assertTrue(drawer(activity).isDrawerOpen(Gravity.START));
    }

    /**
     * Runs screen frames (at most one second) until the drawer has settled open (or shut): the clock
     * moves on and the window is drawn, which is what drives the drawer's slide and so its callbacks.
     */
    private static void frames(Activity activity, boolean open) {
        DrawerLayout drawer = drawer(activity);
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor size, so drawing covers the whole window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Steps of 16 ms for t = 0 to 992 give at most 63 frames before giving up.
        for (int t = 0; t < 1000; t += 16) {
            idle(16);
            decor.draw(canvas);
            if (open ? drawer.isDrawerOpen(Gravity.START) : !drawer.isDrawerVisible(Gravity.START)) {
                break;
            }
        }
        // Runs anything the drawer's final callbacks posted, such as a deferred activity start.
        idle(0);
    }

    /** Clicks the view that shows this text (or its nearest clickable parent), as a finger would. */
    private static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        // Walks up the parents until one has a click listener, since the text itself is often not
        // clickable.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View findText(View view, String text) {
        // Matches the exact string, and only for shown views, returning the first match
        // depth-first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
