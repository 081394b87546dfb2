/*
 * Launches the app from its launcher intent and follows the chain of screens it opens. Each loop
 * builds the intent's activity with Robolectric, waits for it to start another screen, prints the
 * texts it shows, and then follows the started intent. The walk ends when a screen starts nothing
 * or after ten screens. waitForNext runs the main looper while real time passes, so replies from
 * background threads can arrive.
 */
package com.dorneto.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorneto.driver.ui.user.GuideActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn -B test -Dtest=AppStart; left out of the default run): starts the backend
 * stand-in, launches the app as the launcher would, follows each screen that opens and prints what it shows.
 * On the guide it swipes past the last page as a person would, and stops at the screen that opens nothing more.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The backend restarts first so that hcx.base.url is set before the launched app builds
        // any request.
        TestBackend.restart();
        System.out.println("backend stand-in at " + System.getProperty("hcx.base.url"));
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The cap of ten screens ends the walk if screens keep starting one another.
        for (int screen = 0; intent != null && screen < 10; screen++) {
            // The intent's component class is loaded by name. setup() takes the activity through
            // create, start and resume, so its startup work is queued before waitForNext runs.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // The wait comes before printing, so texts filled in by replies during the wait are
            // included.
            Intent next = waitForNext(8);
            print(activity);
            // A guide that started nothing within eight seconds is waiting for the user. It gets
            // one swipe and two more seconds to start the next screen.
            if (next == null && activity instanceof GuideActivity) {
                swipePastLastPage(activity);
                next = waitForNext(2);
            }
            intent = next;
        }
    }

    /**
     * Polls seconds * 10 times in 100 ms steps; 8 gives 80 polls, about 8 seconds. Each step
     * advances the paused main looper by 100 ms and also sleeps 100 ms of real time for the io
     * threads. getNextStartedActivity takes the intent off the queue, so the same intent is not
     * returned twice.
     */
    private static Intent waitForNext(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView(), "   ");
    }

    /**
     * Walks the tree depth first and skips views that are not shown. An empty TextView prints its
     * hint in brackets; with no hint that becomes "[null]", which is dropped. Newlines are
     * replaced so each text stays on one line.
     */
    private static void printTexts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!"[null]".equals(shown)) {
                System.out.println(indent + shown.replace('\n', ' '));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /**
     * Jumps without animation to the last page and prints it. It then sends a down near the right
     * edge and, 100 ms later, an up 10 px from the left edge: a leftward swipe past the end.
     */
    private static void swipePastLastPage(Activity guide) {
        ViewPager pager = guide.findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        print(guide);
        System.out.println("   (swipe left past the last page)");
        long now = SystemClock.uptimeMillis();
        // A pager that has not been laid out has width 0; the 480 fallback keeps the down point to
        // the right of the up point.
        float width = pager.getWidth() > 0 ? pager.getWidth() : 480;
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width - 10, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }
}
