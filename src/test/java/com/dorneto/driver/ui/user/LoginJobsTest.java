/*
 * Tests the login screen under Robolectric: SMS-code login with its field checks, resend countdown
 * and routing for each kind of user, password login reached from the toolbar menu, and the
 * agreement link on both pages. setUp restarts the backend and hands RxJava's computation
 * scheduler to the TestScheduler clock, which tick() advances one second at a time; tearDown
 * removes the hooks. Static helpers find views by type, position or text and wait for the next
 * started intent; they are package visible so other tests, such as StartJobsTest with
 * nextStarted(), reuse them.
 */
package com.dorneto.driver.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.ui.car.CarAuthActivity;
import com.dorneto.driver.ui.car.CarAuthMsgActivity;
import com.dorneto.driver.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/**
 * Sign-in: by SMS code, by password (toolbar menu), and the agreement link, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The exact address the agreement page's WebView must load, compared in assertAgreement.
     */
    private static final String AGREEMENT = "http://api.rideapp.example:7070/common/clause/index";

    /** Stands for the clock of the countdown (Observable.interval runs on the computation scheduler). */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Read after each login to check what was stored locally: login state, user, car, token and
     * password.
     */
    private final CommonRepo repo = Injection.provideRepo();

    @Before
    public void setUp() throws Exception {
        TestBackend.restart();
        // Every computation scheduler asked for becomes clock, so the countdown only moves when
        // tick() advances it.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
    }

    @After
    public void tearDown() {
        // Without this the scheduler hook would stay installed for tests that run after this class
        // in the same process.
        RxJavaHooks.reset();
    }

    @Test
    public void smsLoginChecksSendsTheCodeCountsDownAndRoutesEachKindOfUser() {
        LoginActivity activity = open();
        View page = top(activity);
        // Fields are picked by position: the first EditText is the phone, the second the code, and
        // the first Button is login.
        EditText phone = views(page, EditText.class).get(0);
        EditText code = views(page, EditText.class).get(1);
        TextView tvCode = (TextView) page.findViewById(R.id.tv_code);
        Button login = views(page, Button.class).get(0);

        // The checks come in order: phone missing, phone too short (seven digits), then code
        // missing; tapping get-code makes the same phone checks.
        login.performClick();
        assertToast("请输入手机号");
        tvCode.performClick();
        assertToast("请输入手机号");
        type(phone, "1380000");
        tvCode.performClick();
        assertToast("请输入正确的手机号");
        type(phone, "13900000001");
        login.performClick();
        assertToast("请输入验证码");

        // A passenger gets the code; the reply starts the countdown, which then subscribes in place on the clock.
        tvCode.performClick();
        // The IO scheduler is immediate only while the code is fetched, so the request runs in
        // place; setting null afterwards restores RxJava's default.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        TestBackend.idleUntil(() -> code.getText().length() > 0);
        RxJavaHooks.setOnIOScheduler(null);
        // The reply fills six digits and the resend label is disabled before the clock has moved.
        assertTrue(code.getText().toString().matches("\\d{6}"));
        assertFalse(tvCode.isEnabled());
        // One tick shows 60 and a second shows 59; after 59 ticks in all the label has no number
        // and is enabled again.
        tick(1);
        assertEquals("再次发送(60)", tvCode.getText().toString());
        tick(1);
        assertEquals("再次发送(59)", tvCode.getText().toString());
        for (int i = 0; i < 57; i++) tick(1);
        assertEquals("再次发送", tvCode.getText().toString());
        assertTrue(tvCode.isEnabled());

        login.performClick();
        // 13900000001 belongs to a passenger; the refusal comes with the reply, so the wait is on
        // the toast text, and no login state is stored.
        TestBackend.idleUntil(() -> "乘客端用户不能登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(repo.getHawkDataSource().getLoginState());

        // An approved taxi driver: user, car and token are stored, and main opens with the driver's kind.
        type(phone, "13800000001");
        Intent next = smsLogin(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("classifyType"));
        assertTrue(activity.isFinishing());
        assertTrue(repo.getHawkDataSource().getLoginState());
        assertEquals("13800000001", repo.getUserInfo().getPhone());
        assertEquals("CAR001", repo.getCarInfo().getCarId());
        assertFalse(repo.getHawkDataSource().getUserToken().isEmpty());

        // A new phone: the server makes the user, who has no car yet.
        next = smsLogin("13700000009");
        assertEquals(CarAuthActivity.class.getName(), next.getComponent().getClassName());
        // A user without a car gets an empty carId, not a missing extra.
        assertEquals("", next.getStringExtra("carId"));
        assertEquals("13700000009", repo.getUserInfo().getPhone());

        // A driver whose car is not approved (seeded as refused) is shown its audit status.
        next = smsLogin("13800000004");
        assertEquals(CarAuthMsgActivity.class.getName(), next.getComponent().getClassName());
        // The audit screen receives the car's id under the extra "id".
        assertEquals("CAR004", next.getStringExtra("id"));
    }

    @Test
    public void passwordLoginFromTheMenuChecksInOrderShowsTheServersMessageAndRoutes() {
        LoginActivity activity = open();
        View page = passwordPage(activity);
        EditText phone = views(page, EditText.class).get(0);
        EditText pwd = views(page, EditText.class).get(1);
        Button login = views(page, Button.class).get(0);

        // The phone checks match the SMS page's, then the password: empty, then a badly formatted
        // one ("12#45").
        login.performClick();
        assertToast("请输入手机号");
        type(phone, "138000000");
        login.performClick();
        assertToast("请输入正确的手机号");
        type(phone, "13800000002");
        login.performClick();
        assertToast("请输入密码");
        type(pwd, "12#45");
        login.performClick();
        assertToast("请输入正确格式的密码");

        // A wrong password reaches the server, whose message becomes the toast, and the login
        // state stays false.
        type(pwd, "654321");
        login.performClick();
        TestBackend.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(repo.getHawkDataSource().getLoginState());

        type(pwd, "123456");
        login.performClick();
        // nextStarted() itself waits for the login reply, so no separate wait is needed here.
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("classifyType"));
        assertTrue(activity.isFinishing());
        assertEquals("13800000002", repo.getUserInfo().getPhone());
        assertEquals("CAR002", repo.getCarInfo().getCarId());
        assertEquals("123456", repo.getHawkDataSource().getPassword());
    }

    @Test
    public void agreementLinksOpenTheAgreementPage() {
        LoginActivity activity = open();
        // The link is found by its full text, first on the code page, then on the password page
        // once back has returned to the code page.
        withText(top(activity), "登录即表示同意《用户协议》").performClick();
        assertAgreement(activity);

        activity.onBackPressed();
        // Idling lets the back-stack pop finish before the menu is used on the code page.
        ShadowLooper.idleMainLooper();
        withText(passwordPage(activity), "登录即表示同意《用户协议》").performClick();
        assertAgreement(activity);
    }

    private static void assertAgreement(LoginActivity activity) {
        // Fragment transactions run on the main looper, so it is idled before the top fragment is
        // read.
        ShadowLooper.idleMainLooper();
        View page = top(activity);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        WebView web = (WebView) page.findViewById(R.id.web_news);
        // Robolectric's WebView shadow records the last URL loaded, which must be the agreement
        // address.
        assertEquals(AGREEMENT, shadowOf(web).getLastLoadedUrl());
    }

    private void tick(int seconds) {
        // Advances the TestScheduler, then runs work queued on the main looper so any label change
        // the countdown posted is visible.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the code login's toolbar menu item and returns the password login page. */
    private static View passwordPage(LoginActivity activity) {
        Toolbar toolbar = (Toolbar) top(activity).findViewById(R.id.toolbar);
        // Performing the item by id acts as a tap on the toolbar action without the menu being
        // shown.
        toolbar.getMenu().performIdentifierAction(R.id.action_login_pwd, 0);
        ShadowLooper.idleMainLooper();
        View page = top(activity);
        // The password page is the fragment tagged LoginFragment, and its toolbar title is empty,
        // unlike the agreement page's.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("LoginFragment").getView() == page);
        assertEquals("", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        return page;
    }

    static LoginActivity open() {
        // Idling after setup() lets posted fragment transactions finish, so top() finds a view.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Opens login, gets the code for the phone and logs in; returns the screen that login opens. */
    static Intent smsLogin(String phone) {
        LoginActivity activity = open();
        type(views(top(activity), EditText.class).get(0), phone);
        return smsLogin(activity);
    }

    private static Intent smsLogin(LoginActivity activity) {
        View page = top(activity);
        EditText code = views(page, EditText.class).get(1);
        // Cleared first so the wait below ends only when a new code has arrived, not on one left
        // from an earlier request.
        code.setText("");
        page.findViewById(R.id.tv_code).performClick();
        TestBackend.idleUntil(() -> code.getText().length() > 0);
        views(page, Button.class).get(0).performClick();
        return nextStarted();
    }

    static Intent nextStarted() {
        // peek leaves the intent queued while waiting; get then removes it, so the next call waits
        // for a newer intent.
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void type(EditText field, String text) {
        field.setText(text);
        // Runs whatever the text change posted to the main looper before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    private static void assertToast(String text) {
        ShadowLooper.idleMainLooper();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The view of the fragment on top of the login stack. */
    static View top(LoginActivity activity) {
        // The top is the last fragment that has a view; fragments without one are skipped, and if
        // none has a view, top stays null and getView() throws.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        Fragment top = null;
        for (Fragment f : fragments) {
            if (f.getView() != null) top = f;
        }
        return top.getView();
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth-first with the parent before its children, so get(0) is the first matching view in
        // layout order.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static View withText(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            // contentEquals compares with any CharSequence, so styled text also matches; the first
            // match wins, and none raises AssertionError.
            if (text.contentEquals(view.getText())) return view;
        }
        throw new AssertionError("no view shows " + text);
    }
}
