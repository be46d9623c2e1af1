package com.evdanix.tool_core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.FileIOUtils;
import com.evdanix.tool_core.helper.AppContextHelper;

import java.io.File;

/**
 * 渠道读取; the data files the recruit part downloads (the city, job and map files) and keeps under
 * path, the app's files directory.
 */
public class BannerApi {

    /**
     * The channel written into the manifest's UMENG_CHANNEL meta-data, or null when there is none.
     */
    public static String readChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object channel = info.metaData.get("UMENG_CHANNEL");
            return channel == null ? null : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The directory of the downloaded data files, ending in "/" ("" before the app's context is set). */
    public static String path = dataDir();

    private static String dataDir() {
        try {
            File dir = new File(AppContextHelper.getContext().getFilesDir(), "recruit");
            dir.mkdirs();
            return dir.getAbsolutePath() + "/";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The app's own files directory, ending in "/": the base of the files the video part keeps (pdf/...). */
    public static String getBasePath() {
        return AppContextHelper.getContext().getFilesDir().getAbsolutePath() + "/";
    }

    public static String getCityJsonPath() {
        return path + "city.json";
    }

    public static String getJobJsonPath() {
        return path + "job.json";
    }

    public static String getMapJsonPath() {
        return path + "map.json";
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).isFile();
    }

    /** The file's text in the charset named (UTF-8 when null), or null when it can't be read. */
    public static String readFile(String filePath, String charsetName) {
        return FileIOUtils.readFile2String(filePath, charsetName == null ? "UTF-8" : charsetName);
    }

    public static boolean deleteFile(String filePath) {
        return filePath != null && new File(filePath).delete();
    }
}
