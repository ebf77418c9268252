/*
 * WebView that overlays a thin horizontal ProgressBar at its top-left and drives it from page load
 * progress. It turns on JavaScript, keeps navigations inside itself, and can render an HTML string
 * directly.
 */
package com.ixvera.commoncore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 顶部带细进度条的 WebView
 */
public class TopProgressWebView extends WebView {

    private ProgressBar mProgressBar;

    public TopProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public TopProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 3 dp converted to pixels; at density 2.75 this is 8.25, truncated to 8.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView is an AbsoluteLayout subclass, so these params place the bar at (0, 0) across
        // the full width.
        mProgressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(mProgressBar);
        getSettings().setJavaScriptEnabled(true);
        // 链接在本控件内打开
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only exactly 100 hides the bar; any lower value shows it again, so a new load
                // after a finished one makes it reappear.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(GONE);
                } else {
                    mProgressBar.setVisibility(VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * 显示 html 文本内容
     */
    public void loadTextContent(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
