/*
 * Declares the network operations of the topic detail screen: fetching a topic or a reply,
 * replying, deleting replies, collecting, praising, reporting, and the louZhuAccept and
 * joinHuoDong actions. Every method returns an RxJava Observable whose item is either
 * BaseModle<T>, which carries a typed payload, or BaseModleNoinfo when no payload comes back. Each
 * method also takes an optional listener typed to match that payload. Several operations come as a
 * general and a Special pair with identical parameter lists.
 */
package com.evdanix.duiba.luntan.topicdetail.module

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.luntan.topicdetail.entity.PraiseTopicResInfo
import com.evdanix.duiba.luntan.topicdetail.entity.TopicGeneralDetail
import com.evdanix.duiba.luntan.topicdetail.entity.TopicReplyDetailObject
import com.evdanix.duiba.luntan.topicdetail.entity.TopicSpecialDetail
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import io.reactivex.Observable

import java.io.File
import java.util.ArrayList

/**
 * Each call takes an RxAppCompatActivity from the RxLifecycle library. Only the cancelCollect and
 * praise methods declare it nullable, so those are the only ones that can be called without an
 * activity.
 */
interface ITopicDetailActivityModule {

    fun getTopicDetailGeneral(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<TopicGeneralDetail>?): Observable<BaseModle<TopicGeneralDetail>>
    /**
     * Unlike the topic fetch, the reply fetch also takes a replyId and a signtoken string.
     */
    fun getTopicReplyDetailGeneral(replyId: Long, topicId: Long, userId: Long, signtoken: String, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<TopicReplyDetailObject>?): Observable<BaseModle<TopicReplyDetailObject>>
    /**
     * replyTopic has no Special twin and takes the choice as the isSpicialTopic flag. Images are
     * passed as a list of File, and audio as an optional file path together with audioLength.
     */
    fun replyTopic(isSpicialTopic :Boolean ,userId: Long, topicId: Long, appType: Int, replyId: Long, content: String, clintId: Int, audioLength : Long ,imageRequestBodyFileList :ArrayList<File>,audioFilePath :String?, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo>
    /**
     * This overload inserts everyDayPriseTiNo and everyDayPriseTiId between clintId and
     * audioLength; the other parameters match the overload above.
     */
    fun replyTopic(isSpicialTopic :Boolean ,userId: Long, topicId: Long, appType: Int, replyId: Long, content: String, clintId: Int, everyDayPriseTiNo : Int, everyDayPriseTiId : Long,audioLength : Long ,imageRequestBodyFileList :ArrayList<File>,audioFilePath :String?, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo>

    fun deleteTopicReplyGeneral(userId: Long, replyId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo>
    fun louZhuAccept(userId: Long, replyId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo>
    fun collectTopic(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo>
    fun cancelCollectTopic(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity?, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo>
    /**
     * Praising uses OnHttpResponseListenner2 rather than OnHttpResponseListenner, and its result
     * carries a PraiseTopicResInfo payload.
     */
    fun praiseTopic(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity?, onHttpResponseListenner: OnHttpResponseListenner2<PraiseTopicResInfo>?): Observable<BaseModle<PraiseTopicResInfo>>
    /**
     * joinHuoDong is the only call whose payload is an Int.
     */
    fun joinHuoDong(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Int>?): Observable<BaseModle<Int>>
    /**
     * A single id parameter covers either a topic or a reply, and reportType is passed alongside
     * it.
     */
    fun reportTopicOrReply(userId: Long, reportType: Int, topicIdOrReplyId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo>

    /**
     * These are the Special counterparts of the general calls above, with matching parameters and
     * listener types.
     */
    fun getTopicDetailSpecial(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<TopicSpecialDetail>?): Observable<BaseModle<TopicSpecialDetail>>
    fun getTopicReplyDetailSpecial(replyId: Long, topicId: Long, userId: Long, signtoken: String, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<TopicReplyDetailObject>?): Observable<BaseModle<TopicReplyDetailObject>>
    fun deleteTopicReplySpecial(userId: Long, replyId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo>
    fun collectTopicSpecial(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo>
    fun cancelCollectTopicSpecial(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity?, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo>
    fun praiseTopicSpecial(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity?, onHttpResponseListenner: OnHttpResponseListenner2<PraiseTopicResInfo>?): Observable<BaseModle<PraiseTopicResInfo>>

}
