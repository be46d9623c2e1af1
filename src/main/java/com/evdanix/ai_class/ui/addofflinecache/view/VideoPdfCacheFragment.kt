/*
 * Lists one class's lessons that can be cached offline, either as videos or as courseware PDFs,
 * for regular class chapters or for teacher-dialogue items, with the tab chosen by the downType
 * and index arguments. Data arrives through ChaptersCacheEvent and is filtered. It is then merged
 * with download state from the in-memory task map or the courseware database tables and handed to
 * one VideoPdfAdapter, which is created once and later only given new lists. Row clicks, throttled
 * through the shared lastClickTime, start downloads: class videos go through pre2Down, the
 * presenter and realDaown; teacher-dialogue videos go through downMock; PDFs go through downPdf or
 * downMockPdf. Progress comes back via the download manager callback on video tabs and
 * DownloadEvent on courseware tabs, and each path rewrites state on the adapter's beans and
 * redraws. courseData must be set by a ChaptersCacheEvent before clicks, onResume or courseware
 * events dereference it.
 */
package com.evdanix.ai_class.ui.addofflinecache.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chapter.ChapterPresenter
import com.evdanix.ai_class.R
import com.evdanix.ai_class.dialog.CoursePastDownPdfDialog
import com.evdanix.ai_class.dialog.OneBtTitleDialog
import com.evdanix.ai_class.entity.ChapterBean
import com.evdanix.ai_class.entity.CourseBean
import com.evdanix.ai_class.entity.LearnParamBean
import com.evdanix.ai_class.event.CachePathEvent
import com.evdanix.ai_class.event.ChaptersCacheEvent
import com.evdanix.ai_class.hepler.AiClassHelper
import com.evdanix.ai_class.hepler.CourseWareRecordHelper
import com.evdanix.ai_class.ui.addofflinecache.adapter.VideoPdfAdapter
import com.evdanix.ai_class.ui.addofflinecache.dialog.StorageLocationDialog
import com.evdanix.ai_class.ui.addofflinecache.presenter.VideoPdfFragmentPresenter
import com.evdanix.ai_class.ui.aiclass.other.CourseDownloadHelper
import com.evdanix.ai_class.ui_new.course_home.other.SafeLinearLayoutManager
import com.evdanix.duiadown.DuiaDownData
import com.evdanix.duiadown.DuiaDownManager
import com.evdanix.duiadown.SPManager
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean
import com.evdanix.module_frame.ai_class.TeacherDialogueBean
import com.evdanix.textdown.DownTaskEntity
import com.evdanix.textdown.dao.TextDownBeanDao
import com.evdanix.textdown.dao.TextDownTaskInfoDao
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.base.DFragment
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.EventBusHelper
import com.evdanix.tool_core.helper.IntentFactory
import com.evdanix.tool_core.helper.TimeHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.UserInfoHelper
import com.evdanix.tool_core.utils.CommonUtils
import com.evdanix.tool_core.utils.NetworkUtils
import com.evdanix.tool_core.utils.StorageUtils
import com.evdanix.tool_core.view.ProgressDialog
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.google.gson.Gson
import com.iqiyi.qigsaw.sample.downloader.QigsawInstaller
import db.AppDatabaseHelper
import x3.CoursewareDownloadHelper
import downcore.DownloadStatusHelper
import ya.DownloadEvent
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.UserSession
import studyrecord.StudyRecordUploader

class VideoPdfCacheFragment : DFragment() {
    /**
     * Read from the arguments in initDataBeforeView; 1 selects class chapters and any other value
     * takes the teacher-dialogue branch of onChaptersCacheEvent, while resetVideoData only merges
     * state for 1 and 2.
     */
    var downType = 1  //1--课程 2--名师对话
    /**
     * Time of the last accepted row click, shared by all four click handlers, so a tap within 700
     * ms of the previous accepted one on any row is ignored.
     */
    private var lastClickTime: Long = 0
    private var rlv_video_pdf_cache: RecyclerView? = null
    private var pfl_video_pdf_state: ProgressFrameLayout? = null
    /**
     * Class context from the last ChaptersCacheEvent; click handlers, onResume and the status
     * refreshes dereference it with !!, and a positive auditClassId replaces classId for
     * courseware lookups.
     */
    var courseData: LearnParamBean? = null
    var presenter: VideoPdfFragmentPresenter? = null
    /**
     * Also picks the refresh path: index 1 is kept current by DownloadEvent and database reads,
     * any other index registers a download manager callback in initDataAfterView.
     */
    var index = 0 //0--视频 1--课件
    var chapters//课程章节
            : ArrayList<ChapterBean>? = null
    private var msData//名师对话
            : ArrayList<TeacherDialogueBean>? = null
    /**
     * Created on the first non-empty event and reused afterwards; its mode (1 to 4) is fixed at
     * creation, so later events only swap courseList or msList and redraw.
     */
    var adapter: VideoPdfAdapter? = null
    /**
     * Big-class courseware picker; created once in downPdf and reused, and every path that pushes
     * new state into it checks isAdded first.
     */
    var coursewareDownloadDialog: CoursePastDownPdfDialog? = null
    /**
     * Created lazily by showShareLoading and reused for every later show.
     */
    var progressDialog: ProgressDialog? = null


    //过滤课件课程
    private fun filtPdf(dbChapters: ArrayList<ChapterBean>): ArrayList<CourseBean> {
        val arrayList = ArrayList<CourseBean>()
        if (CommonUtils.isListNotEmpty(dbChapters)) {
            for (chapterBean in dbChapters) {
                if (CommonUtils.isListNotEmpty(chapterBean.courseList)) {
                    for (courseBean in chapterBean.courseList) {
                        //标签显示条件（购买&&（直播课系列&&课程已结束！=3||其他系列）&&PDF地址不为空）或者大班章节
                        val coursePlayState =
                            if (courseBean.courseIsBuy) !(courseBean.playType == 1 && 3 != courseBean.courseStatus) else false
                        if (coursePlayState) {
                            if (courseBean.hasPdf || courseBean.hasBigClassData == true) {
                                arrayList.add(courseBean)
                            }
                        }
                    }
                }
            }
            return arrayList
        }
        return arrayList
    }

    //过滤视频课程
    private fun filtVideo(db_chapters: ArrayList<ChapterBean>): ArrayList<CourseBean> {
        val courseList = ArrayList<CourseBean>()
        if (CommonUtils.isListNotEmpty(db_chapters)) {
            for (itrChapter in db_chapters) {
                if (CommonUtils.isListNotEmpty(itrChapter.courseList)) {
                    for (itrCourse in itrChapter.courseList) {
                        // Unbought courses are skipped before the play-state test, which filtPdf
                        // folds into a single expression instead.
                        if (!itrCourse.courseIsBuy) continue
                        val coursePlayState =
                            !(itrCourse.playType == 1 && 3 != itrCourse.courseStatus)
                        if (coursePlayState) {
                            //状态为 0 则滤除
                            val videoBean = AiClassHelper.getVideoBean(itrCourse.extra)
                            if (videoBean == null || videoBean.status != 0) {
                                courseList.add(itrCourse)
                            }
                        }
                    }
                }
            }
            return courseList
        }
        return courseList
    }

