package com.evdanix.duiavideomiddle.utils;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiavideomiddle.player.CacheDownloadManager;
import com.evdanix.duiavideomiddle.player.FileUtils;
import com.evdanix.modulevideo.cache.CacheFactory;

/**
 * Sets up the players' cache (network lessons cached under the app's video folder) once.
 */
public class VideoCacheInit {

    public static synchronized void init() {
        if (CacheFactory.getCacheManager() == null) {
            CacheFactory.setCacheManager(new CacheDownloadManager().initCache(FileUtils.INSTANCE.getExternalRootPath(), Utils.getApp()));
        }
    }
}
