package com.belvivan;

import android.graphics.Bitmap;
import android.widget.ImageView;

import duia.a.b.b.c.b_2;
import duia.a.b.b.c_2;
import duia.a.b.b.d_2;
import duia.a.b.b.f.a_2;

/**
 * 对图片加载的封装
 */
public class ImageLoadUtils {


    /**
     * 通用方案，自己定制
     */
    public static void displayWithOptions(c_2 options, String imageKey, ImageView imageView, a_2
            loadingListener) {
        // With a listener the four-argument overload is used; otherwise the call goes without one.
        if (loadingListener != null)
            d_2.a().a(imageKey, imageView, options, loadingListener);
        else
            d_2.a().a(imageKey, imageView, options);
    }

    /**
     * 显示图片方案：加载过程中显示对应图片，加载失败显示对应图片
     */
    public static void displayWithPlaceholder(String imageKey, ImageView imageView, int defaultResId) {
        // The same resource id is passed to all three first setters.
        c_2 options = new c_2.a_2()
                .a(defaultResId)
                .b(defaultResId)
                .c(defaultResId)
                .a(true)
                .b(false)
                .a(Bitmap.Config.RGB_565)
                .a(new b_2())
                .a();
        d_2.a().a(imageKey, imageView, options);
    }

    /**
     * 显示图片方案：加载过程中不显示图片，加载失败不显示图片
     */
    public static void display(String imageKey, ImageView imageView) {
        c_2 options = new c_2.a_2()
                .a(true)
                .b(false)
                .a(Bitmap.Config.RGB_565)
                .a(new b_2())
                .a();
        d_2.a().a(imageKey, imageView, options);
    }

    /**
     * 显示图片方案：默认展示
     */
    public static void loadImage(String imageKey, ImageView imageView) {
        // Passes no options, unlike the methods above.
        d_2.a().a(imageKey, imageView);
    }
}
