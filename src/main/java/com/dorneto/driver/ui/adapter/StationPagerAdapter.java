package com.dorneto.driver.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dorneto.driver.ui.address.city.StationListFragment;

/**
 * The three pages of the area picker (province, city, district). Each page's fragment is made
 * once, so getItem hands back the live page the activity pushes its list into.
 */
public class StationPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"选择省", "选择市", "选择区"};

    private final StationListFragment[] fragments = new StationListFragment[TITLES.length];
    private final int type;

    public StationPagerAdapter(Context context, FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            fragments[position] = StationListFragment.newInstance(position, type);
        }
        return fragments[position];
    }

    /** A rebuilt activity's pager reuses the saved pages: those are the live ones. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        fragments[position] = (StationListFragment) super.instantiateItem(container, position);
        return fragments[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
