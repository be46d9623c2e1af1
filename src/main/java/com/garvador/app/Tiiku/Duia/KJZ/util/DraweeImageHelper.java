/*
 * Turns resource ids and image paths into URIs and binds them to a Fresco SimpleDraweeView. Every
 * loadImage overload funnels into the fourteen-argument one and fills in defaults: no low-res URI,
 * no placeholder, CENTER_CROP and no listener. The string overloads also take the target size from
 * the view's layout params. The final method resolves match_parent sizes through getMargins,
 * builds a fresh hierarchy with rounding, border and fallback images, and attaches a controller
 * whose request is downsampled when both sizes are known.
 */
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
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class DraweeImageHelper
{
  public static Uri toResourceUri(int resId)
  {
    return Uri.parse("res:///" + resId);
  }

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
    // A null url was replaced by an empty string above, so neither the encoder nor parse is given
    // null.
    return Uri.parse(StringUtils2.urlEncode(url));
  }

  public static void loadImage(Context context, SimpleDraweeView view, String url)
  {
    // Reads getLayoutParams() directly, so the view must already have layout params or this
    // throws; a width or height of 0 loads at full size.
    loadImage(context, view, toImageUri(url), null, view.getLayoutParams().width, view.getLayoutParams().height, null, null, false, 0, 0, 0, ScalingUtils.ScaleType.CENTER_CROP, null);
  }

  public static void loadImage(Context context, SimpleDraweeView view, String url, Drawable failureImage, boolean roundAsCircle)
  {
    loadImage(context, view, toImageUri(url), null, view.getLayoutParams().width, view.getLayoutParams().height, null, failureImage, roundAsCircle, 0, 0, 0, ScalingUtils.ScaleType.CENTER_CROP, null);
  }

  public static void loadImage(Context context, SimpleDraweeView view, Uri uri, int width, int height, Drawable placeholderImage, Drawable failureImage, boolean roundAsCircle, int cornerRadius, int borderWidth, int borderColor)
  {
    loadImage(context, view, uri, null, width, height, placeholderImage, failureImage, roundAsCircle, cornerRadius, borderWidth, borderColor, ScalingUtils.ScaleType.CENTER_CROP, null);
  }

  public static void loadImage(Context context, SimpleDraweeView view, Uri uri, int width, int height, Drawable placeholderImage, Drawable failureImage, boolean roundAsCircle, int cornerRadius, int borderWidth, int borderColor, ScalingUtils.ScaleType scaleType, ControllerListener controllerListener)
  {
    loadImage(context, view, uri, null, width, height, placeholderImage, failureImage, roundAsCircle, cornerRadius, borderWidth, borderColor, scaleType, controllerListener);
  }

  public static void loadImage(Context context, SimpleDraweeView view, Uri uri, Uri lowResUri, int width, int height, Drawable placeholderImage, Drawable failureImage, boolean roundAsCircle, int cornerRadius, int borderWidth, int borderColor, ScalingUtils.ScaleType scaleType, ControllerListener controllerListener)
  {
    // nothing is loaded when both sizes are -2 (wrap_content)
    if ((width == -2) && (height == -2));
    else
    {
      // -1 (match_parent): screen size minus the view's margins
      if (width == -1)
      {
        // Example: a screen width of 1080 with left and right margins of 16 gives 1048.
        int[] widthMargins = getMargins(view.getLayoutParams());
        width = KjbHelper.getScreenWidth(context) - widthMargins[0] - widthMargins[2];
      }
      if (height == -1)
      {
        int[] heightMargins = getMargins(view.getLayoutParams());
        // Height uses the display's heightPixels, not the helper used for width, and subtracts the
        // top and bottom margins.
        height = context.getResources().getDisplayMetrics().heightPixels - heightMargins[1] - heightMargins[3];
      }
      // A new RoundingParams and hierarchy are built on each call, so rounding, border and
      // fallback settings from an earlier load on this view never carry over.
      RoundingParams roundingParams = new RoundingParams();
      roundingParams.setBorder(borderColor, borderWidth);
      roundingParams.setRoundAsCircle(roundAsCircle);
      roundingParams.setCornersRadius((float) cornerRadius);
      // Images fade in over 100 ms, and this hierarchy replaces any the view had, including one
      // set from XML attributes.
      GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources()).setFadeDuration(100).setPlaceholderImage(placeholderImage).setFailureImage(failureImage).setRoundingParams(roundingParams).setActualImageScaleType(scaleType).build();
      PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
      ImageRequest imageRequest;
      // A zero dimension, such as a 0 size under layout weights, skips ResizeOptions and decodes
      // at full size; otherwise the decode is downsampled toward width by height.
      if ((width == 0) || (height == 0))
        imageRequest = ImageRequest.fromUri(uri);
      else
        imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(width, height)).build();
      controllerBuilder.setLowResImageRequest(ImageRequest.fromUri(lowResUri));
      controllerBuilder.setImageRequest(imageRequest);
      // Passing the current controller lets Fresco reuse it instead of allocating a new one when
      // the view is rebound.
      controllerBuilder.setOldController(view.getController());
      controllerBuilder.setControllerListener(controllerListener);
      view.setHierarchy(hierarchy);
      view.setController(controllerBuilder.build());
    }
  }

  /** Returns the left, top, right and bottom margins of the given layout params. */
  public static int[] getMargins(ViewGroup.LayoutParams layoutParams)
  {
    // Only LinearLayout, RelativeLayout, FrameLayout and TableLayout params are read; null or any
    // other params type yields all zeros, and match_parent sizing then uses the full screen
    // dimension.
    int[] margins = new int[4];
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
