package com.evdanix.tool_core.helper;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Loads images into Fresco views.
 */
public class ImageHelper {

    /**
     * Shows placeholderRes until the url is loaded, and keeps it when the url is empty.
     */
    public static void loadImage(SimpleDraweeView view, String url, int placeholderRes) {
        if (view == null) return;
        view.getHierarchy().setPlaceholderImage(placeholderRes);
        view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    /** Loads the url with no placeholder. */
    public static void loadImage(SimpleDraweeView view, String url) {
        if (view == null) return;
        view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    /** Shows a drawable resource. */
    public static void loadImage(SimpleDraweeView view, int resId) {
        if (view == null) return;
        view.setActualImageResource(resId);
    }

    public static void loadImage(SimpleDraweeView view, Uri uri) {
        if (view == null) return;
        view.setImageURI(uri);
    }

    /**
     * Shows a drawable of the app's own resources.
     */
    public static void loadResImage(SimpleDraweeView view, int resId) {
        if (view == null) return;
        view.setActualImageResource(resId);
    }

    /** Shows a drawable resource (loadResImage under the name the open-course lists use). */
    public static void setImageResource(SimpleDraweeView view, int resId) {
        loadResImage(view, resId);
    }

    /** Shows a drawable resource (loadImage under the name the class pages use). */
    public static void loadImageResource(SimpleDraweeView view, int resId) {
        loadImage(view, resId);
    }

    /**
     * Shows an animated drawable resource, played as soon as it is loaded.
     */
    public static void loadGifResource(SimpleDraweeView view, int resId) {
        if (view == null) return;
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(resId)).build();
        view.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setUri(uri).setAutoPlayAnimations(true).setOldController(view.getController()).build());
    }

    /** Shows a drawable (or colour) resource, through the image pipeline. */
    public static void loadResource(SimpleDraweeView view, int resId) {
        loadImage(view, resId);
    }

    /** Shows a drawable resource at once, without the pipeline's fade. */
    public static void loadResourceNow(SimpleDraweeView view, int resId) {
        if (view == null) return;
        view.getHierarchy().setFadeDuration(0);
        view.setActualImageResource(resId);
    }

    public static void setImageRes(SimpleDraweeView view, int resId) {
        loadImage(view, resId);
    }

    /** Shows a resource with a placeholder image until it has loaded. */
    public static void setImageRes(SimpleDraweeView view, int resId, int placeholderResId) {
        if (view == null) return;
        view.getHierarchy().setPlaceholderImage(placeholderResId);
        loadImage(view, resId);
    }

    public static void loadUrl(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }

    public static void setImageUrl(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }

    /** Downloads and decodes the image at uri; the subscriber gets the bitmap on the main thread. */
    public static void fetchBitmap(Uri uri, com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber subscriber) {
        com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequest.fromUri(uri);
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, null)
                .subscribe(subscriber, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
    }
}
