// Stand-in for DialogV3's BottomMenu.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AppCompatActivity;
import com.kongzue.dialog.interfaces.*;
import com.kongzue.dialog.util.*;
import java.util.*;

/**
 * Shows a plain AlertDialog list with a cancel button, not DialogV3's own menu sheet along the
 * bottom of the screen; setting the title or a text style while it shows closes it and shows a
 * rebuilt one.
 */
public class BottomMenu extends BaseDialog {
    private final AppCompatActivity activity;
    private final List<String> items;
    private final OnMenuItemClickListener listener;
    private String title;
    private OnDismissListener dismissListener;
    private TextInfo menuInfo, cancelInfo;

    private BottomMenu(AppCompatActivity activity, List<String> items, OnMenuItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public static BottomMenu show(AppCompatActivity activity, String[] items, OnMenuItemClickListener listener) {
        return show(activity, Arrays.asList(items), listener);
    }

    public static BottomMenu show(AppCompatActivity activity, List<String> items, OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu(activity, items, listener);
        menu.show();
        return menu;
    }

    public BottomMenu setTitle(String title) {
        this.title = title;
        refreshView();
        return this;
    }

    public BottomMenu setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public BottomMenu setMenuTextInfo(TextInfo menuInfo) {
        this.menuInfo = menuInfo;
        refreshView();
        return this;
    }

    public BottomMenu setCancelButtonTextInfo(TextInfo cancelInfo) {
        this.cancelInfo = cancelInfo;
        refreshView();
        return this;
    }

    public void refreshView() {
        AlertDialog old = dialog;
        dialog = null;
        if (old != null && old.isShowing()) {
            old.setOnDismissListener(null);
            old.dismiss();
            show();
        }
    }

    @Override
    protected AlertDialog build() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.select_dialog_item, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                if (menuInfo != null) {
                    textView.setTextColor(menuInfo.getFontColor());
                }
                return textView;
            }
        };
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setAdapter(adapter, (d, which) -> listener.onClick(items.get(which), which))
                .setNegativeButton("取消", null)
                .setOnDismissListener(d -> {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                })
                .create();
        if (cancelInfo != null) {
            alertDialog.create();
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelInfo.getFontColor());
        }
        return alertDialog;
    }
}
