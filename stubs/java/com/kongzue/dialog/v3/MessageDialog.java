// Stand-in for DialogV3's MessageDialog.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Uses a plain AlertDialog with the platform's look rather than DialogV3's styled dialog, and only
 * the OK button takes a listener here.
 */
public class MessageDialog extends BaseDialog {
    private final AlertDialog.Builder builder;
    private OnDialogButtonClickListener listener;

    private MessageDialog(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okButton, String cancelButton) {
        MessageDialog dialog = new MessageDialog(new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null)
                .setNegativeButton(cancelButton, null));
        dialog.show();
        return dialog;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected AlertDialog build() {
        AlertDialog alertDialog = builder.create();
        alertDialog.create();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (listener == null || !listener.onClick(this, v)) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }
}
