// Stand-in for the product's GSYVideoPlayer fork's GSYVideoGlobalManager (repackaged as
// com.evdanix.modulevideo; not served): the tag a player view gets when its playback moved to the
// floating window.
package com.evdanix.modulevideo;

public class GSYVideoGlobalManager {
    public static final String TAG_FLAG_FLOAT = "TAG_FLAG_FLOAT";
}
