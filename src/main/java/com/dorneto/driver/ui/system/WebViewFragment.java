/*
 * Shows a single web page inside a fragment, with a progress bar and a toolbar title chosen by a
 * numeric type. newInstance stores the url and type as fragment arguments. initBinding inflates
 * the layout and reads the type, and onViewCreated sets the title from it. initView then
 * configures the WebView and loads the url. Links tapped inside the page are logged but not
 * followed, so only the page passed in is shown.
 */
package com.dorneto.driver.ui.system;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dorneto.driver.R;
import com.dorneto.driver.databinding.FragmentWebViewBinding;
import com.dorneto.driver.support.base.BaseFragment;
import com.orhanobut.logger.Logger;

public class WebViewFragment extends BaseFragment {

    private FragmentWebViewBinding mBinding;
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private int type;

    /**
     * Both values go into the arguments bundle, so they are still there if the fragment is
     * recreated. The login screens pass 2, which selects the second title.
     */
    public static WebViewFragment newInstance(String url,int type) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("type",type);
        WebViewFragment newsFragment = new WebViewFragment();
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    protected View initBinding(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false);
        // The type is read here, before onViewCreated runs, because the toolbar title set there
        // depends on it.
        type = getArguments().getInt("type");
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Type 1 selects the first title; any other value, including the 2 passed by the login
        // screens, selects the second.
        initToolbar(type == 1 ? "关于我们" : "用户协议");
        initView();
    }

    private void initView() {
        String url = getArguments().getString("url");

        mWebView = mBinding.webNews;
        mProgressBar = mBinding.probarProgress;
        WebSettings settings = mWebView.getSettings();

        //设置可与js交互
        settings.setJavaScriptEnabled(true);

        settings.setLightTouchEnabled(true);

        //适配
        String userAgent = settings.getUserAgentString();
        // The platform's own agent string is kept in full after the added prefix.
        settings.setUserAgentString("huiwan/" + userAgent);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Hides the bar once loading ends; onProgressChanged below fills it while loading.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Logger.e(s);
                // Returning true cancels every navigation the page starts. The url is only logged,
                // so the WebView stays on the page loaded below.
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override public void onProgressChanged(WebView webView, int i) {
                mProgressBar.setProgress(i);
                super.onProgressChanged(webView, i);
            }
        });

        // Consuming every long press stops the WebView's default text selection and context menu.
        mWebView.setOnLongClickListener((view -> true));

        mWebView.loadUrl(url);
    }
}
