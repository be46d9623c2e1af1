/*
 * Shows one open mock exam's class sessions, a list of baoban entries and an optional description
 * panel, and routes each session action to exams, reports, live rooms, replays or courseware.
 * MockExamPresenter fetches the three data sets. Its callbacks setOpenMockExam, setBaobanlistData
 * and setDescribe each send true into a channel, and the combined flow of those channels clears
 * the loading state only after all three have reported. Session buttons reach this class through
 * openMockExamViewListener, where most actions must pass short-circuit gates for busy state, login
 * and sharing before doing anything. currentHoldClassMockExam is shared by sign-up and courseware
 * download as a busy marker: while it is set, the gated actions are blocked until a presenter
 * callback or a DownloadEvent clears it.
 */
package com.evdanix.mock.view

import session.UserSession
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import com.evdanix.mock.adapter.BaobanAdapter
import com.evdanix.mock.adapter.OpenMockExamAdapter
import com.evdanix.mock.dialog.MockExamShareLevel1Dialog
import com.evdanix.mock.dialog.MockExamShareLevel2Dialog
import com.evdanix.mock.entity.BaobanEntity
import com.evdanix.mock.entity.ClassMockExam
import com.evdanix.mock.entity.ClassMockExamRecordBean
import com.evdanix.mock.entity.OpenMockExamBean
import com.evdanix.mock.extension.findClassMockExamRecordBean
import com.evdanix.mock.other.ClickCourseWareEvent
import com.evdanix.mock.other.GoClassFinishCurrentEvent
import com.evdanix.mock.utils.CourseWareDownloader
import com.evdanix.mock.utils.MockExamReportHelper
import com.evdanix.mock.utils.TopSpaceDecoration
import com.evdanix.mock.utils.currentSkuIsVip
import com.evdanix.module_frame.mock.MockHelper
import com.evdanix.qbank.bean.home.HomeDescribeEntity
import com.evdanix.textdown.TextDownBean
import com.evdanix.textdown.dao.TextDownBeanDao
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.dialog.OneBtTitleDialog
import com.evdanix.tool_core.helper.EventBusHelper
import com.evdanix.tool_core.helper.IntentFactory
import com.evdanix.tool_core.helper.StatisticsHelper
import com.evdanix.tool_core.helper.TimeHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix.tool_core.utils.FileUtils2
import utils.FileUtils
import com.evdanix.tool_core.view.ProgressDialog
import com.evdanix_mock.R
import db.AppDatabaseHelper
import db.TextDownQueryHelper
import ya.DownloadEvent
import kotlinx.android.synthetic.main.mock_activity_mock_order_layout.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import presenter.MockExamPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import yi.ViewClicks
import java.util.concurrent.TimeUnit

/**
 * Acts as the MockExamOrderView that MockExamPresenter reports back to; AndroidExtensions calls
 * are delegated to a new AndroidExtensionsImpl.
 */
class MockExamOrderActivity : DActivity(), MockExamOrderView, AndroidExtensions by AndroidExtensionsImpl() {

    /**
     * Holds the latest data from setOpenMockExam. The share dialogs read it with !!, so they rely
     * on it having arrived before a share button or the share gate is used.
     */
    private var openMockExamBean: OpenMockExamBean? = null
    private lateinit var openMockExamAdapter: OpenMockExamAdapter
    private lateinit var baobanAdapter: BaobanAdapter
    private lateinit var presenter: MockExamPresenter
    /**
     * Turns true on the first setOpenMockExam. After that, the visit statistic is not sent again,
     * and onResume reloads without resetting the loading layout.
     */
    private var hasSetOpenMockExamOnce = false
    /**
     * A non-null value means an action is in flight. It is set before an appointment request and
     * when a courseware download task starts. It is cleared by setAppointmentMockExam and by
     * pdfDownloadStateChange.
     */
    private var currentHoldClassMockExam: ClassMockExam? = null
    /**
     * Only one reference is kept. showShareLoading replaces it, so hideShareLoading dismisses only
     * the most recently shown dialog.
     */
    private var progressDialog: ProgressDialog? = null

