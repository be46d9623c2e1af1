/*
 * Wraps Fresco loading for a SimpleDraweeView. The short overloads fill in defaults and read the
 * view's layout width and height. The full overload turns those into a target size, builds a
 * display hierarchy and a pipeline controller, and installs both on the view. Sizes go through
 * three steps in order: the -2/-2 early exit, the -1 margin-based fill-in, then an override by
 * desiredWidth and desiredHeight when both are positive.
 */
package com.example.duia.olqbank.prefs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco 图片加载工具类
 */

public class ImageLoader {

    /**
     *  资源 id 转换为 res:// 形式的 Uri
     */
    public static Uri resourceIdToUri(int resourceId) {
        Uri uri = Uri.parse("res:///" + resourceId);
        return uri;
    }

    /**
     * 将字符串地址转换为uri
     */
    public static Uri stringToUri(String uri) {
        // Parses the text as given without adding a scheme.
        Uri uriResult = Uri.parse(uri);
        return uriResult;
    }

    /**
     * 最基础的加载图片
     */
    public static void loadImage(Context context, SimpleDraweeView draweeView, Uri uri) {
        // Passes the layout's raw width and height, so MATCH_PARENT (-1) triggers the margin-based
        // fill-in and WRAP_CONTENT (-2) on both sides skips loading. Placeholder, failure image
        // and low-res URI are null, progressive rendering is off and scaling is CENTER_CROP.
        loadImage(context, draweeView, uri, null, draweeView.getLayoutParams().width, draweeView.getLayoutParams().height, null, null, false, 0, 0, 0, com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP, null);
    }

    /**
     * 指定图片显示格式
     */
    public static void loadImage(Context context, SimpleDraweeView draweeView, Uri uri, com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleType) {
        // Uses the same defaults as the basic overload, except that the caller picks the scale
        // type.
        loadImage(context, draweeView, uri, null, draweeView.getLayoutParams().width, draweeView.getLayoutParams().height, null, null, false, 0, 0, 0, scaleType, null);
    }

    /**
     * 图片显示格式以及必要回调
     */
    public static void loadImage(Context context, SimpleDraweeView draweeView, Uri uri, com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleType,
                                 com.facebook.drawee.controller.ControllerListener listener) {
        // Adds a controller listener to the scale-type overload; a null listener is passed on
        // unchanged.
        loadImage(context, draweeView, uri, null, draweeView.getLayoutParams().width, draweeView.getLayoutParams().height, null, null, false, 0, 0, 0, scaleType, listener);
    }

