// Stand-in for GSYVideoPlayer's CacheFactory (repackaged as com.evdanix.modulevideo; not served):
// the one cache manager of the players.
package com.evdanix.modulevideo.cache;

public class CacheFactory {
    private static ICacheManager cacheManager;

    public static void setCacheManager(ICacheManager manager) {
        cacheManager = manager;
    }

    public static ICacheManager getCacheManager() {
        return cacheManager;
    }
}
