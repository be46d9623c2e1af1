/*
 * Serializable daily study figures: video beat percentage and video study duration.
 */
package com.evdanix.duiavideomiddle.bean

import java.io.Serializable

data class EveryDay(
    val videoBeatPercentage: Int,//视频打败用户百分比
    var videoStudyDuration: Long//视频学习时长
) : Serializable
