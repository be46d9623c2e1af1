/*
 * Central list of the string keys that screens use to put and read intent and bundle extras.
 * Sender and receiver must use the same constant for a value to arrive.
 */
package com.evdanix.duiba.duiabang_core.utils

/**
 * 界面之间的intent  的key值得管理的统一类
 */
object IntentKey {

    const val BUNDLE_key="bundle"

    const val ZHIBO_OPRATORCOMPANY="operatorCompany"
    const val ZhiBo_StartTime = "zhiBoStartTime"
    const val ZhiBo_liveId ="zhiBoLiveId"
    const val ZhiBo_ENDTime ="zhiBoEndTime"
    const val ZhiBo_UrlId = "zhiBoUrlId"
    const val ZhiBo_courserId = "zhiBoCourserId"
    const val ZhiBo_Title = "videoTitle"

    /**
     * The keys from here down are private vars that other code reads only through the getters
     * below; nothing in this object reassigns them.
     */
    private var WevView_url ="wevViewUrl"

    private var Share_Url ="shareUrl"

    private var  Share_PIC_Url="sharePicUrl"

    private var Share_Evolution_Content="sharecontentevolution"

    private var IS_SHARE="isShare"

    private var Title="title"

    private var IsHasQiuzhu="IsHasQiuzhu"

    private var DataType="datatype"

    private var TopicPicSize="TopicSize"

    /**
     * 露出的接口
     */

    fun getWevView_url(): String {
        return WevView_url
    }

    fun getDataType(): String {
        return DataType
    }

    fun getIS_SHARE(): String {
        return IS_SHARE
    }


    fun getIsHasQiuzhu(): String {
        return IsHasQiuzhu
    }

    fun getShare_Evolution_Content(): String {
        return Share_Evolution_Content
    }

    fun getShare_PIC_Url(): String {
        return Share_PIC_Url
    }

    fun getShare_Url(): String {
        return Share_Url
    }

    fun getTitle(): String {
        return Title
    }

    /**
     * Returns "TopicSize", which is a different key from the topicPicSize constant below
     * ("topicPicSize"), so an extra written with one cannot be read with the other.
     */
    fun getTopicPicSize(): String {
        return TopicPicSize
    }

    /** 发帖可选的图片数 */
    const val topicPicSize = "topicPicSize"
}
