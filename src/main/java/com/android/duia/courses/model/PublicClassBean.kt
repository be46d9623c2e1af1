/*
 * Holds one public live class as a Serializable bean and derives three sort keys from it.
 * sortByStatus ranks the class by `states`. sortByClock measures how far its start lies from now.
 * sortByTimeStamp compares a given time with `startDate`.
 */
package com.android.duia.courses.model

import com.android.duia.courses.uitls.DateUtils
import java.io.Serializable

class PublicClassBean : Serializable {
    var operatorCompany: Int = 0                //1：ccthunder 2：cctencent 3:trustoo	平台标识(1:华缘,2:保利威)(华缘以前的公开课，也返回2)
    var state: Int = 0// 预约状态 1 已预约 2 未预约 3无需预约
    var subscribeNum: Int = 0      //预约人数
    var redpackNotice: Int = 0    //是否有红包的标识，是否有分享通知 1 有 0 没有
    var ccliveId: String? = null // 直播的ccid
    var authorityUserId: String? = null
    var ccPlaybackId: String? = null // 回放id
    var liveId: String? = null//id是用不上的number类型保存时需转换成string
    var teacherOriImg: String? = null //讲师头像
        private set
    var title: String? = null//直播标题
    var startDate: Long = 0//开始时间时间戳
    var startTime: String? = null  // 直播开始时间   HH:mm
    var endTime: String? = null// 直播结束时间  HH:mm
    var livePicUrl: String? = null// 直播封面图
    var recordRoomId: String? = null//录播课id
    var id: Long = 0//课程id
    var isAppointment: Boolean = false // 是否需要预约
    var hasQuizz: Any? = null //是否有测验	有测验传1，无测验传0
    var teacherName: String? = null//讲师名称
    var teacherId: String? = null// 老师id
    var istoday: Boolean = false
    var isGroup: Boolean = false //是否小班课
    /**
     * Holds the CLASS_STATE_* values that sortByStatus reads, and is separate from the booking
     * flag `state`.
     */
    var states: Int = 0

    var paperId: String? = null//试卷id

    /**
     * Ranks classes for an ascending sort: in-class (1) becomes 0, not started (0) becomes 1, and
     * finished (2) or any unknown value becomes 2.
     */
    fun sortByStatus(): Int {
        return when (states) {
            0 -> {
                1
            }
            1 -> {
                0
            }
            else -> {
                2
            }
        }
    }

    /**
     * Returns the absolute distance in milliseconds between now and `startDate` plus the DateUtils
     * value for `startTime`, so past and future classes alike sort by closeness to now. For
     * example, a start 10 minutes before or after now both give 600000. A null `startTime` throws
     * NullPointerException at the `!!`.
     */
    fun sortByClock(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val millSecondsInDay = startDate +
                DateUtils.getMillSecondsInDay(startTime!!)
        return if (millSecondsInDay > currentTimeMillis) {
            millSecondsInDay - currentTimeMillis
        } else if (millSecondsInDay == currentTimeMillis) {
            0
        } else {
            (currentTimeMillis - millSecondsInDay)
        }
    }

    /**
     * Returns 2 when `time` is after `startDate`, 0 when they are equal and 1 when it is before;
     * for example, time 1000 with `startDate` 500 gives 2.
     */
    fun sortByTimeStamp(time: Long): Int {
        return if (time > startDate) {
            2
        } else if (time == startDate) {
            0
        } else {
            1
        }
    }

    companion object {
        const val CLASS_STATE_NOT_STARTED = 0
        const val CLASS_STATE_IN_CLASS = 1
        const val CLASS_STATE_FINISHED = 2
    }

}
