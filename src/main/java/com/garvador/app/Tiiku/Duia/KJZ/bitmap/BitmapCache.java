/*
 * Keeps decoded bitmaps in a process-wide memory cache sized to one eighth of the maximum heap,
 * and offers static helpers that decode an image file and scale a height from a picture's aspect
 * ratio. The first getInstance call builds the single instance. That also creates the shared
 * xUtils BitmapUtils, passing a disk cache path and the same size for both of its size arguments.
 * Later calls ignore their Context. putBitmap and getBitmap touch only the in-memory LruCache; the
 * decode and scaling helpers are static and use none of it.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.collection.LruCache;

import com.evdanix.video.utils.CacheFileUtils;
import com.lidroid.xutils.BitmapUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.PicCategoriesList;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BitmapCache {
	private static double ratio;
	/**
	 * The root locale keeps the decimal separator a dot, so getScaledHeight can parse the
	 * formatted ratio back with Double.parseDouble whatever the device locale.
	 */
	private static DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
	private static BitmapCache instance;
	private static LruCache<String, Bitmap> memoryCache;
	public static BitmapUtils bitmapUtils;

	public BitmapUtils getBitmapUtils() {
		return bitmapUtils;
	}

	public static BitmapCache getInstance(Context context) {
		if (instance == null) {
			instance = new BitmapCache(context);
		}
		return instance;
	}

	private BitmapCache(Context context) {
		// The budget is in bytes because sizeOf below reports each bitmap's byte count; a 256 MB
		// heap limit gives a 32 MB cache.
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		int memoryCacheSize = maxMemory / 8;
		// 创建LruCache缓存对象
		memoryCache = new LruCache<String, Bitmap>(memoryCacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return getBitmapSize(key, bitmap);
			}

			protected int getBitmapSize(String key, Bitmap bitmap) {
				int byteCount = 0;
				if (bitmap != null) {
					byteCount = bitmap.getByteCount();
				}
				return byteCount;
			}

			@Override
			protected void entryRemoved(boolean evicted, String key,
					Bitmap oldValue, Bitmap newValue) {
				onEntryRemoved(evicted, key, oldValue, newValue);
			}

			// 被替换或移除的bitmap立即回收
			protected void onEntryRemoved(boolean evicted, String key,
					Bitmap oldValue, Bitmap newValue) {
				super.entryRemoved(evicted, key, oldValue, newValue);
				// Recycling happens on replacement or explicit removal only. An evicted bitmap may
				// still be shown by a caller that got it, so it is left to the garbage collector.
				if (!evicted && oldValue instanceof Bitmap && !oldValue.isRecycled()) {
					oldValue.recycle();
				}
			}
		};
	    bitmapUtils = new BitmapUtils(context,CacheFileUtils.getCacheFilePath(3, ""),  memoryCacheSize, memoryCacheSize);
	}

	// 把bitmap添加到缓存
	public void putBitmap(String key, Bitmap bitmap) {
		// An existing entry for the key is never replaced, so the first bitmap stored under a key
		// stays until it is evicted or removed.
		if (getBitmap(key) == null) {
			memoryCache.put(key, bitmap);
		}
	}

	// 从缓存中获取到bitmap
	public Bitmap getBitmap(String key) {
		if (memoryCache.size() > 0) {
			return memoryCache.get(key);
		}
		return null;
	}

	public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth,
			int reqHeight) {

		int height = options.outWidth;
		int inSampleSize = 1;
		if (reqHeight != 1) {
			inSampleSize = reqHeight;
		}
		return inSampleSize;
	}

	// 加载指定大小的图片
	public static Bitmap decodeSampledBitmap(String path, int reqWidth,
			int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only fills the image dimensions into options without allocating pixels;
		// the second pass, after inJustDecodeBounds is reset, does the real decode.
		options.inJustDecodeBounds = true;
		NBSBitmapFactoryInstrumentation.decodeFile(path, options);

		// 计算 inSampleSize
		options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

		options.inJustDecodeBounds = false;
		Bitmap bitmap = null;
		// Running out of memory during the full decode yields null instead of an error, so callers
		// must handle a null bitmap.
		try {
			bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path, options);
		} catch (OutOfMemoryError e) {
			return null;
		}
		return bitmap;
	}

	public static int getScaledHeight(int width, PicCategoriesList itemBean) {
		// Height over width is rounded to two decimals before scaling: a picture 800 wide and 600
		// high gives 0.75, so a width of 400 returns 300.
		ratio = Double.parseDouble(decimalFormat.format(((float) itemBean
				.getPictureHeight() / itemBean.getPictureWidth())));
		return (int) (ratio * width);

	}

}
