/*
 * Renders a View offscreen into a fixed-size bitmap and writes it as a PNG under the app's folder
 * in external storage, then reports the saved path or a failure through SavePicCallBack. shareImg
 * lays the view out at 414 by 737 dp and passes it to viewSaveToImage. viewSaveToImage draws the
 * view through loadBitmapFromView and writes the file, and it can also be called directly on a
 * view that is already laid out.
 */
package com.evdanix.mock.other;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.evdanix.tool_core.utils.CommonUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MockShareView {


    /**
     * 获得外部存储路径,路径:Android/data/包名/
     */
    private static String getExternalStoragePath(String packName) {
        // For example, package com.x yields the external root plus Android/data/com.x/ with a
        // trailing separator, so callers append the file name directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android/data/" + packName + File.separator;
    }

    /**
     * 测量view大小
     */
    private static void layoutView(View view, int width, int height) {
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.layout(0, 0, width, height);
        view.measure(measuredWidth, measuredHeight);
        // Measuring with EXACTLY specs pins the measured size to width by height, and this final
        // layout applies that size so getWidth and getHeight return it.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 把View转为Bitmap
     *
     * @param view 被转换的View
     */
    private static Bitmap loadBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        // Width and height come from the last layout, so the view must already have a positive
        // size, because createBitmap rejects zero dimensions.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    /**
     * share截图
     *
     * @param view     被转换的View
     * @param fileName 文件名称
     */
    public static void shareImg(View view, String fileName, SavePicCallBack callBack) {
        //对view进行布局
        layoutView(view, (int) CommonUtils2.dpToPx(414.0F), (int) CommonUtils2.dpToPx(737.0F));
        viewSaveToImage(view, fileName, callBack);

    }

    /**
     * view保存为png格式图片
     */
    public static void viewSaveToImage(View v, String fileName, SavePicCallBack callBack) {
        Bitmap bitmap = loadBitmapFromView(v);
        String path = getExternalStoragePath(v.getContext().getPackageName());
        File sdDir = new File(path);
        if (!sdDir.exists()) {
            sdDir.mkdirs();
        }
        File file = new File(sdDir, fileName);
        try {
            // If compress or close throws, the stream is still closed and only onError fires.
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            callBack.onError();
            v.destroyDrawingCache();
            return;
        }
        v.destroyDrawingCache();
        // Success is reported only if the file exists after writing, and the reported path is the
        // same directory string with the name appended.
        if (file.exists()) {
            callBack.onSuccess(path + fileName);
        } else {
            callBack.onError();
        }
    }
}
