/*
 * Wraps each topic-list request of the HTTP API in one call that schedules it, attaches a result
 * observer and hands the same Observable back. Every topic-list method follows one pattern: build
 * the API Observable, move subscription work onto the io scheduler and delivery onto the Android
 * main thread, subscribe an observer made for that request, then return the Observable. That
 * observer gets the listener plus the request arguments. Because the subscribe happens inside the
 * method, the subscription starts as soon as the method is called, and the caller's listener hears
 * about results through that observer, not through the returned value. getTextbookArea differs: it
 * subscribes the caller's own Observer and returns nothing.
 */
package com.evdanix.duiba.luntan.topiclist.module

import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.duiabang_core.bean.TextbookAreaInfo
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralRelyMe
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralTop3
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecial
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecialRelyMe
import appinfo.AppInfo2
import sku.SkuHelper2
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds no fields, so each call builds its own chain, and calls share no state here and need no
 * particular order.
 */
class TopicListModuleImp : ITopicListModule {
    /**
     * Sends both lastInsertTopicmmId and lastShaizhengID to the API, but the observer is given
     * only lastInsertTopicmmId, so lastShaizhengID is not among the request arguments it keeps.
     */
    override fun getTopicListLunTanHomeMain(userId: Long, groupId: Long, lastMinTopicId: Long, lenght: Int, type: Int, lastInsertTopicmmId: Long, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?, lastShaizhengID: Long): Observable<BaseModle<List<TopicGeneral>>> {
        // subscribeOn(Schedulers.io()) keeps the request off the caller's thread, and
        // observeOn(mainThread) delivers onNext and onError to the observer on the Android main
        // thread, so the listener may touch views. Dropping either call would move that work onto
        // the wrong thread.
        val observable: Observable<BaseModle<List<TopicGeneral>>> = ForumHttpServer.forumHttpApi.getTopicListLunTanHomeMain(userId, groupId, lastMinTopicId, lenght, type, lastInsertTopicmmId, lastShaizhengID)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // subscribe returns at once because the work runs on the io scheduler. The observer, not
        // this method, reports to onHttpResponseListenner. Like every observer built in this
        // class, it receives false as its last argument.
        observable.subscribe(TopicListLunTanHomeMainObserver(onHttpResponseListenner, userId, groupId, lastMinTopicId, lenght, type, lastInsertTopicmmId, false))
        // The returned Observable is the one already subscribed above. A caller that subscribes
        // again adds a separate subscription to the same chain, and whether that repeats the
        // request depends on the API source.
        return observable
    }

    /**
     * The home list above takes the last seen topic id. The category, example, label and
     * special-topic filters take pageIndex plus the page size lengh instead, and each sends the
     * API exactly the arguments its observer receives.
     */
    override fun getTopicListLunTanHomeMainFiltrateCategory(userId: Long, type: Int, groupId: Long, categoryId: Long, pageIndex: Int, lengh: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>> {
        val observable: Observable<BaseModle<List<TopicGeneral>>> = ForumHttpServer.forumHttpApi.getTopicListLunTanHomeMainFiltrateCategory(userId, type, groupId, categoryId, pageIndex, lengh)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListFiltrateCategoryObserver(onHttpResponseListenner, userId, type, groupId, categoryId, pageIndex, lengh, false))
        return observable
    }

    /**
     * Same shape as the category filter, with exampleId as the filter key sent both to the API and
     * to TopicListFiltrateExampleObserver.
     */
    override fun getTopicListLunTanHomeMainFiltrateExample(userId: Long, type: Int, groupId: Long, exampleId: Long, pageIndex: Int, lengh: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>> {
        val observable: Observable<BaseModle<List<TopicGeneral>>> = ForumHttpServer.forumHttpApi.getTopicListLunTanHomeMainFiltrateExample(userId, type, groupId, exampleId, pageIndex, lengh)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListFiltrateExampleObserver(onHttpResponseListenner, userId, type, groupId, exampleId, pageIndex, lengh, false))
        return observable
    }

    /**
     * userId, groupId and labelId are all Long, so swapping any two in this positional call or in
     * the observer's arguments would still compile and silently send the wrong ids.
     */
    override fun getTopicListLunTanHomeMainFiltrateLabel(userId: Long, type: Int, groupId: Long, labelId: Long, pageIndex: Int, lengh: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>> {
        val observable: Observable<BaseModle<List<TopicGeneral>>> = ForumHttpServer.forumHttpApi.getTopicListLunTanHomeMainFiltrateLabel(userId, type, groupId, labelId, pageIndex, lengh)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListFiltrateLabelObserver(onHttpResponseListenner, userId, type, groupId, labelId, pageIndex, lengh, false))
        return observable
    }

