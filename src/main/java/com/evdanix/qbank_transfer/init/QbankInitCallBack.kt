package com.evdanix.qbank_transfer.init

import com.evdanix.qbank_transfer.QbankServeListener

/**
 * Host app supplies these values; QbankInitHelper keeps one implementation and hands it out.
 */
interface QbankInitCallBack {

    fun getBannerPosition() : Int

    fun getMockRankPosterviewPosition() : Int

    fun getReportBannerPosition() : Int

    fun refreshVipState(listener : QbankServeListener<Boolean>)

    /**
     * 是否显示公会章
     * true.显示
     * false.隐藏
     */
    fun isShowGHS() : Boolean

    fun isShowRobot() : Boolean

    /** The question bank switched between day and night: the host follows. */
    fun changeDayNight() {}

    fun getSpeechAppId() : String
    fun getWxAppId() : String

}
