/*
 * Shows the first-launch guide pages full screen and moves on to login when the user swipes left
 * far enough on the second page. The pager's touch listener records the x position on press and
 * compares it with the release position against the screen width. On a match, it clears the
 * first-launch flag in local storage, then starts LoginActivity and finishes itself.
 */
package com.dorneto.driver.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.dorneto.driver.R;
import com.dorneto.driver.data.source.local.HawkDataSource;
import com.dorneto.driver.support.base.BaseActivity;
import com.dorneto.driver.ui.adapter.GuideAdapter;

public class GuideActivity extends BaseActivity {
    private float startX;
    private float endX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // The fullscreen flag is set before super.onCreate and setContentView, so the window uses
        // it from its first layout.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
    }

    private void initView() {
        ViewPager pager = (ViewPager)findViewById(R.id.viewpager);
        pager.setAdapter(new GuideAdapter(this));
        pager.setOnTouchListener((v, event) -> {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN :
                    startX = event.getX();
                    break;
                case MotionEvent.ACTION_UP :
                    endX = event.getX();
                    WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                    Point windowSize = new Point();
                    wm.getDefaultDisplay().getSize(windowSize);
                    final int window_width = windowSize.x;

                    // Only a leftward swipe of at least a quarter of the screen on index 1 counts.
                    // With a width of 1080 the threshold is 270, so pressing at 900 and releasing
                    // at 600 (300) triggers, while releasing at 700 (200) does not.
                    if(pager.getCurrentItem() == 1 && startX - endX > 0 && startX - endX >= window_width / 4 ) {
                        HawkDataSource.getInstance().setFirstLanuncher(false);
                        startActivity(new Intent(this,LoginActivity.class));
                        finish();
                    }
                    break;
            }
            // Returning false leaves the event to the ViewPager, so normal paging still happens.
            return false;
        });
    }
}
