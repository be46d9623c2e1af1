/*
 * Wraps the shared ImageLoader singleton with four ways to put an image into an ImageView. Callers
 * can pass their own options and an optional listener, use one placeholder for every non-image
 * state, use no placeholders, or fall back to the loader's own defaults. Both prebuilt option sets
 * are rebuilt on each call, cache decoded bitmaps in memory but not on disk, and decode to
 * RGB_565.
 */
package com.belvivan;

import android.graphics.Bitmap;
import android.widget.ImageView;

import duia.universal.image.loader.display.SimpleBitmapDisplayer;
import duia.universal.image.loader.DisplayImageOptions;
import duia.universal.image.loader.ImageLoader;
import duia.universal.image.loader.listener.ImageLoadingListener;

/**
 * 对图片加载的封装
 */
public class ImageLoadUtils {


    /**
     * 通用方案，自己定制
     */
    public static void displayWithOptions(DisplayImageOptions options, String imageKey, ImageView imageView, ImageLoadingListener
            loadingListener) {
        // A null listener selects the three-argument overload instead of passing null through to
        // the loader.
        if (loadingListener != null)
            ImageLoader.getInstance().displayImage(imageKey, imageView, options, loadingListener);
        else
            ImageLoader.getInstance().displayImage(imageKey, imageView, options);
    }

    /**
     * 显示图片方案：加载过程中显示对应图片，加载失败显示对应图片
     */
    public static void displayWithPlaceholder(String imageKey, ImageView imageView, int defaultResId) {
        // One resource id covers loading, an empty key and failure. RGB_565 stores 2 bytes per
        // pixel instead of the 4 of ARGB_8888, so a 100x100 image takes 20,000 bytes in the memory
        // cache instead of 40,000.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResId)
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(defaultResId)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        ImageLoader.getInstance().displayImage(imageKey, imageView, options);
    }

    /**
     * 显示图片方案：加载过程中不显示图片，加载失败不显示图片
     */
    public static void display(String imageKey, ImageView imageView) {
        // Same cache, bitmap and displayer settings as displayWithPlaceholder, but no placeholder
        // resources are set.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        ImageLoader.getInstance().displayImage(imageKey, imageView, options);
    }

    /**
     * 显示图片方案：默认展示
     */
    public static void loadImage(String imageKey, ImageView imageView) {
        // No options are passed, so the loader's own configured defaults decide caching and
        // placeholders.
        ImageLoader.getInstance().displayImage(imageKey, imageView);
    }
}