    /*=============================pdf下载===========================*/

    private var downloadUtils: TextDownQueryHelper? = null

    /**
     * Persists TextDownBean download records; onActionEventeinfo updates rows through it and
     * startDownLoad hands it to CourseWareDownloader.
     */
    private var mockDao: TextDownBeanDao? = null

    /**
     * These channels are created with no capacity argument, so they are rendezvous channels: each
     * send suspends until the collector started in initDataAfterView takes the value.
     */
    private val loadMockChannel = Channel<Boolean> ()
    private val loadBaobanChannel = Channel<Boolean>()
    private val loaDescribeChannel = Channel<Boolean> ()


    override fun getCreateViewLayoutId(): Int {
        return R.layout.mock_activity_mock_order_layout
    }

    override fun findView(root: View?, savedInstanceState: Bundle?) {
        initLoadingView(R.id.loading_layout)
    }

    /**
     * Reloads the open mock exam on every resume so appointment counts and record states stay
     * current. The loading layout is reset only before the first data arrives, so later reloads do
     * not cover content already shown.
     */
    override fun onResume() {
        super.onResume()
        if (!hasSetOpenMockExamOnce) {
            setLoadingLayoutState(0)
        }
        presenter.loadOpenMockExam(0)
    }

    /**
     * Retry hook that repeats all three requests, each of which reports through its own channel
     * again.
     */
    override fun RequestInterfaceAgain() {
        loadPageData()
    }

    /**
     * presenter is lateinit, so it must be assigned here before initView, onResume or any click
     * uses it. skuId falls back to -1 when the intent carries none, and that value is then sent to
     * every request.
     */
    override fun initDataBeforeView() {
        skuId = intent.getIntExtra("skuId", -1)
        presenter = MockExamPresenter(this)
        mockDao = AppDatabaseHelper.getInstance().getDaoSession().textDownBeanDao
        downloadUtils = TextDownQueryHelper.getInstance()

    }

    /**
     * Nested scrolling is off for both lists, and their decorations add top spacing of 6 and 20.
     * loadPageData at the end starts the first round of requests.
     */
    override fun initView(root: View?, savedInstanceState: Bundle?) {
        initTitleView()
        rv_open_mock_exam.layoutManager = LinearLayoutManager(this)
        rv_open_mock_exam.isNestedScrollingEnabled = false
        rv_open_mock_exam.setHasFixedSize(true)
        openMockExamAdapter = OpenMockExamAdapter(this, openMockExamViewListener)
        rv_open_mock_exam.adapter = openMockExamAdapter
        rv_open_mock_exam.addItemDecoration(TopSpaceDecoration(6f))
        rv_baoban.layoutManager = LinearLayoutManager(this)
        rv_baoban.isNestedScrollingEnabled = false
        rv_baoban.setHasFixedSize(true)
        baobanAdapter = BaobanAdapter(this)
        rv_baoban.adapter = baobanAdapter
        rv_baoban.addItemDecoration(TopSpaceDecoration(20f))
        loadPageData()
    }

    override fun initDataAfterView() {
        // combine emits nothing until every channel flow has produced one value, then emits again
        // on each later value. So the loading state is set to 1 once all three loads have
        // reported, and set again on each further report, such as after a resume reload.
        MainScope().launch {
            combine(loadMockChannel.receiveAsFlow(), loadBaobanChannel.receiveAsFlow(), loaDescribeChannel.receiveAsFlow()) { mock, baoban, describe ->
                mock && baoban && describe
            }.collect {
                if(it)setLoadingLayoutState(1)
            }
        }
    }

