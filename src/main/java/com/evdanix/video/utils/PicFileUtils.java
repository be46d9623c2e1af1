package com.evdanix.video.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a drawn picture (a screen made into a share image) as a PNG file.
 */
public class PicFileUtils {

    /** Saves into the app's cache folder; the file's path, or null when it can't be written. */
    public static String save2Local(Context context, Bitmap bitmap) {
        return save(new File(context.getCacheDir(), "share_pic"), bitmap);
    }

    /** Saves into the pictures folder and lets the gallery find it; the path, or null. */
    public static String saveToPicDir(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        String path = save(dir, bitmap);
        if (path != null) {
            MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/png"}, null);
        }
        return path;
    }

    private static String save(File dir, Bitmap bitmap) {
        if (bitmap == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        File file = new File(dir, "pic_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }
}
