/*
 * Static helpers that set a drawable's bounds so it keeps its aspect ratio at a target width,
 * taking the ratio either from the drawable's intrinsic size or from the pixel size read from an
 * image file header. A subsampled file decode built on calculateInSampleSize is also provided.
 * Each bounds helper mutates and returns the same drawable it was given.
 */
package com.example.duia.olqbank.view.tiku_data_view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

public class ImageScaler
{
  public static Drawable scaleToWidth(Drawable drawable, int width)
  {
    new BitmapFactory.Options();
    int intrinsicWidth = drawable.getIntrinsicWidth();
    int intrinsicHeight = drawable.getIntrinsicHeight();
    // Example: a 400x300 intrinsic size scaled to width 200 gives height 300*200/400 = 150.
    int height = (int)(intrinsicHeight * width * 1.0F / intrinsicWidth);
    drawable.setBounds(0, 0, width, height);
    return drawable;
  }

  public static Drawable scaleFileToWidth(Drawable drawable, int width, String path)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // A bounds-only decode fills outWidth and outHeight without allocating pixels.
    options.inJustDecodeBounds = true;
    NBSBitmapFactoryInstrumentation.decodeFile(path, options);
    int outWidth = options.outWidth;
    int outHeight = options.outHeight;
    // Example: an 800x1000 file with width 700 becomes 500 wide and 1000*500/800 = 625 high.
    if (outHeight > 600) {
      width -= 200;
    }
    int height = (int)(outHeight * width * 1.0F / outWidth);
    drawable.setBounds(0, 0, width, height);
    return drawable;
  }

  public static Drawable scaleFileToWidthMinusMargin(Drawable drawable, int width, String path)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    NBSBitmapFactoryInstrumentation.decodeFile(path, options);
    int outWidth = options.outWidth;
    int outHeight = options.outHeight;
    // Unlike scaleFileToWidth, the 200 px reduction applies whatever the image height.
    int targetWidth = width - 200;
    int height = (int)(outHeight * targetWidth * 1.0F / outWidth);
    drawable.setBounds(0, 0, targetWidth, height);
    return drawable;
  }

  static BitmapDrawable loadScaledDrawable(String path, int scale)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    NBSBitmapFactoryInstrumentation.decodeFile(path, options);
    // Example: a 1200x800 file with scale 2 requests 600x400, which gives a sample size of 2 for
    // the second, full decode.
    int reqWidth = options.outWidth / scale;
    int reqHeight = options.outHeight / scale;
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
    options.inJustDecodeBounds = false;
    Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path, options);
    return new BitmapDrawable(bitmap);
  }

  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
  {
    int outHeight = options.outHeight;
    int outWidth = options.outWidth;
    int sampleSize = 1;
    if ((outHeight > reqHeight) || (outWidth > reqWidth)) {
      int heightRatio = Math.round((float) outHeight / reqHeight);
      int widthRatio = Math.round((float) outWidth / reqWidth);
      // The smaller rounded ratio is used so the decoded image stays near or above the requested
      // size on both axes; e.g. 1000x400 against 200x200 gives ratios 5 and 2, so 2.
      sampleSize = heightRatio >= widthRatio ? widthRatio : heightRatio;
    }
    return sampleSize;
  }
}
