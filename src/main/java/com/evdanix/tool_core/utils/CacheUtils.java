package com.evdanix.tool_core.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the user's class lists as JSON files in the app's files ("class_list" + suffix: "_work",
 * "_past" or "" for all), so that they show before the server answers.
 */
public class CacheUtils {
    private static final String NAME = "class_list";

    public static void saveJson(Context context, String json, String suffix) {
        File file = new File(context.getFilesDir(), NAME + suffix + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((json == null ? "" : json).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
