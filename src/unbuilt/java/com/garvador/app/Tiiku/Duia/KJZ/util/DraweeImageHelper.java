package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.evdanix.duiba.kjb_lib.util.KjbHelper;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Static helpers that build image URIs and configure a SimpleDraweeView with rounding,
 * placeholder, failure image and a resize hint.
 */
public class DraweeImageHelper
{
  public static Uri toResourceUri(int resId)
  {
    return Uri.parse("res:///" + resId);
  }

  /**
   * A null url becomes an empty string, so the parse never gets null. Any url without "http" is
   * treated as a path on the image host. For example "a.png" becomes "/a.png" and then gets the
   * host prepended.
   */
  public static Uri toImageUri(String url)
  {
    if (url != null)
    {
      // relative paths are resolved against the image host
      if (!url.contains("http"))
      {
        if (!url.startsWith("/"))
          url = "/" + url;
        if ("release".equals("test"))
        {
          url = "http://img-test.example" + url;
        }
        else
        {
          url = "http://img.example" + url;
        }
      }
    }
    else url="";
    // The result is URL-encoded only after the host is prepended, so the host is encoded along
    // with the path.
    return Uri.parse(StringUtils2.urlEncode(url));
  }

  /**
   * Uses the view's layout-param width and height, so the view must already have layout params or
   * this throws.
   */
  public static void loadImage(Context context, SimpleDraweeView view, String url)
  {
    loadImage(context, view, toImageUri(url), null, view.getLayoutParams().width, view.getLayoutParams().height, null, null, false, 0, 0, 0, com.facebook.drawee.d.p.b_2.g, null);
  }

  public static void loadImage(Context context, SimpleDraweeView view, String url, Drawable failureImage, boolean roundAsCircle)
  {
    loadImage(context, view, toImageUri(url), null, view.getLayoutParams().width, view.getLayoutParams().height, null, failureImage, roundAsCircle, 0, 0, 0, com.facebook.drawee.d.p.b_2.g, null);
  }

  public static void loadImage(Context context, SimpleDraweeView view, Uri uri, int width, int height, Drawable placeholderImage, Drawable failureImage, boolean roundAsCircle, int cornerRadius, int borderWidth, int borderColor)
  {
    loadImage(context, view, uri, null, width, height, placeholderImage, failureImage, roundAsCircle, cornerRadius, borderWidth, borderColor, com.facebook.drawee.d.p.b_2.g, null);
  }

  public static void loadImage(Context context, SimpleDraweeView view, Uri uri, int width, int height, Drawable placeholderImage, Drawable failureImage, boolean roundAsCircle, int cornerRadius, int borderWidth, int borderColor, com.facebook.drawee.d.p.b_2 scaleType, com.facebook.drawee.c.d_2 controllerListener)
  {
    loadImage(context, view, uri, null, width, height, placeholderImage, failureImage, roundAsCircle, cornerRadius, borderWidth, borderColor, scaleType, controllerListener);
  }

