package com.evdanix.duiavideomiddle.bean

/**
 * A course in the downloaded-videos list: its finished lecture videos counted and their bytes
 * summed; isCheck is its selection in edit mode.
 */
data class DownCourse(
    var courseId: Long,
    var courseName: String?,
    var courseImage: String?,
    var videoNum: Int,
    var videosSize: Long,
    var isCheck: Boolean = false,
)
