/*
 * Loads pictures into Fresco drawee views and finds cached picture files. Each loadImage overload
 * first sets what it needs on the view's hierarchy, such as the placeholder, failure picture or
 * rounding. It then calls the fifteen-argument loadImage. That method applies scale type,
 * background, fade and rounding, builds an image request with optional resize and postprocessor,
 * and installs a new controller with an optional low-resolution request. Hierarchy settings stay
 * on the view, so they carry over to later loads into the same view.
 */
package util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

import java.io.File;

/**
 * 用 Fresco 加载网络图片：先显示低清图，再显示原图；取已缓存图片的文件。
 */
public class ImagePathHelper {

    /** The application's context. */
    public static Context getContext() {
        // Returns the application held by the utilcode library's Utils.
        return com.blankj.utilcode.util.Utils.getApp();
    }

    public static Context context() {
        return getContext();
    }

    /** How the picture is shown: the background colour behind it. */
    public static class DisplayOptions {
        int backgroundColor;
        /**
         * Set only by setBackgroundColor, so the background is applied even when the colour is 0.
         */
        boolean hasBackground;

        public DisplayOptions setBackgroundColor(int color) {
            backgroundColor = color;
            hasBackground = true;
            return this;
        }
    }

    public static Uri toUri(String url) {
        // A null url gives Uri.EMPTY instead of being parsed.
        return url == null ? Uri.EMPTY : Uri.parse(url);
    }

    /**
     * Loads uri into view, showing lowUri (the thumbnail) first. width/height above 0 resize the decoded picture;
     * fadeDuration above 0 fades it in. The listener hears the final picture or the failure.
     */
    public static void loadImage(Context context, SimpleDraweeView view, Uri uri, Uri lowUri, int width, int height,
                                 Postprocessor postprocessor, Object placeholder, boolean tapToRetry,
                                 int fadeDuration, int cornerRadius, int borderWidth,
                                 ScalingUtils.ScaleType scaleType, DisplayOptions options,
                                 ControllerListener<ImageInfo> listener) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        if (scaleType != null) {
            hierarchy.setActualImageScaleType(scaleType);
        }
        if (options != null && options.hasBackground) {
            hierarchy.setBackgroundImage(new ColorDrawable(options.backgroundColor));
        }
        // A fade of 0 or less leaves the hierarchy's current fade duration in place.
        if (fadeDuration > 0) {
            hierarchy.setFadeDuration(fadeDuration);
        }
        if (cornerRadius > 0 || borderWidth > 0) {
            RoundingParams rounding = hierarchy.getRoundingParams();
            // Existing rounding params are reused, so a circle or border set earlier, for example
            // by the rounding overload, stays and only the values given here change.
            if (rounding == null) {
                rounding = RoundingParams.fromCornersRadius(0);
            }
            if (cornerRadius > 0) {
                rounding.setCornersRadius(cornerRadius);
            }
            if (borderWidth > 0) {
                rounding.setBorderWidth(borderWidth);
            }
            hierarchy.setRoundingParams(rounding);
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
        // Resizing needs both sizes; if either is 0, no resize options are set.
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        if (postprocessor != null) {
            request.setPostprocessor(postprocessor);
        }
        // setOldController lets Fresco reuse the view's current controller. A null lowUri means no
        // thumbnail request, and the listener may be null.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(lowUri == null ? null : ImageRequest.fromUri(lowUri))
                .setImageRequest(request.build())
                .setTapToRetryEnabled(tapToRetry)
                .setOldController(view.getController())
                .setControllerListener(listener)
                .build();
        view.setController(controller);
    }

    /** Shows uri's picture in view at the view's own size. */
    public static void setImage(Context context, SimpleDraweeView view, Uri uri) {
        // Zero sizes, fade, radius and border make the main loadImage skip each of those steps.
        loadImage(context, view, uri, null, 0, 0, null, null, false, 0, 0, 0, null, null, null);
    }

    /**
     * Loads uri into view with a placeholder and a failure picture; roundAsCircle shows it as a
     * circle, else cornerRadius (px) above 0 rounds its corners; borderWidth above 0 draws a border
     * in borderColor.
     */
    public static void loadImage(Context context, SimpleDraweeView view, Uri uri, int width, int height,
                                 Drawable placeholder, Drawable failure, boolean roundAsCircle, int cornerRadius,
                                 int borderWidth, int borderColor, ScalingUtils.ScaleType scaleType,
                                 ControllerListener<ImageInfo> listener) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        if (placeholder != null) hierarchy.setPlaceholderImage(placeholder);
        if (failure != null) hierarchy.setFailureImage(failure);
        // A circle wins over cornerRadius. With neither, no rounding is set here and whatever the
        // hierarchy had stays; the border is drawn only on a chosen rounding.
        RoundingParams rounding = roundAsCircle ? RoundingParams.asCircle()
                : cornerRadius > 0 ? RoundingParams.fromCornersRadius(cornerRadius) : null;
        if (rounding != null && borderWidth > 0) rounding.setBorder(borderColor, borderWidth);
        if (rounding != null) hierarchy.setRoundingParams(rounding);
        // Passes radius and border as 0 so the main loadImage leaves the rounding just set
        // untouched.
        loadImage(context, view, uri, null, width, height, null, null, false, 0, 0, 0, scaleType, null, listener);
    }

    /**
     * Loads uri into view at width x height, showing placeholder while it loads and failure when it
     * can't be had (the teacher dialogue list's faces).
     */
    public static void loadImage(Context context, SimpleDraweeView view, Uri uri, int width, int height,
                                 Drawable placeholder, Drawable failure, boolean tapToRetry,
                                 int fadeDuration, int cornerRadius, int borderWidth) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        if (placeholder != null) {
            hierarchy.setPlaceholderImage(placeholder);
        }
        if (failure != null) {
            hierarchy.setFailureImage(failure);
        }
        // Here the radius and border go on to the main loadImage, which sets them on the
        // hierarchy's current rounding.
        loadImage(context, view, uri, null, width, height, null, placeholder, tapToRetry, fadeDuration,
                cornerRadius, borderWidth, null, null, null);
    }

    /** The file of uri's picture in Fresco's disk cache, or null when it is not cached. */
    public static File getCacheFile(Uri uri) {
        // Builds the key the way Fresco's default factory does for a plain request of uri, with no
        // caller context.
        CacheKey key = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(uri), null);
        BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(key);
        // A missing entry, or a resource not backed by a file, gives null.
        if (resource instanceof FileBinaryResource) {
            return ((FileBinaryResource) resource).getFile();
        }
        return null;
    }
}