  /**
   * Width and height are layout-param values, or explicit pixel sizes. Margins are read from the
   * view's own layout params.
   */
  public static void loadImage(Context context, SimpleDraweeView view, Uri uri, Uri lowResUri, int width, int height, Drawable placeholderImage, Drawable failureImage, boolean roundAsCircle, int cornerRadius, int borderWidth, int borderColor, com.facebook.drawee.d.p.b_2 scaleType, com.facebook.drawee.c.d_2 controllerListener)
  {
    // nothing is loaded when both sizes are -2 (wrap_content)
    if ((width == -2) && (height == -2));
    else
    {
      // -1 (match_parent): screen size minus the view's margins
      if (width == -1)
      {
        // The margin array is ordered left, top, right, bottom, so indexes 0 and 2 are the
        // horizontal margins. For example, a 1080 px screen with 16 px margins on each side gives
        // 1048.
        int[] widthMargins = getMargins(view.getLayoutParams());
        width = KjbHelper.getScreenWidth(context) - widthMargins[0] - widthMargins[2];
      }
      if (height == -1)
      {
        int[] heightMargins = getMargins(view.getLayoutParams());
        height = KjbHelper.getScreenWidth(context) - heightMargins[1] - heightMargins[3];
      }
      com.facebook.drawee.e.e_2 roundingParams = new com.facebook.drawee.e.e_2();
      // The border, circle and corner-radius settings are all written onto a single rounding
      // object, and that object is given to the hierarchy below.
      roundingParams.a(borderColor, borderWidth);
      roundingParams.a(roundAsCircle);
      roundingParams.a((float) cornerRadius);
      com.facebook.drawee.e.a_2 hierarchy = new com.facebook.drawee.e.b_2(context.getResources()).a(100).a(placeholderImage).c(failureImage).a(roundingParams).e(scaleType).t();
      com.facebook.drawee.a.a.c_2 controllerBuilder = com.facebook.drawee.a.a.a_2.a();
      com.facebook.imagepipeline.k.a_2 imageRequest;
      // A zero side cannot form a valid resize target. In that case the request is built without a
      // size, and the image decodes at its natural size.
      if ((width == 0) || (height == 0))
        imageRequest = com.facebook.imagepipeline.k.a_2.a(uri);
      else
        imageRequest = com.facebook.imagepipeline.k.b_2.a(uri).a(new com.facebook.imagepipeline.c.d_2(width, height)).l();
      // A null lowResUri is still wrapped into a request here; only the main request carries the
      // size.
      controllerBuilder.c(com.facebook.imagepipeline.k.a_2.a(lowResUri));
      controllerBuilder.b(imageRequest);
      // Passing the view's current controller lets the builder reuse it instead of creating a new
      // one on each load.
      controllerBuilder.a(view.getController());
      controllerBuilder.a(controllerListener);
      // The hierarchy is set before the controller, so the new placeholder and rounding are in
      // place when loading starts.
      view.setHierarchy(hierarchy);
      view.setController(controllerBuilder.j());
    }
  }

  /** Returns the left, top, right and bottom margins of the given layout params. */
  public static int[] getMargins(ViewGroup.LayoutParams layoutParams)
  {
    int[] margins = new int[4];
    // A null argument, or a params type not listed below, yields all zeros rather than an
    // exception.
    if (layoutParams == null)
    {
      margins[0] = 0;
      margins[1] = 0;
      margins[2] = 0;
      margins[3] = 0;
    }
    else
    {
      LinearLayout.LayoutParams linearParams;
      if ((layoutParams instanceof LinearLayout.LayoutParams))
      {
        linearParams = (LinearLayout.LayoutParams)layoutParams;
        margins[0] = linearParams.leftMargin;
        margins[1] = linearParams.topMargin;
        margins[2] = linearParams.rightMargin;
        margins[3] = linearParams.bottomMargin;
      }
      else
      {
        RelativeLayout.LayoutParams relativeParams;
        if ((layoutParams instanceof RelativeLayout.LayoutParams))
        {
          relativeParams = (RelativeLayout.LayoutParams)layoutParams;
          margins[0] = relativeParams.leftMargin;
          margins[1] = relativeParams.topMargin;
          margins[2] = relativeParams.rightMargin;
          margins[3] = relativeParams.bottomMargin;
        }
        else
        {
          FrameLayout.LayoutParams frameParams;
          if ((layoutParams instanceof FrameLayout.LayoutParams))
          {
            frameParams = (FrameLayout.LayoutParams)layoutParams;
            margins[0] = frameParams.leftMargin;
            margins[1] = frameParams.topMargin;
            margins[2] = frameParams.rightMargin;
            margins[3] = frameParams.bottomMargin;
          }
          else
          {
            TableLayout.LayoutParams tableParams;
            if ((layoutParams instanceof TableLayout.LayoutParams))
            {
              tableParams = (TableLayout.LayoutParams)layoutParams;
              margins[0] = tableParams.leftMargin;
              margins[1] = tableParams.topMargin;
              margins[2] = tableParams.rightMargin;
              margins[3] = tableParams.bottomMargin;
            }
            else
            {
              margins[0] = 0;
              margins[1] = 0;
              margins[2] = 0;
              margins[3] = 0;
            }
          }
        }
      }
    }
    return margins;
  }
}
