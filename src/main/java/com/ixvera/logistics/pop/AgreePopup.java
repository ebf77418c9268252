/*
 * Shows a full-screen popup holding a web view and two buttons, and forwards each button tap to
 * the OnWornCallback given to the constructor. The constructor stores the activity and callback
 * and runs init. init inflates pop_agree, binds the views, wires the buttons and sizes the window
 * over the whole screen on a transparent background. Callers then fill the popup with setButton
 * and setWeb. A private ClickableSpan, when clicked, calls getAgree, which fetches an agreement
 * from the server behind a loading dialog and opens the result in NormalWebViewActivity.
 */
package com.ixvera.logistics.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.TopProgressWebView;
import com.ixvera.logistics.MyApplication;
import com.ixvera.logistics.R;
import com.ixvera.logistics.api.NetUrlUtils;
import com.ixvera.logistics.http.BaseCallBack;
import com.ixvera.logistics.http.BaseOkHttpClient;
import com.ixvera.logistics.ui.NormalWebViewActivity;

import java.io.IOException;

import okhttp3.Call;

public class AgreePopup extends PopupWindow {


    /**
     * The four bound views are null until ButterKnife.bind in init fills them; init runs from the
     * constructor, so they are set before any public method can run.
     */
    @BindView(R.id.wv_view)
    TopProgressWebView wvView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    /**
     * The host activity, used for inflating, resources, the loading dialog, toasts and starting
     * the agreement screen.
     */
    private Activity mContext;
    /**
     * May be null; both button listeners check before calling it.
     */
    private OnWornCallback mOnWornCallback;

    public AgreePopup(Activity context, OnWornCallback onWornCallback) {
        super(context);
        this.mContext = context;
        this.mOnWornCallback = onWornCallback;
        init();
    }

    private View view;


    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载popipwindow的布局
        view = inflater.inflate(R.layout.pop_agree, null);
        // Binding must come before the listeners below, which dereference tvCancel and tvSubmit.
        ButterKnife.bind(this, view);
        // Neither button listener dismisses the popup itself; they only notify the callback.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnWornCallback != null) {
                    mOnWornCallback.cancel();
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnWornCallback != null) {
                    mOnWornCallback.submit();
                }
            }
        });

        //设置popipwindow视图内容
        setContentView(view);
        this.setClippingEnabled(false);
        //动画效果
        setAnimationStyle(R.style.AppTheme);
        //设置宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高
        int dialogHeight = ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext);
        // The height adds the status and navigation bar heights to the screen height so the window
        // can span the system bars, which relies on clipping being disabled above.
        setHeight(dialogHeight);
        //设置点击外部可关闭
        setFocusable(true);
        //透明背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //消费所有触摸事件，弹窗不会关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
    }

    public void setButton(String leftText, String rightText) {
        tvCancel.setText(leftText);
        tvSubmit.setText(rightText);
    }

    /**
     * Hands the string unchanged to the web view's loadTextContent.
     */
    public void setWeb(String url) {
        wvView.loadTextContent(url);
    }

    /**
     * cancel fires on tv_cancel taps and submit on tv_submit taps.
     */
    public interface OnWornCallback {
        void cancel();

        void submit();
    }


    private class MyClickText extends ClickableSpan {

        private Context context;
        private int type = 0;

        public MyClickText(Activity context, int type) {
            this.context = context;
            this.type = type;
        }

        /**
         * Draws the span in red without the default underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.RED);
            ds.setUnderlineText(false);
        }


        @Override
        public void onClick(View widget) {
            // Type 0 opens the privacy agreement; any other type opens the user agreement.
            if (type == 0) {
                getAgree(NetUrlUtils.MINE_PRIVATE_AGREE, "隐私协议");
            } else {
                getAgree(NetUrlUtils.MINE_USER_AGREE, "用户协议");
            }
        }
    }

    /**
     * Shows the loading dialog, then POSTs to url; each of the three outcomes below dismisses that
     * dialog before doing anything else.
     */
    private void getAgree(String url, String title) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(url)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        Bundle bundle = new Bundle();
                        // The response data, not the request url, is passed under the url key,
                        // together with the title.
                        bundle.putString("url", data);
                        bundle.putString("title", title + "");
                        bundle.putBoolean("isHtmlText", true);//true 从富文本加载
                        MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle);

                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // onError shows the message from the server, while onFailure, for a
                        // transport IOException, falls back to the toast_service_error string.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, mContext.getResources().getString(R.string.toast_service_error));
                    }

                });
    }
}
