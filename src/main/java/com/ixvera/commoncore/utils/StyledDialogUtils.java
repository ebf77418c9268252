/*
 * Keeps one lazily created, process-wide holder of at most one loading dialog. loading first
 * dismisses any dialog it still holds, then shows a fresh untitled dialog holding an indeterminate
 * ProgressBar; dismissLoading closes and forgets it.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载框，同一时间只有一个
 */
public class StyledDialogUtils {

    private static StyledDialogUtils sInstance;

    private Dialog mLoadingDialog;

    private StyledDialogUtils() {
    }

    public static synchronized StyledDialogUtils getInstance() {
        if (sInstance == null) {
            sInstance = new StyledDialogUtils();
        }
        return sInstance;
    }

    /**
     * 显示加载框，已有的先关闭
     */
    public void loading(Context context) {
        dismissLoading();
        // For an activity that is finishing, the call ends after closing the old dialog, and no
        // new dialog is held.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        dialog.setContentView(progressBar);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        mLoadingDialog = dialog;
    }

    /**
     * 关闭加载框
     */
    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // The reference is cleared even when the dialog was already hidden, so a later call does
        // not touch it again.
        mLoadingDialog = null;
    }
}
