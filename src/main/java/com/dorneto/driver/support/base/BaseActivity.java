package com.dorneto.driver.support.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.app.App;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base of every activity. It registers with App so that App.finishAll() can close it, and sets up
 * the toolbar of the content view (id toolbar, title in toolbar_title when the layout has one).
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        App.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Call after setContentView. The toolbar's own menu is left to initMenuToolbar, which runs
     * before this returns, so the caller can look up menu items right after.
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
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        initMenuToolbar(toolbar);
    }

    /**
     * Hook for subclasses that put a menu on the toolbar.
     */
    protected void initMenuToolbar(Toolbar toolbar) {
    }

    protected Toolbar getToolbar() {
        if (mToolbar == null) {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
        }
        return mToolbar;
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
