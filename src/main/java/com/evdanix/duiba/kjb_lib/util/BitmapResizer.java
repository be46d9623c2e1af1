/*
 * Decodes an image file scaled down toward a target size in two passes through the
 * NBS-instrumented BitmapFactory: bounds first, then pixels at a sample size computed from them.
 */
package com.evdanix.duiba.kjb_lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

public class BitmapResizer {

	/**
	 * 按目标宽高计算采样率后解码位图
	 * @param path  文件路径名
	 * @param wid   目标宽
	 * @param Heig  目标高
	 * @return 位图
	 */
	public static Bitmap decodeSampledBitmap(String path,int wid,int Heig) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		NBSBitmapFactoryInstrumentation.decodeFile(path, options);
		int w = options.outWidth;
		int h = options.outHeight;
		options.inDither = false; // 不进行图片抖动处理
		options.inPreferredConfig = Bitmap.Config.ARGB_8888; // 设置图片颜色显示优化方式
		// 缩放比，表示该图片长宽为原来的 1/sampleSize
		int sampleSize = 1;
		// Any zero size keeps sampleSize 1. Example: 4000x3000 into 1000x1000 gives ratios 4 and
		// 3, and (4+3)/2 = 3.
		if (w != 0 && h != 0 && wid != 0 && Heig != 0) { // 计算缩放比
			int widthRatio = (int) (w / wid);
			int heightRatio = (int) (h / Heig);
			sampleSize =  (widthRatio + heightRatio) / 2;
			Log.d("resizeImage2", "sampleSize = " + sampleSize);
		}
		options.inSampleSize = sampleSize;
		// Without this reset the second decode would again return no pixels.
		options.inJustDecodeBounds = false;

		return NBSBitmapFactoryInstrumentation.decodeFile(path, options);
	}

}
