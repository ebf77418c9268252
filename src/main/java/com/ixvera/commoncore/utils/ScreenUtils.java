/*
 * Reads screen sizes in pixels from the context's resources: the display height from its metrics,
 * and the status and navigation bar heights from the platform's dimen resources looked up by name.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度(px)，取不到为 0
     */
    public static int getStatusHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    /**
     * 导航栏高度(px)，取不到为 0
     */
    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    // 读取系统 dimen 资源
    private static int getSystemDimen(Context context, String name) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which yields a height of 0.
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
