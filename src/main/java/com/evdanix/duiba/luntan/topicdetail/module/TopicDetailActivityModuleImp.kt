/*
 * Sends forum actions for a topic screen, one RxJava request per method, and reports each result
 * to an optional listener. Every method takes its request from ForumHttpServer, runs it on the io
 * scheduler, moves callbacks to the Android main thread, subscribes once with an ApiObserver and
 * returns the same observable. Calls that use BaseModleNoinfo report success with null. The other
 * calls pass resInfo to onSuccsess only when it is non-null. The two topic-detail loads fall back
 * to a cached response on some failures, and replyTopic switches to a multipart upload when images
 * or audio are attached.
 */
package com.evdanix.duiba.luntan.topicdetail.module

import android.text.TextUtils
import android.util.Log
import com.evdanix.duiba.base_core.api.xlog.XlogApi
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.BaseModleNoinfo
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.http.cache.HttpCacheHelper
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.base_core.kt.ext.getHttpApiFailureCause
import com.evdanix.duiba.duiabang_core.utils.MediaTypeUtil
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.evdanix.duiba.luntan.topicdetail.entity.PraiseTopicResInfo
import com.evdanix.duiba.luntan.topicdetail.entity.TopicGeneralDetail
import com.evdanix.duiba.luntan.topicdetail.entity.TopicReplyDetailObject
import com.evdanix.duiba.luntan.topicdetail.entity.TopicSpecialDetail
import com.google.gson.reflect.TypeToken
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The class has no fields, so its methods can be called in any order and from several screens.
 * Each method already subscribes, so a caller that subscribes to the returned observable runs the
 * chain a second time.
 */
internal class TopicDetailActivityModuleImp : ITopicDetailActivityModule {

