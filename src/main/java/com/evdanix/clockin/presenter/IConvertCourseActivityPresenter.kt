/*
 * Presenter contract for redeeming a course gift with a QQ number.
 */
package com.evdanix.clockin.presenter

interface IConvertCourseActivityPresenter {
    fun loadConsigneeInfo(giftId: Long)

    fun convertCourse(giftId: Long, qqNumber: String)
}
