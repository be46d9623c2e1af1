/*
 * Holds one lecture's video, handout, exam-point and ordering data as a Parcelable value, so it
 * can be passed between Android components.
 */
package com.evdanix.video.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties only; each default fills
 * in just when an argument is omitted, and null can still be assigned.
 */
@Parcelize
data class FlutterLecture(
    var authorityUsersDto: AuthorityUsersDto? = AuthorityUsersDto(),
    var ccVideoId: String? = "",
    var chapterId: Int? = 0,
    var courseId: Int? = 0,
    var examPoints: List<ExamPoint>? = listOf(),
    var id: Int? = 0,
    var lectureHandoutsUrl: String? = "",
    var lectureName: String? = "",
    var lectureOrder: Int? = 0,
    var lsUuId: String? = "",
    var lsVideoId: String? = "",
    var studyNum: String? = "",
    var type: Int? = 0,
    var videoLength: String? = "",
    var videoSize : String? = "",
    var videoUrl: String? = ""
) : Parcelable
