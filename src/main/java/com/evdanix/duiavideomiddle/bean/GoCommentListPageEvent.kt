/*
 * Immutable holder of chapter, course and section ids, comment count and action type.
 */
package com.evdanix.duiavideomiddle.bean

data class GoCommentListPageEvent(
    val chapterId: Int,
    val courseId: Int,
    val sectionId: Int,
    val commentCount: Int,
    val actiontype: Int
)
