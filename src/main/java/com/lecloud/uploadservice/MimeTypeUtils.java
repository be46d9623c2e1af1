/*
 * Maps a file name's extension to a MIME type using Android's MimeTypeMap, with fixed fallbacks.
 */
package com.lecloud.uploadservice;

import android.webkit.MimeTypeMap;

public final class MimeTypeUtils {

    public static String getMimeType(String fileName) {
        String ext = null;
        // With no dot, pos is 0 and the whole name is used as the extension; "clip.MP4" gives pos
        // 5 and ext "MP4"; "a." gives an empty ext.
        int pos = fileName.lastIndexOf(".") + 1;
        if (pos >= 0 && pos <= fileName.length()) {
            ext = fileName.substring(pos);
        }
        String mimeType;
        if (ext != null && !ext.isEmpty()) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            // If the platform map has no entry, "mp4" in any case still gives video/mp4, and
            // anything else gives application/octet-stream.
            if (mimeType == null) {
                if ("mp4".equalsIgnoreCase(ext))
                    mimeType = "video/mp4";
                else
                    mimeType = "application/octet-stream";
            }
        } else {
            mimeType = "application/octet-stream";
        }
        return mimeType;
    }

}
