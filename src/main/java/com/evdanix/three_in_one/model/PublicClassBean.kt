package com.evdanix.three_in_one.model

import java.io.Serializable

/**
 * Serializable so it can be passed in a Bundle.
 */
class PublicClassBean : Serializable{
    companion object {
        /**
         * Values of state: 0 is not yet live, 1 is live, and 2 is finished.
         */
        const val CLASS_STATE_NOT_STARTED=0
        const val CLASS_STATE_IN_CLASS=1
        const val CLASS_STATE_FINISHED=2
    }
    /**
     * id : 5
     * startDate : 1566703800000
     * endTime : 19:00
     * subscribeNum : 20
     * isAppointment : true
     * title : 哲学的起源
     * istoday : true
     * operatorCompany : 2
     * ccPlaybackId : null
     * isGroup : false
     * paperId : 1
     * state : 0            //0未直播,1直播中,2已直播
     * recordRoomId : null
     * hasQuizz : null      //是否有测验由于暂时不用,类型未知
     * states : 0
     * startTime : 16:25
     * redpackNotice : 0
     */

    var id: Long = 0
    var liveId: String?=null
    var authorityUserId: String?=null
    /**
     * Epoch milliseconds; the sample value 1566703800000 falls in 2019. startTime and endTime are
     * separate "HH:mm" strings.
     */
    var startDate: Long = 0
    var endTime: String?=null
    var subscribeNum: Int = 0
    var isAppointment:Boolean = false
    var title: String?=null
    var teacherId: String?=null
    var teacherName: String?=null
    val teacherOriImg: String?=null
    var livePicUrl :String?=null
    var ccliveId :String?=null
    var istoday = false
    var operatorCompany = 0
    var ccPlaybackId :String?=null
    var isGroup = false
    var paperId:String?=null
    var state = 0
    var recordRoomId:String?=null
    /**
     * The type is unknown, so it is held as Any.
     */
    var hasQuizz:Any?=null
    /**
     * Separate from state; the two must not be confused.
     */
    var states:Int = 0
    var startTime:String?=null
    var redpackNotice:Int = 0
}
