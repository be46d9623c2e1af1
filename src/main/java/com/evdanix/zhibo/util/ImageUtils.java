/*
 * Loads images into Fresco SimpleDraweeViews with rounding, border, placeholder, failure image,
 * scale type and an optional low-resolution backup URI. The target size is resolved first: a
 * MATCH_PARENT side becomes the screen size minus the view's layout margins. The decode is resized
 * to that size when both sides are positive. loadImage is loadImageWithBackup without a backup.
 * The screen-size and margin helpers are public and can be used on their own.
 */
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

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageUtils {

    public static Uri parseUri(String uri) {
        return Uri.parse(uri);
    }

    public static void loadImage(Context context, SimpleDraweeView imgView, Uri url, int trueWidth, int trueHeight,
                                 Drawable placeHolder, Drawable failImage, boolean isCircle, int cornerRadius, int borderWidth, int borderColor,
                                 com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleType, com.facebook.drawee.controller.ControllerListener listener) {
        loadImageWithBackup(context, imgView, url, (Uri) null, trueWidth, trueHeight, placeHolder, failImage, isCircle,
                cornerRadius, borderWidth, borderColor, scaleType, listener);
    }

    public static void loadImageWithBackup(Context context, SimpleDraweeView imgView, Uri url, Uri backupUrl, int trueWidth, int trueHeight,
                                           Drawable placeHolder, Drawable failImage, boolean isCircle, int cornerRadius, int borderWidth, int borderColor,
                                           com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleType, com.facebook.drawee.controller.ControllerListener listener) {
        // When both sides are WRAP_CONTENT the method returns at once, and the view keeps its
        // current image and hierarchy.
        if (trueWidth == FrameLayout.LayoutParams.WRAP_CONTENT && trueHeight == FrameLayout.LayoutParams.WRAP_CONTENT) return;

        // A MATCH_PARENT width becomes the screen width minus the left and right margins. For
        // example, a 1080 px screen with 16 px margins on each side gives 1048.
        if (trueWidth == FrameLayout.LayoutParams.MATCH_PARENT) {
            int[] margins = getMargins(imgView.getLayoutParams());
            trueWidth = getScreenWidth(context) - margins[0] - margins[2];
        }
        // Height is measured against the full screen height minus the top and bottom margins, not
        // against the parent's height.
        if (trueHeight == FrameLayout.LayoutParams.MATCH_PARENT) {
            int[] margins = getMargins(imgView.getLayoutParams());
            trueHeight = getScreenHeight(context) - margins[1] - margins[3];
        }

        com.facebook.drawee.generic.RoundingParams rp = new com.facebook.drawee.generic.RoundingParams();
        rp.setBorder(borderColor, borderWidth);
        rp.setRoundAsCircle(isCircle);
        // cornerRadius is in pixels.
        rp.setCornersRadius((float) cornerRadius);

        // A new hierarchy is built on every call. It fades the loaded image in over 100 ms and
        // applies scaleType to the actual image only; the placeholder and failure drawables keep
        // their default scaling.
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(context.getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(placeHolder)
                .setFailureImage(failImage)
                .setRoundingParams(rp)
                .setActualImageScaleType(scaleType)
                .build();
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        // A resize is requested only when both dimensions are positive; a lone WRAP_CONTENT side
        // is negative and loads without a resize.
        com.facebook.imagepipeline.request.ImageRequest requestUrl = (trueWidth > 0 && trueHeight > 0) ? com.facebook.imagepipeline.request.ImageRequestBuilder
                .newBuilderWithSource(url)
                .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(trueWidth, trueHeight))
                .build() : com.facebook.imagepipeline.request.ImageRequest.fromUri(url);
        // ImageRequest.fromUri returns null for a null Uri, so loadImage sets no low-resolution
        // request. Otherwise the backup is shown while the main request loads.
        com.facebook.imagepipeline.request.ImageRequest backRequestUrl = com.facebook.imagepipeline.request.ImageRequest.fromUri(backupUrl);
        controller.setLowResImageRequest(backRequestUrl);
        controller.setImageRequest(requestUrl);
        // Passing the old controller lets Fresco reuse it instead of allocating a new one when the
        // view is rebound, such as in a recycled list row.
        controller.setOldController(imgView.getController());
        controller.setControllerListener(listener);
        imgView.setHierarchy(hierarchy);
        imgView.setController(controller.build());
    }

    /**
     * Both screen helpers read the default display through the window service, so any Context
     * works, not only an Activity.
     */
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
     * Returns {left, top, right, bottom}. Only the four listed LayoutParams types are read. Null,
     * or any other type (including other MarginLayoutParams subclasses), yields all zeros.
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
