/*
 * Plain holder pairing a class and schedule id with a status code.
 */
package com.evdanix.ai_class.ui_new.course_home.bean

data class ClassStatusBean(
    var classId: Int,
    var scheduleId: Int,
    var status: Int
)