    /**
     * specailType is a Long in the filter-key slot, separate from the Int type before it; both go
     * to the API and the observer unchanged.
     */
    override fun getTopicListLunTanHomeMainFiltrateSpecialTopic(userId: Long, type: Int, groupId: Long, specailType: Long, pageIndex: Int, lengh: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>> {
        val observable: Observable<BaseModle<List<TopicGeneral>>> = ForumHttpServer.forumHttpApi.getTopicListLunTanHomeMainFiltrateSpecialTopic(userId, type, groupId, specailType, pageIndex, lengh)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListModuleImpFiltrateSpecialTopicObserver(onHttpResponseListenner, userId, type, groupId, specailType, pageIndex, lengh, false))
        return observable
    }

    /**
     * topicKeyword may be null. The API receives it as it is, while the observer receives it with
     * an empty-string fallback. For example, topicKeyword = null sends null in the request, but
     * the observer is built with "".
     */
    override fun getTopicListLunTanHomeMainSearchKeyWord(userId: Long, type: Int, groupId: Long, topicKeyword: String?, pageIndex: Int, lengh: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>> {
        val observable: Observable<BaseModle<List<TopicGeneral>>> = ForumHttpServer.forumHttpApi.getTopicListLunTanHomeMainSearchKeyWord(userId, type, groupId, topicKeyword, pageIndex, lengh)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListModuleImpSearchKeyWordObserver(onHttpResponseListenner, userId, type, groupId, topicKeyword ?: "", pageIndex, lengh, false))
        return observable
    }

    /**
     * 关键词搜索（新帮）
     * @param groupId
     * @param topicTitle
     * @param pageIndex
     * @param lengh
     * @param onHttpResponseListenner
     * @return
     */
    override fun getTopicListLunTanHomeMainSearchKeyWordNewBang(groupId: Long, topicTitle: String?, pageIndex: Int, lengh: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>> {
        val observable: Observable<BaseModle<List<TopicGeneral>>> = ForumHttpServer.forumHttpApi.getTopicListLunTanHomeMainSearchKeyWordNewBang(groupId, topicTitle, pageIndex, lengh)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Same null handling as the keyword search: topicTitle reaches the API unchanged, and the
        // observer gets "" when it is null. This variant sends no userId or type.
        observable.subscribe(TopicListModuleImpSearchKeyWordNewBangObserver(onHttpResponseListenner, groupId, topicTitle ?: "", pageIndex, lengh, false))
        return observable
    }

    /**
     * Pages by pageIndex rather than a last seen id. As in getTopicListLunTanHomeMain,
     * lastShaizhengID is sent to the API but not passed to the observer.
     */
    override fun getTopicListMainPageGeneral(userId: Long, groupId: Long, pageIndex: Int, lenght: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?, lastShaizhengID: Long): Observable<BaseModle<List<TopicGeneral>>> {
        val observable: Observable<BaseModle<List<TopicGeneral>>> = ForumHttpServer.forumHttpApi.getTopicListMainPageGeneral(userId, groupId, pageIndex, lenght, lastShaizhengID)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListModuleImpMainPageGeneralObserver(onHttpResponseListenner, userId, groupId, pageIndex, lenght, false))
        return observable
    }

    /**
     * Returns TopicSpecial items and takes only userId and groupId, so the observer has no paging
     * arguments to keep.
     */
    override fun getTopicListMainPageTop3(userId: Long, groupId: Long, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicSpecial>>?): Observable<BaseModle<List<TopicSpecial>>> {
        val observable: Observable<BaseModle<List<TopicSpecial>>> = ForumHttpServer.forumHttpApi.getTopicListMainPageTop3(userId, groupId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListMainPageTop3Observer(onHttpResponseListenner, userId, groupId, false))
        return observable
    }

    /**
     * Pages by the last seen topic id and a length instead of a page index.
     * getTopicListQiuZhuFixedNoFix below adds only a type argument to the same values.
     */
    override fun getTopicListQiuZhu(userId: Long, groupId: Long, lastMinTopicId: Long, lenght: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>> {
        val observable: Observable<BaseModle<List<TopicGeneral>>> = ForumHttpServer.forumHttpApi.getTopicListQiuZhu(userId, groupId, lastMinTopicId, lenght)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListQiuZhuObserver(onHttpResponseListenner, userId, groupId, lastMinTopicId, lenght, false))
        return observable
    }

