package com.evdanix.video.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves pictures taken from the video module (screen shots, share pictures).
 */
public class VideoFileUtils {
    /** Saves to the app's picture folder; the file, or null if it could not be written. */
    public static File save2Local(Context context, Bitmap bitmap) {
        if (bitmap == null) return null;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(context.getFilesDir(), "pictures");
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, "duia_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) return null;
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Saves to the app's folder and adds the picture to the gallery; the file, or null. */
    public static File saveToPicDir(Context context, Bitmap bitmap) {
        File file = save2Local(context, bitmap);
        if (file == null) return null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
