/*
 * Application entry that creates the shared PreferenceProvider and offers static helpers to start
 * an activity and to choose the path of a picked image.
 */
package com.ixvera.logistics;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.logistics.utils.PreferenceProvider;
import com.luck.picture.lib.entity.LocalMedia;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static PreferenceProvider mPreferenceProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        mPreferenceProvider = new PreferenceProvider(this);
    }

    public static void openActivity(Context context, Class<?> clazz) {
        openActivity(context, clazz, null);
    }

    public static void openActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 选中图片的本地路径：压缩图优先，其次裁剪图，最后原图
     */
    public static String selectPhotoShow(Context context, LocalMedia media) {
        // The order matters: a compressed image wins even when it was also cropped, so the crop
        // path is used only when there is no compressed file.
        if (media.isCompressed()) {
            return media.getCompressPath();
        }
        if (media.isCut()) {
            return media.getCutPath();
        }
        return media.getRealPath();
    }
}
