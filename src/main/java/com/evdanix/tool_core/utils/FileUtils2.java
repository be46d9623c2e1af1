package com.evdanix.tool_core.utils;

import java.io.File;

/**
 * Paths of downloaded files (textbooks, papers): the file itself, and the folder derived from it
 * (the path without its extension) that its unpacked or converted pages go to.
 */
public class FileUtils2 {

    /** Deletes the file or folder at path with everything in it; true when nothing is left. */
    public static boolean deleteFile(String path) {
        if (path == null) return false;
        return delete(new File(path));
    }

    private static boolean delete(File f) {
        if (!f.exists()) return true;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        return f.delete();
    }

    /** The path without the extension of its last segment ("a/b.pdf" gives "a/b"). */
    public static String getFolderPath(String filePath) {
        if (filePath == null) return null;
        int slash = filePath.lastIndexOf(File.separatorChar);
        int dot = filePath.lastIndexOf('.');
        return dot > slash ? filePath.substring(0, dot) : filePath;
    }

    public static String getDerivedPath(String filePath) {
        return getFolderPath(filePath);
    }

    public static String getRelatedPath(String filePath) {
        return getFolderPath(filePath);
    }
}
