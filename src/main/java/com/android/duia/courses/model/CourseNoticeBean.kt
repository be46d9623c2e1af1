/*
 * Carries one live class notice, and every parameter has a default, so it can be built with no
 * arguments.
 */
package com.android.duia.courses.model

import com.evdanix.module_frame.ai_class.ClassListBean

/**
 * 直播课程通知需要的实体类
 */
class CourseNoticeBean(
        var id: String = "",
        var type: Int = 0,
        var publicClassBean: PublicClassBean? = null,
        var aiClassBean: ClassListBean? = null,
        var time: Long = 0L,
        var noticed: Boolean = false
) {
      /**
       * Prints only id, type and time, so id "a", type 1 and time 5 give id->a&&type->1&&time->5.
       */
      override fun toString(): String {
            return "id->$id&&type->$type&&time->$time"
      }
}
