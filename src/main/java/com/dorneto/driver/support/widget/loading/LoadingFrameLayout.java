/*
 * Shows one of four states over the layout's own children. The children from XML count as the
 * content and are shown only for STATUS_CONTENT. A progress bar and a full-size message view are
 * added on the first setStatus call and shown for loading, empty and error. The message view
 * forwards taps to the Runnable set with setOnRetryListener, which is read at tap time, so it may
 * be set before or after setStatus.
 */
package com.dorneto.driver.support.widget.loading;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps the page content (its children from the layout) and shows one page state at a time:
 * 1 loading, 2 the content, 0 empty, -1 error. The empty and error views run the retry on a tap.
 */
public class LoadingFrameLayout extends FrameLayout {
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_EMPTY = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_CONTENT = 2;

    private ProgressBar loadingView;
    private TextView messageView;
    private Runnable onRetry;

    public LoadingFrameLayout(Context context) {
        this(context, null);
    }

    public LoadingFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Run when the user taps the empty or error view.
     */
    public void setOnRetryListener(Runnable onRetry) {
        this.onRetry = onRetry;
    }

    public void setStatus(int status) {
        // The state views are added lazily, so the XML children are already inflated by the time
        // they join.
        ensureStateViews();
        boolean content = status == STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every other child counts as content, including any added at runtime.
            if (child != loadingView && child != messageView) {
                child.setVisibility(content ? View.VISIBLE : View.GONE);
            }
        }
        loadingView.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        // A status outside the four constants hides everything, leaving the layout blank.
        if (status == STATUS_EMPTY) {
            messageView.setText("暂无数据，点击重试");
            messageView.setVisibility(View.VISIBLE);
        } else if (status == STATUS_ERROR) {
            messageView.setText("加载失败，点击重试");
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    private void ensureStateViews() {
        // Both views are created together, so one null check covers them.
        if (loadingView != null) {
            return;
        }
        loadingView = new ProgressBar(getContext());
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(getContext());
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setTextSize(15);
        messageView.setOnClickListener(v -> {
            if (onRetry != null) {
                onRetry.run();
            }
        });
        // Filling the whole layout makes the entire area tappable for retry. Being added last, it
        // draws above the content and the progress bar.
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }
}
