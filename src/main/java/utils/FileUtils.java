package utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 缓存目录、保存目录与文件复制、删除
 */
public class FileUtils {

    /** The folder {@code name} under the app's cache folder (made when missing). */
    public static File getCacheFile(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The path of {@link #getCacheFile}, ending with a separator. */
    public static String getDir(Context context, String name) {
        return getCacheFile(context, name).getAbsolutePath() + File.separator;
    }

    /** The folder pictures are saved to: the app's pictures folder. */
    public static String getSaveDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getSaveDirPath(Context context) {
        return getSaveDir(context);
    }

    /** Copies src to dst; an existing dst is kept unless overwrite. */
    public static boolean copyFile(String src, String dst, boolean overwrite) {
        File in = new File(src);
        File out = new File(dst);
        if (!in.isFile()) {
            return false;
        }
        if (out.exists() && !overwrite) {
            return false;
        }
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes a file or a folder with what it holds. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean delete(String path) {
        return path == null || delete(new File(path));
    }

    /** The file a download writes into before it is complete (the path with ".tmp"). */
    public static String getTempPath(String path) {
        return path + ".tmp";
    }

    /** The path of the folder {@code name} under the app's files folder, ending with a separator. */
    public static String getDirPath(Context context, String name) {
        return new File(context.getFilesDir(), name).getAbsolutePath() + File.separator;
    }

    public static boolean isDirExists(String path) {
        return new File(path).isDirectory();
    }

    public static boolean mkdirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Makes the folder {@code name} under the app's files folder. */
    public static boolean createDir(Context context, String name) {
        return mkdirs(getDirPath(context, name));
    }

    /** Whether the folder at path exists. */
    public static boolean isDirExists(Context context, String path) {
        return isDirExists(path);
    }
}
