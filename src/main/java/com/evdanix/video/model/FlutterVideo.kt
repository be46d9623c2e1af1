/*
 * Holds one video lecture's details as a mutable Parcelable record that can be passed between
 * Android components.
 */
package com.evdanix.video.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcel code is generated from the constructor properties; each has a default, so FlutterVideo()
 * needs no arguments.
 */
@Parcelize
data class FlutterVideo(
    var ccVideoId: String? = "",//video的唯一号
    var chapterId: Int = 0,//当前视频课节id
    var courseId: Int = 0,//课程id
    var id: Int = 0,//视频id
    var lectureHandoutsUrl: String? = "",//讲义图片
    var lectureName: String? = "",
    var lectureOrder: Int? = 0,//排序
    var lsUuId: String? = "",
    var lsVideoId: String? = "",
    var studyNum: String? = "",
    var type: Int? = 0,
    var videoLength: String? = "",
    var videoSize: String? = "",
    var videoUrl: String? = "",
    var examPoints: List<ExamPoint>? = null,
    var subId: Int? = 0,
    var lock: Int? = 0,
) : Parcelable
