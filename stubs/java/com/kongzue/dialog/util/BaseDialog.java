// Stand-in for DialogV3's BaseDialog: holds the AlertDialog each dialog builds.
package com.kongzue.dialog.util;

import android.app.AlertDialog;

public abstract class BaseDialog {
    protected AlertDialog dialog;

    protected abstract AlertDialog build();

    // Builds the dialog on first use; a dialog already showing is left as it is.
    public void show() {
        if (dialog == null) {
            dialog = build();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
