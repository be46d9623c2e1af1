package com.evdanix.wulivideo.helper;

import com.evdanix.wulivideo.core.utils.CommentCache;
import com.evdanix.wulivideo.core.utils.ViewedVideoCache;

/** The module's in-memory data of one visit (comments, watched videos), cleared when the host closes. */
public class BannerLoader {
    public static void clear() {
        CommentCache.getInstance().clear();
        ViewedVideoCache.getInstance().clear();
    }
}
