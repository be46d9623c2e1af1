/*
 * Describes one goods item with its dates, prices, tags and teachers, plus the buyer's purchased,
 * expired and payResult state. Every field starts at a default, so the lists start empty rather
 * than null.
 */
package com.android.duia.courses.model

import java.util.ArrayList

class GoodsBean {
    var startDate: Long = 0
    var endDate: Long = 0
    var id = 0
    var name = ""
    var classTypeId = 0
    var enrollNum = 0
    var respStuNum = 0
    var appCoverUrl = ""
    var description = ""
    var descriptionTwo = ""
    var tags: ArrayList<Int> = ArrayList()
    var charge = 0
    var costPrice = 0f
    var realPrice = 0f
    var type = 0
    var classStart: Long = 0
    var activityType = 0
    var activityStatus = 0
    var zeroBuy = 0
    var classCourseType = 0
    var courseType = 0
    var teacherList: List<TeacherList> = ArrayList()

    /**
     * A nested teacher entry in which only nickName may be null, while the other fields default to
     * 0 or an empty string.
     */
    class TeacherList {
        var id = 0
        var userName = ""
        var nickName: String? = null
        var bigImg = ""
        var smallImg = ""
    }

    /**
     * 是否已购买
     * */
    var purchased: Boolean = false

    /**
     * 是否已过期
     * */
    var expired: Boolean= false

    /**
     * 支付结果
     */
    var payResult: PayResult? = null
}
