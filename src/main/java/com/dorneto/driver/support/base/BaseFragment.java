/*
 * Base fragment whose view comes from initBinding and whose toolbar is looked up in that view. It
 * keeps the attaching context as a BaseActivity and sends fragment stack operations to it, cast as
 * BaseFragmentActivity.
 */
package com.dorneto.driver.support.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base of every fragment. Subclasses build their view in initBinding. Each fragment layout holds
 * its own Toolbar (id toolbar), which initToolbar sets up from onViewCreated.
 */
public abstract class BaseFragment extends RxFragment {
    /**
     * The holding activity, set in onAttach.
     */
    public BaseActivity mActivity;

    protected abstract View initBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be a BaseActivity, or this cast throws ClassCastException on attach.
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initBinding(inflater, container, savedInstanceState);
    }

    /**
     * With a toolbar_title view, the toolbar's own title is blanked so the text is not shown
     * twice. The back arrow runs removeFragment, which pops the top stack entry or finishes the
     * activity.
     */
    protected void initToolbar(String title) {
        Toolbar toolbar = getToolbar();
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
            toolbar.setTitle("");
        } else {
            toolbar.setTitle(title);
        }
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> removeFragment());
        initMenuToolbar(toolbar);
    }

    protected void initToolbar(@StringRes int title) {
        // getText(...).toString() drops any styling from the string resource.
        initToolbar(getResources().getText(title).toString());
    }

    /**
     * Hook for subclasses that put a menu on the toolbar.
     */
    protected void initMenuToolbar(Toolbar toolbar) {
    }

    /**
     * This fragment's own toolbar.
     */
    protected Toolbar getToolbar() {
        // getView() is null before onCreateView returns and after the view is destroyed, so a call
        // outside that span throws NullPointerException.
        return (Toolbar) getView().findViewById(R.id.toolbar);
    }

    protected BaseFragmentActivity getHoldingActivity() {
        // addFragment and removeFragment throw ClassCastException when the holding activity is a
        // BaseActivity that is not a BaseFragmentActivity.
        return (BaseFragmentActivity) mActivity;
    }

    public void addFragment(BaseFragment fragment) {
        getHoldingActivity().addFragment(fragment);
    }

    public void removeFragment() {
        getHoldingActivity().removeFragment();
    }

    public void hideKeyboard() {
        mActivity.hideKeyboard();
    }
}
