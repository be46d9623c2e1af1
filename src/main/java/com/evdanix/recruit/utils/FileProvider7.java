package com.evdanix.recruit.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands files to other apps: from Android 7 as a content:// uri of this provider (authority
 * "<package>.android7.fileprovider", paths in res/xml/recruit_file_paths.xml), before as a file
 * uri.
 */
public class FileProvider7 extends FileProvider {

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".android7.fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
