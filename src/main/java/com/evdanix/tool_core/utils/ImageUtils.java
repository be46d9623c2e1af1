package com.evdanix.tool_core.utils;

import android.graphics.Bitmap;

import com.evdanix.tool_core.helper.AppContextHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Pictures the app keeps under its files directory (the teacher pictures of the teacher-says entry). */
public class ImageUtils {

    /** Where the picture of id is kept (an animated one apart from the still one). */
    public static String buildPath(String id, boolean gif) {
        File dir = new File(AppContextHelper.getContext().getFilesDir(), "teacher_head");
        return new File(dir, id + (gif ? "_gif" : "") + ".png").getAbsolutePath();
    }

    /** Keeps the bitmap at path: true when it is a usable picture and was written. */
    public static boolean checkImage(Bitmap bitmap, String path) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
