/*
 * Provides Fresco helpers that load images into a SimpleDraweeView, query Fresco's main disk
 * cache, and copy files. loadImage and loadImageWithFallback turn a path into a Uri with
 * buildImageUri, then pass the view's layout width and height to configureView. configureView
 * turns MATCH_PARENT sizes into pixels using getMargins, builds the hierarchy and request, and
 * attaches both to the view. isCached and getCachedFile rebuild the encoded cache key Fresco uses
 * for a plain request to find the file on disk, which copyFile can then copy elsewhere.
 */
package com.evdanix.teacher.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.evdanix.video.utils.UrlHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Fresco工具类
 *
 */
public class ImageUtils {

    /**
     * 加载图片的方法
     *
     * @param context     上下文
     * @param imageView   图片View
     * @param uriImg      图片Uri
     * @param placeholder 缺省图Uri
     * @param widthPix    宽度
     * @param heightPix   高度
     * @param failureImg  错误时呈现的图片
     * @param isCircle    是否是圆形
     */
    public static void configureView(Context context, SimpleDraweeView imageView, Uri uriImg, Uri placeholder,
                                     int widthPix, int heightPix, Drawable placeholderDrawer, Drawable failureImg, boolean isCircle,
                                     int roundingRadius, int roundingborderWidth, int roundingborderColor, ScalingUtils.ScaleType scaleType,
                                     com.facebook.drawee.controller.ControllerListener Listener) {
        // 如果该是两个都是WRAP_CONTENT的時候，直接返回什么都不做
        if (widthPix == ViewGroup.LayoutParams.WRAP_CONTENT
                && heightPix == ViewGroup.LayoutParams.WRAP_CONTENT)
            return;
        // 如果该是等于-1，设置为屏幕的宽
        if (widthPix == ViewGroup.LayoutParams.MATCH_PARENT) {
            // getMargins returns left, top, right, bottom, so index 0 is left and index 2 is
            // right. For example, a screen width of 1080 with 20 px margins on each side gives
            // 1040.
            int mLfet = getMargins(imageView.getLayoutParams())[0];
            int mRight = getMargins(imageView.getLayoutParams())[2];
            widthPix = KjbHelper.getScreenWidth(context) - mLfet - mRight;
        }
        if (heightPix == ViewGroup.LayoutParams.MATCH_PARENT) {
            // Indices 1 and 3 are the top and bottom margins of the same layout params.
            int mTop = getMargins(imageView.getLayoutParams())[1];
            int mBottom = getMargins(imageView.getLayoutParams())[3];
            heightPix = KjbHelper.getScreenWidth(context) - mTop - mBottom;
        }
        // The border is applied with the given color and width. A width of 0, as both loaders
        // pass, draws no visible border.
        com.facebook.drawee.generic.RoundingParams roundingparams = new com.facebook.drawee.generic.RoundingParams();
        roundingparams.setBorder(roundingborderColor, roundingborderWidth);
        roundingparams.setRoundAsCircle(isCircle);
        // Radii run top-left, top-right, bottom-right, bottom-left, so only the top two corners
        // are rounded. A radius of 0 leaves all corners square.
        roundingparams.setCornersRadii(roundingRadius, roundingRadius, 0.0F, 0.0F);
        // Fades in over 100 ms. A null placeholder or failure drawable leaves that layer empty.
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(context.getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(placeholderDrawer)
                .setFailureImage(failureImg)
                .setRoundingParams(roundingparams)
                .setActualImageScaleType(scaleType).build();
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        com.facebook.imagepipeline.request.ImageRequest imageRequest;
        // A non-positive size (zero, or WRAP_CONTENT on one axis only, which is negative) skips
        // the resize hint.
        if (widthPix <= 0 || heightPix <= 0) {
            // Without ResizeOptions, the pipeline decodes the image at its own size.
            imageRequest = com.facebook.imagepipeline.request.ImageRequest.fromUri(uriImg);
        } else {
            // Both sizes are positive here, so they are passed as a decode size hint. For example,
            // 1040 by 300 asks the pipeline to downsample toward that size.
            imageRequest = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uriImg)
                    .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(widthPix, heightPix))
                    .build();
        }
        // ImageRequest.fromUri returns null for a null Uri, so callers passing no placeholder get
        // no low-resolution request.
        controller.setLowResImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(placeholder));
        controller.setImageRequest(imageRequest);
        // Passing the view's current controller lets Fresco reuse it rather than build a new one,
        // which matters for views reused in lists.
        controller.setOldController(imageView.getController());
        controller.setControllerListener(Listener);
        // 设置参数
        imageView.setHierarchy(hierarchy);
        // Attaching the controller after the hierarchy means the new rounding, placeholder and
        // scale type are already in place when the request starts.
        imageView.setController(controller.build());
    }

    /**
     * 获取加载图片的Uri
     */
    public static Uri buildImageUri(String urlPath) {
        // Any path without "http" anywhere in it is treated as relative to the image host. A null
        // path throws here.
        if (!urlPath.contains("http")) {
            if (!urlPath.startsWith("/")) {
                urlPath = "/" + urlPath;
            }
            // Two different string literals are compared, so the condition is false and the
            // images.example host is always used.
            if ("release".equals("test")) {
                urlPath = "http://images-test.example" + urlPath;
            } else {
                urlPath = "http://images.example" + urlPath;
            }
        }
        // Both relative and absolute paths go through UrlHelper.resolveUrl before parsing.
        urlPath = UrlHelper.resolveUrl(urlPath);
        Uri uri = Uri.parse(urlPath);
        return uri;
    }

    /**
     * 加载图片的方法
     *
     * @param context 上下文
     * @param img 图片地址
     */
    public static void loadImage(Context context, SimpleDraweeView simpleDraweeView, String img) {
        // The size comes from the view's layout params, which may be WRAP_CONTENT or MATCH_PARENT.
        // The view must already have layout params, or getLayoutParams() returns null and this
        // call throws.
        Uri uriImg = ImageUtils.buildImageUri(img);
        ImageUtils.configureView(context, simpleDraweeView,
                uriImg, null,
                simpleDraweeView.getLayoutParams().width,
                simpleDraweeView.getLayoutParams().height,
                null, null, false, 0, 0, 0, ScalingUtils.ScaleType.CENTER_CROP, null);
    }

    /**
     * 加载网络图片(带错误图)
     *
     * @param mContext         上下文
     * @param simpleDraweeView SimpleDraweeView
     * @param img              图片地址
     * @param failureImg       错误图
     */
    public static void loadImageWithFallback(Context mContext,
                                             SimpleDraweeView simpleDraweeView, String img, int roundingRadius, Drawable failureImg) {
        // Works like loadImage, but adds a failure drawable and rounds only the top corners by
        // roundingRadius.
        Uri uriImg = ImageUtils.buildImageUri(img);
        ImageUtils.configureView(mContext, simpleDraweeView,
                uriImg, null,
                simpleDraweeView.getLayoutParams().width,
                simpleDraweeView.getLayoutParams().height,
                null, failureImg, false, roundingRadius, 0, 0, ScalingUtils.ScaleType.CENTER_CROP, null);
    }


    /**
     * 获取控件的四周的宽
     */
    public static int[] getMargins(ViewGroup.LayoutParams lp) {
        // A new int array starts at zero. The slots are filled in the order left, top, right,
        // bottom.
        int[] margins = new int[4];
        // No layout params means zero margins, so a MATCH_PARENT size falls back to the full
        // screen width.
        if (lp == null) {
            margins[0] = 0;
            margins[1] = 0;
            margins[2] = 0;
            margins[3] = 0;
        } else {
            // Only these four layout-param classes are checked. Any other class yields zeros, even
            // if it carries margins.
            if (lp instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) lp;
                margins[0] = linearLayoutParams.leftMargin;
                margins[1] = linearLayoutParams.topMargin;
                margins[2] = linearLayoutParams.rightMargin;
                margins[3] = linearLayoutParams.bottomMargin;
            } else if (lp instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) lp;
                margins[0] = linearLayoutParams.leftMargin;
                margins[1] = linearLayoutParams.topMargin;
                margins[2] = linearLayoutParams.rightMargin;
                margins[3] = linearLayoutParams.bottomMargin;
            } else if (lp instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams linearLayoutParams = (FrameLayout.LayoutParams) lp;
                margins[0] = linearLayoutParams.leftMargin;
                margins[1] = linearLayoutParams.topMargin;
                margins[2] = linearLayoutParams.rightMargin;
                margins[3] = linearLayoutParams.bottomMargin;
            } else if (lp instanceof TableLayout.LayoutParams) {
                TableLayout.LayoutParams linearLayoutParams = (TableLayout.LayoutParams) lp;
                margins[0] = linearLayoutParams.leftMargin;
                margins[1] = linearLayoutParams.topMargin;
                margins[2] = linearLayoutParams.rightMargin;
                margins[3] = linearLayoutParams.bottomMargin;
            } else {
                margins[0] = 0;
                margins[1] = 0;
                margins[2] = 0;
                margins[3] = 0;
            }
        }
        return margins;
    }

    /**
     * 图片是否存在于缓存中
     *
     * @return 存在于缓存中时被返回true , 否则返回false
     */
    public static boolean isCached(Uri uri) {
        if (uri == null) {
            return false;
        }

        // Builds the same encoded key Fresco uses for a plain request of this Uri. A request made
        // with resize options may map to a different key.
        com.facebook.imagepipeline.request.ImageRequest imageRequest = com.facebook.imagepipeline.request.ImageRequest.fromUri(uri);
        com.facebook.cache.common.CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);
        // The check is against the main file cache on disk, not the memory cache. An image only in
        // another cache reports false.
        Boolean isInMemoryCache = ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey);
        return isInMemoryCache;
    }

    /**
     * 获取缓存文件
     */
    public static File getCachedFile(Uri uri) {
        File file = null;
        // Returns null when the image is not cached. Otherwise, it recomputes the key and casts
        // the disk resource to FileBinaryResource to reach the file.
        if (isCached(uri)) {
            com.facebook.imagepipeline.request.ImageRequest imageRequest = com.facebook.imagepipeline.request.ImageRequest.fromUri(uri);
            com.facebook.cache.common.CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);
            file = ((com.facebook.binaryresource.FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey)).getFile();
        }
        return file;
    }

    /**
     * 复制文件
     *
     * @param sourcePath
     * @param destPath
     * @param overwrite 目标文件已经存在的时候 是否覆盖
     */
    @SuppressWarnings("resource")
    public static boolean copyFile(String sourcePath, String destPath, boolean overwrite) {
        boolean success = false;

        File source = new File(sourcePath);
        // A missing source, or a source that is a directory, returns false without touching the
        // destination.
        if (source.exists() && source.isFile()) {
            File dest = new File(destPath);
            // When the destination exists and overwrite is false, nothing is copied and false is
            // returned.
            if (dest.exists()) {
                if (overwrite) {
                    // The existing destination is deleted first. The result of delete is not
                    // checked, and FileOutputStream would truncate the file anyway.
                    File destTemp = new File(destPath);
                    destTemp.delete();
                } else {
                    return success;
                }
            } else if (!dest.getParentFile().exists()) {
                // Missing parent directories are created. If mkdirs fails, the method returns
                // false before opening any stream.
                boolean mk = dest.getParentFile().mkdirs();
                if (!mk) {
                    return success;
                }
            }

            FileInputStream src = null;
            FileOutputStream desc = null;

            try {
                src = new FileInputStream(source);
                desc = new FileOutputStream(dest);

                // Copies in 1 KB chunks. read returns -1 at end of file, and each chunk writes
                // only the i bytes actually read.
                byte[] bt = new byte[1024];
                int i = 0;
                while ((i = src.read(bt)) != -1) {
                    desc.write(bt, 0, i);
                }

                // Set only after the whole loop finishes. An exception while opening, reading or
                // writing leaves it false, and both catch blocks swallow the exception.
                success = true;
            } catch (FileNotFoundException e) {

            } catch (IOException e) {

            } finally {
                // Closes the destination before the source. An IOException from close is only
                // printed and does not change the value already in success.
                try {
                    if (desc != null)
                        desc.close();
                    if (src != null)
                        src.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return success;
    }
}
