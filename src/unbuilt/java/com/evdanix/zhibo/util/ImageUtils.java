package com.evdanix.zhibo.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.facebook.drawee.d.p;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageUtils {

    public static Uri parseUri(String uri) {
        return Uri.parse(uri);
    }

    /**
     * Delegates with no backup URI.
     */
    public static void loadImage(Context context, SimpleDraweeView imgView, Uri url, int trueWidth, int trueHeight,
                                 Drawable placeHolder, Drawable failImage, boolean isCircle, int cornerRadius, int borderWidth, int borderColor,
                                 p.b_2 scaleType, com.facebook.drawee.c.d_2 listener) {
        loadImageWithBackup(context, imgView, url, (Uri) null, trueWidth, trueHeight, placeHolder, failImage, isCircle,
                cornerRadius, borderWidth, borderColor, scaleType, listener);
    }

    /**
     * Loads an image whose decode size is resolved from the layout constants: MATCH_PARENT becomes
     * the screen size minus the margins.
     */
    public static void loadImageWithBackup(Context context, SimpleDraweeView imgView, Uri url, Uri backupUrl, int trueWidth, int trueHeight,
                                           Drawable placeHolder, Drawable failImage, boolean isCircle, int cornerRadius, int borderWidth, int borderColor,
                                           p.b_2 scaleType, com.facebook.drawee.c.d_2 listener) {
        // Returns without loading when both sides are WRAP_CONTENT, since no decode size can be
        // derived.
        if (trueWidth == FrameLayout.LayoutParams.WRAP_CONTENT && trueHeight == FrameLayout.LayoutParams.WRAP_CONTENT) return;

        if (trueWidth == FrameLayout.LayoutParams.MATCH_PARENT) {
            int[] margins = getMargins(imgView.getLayoutParams());
            // Example: a 1080 px screen with 16 px left and right margins gives a width of 1048.
            trueWidth = getScreenWidth(context) - margins[0] - margins[2];
        }
        if (trueHeight == FrameLayout.LayoutParams.MATCH_PARENT) {
            int[] margins = getMargins(imgView.getLayoutParams());
            trueHeight = getScreenHeight(context) - margins[1] - margins[3];
        }

        com.facebook.drawee.e.e_2 rp = new com.facebook.drawee.e.e_2();
        rp.a(borderColor, borderWidth);
        rp.a(isCircle);
        rp.a((float) cornerRadius);

        com.facebook.drawee.e.a_2 hierarchy = new com.facebook.drawee.e.b_2(context.getResources())
                .a(100)
                .a(placeHolder)
                .c(failImage)
                .a(rp)
                .e(scaleType)
                .t();
        com.facebook.drawee.a.a.c_2 controller = com.facebook.drawee.a.a.a_2.a();
        // A resize is requested only when both dimensions are non-zero; a lone WRAP_CONTENT side
        // is negative and still passes this test.
        com.facebook.imagepipeline.k.a_2 requestUrl = (trueWidth != 0 && trueHeight != 0) ? com.facebook.imagepipeline.k.b_2
                .a(url)
                .a(new com.facebook.imagepipeline.c.d_2(trueWidth, trueHeight))
                .l() : com.facebook.imagepipeline.k.a_2.a(url);
        com.facebook.imagepipeline.k.a_2 backRequestUrl = com.facebook.imagepipeline.k.a_2.a(backupUrl);
        controller.c(backRequestUrl);
        controller.b(requestUrl);
        // Passes in the old controller so the view can reuse it.
        controller.a(imgView.getController());
        controller.a(listener);
        imgView.setHierarchy(hierarchy);
        imgView.setController(controller.j());
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Returns {left, top, right, bottom}; any null or unlisted params type gives all zeros.
     */
    public static int[] getMargins(ViewGroup.LayoutParams params) {
        int [] margins = new int[4]; //0 left ,1 top ,2 right ,3 bottom ;
        if (params == null) {
            margins[0] = 0;
            margins[1] = 0;
            margins[2] = 0;
            margins[3] = 0;
        } else if (params instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) params;
            margins[0] = p.leftMargin;
            margins[1] = p.topMargin;
            margins[2] = p.rightMargin;
            margins[3] = p.bottomMargin;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) params;
            margins[0] = p.leftMargin;
            margins[1] = p.topMargin;
            margins[2] = p.rightMargin;
            margins[3] = p.bottomMargin;
        } else if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) params;
            margins[0] = p.leftMargin;
            margins[1] = p.topMargin;
            margins[2] = p.rightMargin;
            margins[3] = p.bottomMargin;
        } else if (params instanceof TableLayout.LayoutParams) {
            TableLayout.LayoutParams p = (TableLayout.LayoutParams) params;
            margins[0] = p.leftMargin;
            margins[1] = p.topMargin;
            margins[2] = p.rightMargin;
            margins[3] = p.bottomMargin;
        } else {
            margins[0] = 0;
            margins[1] = 0;
            margins[2] = 0;
            margins[3] = 0;
        }
        return margins;
    }

}
