/*
 * Stand-in for the maker's share library (com.evdanix.library.share.selfshare, not served): the
 * builder of what a share sends; it keeps the values set on it.
 */
package com.evdanix.library.share.selfshare;

public class ShareBuilder {
    private String imagePath;

    public ShareBuilder setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public String getImagePath() {
        return imagePath;
    }
}
