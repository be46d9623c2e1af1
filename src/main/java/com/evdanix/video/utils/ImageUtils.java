/*
 * Builds image URIs and loads them into Fresco SimpleDraweeViews with size limits, rounding,
 * placeholder, failure image and scale type. loadImageUrl and loadImageUri both pass through
 * loadImageWithLowRes, which turns layout sizes into pixel sizes, builds the view hierarchy and
 * sets a new controller. getMargins and getScreenWidth supply the numbers used when a size means
 * match parent.
 */
package com.evdanix.video.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.evdanix.video.config.VideoConstants;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageUtils {

    /**
     * 构建图片uri
     *
     * @param url
     * @return
     */
    public static Uri buildImageUri(String url) {
        if (url != null) {
            if (!url.contains("http")) {
                if (!url.startsWith("/"))
                    url = "/" + url;
                if (VideoConstants.maxNavigatorCount == 3) {
                    url = "http://search.images.example" + url;
                } else {
                    url = "http://images.example" + url;
                }
            }
        } else {
            // Null becomes an empty string, which still goes through UrlHelper and Uri.parse.
            url = "";
        }
        url = UrlHelper.resolveUrl(url);
        Log.e("function", url);
        return Uri.parse(url);
    }

    /**
     * 加载图片
     */
    public static void loadImageUrl(Context context, SimpleDraweeView imageView, String url) {
        // Uses the view's own layout size with no low-res image, placeholder or failure image, no
        // rounding and center crop.
        loadImageWithLowRes(context, imageView, buildImageUri(url),
                null,
                imageView.getLayoutParams().width,
                imageView.getLayoutParams().height,
                null, null, false, 0, 0, 0,
                com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP, null);
    }

    public static void loadImageUri(Context context, SimpleDraweeView imageView, Uri imageUri,
                                    int width, int height, Drawable placeHoldImg,
                                    Drawable failureImg, boolean isRound, int roundCorner,
                                    int roundColor, int roundWidth, com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleType,
                                    com.facebook.drawee.controller.ControllerListener imageFrescoListener) {

        loadImageWithLowRes(context, imageView, imageUri,
                null, width, height, placeHoldImg, failureImg, isRound, roundCorner,
                roundColor, roundWidth, scaleType, imageFrescoListener);
    }

    /**
     * 加载图片
     *
     * @param imageUri  图片Uri
     * @param lowResUri 小图Uri
     * @param width     图片宽度
     * @param height    图片高度
     * @param isRound   是否是圆形图
     */
    public static void loadImageWithLowRes(Context context, SimpleDraweeView imageView, Uri imageUri,
                                           Uri lowResUri, int width, int height, Drawable placeHoldImg,
                                           Drawable failureImg, boolean isRound, int roundCorner,
                                           int roundColor, int roundWidth, com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleType,
                                           com.facebook.drawee.controller.ControllerListener imageFrescoListener) {
        // -2 and -1 are the WRAP_CONTENT and MATCH_PARENT values of ViewGroup.LayoutParams; when
        // both sides wrap content, nothing is loaded.
        if ((width == -2) && (height == -2)) {
            return;
        }
        if (width == -1) {
            int[] margins = getMargins(imageView.getLayoutParams());
            // Match parent becomes screen width minus left and right margins, e.g. 1080 - 16 - 16
            // = 1048 pixels.
            width = getScreenWidth(context) - margins[0] - margins[2];
        }

        if (height == -1) {
            int[] margins = getMargins(imageView.getLayoutParams());
            // Height is also computed from screen width, minus top and bottom margins, e.g. 1080 -
            // 20 - 20 = 1040.
            height = getScreenWidth(context) - margins[1] - margins[3];
        }

        // The border is always set; a circle is used when isRound is set, otherwise the corner
        // radius applies.
        com.facebook.drawee.generic.RoundingParams roundingParams = new com.facebook.drawee.generic.RoundingParams();
        roundingParams.setBorder(roundWidth, roundColor);
        roundingParams.setRoundAsCircle(isRound);
        roundingParams.setCornersRadius((float) roundCorner);

        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(context.getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(placeHoldImg)
                .setFailureImage(failureImg)
                .setRoundingParams(roundingParams)
                .setActualImageScaleType(scaleType)
                .build();


        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();

        com.facebook.imagepipeline.request.ImageRequest imageRequest;
        // A zero side loads the image at full size; otherwise ResizeOptions caps the decoded size
        // at width by height.
        if (width == 0 || height == 0) {
            imageRequest = com.facebook.imagepipeline.request.ImageRequest.fromUri(imageUri);
        } else {
            imageRequest = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(imageUri).setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions
                    (width, height)).build();// 限制原图加载分辨率
        }
        // The other two load methods pass a null low-res URI here.
        controller.setLowResImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(lowResUri));// 小图uri
        controller.setImageRequest(imageRequest);// 原图uri
        // Passing the old controller lets Fresco reuse it instead of building from scratch.
        controller.setOldController(imageView.getController());
        controller.setControllerListener(imageFrescoListener);
        imageView.setHierarchy(hierarchy);
        imageView.setController(controller.build());

    }


    /**
     * 若是LinearLayout将获取到子类LinearLayout的margin值，若是RelativeLayout将获取到子类RelativeLayout的margin值
     *
     * @param lp
     * @return
     */
    public static int[] getMargins(ViewGroup.LayoutParams lp) {
        // Margins come back in the order left, top, right, bottom; null or any other params type
        // gives four zeros.
        int[] margins = new int[4];
        if (null == lp) {
            margins[0] = 0;
            margins[1] = 0;
            margins[2] = 0;
            margins[3] = 0;
        } else if (lp instanceof LinearLayout.LayoutParams) {
            margins[0] = ((LinearLayout.LayoutParams) lp).leftMargin;
            margins[1] = ((LinearLayout.LayoutParams) lp).topMargin;
            margins[2] = ((LinearLayout.LayoutParams) lp).rightMargin;
            margins[3] = ((LinearLayout.LayoutParams) lp).bottomMargin;
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            margins[0] = ((RelativeLayout.LayoutParams) lp).leftMargin;
            margins[1] = ((RelativeLayout.LayoutParams) lp).topMargin;
            margins[2] = ((RelativeLayout.LayoutParams) lp).rightMargin;
            margins[3] = ((RelativeLayout.LayoutParams) lp).bottomMargin;
        } else if (lp instanceof FrameLayout.LayoutParams) {
            margins[0] = ((FrameLayout.LayoutParams) lp).leftMargin;
            margins[1] = ((FrameLayout.LayoutParams) lp).topMargin;
            margins[2] = ((FrameLayout.LayoutParams) lp).rightMargin;
            margins[3] = ((FrameLayout.LayoutParams) lp).bottomMargin;
        } else if (lp instanceof TableLayout.LayoutParams) {
            margins[0] = ((TableLayout.LayoutParams) lp).leftMargin;
            margins[1] = ((TableLayout.LayoutParams) lp).topMargin;
            margins[2] = ((TableLayout.LayoutParams) lp).rightMargin;
            margins[3] = ((TableLayout.LayoutParams) lp).bottomMargin;
        } else {
            margins[0] = 0;
            margins[1] = 0;
            margins[2] = 0;
            margins[3] = 0;
        }
        return margins;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context 上下文
     * @return 返回：宽度
     */
    public static int getScreenWidth(Context context) {
        // Full width in pixels of the default display, read through WindowManager.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
