package com.evdanix.duiavideomiddle.player

import java.io.File

object VideoUrlUtil {
    /** A path (or file: url) of a file on this device, as downloaded lessons are played from. */
    @JvmStatic
    fun isLocalFile(url: String): Boolean {
        if (url.isEmpty()) return false
        if (url.startsWith("file://")) return File(url.removePrefix("file://")).exists()
        return url.startsWith("/") && File(url).exists()
    }
}
