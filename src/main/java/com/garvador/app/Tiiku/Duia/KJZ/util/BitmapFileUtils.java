/*
 * Writes a bitmap as a full-quality JPEG into a folder it creates when needed, reads a file back
 * into a bitmap, and makes a new xUtils BitmapUtils on each call.
 */
package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lidroid.xutils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Head pictures on disk: saved as JPEG into a folder, read back, and xUtils' loader for the
 * remote ones.
 */
public class BitmapFileUtils {

    public static void saveBitmapToFile(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        // Any failure from here to the write is printed and swallowed, so the caller is not told
        // about it.
        folder.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(folder, name));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Bitmap loadBitmap(String path) {
        // Gives null for a missing path; decodeFile can also give null for a file it cannot
        // decode.
        return new File(path).exists() ? BitmapFactory.decodeFile(path) : null;
    }

    public static BitmapUtils getBitmapUtils(Context context) {
        return new BitmapUtils(context);
    }
}
