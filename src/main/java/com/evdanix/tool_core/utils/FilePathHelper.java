package com.evdanix.tool_core.utils;

/**
 * Path of a downloaded resume under the name the user gave it (in the resume folder, as .pdf).
 */
public class FilePathHelper {

    public static String getFilePath(String name) {
        return PathUtils.getResumePdfDir() + name + ".pdf";
    }
}
