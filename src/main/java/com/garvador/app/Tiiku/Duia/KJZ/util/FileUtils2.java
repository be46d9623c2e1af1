package com.garvador.app.Tiiku.Duia.KJZ.util;

import java.io.File;

/**
 * File checks of the older app's screens (the privacy page keeps its downloaded copy in files/).
 */
public class FileUtils2 {

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /** Makes the directory when it is missing; true when it exists afterwards. */
    public static boolean createDirIfAbsent(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
