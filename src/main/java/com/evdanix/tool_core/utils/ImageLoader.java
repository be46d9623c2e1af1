package com.evdanix.tool_core.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The user's class lists as last read, kept as JSON files in the app's files (one per list:
 * "" all classes, "_work" in study, "_past" past), so a list can be shown before the server answers.
 */
public class ImageLoader {
    private static final String PREFIX = "class_list";

    private static File file(Context context, String suffix) {
        return new File(context.getFilesDir(), PREFIX + (suffix == null ? "" : suffix) + ".json");
    }

    public static void save(Context context, String json, String suffix) {
        try (FileOutputStream out = new FileOutputStream(file(context, suffix))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.w("ImageLoader", "class list not kept", e);
        }
    }

    /** The kept list's JSON, or null. */
    public static String read(Context context, String suffix) {
        File f = file(context, suffix);
        if (!f.exists()) return null;
        try {
            return new String(java.nio.file.Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Drops the kept list of all classes. */
    public static void clear(Context context) {
        file(context, "").delete();
    }
}
