/*
 * Names the three APK levels and holds the current one, defaulting to debug.
 */
package com.evdanix.duiba.base_core.global.config

object ApkLevelHelper{
    /**
     * 当前APK包所处的级别
     */
    val APK_LEVEL_DEBUG = "debug"

    val APK_LEVEL_RELEASE = "release"

    val APK_LEVEL_DEVELOPER  = "developer"

    var APK_LEVEL = APK_LEVEL_DEBUG
}