    override fun initListener() {
        // throttleFirst passes the first click and drops the others for one second. The level-2
        // share dialog gets at most the first two class exams, because take(2) returns fewer when
        // the list is shorter.
        ViewClicks.clicks(image_sharenow).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            MockExamShareLevel2Dialog.getInstance(
                this,
                skuId,
                openMockExamBean!!.openMockExamId,
                openMockExamBean!!.classMockExams.take(2)
            ).apply {
                setWidth(1f)
            }.show(this.supportFragmentManager, "share")
        }
        // The panel always hides locally. The server is told to close it only for a logged-in
        // user, so a guest sees it again on the next load that returns both a title and content.
        ViewClicks.clicks(iv_describe_close).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            cl_describe.visibility = View.GONE
            if (UserSession.isLogin()) {
                presenter.closeDescribe(skuId)
            }
        }
    }

    private fun initTitleView() {
        // createFromAsset throws if a font file is missing from assets, which would stop the title
        // setup.
        val typeface = Typeface.createFromAsset(assets, "fonts/DINPro-Regular.otf")
        val typeface_bold = Typeface.createFromAsset(assets, "fonts/dinpro_bold.otf")
        tv_title.typeface = typeface
        btn_mock_history.typeface = typeface_bold
        ViewClicks.clicks(iv_back).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            this.finish()
        }

        ViewClicks.clicks(btn_mock_history).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            // A guest is sent to the login flow by checkToLogin, and the history screen is not
            // opened.
            if (checkToLogin()) MockHelper.getInstance().jumpToMockExamHistory(this,0,skuId)
        }
    }


    override fun showLivingRedDialog(talkTypeList: ArrayList<String>?) {

    }


    override fun onClick(v: View?) {
    }


    var skuId: Int = -1
    /**
     * Callbacks from OpenMockExamAdapter. The gates are chained with && so they short-circuit in
     * order: a held exam stops everything silently, a guest sees the login flow, and only a
     * logged-in user who has not shared sees the share dialog.
     */
    private var openMockExamViewListener = object : OpenMockExamView.OpenMockExamViewListener {
        override fun waitExam(classMockExam: ClassMockExam) {
            Log.d("OpenMockExamAdapter", "waitExam")
            ToastHelper.show("考试尚未开始")
        }

        override fun waitLiving(classMockExam: ClassMockExam) {
            Log.d("OpenMockExamAdapter", "waitLiving : " + classMockExam.hashCode())
            ToastHelper.show("直播未开始")
        }

        // Login is checked only after the room id for the exam type is confirmed present: type 1
        // needs ccRoomId and type 2 needs genseeId. A type 2 exam with an empty genseeId, or any
        // other type, gets the failure toast and no live room opens.
        override fun goToLiving(classMockExam: ClassMockExam) {
            Log.d("OpenMockExamAdapter", "goToLiving")
            if (checkNoTaskUnCompleted() && checkToShare()) {
                if (classMockExam.type == 1 && CommonUtils2.hasText(classMockExam.ccRoomId)) {
                    if(!checkToLogin())
                    return
                } else if (classMockExam.type == 2 && CommonUtils2.hasText(classMockExam.genseeId)){
                    if(!checkToLogin())
                    return
                }else{
                    ToastHelper.showMessage("打开直播失败！")
                    return
                }
                toLiving(classMockExam)
            }
        }

        // Three time windows decide the result. Before examStartTime a not-started toast shows;
        // from reportTime onward the ranking report opens; in between a still-generating toast
        // shows. For example, with examStartTime 1000, reportTime 5000 and the clock at 3000, the
        // middle toast shows.
        override fun goToPhb(classMockExam: ClassMockExam) {
            Log.d("OpenMockExamAdapter", "goToPhb")
            if (checkNoTaskUnCompleted() && checkToLogin() && checkToShare()) {
                if (TimeHelper.currentTime() < classMockExam.examStartTime) {
                    ToastHelper.show("未到开考时间")
                } else if (TimeHelper.currentTime() >= classMockExam.reportTime) {
                    //前往排行榜
                    MockExamReportHelper.showReport(
                        1,
                        classMockExam.paperId.toString(),
                        classMockExam.states,
                        classMockExam.classMockExamRecordBean!!.userPaperId.toString(),
                        classMockExam.id,
                        classMockExam.reportTime,
                        0,
                        classMockExam.classMockExamRecordBean!!.recordId.toString(),
                        true
                    )
                } else {
                    ToastHelper.show("排行榜正在生成，请稍后查看")
                }
            }
        }

        // The exam is held and the loading dialog shown before the request. Repeated taps are then
        // blocked by checkNoTaskUnCompleted until setAppointmentMockExam releases the hold.
        override fun signUpExam(classMockExam: ClassMockExam) {
            Log.d("OpenMockExamAdapter", "signUpExam : " +classMockExam.hashCode())
            if (checkNoTaskUnCompleted() && checkToLogin() && checkToShare()) {
                showShareLoading()
                currentHoldClassMockExam = classMockExam
                presenter.appointmentMockExam(classMockExam.openMockExamId, classMockExam.id, currentSkuIsVip())
            }
        }

        // Continuing an exam goes through the same gates and record checks as starting one.
        override fun continueExam(classMockExam: ClassMockExam) {
            Log.d("OpenMockExamAdapter", "continueExam")
            immediateExam(classMockExam)
        }

        override fun immediateExam(classMockExam: ClassMockExam) {
            Log.d("OpenMockExamAdapter", "immediateExam")
            if (checkNoTaskUnCompleted() && checkToLogin() && checkToShare()) {
                checkToQbank(classMockExam) {
                    MockExamReportHelper.startExam(it.paperId.toString(), it.examId, it.paperStates, it.userPaperId, classMockExam.reportTime, 0)
                }
            }
        }

        // checkToQbank still calls enterMockExam after this lambda, even when the lambda only
        // shows the report-time toast.
        override fun viewReport(classMockExam: ClassMockExam) {
            Log.d("OpenMockExamAdapter", "viewReport")
            if (checkNoTaskUnCompleted() && checkToLogin() && checkToShare()) {
                checkToQbank(classMockExam){
                    if (TimeHelper.currentTime() >= classMockExam.reportTime) {
                        MockExamReportHelper.showReport(0, it.paperId, it.paperStates, it.userPaperId, it.examId, classMockExam.reportTime, 0,classMockExam.name,true)
                    } else {
                        ToastHelper.showMessage("本次考试报告于${DateUtils2.format(classMockExam.reportTime, "yyyy-MM-dd HH:mm")}后可以查看")
                    }

                }
            }
        }

        // Posts a ClickCourseWareEvent, which onClickCourseWareEvent in this class handles when it
        // is subscribed to EventBus; the 2 is passed through unchanged.
        override fun goToPdf(classMockExam: ClassMockExam) {
            Log.d("OpenMockExamAdapter", "goToPdf")
            if (checkNoTaskUnCompleted() && checkToLogin() && checkToShare()) {
                EventBusHelper.post(ClickCourseWareEvent(classMockExam,2))
            }
        }

        // Replay has no login gate, so a guest who has shared can open it directly.
        override fun playbackVideo(classMockExam: ClassMockExam) {
            Log.d("OpenMockExamAdapter", "playbackVideo")
            if (checkNoTaskUnCompleted() && checkToShare()) {
                toRecord(classMockExam)
            }
        }

    }

    /**
     * Returns true when no sign-up or download holds an exam, which lets the gated action go
     * ahead.
     */
    private fun checkNoTaskUnCompleted(): Boolean {
        return currentHoldClassMockExam == null
    }
    /**
     * For a guest, starts the login screen through IntentFactory with a fixed bundle and returns
     * false so the caller stops. The login result is not awaited, so the user must repeat the
     * action afterwards.
     */
    private fun checkToLogin(): Boolean {
        if (UserSession.isLogin()) {
            return true
        } else {
            val bundle = Bundle()
            bundle.putString("type", "duiaapp")
            bundle.putString("task", "finish")
            bundle.putString("scene", "modeltcont_index")
            bundle.putString("position", "r_wrmkzc_modelregister")
            IntentFactory.startActivity(61591, bundle)
            return false
        }
    }

    /**
     * jumpFun runs only when the record exists and its status equals 3; a missing record and any
     * other status get the same toast. After jumpFun, enterMockExam is reported for the parent
     * open mock exam.
     */
    private fun checkToQbank(classMockExam: ClassMockExam, jumpFun: (ClassMockExamRecordBean)->Unit) {
        val classMockExamRecordBean = classMockExam.classMockExamRecordBean
        if (classMockExamRecordBean != null) {
            if (3 != classMockExamRecordBean.status) {
                ToastHelper.show("试卷已禁用")
            } else {
                jumpFun(classMockExamRecordBean)
                presenter.enterMockExam(classMockExam.openMockExamId)
            }
        } else {
            ToastHelper.show("试卷已禁用")
        }
    }

    /**
     * Shows the level-1 share dialog and returns false, so the user's action is dropped and must
     * be repeated after sharing.
     */
    private fun checkToShare(): Boolean {
        if (presenter.hasShared()) {
            return true
        } else {
            MockExamShareLevel1Dialog.getInstance(
                this,
                skuId,
                openMockExamBean!!.openMockExamId,
                openMockExamBean!!.classMockExams.take(2)
            ).apply {
                setWidth(1f)
            }.show(supportFragmentManager, "checkToShare")
            return false
        }
    }

    /**
     * Runs on every load, including each resume. The download map is replaced as a whole, so
     * entries for courses no longer returned are dropped.
     */
    override fun setOpenMockExam(openMockExam: OpenMockExamBean, map: Map<Long, TextDownBean>) {
        openMockExamBean = openMockExam
        if (!hasSetOpenMockExamOnce) {
            hasSetOpenMockExamOnce = true
            mockExamTongJi(openMockExam.openMockExamId)
        }
        textDownMap.clear()
        textDownMap.putAll(map)
        loadMockSuccess()
        loadShareState(openMockExam.openMockExamId)
        updateOpenMockExamAdapter(openMockExam)
    }

    /**
     * The section is hidden when the list is null or empty. Success is reported either way, so an
     * empty list does not hold back the loading state.
     */
    override fun setBaobanlistData(listData: List<BaobanEntity>?) {
        if (CommonUtils2.hasData(listData)) {
            tv_label_baoban.visibility = View.VISIBLE
            rv_baoban.visibility = View.VISIBLE
            baobanAdapter.updateData(listData)
        } else {
            tv_label_baoban.visibility = View.GONE
            rv_baoban.visibility = View.GONE
        }
        loadBaobanSuccess()
    }

    override fun setShareState(isShare: Int) {

    }

    override fun setAppointmentMockExam() {
        // The held exam is read into a local so the non-null value can be used inside the
        // coroutine. After 300 ms, the dialog is hidden, the exam is marked as appointed, its
        // count is raised by one locally, the list is redrawn and the hold is released. If no exam
        // is held, this callback does nothing.
        val holdClassMockExam = currentHoldClassMockExam
        if (holdClassMockExam != null) {
            MainScope().launch {
                delay(300)
                hideShareLoading()
                holdClassMockExam.setIsAppointment(1)
                holdClassMockExam.appointmentNum += 1
                openMockExamAdapter.notifyDataSetChanged()
                currentHoldClassMockExam = null
                ToastHelper.show("报名成功，开考10分钟有短信提醒")
            }
        }

    }

    /**
     * A back press may cancel this dialog, and a new dialog is created on every call.
     */
    override fun showShareLoading() {
        progressDialog = ProgressDialog()
        progressDialog?.apply {
            setBackCancelable(true)
            setTitleText("加载中...")
            show(supportFragmentManager, "loading")
        }
    }

    override fun hideShareLoading() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun setLoadingLayoutState(state: Int) {
        super.setLoadingLayoutState(state)
    }

    /**
     * Download records keyed by class exam id as a Long. setOpenMockExam fills it,
     * CourseWareDownloader receives it, and the courseware handlers read it.
     */
    private var textDownMap = java.util.HashMap<Long, TextDownBean>()


    /**
     * On first open, onResume also calls loadOpenMockExam(0), so the open mock exam can be
     * requested twice.
     */
    private fun loadPageData() {
        presenter.loadOpenMockExam(0)
        presenter.loadBaobanList(skuId)
        //获取描述信息
        presenter.loadDescribe(skuId)

    }

    private fun loadShareState(openMockExamId: Int) {
        presenter.loadShareState(openMockExamId)
    }

    /**
     * Sends statistic code "1" for the open mock exam id. toLiving and toRecord send "3" and "4"
     * for a class exam id.
     */
    private fun mockExamTongJi(openMockExamId: Int) {
        presenter.statistics(openMockExamId.toString(), "1")

    }
    private fun updateOpenMockExamAdapter(openMockExam: OpenMockExamBean) {
        // map returns the same ClassMockExam objects, each changed in place to carry the record
        // found by its id. Later handlers therefore read classMockExamRecordBean straight from the
        // exam.
        openMockExamAdapter.updateData(openMockExam.classMockExams.map {
            it.classMockExamRecordBean =
                    openMockExam.findClassMockExamRecordBean(it.id)
            it
        })
    }

    /*================================================ 模考大赛弹出框 ========================================================*/

    fun showShareDialog(type: Int) {
    }


    private fun toRecord(classMockExam: ClassMockExam) {
        // Reports entry and the statistic first, then hands the session fields to mockCallBack.
        // The argument order must match what toMockRecord expects.
        presenter.enterMockExam(classMockExam.openMockExamId)
        presenter.statistics(classMockExam.id.toString(), "4")
        MockHelper.getInstance().mockCallBack.toMockRecord(
            classMockExam.classStartTime,
            classMockExam.classEndTime,
            0,
            classMockExam.id.toLong(),
            classMockExam.type,
            classMockExam.ccRoomId,
            classMockExam.videoId,
            classMockExam.ccLiveId,
            classMockExam.playPass,
            classMockExam.genseeId,
            classMockExam.name,
            classMockExam.authorityUserId,
            classMockExam.teacherName,
            classMockExam.liveRoomSignature,
            skuId
        )
        StatisticsHelper.trackRecord("模考大赛", "2")
    }


    private fun toLiving(classMockExam: ClassMockExam) {
        // Follows the same pattern as toRecord with code "3". This call also passes talkType and
        // redpackNotice, and omits videoId and ccLiveId.
        presenter.enterMockExam(classMockExam.openMockExamId)
        presenter.statistics(classMockExam.id.toString(), "3")

        MockHelper.getInstance().mockCallBack.toMockLiving(
            classMockExam.classStartTime,
            classMockExam.classEndTime,
            0,
            classMockExam.id.toLong(),
            classMockExam.type,
            classMockExam.ccRoomId,
            classMockExam.playPass,
            classMockExam.genseeId,
            classMockExam.name,
            classMockExam.authorityUserId,
            classMockExam.teacherName,
            classMockExam.liveRoomSignature,
            classMockExam.talkType,
            classMockExam.redpackNotice,
            skuId
        )
        StatisticsHelper.trackLiving("模考大赛", "1")

    }


    /**
     *
     * pdf下载
     *
     */
    private fun pdfDownloadStateChange(classMockExam: ClassMockExam) {
        // The hold is released first, so the gated actions work again even when the file is not
        // ready. The viewer opens only when this exam's record has state 1.
        Log.d("startDownLoad", "pdfDownloadStateChange")
        currentHoldClassMockExam = null
        val textDownBean = textDownMap[classMockExam.id.toLong()]
        if (textDownBean != null && 1 == textDownBean.getDownState()) {
            //文件路径
            val intent = IntentFactory.createIntent(61569, null)
            intent.putExtra("fileName", classMockExam.name)
            intent.putExtra("source", 2)
            intent.putExtra("filePath", textDownMap[classMockExam.id.toLong()]!!.getFilepath())
            startActivity(intent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActionEventeinfo(info: DownloadEvent) {
        // Acts only on type 0 events, and only while an exam is held. Every entry in the map is
        // checked, not just the held exam's. The held exam then goes to pdfDownloadStateChange,
        // which opens its file only if its own entry has state 1.
        if (info.getType() == 0 && null != currentHoldClassMockExam) {
            var hasChange = false
            for (key in textDownMap.keys) {
                // An entry whose file path no longer has a download task is marked as state 1,
                // saved, and its leftover temporary file deleted (the downloaded file stays); any
                // such change triggers the open-file check for the held exam.
                if (downloadUtils!!.findTaskInfo(textDownMap[key]!!.getFilepath()) == null) {
                    //取消下载
                    textDownMap[key]!!.setDownState(1)
                    mockDao!!.update(textDownMap[key])
                    FileUtils2.deleteFile(FileUtils.getTempPath(textDownMap[key]!!.getFilepath()))

                    hasChange = true
                }
            }

            //更新状态
            if (hasChange) {
                pdfDownloadStateChange(currentHoldClassMockExam!!)
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickCourseWareEvent(event: ClickCourseWareEvent) {
        // There are four outcomes. With no record, a download starts. If the stored file name
        // matches the one derived from pptUrl, the viewer opens at state 1 and a downloading toast
        // shows otherwise. If the names differ, the courseware has changed: the old record is
        // removed, and confirming the dialog starts a new download.
        val classMockExam = event.bean as? ClassMockExam ?: return
        val textDownBean =
            textDownMap[classMockExam.id.toLong()]
        if (textDownBean != null) {
            if (textDownBean.getFileName() == CourseWareDownloader.fileNameFromUrl(classMockExam.pptUrl)) {
                if (1 == textDownBean.getDownState()) {
                    //文件路径
                    val intent = IntentFactory.createIntent(61569, null)
                    intent.putExtra("fileName", classMockExam.name)
                    intent.putExtra("source", 2)
                    // The path is looked up by the record's course id, not by the exam id that
                    // found the record.
                    intent.putExtra("filePath", textDownMap[textDownBean.getCourseId()]!!.getFilepath())
                    startActivity(intent)
                } else {
                    ToastHelper.showMessage("下载中")
                }
            } else {
                //移除原有文件
                MockHelper.getInstance().mockCallBack.delRecord(
                    textDownBean.getFilepath(),
                    classMockExam.classId,
                    classMockExam.id,
                    classMockExam.name,
                    classMockExam.name
                )
                OneBtTitleDialog.newInstance(false, false, Gravity.CENTER)
                    .setActionText("知道了")
                    .setTitleText("老师更新了课件内容，需要重新缓存")
                    .setActionListener {
                        startDownLoad(classMockExam)
                    }
                    .show(supportFragmentManager, null)

            }
        } else {
            startDownLoad(classMockExam)
        }
    }

    /**
     * The completion lambda marks the exam as held. Gated actions then wait until a DownloadEvent
     * reaches onActionEventeinfo and pdfDownloadStateChange releases the hold.
     */
    private fun startDownLoad(classMockExam: ClassMockExam) {
        //开始下载
        CourseWareDownloader(this).start(
            classMockExam,
            mockDao,
            classMockExam.name,
            "1",
            "",
            1,
            UserSession.getUserId().toInt(),
            textDownMap,
            downloadUtils
        ) {
            currentHoldClassMockExam = classMockExam
            Log.d("startDownLoad", "startDownLoad in task")
        }
    }

    /**
     * Lets another screen close this one by posting GoClassFinishCurrentEvent; it runs on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishCurrent(event: GoClassFinishCurrentEvent) {
        finish()
    }

    override fun finishActivity() {
        finish()
    }

    private fun loadMockSuccess(){
        // Each signal runs in its own MainScope coroutine because send suspends until the combine
        // collector takes the value.
        MainScope().launch {
            loadMockChannel.send(true)
        }
    }

    private fun loadBaobanSuccess(){
        MainScope().launch {
            loadBaobanChannel.send(true)
        }
    }

    private fun loadDescribeSuccess(){
        MainScope().launch {
            loaDescribeChannel.send(true)
        }
    }

    override fun setDescribe(describeDate: HomeDescribeEntity?) {
        val title = describeDate?.title
        val content = describeDate?.describe
        // The panel is shown only when both the title and the content are non-empty, and it is
        // never hidden here. A later empty result therefore leaves an already shown panel visible.
        // The content is parsed as HTML in legacy mode, and success is reported in every case.
        if (!title.isNullOrEmpty() && !content.isNullOrEmpty()) {
            cl_describe.visibility = View.VISIBLE
            tv_describe_title.text = describeDate?.title
            tv_describe_content.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        loadDescribeSuccess()
    }



    companion object {
        const val mock_type = 0
    }
}
