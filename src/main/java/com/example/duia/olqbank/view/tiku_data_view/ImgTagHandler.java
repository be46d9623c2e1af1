/*
 * Makes inline HTML images tappable: for an img tag, the handler lays an ImageClickSpan over the
 * final character that carries the ImageSpan. On click, the span copies the image source from the
 * app's assets into a folder on external storage named after the package. The copy is keyed by a
 * hash of the source plus its extension. ShowImageActivity is then opened with that file path and
 * the tapped view's window position, and a file copied once is reused on later clicks.
 */
package com.example.duia.olqbank.view.tiku_data_view;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Toast;

import com.example.duia.olqbank.view.ToastUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.XMLReader;

public class ImgTagHandler
  implements Html.TagHandler
{
  private Context context;

  public ImgTagHandler(Context context)
  {
    this.context = context;
  }

  @Override
  public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader)
  {
    // Runs for both opening and closing tags and expects an ImageSpan to cover the last character
    // of output, since it reads element 0 of the spans found there.
    if (!tag.toLowerCase().equals("img")) return;
    int length = output.length();
    String source = output.getSpans(length - 1, length, ImageSpan.class)[0].getSource();
    output.setSpan(new ImageClickSpan(this.context, source), length - 1, length, 33);
  }

  private class ImageClickSpan extends ClickableSpan
  {
    private String url;
    private Context context;

    public ImageClickSpan(Context context, String url)
    {
      this.context = context;
      this.url = url;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
      VdsAgent.onClick(this, view);
      NBSEventTraceEngine.onClickEventEnter(view, this);

      // The hashed name keeps each source's copy distinct, while the extension, taken after the
      // last dot, is kept on the file name.
      String hashName = Md5Util.md5(this.url);
      String storageRoot = Environment.getExternalStorageDirectory().toString();
      String[] parts = this.url.split("\\.");
      int partCount = parts.length;
      // A source without a dot has no extension, so the click does nothing beyond closing the
      // trace event.
      if (partCount == 1) {
        NBSEventTraceEngine.onClickEventExit();
        return;
      }
      String extension = parts[(partCount - 1)];
      String dirPath = storageRoot + "/" + this.context.getPackageName();
      File dir = new File(dirPath);
      if (!dir.exists()) dir.mkdirs();
      String filePath = dirPath + "/" + hashName + "." + extension;
      File imageFile = new File(filePath);

      // Copy the asset to external storage once so the viewer can open it by path
      if (!imageFile.exists()) {
        try {
          // The empty file is created before copying, so a failed copy leaves a zero-length file
          // that the length check below turns into a toast instead of an open; because the file
          // then exists, later clicks do not retry the copy.
          imageFile.createNewFile();
          InputStream input = this.context.getAssets().open(this.url);
          FileOutputStream output = new FileOutputStream(imageFile);
          // Copies in 128 KiB chunks until read returns -1 at the end of the stream.
          byte[] buffer = new byte[131072];
          int read = input.read(buffer);
          while (read > 0) {
            output.write(buffer, 0, read);
            read = input.read(buffer);
          }
          input.close(); output.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      if (imageFile.exists()) {
        long fileLength = imageFile.length();
        if ((int)fileLength <= 0) {
          ToastUtil.showToast(this.context, "", Toast.LENGTH_LONG);
        }
        else {
          Intent intent = new Intent(this.context, ShowImageActivity.class);
          intent.putExtra("url_string", imageFile.getPath());
          int[] location = new int[2];
          // The window position of the clicked view goes to the viewer as locationX and locationY.
          view.getLocationInWindow(location);
          intent.putExtra("locationX", location[0]);
          intent.putExtra("locationY", location[1]);
          this.context.startActivity(intent);
        }
      }

      // Both normal return paths close the trace event entered at the start of onClick.
      NBSEventTraceEngine.onClickEventExit();
    }
  }
}
