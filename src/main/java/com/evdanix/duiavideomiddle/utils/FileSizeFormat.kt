package com.evdanix.duiavideomiddle.utils

import java.io.File

/**
 * Sizes of the video caches on disk.
 */
object FileSizeFormat {

    /** Drops the sizes measured before, so the next measurement reads the disk again. */
    fun refresh(folder: File) {
        sizes.remove(folder.absolutePath)
    }

    private val sizes = HashMap<String, Long>()

    /** Bytes of every file below the folder. */
    fun getFolderSize(folder: File): Long {
        sizes[folder.absolutePath]?.let { return it }
        val size = folder.walkTopDown().filter { it.isFile }.sumOf { it.length() }
        sizes[folder.absolutePath] = size
        return size
    }
}
