/*
 * Drives the ad on a later start: with the first-launch flag cleared, SplashActivity starts
 * AdActivity with an image URL and a click URL and finishes. AdActivity then counts down to login,
 * skips to main, or opens the browser on a tap. The countdown runs on RxJava's computation
 * scheduler, which setUp replaces with a TestScheduler; tick moves it one second at a time, and
 * tearDown puts the real hooks back.
 */
package com.dorneto.driver.ui.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.TestBackend;
import com.dorneto.driver.data.source.Injection;
import com.dorneto.driver.ui.main.MainActivity;
import com.dorneto.driver.ui.user.LoginActivity;
import com.dorneto.driver.ui.user.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The ad on a later start: shown by the splash, counting down, skipped, or tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /** Stands for the clock of the countdown (Observable.interval runs on the computation scheduler). */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        TestBackend.restart();
        // Clearing the first-launch flag is what makes the splash start the ad.
        Injection.provideRepo().getHawkDataSource().setFirstLanuncher(false);
        // Every request for the computation scheduler gets the test clock, so the countdown moves
        // only when tick is called.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
    }

    @After
    public void tearDown() {
        // Resetting the hooks keeps the test clock out of later test classes.
        RxJavaHooks.reset();
    }

    @Test
    public void laterRunShowsTheAdCountsDownAndGoesToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent adIntent = nextStarted();
        assertEquals(AdActivity.class.getName(), adIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        String base = System.getProperty("hcx.base.url");
        assertEquals(base + "files/ad.png", adIntent.getStringExtra("url"));
        assertEquals(base + "files/ad.html", adIntent.getStringExtra("clickUrl"));

        AdActivity ad = Robolectric.buildActivity(AdActivity.class, adIntent).setup().get();
        ImageView image = (ImageView) ad.findViewById(R.id.iv_ad);
        // The countdown is only checked after the image from the backend has been drawn.
        TestBackend.idleUntil(() -> image.getDrawable() != null);
        TextView jump = (TextView) ad.findViewById(R.id.tv_jump);
        // Each tick lowers the label by one: 3, 2, and then 1; after two ticks no activity has
        // started yet.
        tick();
        assertEquals("3 跳过", jump.getText().toString());
        tick();
        assertEquals("2 跳过", jump.getText().toString());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        tick();
        assertEquals("1 跳过", jump.getText().toString());
        // No one is logged in during this test, and at the end of the countdown the ad goes to
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void skipAndTapOnTheAdGoOnToMainAndTheBrowser() {
        TestBackend.login("13800000001");
        String page = System.getProperty("hcx.base.url").replace("http://", "") + "files/ad.html";
        Intent adIntent = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class)
                .putExtra("url", System.getProperty("hcx.base.url") + "files/ad.png")
                .putExtra("clickUrl", page);

        AdActivity ad = Robolectric.buildActivity(AdActivity.class, adIntent).setup().get();
        ad.findViewById(R.id.tv_jump).performClick();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("classifyType"));
        assertTrue(ad.isFinishing());

        // A new AdActivity with the same intent is built for the tap case, since the first one has
        // finished.
        ad = Robolectric.buildActivity(AdActivity.class, adIntent).setup().get();
        ad.findViewById(R.id.iv_ad).performClick();
        // One stack: the browser on top (the latest started), main below it.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://" + page, browser.getDataString());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(ad.isFinishing());

        // The countdown was stopped by the tap: it opens nothing more.
        for (int i = 0; i < 3; i++) tick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
    }

    private void tick() {
        // The main looper is idled after each second so that the label update posted from the
        // countdown actually runs.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    private static Intent nextStarted() {
        // Starts can come after backend calls, so the helper waits until one is queued;
        // getNextStartedActivity removes it, so each call takes one intent.
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
