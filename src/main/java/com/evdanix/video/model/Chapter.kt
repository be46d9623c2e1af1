/*
 * Holds one chapter of a course, linked by courseId, with its place in chapterOrder and its
 * FlutterLecture list, as a Parcelable.
 */
package com.evdanix.video.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Chapter (
    var chapterName: String? = "",
    var chapterOrder: Int? = 0,
    var courseId: Int? = 0,
    var id: Int? = 0,
    var lectures: List<FlutterLecture>? = emptyList()
): Parcelable