    /**
     * @param      context 上下文
     * @param draweeView 承载图片的容器
     * @param      uri 图片地址
     * @param lowResUri 缩略图
     * @param      width 宽度，-1 时按屏幕宽度减去左右 margin 计算，为 0 时不限定尺寸
     * @param      height 高度，-1 时按屏幕宽度减去上下 margin 计算，为 0 时不限定尺寸；宽高都为 -2 时不加载
     * @param scaleType 图片显示模式
     * @param listener controller加载图片时回调
     */
    public static void loadImage(Context context, SimpleDraweeView draweeView, Uri uri, Uri lowResUri,
                                 int width, int height, Drawable placeholder,
                                 Drawable failureImage, boolean progressive, int fadeDuration,
                                 int desiredWidth, int desiredHeight,
                                 com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleType,
                                 com.facebook.drawee.controller.ControllerListener listener) {
        // Both sides at -2, the value of WRAP_CONTENT, mean no request is made and the view keeps
        // its current hierarchy and controller.
        if (width == -2 && height == -2) {
            return;
        }
        // For example, on a 1080-pixel-wide screen with 20-pixel left and right margins, width -1
        // becomes 1040.
        if (width == -1) {
            int marginLeft = getMargins(draweeView.getLayoutParams())[0];
            int marginRight = getMargins(draweeView.getLayoutParams())[2];
            width = KjbHelper.getScreenWidth(context) - marginLeft - marginRight;
        }
        if (height == -1) {
            int marginTop = getMargins(draweeView.getLayoutParams())[1];
            int marginBottom = getMargins(draweeView.getLayoutParams())[3];
            height = KjbHelper.getScreenWidth(context) - marginTop - marginBottom;
        }


        /**图片参数设置 */
        com.facebook.drawee.generic.RoundingParams resizeOptions = new com.facebook.drawee.generic.RoundingParams();
        // Applied after the -1 fill-in, so positive desired sizes override both the passed and the
        // computed values; if only one is positive, both are ignored.
        if (desiredWidth > 0 && desiredHeight > 0) {
            width = desiredWidth;
            height = desiredHeight;
        }

        // A fadeDuration of zero or less falls back to 100 milliseconds.
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(context.getResources())
                .setFadeDuration(fadeDuration > 0 ? fadeDuration : 100)
                .setPlaceholderImage(placeholder)
                .setFailureImage(failureImage)
                .setRoundingParams(resizeOptions)
                .setActualImageScaleType(scaleType)
                .build();

        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        com.facebook.imagepipeline.request.ImageRequest request;

        // 宽高都有值时按宽高缩放请求
        if (width == 0 || height == 0) {
            // With either side at zero, no resize hint is set, but a progressive request is still
            // built when asked for.
            request = progressive
                    ? com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(true).build()
                    : com.facebook.imagepipeline.request.ImageRequest.fromUri(uri);
        } else {
            // For example, width 1040 and height 600 give ResizeOptions(1040, 600), which asks the
            // pipeline to decode near that size instead of at full resolution.
            request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(width, height))
                    .setProgressiveRenderingEnabled(progressive)
                    .build();
        }
        com.facebook.imagepipeline.request.ImageRequest lowResRequest = com.facebook.imagepipeline.request.ImageRequest.fromUri(lowResUri);
        controller.setLowResImageRequest(lowResRequest);

        controller.setImageRequest(request);
        // Passing the view's current controller lets Fresco reuse it instead of building a new
        // one.
        controller.setOldController(draweeView.getController());
        controller.setControllerListener(listener);
        // The hierarchy is replaced on every call, so settings from an earlier load do not carry
        // over.
        draweeView.setHierarchy(hierarchy);
        draweeView.setController(controller.build());
    }


    /**
     * 得到控件的 margin
     */
    public static int[] getMargins(ViewGroup.LayoutParams params) {
        // Returns margins in left, top, right, bottom order; loadImage reads indexes 0 and 2 for
        // width and 1 and 3 for height.
        int[] margins = new int[4];

        // A view with no layout params yet gives all-zero margins instead of failing.
        if (params == null) {
            // left, top, right, bottom
            margins[0] = 0;
            margins[1] = 0;
            margins[2] = 0;
            margins[3] = 0;
            return margins;
        }

        if (params instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) params;
            margins[0] = linearLayoutParams.leftMargin;
            margins[1] = linearLayoutParams.topMargin;
            margins[2] = linearLayoutParams.rightMargin;
            margins[3] = linearLayoutParams.bottomMargin;
            return margins;
        }

        if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) params;
            margins[0] = relativeLayoutParams.leftMargin;
            margins[1] = relativeLayoutParams.topMargin;
            margins[2] = relativeLayoutParams.rightMargin;
            margins[3] = relativeLayoutParams.bottomMargin;
            return margins;
        }

        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) params;
            margins[0] = frameLayoutParams.leftMargin;
            margins[1] = frameLayoutParams.topMargin;
            margins[2] = frameLayoutParams.rightMargin;
            margins[3] = frameLayoutParams.bottomMargin;
            return margins;
        }

        if (params instanceof TableLayout.LayoutParams) {
            TableLayout.LayoutParams tableLayoutParams = (TableLayout.LayoutParams) params;
            margins[0] = tableLayoutParams.leftMargin;
            margins[1] = tableLayoutParams.topMargin;
            margins[2] = tableLayoutParams.rightMargin;
            margins[3] = tableLayoutParams.bottomMargin;
            return margins;
        }

        // Any params class not matched above also yields zero margins.
        margins[0] = 0;
        margins[1] = 0;
        margins[2] = 0;
        margins[3] = 0;

        return margins;
    }
}
