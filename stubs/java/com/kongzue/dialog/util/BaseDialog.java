// Stand-in for DialogV3's BaseDialog.
package com.kongzue.dialog.util;

import android.app.AlertDialog;

public abstract class BaseDialog {
    protected AlertDialog dialog;

    protected abstract AlertDialog build();

    public void show() {
        if (dialog == null) {
            dialog = build();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
