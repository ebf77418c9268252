/*
 * Both entry points launch PictureSelector for images only and share one ImageEngine that draws
 * every picture in the picker through ImageUtils.getPic with the default header drawable. Neither
 * returns anything; the picked photo arrives later in the calling activity's result callback,
 * which has to check for CHOOSE_REQUEST.
 */
package com.ixvera.logistics.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.logistics.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens PictureSelector for one photo; the result comes back to the activity's onActivityResult
 * with PictureConfig.CHOOSE_REQUEST.
 */
public class PhotoSelectSingleUtile {

    /**
     * Goes straight to the camera and skips the gallery.
     */
    public static void cameraPhoto(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(IMAGE_ENGINE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * selectionData pre-marks the photos in selectList, so passing the previous result lets the
     * picker show the current choice. isCamera(false) removes the take-photo tile from the gallery
     * grid, which leaves cameraPhoto as the camera route.
     */
    public static void selectSinglePhoto(Activity activity, List<LocalMedia> selectList) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(IMAGE_ENGINE)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .selectionData(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The picker shows its thumbnails through ImageUtils.
     */
    private static final ImageEngine IMAGE_ENGINE = new ImageEngine() {
        // Although IMAGE_ENGINE is declared after the two methods, it is a static final set during
        // class initialization, so it is ready before either method can run.
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            ImageUtils.getPic(url, imageView, context, R.mipmap.ic_default_header);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            ImageUtils.getPic(url, imageView, context, R.mipmap.ic_default_header);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            ImageUtils.getPic(url, imageView, context, R.mipmap.ic_default_header);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            ImageUtils.getPic(url, imageView, context, R.mipmap.ic_default_header);
        }
    };
}