    override fun getTopicListQiuZhuFixedNoFix(userId: Long, groupId: Long, lastMinTopicId: Long, lenght: Int, type: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>> {
        // The API method called is getTopicListQiuZhuFixedNoFie. type is sent after lenght and is
        // also passed to the observer.
        val observable: Observable<BaseModle<List<TopicGeneral>>> = ForumHttpServer.forumHttpApi.getTopicListQiuZhuFixedNoFie(userId, groupId, lastMinTopicId, lenght, type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListQiuZhuFixedNoFixObserver(onHttpResponseListenner, userId, groupId, lastMinTopicId, lenght, type, false))
        return observable
    }

    override fun getTopicListRplyThisUserGeneral(willSelectedUserId: Long, lastMinTopicId: Long, lenght: Int, appType: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneralRelyMe>>?): Observable<BaseModle<List<TopicGeneralRelyMe>>> {
        // The trailing argument is computed on each call. When AppInfo2.getAppType() returns 24,
        // the SKU id from SkuHelper2 is converted with toInt and sent; otherwise null is sent. The
        // choice ignores the appType parameter, so a differing appType argument still sends the
        // SKU id whenever AppInfo2 reports 24. This value is not passed to the observer.
        val observable: Observable<BaseModle<List<TopicGeneralRelyMe>>> = ForumHttpServer.forumHttpApi.getTopicListRplyThisUserGeneral(
                willSelectedUserId,
                lastMinTopicId, lenght,
                appType
                , if (AppInfo2.getAppType() == 24) SkuHelper2.getSkuId(ApplicationHelper.mAppContext).toInt() else null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListRplyThisUserGeneralObserver(onHttpResponseListenner, willSelectedUserId, lastMinTopicId, lenght, appType, false))
        return observable
    }

    /**
     * Unlike the general reply list, this call sends no SKU argument. type and appType both go to
     * the API and to the observer.
     */
    override fun getTopicListRplyThisUserSpecial(willSelectedUserId: Long, type: Int, lastMinTopicId: Long, lenght: Int, appType: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicSpecialRelyMe>>?): Observable<BaseModle<List<TopicSpecialRelyMe>>> {
        val observable: Observable<BaseModle<List<TopicSpecialRelyMe>>> = ForumHttpServer.forumHttpApi.getTopicListRplyThisUserSpecial(willSelectedUserId, type, lastMinTopicId, lenght, appType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListRplyThisUserSpecialObserver(onHttpResponseListenner, willSelectedUserId, type, lastMinTopicId, lenght, appType, false))
        return observable
    }

    /**
     * Pages by the last seen id and uses the same argument set as getTopicListQiuZhu, against the
     * getTopicListShaiZheng endpoint.
     */
    override fun getTopicListShaiZheng(userId: Long, groupId: Long, lastMinTopicId: Long, lenght: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>> {
        val observable: Observable<BaseModle<List<TopicGeneral>>> = ForumHttpServer.forumHttpApi.getTopicListShaiZheng(userId, groupId, lastMinTopicId, lenght)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListShaiZhengObserver(onHttpResponseListenner, userId, groupId, lastMinTopicId, lenght, false))
        return observable
    }

    override fun getTopicListSpecial(userId: Long, groupId: Long, type: Int, lastMinTopicId: Long, lenght: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicSpecial>>?): Observable<BaseModle<List<TopicSpecial>>> {
        val observable: Observable<BaseModle<List<TopicSpecial>>> = ForumHttpServer.forumHttpApi.getTopicListSpecial(userId, groupId, type, lastMinTopicId, lenght)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListSpecialObserver(onHttpResponseListenner, userId, groupId, type, lastMinTopicId, lenght, false))
        return observable
    }