    //返回更新的数量
    private fun handleMockData(list: ArrayList<TeacherDialogueBean>?): Int {
        var hasUpdate = 0
        val downTasks = DuiaDownData.getDownTasks().values
        if (downTasks.isNotEmpty() && CommonUtils.isListNotEmpty(list)) {
            // All items are taken to share the first item's class; its classId is compared as a
            // string because task.classID is a string.
            val classId = list!![0].classId
            val mockTasks = ArrayList<DownTaskEntity>()
            for (task in downTasks) {
                // 40 is the downType that downMock writes, so only tasks created from
                // teacher-dialogue items can match here.
                if (task.downType == 40 && classId.toString() == task.classID) {
                    mockTasks.add(task)
                }
            }
            for (msCourse in list) {
                for (dlTask in mockTasks) {
                    // There is no break, so every matching task is checked; an item counts as
                    // updated only when its state differs, e.g. an item already at the task's
                    // status adds nothing.
                    if (msCourse.id.toLong() == dlTask.courseId && msCourse.downState != dlTask.status) {
                        msCourse.downState = dlTask.status
                        msCourse.fileName = dlTask.fileName
                        msCourse.filePath = dlTask.filePath
                        hasUpdate++
                    }
                }
            }
        }
        return hasUpdate
    }

    //返回更新的数量
    private fun changeVideoDownStatus(dbChapters: ArrayList<CourseBean>?): Int {
        var isUpdate = 0
        val downTasks = DuiaDownData.getDownTasks().values
        // With an empty task map nothing is touched, so courses keep whatever down_state they
        // already carry.
        if (downTasks.isNotEmpty()) {
            if (CommonUtils.isListNotEmpty(dbChapters)) {
                for (courseBean in dbChapters!!) {
                    var hasdownTask = false
                    for (downTaskEntity in downTasks) {
                        if (1 == courseBean.type || 2 == courseBean.type) {  //直播课 | 回放课
                            // The task stores classID as a string, so the course's classId is
                            // turned into one by concatenation before comparing.
                            if (downTaskEntity.courseId.toInt() == courseBean.courseId && downTaskEntity.classID == "" + courseBean.classId) {
                                hasdownTask = true
                                if (courseBean.down_state != downTaskEntity.status) {  //更改状态，添加
                                    courseBean.down_state = downTaskEntity.status
                                    courseBean.fileName = downTaskEntity.fileName
                                    courseBean.filePath = downTaskEntity.filePath
                                    isUpdate++
                                }
                                break
                            }
                        } else if (95 == courseBean.type) {   //录播课
                            if (CommonUtils.isUrlMatch(courseBean.courseVideoId, downTaskEntity.downUrl)) {
                                hasdownTask = true
                                if (courseBean.down_state != downTaskEntity.status) {
                                    courseBean.down_state = downTaskEntity.status
                                    courseBean.fileName = downTaskEntity.fileName
                                    courseBean.filePath = downTaskEntity.filePath
                                    isUpdate++
                                }
                                break
                            }
                        } else {
                            if (CommonUtils.isUrlMatch("" + courseBean.lectureId, downTaskEntity.downUrl)) {
                                hasdownTask = true
                                if (courseBean.down_state != downTaskEntity.status) {
                                    courseBean.down_state = downTaskEntity.status
                                    courseBean.fileName = downTaskEntity.fileName
                                    courseBean.filePath = downTaskEntity.filePath
                                    isUpdate++
                                }
                                break
                            }
                        }
                    }
                    if (!hasdownTask) {
                        courseBean.down_state = 0   //下载管理删除了任务，标识置为未下载
                    }
                }
            }
        }
        return isUpdate
    }

