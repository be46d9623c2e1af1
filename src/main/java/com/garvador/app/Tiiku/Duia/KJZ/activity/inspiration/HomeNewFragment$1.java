package com.garvador.app.Tiiku.Duia.KJZ.activity.inspiration;

import android.graphics.Bitmap;
import androidx.collection.LruCache;

/**
 * Bitmap cache whose size is counted in bytes, so maxSize is a byte budget; a value that leaves
 * the cache is recycled and must not be drawn again.
 */
class HomeNewFragment$1 extends LruCache<String, Bitmap> {
    HomeNewFragment$1(HomeNewFragment fragment, int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return this.bitmapSize(key, value);
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        this.recycleEvictedBitmap(evicted, key, oldValue, newValue);
    }

    /**
     * A null bitmap counts as zero bytes toward maxSize.
     */
    protected int bitmapSize(String url, Bitmap bitmp) {
        if (bitmp != null) {
            return bitmp.getByteCount();
        } else {
            return 0;
        }
    }

    protected void recycleEvictedBitmap(boolean evicted, String url, Bitmap oldBitmap, Bitmap newBitmap) {
        // The bitmap is recycled only after the base callback has run, so any base handling still
        // sees a live bitmap.
        super.entryRemoved(evicted, url, oldBitmap, newBitmap);
        // Recycling twice is avoided by the isRecycled check.
        if(oldBitmap instanceof Bitmap && !oldBitmap.isRecycled()) {
            oldBitmap.recycle();
        }
    }
}
