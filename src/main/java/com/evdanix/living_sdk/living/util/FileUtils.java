package com.evdanix.living_sdk.living.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the live module keeps its files: the storage card's app folder when a card is mounted,
 * else the phone's app folder (each path ends with a separator).
 */
public class FileUtils {
    public static boolean ISSDCARDEXSIT;
    public static String SDCARDVIDEOPATH = "";
    public static String PHOENVIDEOPATH = "";

    /** Looks the card up again and refreshes ISSDCARDEXSIT and the two paths. */
    public boolean isSDCardExsit(Context context) {
        File card = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? context.getExternalFilesDir(null) : null;
        ISSDCARDEXSIT = card != null;
        if (card != null) SDCARDVIDEOPATH = card.getAbsolutePath() + File.separator;
        PHOENVIDEOPATH = context.getFilesDir().getAbsolutePath() + File.separator;
        return ISSDCARDEXSIT;
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }
}