    /**
     * Stores the event's chapters, class data and teacher-dialogue items, then builds or refreshes
     * the list for this fragment's (downType, index) pair: class videos, class PDFs,
     * teacher-dialogue videos or teacher-dialogue PDFs. Each branch filters, merges download
     * state, then either creates the adapter with its click handler or swaps in the new list and
     * redraws; an empty result shows the empty view instead. It runs on the main thread because it
     * touches the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChaptersCacheEvent(event: ChaptersCacheEvent) {
        // Fields are overwritten before branching, so click handlers and onResume later see this
        // event's data even when the branch ends in the empty view.
        chapters = event.chapters
        courseData = event.courseData
        msData = event.msData
        if (1 == downType) {  //课程缓存
            when (index) {
                0 -> {      //视频
                    if (CommonUtils.isListNotEmpty(chapters)) {
                        val dbCourses = filtVideo(chapters!!)
                        if (CommonUtils.isListNotEmpty(dbCourses)) {
                            // The returned update count is not needed here because the list is
                            // redrawn below anyway, by setting the adapter or by
                            // notifyDataSetChanged.
                            changeVideoDownStatus(dbCourses)
                            if (adapter == null) {
                                adapter = VideoPdfAdapter(
                                    requireActivity(),
                                    dbCourses,
                                    null,
                                    1    //1--视频
                                ) { position ->
                                    if (adapter != null) {
                                        // Throttle example: an accepted tap at 10000 ms sets
                                        // lastClickTime; a tap at 10500 is dropped because 500 is
                                        // not above 700, and one at 10800 is accepted.
                                        val millis = TimeHelper.getCurrentTime()
                                        if (millis - lastClickTime > 700L) {
                                            lastClickTime = millis
                                            val bean = adapter!!.courseList!![position]
                                            // A course is downloadable only when downloadInterval
                                            // is not 99999 and its type is neither 96 nor 97; 400
                                            // and 12 are the states treated as finished, and any
                                            // other state goes on to pre2Down.
                                            if (courseData!!.downloadInterval != 99999 && 97 != bean.type && 96 != bean.type) {
                                                if (400 == bean.down_state || 12 == bean.down_state) { //完成状态
                                                    ToastHelper.showToast("课程已下载完成！")
                                                } else {
                                                    pre2Down(bean)
                                                }
                                            } else {
                                                ToastHelper.showToast("本节课程暂不支持下载")
                                            }
                                        }
                                    }
                                }
                                // Setting the adapter here is what first shows the rows; later
                                // events only replace the list reference on this same adapter.
                                rlv_video_pdf_cache?.adapter = adapter
                            } else {
                                adapter!!.courseList = dbCourses
                                adapter!!.notifyDataSetChanged()
                            }
                        } else {
                            pfl_video_pdf_state?.showEmpty(
                                R.drawable.ai_v510_ic_def_empty,
                                "暂无课程",
                                "",
                                null
                            )
                        }
                    } else {
                        pfl_video_pdf_state?.showEmpty(
                            R.drawable.ai_v510_ic_def_empty,
                            "暂无课程",
                            "",
                            null
                        )
                    }
                }
                1 -> {      //课件
                    if (CommonUtils.isListNotEmpty(chapters)) {
                        val dlCoursware = filtPdf(chapters!!)
                        if (CommonUtils.isListNotEmpty(dlCoursware)) {
                            // changePdfDownStatus writes state into the beans of dlCoursware in
                            // place; its returned big-class list is not needed on this first load.
                            changePdfDownStatus(dlCoursware, courseData!!)
                            if (adapter == null) {
                                adapter = VideoPdfAdapter(
                                    requireActivity(),
                                    dlCoursware,
                                    null,
                                    2        //2--课件
                                ) { position ->
                                    if (adapter != null) {
                                        val millis = TimeHelper.getCurrentTime()
                                        if (millis - lastClickTime > 700L) {
                                            lastClickTime = millis
                                            val bean = adapter!!.courseList!![position]
                                            // Courseware rows are not gated by downloadInterval or
                                            // type; downPdf chooses between the picker, the
                                            // viewer, a re-download and a fresh download.
                                            downPdf(bean)
                                        }
                                    }
                                }
                                rlv_video_pdf_cache?.adapter = adapter
                            } else {
                                adapter!!.courseList = dlCoursware
                                adapter!!.notifyDataSetChanged()
                            }
                        } else {
                            pfl_video_pdf_state?.showEmpty(
                                R.drawable.ai_v510_ic_def_empty, "暂无课件", "", null
                            )
                        }
                    } else {
                        pfl_video_pdf_state?.showEmpty(
                            R.drawable.ai_v510_ic_def_empty, "暂无课件", "", null
                        )
                    }
                }
                else -> {}
            }
        } else {   //名师对话缓存
            when (index) {
                0 -> {      //视频
                    if (CommonUtils.isListNotEmpty(msData)) {
                        // State is merged in place into msData, which the adapter then holds by
                        // reference.
                        handleMockData(msData)
                        if (adapter == null) {
                            adapter = VideoPdfAdapter(
                                requireActivity(),
                                null,
                                msData,
                                3
                            ) { position ->
                                if (adapter != null) {
                                    val millis = TimeHelper.getCurrentTime()
                                    if (millis - lastClickTime > 700L) {
                                        lastClickTime = millis
                                        val teacherDialogueBean: TeacherDialogueBean =
                                            adapter!!.msList!![position]
                                        // Uses the same finished states as the class-video
                                        // handler, and shows the storage dialog only when no
                                        // storage choice was confirmed yet and an SD card path
                                        // exists.
                                        if (400 == teacherDialogueBean.downState || 12 == teacherDialogueBean.downState) { //完成状态
                                            ToastHelper.showToast("课程已下载完成！")
                                        } else {
                                            if (!SPManager
                                                    .getInstance()
                                                    .getBooleanData(
                                                        activity,
                                                        "DOWN_CHECK_PATH",
                                                        false
                                                    ) && (StorageUtils.sdCardPath != null)
                                            ) {
                                                showCachePathDialog {
                                                    // For type 2 the directory change waits for the next
                                                    // launch; otherwise the download directory is
                                                    // switched at once.
                                                    // Type 2 downloads its own video id, so no CC
                                                    // URL is fetched for it.
                                                    if (teacherDialogueBean.type == 2) {
                                                        ToastHelper.showToast("已更改，将在下次启动软件时生效")
                                                        downMock(teacherDialogueBean, null)
                                                        return@showCachePathDialog
                                                    } else {
                                                        DuiaDownManager.getInstance().changeDownDir()
                                                    }
                                                    // Types other than 2 get their download URL
                                                    // asynchronously for the item's videoId and pass it
                                                    // to downMock as key; for type 1 an empty key ends
                                                    // in a toast there, and types other than 1 and 2 are
                                                    // rejected by downMock.
                                                    CCDownUrlPost.getCCDownUrlPost(
                                                        teacherDialogueBean.videoId
                                                    ) { url ->
                                                        downMock(teacherDialogueBean, url)
                                                    }
                                                }
                                            } else if (teacherDialogueBean.type == 2) {
                                                downMock(teacherDialogueBean, null)
                                            } else {
                                                CCDownUrlPost.getCCDownUrlPost(
                                                    teacherDialogueBean.videoId
                                                ) { url ->
                                                    downMock(teacherDialogueBean, url)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            rlv_video_pdf_cache?.adapter = adapter
                        } else {
                            adapter!!.msList = msData
                            adapter!!.notifyDataSetChanged()
                        }
                    } else {
                        pfl_video_pdf_state?.showEmpty(
                            R.drawable.ai_v510_ic_def_empty,
                            "暂无课程",
                            "",
                            null
                        )
                    }
                }
                1 -> {      //课件
                    if (CommonUtils.isListNotEmpty(msData)) {
                        // Only items whose pptUrl ends with .pdf appear on this tab.
                        val dlMsPdfs = filtMockPdf(msData!!)
                        if (CommonUtils.isListNotEmpty(dlMsPdfs)) {
                            // State comes from the database rows saved with downType 6 under
                            // courseData's classId.
                            handleMockPdf(dlMsPdfs, courseData!!)
                            if (adapter == null) {
                                adapter = VideoPdfAdapter(
                                    requireActivity(),
                                    null,
                                    dlMsPdfs,
                                    4
                                ) { position ->
                                    if (adapter != null) {
                                        val millis = TimeHelper.getCurrentTime()
                                        if (millis - lastClickTime > 700L) {
                                            lastClickTime = millis
                                            val bean: TeacherDialogueBean = adapter!!.msList!![position]
                                            // downMockPdf chooses between a first download, a
                                            // re-download after the URL changed, opening the file,
                                            // or a state toast.
                                            downMockPdf(bean)
                                        }
                                    }
                                }
                                rlv_video_pdf_cache?.adapter = adapter
                            } else {
                                adapter!!.msList = dlMsPdfs
                                adapter!!.notifyDataSetChanged()
                            }
                        } else {
                            pfl_video_pdf_state?.showEmpty(
                                R.drawable.ai_v510_ic_def_empty, "暂无课件", "", null
                            )
                        }
                    } else {
                        pfl_video_pdf_state?.showEmpty(
                            R.drawable.ai_v510_ic_def_empty, "暂无课件", "", null
                        )
                    }
                }
                else -> {}
            }
        }
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.ai_fragment_video_pdf_cache
    }

    /**
     * getInt returns 0 for a missing key, so arguments without downType select the
     * teacher-dialogue branch; null arguments leave the defaults 1 and 0. The presenter gets four
     * callbacks: show and hide the loading dialog, pass a course with its extra info to download,
     * and pass a course, info and resolved URL straight to realDaown.
     */
    override fun initDataBeforeView() {
        val arguments = arguments
        if (arguments != null) {
            downType = arguments.getInt("downType")
            index = arguments.getInt("index")
        }
        presenter = VideoPdfFragmentPresenter({
            showShareLoading()
        }, {
            hideShareLoading()
        }, { bean: CourseBean, extraInfoBean: CourseExtraInfoBean? ->
            download(bean, extraInfoBean)
        }, { courseBean: CourseBean, info: CourseExtraInfoBean, downUrl: String ->
            realDaown(courseBean, info, downUrl)
        })
    }

