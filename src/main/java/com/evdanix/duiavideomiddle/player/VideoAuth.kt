package com.evdanix.duiavideomiddle.player

import com.blankj.utilcode.util.SPUtils

/**
 * The lock of the lessons (download and play need the lesson's right), as the host last set it
 * through VideoHelper; kept across starts.
 */
object VideoAuth {
    const val KEY_HAS_LOCK = "EXTRA_BOOLEAN_VIDEO_HAS_LOCK"

    /** The stored lock, or [lockWhenUnset] before the host ever set one. */
    @JvmStatic
    fun hasDownloadAuth(lockWhenUnset: Boolean): Boolean =
        SPUtils.getInstance().getBoolean(KEY_HAS_LOCK, lockWhenUnset)

    @JvmStatic
    fun saveLock(lock: Boolean) {
        SPUtils.getInstance().put(KEY_HAS_LOCK, lock)
    }
}