    /**
     * topicKeyword is non-null here, unlike the keyword searches above, so no "" fallback is
     * applied. type is sent to the API but is not among the observer's arguments.
     */
    override fun getTopicListSpecialSearch(userId: Long, groupId: Long, type: Int, topicKeyword: String, pageIndex: Int, lenght: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicSpecial>>?): Observable<BaseModle<List<TopicSpecial>>> {
        val observable: Observable<BaseModle<List<TopicSpecial>>> = ForumHttpServer.forumHttpApi.getTopicListSpecialSearch(userId, groupId, type, topicKeyword, pageIndex, lenght)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListSpecialSearchObserver(onHttpResponseListenner, userId, groupId, topicKeyword, pageIndex, lenght, false))
        return observable
    }

    override fun getTopicListThisUserCellectGeneral(willSelectedUserId: Long, loginUserId: Long, lastMinCollect: Long, lenght: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>> {
        // Same SKU rule as getTopicListRplyThisUserGeneral: the trailing argument is the SKU id as
        // Int only when AppInfo2.getAppType() is 24, and null otherwise. lastMinCollect is the
        // paging value here.
        val observable: Observable<BaseModle<List<TopicGeneral>>> = ForumHttpServer.forumHttpApi.getTopicListThisUserCellectGeneral(willSelectedUserId, loginUserId, lastMinCollect, lenght
                , if (AppInfo2.getAppType() == 24) SkuHelper2.getSkuId(ApplicationHelper.mAppContext).toInt() else null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListThisUserCellectGeneralObserver(onHttpResponseListenner, willSelectedUserId, loginUserId, lastMinCollect, lenght, false))
        return observable
    }

    /**
     * The special collection list sends no SKU argument. lastMinCollectId and lenght page it, and
     * type is passed to both the API and the observer.
     */
    override fun getTopicListThisUserCellectSpecial(willSelectedUserId: Long, loginUserId: Long, type: Int, lastMinCollectId: Long, lenght: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicSpecial>>?): Observable<BaseModle<List<TopicSpecial>>> {
        val observable: Observable<BaseModle<List<TopicSpecial>>> = ForumHttpServer.forumHttpApi.getTopicListThisUserCellectSpecial(willSelectedUserId, loginUserId, type, lastMinCollectId, lenght)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListThisUserCellectSpecialObserver(onHttpResponseListenner, willSelectedUserId, loginUserId, type, lastMinCollectId, lenght, false))
        return observable
    }

    override fun getTopicListThisUserSendTopicRecord(willSelectedUserId: Long, currentLoginedUserId: Long, lastMinTopicId: Long, lenght: Int, appType: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneral>>?): Observable<BaseModle<List<TopicGeneral>>> {
        // The API receives willSelectedUserId and currentLoginedUserId, plus the same SKU-or-null
        // trailing argument as the other user lists.
        val observable: Observable<BaseModle<List<TopicGeneral>>> = ForumHttpServer.forumHttpApi.getTopicListThisUserSendTopicRecord(
                willSelectedUserId,
                currentLoginedUserId, lastMinTopicId, lenght, appType
                , if (AppInfo2.getAppType() == 24) SkuHelper2.getSkuId(ApplicationHelper.mAppContext).toInt() else null
              )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The observer is given only currentLoginedUserId, not willSelectedUserId, so it keeps no
        // record of which user's topics were requested.
        observable.subscribe(TopicListThisUserSendTopicRecordObserver(onHttpResponseListenner, currentLoginedUserId, lastMinTopicId, lenght, appType, false))
        return observable
    }

    override fun getTopicListTop(userId: Long, groupId: Long, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicGeneralTop3>>?): Observable<BaseModle<List<TopicGeneralTop3>>> {
        // Returns TopicGeneralTop3 items for userId and groupId with no paging, and the observer
        // gets just those two ids.
        val observable: Observable<BaseModle<List<TopicGeneralTop3>>> = ForumHttpServer.forumHttpApi.getTopicListTop(userId, groupId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListTopObserver(onHttpResponseListenner, userId, groupId, false))
        return observable
    }

    override fun getTopicListUserJoinHuoDong(willSelectedUserId: Long, lastMinTopicId: Long, lenght: Int, onHttpResponseListenner: OnHttpResponseListenner2<List<TopicSpecial>>?): Observable<BaseModle<List<TopicSpecial>>> {
        // Only willSelectedUserId, lastMinTopicId and lenght are sent. This request carries no
        // groupId and no logged-in user id.
        val observable: Observable<BaseModle<List<TopicSpecial>>> = ForumHttpServer.forumHttpApi.getTopicListUserJoinHuoDong(willSelectedUserId, lastMinTopicId, lenght)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(TopicListUserJoinHuoDongObserver(onHttpResponseListenner, willSelectedUserId, lastMinTopicId, lenght, false))
        return observable
    }

    /**
     * Unlike every other method here, this one builds no observer of its own and returns nothing.
     * It calls textAreaHttpApi instead of forumHttpApi, and the caller's subscriber receives the
     * result on the main thread. The caller therefore handles errors and disposal through that
     * Observer.
     */
    override fun getTextbookArea(userId: Long, skuId: Int, appType: Int, commodityId: String, subscriber: Observer<BaseModle<TextbookAreaInfo>>) {
        ForumHttpServer.textAreaHttpApi
                .getTextBookArea(userId, skuId, appType, commodityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }
}
