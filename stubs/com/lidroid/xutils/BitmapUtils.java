/*
 * Stand-in for xUtils 2 BitmapUtils (com.lidroid.xutils), which no registry serves: loads a bitmap from a file
 * path or an http(s) URL on a background thread, keeps it in a memory cache and shows it in the view (or
 * hands it to the given callback) on the main thread.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    private final LruCache<String, Bitmap> memoryCache;
    private BitmapDisplayConfig defaultConfig = new BitmapDisplayConfig();

    public BitmapUtils(Context context) {
        this(context, null, 4 * 1024 * 1024, 0);
    }

    /**
     * The disk cache path and size are ignored: this stub keeps bitmaps only in memory, while
     * xUtils BitmapUtils also caches them on disk.
     */
    public BitmapUtils(Context context, String diskCachePath, int memoryCacheSize, int diskCacheSize) {
        memoryCache = new LruCache<String, Bitmap>(Math.max(memoryCacheSize, 1024 * 1024)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public BitmapUtils configDefaultDisplayConfig(BitmapDisplayConfig config) {
        defaultConfig = config;
        return this;
    }

    public <T extends View> void display(T container, String uri) {
        display(container, uri, null, null);
    }

    public <T extends View> void display(T container, String uri, BitmapDisplayConfig config) {
        display(container, uri, config, null);
    }

    public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
        display(container, uri, null, callBack);
    }

    public <T extends View> void display(final T container, final String uri, BitmapDisplayConfig displayConfig,
                                         BitmapLoadCallBack<T> callBack) {
        final BitmapDisplayConfig config = displayConfig != null ? displayConfig : defaultConfig;
        final BitmapLoadCallBack<T> cb = callBack != null ? callBack : new BitmapLoadCallBack<T>() {
            @Override
            public void onLoadCompleted(T c, String u, Bitmap bitmap, BitmapDisplayConfig cf, BitmapLoadFrom from) {
                setBitmap(c, bitmap);
            }

            @Override
            public void onLoadFailed(T c, String u, android.graphics.drawable.Drawable drawable) {
                if (drawable != null) {
                    setDrawable(c, drawable);
                }
            }
        };
        cb.onPreLoad(container, uri, config);
        if (uri == null || uri.length() == 0) {
            cb.onLoadFailed(container, uri, config.getLoadFailedDrawable());
            return;
        }
        Bitmap cached = memoryCache.get(uri);
        if (cached != null) {
            cb.onLoadCompleted(container, uri, cached, config, BitmapLoadFrom.MEMORY_CACHE);
            return;
        }
        if (config.getLoadingDrawable() != null) {
            cb.setDrawable(container, config.getLoadingDrawable());
        }
        // The uri is written into the view's tag, replacing any tag the caller set there. A
        // finished load reaches the callback only if the tag still holds that uri. xUtils instead
        // tracks the pending load through the drawable it puts in the view.
        container.setTag(uri);
        cb.onLoadStarted(container, uri, config);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The bitmap is decoded at full size. xUtils scales it down to the maximum size in
                // the display config.
                final Bitmap bitmap = load(uri);
                if (bitmap != null) {
                    memoryCache.put(uri, bitmap);
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!uri.equals(container.getTag())) {
                            return;
                        }
                        if (bitmap != null) {
                            cb.onLoadCompleted(container, uri, bitmap, config, BitmapLoadFrom.URI);
                        } else {
                            cb.onLoadFailed(container, uri, config.getLoadFailedDrawable());
                        }
                    }
                });
            }
        });
    }

    /**
     * With no disk cache here, closing the cache only empties the memory cache, the same as
     * clearMemoryCache. In xUtils this call closes the disk cache.
     */
    public void closeCache() {
        memoryCache.evictAll();
    }

    public void clearMemoryCache() {
        memoryCache.evictAll();
    }

    private static Bitmap load(String uri) {
        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                InputStream in = new URL(uri).openStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
            return BitmapFactory.decodeFile(uri);
        } catch (Exception e) {
            return null;
        }
    }
}
