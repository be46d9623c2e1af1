package com.evdanix.wulivideo.core.utils;

import java.util.HashSet;
import java.util.Set;

/** The videos watched to their end in this visit (their rows then show the comments). */
public class ViewedVideoCache {
    private static final ViewedVideoCache INSTANCE = new ViewedVideoCache();
    private final Set<String> viewed = new HashSet<>();

    public static ViewedVideoCache getInstance() {
        return INSTANCE;
    }

    public boolean isViewed(String videoId) {
        return videoId != null && viewed.contains(videoId);
    }

    public void markViewed(String videoId) {
        if (videoId != null) viewed.add(videoId);
    }

    public void clear() {
        viewed.clear();
    }
}
