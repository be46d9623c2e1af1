/*
 * Loads a class's chapter list for an offline-cache screen, first from the local course table and
 * then from the server, and reports each stage through the three constructor callbacks.
 * getChapterBeans reads the stored CourseBean rows for the class, groups them into ChapterBean
 * objects, and shows them at once if there are any. It then requests the list from the server,
 * picking one of two endpoints, and shows that result. If nothing came from the database, a
 * successful server result is written back through saveChapterData, which replaces that class's
 * rows on a background thread. Once destory() sets isDestory, the UI callbacks are skipped.
 */
package com.evdanix.ai_class.ui.addofflinecache.presenter

import com.evdanix.ai_class.api.AiClassApi
import com.evdanix.ai_class.dao.CourseBeanDao
import com.evdanix.ai_class.entity.ChapterBean
import com.evdanix.ai_class.entity.ChapterListEntity
import com.evdanix.ai_class.entity.CourseBean
import com.evdanix.ai_class.entity.LearnParamBean
import com.evdanix.ai_class.hepler.AiClassHelper
import com.evdanix.ai_class.hepler.DBHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.BaseObserver
import com.evdanix.tool_core.net.RxSchedulers
import com.evdanix.tool_core.net.ServiceGenerator
import com.evdanix.tool_core.utils.CommonUtils2
import com.tencent.mars.xlog.Log
import io.reactivex.Observable

/**
 * The callbacks are the only way results reach the screen: showLoading when work starts,
 * showContent once a result or failure is settled, and resetChapterBeans with the chapter list, or
 * null when there is nothing to show.
 */
