package com.evdanix.tool_core.utils;

import com.evdanix.tool_core.helper.AppContextHelper;

import java.io.File;

/**
 * Where the downloaded resume PDF goes: the folder "resume" of the app's files, the file
 * resume.pdf in it (renamed by the user afterwards, see FilePathHelper).
 */
public class PathUtils {

    public static String getResumePdfDir() {
        return AppContextHelper.getContext().getFilesDir().getAbsolutePath() + File.separator + "resume" + File.separator;
    }

    public static String getResumePdfPath() {
        return getResumePdfDir() + "resume.pdf";
    }

    /** Makes the folder (and its parents) when it is missing; true when it exists afterwards. */
    public static boolean createDir(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }
}
