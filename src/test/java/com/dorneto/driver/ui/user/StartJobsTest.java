/*
 * Tests what SplashActivity starts on the first launch and on later ones under Robolectric,
 * waiting for each started intent with LoginJobsTest.nextStarted() and reading local data through
 * the repo. The first-run test also checks that the area, city and car brand lists are filled,
 * then swipes past the guide to login. The later-run test stops the backend before each splash, so
 * the ad lookup fails and the route depends only on the stored login and car.
 */
package com.dorneto.driver.ui.user;

import static com.dorneto.driver.ui.user.LoginJobsTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.dorneto.driver.data.bean.CarType;
import com.dorneto.driver.data.repo.CommonRepo;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.ui.main.MainActivity;
import com.dorneto.driver.ui.system.AdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The start: splash, guide on the first launch, and the splash's routing on later launches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private final CommonRepo repo = Injection.provideRepo();

    @Before
    public void setUp() throws Exception {
        TestBackend.restart();
    }

    @Test
    public void firstRunFillsLocalDataShowsTheGuideOnceThenLogin() {
        // By the time splash starts the guide, the area, city and brand lists are readable;
        // toBlocking().first() takes each list's first emission.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(repo.getAreaTypeList("100000").toBlocking().first().isEmpty());
        assertFalse(repo.getCites().toBlocking().first().isEmpty());
        List<CarType> brands = repo.getCarTypes().toBlocking().first();
        assertEquals("奥迪", brands.get(0).getBrand());
        assertEquals("A3", brands.get(0).getRealmNames().get(0).getName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        // Page 1 is where a further swipe ends the guide; jumping there without animation keeps
        // the test free of scrolling.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        Point size = new Point();
        ((WindowManager) guide.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getSize(size);
        long t = SystemClock.uptimeMillis();
        // A down at 80% of the width and an up a quarter width further left 100 ms later make a
        // leftward swipe; on a 480 px display that is x 384 to 264.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, size.x * 0.8f, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, size.x * 0.8f - size.x / 4, 100, 0));
        next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // The next start skips the guide (and now shows the ad).
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(AdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterRunWhenTheAdLookupFailsRoutesByTheStoredLogin() throws Exception {
        // Marks the first launch as done, so splash skips the guide.
        repo.getHawkDataSource().setFirstLanuncher(false);
        TestBackend.stop();
        // With the backend stopped and no login stored, splash goes to login.
        assertEquals(LoginActivity.class.getName(), splashRoute().getComponent().getClassName());

        TestBackend.restart();
        // The login for 13800000003 is stored before the backend stops, so main opens with
        // classifyType 4 from stored data alone.
        TestBackend.login("13800000003");
        TestBackend.stop();
        Intent next = splashRoute();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("classifyType"));

        // A stored car that is not approved goes to login.
        TestBackend.restart();
        TestBackend.login("13800000004");
        // The stored car of 13800000004 has audit status "2"; the route below shows splash sends
        // it to login.
        assertEquals("2", repo.getCarInfo().getAuditStatus());
        TestBackend.stop();
        assertEquals(LoginActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    private static Intent splashRoute() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each route requires splash to have finished itself as well as to have started the next
        // screen.
        Intent next = nextStarted();
        assertTrue(splash.isFinishing());
        return next;
    }
}
