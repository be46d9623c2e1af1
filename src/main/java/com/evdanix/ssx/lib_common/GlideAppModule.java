/*
 * Configures Glide when it is built: if the app has an external cache directory, images are cached
 * on disk in a "glide" subfolder there, capped at 80 MiB; otherwise Glide keeps its default disk
 * cache.
 */
package com.evdanix.ssx.lib_common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

/**
 * Glide 的自定义模块，用于设置Glide的默认的一些配置。
 */
@com.bumptech.glide.annotation.GlideModule
public class GlideAppModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        final File externalCacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and then the
        // default cache stays in place.
        if (externalCacheDir != null) {
            // The size limit is in bytes: 80 * 1024 * 1024 = 83,886,080.
            builder.setDiskCache(new DiskLruCacheFactory(externalCacheDir.getPath(), "glide", 80 * 1024 * 1024));
        }
        super.applyOptions(context, builder);
    }
}
