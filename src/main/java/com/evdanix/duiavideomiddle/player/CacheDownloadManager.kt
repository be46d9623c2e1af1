package com.evdanix.duiavideomiddle.player

import android.content.Context
import com.evdanix.duiavideocache.file.Md5FileNameGenerator
import com.evdanix.modulevideo.cache.ICacheManager
import java.io.File

/**
 * The player's cache: network lessons are cached under the app's video folder, by the md5 name
 * of their url (the same names the subtitle and download code use).
 */
class CacheDownloadManager : ICacheManager {
    private var cacheDir: File? = null

    fun initCache(rootPath: String, context: Context): CacheDownloadManager {
        cacheDir = File(rootPath, "video-cache").apply { mkdirs() }
        return this
    }

    override fun getCacheDir(): File? = cacheDir

    override fun getCachedFile(url: String): File? {
        val dir = cacheDir ?: return null
        val file = File(dir, Md5FileNameGenerator().generate(url))
        return if (file.exists()) file else null
    }

    override fun clearCache() {
        cacheDir?.listFiles()?.forEach { it.delete() }
    }
}
