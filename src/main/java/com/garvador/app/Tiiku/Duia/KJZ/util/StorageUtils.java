/*
 * Settings-page storage helpers that pass straight through to the video module's StorageUtils:
 * whether an external directory is available, and the space text for a path.
 */
package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.content.Context;

/**
 * 设置页的存储信息：外置卡是否可用、某路径的剩余/总空间文字（算法同视频模块的 StorageUtils）。
 */
public class StorageUtils {

    public static boolean isStorageReady(Context context) {
        return com.evdanix.video.utils.StorageUtils.hasExternalDir(context);
    }

    public static String getAvailableSpaceText(String path) {
        return com.evdanix.video.utils.StorageUtils.formatStorageInfo(path);
    }
}
