/*
 * Popup with a title and two buttons, built from the pop_tips layout; each button first dismisses
 * the popup and then calls cancel or submit on the callback given at construction. setTitle and
 * setButton change the texts afterwards.
 */
package com.ixvera.logistics.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.logistics.R;

/**
 * Full-screen confirm popup with a title and two buttons; each button dismisses it and calls its
 * callback.
 */
public class TipsPopup extends PopupWindow {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;

    public TipsPopup(Activity context, OnTipsCallback onTipsCallback) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_tips, null);
        ButterKnife.bind(this, view);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            onTipsCallback.cancel();
        });
        tvSubmit.setOnClickListener(v -> {
            dismiss();
            onTipsCallback.submit();
        });
        setContentView(view);
        // With clipping off the window may extend past the screen bounds, which the height set
        // below needs.
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The status and navigation bar heights are added to the display height so the popup also
        // covers the bars, e.g. 2000 + 63 + 126 = 2189 px; a bar whose resource is missing adds 0.
        setHeight(ScreenUtils.getScreenHeight(context) + ScreenUtils.getStatusHeight(context) + ScreenUtils.getNavigationBarHeight(context));
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setButton(String leftText, String rightText) {
        tvCancel.setText(leftText);
        tvSubmit.setText(rightText);
    }

    public interface OnTipsCallback {
        void submit();

        void cancel();
    }
}
