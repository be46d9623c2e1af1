package com.example.duia.olqbank.view.tiku_data_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;

import com.example.res.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.File;

public class SdCardImageGetter extends BaseImageGetter
{
  private String tag = "ImageGetterFromSDCard";

  public SdCardImageGetter(Context context)
  {
    super(context);
  }

  @Override
  public Drawable getDrawable(String source)
  {
    Drawable result = null;
    if (source.indexOf("file://") >= 0)
    {
      if (Environment.getExternalStorageState().equals("mounted"))
      {
        // replace removes every occurrence of the scheme, not just a leading one.
        if (new File(source.replace("file://", "")).exists())
        {
          Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(source.replace("file://", ""));
          DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
          float density = displayMetrics.density;
          bitmap.setDensity(displayMetrics.densityDpi);
          int height = bitmap.getHeight();
          Log.d(this.tag, "height = " + height);
          BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
          if (this.fixedWidth != -1) {
            result = ImageScaler.scaleToWidth(bitmapDrawable, this.fixedWidth);
          }
          else
          {
            int displayWidth = (int)(bitmap.getWidth() * density);
            // Here the cap applies only for a positive maxWidth, so both -1 and 0 leave the width
            // uncapped; e.g. 300 px at density 1.5 gives 450.
            if ((this.maxWidth > 0) && (displayWidth > this.maxWidth)) {
              displayWidth = this.maxWidth;
            }
            Log.d(this.tag, source + " width is " + bitmap.getWidth());
            Log.d(this.tag, "density = " + density);
            Log.d(this.tag, "" + this.context.getResources().getDimensionPixelSize(AppResources.DimenRes.image_size_1dp));
            Log.d(this.tag, "image display width is " + displayWidth);
            result = ImageScaler.scaleToWidth(bitmapDrawable, displayWidth);
          }
        }
      }
    }
    return result;
  }
}
