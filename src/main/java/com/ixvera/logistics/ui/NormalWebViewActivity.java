/*
 * Reads its content, title and display flags from the starting intent's extras and loads the
 * content into a TopProgressWebView; tapping the back area finishes the activity.
 */
package com.ixvera.logistics.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.widget.TopProgressWebView;
import com.ixvera.logistics.R;
import com.ixvera.logistics.config.NormalWebViewConfig;

/**
 * 通用网页页面: shows an address, or HTML text when isHtmlText is true, under an optional title bar.
 */
public class NormalWebViewActivity extends AppCompatActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.webVi_message_details)
    TopProgressWebView webViMessageDetails;
    @BindView(R.id.view_title)
    View view_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_web_view);
        ButterKnife.bind(this);
        centerTitle.setText(getIntent().getStringExtra(NormalWebViewConfig.TITLE));
        // The URL extra carries either an address or raw HTML, chosen by IS_HTML_TEXT, which
        // defaults to false, so without the flag the text is loaded as an address.
        String url = getIntent().getStringExtra(NormalWebViewConfig.URL);
        if (getIntent().getBooleanExtra(NormalWebViewConfig.IS_HTML_TEXT, false)) {
            webViMessageDetails.loadTextContent(url);
        } else {
            webViMessageDetails.loadUrl(url);
        }
        // The title bar stays visible unless the flag is present and false; a missing flag keeps
        // it.
        if (!getIntent().getBooleanExtra(NormalWebViewConfig.IS_SHOW_TITLE, true)) {
            view_title.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
