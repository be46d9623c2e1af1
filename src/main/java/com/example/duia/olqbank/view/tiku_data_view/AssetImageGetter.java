/*
 * Supplies drawables for Html.fromHtml by opening the image source as a path inside the app's
 * assets, decoding it and setting its bounds through ImageScaler.scaleToWidth. The width comes
 * from fixedWidth when it is set. Otherwise it is the bitmap width times the display density,
 * capped by maxWidth inherited from BaseImageGetter. When the asset cannot be opened and the
 * source holds a bracketed label, a TextPlaceholderDrawable sized from dimension resources is
 * returned instead; otherwise the result is null.
 */
package com.example.duia.olqbank.view.tiku_data_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.example.res.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.IOException;
import java.io.InputStream;

public class AssetImageGetter
  extends BaseImageGetter
{
  public AssetImageGetter(Context context)
  {
    super(context);
  }

  @Override
  public Drawable getDrawable(String source)
  {
    Drawable result = null;
    InputStream input = null;
    try {
      input = this.context.getResources().getAssets().open(source);
      if (input != null) {
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(input);
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        int densityDpi = displayMetrics.densityDpi;
        // Giving the bitmap the display's own density keeps the BitmapDrawable built with these
        // resources from rescaling it, so its intrinsic size is the raw pixel size that
        // scaleToWidth divides by.
        bitmap.setDensity(densityDpi);
        bitmap.getHeight();

        BitmapDrawable bitmapDrawable = new BitmapDrawable(this.context.getResources(), bitmap);
        if (this.fixedWidth != -1) {
          result = ImageScaler.scaleToWidth(bitmapDrawable, this.fixedWidth);
        }
        else {
          int bitmapWidth = bitmap.getWidth();
          // Example: a 200 px wide bitmap at density 2.0 gives 400, and with maxWidth 360 the cap
          // below brings it to 360; a maxWidth of -1 means no cap.
          int displayWidth = (int)(bitmapWidth * density);

          if ((this.maxWidth > -1) && (displayWidth > this.maxWidth)) displayWidth = this.maxWidth;
          result = ImageScaler.scaleToWidth(bitmapDrawable, displayWidth);
        }
      }
    } catch (IOException e) {
      // A missing asset lands here and leaves result null, which is what lets the placeholder
      // branch below run.
      e.printStackTrace();
    }

    // No such asset: draw the text between the brackets as a label
    if ((result == null) && 
      (source.contains("[")) && (source.contains("]"))) {
      int height = this.context.getResources().getDimensionPixelSize(AppResources.DimenRes.tiiku_category_height);
      int width = this.context.getResources().getDimensionPixelSize(AppResources.DimenRes.tiiku_category_width);
      int textSize = this.context.getResources().getDimensionPixelSize(AppResources.DimenRes.tiiku_category_text_size);

      // Takes the text between the first '[' and the first ']'.
      String label = source.substring(source.indexOf("[") + 1, source.indexOf("]"));
      Drawable placeholder = new TextPlaceholderDrawable(width, height, textSize, label);
      if (placeholder != null) placeholder.setBounds(0, 0, width, height);
      result = placeholder;
    }

    return result;
  }
}
