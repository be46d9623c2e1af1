/*
 * Base Html.ImageGetter holding the context and width settings that the asset and SD card getters
 * read; its own getDrawable always returns null.
 */
package com.example.duia.olqbank.view.tiku_data_view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

public class BaseImageGetter
  implements Html.ImageGetter
{
  protected Context context;
  /**
   * -1 means unset; the asset getter caps only above -1, the SD card getter only above 0.
   */
  protected int maxWidth = -1;

  /**
   * -1 means unset; when set, both subclasses use it as the exact display width.
   */
  protected int fixedWidth = -1;

  protected int extraSize = -1;

  public BaseImageGetter(Context context) {
    this.context = context;
  }

  @Override
  public Drawable getDrawable(String source)
  {
    return null;
  }

  public void setMaxWidth(int width)
  {
    this.maxWidth = width;
  }
}
