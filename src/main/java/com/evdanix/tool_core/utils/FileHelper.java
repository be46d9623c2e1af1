package com.evdanix.tool_core.utils;

import com.evdanix.tool_core.helper.AppContextHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File chores of the offline caches: deleting a file or folder, copying a file, and the file a
 * cached PDF is copied to before a reader opens it.
 */
public class FileHelper {

    /** Deletes a file, or a folder with everything in it; false when something stayed. */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Copies source to target (replacing it when overwrite, else only when it is missing). */
    public static boolean copyFile(File source, File target, boolean overwrite) {
        if (source == null || !source.isFile()) {
            return false;
        }
        if (target.exists() && !overwrite && target.length() == source.length()) {
            return true;
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The file a cached PDF is opened from (in the app's cache folder). */
    public static String getTargetPath() {
        return new File(AppContextHelper.getContext().getCacheDir(), "open_pdf" + File.separator + "target.pdf").getAbsolutePath();
    }
}
