/*
 * Drawable that paints a filled rounded box with a bold, anti-aliased label centred in it; the
 * asset getter returns it when an image asset is missing. Its size is fixed at construction, and
 * draw uses that size rather than the bounds.
 */
package com.example.duia.olqbank.view.tiku_data_view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class TextPlaceholderDrawable extends Drawable
{
  private final Paint paint;
  private float textHeight;
  private RectF rect;
  private final String text;
  private int boxHeight = 50;
  private int boxWidth = 100;

  public TextPlaceholderDrawable(int width, int height,int textSize, String text)
  {
    this.text = text;
    this.paint = new Paint();
    this.paint.setColor(-1);
    this.paint.setTextSize(textSize);
    this.paint.setAntiAlias(true);
    this.paint.setFakeBoldText(true);
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setTextAlign(Paint.Align.CENTER);
    this.boxWidth = width;
    this.boxHeight = height;
    this.rect = new RectF(0.0F, 0.0F, width, height);
  }

  @Override
  public void draw(Canvas canvas)
  {
    this.paint.setColor(-5066062);

    // The corner radius is a fifth of the box height in integer division, so height 48 gives 9.
    canvas.drawRoundRect(this.rect, this.boxHeight / 5, this.boxHeight / 5, this.paint);

    this.paint.setColor(-1);
    Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
    this.textHeight = fontMetrics.bottom - fontMetrics.top;
    // Centres the font's full top-to-bottom box vertically: height 60, top -20 and bottom 5 give a
    // text height of 25 and a baseline of 60 - 17.5 - 5 = 37.5, so the text spans 17.5 to 42.5.
    float baseline = this.boxHeight - (this.boxHeight - this.textHeight) / 2.0F - fontMetrics.bottom;
    canvas.drawText(this.text, this.boxWidth / 2, baseline, this.paint);
  }

  @Override
  public void setAlpha(int alpha)
  {
    this.paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter)
  {
    this.paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity()
  {
    return -3;
  }
}
