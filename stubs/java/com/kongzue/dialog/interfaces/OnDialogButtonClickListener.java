// Stand-in for DialogV3's OnDialogButtonClickListener.
package com.kongzue.dialog.interfaces;

import android.view.View;
import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    // True keeps the dialog open.
    boolean onClick(BaseDialog baseDialog, View v);
}