    /**
     * Video tabs register a download manager callback keyed by downType--index, e.g. "1--0" for
     * class videos; the courseware tab relies on DownloadEvent instead. The callback does nothing
     * until an event has created the adapter.
     */
    override fun initDataAfterView() {
        if (index != 1) {
            DuiaDownManager.getInstance()
                .addCallback(downType.toString() + "--" + index) {
                    if (null != adapter) {
                        resetVideoData()
                    }
                }
        }
    }

    /**
     * Re-merges download status into the adapter's current beans and redraws only when at least
     * one changed; the redraw is posted through the RecyclerView so notifyDataSetChanged runs on
     * the UI thread whichever thread calls this.
     */
    private fun resetVideoData() {
        val updateCount = when (downType) {
            1 -> changeVideoDownStatus(adapter?.courseList)
            2 -> handleMockData(adapter?.msList)
            else -> 0
        }
        if (updateCount > 0) {
            rlv_video_pdf_cache?.post {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun findView(viewGroup: View?, savedInstanceState: Bundle?) {
        rlv_video_pdf_cache = FBIF(R.id.rlv_video_pdf_cache)
        pfl_video_pdf_state = FBIF(R.id.pfl_video_pdf_state)
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        // With no item animator, the frequent notifyDataSetChanged calls from status updates
        // redraw rows without change animations.
        if (null != rlv_video_pdf_cache) rlv_video_pdf_cache!!.layoutManager = SafeLinearLayoutManager(activity)
        if (null != rlv_video_pdf_cache) rlv_video_pdf_cache!!.itemAnimator = null
    }

    override fun initListener() {}
    override fun onClick(view: View?) {}

    /**
     * Re-reads download state on every resume: courseware tabs read the database through
     * changePdfDownStatus or handleMockPdf, video tabs read the task map through resetVideoData.
     * Nothing happens before the first event has created the adapter.
     */
    override fun onResume() {
        super.onResume()
        if (adapter != null) {
            if (index == 1) {
                if (downType == 1) {
                    adapter!!.courseList?.let {
                        // The returned big-class courses are used to refresh an open picker with
                        // the bean that has the same courseId.
                        val dbCourses = changePdfDownStatus(it, courseData!!)
                        // The redraw and dialog update are queued on the RecyclerView, after the
                        // database state has already been written into the beans.
                        rlv_video_pdf_cache?.post {
                            adapter!!.notifyDataSetChanged()
                            if (coursewareDownloadDialog != null && coursewareDownloadDialog!!.isAdded
                                && CommonUtils.isListNotEmpty(dbCourses)
                            ) {
                                for (courseBean in dbCourses) {
                                    if (coursewareDownloadDialog!!.course.courseId == courseBean.courseId) {
                                        coursewareDownloadDialog!!.updateCourse(courseBean)
                                        break
                                    }
                                }
                            }
                        }
                    }
                } else {
                    adapter!!.msList?.let {
                        handleMockPdf(it, courseData!!)
                        rlv_video_pdf_cache?.post {
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                resetVideoData()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The presenter is released when the fragment leaves its activity.
        presenter?.destory()
    }

    fun showShareLoading() {
        // The dialog is built once with its title and with outside-touch cancel, then shown again
        // on each call through the child fragment manager.
        if (progressDialog == null) {
            progressDialog = ProgressDialog()
            progressDialog!!.setCanceledOnTouchOutside(true)
            progressDialog!!.setTitleText("请稍后...")
        }
        progressDialog!!.show(childFragmentManager, null)
    }

    fun hideShareLoading() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Receives the course extra info requested by pre2Down; a null info stops with a failure
     * toast. Interview classes (class type compared ignoring case) whose info type is not 2 ask
     * the presenter for a separate download URL, but only when the trimmed videoId is not empty.
     * Every other case goes straight to realDaown with an empty URL, which realDaown treats the
     * same as no URL.
     */
    private fun download(bean: CourseBean, info: CourseExtraInfoBean?) {
        if (info == null) {
            ToastHelper.showToast("添加下载失败")
            return
        }

        if ("INTERVIEW_CLASS".equals(
                info.classType,
                ignoreCase = true
            ) && info.type != 2
        ) { //只有面试辅导班 做单独处理 只有类型为回放的时候 才需要MNCC返回的下载地址
            if (!TextUtils.isEmpty(CommonUtils.trimVideoId(info.videoId))) {
                presenter?.getMNCCDownUrl(bean, info)
            } else {
                ToastHelper.showToast("回放生成中")
            }
        } else {
            realDaown(bean, info, "")
        }
    }

    /**
     * Shows the phone or SD card choice with each location's formatted size. Either choice saves
     * it, posts a CachePathEvent with the label and size, and sets DOWN_CHECK_PATH, so pre2Down
     * and the teacher-dialogue handler skip this dialog from then on; then the listener runs and
     * the dialog closes.
     */
    private fun showCachePathDialog(listener: BaseClickListener?) {
        val dialog = StorageLocationDialog.newInstance(true, false, Gravity.CENTER)
        // If phonePath is not known yet, the storage paths are initialised instead and this dialog
        // gets no phone size label.
        if (null != StorageUtils.phonePath) dialog.setPhoneSpace("(" + StorageUtils.formatSize(StorageUtils.phonePath) + ")") else StorageUtils.initStoragePath(
            activity
        )
        // Without an SD card path the card option's visibility setter is called instead of setting
        // its size.
        if (null != StorageUtils.sdCardPath) dialog.setSdCardSpace("(" + StorageUtils.formatSize(StorageUtils.sdCardPath) + ")") else dialog.setSdCardInvisible(
            false
        )
        dialog.setStorageListener(object : StorageLocationDialog.StorageClickListener {
            override fun PhoneStorageOnClick() {
                UserInfoHelper.saveStorageChoice("PHONE_STORAGE")
                EventBusHelper.post(
                    CachePathEvent(
                        "手机存储：" + StorageUtils.formatSize(
                            StorageUtils.phonePath
                        )
                    )
                )
                SPManager.getInstance().putBooleanData(
                    activity,
                    "DOWN_CHECK_PATH",
                    true
                )
                // The listener runs before dismiss, so its follow-up work (switching the
                // directory, requesting the download) starts while the dialog is still attached.
                listener?.onClick(null)
                dialog.dismiss()
            }

            override fun SDCardStorageOnClick() {
                UserInfoHelper.saveStorageChoice("SDCARD_STORAGE")
                EventBusHelper.post(
                    CachePathEvent(
                        "SD卡存储：" + StorageUtils.formatSize(
                            StorageUtils.sdCardPath
                        )
                    )
                )
                SPManager.getInstance().putBooleanData(
                    activity,
                    "DOWN_CHECK_PATH",
                    true
                )
                listener?.onClick(null)
                dialog.dismiss()
            }
        })
        dialog.show(childFragmentManager, null)
    }

    /**
     * Builds a download task for a teacher-dialogue item and hands it to the download manager.
     * column1 keeps the item's type; type 1 uses key as its download URL, type 2 uses the item's
     * own video id with getGenseeId as room id, and any other type stops with an error toast.
     * customJson stores the whole item as JSON, and the downType 40 set here is what
     * handleMockData filters on when reading the task back.
     */
    internal fun downMock(bean: TeacherDialogueBean, key: String?) {
        val entity = DownTaskEntity()
        entity.column1 = bean.type.toString()
        if (1 == bean.type) {
            entity.downType = 40
            entity.roomId = bean.ccRoomId
            // An empty key stops before any task is built, so nothing is added.
            if (TextUtils.isEmpty(key)) {
                ToastHelper.showToast("回放生成中")
                return
            } else entity.downUrl = key
        } else if (2 == bean.type) {
            entity.downType = 40
            entity.downUrl = bean.getVideoId()
            entity.roomId = bean.getGenseeId()
        } else {
            ToastHelper.showToast("数据错误！")
            return
        }
        // classID is stored as a string; handleMockData compares it against the item's classId
        // turned into a string.
        entity.classID = bean.classId.toString()
        entity.className = bean.className
        entity.chapterName = bean.className
        entity.courseName = bean.name
        entity.courseId = bean.id.toLong()
        entity.customJson = Gson().toJson(bean)
        entity.courseOrder = bean.orderNum
        DuiaDownManager.getInstance().addTask(entity)
    }

    //仅添加任务，播放时走原本逻辑
    private fun realDaown(
        bean: CourseBean,
        info: CourseExtraInfoBean,
        url: String?
    ) {
        // Maps a class course to a download task, adds it, and uploads a study record when addTask
        // returns 10. The course type picks the task kind: type 1 gives 20, using url or, if url
        // is empty, a .ccr address built from liveRoomId and videoId. Type 2 gives 10 with the
        // videoId, 95 gives 30 with courseVideoId, and any other type gives 99 with lectureId as
        // text. This local downType shadows the fragment's field of the same name.
        var downType = -1
        var ProductId: String? = ""
        var downUrl: String? = null
        // playType 5 and non-positive types are rejected before any mapping, so no task is added
        // for them.
        if ((bean.playType == 5)) {
            ToastHelper.showToast("此类课程暂不支持下载")
            return
        }
        if (bean.type <= 0) {
            ToastHelper.showToast("数据错误！")
            return
        }
        when (bean.type) {
            1 -> {
                downType = 20
                // Type 1 also needs a non-empty trimmed videoId, even when a url was supplied.
                if (TextUtils.isEmpty(CommonUtils.trimVideoId(info.videoId))) {
                    ToastHelper.showToast("回放生成中")
                    return
                }
                downUrl = if (TextUtils.isEmpty(url)) "http://ccr.csslcloud.net/CC_ACCOUNT_ID/${info.liveRoomId}/${info.videoId}.ccr" else url
                ProductId = info.liveRoomId
            }
            2 -> {
                downType = 10
                downUrl = info.videoId
                ProductId = info.liveRoomId
            }
            95 -> {
                downType = 30
                downUrl = bean.getCourseVideoId()
            }
            else -> {
                downType = 99
                downUrl = "" + bean.getLectureId()
                ProductId = ""
            }
        }
        // Only filled for regular classes; for audit classes it stays null, which makes
        // customerServiceCode null too.
        var classInfo: ClassListBean? = null

        //判断班型
        val classType = if (courseData!!.auditClassId != 0) {
            2
        } else {
            classInfo = AiClassFrameHelper.findClassById(
                courseData!!.classId
            )
            1
        }
        var roomName = ""
        var teacherString = ""
        var productId = 0
        // Name and number are joined without a separator, e.g. "Math" and "07" become "Math07"; an
        // empty classNo leaves just the name.
        roomName = if (CommonUtils.isStringNotEmpty(courseData!!.classNo)) {
            courseData!!.className + courseData!!.classNo
        } else {
            courseData!!.className
        }
        teacherString = courseData!!.classImg
        productId = courseData!!.skuId
        val productName = AiClassFrameHelper.getInstance().getSkuNameById(
            courseData!!.skuId
        )
        // The class type id is passed only when the looked-up class has classChat 1.
        val customerServiceCode =
            if (null != classInfo && classInfo.classChat == 1) classInfo.classTypeId.toString() + "" else null
        // Only type 10 tasks can take the deferred path: when QigsawInstaller.d returns true for
        // this module key, addTask runs inside onSuccess of the listener passed to
        // QigsawInstaller.c, and onFailed adds nothing. All other cases add the task at once with
        // the same arguments.
        if (downType == 10 && QigsawInstaller.d("duia_genseelib")) {
            //Gensee sdk
            QigsawInstaller.c(
                AppContextHelper.getContext(), "duia_genseelib", object : QigsawInstaller.f_2 {
              override fun onFailed(moduleKey: String, errorCode: Int) {}
              override fun onSuccess(moduleKey: String) {
                val result = DuiaDownManager.getInstance().addTask(
                    downType,
                    bean.courseId.toLong(),
                    productId,
                    productName,
                    "" + bean.classId,
                    roomName,
                    teacherString,
                    classType,
                    info.videoId,
                    ProductId,
                    downUrl,
                    bean.chapterName,
                    bean.chapterOrder,
                    bean.courseName,
                    bean.classOrder,
                    bean.videoLength,
                    "" + bean.playerType,
                    if (downType == 30) courseData!!.classTypeCoverWebUrl else info.teacherName,
                    customerServiceCode,
                    Gson().toJson(info),
                    bean.getChapterId().toLong()
                )
                // Same success check as the direct branch: 10 from addTask triggers the upload,
                // with 1 for audit classes and 0 otherwise.
                if (result == 10) {
                    StudyRecordUploader.upload(
                        UserSession.getUserId().toInt(),
                        UserSession.getStudentId().toInt(),
                        bean.classId,
                        bean.courseId,
                        bean.courseName,
                        if (courseData!!.auditClassId != 0) 1 else 0
                    )
                }
              }
            })
        } else {
            // Arguments match the deferred branch one for one; for type 30 the class cover URL
            // takes the slot that otherwise holds the teacher name, and info is stored whole as
            // JSON.
            val result = DuiaDownManager.getInstance().addTask(
                downType,
                bean.courseId.toLong(),
                productId,
                productName,
                "" + bean.classId,
                roomName,
                teacherString,
                classType,
                info.videoId,
                ProductId,
                downUrl,
                bean.chapterName,
                bean.chapterOrder,
                bean.courseName,
                bean.classOrder,
                bean.videoLength,
                "" + bean.playerType,
                if (downType == 30) courseData!!.classTypeCoverWebUrl else info.teacherName,
                customerServiceCode,
                Gson().toJson(info),
                bean.getChapterId().toLong()
            )
            if (result == 10) {  //添加下载成功
                StudyRecordUploader.upload(
                    UserSession.getUserId().toInt(),
                    UserSession.getStudentId().toInt(),
                    bean.classId,
                    bean.courseId,
                    bean.courseName,
                    if (courseData!!.auditClassId != 0) 1 else 0
                )
            }
        }
    }

    // The courseware queue posts from its download thread; the list is redrawn on the main thread.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventEntity: DownloadEvent) {
        // Only the courseware tab reacts. currClassId is chosen the way downPdf and
        // changePdfDownStatus choose it: auditClassId when positive, else classId, or -1 without
        // courseData. Type 0 sets state 5 on entries whose stored file path or URL equals the
        // task's, types 1, 2, 3 and 6 reload all state from the database, and types 4 and 5 copy
        // per-task states from the event's task list.
        var currClassId = -1
        if (courseData != null) {
            currClassId =
                if (courseData!!.auditClassId > 0) courseData!!.auditClassId else courseData!!.classId
        }
        if (1 == index) {   //仅课件页处理
            when (eventEntity.type) {
                0 -> {
                    // Type 0 is applied only to tasks of the current class; the other event types
                    // are not filtered by class.
                    if (eventEntity.task != null
                        && eventEntity.task.classId == currClassId
                    ) {
                        if (adapter == null) {
                            return
                        }
                        if (1 == downType) {
                            val dbCourses = adapter!!.courseList!!
                            var updateFlag = false    //缓存是否更新过
                            for (courseBean in dbCourses) {
                                // The open picker is updated for the bean with its courseId, even
                                // if the loop stops before reaching it through a path match.
                                if (coursewareDownloadDialog != null && coursewareDownloadDialog!!.isAdded && coursewareDownloadDialog!!.course
                                        .courseId == courseBean.courseId
                                ) {
                                    var hasUpdateDialog = false //弹窗是否更新过
                                    for (bigDownloadEntity in courseBean.bigClassDataList) {
                                        if (bigDownloadEntity.downFile == eventEntity.task
                                                .filePath
                                        ) {
                                            bigDownloadEntity.downState = 5
                                            hasUpdateDialog = true
                                            break
                                        }
                                    }
                                    if (hasUpdateDialog) {
                                        coursewareDownloadDialog!!.updateCourse(courseBean)
                                    }
                                }
                                // The loop stops at the first course whose PDF path matches, so
                                // later courses are not checked for the picker either.
                                if (courseBean.pdf_file_path == eventEntity.task
                                        .filePath
                                ) {
                                    updateFlag = true
                                    courseBean.pdf_down_state = 5
                                    break
                                }
                            }
                            // No redraw when no list row changed, even if the picker was updated
                            // above.
                            if (!updateFlag) {
                                return
                            }
                        } else {
                            val msCourses = adapter!!.msList!!
                            var updateFlag = false    //缓存是否更新过
                            for (teacherDialogueBean in msCourses) {
                                // Teacher-dialogue items match on URL rather than file path, and
                                // every matching item is set, not just the first.
                                if (eventEntity.task.url == CommonUtils.toDownUrl(
                                        teacherDialogueBean.pptUrl
                                    )
                                ) {
                                    teacherDialogueBean.statePdf = 5
                                    updateFlag = true
                                }
                            }
                            if (!updateFlag) {
                                return
                            }
                        }
                        adapter!!.notifyDataSetChanged()
                    }
                }
                1, 2, 3, 6 -> {
                    if (adapter == null) {
                        return
                    }
                    if (1 == downType) {
                        // A full reread from the database; the returned big-class courses are used
                        // to refresh the open picker.
                        val dbCourses = changePdfDownStatus(
                            adapter!!.courseList!!,
                            courseData!!
                        )
                        rlv_video_pdf_cache?.post {
                            adapter!!.notifyDataSetChanged()
                            if (coursewareDownloadDialog != null && coursewareDownloadDialog!!.isAdded
                                && CommonUtils.isListNotEmpty(dbCourses)
                            ) {
                                for (courseBean in dbCourses) {
                                    if (coursewareDownloadDialog!!.course.courseId == courseBean.courseId) {
                                        coursewareDownloadDialog!!.updateCourse(courseBean)
                                        break
                                    }
                                }
                            }
                        }
                    } else {
                        val msCourses = adapter!!.msList
                        handleMockPdf(msCourses!!, courseData!!)
                        rlv_video_pdf_cache?.post {
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                }
                4, 5 -> {
                    // These types carry a task list; without one, or before the adapter exists,
                    // nothing happens.
                    if (!CommonUtils.isListNotEmpty(eventEntity.tasks) || adapter == null) {
                        return
                    }
                    if (1 == downType) {
                        var hasUpdateDialog = false //弹窗是否更新过
                        if (coursewareDownloadDialog != null && coursewareDownloadDialog!!.isAdded) {
                            val courseBean = coursewareDownloadDialog!!.course
                            for (bigTask in eventEntity.tasks) {
                                if (bigTask.downType == 6) {
                                    for (bigDownloadEntity in courseBean!!.bigClassDataList) {
                                        if (bigTask.url == CommonUtils.toDownUrl(bigDownloadEntity.url)) {
                                            bigDownloadEntity.downState = bigTask.state
                                            hasUpdateDialog = true
                                        }
                                    }
                                }
                            }
                            if (hasUpdateDialog) {
                                coursewareDownloadDialog!!.updateCourse(courseBean)
                            }
                        }
                        var hasUpdateList = false   //列表是否更新过
                        for (task in eventEntity.tasks) {
                            if (task.downType == 6) {
                                val dbCourses = adapter!!.courseList
                                for (courseBean in dbCourses!!) {
                                    // Course rows match the task URL against their pdfUrl; every
                                    // match is updated.
                                    if (task.url == CommonUtils.toDownUrl(courseBean.pdfUrl)) {
                                        courseBean.pdf_down_state = task.state
                                        hasUpdateList = true
                                    }
                                }
                            }
                        }
                        if (hasUpdateList) {
                            adapter!!.notifyDataSetChanged()
                        }
                    } else {
                        var hasUpdateList = false   //缓存是否更新过
                        for (task in eventEntity.tasks) {
                            if (task.downType == 6) {
                                val msCourses = adapter!!.msList
                                for (courseBean in msCourses!!) {
                                    if (task.url == CommonUtils.toDownUrl(courseBean.pptUrl)) {
                                        courseBean.statePdf = task.state
                                        hasUpdateList = true
                                    }
                                }
                            }
                        }
                        if (hasUpdateList) {
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the storage choice and the network before asking the presenter for the course's extra
     * info, which then reaches download. When no choice was confirmed and an SD card exists, the
     * path dialog comes first. After the choice, type 2 courses get a toast that the change
     * applies at the next launch and other types switch the download directory now; the info is
     * then requested without a network check. Otherwise an offline device gets a toast and nothing
     * is requested.
     */
    private fun pre2Down(lesson: CourseBean) {
        //存储空间校验（点击下载按钮之前校验）
        if (!SPManager.getInstance().getBooleanData(
                activity,
                "DOWN_CHECK_PATH",
                false
            ) && null != StorageUtils.sdCardPath
        ) {
            showCachePathDialog { v ->
                if ((lesson.type == 2)) {
                    ToastHelper.showToast("已更改，将在下次启动软件时生效")
                } else {
                    DuiaDownManager.getInstance().changeDownDir()
                }

                //添加到下载列表
                if (null != presenter) {
                    presenter!!.getCourseExtraInfo(
                        lesson,
                        courseData!!.getClassStudentId(),
                        courseData!!.getClassTypeId()
                    )
                }
            }
        } else {
            //检测网络
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastHelper.showToast("网络连接失败，请检查网络设置！")
                return
            }
            if (null != presenter) {
                presenter!!.getCourseExtraInfo(
                    lesson,
                    courseData!!.getClassStudentId(),
                    courseData!!.getClassTypeId()
                )
            }
        }
    }

    /**
     * Handles a courseware row tap. Big-class courses open the reusable picker, where each chosen
     * item downloads separately. A recorded single PDF is checked against the current pdfUrl: a
     * different URL deletes the old record and offers a re-download. The same URL opens the file
     * in state 5 or shows the state text otherwise. With no recorded URL a fresh download starts
     * and study progress is reported.
     */
    private fun downPdf(course: CourseBean) {
        // Uses auditClassId when positive, else classId; without courseData the id is -1.
        val classId =
            if (courseData != null) if (courseData!!.auditClassId > 0) courseData!!.auditClassId else courseData!!.classId else -1
        //如果是大班
        if (course.hasBigClassData) {
            if (coursewareDownloadDialog == null) {
                coursewareDownloadDialog =
                    CoursePastDownPdfDialog.newInstance()
            }
            coursewareDownloadDialog!!.setCourseAndListener(course) { _, itemCourse ->
                CourseDownloadHelper.downloadCourseware(
                    activity,
                    itemCourse.id.toInt(), itemCourse.filename, itemCourse.url, course.chapterName,
                    course.chapterId, courseData!!.className, courseData!!.classNo, courseData!!.classImg, courseData!!.classTypeId,
                    classId,
                    null, 0
                ) { entity ->
                    if (coursewareDownloadDialog != null && coursewareDownloadDialog!!.isAdded) {
                        for (bigCourse in course.bigClassDataList) {
                            if (bigCourse.url == itemCourse.url) {
                                bigCourse.downFile = entity.filePath
                                bigCourse.downUrl = entity.url
                                bigCourse.downState = 1
                                break
                            }
                        }
                        coursewareDownloadDialog!!.updateCourse(course)
                    }
                }
            }.show(childFragmentManager, "")
        } else {
            //如果本地已缓存
            if (CommonUtils.isStringNotEmpty(course.pdf_down_url)) {
                if (course.pdf_down_url != CommonUtils.toDownUrl(course.pdfUrl)) {
                    CourseWareRecordHelper.delRecord(
                        course.pdf_file_path,
                        course.classId,
                        course.courseId,
                        course.chapterName,
                        course.courseName
                    )
                    // Fields are cleared and the row redrawn before the dialog appears, so the row
                    // already shows the not-downloaded state -1.
                    course.pdf_down_url = ""
                    course.pdf_file_path = ""
                    course.pdf_down_state = -1
                    adapter!!.notifyDataSetChanged()
                    OneBtTitleDialog.create(false, false, Gravity.CENTER)
                        .setAction("知道了")
                        .setTitleText("老师更新了课件内容，需要重新缓存")
                        .setClickListener {
                            // The re-download starts only when the dialog's button is tapped; its
                            // callback stores URL, path and state 1 just like a first download.
                            CourseDownloadHelper.downloadCourse(
                                activity,
                                course,
                                course.chapterName,
                                course.chapterId,
                                courseData!!.className,
                                courseData!!.classNo,
                                courseData!!.classImg,
                                courseData!!.classTypeId,
                                classId,
                                null
                            ) {
                                course.pdf_down_state = 1
                                course.pdf_down_url = it.url
                                course.pdf_file_path = it.filePath
                                adapter!!.notifyDataSetChanged()
                            }
                        }
                        .show(childFragmentManager, null)
                    return
                } else {
                    // 5 is the state changePdfDownStatus sets when the saved record's downState is
                    // 1, so only then is the file opened.
                    if (5 == course.pdf_down_state) {
                        // The viewer intent carries the course name, the local file path, source 2
                        // and downType 0.
                        val intent: Intent =
                            IntentFactory.createIntent(61569, null)
                        intent.putExtra("fileName", course.courseName)
                        intent.putExtra("source", 2)
                        intent.putExtra("filePath", course.pdf_file_path)
                        intent.putExtra("downType", 0)
                        getActivity()!!.startActivity(intent)
                    } else {
                        ToastHelper.showToast(
                            DownloadStatusHelper.getStateText(
                                course.pdf_down_state
                            )
                        )
                    }
                    return
                }
            } else {
                // 开始下载PDF
                CourseDownloadHelper.downloadCourse(
                    activity,
                    course,
                    course.chapterName,
                    course.chapterId,
                    courseData!!.className,
                    courseData!!.classNo,
                    courseData!!.classImg,
                    courseData!!.classTypeId,
                    classId,
                    null
                ) {
                    course.pdf_down_state = 1
                    course.pdf_down_url = it.url
                    course.pdf_file_path = it.filePath
                    adapter!!.notifyDataSetChanged()
                }
                // Study progress is reported only on a first download, not on the re-download path
                // above; the last argument is 1 when baseClassScheduleCourseId is set and 2
                // otherwise.
                ChapterPresenter.reportStudy(
                    courseData!!.baseScheduleUuid,
                    course.courseUUID,
                    courseData!!.classScheduleId,
                    if (course.baseClassScheduleCourseId != 0) 1 else 2
                )
            }
        }
    }

    private fun downMockPdf(bean: TeacherDialogueBean) {
        if (!CommonUtils.isStringNotEmpty(bean.pdf_down_url)) {
            CoursewareDownloadHelper.download(
                activity, bean.classId, bean.getId(), bean.getOrderNum(),
                bean.className, bean.name, bean.pptUrl
            ) { entity ->
                bean.pdf_down_url = entity.url
                bean.pdf_file_path = entity.filePath
                bean.statePdf = 1
                adapter!!.notifyDataSetChanged()
            }
            return
        } else {
            Log.e("LG", "点击的" + bean.pdf_down_url + "---真正的" + CommonUtils.toDownUrl(bean.pptUrl))
            if (bean.pdf_down_url != CommonUtils.toDownUrl(
                    bean.pptUrl
                )
            ) {
                // The item's name is passed for both the chapter-name and course-name arguments of
                // delRecord.
                CourseWareRecordHelper.delRecord(
                    bean.pdf_file_path,
                    bean.classId,
                    bean.getId(),
                    bean.name,
                    bean.name
                )
                bean.pdf_down_url = ""
                bean.pdf_file_path = ""
                bean.statePdf = -1
                adapter!!.notifyDataSetChanged()
                OneBtTitleDialog.create(false, false, Gravity.CENTER)
                    .setAction("知道了")
                    .setTitleText("老师更新了课件内容，需要重新缓存")
                    .setClickListener {
                        CoursewareDownloadHelper.download(
                            activity, bean.classId, bean.getId(), bean.getOrderNum(),
                            bean.className, bean.name, bean.pptUrl
                        ) { entity ->
                            bean.pdf_down_url = entity.url
                            bean.pdf_file_path = entity.filePath
                            bean.statePdf = 1
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                    .show(childFragmentManager, null)
            } else {
                if (5 == bean.statePdf) {
                    val intent: Intent =
                        IntentFactory.createIntent(61569, null)
                    intent.putExtra("fileName", bean.name)
                    intent.putExtra("filePath", bean.pdf_file_path)
                    // Unlike downPdf, this intent carries only fileName and filePath and is
                    // started from the fragment.
                    startActivity(intent)
                } else {
                    ToastHelper.showToast(DownloadStatusHelper.getStateText(bean.statePdf))
                }
            }
        }
    }

    /**
     * Reads saved courseware records and queued tasks with downType 6 for learn.classId and writes
     * file path, URL and statePdf onto each item in place. A record whose downState is 1 gives
     * state 5; otherwise the task with the same file path supplies the state, or 1 when there is
     * none. Items without a record are reset to empty path and URL with state -1, and nothing is
     * queried for an empty list.
     */
    private fun handleMockPdf(mockData: ArrayList<TeacherDialogueBean>, learn: LearnParamBean) {
        if (CommonUtils.isListNotEmpty(mockData)) {
            val dbPdfs = AppDatabaseHelper.getInstance().daoSession.textDownBeanDao
                .queryBuilder()
                .where(
                    TextDownBeanDao.Properties.ClassId.eq(learn.classId),
                    TextDownBeanDao.Properties.DownType.eq(6)
                ).build().list()
            val dTasks =
                AppDatabaseHelper.getInstance().daoSession.textDownTaskInfoDao
                    .queryBuilder()
                    .where(
                        TextDownTaskInfoDao.Properties.ClassId.eq(learn.classId),
                        TextDownTaskInfoDao.Properties.DownType.eq(6)
                    ).build().list()
            for (courseBean in mockData) {
                var taskFlag = false
                // A record matches on both courseId and classId, and only the first match is used
                // because of the break below.
                for (downBean in dbPdfs) {
                    if (downBean.courseId.toInt() == courseBean.id && downBean.classId == courseBean.classId) {
                        taskFlag = true
                        //本地处理返回当前数据
                        Log.e("LG", "下载时记录的url" + downBean.downUrl)
                        courseBean.setPdf_file_path(downBean.filepath)
                        courseBean.setPdf_down_url(downBean.downUrl)
                        if (1 != downBean.downState) {    //任务表未结束
                            var haveState = false
                            for (mockTask in dTasks) {
                                if (mockTask.filePath == downBean.filepath) {
                                    haveState = true
                                    courseBean.statePdf = mockTask.state
                                    break
                                }
                            }
                            if (!haveState) {
                                courseBean.statePdf = 1
                            }
                        } else {
                            courseBean.statePdf = 5
                        }
                        break
                    }
                }
                if (!taskFlag) {
                    courseBean.setPdf_file_path("")
                    courseBean.setPdf_down_url("")
                    courseBean.setStatePdf(-1)
                }
            }
        }
    }

    /**
     * Keeps items whose pptUrl is non-empty and ends with .pdf; the check is case-sensitive, so a
     * URL ending in .PDF is left out.
     */
    private fun filtMockPdf(mockData: ArrayList<TeacherDialogueBean>): ArrayList<TeacherDialogueBean> {
        val pdfBeans = ArrayList<TeacherDialogueBean>()
        for (bean in mockData) {
            if (CommonUtils.isStringNotEmpty(bean.pptUrl) && bean.pptUrl.endsWith(".pdf")) {
                pdfBeans.add(bean)
            }
        }
        return pdfBeans
    }

    //更新课件下载状态，返回大班课程
    private fun changePdfDownStatus(
        dbChapters: ArrayList<CourseBean>,
        learn: LearnParamBean
    ): ArrayList<CourseBean> {
        // Merges saved courseware records and queued tasks with downType 0 for the class
        // (auditClassId when positive) into the beans in place, and returns only the big-class
        // courses so callers can refresh the open picker. Big-class items match records on item id
        // and tasks on URL; single-PDF courses match records on courseId and tasks on file path.
        // Record downState 1 gives 5; otherwise the task's state is used, or 1 with no task.
        val classId =
            if (learn.auditClassId > 0) learn.auditClassId else learn.classId
        //获取DownBean记录
        val dbPdfs =
            AppDatabaseHelper.getInstance().daoSession.textDownBeanDao.queryBuilder()
                .where(
                    TextDownBeanDao.Properties.ClassId.eq(classId),
                    TextDownBeanDao.Properties.DownType.eq(0)
                ).build().list()
        //获取DownTask任务
        val dbTasks =
            AppDatabaseHelper.getInstance().daoSession.textDownTaskInfoDao.queryBuilder()
                .where(
                    TextDownTaskInfoDao.Properties.ClassId.eq(classId),
                    TextDownTaskInfoDao.Properties.DownType.eq(0)
                ).build().list()

        val list = ArrayList<CourseBean>()

        for (courseBean in dbChapters) {
            // A course flagged as big-class but with an empty item list falls through to the
            // single-PDF branch.
            if (courseBean.hasBigClassData && CommonUtils.isListNotEmpty(courseBean.bigClassDataList)) {
                //大班多个课件
                for (downBean in dbPdfs) {
                    // Items with no matching record keep whatever state they had; only single-PDF
                    // courses are reset below.
                    for (itemCourse in courseBean.bigClassDataList) {
                        if (downBean.courseId == itemCourse.id) {
                            itemCourse.downUrl = downBean.downUrl
                            itemCourse.downFile = downBean.filepath
                            if (1 != downBean.downState) {
                                var hasTask = false
                                for (downTask in dbTasks) {
                                    if (downTask.url == CommonUtils.toDownUrl(itemCourse.url)) {
                                        hasTask = true
                                        // The live task state is written to the item itself.
                                        itemCourse.downState = downTask.state
                                        break
                                    }
                                }
                                if (!hasTask) {
                                    itemCourse.downState = 1
                                }
                            } else {
                                itemCourse.downState = 5
                            }
                        }
                    }
                }
                // Every big-class course is returned, whether or not any of its items matched a
                // record.
                list.add(courseBean)
            } else {   //断言为PDF是空或者单个PDF - 仅仅只取单个PDF
                var urlBool = false
                for (downBean in dbPdfs) {
                    // Only the first matching record is used because of the break below; a course
                    // with none is reset to -1 after the loop.
                    if (downBean.courseId == courseBean.courseId.toLong()) {
                        urlBool = true
                        //本地处理返回当前数据
                        courseBean.pdf_down_url = downBean.downUrl
                        courseBean.pdf_file_path = downBean.filepath
                        if (1 != downBean.downState) {    //任务表未结束
                            var urlTask = false
                            for (downTask in dbTasks) {
                                if (downTask.filePath == downBean.filepath) {
                                    urlTask = true
                                    courseBean.pdf_down_state = downTask.state
                                    break
                                }
                            }
                            if (!urlTask) {
                                courseBean.pdf_down_state = 1
                            }
                        } else {
                            courseBean.pdf_down_state = 5
                        }
                        break
                    }
                }
                if (!urlBool) {
                    courseBean.pdf_down_url = ""
                    courseBean.pdf_file_path = ""
                    courseBean.pdf_down_state = -1
                }
            }
        }
        return list
    }
}
