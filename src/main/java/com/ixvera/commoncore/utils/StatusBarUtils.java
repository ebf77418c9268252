/*
 * Gives the status bar height in pixels by delegating to ScreenUtils, so a missing resource yields
 * 0.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;

public class StatusBarUtils {

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusHeight(context);
    }
}
