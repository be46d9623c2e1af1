/*
 * Supplies data for the report screens: locally stored video watch records, homework and
 * question-practice histories fetched from AiClassApi, and labels that split a dated list into the
 * past week and earlier. Network calls forward observer results to MVPModelCallbacks. Homework
 * results first pass through homeworkList, which merges the regular and AI lists, stamps each
 * entry with a parsed time and sorts it newest first. getVideoItemDecoration handles whichever of
 * four record types the list holds, chosen by the type of its first element.
 */
package com.evdanix.ai_class.ui_new.report.model

import com.evdanix.ai_class.api.AiClassApi
import com.evdanix.ai_class.entity.ClassLearnHWBean
import com.evdanix.ai_class.entity.ClassLearnHWorkBean
import com.evdanix.ai_class.entity.ClassLearnTkuBean
import com.evdanix.ai_class.entity.VideoRecordingBean
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.BaseObserver
import com.evdanix.tool_core.net.MVPModelCallbacks
import com.evdanix.tool_core.net.RxSchedulers
import com.evdanix.tool_core.net.ServiceGenerator
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix.videotransfer.VideoTransferHelper
import com.evdanix.videotransfer.entity.UploadBean

import java.util.Collections

class LRFragmentModel {
    /**
     * 视频录制播放信息
     */
    fun getVideoRecord(p: Int): List<UploadBean> {
        // Reads page p of the watch records with a page size of 50; a null result from the helper
        // becomes an empty list so callers can iterate without checks.
        val videoWatchInfo: List<UploadBean>? =
            VideoTransferHelper.getInstance().getVideoWatchInfo(50, p)
        return videoWatchInfo ?: ArrayList<UploadBean>()
    }

    private val latelyWeekTime: Long
        /**
         * 7 * 24 * 3600 * 1000 is 604,800,000 ms, one week, which fits in Int before it is
         * subtracted from the Long current time.
         */
        private get() = System.currentTimeMillis() - 7 * 24 * 3600 * 1000

    /**
     * 判断是否显示Decoration
     */
    fun getVideoItemDecoration(list: List<Any>): HashMap<Int, String> {
        // Maps positions to labels that mark where a newest-first list crosses the one-week
        // cutoff. For example, five items whose first two fall within the week give {0: "近一周", 2:
        // "更早"}. Every element must be the same type as the first, since the loops cast each one;
        // an empty list or an unmatched type gives an empty map.
        val decorationLabels = HashMap<Int, String>()
        // The cutoff is read once so every comparison in this call uses the same instant.
        val latelyWeekTime = latelyWeekTime
        if (list.size > 0) {
            var maxPos = 0
            val o = list[0]
            if (o is UploadBean) {
                // When even the first item is older than a week, the whole list counts as "更早" and
                // only position 0 is labeled.
                if (o.updateTime < latelyWeekTime) {
                    maxPos = 0
                } else {
                    decorationLabels[0] = "近一周"
                    var maxBean: Any? = null
                    for (uploadBean in list) {
                        if ((uploadBean as UploadBean).updateTime < latelyWeekTime) {
                            maxBean = uploadBean
                            break
                        }
                    }
                    // No item is older than the cutoff, so only the "近一周" label at position 0
                    // applies.
                    if (maxBean == null) {
                        return decorationLabels
                    }
                    // The position of the first item older than the cutoff becomes the key of the
                    // "更早" label.
                    maxPos = list.lastIndexOf(maxBean)
                }
                decorationLabels[maxPos] = "更早"
            } else if (o is VideoRecordingBean) {
                if (o.updateTime < latelyWeekTime) {
                    maxPos = 0
                } else {
                    decorationLabels[0] = "近一周"
                    var maxBean: Any? = null
                    for (ivd in list) {
                        if ((ivd as VideoRecordingBean).updateTime < latelyWeekTime) {
                            maxBean = ivd
                            break
                        }
                    }
                    if (maxBean == null) {
                        return decorationLabels
                    }
                    maxPos = list.lastIndexOf(maxBean)
                }
                decorationLabels[maxPos] = "更早"
            } else if (o is ClassLearnHWorkBean) {
                // Homework and practice entries carry their time as a "yyyy-MM-dd HH:mm:ss"
                // string, which DateUtils2 parses to milliseconds before each comparison.
                if (DateUtils2.dateToMillis(o.doTitleTime, "yyyy-MM-dd HH:mm:ss") < latelyWeekTime) {
                    maxPos = 0
                } else {
                    decorationLabels[0] = "近一周"
                    var maxBean: Any? = null
                    for (hwb in list) {
                        if (DateUtils2.dateToMillis(
                                (hwb as ClassLearnHWorkBean).doTitleTime,
                                "yyyy-MM-dd HH:mm:ss"
                            ) < latelyWeekTime
                        ) {
                            maxBean = hwb
                            break
                        }
                    }
                    if (maxBean == null) {
                        return decorationLabels
                    }
                    maxPos = list.lastIndexOf(maxBean)
                }
                decorationLabels[maxPos] = "更早"
            } else if (o is ClassLearnTkuBean) {
                if (DateUtils2.dateToMillis(o.doTitleTime, "yyyy-MM-dd HH:mm:ss") < latelyWeekTime) {
                    maxPos = 0
                } else {
                    decorationLabels[0] = "近一周"
                    var maxBean: Any? = null
                    for (tr in list) {
                        if (DateUtils2.dateToMillis(
                                (tr as ClassLearnTkuBean).doTitleTime,
                                "yyyy-MM-dd HH:mm:ss"
                            ) < latelyWeekTime
                        ) {
                            maxBean = tr
                            break
                        }
                    }
                    if (maxBean == null) {
                        return decorationLabels
                    }
                    maxPos = list.lastIndexOf(maxBean)
                }
                decorationLabels[maxPos] = "更早"
            }
        }
        return decorationLabels
    }

