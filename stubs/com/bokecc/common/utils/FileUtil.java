// Stand-in for the CC live SDK's file helper (com.bokecc.common.utils.FileUtil): delete a path, copy a file.
package com.bokecc.common.utils;

import com.evdanix.tool_core.utils.FileHelper;

import java.io.File;

public class FileUtil {

    /** Deletes the file, or the directory with all it holds. */
    public static boolean deleteFile(String path) {
        return FileHelper.deleteFile(path);
    }

    public static boolean copyFile(File src, File des) {
        return FileHelper.copyFile(src, des, true);
    }
}
