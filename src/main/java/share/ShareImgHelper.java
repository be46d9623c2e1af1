/*
 * Turns a view into a PNG file and reports through the ShareCallback given at construction.
 * saveViewAsImage does the work, and the other two public methods only delegate to it. onError is
 * called for a null view or for any exception thrown along the way, and onSuccess gets the
 * absolute path otherwise.
 */
package share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Draws a view (laid out at its own measured size when it is not on screen) into a bitmap, saves
 * it as a PNG in the app's external files folder and reports the path to the callback.
 */
public class ShareImgHelper {

    private final Context context;
    private final ShareCallback callback;

    public ShareImgHelper(Context context, ShareCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void saveViewAsImage(View view, String fileName) {
        if (view == null) {
            callback.onError();
            return;
        }
        try {
            // A view never laid out has zero size. Measuring it at exactly the screen width with
            // unbounded height gives it its natural height, so on a 1080-pixel-wide screen the
            // image is 1080 wide and as tall as the content.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                int w = context.getResources().getDisplayMetrics().widthPixels;
                view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            // Clamped to 1 because createBitmap rejects zero dimensions.
            int width = Math.max(1, view.getWidth());
            int height = Math.max(1, view.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Without the white fill, transparent parts of the view would stay transparent in the
            // PNG.
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            File dir = context.getExternalFilesDir(null);
            // Falls back to internal storage when external storage is unavailable.
            if (dir == null) {
                dir = context.getFilesDir();
            }
            // A file of the same name in that folder is overwritten.
            File file = new File(dir, fileName);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            callback.onSuccess(file.getAbsolutePath());
        } catch (Exception e) {
            Log.e("ShareImgHelper", "saveViewAsImage: " + e.getMessage());
            callback.onError();
        }
    }

    public void createShareImage(View view, String fileName) {
        saveViewAsImage(view, fileName);
    }

    public void createShareImg(View view, String fileName) {
        saveViewAsImage(view, fileName);
    }
}