    fun getCourseRecord() {
    }

    /**
     * 获取HomeWorkRecord信息
     */
    fun getHomeWorkRecord(
        userId: Int,
        studentId: Long,
        skuId: Int,
        scheduleSerialNum: String,
        classStudentId: Int,
        classId: Int,
        classScheduleId: Int,
        callback: MVPModelCallbacks<List<ClassLearnHWorkBean>>
    ) {
        ServiceGenerator.getService<AiClassApi>(AiClassApi::class.java)
            .homeWorkRecord(userId, studentId, skuId, scheduleSerialNum, classStudentId, classId, classScheduleId)
            .compose(RxSchedulers.compose())
            .subscribe(object : BaseObserver<ClassLearnHWBean?>() {
                override fun onSuccess(b: ClassLearnHWBean?) {
                    // The raw response is flattened and sorted by homeworkList before it reaches
                    // the callback.
                    callback.onSuccess(homeworkList(b))
                }

                override fun onException(exception: BaseModel<*>?) {
                    super.onException(exception)
                    callback.onException(exception as BaseModel<List<ClassLearnHWorkBean>>?)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback.onError(e)
                }
            })
    }

    fun getCourseItemDecoration() {}

    /**
     * 作业排序
     */
    var comp: Comparator<ClassLearnHWorkBean> =
        Comparator<ClassLearnHWorkBean> { o1, o2 ->
            if (o1.dotime > o2.dotime) {
                -1
            } else if (o1.dotime == o2.dotime) {
                0
            } else if (o1.dotime < o2.dotime) {
                // A smaller dotime sorts after a larger one, which gives newest-first order; equal
                // times compare as 0.
                1
            } else {
                0
            }
        }

    /**
     * Regular entries are flagged with setAItype(false) and entries from ailist with true, then
     * both go into one list; a null response or empty lists yield an empty list. dotime is filled
     * here from doTitleTime, and comp reads only dotime, so sorting must come after this step.
     */
    fun homeworkList(b: ClassLearnHWBean?): List<ClassLearnHWorkBean> {
        val list = ArrayList<ClassLearnHWorkBean>()
        if (b != null) {
            if (b.list != null && b.list.size > 0) {
                for (bean in b.list) {
                    bean.setAItype(false)
                    bean.dotime = DateUtils2.dateToMillis(bean.doTitleTime, "yyyy-MM-dd HH:mm:ss")
                    list.add(bean)
                }
            }
            if (b.ailist != null && b.ailist.size > 0) {
                for (bean in b.ailist) {
                    bean.setAItype(true)
                    bean.dotime = DateUtils2.dateToMillis(bean.doTitleTime, "yyyy-MM-dd HH:mm:ss")
                    list.add(bean)
                }
            }
        }
        Collections.sort(list, comp)
        return list
    }

    /**
     * 获取刷题记录
     */
    fun getTikuRecord(
        skuId: Int,
        userId: Int,
        size: Int,
        p: Int,
        callback: MVPModelCallbacks<List<ClassLearnTkuBean>>
    ) {
        // Fetches page p of question-practice records with the given page size and passes the list
        // on unchanged, possibly null.
        ServiceGenerator.getService<AiClassApi>(AiClassApi::class.java)
            .recordOfDoing(skuId, userId, size, p)
            .compose(RxSchedulers.compose())
            .subscribe(object : BaseObserver<List<ClassLearnTkuBean>?>() {
                override fun onSuccess(b: List<ClassLearnTkuBean>?) {
                    callback.onSuccess(b)
                }

                override fun onException(exception: BaseModel<*>?) {
                    super.onException(exception)
                    callback.onException(exception as BaseModel<List<ClassLearnTkuBean>>?)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback.onError(e)
                }
            })
    }
}
