/*
 * Stand-in for the maker's Universal-Image-Loader fork (duia.universal.image.loader, not served):
 * the images shown while loading, for an empty address and on failure, and the displayer.
 */
package duia.universal.image.loader;

import android.graphics.Bitmap;

import duia.universal.image.loader.display.BitmapDisplayer;
import duia.universal.image.loader.display.SimpleBitmapDisplayer;

public final class DisplayImageOptions {

    final int imageOnLoading;
    final int imageForEmptyUri;
    final int imageOnFail;
    final boolean cacheInMemory;
    final boolean cacheOnDisk;
    final Bitmap.Config bitmapConfig;
    final BitmapDisplayer displayer;

    private DisplayImageOptions(Builder b) {
        imageOnLoading = b.imageOnLoading;
        imageForEmptyUri = b.imageForEmptyUri;
        imageOnFail = b.imageOnFail;
        cacheInMemory = b.cacheInMemory;
        cacheOnDisk = b.cacheOnDisk;
        bitmapConfig = b.bitmapConfig;
        displayer = b.displayer;
    }

    public static DisplayImageOptions createSimple() {
        return new Builder().build();
    }

    public static class Builder {
        private int imageOnLoading;
        private int imageForEmptyUri;
        private int imageOnFail;
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private BitmapDisplayer displayer = new SimpleBitmapDisplayer();

        public Builder showImageOnLoading(int resId) {
            imageOnLoading = resId;
            return this;
        }

        public Builder showImageForEmptyUri(int resId) {
            imageForEmptyUri = resId;
            return this;
        }

        public Builder showImageOnFail(int resId) {
            imageOnFail = resId;
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public Builder displayer(BitmapDisplayer d) {
            displayer = d;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