class VideoPdfCachePresenter(
        var showLoading: () -> Unit,
        var showContent: () -> Unit,
        var resetChapterBeans: (ArrayList<ChapterBean>?) -> Unit
) {
    /**
     * Set by destory() and never cleared. Callbacks check it so a closed screen gets no updates,
     * but requests that have already started still run.
     */
    var isDestory = false
    fun destory() {
        isDestory = true
    }

    fun getChapterBeans(courseData: LearnParamBean) {
        if (!isDestory)
            showLoading.invoke()
        // Becomes true only when the database gave a non-empty chapter list that was shown. The
        // server callbacks read it to decide whether to save and whether a failure should clear
        // the list.
        var hasCache = false
        //存储章列表
        val chapterBeans = ArrayList<ChapterBean>()
        //先查询本地的数据
        val courseBeanList = DBHelper.getInstance().daoSession.courseBeanDao
                .queryBuilder()
                .where(CourseBeanDao.Properties.ClassId.eq(if (courseData.auditClassId != 0) courseData.auditClassId else courseData.classId))
                .orderAsc(CourseBeanDao.Properties.ChapterOrder)
                .list()
        // The query above keys on auditClassId when it is non-zero, else on classId. It sorts by
        // chapterOrder so the rows of one chapter sit next to each other, and the grouping loop
        // depends on that order.
        if (CommonUtils2.isNotEmpty(courseBeanList)) {
            // -1 marks that no chapter has been opened yet, so the first row starts a new chapter
            // unless its chapterOrder is itself -1.
            var chapterOrder = -1
            var chapterBean: ChapterBean? = null
            var courseBeans = ArrayList<CourseBean>()
            // Each change of chapterOrder closes the previous group and starts a new ChapterBean
            // copied from the row's chapter fields. For example, rows with orders 1, 1, 2 give
            // chapter 1 with two courses and chapter 2 with one, and the last chapter is added
            // after the loop.
            courseBeanList.forEach { t ->
                if (t.chapterOrder != chapterOrder) {
                    if (chapterBean != null && CommonUtils2.isNotEmpty(courseBeans)) {
                        // Courses inside a chapter are sorted by classOrder, because the query
                        // ordered rows only by chapter.
                        courseBeans.sortWith(Comparator { t1, t2 -> t1.classOrder.compareTo(t2.classOrder) })
                        chapterBean!!.courseList = courseBeans
                        chapterBeans.add(chapterBean!!)
                    }
                    chapterBean = ChapterBean()
                    chapterBean!!.chapterName = t.chapterName
                    chapterBean!!.chapterIsBuy = t.chapterIsBuy
                    chapterBean!!.chapterId = t.chapterId
                    chapterOrder = t.chapterOrder
                    courseBeans = ArrayList<CourseBean>()
                }
                courseBeans.add(t)
            }
            // The final group is never closed inside the loop, so it is added here.
            if (chapterBean != null && CommonUtils2.isNotEmpty(courseBeans)) {
                courseBeans.sortWith(Comparator { t1, t2 -> t1.classOrder.compareTo(t2.classOrder) })
                chapterBean!!.courseList = courseBeans
                chapterBeans.add(chapterBean!!)
            }
        }
        // Showing the cached chapters before the request lets the list appear without waiting for
        // the network. The request below still runs and replaces what is shown.
        if (CommonUtils2.isNotEmpty(chapterBeans)) {
            if (!isDestory) {
                hasCache = true
                showContent.invoke()
                resetChapterBeans.invoke(chapterBeans)
            }
        }
        val observable: Observable<BaseModel<ChapterListEntity>>
        val observer: BaseObserver<ChapterListEntity>
        // A non-zero auditClassId selects the endpoint that also takes the audit class id. Both
        // branches build an observable composed with RxSchedulers and an observer with the same
        // handling, and they differ only in which id goes to handleChapterData.
        if (courseData.auditClassId != 0) {
            observable = ServiceGenerator.getService(AiClassApi::class.java).getOtherChapterList(
                    courseData.auditClassId,
                    courseData.classStudentId,
                    courseData.classId,
                    courseData.userId,
                    courseData.studentId)
                    .compose(RxSchedulers.compose())
            observer = object : BaseObserver<ChapterListEntity>() {
                override fun onSuccess(t: ChapterListEntity?) {
                    val handleChapterData = AiClassHelper.handleChapterData(t, courseData.auditClassId)
                    if (CommonUtils2.isNotEmpty(handleChapterData)) {
                        if (!isDestory) {
                            showContent.invoke()
                            // The server list replaces whatever the cache showed. It is saved only
                            // when nothing came from the cache, so existing stored rows are not
                            // rewritten here.
                            resetChapterBeans.invoke(handleChapterData as ArrayList<ChapterBean>)
                            //本地没有缓存时才写入数据库
                            if (!hasCache) saveChapterData(handleChapterData)
                        }
                    } else {
                        if (!isDestory) {
                            showContent.invoke()
                            // An empty server result clears the list, even when cached chapters
                            // are on screen.
                            resetChapterBeans.invoke(null)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (!isDestory) {
                        showContent.invoke()
                        // On failure the cached list, if there is one, stays on screen. Only when
                        // there was no cache is the list reset to null.
                        if (!hasCache) resetChapterBeans.invoke(null)
                    }
                }

                // Handled the same way as onError.
                override fun onException(exception: BaseModel<*>?) {
                    super.onException(exception)
                    if (!isDestory) {
                        showContent.invoke()
                        if (!hasCache) resetChapterBeans.invoke(null)
                    }
                }
            }

        } else {
            observable = ServiceGenerator.getService(AiClassApi::class.java).getChapterList(
                    courseData.classStudentId,
                    courseData.classId,
                    courseData.userId,
                    courseData.studentId)
                    .compose(RxSchedulers.compose())
            observer = object : BaseObserver<ChapterListEntity>() {
                override fun onSuccess(t: ChapterListEntity?) {
                    // Uses classId here, where the audit branch passed auditClassId.
                    val handleChapterData = AiClassHelper.handleChapterData(t, courseData.classId)
                    if (CommonUtils2.isNotEmpty(handleChapterData)) {
                        if (!isDestory) {
                            showContent.invoke()
                            resetChapterBeans.invoke(handleChapterData as ArrayList<ChapterBean>)
                            //本地没有缓存时才写入数据库
                            if (!hasCache) saveChapterData(handleChapterData)
                        }
                    } else {
                        if (!isDestory) {
                            showContent.invoke()
                            resetChapterBeans.invoke(null)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (!isDestory) {
                        showContent.invoke()
                        if (!hasCache) resetChapterBeans.invoke(null)
                    }
                }

                override fun onException(exception: BaseModel<*>?) {
                    super.onException(exception)
                    if (!isDestory) {
                        showContent.invoke()
                        if (!hasCache) resetChapterBeans.invoke(null)
                    }
                }
            }
        }
        // Nothing is requested until this subscribe call. The cache path above has already run on
        // the caller's thread before it.
        observable.subscribe(observer)
    }

    /**
     * Flattens every chapter's course list into one list and replaces the stored rows of a single
     * class with it. Chapters with empty course lists add nothing, and an empty result writes
     * nothing.
     */
    fun saveChapterData(chapterBeans: List<ChapterBean>) {
        if (CommonUtils2.isNotEmpty(chapterBeans)) {
            val courseBeans = ArrayList<CourseBean>()
            chapterBeans.forEach {
                if (CommonUtils2.isNotEmpty(it.courseList)) {
                    val courseBeanList = it.courseList
                    courseBeans.addAll(courseBeanList)
                }
            }
            if (CommonUtils2.isNotEmpty(courseBeans)) {
                try {
                    //替换数据库中该班级的课程信息
                    Thread(object : Runnable {
                        override fun run() {
                            if (DBHelper.getInstance().daoSession != null && DBHelper.getInstance().daoSession.courseBeanDao != null) {
                                val courseBeanDao = DBHelper.getInstance().daoSession.courseBeanDao
                                if (courseBeanDao != null) {
                                    // The class id comes only from the first course, so all
                                    // courses are treated as one class. That class's rows are
                                    // deleted in one transaction and the new list is inserted in
                                    // another, which replaces rows that have the same key.
                                    val deleteBeans = courseBeanDao.queryBuilder().where(CourseBeanDao.Properties.ClassId.eq(courseBeans[0].classId)).list()
                                    courseBeanDao.deleteInTx(deleteBeans)
                                    courseBeanDao.insertOrReplaceInTx(courseBeans)
                                }
                            }
                        }
                    }).start()
                } catch (e: Exception) {
                    Log.e("LG", "课表数据插入数据库异常")
                }
            }
        }

    }

}
