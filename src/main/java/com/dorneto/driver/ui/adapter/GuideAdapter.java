/*
 * Builds each guide page in code as a full-size TextView, taking text and background colour from
 * two arrays indexed by page position. The page count follows the text array.
 */
package com.dorneto.driver.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The two guide pages shown on the first launch. Swiping left on the last one goes on to login.
 */
public class GuideAdapter extends PagerAdapter {
    private static final String[] WORDS = {"欢迎使用司机端", "左滑开始"};
    /**
     * Parallel to WORDS: it needs an entry for every position getCount allows, or instantiateItem
     * throws.
     */
    private static final int[] COLORS = {Color.rgb(0x19, 0x76, 0xD2), Color.rgb(0x38, 0x8E, 0x3C)};

    private final Context mContext;

    public GuideAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return WORDS.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(mContext);
        page.setBackgroundColor(COLORS[position]);
        page.setTextColor(Color.WHITE);
        page.setTextSize(28);
        page.setGravity(Gravity.CENTER);
        page.setText(WORDS[position]);
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view, so the cast holds and the page leaves the pager's container.
        container.removeView((View) object);
    }
}
