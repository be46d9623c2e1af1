// Stand-in for GSYVideoPlayer's ICacheManager (repackaged as com.evdanix.modulevideo; not served):
// the cache that plays network sources through a local copy.
package com.evdanix.modulevideo.cache;

import java.io.File;

public interface ICacheManager {
    /** Where the cached copies are kept. */
    File getCacheDir();

    /** The cached copy of the url, or null. */
    File getCachedFile(String url);

    void clearCache();
}
