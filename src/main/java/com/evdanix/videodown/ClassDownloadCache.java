package com.evdanix.videodown;

import com.evdanix.downtool.duia.entity.DownloadInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Progress of the class-video (Gensee) downloads, by file name; the state check reads it into the
 * tasks.
 */
public class ClassDownloadCache {

    private static final Map<String, DownloadInfo> downloadMap = new ConcurrentHashMap<>();

    public static void init() {
    }

    public static void addTask(String downloadUrl, String fileName, int status) {
        if (fileName == null) {
            return;
        }
        DownloadInfo info = downloadMap.get(fileName);
        if (info == null) {
            downloadMap.put(fileName, new DownloadInfo(downloadUrl, fileName, status));
        } else {
            info.setStatus(status);
        }
    }

    /** The entry of a source url, or null. */
    public static DownloadInfo findByUrl(String downloadUrl) {
        for (DownloadInfo info : downloadMap.values()) {
            if (info.getDownloadUrl() != null && info.getDownloadUrl().equals(downloadUrl)) {
                return info;
            }
        }
        return null;
    }

    public static Map<String, DownloadInfo> getTasks() {
        return downloadMap;
    }

    public static Map<String, DownloadInfo> getDownloadMap() {
        return downloadMap;
    }
}
