/*
 * Loads an image path or address into an ImageView with Glide, falling back to the given
 * placeholder resource while loading, on error, and when the path is null or empty.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {

    /**
     * 加载网络地址或本地路径的图片，路径为空显示占位图
     */
    public static void getPic(String path, ImageView imageView, Context context, int placeholderRes) {
        if (StringUtils.isEmpty(path)) {
            imageView.setImageResource(placeholderRes);
            return;
        }
        Glide.with(context)
                .load(path)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }
}
