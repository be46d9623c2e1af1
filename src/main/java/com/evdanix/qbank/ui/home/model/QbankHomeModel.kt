/*
 * Wraps the home screen's network calls. Each method takes request parameters and gets the call
 * from a RetrofitUtil service. It runs the request on the RxJava IO scheduler and delivers the
 * result to the caller's observer on the Android main thread. Nothing is cached or returned; the
 * observer gets the outcome and, through onSubscribe, the Disposable needed to cancel. The
 * map-based methods use getService, while the last two use getKTService with a single id and a
 * BaseObserver.
 */
package com.evdanix.qbank.ui.home.model

import com.evdanix.qbank.bean.BaseModle
import com.evdanix.qbank.bean.home.ChapterProgressEntity
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.qbank.bean.home.HomeExamInfosEntity
import com.evdanix.qbank.bean.home.HomeModelInfoEntity
import com.evdanix.qbank.bean.home.HomePointsUpdateEntity
import com.evdanix.qbank.bean.home.HomeSubjectEntity
import com.evdanix.qbank.bean.home.HomeUserInfoEntity
import com.evdanix.qbank.bean.home.TikuPeakConcurrentUsers
import com.evdanix.qbank.net.RetrofitUtil
import com.evdanix.tool_core.net.BaseObserver

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

/**
 * Holds no state, so one instance can start several requests at once.
 */
class QbankHomeModel {
    /**
     * 获取首页考试信息
     */
    fun getExamInfos(jsonMap: HashMap<String, Any?>, observer: Observer<BaseModle<ArrayList<HomeExamInfosEntity>?>>) {
        // subscribeOn moves the request off the main thread, and observeOn brings callbacks back
        // so observers can touch views. Subscribing here starts the request at once, so every call
        // sends a new one.
        RetrofitUtil.getService()
            .getExamInfos(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取首页提示
     */
    fun getDescribe(jsonMap: HashMap<String, Any?>, observer: Observer<BaseModle<HomeDescribeEntity?>>) {
        // The payload is nullable, so the observer must handle a null HomeDescribeEntity.
        RetrofitUtil.getService()
            .getDescribe(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 关闭某一个提示
     */
    fun closeDescribe(jsonMap: HashMap<String, Any?>, observer: Observer<BaseModle<String>>) {
        // This model adds no keys to jsonMap; callers supply every parameter the request needs.
        RetrofitUtil.getService()
            .closeDescribe(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取首页科目信息
     */
    fun getSubjectList(jsonMap: HashMap<String, Any?>, observer: Observer<BaseModle<ArrayList<HomeSubjectEntity>?>>) {
        // A null or empty list reaches the observer as it came; nothing is filtered here.
        RetrofitUtil.getService()
            .getHomeSubjectList(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 首页模块信息
     */
    fun getModelInfos(jsonMap: HashMap<String, Any?>, observer: Observer<BaseModle<ArrayList<HomeModelInfoEntity>?>>) {
        // Removing observeOn would run the observer's callbacks on an IO thread, where touching
        // views fails.
        RetrofitUtil.getService()
            .getModelInfos(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 首页模块考点数据
     */
    fun getModelPointData(jsonMap: HashMap<String, Any?>, observer: Observer<BaseModle<Boolean>>) {
        // The observer receives only a Boolean, not the point data itself.
        RetrofitUtil.getService()
            .getModelPointData(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 考点信息
     */
    fun getPointsTitleprogress(jsonMap: HashMap<String, Any?>, observer: Observer<BaseModle<ChapterProgressEntity?>>) {
        // Shares ChapterProgressEntity with getChaptersTitleprogress, so one observer type can
        // serve both calls.
        RetrofitUtil.getService()
            .getPointsTitleprogress(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 章节信息
     */
    fun getChaptersTitleprogress(
        jsonMap: HashMap<String, Any?>,
        observer: Observer<BaseModle<ChapterProgressEntity?>>
    ) {
        RetrofitUtil.getService()
            .getChaptersTitleprogress(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 考点更新
     */
    fun getPointsUpdate(jsonMap: HashMap<String, Any?>, observer: Observer<BaseModle<HomePointsUpdateEntity?>>) {
        // The result may be null, so the observer must check for it before reading update fields.
        RetrofitUtil.getService()
            .getPointsUpdate(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取是否是vip
     */
    fun getIsVipBySku(jsonMap: HashMap<String, Any?>, observer: Observer<BaseModle<Boolean?>>) {
        // The result type is Boolean?, so null has to be handled apart from false.
        RetrofitUtil.getService()
            .getIsVipBySku(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(jsonMap: HashMap<String, Any?>, observer: Observer<BaseModle<HomeUserInfoEntity?>>) {
        RetrofitUtil.getService()
            .getUserInfo(jsonMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 当前商品状态
     */
    fun commodityStatus(comId: Long, observer: BaseObserver<Int?>) {
        // Takes only comId; the status comes back as a nullable Int.
        RetrofitUtil.getKTService().commodityStatus(comId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 根据skuId获取服务器当前并发用户数(题库)
     */
    fun getTikuPeakConcurrentUsers(skuId: Long, observer: BaseObserver<TikuPeakConcurrentUsers>) {
        // skuId goes straight into the call rather than through a map, and the observer receives a
        // non-null TikuPeakConcurrentUsers type.
        RetrofitUtil.getKTService().getTikuPeakConcurrentUsers(skuId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
