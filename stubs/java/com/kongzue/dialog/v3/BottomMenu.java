// Stand-in for DialogV3's BottomMenu: an AlertDialog menu list with a "取消" button.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import java.util.Arrays;
import java.util.List;

public class BottomMenu extends BaseDialog {
    private final AppCompatActivity activity;
    private final List<String> menuTexts;
    private final OnMenuItemClickListener listener;
    private String title;
    private OnDismissListener dismissListener;
    private TextInfo menuInfo;
    private TextInfo cancelInfo;

    private BottomMenu(AppCompatActivity activity, List<String> menuTexts, OnMenuItemClickListener listener) {
        this.activity = activity;
        this.menuTexts = menuTexts;
        this.listener = listener;
    }

    public static BottomMenu show(AppCompatActivity activity, String[] menuTexts, OnMenuItemClickListener listener) {
        return show(activity, Arrays.asList(menuTexts), listener);
    }

    public static BottomMenu show(AppCompatActivity activity, List<String> menuTexts, OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu(activity, menuTexts, listener);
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

    // A menu on screen is rebuilt at once, without calling the dismiss listener.
    public void refreshView() {
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = build();
            dialog.show();
        } else {
            dialog = null;
        }
    }

    @Override
    protected AlertDialog build() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_item, menuTexts) {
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
                .setAdapter(adapter, (d, which) -> listener.onClick(menuTexts.get(which), which))
                .setNegativeButton("取消", null)
                .setOnDismissListener(d -> {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                })
                .create();
        if (cancelInfo != null) {
            // The button only exists once the dialog is created.
            alertDialog.create();
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelInfo.getFontColor());
        }
        return alertDialog;
    }
}
