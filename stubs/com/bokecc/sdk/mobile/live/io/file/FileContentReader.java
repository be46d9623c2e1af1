// Stand-in for the CC live SDK's file reader (com.bokecc.sdk.mobile.live.io.file.FileContentReader): a file's text (UTF-8).
package com.bokecc.sdk.mobile.live.io.file;

import com.evdanix.tool_core.utils.FileUtils;

public class FileContentReader {

    /** The file's text; null when it can't be read. */
    public static String readFile(String path) {
        return FileUtils.readFile(path, "UTF-8");
    }
}
