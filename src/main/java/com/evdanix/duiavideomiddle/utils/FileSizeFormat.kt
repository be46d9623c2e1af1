package com.evdanix.duiavideomiddle.utils

import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import java.io.File

/**
 * Sizes of the video caches on disk.
 */
object FileSizeFormat {

    /** The device's model name, as feedback reports it. */
    fun getDeviceName(): String = Build.MODEL ?: ""

    /** The Android release the device runs, as feedback reports it. */
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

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

    /** Bytes as the download lists show them: "512B", "1.50K", "12.30M", "1.20G". */
    fun format(size: Long): String {
        val k = 1024.0
        return when {
            size < k -> "${size}B"
            size < k * k -> String.format("%.2fK", size / k)
            size < k * k * k -> String.format("%.2fM", size / k / k)
            else -> String.format("%.2fG", size / k / k / k)
        }
    }

    fun format(size: Double): String = format(size.toLong())

    fun formatSize(size: Long): String = format(size)

    /** Whether the window shows the navigation bar now (its decor leaves the bottom inset free). */
    fun isNavigationBarShown(window: Window): Boolean {
        val insets = window.decorView.rootWindowInsets ?: return false
        return insets.systemWindowInsetBottom > 0 &&
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == 0
    }

    /** Whether the device has a navigation bar (the system's config_showNavigationBar). */
    fun hasNavigationBar(context: Context): Boolean {
        val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && context.resources.getBoolean(id)
    }
}
