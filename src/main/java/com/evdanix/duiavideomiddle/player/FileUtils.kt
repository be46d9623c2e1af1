package com.evdanix.duiavideomiddle.player

import com.blankj.utilcode.util.Utils
import com.evdanix.modulevideo.utils.StorageUtils

object FileUtils {
    /** The app's external files folder (its files folder when there is no external storage). */
    @JvmStatic
    fun getExternalRootPath(): String = StorageUtils.getExternalDir(Utils.getApp()).absolutePath
}
