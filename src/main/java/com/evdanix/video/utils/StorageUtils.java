/*
 * Reports storage state and sizes with StatFs. Some methods measure primary external storage,
 * others a given path or the app's files directory on the external path that ExternalStorageFinder
 * returns. Results come in different forms: megabytes as a double, localized size text, a list of
 * available then total gigabytes, or text built from that list.
 */
package com.evdanix.video.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.sdcard.ExternalStorageFinder;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 存储卡工具包
 */

public class StorageUtils {

    public static boolean isExternalStorageWritable() {
        String publicState = Environment.getExternalStorageState();
        // Writable only when storage is mounted and its root directory allows writing.
        if (publicState.equals(Environment.MEDIA_MOUNTED) &&
                Environment.getExternalStorageDirectory().canWrite()) {
            return true;
        }
        return false;
    }

    /**
     * 获取可用空间大小M
     *
     * @return
     */
    public static double getAvailableStorageMb() {
        // Returns 0 when storage is not mounted; e.g. 262144 available blocks of 4096 bytes give
        // 1024 MB, computed in doubles so the product cannot overflow.
        double b = 0f;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            // 获取单个数据块的大小(Byte)
            double blockSize = sf.getBlockSize();
            // 空闲的数据块的数量
            double availCount = sf.getAvailableBlocks();
            // 返回MB大小值
            b = availCount * blockSize / 1024 / 1024;

        }
        return b;
    }

    /**
     * 获取总存储卡大小
     *
     * @return
     */
    public static String getTotalStorageSize(Context context) {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Multiplied as long values so large cards do not overflow, then formatted as localized
        // size text.
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getBlockCount();
        String str = Formatter.formatFileSize(context, blockCount * blockSize);
        return str;
    }

    public static String getAvailableStorageSize(Context context) {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = sf.getBlockSize();
        long availableBlocks = sf.getAvailableBlocks();
        return Formatter.formatFileSize(context, availableBlocks * blockSize);
    }

    public static boolean hasExternalDir(Context context) {
        String external = new ExternalStorageFinder(context).findExternalPath();
        return !TextUtils.isEmpty(external);
    }

    public static String getExternalFilesPath(Context context) {
        String externalFilePath;
        String external = new ExternalStorageFinder(context).findExternalPath();
        // No external path found gives an empty string, which StatFs later rejects.
        if (TextUtils.isEmpty(external)) {
            return "";
        } else {
            // Adds a slash only when the found path lacks one, so the result never has a doubled
            // slash there.
            if (external.endsWith("/")) {
                externalFilePath = external + "Android/data/" + context.getPackageName() + "/files/";
            } else {
                externalFilePath = external + "/Android/data/" + context.getPackageName() + "/files/";
            }
        }
        return externalFilePath;
    }

    /**
     * 返回数据为GB为单位
     */
    public static List<Double> getStorageSizesGb(String path) {
        double totalGb = 0;
        double availableGb = 0;
        List<Double> list = new ArrayList<>();
        StatFs statFs;
        try {
            // A path StatFs cannot read gives [0, 0].
            statFs = new StatFs(path);
        } catch (IllegalArgumentException e) {
            list.add(0d);
            list.add(0d);
            return list;
        }

        long blockSize = statFs.getBlockSize();//每块的大小
        long blockCount = statFs.getBlockCount();//全部块的数量
        long availableBlocks = statFs.getAvailableBlocks();//可用块的数量
        // The 1024.0 makes the division floating point after the long product; the list holds
        // available first, then total.
        totalGb = blockCount * blockSize / 1024.0 / 1024 / 1024;//空间全部大小
        availableGb = availableBlocks * blockSize / 1024.0 / 1024 / 1024;//可用大小
        list.add(availableGb);
        list.add(totalGb);
        return list;
    }

    /**
     * 返回数据为M为单位的可用数据(剩余空间)
     */
    public static double getAppDirAvailableMb(Context context) {
        double availableMb = 0f;
        double totalGb = 0;
        String path = getExternalFilesPath(context);
        List<Double> list = new ArrayList<>();
        StatFs statFs;
        try {
            // An empty or unreadable path, e.g. when no external path was found, returns 0.
            statFs = new StatFs(path);
        } catch (IllegalArgumentException e) {
            list.add(0d);
            list.add(0d);
            return availableMb;
        }

        long blockSize = statFs.getBlockSize();//每块的大小
        long blockCount = statFs.getBlockCount();//全部块的数量
        long availableBlocks = statFs.getAvailableBlocks();//可用块的数量
        totalGb = blockCount * blockSize / 1024.0 / 1024 / 1024;//空间全部大小
        // Available space in megabytes; the total in gigabytes is computed but not returned.
        availableMb = availableBlocks * blockSize / 1024.0 / 1024;//可用大小
        return availableMb;
    }

    /**
     * 格式化SD卡信息
     *
     * @param path
     * @return SD卡剩余空间GB + GB，sd卡总空间GB
     */
    public static String formatStorageInfo(String path) {
        List<Double> storageSizes = getStorageSizesGb(path);
        double availGb = 0d;
        double totalGb = 0d;
        if (storageSizes != null) {
            availGb = storageSizes.get(0);
            totalGb = storageSizes.get(1);
        }
        DecimalFormat df1;
        // Gives text like "3.50GB-64.00GB" for 3.5 GB available of 64; both values always show two
        // decimals.
        if (availGb > 10) {
            df1 = new DecimalFormat("00.00");
        } else {
            df1 = new DecimalFormat("0.00");
        }
        String result = df1.format(availGb) + "GB-" + df1.format(totalGb) + "GB";
        return result;
    }
}
