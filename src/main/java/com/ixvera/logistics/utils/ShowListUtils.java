/*
 * Shows a list of strings as a bottom menu with a title. The chosen item's text and index are
 * forwarded to the caller's OnSelectItem callback.
 */
package com.ixvera.logistics.utils;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;

import java.util.List;

public class ShowListUtils {
    public static void show(Activity activity, String title, List<String> nameList, OnSelectItem mOnSelectItem) {
        BottomMenu.show((AppCompatActivity) activity, nameList, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // index is the item's position in nameList, so callers can map it back to their
                // own data.
                mOnSelectItem.onCallback(text, index);
            }
        }).setTitle("" + title).setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }


    public interface OnSelectItem {
        void onCallback(String text, int index);
    }
}
