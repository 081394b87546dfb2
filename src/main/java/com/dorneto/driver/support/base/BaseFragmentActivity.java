package com.dorneto.driver.support.base;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.dorneto.driver.R;

/**
 * An activity holding a stack of BaseFragments. The root fragment is the first back-stack entry,
 * so a count of 1 means the root is showing; popping past it finishes the activity.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    /**
     * The first fragment shown. May return null, in which case nothing is added.
     */
    protected abstract BaseFragment getRootFragment();

    /**
     * The container the fragments are added to.
     */
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // After a recreation the fragment manager restores the stack itself.
        if (savedInstanceState == null) {
            BaseFragment fragment = getRootFragment();
            if (fragment != null) {
                addFragment(fragment);
            }
        }
    }

    /**
     * Adds the fragment on top of the current one (the one below stays alive) and records it on
     * the back stack.
     */
    public void addFragment(BaseFragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .add(getFragmentContentId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Pops the top fragment, or finishes the activity when only the root is left.
     */
    public void removeFragment() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        removeFragment();
    }
}
