/*
 * TextView that renders question HTML with images. setText normalises the markup, swaps a leading
 * category title for its label, and picks an image getter from the configured ImageSource. It then
 * passes the text through Html.fromHtml with ImgTagHandler so images become tappable. Source,
 * maximum image width and link handling are read during setText, so they must be set before it;
 * reload re-renders the stored text after such a change.
 */
package com.example.duia.olqbank.view.tiku_data_view;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.res.AppResources;

public class TiikuDataView
  extends TextView
{
  private ImageSource imageSource = ImageSource.ASSERT;
  public int maxImageWidth = -1;
  /**
   * Controls both the flag handed to the HTTP getter and whether LinkMovementMethod is installed,
   * without which the image click spans do not receive taps.
   */
  boolean linkEnabled = true;
  private String rawText = null;
  private int imageCount = 1;

  public TiikuDataView(Context context) {
    super(context);
    // The default cap is the default display's width in pixels.
    this.maxImageWidth = getDefaultMaxWidth();
  }

  public TiikuDataView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.maxImageWidth = getDefaultMaxWidth();
  }

  public TiikuDataView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.maxImageWidth = getDefaultMaxWidth();
  }

  public void setImageview_size(boolean enabled)
  {
    this.linkEnabled = enabled;
  }

  public void setimageview_count(int count)
  {
    this.imageCount = count;
  }

  public void setImageSource(ImageSource source)
  {
    this.imageSource = source;
  }

  public void setMaxImageWidth(int width)
  {
    this.maxImageWidth = width;
  }

  public void reload()
  {
    // Nothing is stored before the first setText, so there is nothing to redraw.
    if ((this.rawText == null) || (this.rawText.equals(""))) {
      return;
    }
    // rawText is a String, so this reaches the setText(String) overload below and repeats the
    // whole normalisation.
    setText(this.rawText);
  }

  private int getDefaultMaxWidth()
  {
    WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
    int width = windowManager.getDefaultDisplay().getWidth();
    windowManager.getDefaultDisplay().getHeight();
    return width;
  }

  /**
   * This overload takes a String, while setText(Html.fromHtml(...)) passes a Spanned and so
   * reaches TextView's own setText; text must not be null.
   */
  public void setText(String text) {
    if ((text.contains("<image")) || (text.contains("url="))) {
      // Rewrites the custom image markup to standard img tags with src attributes, which
      // Html.fromHtml recognises.
      text = text.replace("<image", "<img").replace("url=", "src=");
    }
    // Counts the pieces around "<img": "Q<img src=a.png>" gives 2; a leading tag still yields an
    // empty first piece, while trailing empty pieces are dropped.
    setimageview_count(text.split("<img").length);
    StringBuilder builder = new StringBuilder(text);
    if (text.indexOf("> <") != -1) {
      int index = text.indexOf("> <") + 3;
      String nextChar = "" + text.charAt(index);
      if (("" + nextChar).equals("")) {
        builder.setCharAt(index, 'a');
        builder.setCharAt(text.lastIndexOf(""), 'a');
      }
    }
    text = builder.toString();
    // The stored copy is taken before the category and src rewrites below.
    this.rawText = text;
    String single = getContext().getString(AppResources.StringRes.string_tiiku_category_single);
    String mult = getContext().getString(AppResources.StringRes.string_tiiku_category_multiple);
    String judg = getContext().getString(AppResources.StringRes.string_tiiku_category_judge);
    String compre = getContext().getString(AppResources.StringRes.string_tiiku_category_comprehensive);
    String single_title = getResources().getString(AppResources.StringRes.string_tiiku_category_single_title);
    String mult_title = getResources().getString(AppResources.StringRes.string_tiiku_category_multiple_title);
    String judg_title = getResources().getString(AppResources.StringRes.string_tiiku_category_judge_title);
    String compre_title = getResources().getString(AppResources.StringRes.string_tiiku_category_comprehensive_title);
    // A leading category title is swapped for the matching category label
    if (text.startsWith(single_title)) {
      // replaceFirst treats the title as a regular expression, so a title with regex
      // metacharacters may not match as plain text.
      text = text.replaceFirst(single_title, single);
    }
    if (text.startsWith(mult_title)) {
      text = text.replaceFirst(mult_title, mult);
    }
    if (text.startsWith(judg_title)) {
      text = text.replaceFirst(judg_title, judg);
    }
    if (text.startsWith(compre_title)) {
      text = text.replaceFirst(compre_title, compre);
    }

    System.out.print(text);

    text = text.replaceAll("", "png\"").replaceAll("", "src=\"").replaceAll("src=i", "src=\"i").replace("", ".png").replace(".png/", ".png\"/");

    System.out.print(text);

    BaseImageGetter imageGetter = null;
    switch (this.imageSource) {
      case SDCARD:
        imageGetter = new SdCardImageGetter(getContext());
        break;
      case ASSERT:
        // Asset image sources beginning with image are moved under the images folder of the
        // assets.
        text = text.replace("src=\"image", "src=\"images/image");
        imageGetter = new AssetImageGetter(getContext());
        break;
      case HTTP:
        imageGetter = new HttpImageGetter(getContext(), this, this.linkEnabled, this.imageCount);
    }imageGetter.setMaxWidth(this.maxImageWidth);
    setText(Html.fromHtml(text, imageGetter, new ImgTagHandler(getContext())));
    if (this.linkEnabled)
      setMovementMethod(LinkMovementMethod.getInstance());
  }

  public static enum ImageSource
  {
    SDCARD, ASSERT, HTTP;
  }
}
