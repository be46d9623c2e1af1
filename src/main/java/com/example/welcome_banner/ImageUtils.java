/*
 * Helpers around the Fresco image pipeline for banner images. They turn a stored image path into a
 * Uri, warm the pipeline with a decoded fetch, and check whether the encoded bytes are already in
 * the main disk cache. Paths go through UrlUtils, so relative paths gain the image base URL before
 * encoding.
 */
package com.example.welcome_banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import javax.annotation.Nullable;

public class ImageUtils {
	
	public static Uri parseImageUri(Context context, String url) {
		// An empty or null url skips UrlUtils encoding and parses the default given here instead.
		return Uri.parse(UrlUtils.getUrlOrDefault(context, url, ""));
	}
	
	public static void prefetchImage(Context mContext,Uri uri) {
		ImageRequest mImageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(true).build();
		DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(mImageRequest,mContext);
		// The callbacks only log, and nothing is returned to the caller. CallerThreadExecutor runs
		// them on whichever thread delivers the result.
		dataSource.subscribe(new BaseBitmapDataSubscriber() {
			@Override
			protected void onNewResultImpl(@Nullable Bitmap bitmap) {
				Log.e("downLoadImg", "onNewResultImpl");
			}

			@Override
			protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
				Log.e("downLoadImg", "onFailureImpl");
			}
		}, CallerThreadExecutor.getInstance());
	}
	
	public static boolean isImageCached(Uri uri) {
		if (uri == null) {
			return false;
		}
		ImageRequest request = ImageRequest.fromUri(uri);
		// The key is built the same way the pipeline keys downloaded bytes, so a prefetched or
		// displayed image with the same Uri is found. The memory cache is not checked.
		CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(
				request, null);
		return ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey);
	}

}
