package com.evdanix.ai_class.ui.queryresult;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares a picture of a view (the ranking card): the view is drawn into a PNG in the cache
 * directory, named after the cell, and its path is what is shared.
 */
public class ViewShareTask {

    public ViewShareTask(final Activity activity, final View view, final String cellId, final BannerApi callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int w = view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
                int h = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
                if (w <= 0 || h <= 0) {
                    callback.onError();
                    return;
                }
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                view.draw(canvas);
                File file = new File(activity.getCacheDir(), "share_" + cellId + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    callback.onError();
                    return;
                }
                callback.onSuccess(file.getAbsolutePath());
            }
        });
    }
}