    /**
     * Collects the topic for userId. compose binds the chain to the activity's lifecycle, so
     * RxLifecycle ends the stream at the matching teardown event. When that happens onComplete
     * runs, and onComplete here is empty.
     */
    override fun collectTopic(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?):
            Observable<BaseModleNoinfo> {
        val observable = ForumHttpServer.forumHttpApi
                .collectTopic(userId, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())

        // This subscription is what starts the request. The returned observable is extra and is
        // not needed to trigger the call.
        observable.subscribe(object : ApiObserver<BaseModleNoinfo>() {
            // The Disposable is dropped, so the lifecycle binding is the only thing that stops
            // this request early.
            override fun onSubscribe(d: Disposable) {
            }

            // A no-info response has no payload, so success is reported with null. That is why the
            // listener is typed Any.
            override fun onSuccess(baseModule: BaseModleNoinfo) {
                onHttpResponseListenner?.onSuccsess(null)
            }

            // The failure is logged with its full stack trace before the listener gets null data
            // together with the throwable.
            override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImps", "collectTopic onFailure e = " + Log.getStackTraceString(e))
                onHttpResponseListenner?.onFailure(null, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * Unlike collectTopic, the activity may be null here. Without it no lifecycle binding is
     * added, so the request runs to the end and calls the listener even after the screen has gone.
     */
    override fun cancelCollectTopic(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity?, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo> {
        var observable = ForumHttpServer.forumHttpApi
                .cancelCollectTopic(userId, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // compose returns a new observable, so its result has to be assigned back. Without the
        // assignment the chain that is subscribed would not be bound.
        if (null != rxAppCompatActivity) observable = observable.compose(rxAppCompatActivity.bindToLifecycle())
        observable.subscribe(object : ApiObserver<BaseModleNoinfo>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(baseModule: BaseModleNoinfo) {
                onHttpResponseListenner?.onSuccsess(null)
            }

            override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImps", "cancelCollectTopic onFailure e = " + Log.getStackTraceString(e))
                onHttpResponseListenner?.onFailure(null, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * Sends the accept action for replyId on behalf of userId. It uses the same null-on-success
     * and log-then-forward failure handling as collectTopic.
     */
    override fun louZhuAccept(userId: Long, replyId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo> {
        val observable = ForumHttpServer.forumHttpApi
                .louZhuAccept(userId, replyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
        observable.subscribe(object : ApiObserver<BaseModleNoinfo>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(baseModule: BaseModleNoinfo) {
                onHttpResponseListenner?.onSuccsess(null)
            }

            override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImps", "louZhuAccept onFailure e = " + Log.getStackTraceString(e))
                onHttpResponseListenner?.onFailure(null, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * Loads the detail of a special topic. The third request argument is fixed at 0.
     */
    override fun getTopicDetailSpecial(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<TopicSpecialDetail>?): Observable<BaseModle<TopicSpecialDetail>> {
        val observable = ForumHttpServer.forumHttpApi
                .getTopicDetailSpecial(userId, topicId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
        observable.subscribe(object : ApiObserver<BaseModle<TopicSpecialDetail>>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(baseModule: BaseModle<TopicSpecialDetail>) {
                val data = baseModule.resInfo
                // If the response succeeds but resInfo is null, neither onSuccsess nor onFailure
                // is called. The caller then gets no callback for this request.
                if (null != data) onHttpResponseListenner?.onSuccsess(data)
            }

            override fun onFailure(baseModule: BaseModle<TopicSpecialDetail>?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImp", "getTopicDetailSpecial onFailure e = " + Log.getStackTraceString(e))
                // Only failures whose cause is neither FAILURE_CAUSE_NO_INFO nor
                // FAILURE_CAUSE_WRONGSTATE go to the cache. A failure with either of those two
                // causes passes baseModule?.resInfo instead, and that can be null.
                if (e.getHttpApiFailureCause() != HttpApiWrongState.FAILURE_CAUSE_NO_INFO && e.getHttpApiFailureCause() != HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
                    // The cache lookup uses only this URL plus the uid and tid values below. The
                    // fixed 0 argument of the request is not part of the key.
                    val url = HttpUrlUtils.baseUrl + "share/g-t-d"
                    val params = mapOf<String, Long>(
                            "uid" to userId,
                            "tid" to topicId)
                    // A cache miss gives null through the ?. chain, so the listener gets onFailure
                    // with null data. A cache hit hands it the stored detail along with the error.
                    onHttpResponseListenner?.onFailure(HttpCacheHelper.getCacheObject(url, params, object : TypeToken<BaseModle<TopicSpecialDetail>>() {})?.resInfo, e)
                } else {
                    onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
                }
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * Follows the same flow as getTopicDetailSpecial, with two differences: its observer is
     * constructed with true, and its cache lookup uses the topic/g-t-d path.
     */
    override fun getTopicDetailGeneral(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<TopicGeneralDetail>?): Observable<BaseModle<TopicGeneralDetail>> {
        //获取帖子的详情
        val observable = ForumHttpServer.forumHttpApi
                .getTopicDetailGeneral(userId, topicId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
        observable.subscribe(object : ApiObserver<BaseModle<TopicGeneralDetail>>(true) {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(baseModule: BaseModle<TopicGeneralDetail>) {
                val data = baseModule.resInfo
                if (null != data) onHttpResponseListenner?.onSuccsess(data)
            }

            override fun onFailure(baseModule: BaseModle<TopicGeneralDetail>?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImp", "getTopicDetailGeneral onFailure e = " + Log.getStackTraceString(e))
                if (e.getHttpApiFailureCause() != HttpApiWrongState.FAILURE_CAUSE_NO_INFO && e.getHttpApiFailureCause() != HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
                    // Example: with userId 5 and topicId 9, the fallback looks up baseUrl plus
                    // topic/g-t-d with uid=5 and tid=9.
                    val url = HttpUrlUtils.baseUrl + "topic/g-t-d"
                    val params = mapOf<String, Long>(
                            "uid" to userId,
                            "tid" to topicId)
                    onHttpResponseListenner?.onFailure(HttpCacheHelper.getCacheObject(url, params, object : TypeToken<BaseModle<TopicGeneralDetail>>() {})?.resInfo, e)
                } else {
                    onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
                }
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * Loads one reply's detail and passes signtoken through to the request. There is no cache
     * fallback and no logging. Any failure hands the server's resInfo, if there is one, straight
     * to the listener.
     */
    override fun getTopicReplyDetailGeneral(replyId: Long, topicId: Long, userId: Long, signtoken: String, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<TopicReplyDetailObject>?): Observable<BaseModle<TopicReplyDetailObject>> {
        val observable = ForumHttpServer.forumHttpApi
                .getTopicReplyDetailGeneral(replyId, topicId, userId, signtoken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
        observable.subscribe(object : ApiObserver<BaseModle<TopicReplyDetailObject>>(true) {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(baseModule: BaseModle<TopicReplyDetailObject>) {
                val data = baseModule.resInfo
                // let runs the callback only for non-null data, so a successful response without
                // resInfo produces no callback at all.
                data?.let {
                    onHttpResponseListenner?.onSuccsess(data)
                }
            }

            override fun onFailure(baseModule: BaseModle<TopicReplyDetailObject>?, e: Throwable) {
                onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * Does the same as getTopicReplyDetailGeneral, but uses the special-reply request. Success and
     * failure are handled the same way.
     */
    override fun getTopicReplyDetailSpecial(replyId: Long, topicId: Long, userId: Long, signtoken: String, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<TopicReplyDetailObject>?): Observable<BaseModle<TopicReplyDetailObject>> {
        val observable = ForumHttpServer.forumHttpApi
                .getTopicReplyDetailSpecial(replyId, topicId, userId, signtoken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
        observable.subscribe(object : ApiObserver<BaseModle<TopicReplyDetailObject>>(true) {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(baseModule: BaseModle<TopicReplyDetailObject>) {
                val data = baseModule.resInfo
                data?.let {
                    onHttpResponseListenner?.onSuccsess(data)
                }
            }

            override fun onFailure(baseModule: BaseModle<TopicReplyDetailObject>?, e: Throwable) {
                onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * Takes OnHttpResponseListenner2, which also receives the Disposable, and an activity that may
     * be null. Without an activity, disposing that Disposable is the only way to end the request
     * early.
     */
    override fun praiseTopic(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity?, onHttpResponseListenner: OnHttpResponseListenner2<PraiseTopicResInfo>?): Observable<BaseModle<PraiseTopicResInfo>> {
        var observable = ForumHttpServer.forumHttpApi
                .praiseTopic(userId, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        if (null != rxAppCompatActivity) observable = observable.compose(rxAppCompatActivity.bindToLifecycle())
        observable.subscribe(object : ApiObserver<BaseModle<PraiseTopicResInfo>>() {
            override fun onSubscribe(d: Disposable) {
                // Forwarding d hands control over cancellation to the caller. The call happens
                // before the result arrives.
                onHttpResponseListenner?.onSubscribe(d)
            }

            override fun onSuccess(baseModule: BaseModle<PraiseTopicResInfo>) {
                val data = baseModule.resInfo
                if (null != data) onHttpResponseListenner?.onSuccsess(data)
            }

            // The server's resInfo, which may be null, is passed with the throwable rather than
            // being replaced by null.
            override fun onFailure(baseModule: BaseModle<PraiseTopicResInfo>?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImps", "praiseTopic onFailure e = " + Log.getStackTraceString(e))
                onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * Does the same as praiseTopic, including the optional lifecycle binding and the forwarded
     * Disposable, but uses the special-topic praise request.
     */
    override fun praiseTopicSpecial(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity?, onHttpResponseListenner: OnHttpResponseListenner2<PraiseTopicResInfo>?): Observable<BaseModle<PraiseTopicResInfo>> {
        var observable = ForumHttpServer.forumHttpApi
                .praiseTopicSpecial(userId, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        if (null != rxAppCompatActivity) observable = observable.compose(rxAppCompatActivity.bindToLifecycle())
        observable.subscribe(object : ApiObserver<BaseModle<PraiseTopicResInfo>>() {
            override fun onSubscribe(d: Disposable) {
                onHttpResponseListenner?.onSubscribe(d)
            }

            override fun onSuccess(baseModule: BaseModle<PraiseTopicResInfo>) {
                val data = baseModule.resInfo
                if (null != data) onHttpResponseListenner?.onSuccsess(data)
            }

            override fun onFailure(baseModule: BaseModle<PraiseTopicResInfo>?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImps", "praiseTopicSpecial onFailure e = " + Log.getStackTraceString(e))
                onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * Posts a reply over one of two transports. If there is at least one image body or an audio
     * body, it uses a multipart upload through forumSendTopicApi; otherwise it uses a plain
     * request through forumHttpApi. isSpicialTopic then picks the special variant within whichever
     * transport was chosen.
     */
    override fun replyTopic(isSpicialTopic: Boolean, userId: Long, topicId: Long, appType: Int, replyId: Long, content: String, clintId: Int, everyDayPriseTiNo: Int, everyDayPriseTiId: Long, audioLength: Long,
                            imageRequestBodyFileList: ArrayList<File>, audioFilePath: String?, rxAppCompatActivity: RxAppCompatActivity,
                            onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo> {
        val mediaTypeUtil = MediaTypeUtil()
        // The file list becomes a map of request bodies. An empty list gives an empty map, and
        // with no audio that selects the plain request.
        val requestBodyMap = mediaTypeUtil.getRequestBodyMapByFileList(imageRequestBodyFileList)
        var audioRequestBody: RequestBody? = null
        // Null and empty paths build no audio body, the same as in the overload below.
        if (!TextUtils.isEmpty(audioFilePath)) {
            // The !! holds because isEmpty returned false, which rules out null. The media type is
            // guessed from the path, and File wraps that same path as the body.
            audioRequestBody = RequestBody.create(MediaType.parse(mediaTypeUtil.guessMimeType(audioFilePath!!)), File(audioFilePath))
        }
        // The wire keys map to the arguments like this: uid is userId, tid is topicId, at is
        // appType, frid is replyId, ct is content, s is clintId, aus is audioLength, tno is
        // everyDayPriseTiNo and stid is everyDayPriseTiId. This map is sent only on the multipart
        // path.
        val paramMap = HashMap<String, String>()
        paramMap.put("uid", userId.toString())
        paramMap.put("tid", topicId.toString())
        paramMap.put("at", appType.toString())
        paramMap.put("frid", replyId.toString())
        paramMap.put("ct", content)
        paramMap.put("s", clintId.toString())
        paramMap.put("aus", audioLength.toString())
        paramMap.put("tno", everyDayPriseTiNo.toString())
        paramMap.put("stid", everyDayPriseTiId.toString())
        var observable: Observable<BaseModleNoinfo>
        // Example: two images and no audio give a map of size 2, so the multipart path runs. No
        // images and an empty audioFilePath give size 0 and a null audio body, so the plain path
        // runs. In that case audioLength is not sent, because the plain call has no argument for
        // it.
        if (requestBodyMap.size > 0 || null != audioRequestBody) {
            observable = ForumHttpServer.forumSendTopicApi
                    .replyTopic(paramMap, requestBodyMap, audioRequestBody)
            // The general observable is assigned first and replaced here for special topics. Only
            // the observable left in the variable is scheduled and subscribed.
            if (isSpicialTopic) {
                observable = ForumHttpServer.forumSendTopicApi
                        .replyTopicSpecial(paramMap, requestBodyMap, audioRequestBody)
            }
        } else {
            observable = ForumHttpServer.forumHttpApi
                    .replyTopic(userId, topicId, appType, replyId, content, clintId, everyDayPriseTiNo, everyDayPriseTiId)
            if (isSpicialTopic) {
                observable = ForumHttpServer.forumHttpApi
                        .replyTopicSpecial(userId, topicId, appType, replyId, content, clintId, everyDayPriseTiNo, everyDayPriseTiId)
            }
        }
        // Scheduling and lifecycle binding are added after the branch, so all four request
        // variants get them. If they were applied before the reassignments, the chosen variant
        // would not have them.
        observable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
        // Both success and failure pass null data, because the reply response carries no info.
        observable.subscribe(object : ApiObserver<BaseModleNoinfo>(true) {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(baseModule: BaseModleNoinfo) {
                onHttpResponseListenner?.onSuccsess(null)
            }

            override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImps", "replyTopic onFailure e = " + Log.getStackTraceString(e))
                onHttpResponseListenner?.onFailure(null, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * Follows the same flow as the overload above, but without the two everyDayPrise values. The
     * param map has no tno or stid entries, and the plain requests take six arguments.
     */
    override fun replyTopic(isSpicialTopic: Boolean, userId: Long, topicId: Long, appType: Int, replyId: Long, content: String, clintId: Int, audioLength: Long, imageRequestBodyFileList: ArrayList<File>, audioFilePath: String?, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo> {
        val mediaTypeUtil = MediaTypeUtil()
        val requestBodyMap = mediaTypeUtil.getRequestBodyMapByFileList(imageRequestBodyFileList)
        var audioRequestBody: RequestBody? = null
        if (!TextUtils.isEmpty(audioFilePath)) {
            audioRequestBody = RequestBody.create(MediaType.parse(mediaTypeUtil.guessMimeType(audioFilePath!!)), File(audioFilePath))
        }
        val paramMap = HashMap<String, String>()
        paramMap.put("uid", userId.toString())
        paramMap.put("tid", topicId.toString())
        paramMap.put("at", appType.toString())
        paramMap.put("frid", replyId.toString())
        paramMap.put("ct", content)
        paramMap.put("s", clintId.toString())
        paramMap.put("aus", audioLength.toString())
        var observable: Observable<BaseModleNoinfo>
        // The transport rule is the same as in the other overload: any image body or an audio body
        // means multipart.
        if (requestBodyMap.size > 0 || null != audioRequestBody) {
            observable = ForumHttpServer.forumSendTopicApi
                    .replyTopic(paramMap, requestBodyMap, audioRequestBody)
            if (isSpicialTopic) {
                observable = ForumHttpServer.forumSendTopicApi
                        .replyTopicSpecial(paramMap, requestBodyMap, audioRequestBody)
            }
        } else {
            observable = ForumHttpServer.forumHttpApi
                    .replyTopic(userId, topicId, appType, replyId, content, clintId)
            if (isSpicialTopic) {
                observable = ForumHttpServer.forumHttpApi
                        .replyTopicSpecial(userId, topicId, appType, replyId, content, clintId)
            }
        }
        observable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
        observable.subscribe(object : ApiObserver<BaseModleNoinfo>(true) {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(baseModule: BaseModleNoinfo) {
                onHttpResponseListenner?.onSuccsess(null)
            }

            override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImps", "replyTopic onFailure e = " + Log.getStackTraceString(e))
                onHttpResponseListenner?.onFailure(null, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * reportType and topicIdOrReplyId go to the request unchanged. Nothing here checks which kind
     * of id was given.
     */
    override fun reportTopicOrReply(userId: Long, reportType: Int, topicIdOrReplyId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo> {
        val observable = ForumHttpServer.forumHttpApi
                .reportTopicOrReply(userId, reportType, topicIdOrReplyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
        observable.subscribe(object : ApiObserver<BaseModleNoinfo>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(baseModule: BaseModleNoinfo) {
                onHttpResponseListenner?.onSuccsess(null)
            }

            override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImps", "reportTopicOrReply onFailure e = " + Log.getStackTraceString(e))
                onHttpResponseListenner?.onFailure(null, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * The response's resInfo is an Int. Success forwards it only when it is non-null. Failure
     * forwards the server's resInfo, which may be null, together with the throwable.
     */
    override fun joinHuoDong(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Int>?): Observable<BaseModle<Int>> {
        val observable = ForumHttpServer.forumHttpApi
                .joinHuoDong(userId, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())
        observable.subscribe(object : ApiObserver<BaseModle<Int>>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(baseModule: BaseModle<Int>) {
                val data = baseModule.resInfo
                if (null != data) onHttpResponseListenner?.onSuccsess(data.toInt())
            }

            override fun onFailure(baseModule: BaseModle<Int>?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImps", "praiseTopic onFailure e = " + Log.getStackTraceString(e))
                onHttpResponseListenner?.onFailure(baseModule?.resInfo, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * Deletes replyId for userId. The chain is written on one line, but it has the same scheduling
     * and lifecycle binding as the other methods.
     */
    override fun deleteTopicReplyGeneral(userId: Long, replyId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo> {
        val observable = ForumHttpServer.forumHttpApi
                .deleteTopicReplyGeneral(userId, replyId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(rxAppCompatActivity.bindToLifecycle())
        observable.subscribe(object : ApiObserver<BaseModleNoinfo>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(baseModule: BaseModleNoinfo) {
                onHttpResponseListenner?.onSuccsess(null)
            }

            override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImps", "deleteTopicReplyGeneral onFailure e = " + Log.getStackTraceString(e))
                onHttpResponseListenner?.onFailure(null, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * The special-topic counterpart of deleteTopicReplyGeneral. Success gives null data, and
     * failures are logged and then forwarded with null data.
     */
    override fun deleteTopicReplySpecial(userId: Long, replyId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo> {
        val observable = ForumHttpServer.forumHttpApi
                .deleteTopicReplySpecial(userId, replyId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(rxAppCompatActivity.bindToLifecycle())
        observable.subscribe(object : ApiObserver<BaseModleNoinfo>() {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onSuccess(baseModule: BaseModleNoinfo) {
                onHttpResponseListenner?.onSuccsess(null)
            }

            override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImps", "deleteTopicReplySpecial onFailure e = " + Log.getStackTraceString(e))
                onHttpResponseListenner?.onFailure(null, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }


    /**
     * Collects a special topic. Apart from the request it calls, it behaves like collectTopic,
     * including the required activity and its lifecycle binding.
     */
    override fun collectTopicSpecial(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity, onHttpResponseListenner: OnHttpResponseListenner<Any>?):
            Observable<BaseModleNoinfo> {
        val observable = ForumHttpServer.forumHttpApi
                .collectTopicSpecial(userId, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxAppCompatActivity.bindToLifecycle())

        observable.subscribe(object : ApiObserver<BaseModleNoinfo>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(baseModule: BaseModleNoinfo) {
                onHttpResponseListenner?.onSuccsess(null)
            }

            override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImps", "collectTopic onFailure e = " + Log.getStackTraceString(e))
                onHttpResponseListenner?.onFailure(null, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }

    /**
     * Like cancelCollectTopic, the activity is optional, and the lifecycle binding is added only
     * when one is given.
     */
    override fun cancelCollectTopicSpecial(userId: Long, topicId: Long, rxAppCompatActivity: RxAppCompatActivity?, onHttpResponseListenner: OnHttpResponseListenner<Any>?): Observable<BaseModleNoinfo> {
        var observable = ForumHttpServer.forumHttpApi
                .cancelCollectTopicSpecial(userId, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        if (null != rxAppCompatActivity) observable = observable.compose(rxAppCompatActivity.bindToLifecycle())
        observable.subscribe(object : ApiObserver<BaseModleNoinfo>() {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(baseModule: BaseModleNoinfo) {
                onHttpResponseListenner?.onSuccsess(null)
            }

            override fun onFailure(baseModule: BaseModleNoinfo?, e: Throwable) {
                XlogApi.e("TopicDetailActivityModuleImps", "cancelCollectTopicSpecial onFailure e = " + Log.getStackTraceString(e))
                onHttpResponseListenner?.onFailure(null, e)
            }

            override fun onComplete() {
            }
        })
        return observable
    }
}
