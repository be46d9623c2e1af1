/*
 * Searches the classes in AiClassFrameHelper's workLists by class title or teacher name, keeps a
 * short search history, and lists the matches with pinned classes first. initDataBeforeView builds
 * the presenter, whose callbacks drive the dialogs, loading spinner, deletion result, playback and
 * re-sorting. Pressing Enter stores the history string and calls search, which filters and sorts
 * off the main thread and then fills the adapter. changeState switches between the history block,
 * the result list and the state view. allNoSort keeps the unsorted matches so pin changes can
 * re-sort them without a new search, while allListBeans holds the order on screen.
 */
package com.evdanix.ai_class.ui.search

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdanix.ai_class.R
import com.evdanix.ai_class.dialog.TwoBtContentDialog
import com.evdanix.ai_class.dialog.TwoBtTitleDialog
import com.evdanix.ai_class.entity.MockExamBean
import com.evdanix.recruit.utils.EditInputFilter
import com.evdanix.ai_class.hepler.LivingVodHelperProxy
import com.evdanix.ai_class.hepler.PayInstalmentHelper
import com.evdanix.ai_class.hepler.SobotHelper
import com.evdanix.ai_class.hepler.UrlHostHelper
import com.evdanix.ai_class.ui.home.adapter.ClassListNewAdapter
import com.evdanix.ai_class.ui.home.event.DelPastClassEvent
import com.evdanix.ai_class.ui.home.view.ClassTopHelper
import com.evdanix.ai_class.ui.mycertificate.bean.OnItemClickListener
import com.evdanix.ai_class.ui.mycertificate.bean.OnItemLongClickListener
import com.evdanix.ai_class.ui_new.course.view.special.SpecialActivity
import com.evdanix.ai_class.ui_new.course_home.CourseHomeActivity
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.helper.EventBusHelper
import com.evdanix.tool_core.helper.StatisticsHelper
import com.evdanix.tool_core.helper.TimeHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.UserInfoHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix.tool_core.view.ProgressDialog
import com.evdanix.xntongji.XnTongjiCall
import com.safframework.kotlin.coroutines.IO
import com.safframework.kotlin.coroutines.extension.then
import com.safframework.lifecycle.extension.asyncWithLifecycle
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import utils.DensityUtils
import network.NetworkUtils2
import com.gyf.immersionbar.BarHide
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.ai_activity_search_classes.*
import kotlinx.coroutines.GlobalScope
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import popup.AppManager
import session.UserSession
import share.ShareLoadingView

/**
 * Acts as the click and long-click listener passed to ClassListNewAdapter and as the
 * ShareLoadingView given to the service call; AndroidExtensions is delegated to
 * AndroidExtensionsImpl.
 */
class SearchClassesActivity : DActivity(), OnItemClickListener, ShareLoadingView,
    OnItemLongClickListener<ClassListBean>, AndroidExtensions by AndroidExtensionsImpl() {
    /**
     * Separator joining history entries into the one string kept by UserInfoHelper; an entry that
     * itself contained this text would be split into two tags when read back.
     */
    private val STRIP_FLAG = "#@LG@#"

    /**
     * 长度最大6
     *
     */
    private val lengthMax = 6
    /**
     * Character cap for the search box, applied through InputFilter.LengthFilter in initListener.
     */
    private val sizeMax = 50
    /**
     * History entries as split by resetTag, newest first because each save puts the current term
     * at the front; null when nothing is stored.
     */
    var tags: MutableList<String>? = ArrayList()
    /**
     * The list shown in the result view, pinned classes first; search swaps in a new list and
     * delClass removes from it in place.
     */
    private var allListBeans: MutableList<ClassListBean>? = ArrayList()
    /**
     * Matches in workLists order before pin sorting, holding the same bean objects as
     * allListBeans, so resetClassesTop and delClass can act on both.
     */
    private var allNoSort: MutableList<ClassListBean>? = ArrayList()
    /**
     * Pixel size of 13sp; used only by getLinkString to measure history tags.
     */
    private var textSize = 0
    /**
     * Widest pixel width a history tag label may reach before getLinkString shortens it.
     */
    private var linkWidth = 0


    override fun getCreateViewLayoutId(): Int {
        return R.layout.ai_activity_search_classes
    }

    override fun initDataBeforeView() {
        // The callbacks, in order: delay-check result, show and hide the loading dialog, deletion
        // result, live or replay parameters, mock-exam parameters, and the new pinned id list.
        presenter = ISearchClassesPresenter(
            { isInstalmentDelay ->
                showSaleDelayDialog(isInstalmentDelay)
            },
            { showShareLoading() },
            { hideShareLoading() },
            { studentId, msg -> delClass(studentId, msg) },
            { bean, extra -> jumpVideo(bean, extra) },
            { classListBean, mockExamBean ->
                jumpMockVideo(
                    classListBean,
                    mockExamBean
                )
            },
            { classIds -> resetClassesTop(classIds) })
        // Example: a 1080 px wide screen at density 3 gives 1080 - 60 - 90 = 930 px for linkWidth.
        val screenWith = DensityUtils.getScreenWidth(this)
        textSize = DensityUtils.sp2px(this, 13f).toInt()
        linkWidth = screenWith - DensityUtils.dp2px(this, 20f)
            .toInt() - DensityUtils.dp2px(this, 30f).toInt()
    }

    /**
     * Called back after presenter.getSaleFissionDelay; true offers the consultation dialog, false
     * falls back to the plain delete dialog for the presenter's delBean.
     */
    private fun showSaleDelayDialog(isInstalmentDelay: Boolean) {
        if (isInstalmentDelay) {
            var dialog = TwoBtTitleDialog.getInstance(false, false, Gravity.CENTER)
            dialog.setDismissListener { AppManager.getInstance().onDialogDismiss() }
            dialog.setTitle("联系学习规划师\n课程服务期可延长7天")
                .setLeftText("取消")
                .setRightText("联系规划师")
                .setButtonStyle(2)
                .setRightTextColor(R.color.cl_e3be77)
                .setLeftClickListener {
                    // Both buttons send the same consultation record for delBean and differ only
                    // in the last argument, 2 here and 1 on the right button; nothing is sent if
                    // delBean is null.
                    presenter.delBean?.let {
                        XnTongjiCall.consultation(
                            this,
                            it.skuId,
                            "study_index",
                            "c_lbbjgqzx_studyconsult",
                            "econsult",
                            "${TimeHelper.getCurrentTime()}",
                            "${UserSession.getUserId()}",
                            UserSession.getMobile(),
                            "-1",
                            5,
                            it.classId,
                            it.classTypeTitle,
                            2
                        )
                    }
                }
                .setRightClickListener {
                    // Dismisses first so the toast shows over the page rather than the dialog.
                    dialog.dismiss()
                    ToastHelper.showToast("3小时内学习规划师会联系你")
                    presenter.delBean?.let {
                        XnTongjiCall.consultation(
                            this,
                            it.skuId,
                            "study_index",
                            "c_lbbjgqzx_studyconsult",
                            "econsult",
                            "${TimeHelper.getCurrentTime()}",
                            "${UserSession.getUserId()}",
                            UserSession.getMobile(),
                            "-1",
                            5,
                            it.classId,
                            it.classTypeTitle,
                            1
                        )
                    }
                }
                .show(supportFragmentManager, "")
        } else {
            // If the presenter holds no delBean, no dialog is shown at all.
            presenter.delBean?.let { showDelDialog(it) }
        }

    }

    /**
     * Confirming deletes by classStudentId through the presenter; the outcome returns through the
     * delClass callback, not here.
     */
    private fun showDelDialog(bean: ClassListBean) {
        val dialog = TwoBtContentDialog.getInstance(false, false, Gravity.CENTER)
        dialog.setDismissListener { AppManager.getInstance().onDialogDismiss() }
        dialog.setContent("该班级已过期，不能继续学习")
            .setLeftText("取消")
            .setRightText("删除班级")
            .setRightTextColor(R.color.cl_E1BB69)
            .setRightClickListener {
                dialog.dismiss()
                presenter.delPastClass(bean.classStudentId.toLong())
            }
            .show(supportFragmentManager, "")
    }

    /**
     * An empty msg means the deletion worked; anything else is shown as the error text. On success
     * the event is posted so other screens can drop the class, and the first matching bean is
     * removed from both lists.
     */
    private fun delClass(studentId: Long, msg: String?) {
        if (!CommonUtils2.hasText(msg)) {
            ToastHelper.showToast("删除成功")
            EventBusHelper.post(DelPastClassEvent(studentId))
            allListBeans?.apply {
                var bean: ClassListBean? = null
                // The labelled run lets return@run leave forEach at the first match;
                // return@forEach would only skip to the next element.
                run {
                    forEach {
                        if (it.classStudentId.toLong() == studentId) {
                            bean = it
                            return@run
                        }
                    }
                }
                // Removing it from allNoSort too keeps a later resetClassesTop from bringing the
                // deleted class back.
                bean?.let {
                    remove(it)
                    allNoSort?.remove(it)
                }
                // Deleting the last result hides both blocks through changeState(3) and turns the
                // state view into the empty message.
                if (size == 0) {
                    changeState(3)
                    state_search.showEmpty(R.drawable.ai_v535_ic_search_empty, "暂无数据", "", null, null)
                } else {
                    rlv_search_classes.adapter?.notifyDataSetChanged()
                }
            }
        } else {
            ToastHelper.showToast(msg!!)
        }
    }

    override fun initDataAfterView() {
        // Starts on the history state, which reads stored history through resetTag.
        changeState(1)
    }

    override fun findView(view: View?, savedInstanceState: Bundle?) {
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        rlv_search_classes.layoutManager = LinearLayoutManager(this)
        rlv_search_classes.isNestedScrollingEnabled = true
        rlv_search_classes.isFocusableInTouchMode = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        // All three views are routed to onClick, which first drops focus and the keyboard.
        ViewClickHelper.setOnClick(tv_cancel, this)
        ViewClickHelper.setOnClick(iv_del, this)
        ViewClickHelper.setOnClick(iv_search_his_del, this)
        // The custom filter runs before the length cap of sizeMax characters.
        et_search.filters = arrayOf<InputFilter>(EditInputFilter(), InputFilter.LengthFilter(sizeMax))
        // Gives back the cursor hidden by removeFocus and puts the caret at the end of the text
        // without trailing spaces, so "abc  " selects position 3; returning false lets the normal
        // touch handling, focus and keyboard, still happen.
        et_search.setOnTouchListener { _, _ ->
            et_search?.isCursorVisible = true
            if (CommonUtils2.hasText(et_search.text.toString().trimEnd())) {
                et_search.setSelection(et_search.text.toString().trimEnd().length)
            }
            false
        }
        et_search?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Only trailing spaces are trimmed, so text of spaces alone hides the clear button
            // while leading spaces keep it visible.
            override fun afterTextChanged(s: Editable) { //搜索框有文字，显示删除按钮
                val visibility =
                    if (!TextUtils.isEmpty(et_search?.text.toString().trimEnd())) View.VISIBLE else View.GONE
                iv_del.visibility = visibility
            }
        })
        // Only ACTION_DOWN is handled, so one Enter press runs one search. Returning false leaves
        // the event unconsumed for other handlers.
        et_search.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        val searchStr = et_search?.text.toString().trimEnd()
                        if (CommonUtils2.hasText(searchStr)) {
                            // Builds the new history string: the term first, then older entries
                            // other than it. Example: tags c,a,b,d,e,f,g and term "c" give
                            // c,a,b,d,e,f, six entries, since g is reached with count already at
                            // 6.
                            val sb = StringBuffer()
                            sb.append(searchStr)
                            if (CommonUtils2.isNotEmpty(tags)) {
                                tags?.apply {
                                    var count = 1
                                    for (s in this) {
                                        if (count >= lengthMax) {
                                            break
                                        }
                                        if (s != searchStr) {
                                            sb.append(STRIP_FLAG).append(s)
                                            count++
                                        }
                                    }
                                }
                            }
                            // Only the stored string changes here; tags stays the old list until
                            // resetTag rereads it on the next return to the history state.
                            UserInfoHelper.saveSearchHistory(sb.toString())
                            search(searchStr)
                        } else {
                            // An empty term goes back to the history view and shows a warning
                            // instead of searching.
                            changeState(1)
                            ToastHelper.showToast("搜索内容不能为空！")
                        }
                        return@setOnKeyListener false
                    }
                }
            }
            false
        }
    }

    override fun onClick(view: View?) {
        // Runs for every click, including the dialog-opening one, so the keyboard never covers a
        // dialog.
        removeFocus()
        when (view?.id) {
            R.id.tv_cancel -> {
                finish()
            }
            R.id.iv_del -> {
                // Going back to state 1 rereads storage, so the latest search shows up as a tag.
                et_search.setText("")
                changeState(1)
            }
            R.id.iv_search_his_del -> {
                // The confirm dialog only opens when history is present; confirming stores an
                // empty history and changeState(1) rereads it to redraw the history block.
                if (CommonUtils2.isNotEmpty(tags)) {
                    val dialog = TwoBtTitleDialog.getInstance(true, false, Gravity.CENTER)
                    dialog.setLeftText("取消")
                        .setRightText("确认")
                        .setRightTextColor(R.color.cl_e3be77)
                        .setTitle("确认删除全部搜索历史？")
                        .setRightClickListener {
                            UserInfoHelper.saveSearchHistory("")
                            changeState(1)
                        }
                    dialog.show(supportFragmentManager, "")
                }
            }
            else -> {
            }
        }
    }

    /**
     * Used before each search and on every click so the result list is not covered by the
     * keyboard.
     */
    private fun removeFocus() {
        et_search.clearFocus()
        et_search.isCursorVisible = false
        CommonUtils2.hideSoftInput(this)
    }

    /**
     * 1 is the history view, 2 the results, 3 the state view used for loading and empty results;
     * only 3 leaves state_search visible, other values change nothing. State 1 leaves cl_history
     * to resetTag and resets allListBeans but not allNoSort.
     */
    private fun changeState(flag: Int) {
        when (flag) {
            1 -> { //第一次进入页面的状态
                resetTag()
                cl_result.visibility = View.GONE
                allListBeans = ArrayList()
            }
            2 -> { //显示搜索结果
                cl_history.visibility = View.GONE
                cl_result.visibility = View.VISIBLE
            }
            3 -> { //加载状态
                cl_history.visibility = View.GONE
                cl_result.visibility = View.GONE
                state_search.visibility = View.VISIBLE
                return
            }
            else -> return
        }
        state_search.visibility = View.GONE
    }

    /**
     * Shows the loading state, then filters and sorts in an IO block bound to this activity's
     * lifecycle; the then block takes the returned list and updates the views.
     */
    private fun search(searchTxt: String) {
        removeFocus()
        changeState(3)
        state_search.showLoading()
        GlobalScope.asyncWithLifecycle(this, IO) {
            // A class matches when its title contains the term, case-sensitive, or else when any
            // teacher name does; return@classesFor adds it once even when several teachers match.
            val workList = AiClassFrameHelper.getInstance().workLists
            val saveList = ArrayList<ClassListBean>()
            if (CommonUtils2.isNotEmpty(workList)) {
                workList.forEach classesFor@{
                    if (CommonUtils2.hasText(it.classTypeTitle) && it.classTypeTitle.contains(searchTxt)) {
                        saveList.add(it)
                    } else {
                        if (CommonUtils2.isNotEmpty(it.teacherInfo)) {
                            it.teacherInfo.forEach { teacher ->
                                if (CommonUtils2.hasText(teacher.teacherName) && teacher.teacherName.contains(searchTxt)) {
                                    saveList.add(it)
                                    return@classesFor
                                }
                            }
                        }
                    }
                }
            }
            // Kept unsorted so pin changes can be reapplied later without repeating the search.
            allNoSort = saveList
            if (CommonUtils2.isNotEmpty(saveList)) {
                //悬浮置顶
                val classIds = AiClassFrameHelper.getInstance().classTopIds
                val sortedList = ArrayList<ClassListBean>()
                classIds.forEach { classStudentId ->
                    run sortLoop@{
                        saveList.forEach {
                            if (classStudentId == it.classStudentId) {
                                it.setTop(1)
                                sortedList.add(it)
                                return@sortLoop
                            }
                        }
                    }
                }
                saveList.forEach {
                    if (!classIds.contains(it.classStudentId)) {
                        it.setTop(0)
                        sortedList.add(it)
                    }
                }
                return@asyncWithLifecycle sortedList
            }
            return@asyncWithLifecycle saveList
        }.then {
            // An empty result leaves the state view from changeState(3) visible and swaps its
            // spinner for the empty message.
            if (CommonUtils2.isNotEmpty(it)) {
                allListBeans = it
                changeState(2)
                // The adapter is built on the first non-empty result and reused afterwards by
                // swapping its dataList.
                if (adapter == null) {//第一次显示列表
                    adapter = ClassListNewAdapter(
                        this,
                        allListBeans as List<Any>?,
                        true,
                        this,
                        this
                    )
                    rlv_search_classes.adapter = adapter
                } else {
                    adapter?.apply {
                        dataList = allListBeans!!
                        notifyDataSetChanged()
                    }
                }
            } else {
                allListBeans = ArrayList()
                state_search.showEmpty(R.drawable.ai_v535_ic_search_empty, "暂无数据", "", null, null)
            }
        }

    }

    /**
     * Stays null until the first search finds something; delClass and resetClassesTop depend on
     * that.
     */
    var adapter: ClassListNewAdapter? = null
    /**
     * Set in initDataBeforeView; any dialog, click or callback reaching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ISearchClassesPresenter
    /**
     * Rebuilds the tag list from the stored string. A tag tap fills the box and searches directly,
     * without rewriting history, so tapping a tag does not change the stored order.
     */
    private fun resetTag() {
        val historyStr = UserInfoHelper.getSearchHistory()
        if (CommonUtils2.hasText(historyStr)) {
            cl_history.visibility = View.VISIBLE
            tags = historyStr.split(STRIP_FLAG).toMutableList()
            tfl_tag.adapter = object : TagAdapter<String>(tags) {
                override fun getView(parent: FlowLayout, position: Int, t: String): View {
                    val tagView = View.inflate(
                        parent.context,
                        R.layout.ai_view_search_classes_tag, null
                    )
                    tagView.findViewById<TextView>(R.id.tv_search_tag)
                        .text = getLinkString(t)
                    return tagView
                }
            }
            tfl_tag.setOnTagClickListener { _, position, _ ->
                et_search.setText(tags!![position])
                search(tags!![position])
                true
            }
        } else {
            tags = null
            cl_history.visibility = View.GONE
        }

    }

    /**
     * Shortens a tag to fit linkWidth at the 13sp size, dropping one character at a time from the
     * end and adding "..." until the width is under linkWidth. Example: a 40-character label that
     * is too wide tries 39 characters plus "...", then 38, and so on. Empty input, a single
     * overlong character, or no fitting length all give "".
     */
    private fun getLinkString(originStr: String): String {
        val linkPaint = TextPaint()
        linkPaint.textSize = textSize.toFloat()
        var linkStr = ""
        if (TextUtils.isEmpty(originStr)) {
            return linkStr
        }
        var width: Float = linkPaint.measureText(originStr)
        linkStr = if (width > linkWidth) {
            var end = originStr.length - 1
            if (end < 1) {
                return ""
            }
            var tmpStr: String
            while (end > 0) {
                tmpStr = originStr.substring(0, end) + "..."
                width = linkPaint.measureText(tmpStr)
                if (width < linkWidth) {
                    return tmpStr
                }
                end -= 1
            }
            ""
        } else {
            originStr
        }
        return linkStr
    }

    /**
     * Dispatches on clickType; wordRes collects one message that is shown at the end. && binds
     * tighter than ||, so the expired branch takes 16711939 with courseType 1 or any 16711957;
     * classCourseType 8 first asks the presenter, which answers through showSaleDelayDialog.
     */
    override fun OnItemClick(position: Int, data: Any?, clickType: Int) {
        var wordRes = 0
        val bean = data as ClassListBean
        when (clickType) {
            16711940 -> wordRes = R.string.ai_class_leave_class_tip
            16711942 -> wordRes = R.string.ai_class_pay_past_tip
            else -> {
                if (clickType == 16711939 && bean.courseType == 1 || clickType == 16711957) {
                    if (bean.classCourseType == 8) {
                        presenter.getSaleFissionDelay(bean)
                    } else {
                        showDelDialog(bean)
                    }
                    return
                }
                // After the payment jump control reaches the when below, which has no branch for
                // 16711956.
                if (clickType == 16711956) {
                    PayInstalmentHelper.jumpToPaymentOrder(
                        this,
                        "${bean.orderId}"
                    )
                }
                when (clickType) {
                    16711938 -> {
                        if (NetworkUtils2.isNetworkAvailable(this)) {
                            presenter.getMockPlayParams(bean)
                        } else {
                            wordRes = R.string.ai_str_duia_d_net_error_tip
                        }
                    }
                    // Since 16711939 with courseType 1 already returned above, only 16715793 can
                    // open SpecialActivity here; 16711939 always opens CourseHomeActivity.
                    16711939,
                    16715793 -> {
                        val intent = if (bean.courseType == 1) {
                            Intent(this, SpecialActivity::class.java)
                        } else {
                            Intent(this, CourseHomeActivity::class.java)
                        }
                        intent.putExtra("classId", bean.classId)
                        intent.putExtra("classBean", bean)
                        startActivity(intent)
                    }
                    16711941 -> {
                        if (NetworkUtils2.isNetworkAvailable(this)) {
                            // The parameters arrive later through the jumpVideo callback; 16711938
                            // above answers through jumpMockVideo.
                            presenter.getVideoParams(bean)
                        } else {
                            wordRes = R.string.ai_str_duia_d_net_error_tip
                        }
                    }
                    16711943 -> {
                        if (NetworkUtils2.isNetworkAvailable(this)) {
                            // With the network up but hasService not 1, only the service toast is
                            // shown and no service page opens.
                            if (bean.hasService == 1) {
                                SobotHelper.serviceByNet(
                                    this, 15855875, bean.skuId.toLong(), this, "" + bean.classScheduleId
                                )
                            } else {
                                ToastHelper.showToast("暂未开通教务服务")
                            }
                        } else {
                            wordRes = R.string.ai_str_duia_d_net_error_tip
                        }
                    }
                    16711944 -> UrlHostHelper.jumpToAppointmentList(
                        this,
                        bean.classStudentId.toString()
                    )
                    16711945 -> UrlHostHelper.jumpToAppointmentDetail(
                        this,
                        bean.classStudentId.toString()
                    )
                }
            }
        }
        if (wordRes != 0) {
            ToastHelper.showToast(getString(wordRes))
        }
    }

    /**
     * Runs when the presenter returns playback details. A null extraInfo, or an INTERVIEW_CLASS
     * match (case-insensitive) of type 2, stops before the statistics event, so that event is only
     * logged when playback starts.
     */
    private fun jumpVideo(classBean: ClassListBean, extraInfo: CourseExtraInfoBean?) {
        if (extraInfo == null) {
            return
        }
        if ("INTERVIEW_CLASS".equals(extraInfo.classType, true)) {
            if (extraInfo.type == 2) {
                ToastHelper.showToast("请到官网上课")
                return
            }
            LivingVodHelperProxy.toMNChapterLiving(classBean.classId, classBean.todayCourseId, extraInfo)
        } else {
            AiClassFrameHelper.playCourseLiving(
                false, 0, classBean.classId, classBean.todayCourseId,
                classBean.classTypeTitle, extraInfo.scheduleChapterName, extraInfo.scheduleLectureName,
                extraInfo.startTime, extraInfo.endTime, classBean.classTypeId.toString(),
                classBean.classChat == 1, classBean.redpackNotice, extraInfo.type, extraInfo, classBean.skuId
            )
        }
        StatisticsHelper.recordEvent("班级列表", "1")
    }

    /**
     * Copies the class's current course id, name and start and end times (as HH:mm) into mockBean,
     * then plays only when type 1 has a ccRoomId or type 2 has a liveRoomId; any other case, or a
     * null mockBean, shows the error toast.
     */
    private fun jumpMockVideo(classBean: ClassListBean, mockBean: MockExamBean?) {
        if (mockBean != null) {
            mockBean.classId = classBean.classId
            mockBean.classStartTime = DateUtils2.formatDate(classBean.todayCourseStartTime, "HH:mm")
            mockBean.classEndTime = DateUtils2.formatDate(classBean.todayCourseEndTime, "HH:mm")
            mockBean.id = classBean.todayCourseId
            mockBean.name = classBean.todayCourseName
            if (mockBean.type == 1 && CommonUtils2.hasText(mockBean.ccRoomId) || mockBean.type == 2 && CommonUtils2.hasText(mockBean.liveRoomId)
            ) {
                AiClassFrameHelper.playMockLiving(
                    mockBean.classStartTime, mockBean.classEndTime,
                    mockBean.classId, mockBean.id, mockBean.type, mockBean.ccRoomId, mockBean.playPass,
                    mockBean.genseeId, mockBean.name, mockBean.authorityUserId,
                    mockBean.teacherName, mockBean.liveRoomSignature, 1, false,
                    mockBean.redpackNotice, classBean.skuId
                )
            } else {
                ToastHelper.showErrorToast("打开直播失败！")
            }
        } else {
            ToastHelper.showErrorToast("打开直播失败！")
        }
    }


    /**
     * Safe to call before any dialog was created, because of the null-safe call.
     */
    override fun hideShareLoading() {
        progressDialog?.dismiss()
    }

    override fun onShareSubscribe(d: Disposable?) {
    }


    var progressDialog: ProgressDialog? = null
    /**
     * Built once and reused for every later loading phase; back press can cancel it.
     */
    override fun showShareLoading() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog()
            progressDialog?.setBackCancelable(true)
            progressDialog?.setTitleText("加载中...")
        }
        progressDialog?.show(supportFragmentManager, null)
    }

    /**
     * Created on the first long press and reused; cl_pop_root is cached for the opening animation.
     */
    var upPop: PopupWindow? = null
    private var cl_pop_root: View? = null
    /**
     * Dims the status and navigation bars while the pop-up is open and restores white bars in its
     * dismiss callback. The pop-up action saves the opposite of the current top flag; the
     * presenter's id-list callback, wired to resetClassesTop, handles re-sorting.
     */
    override fun OnItemLongClick(position: Int, bean: ClassListBean?, clickType: Int) {
        if (upPop == null) {
            upPop = ClassTopHelper.initPop(this) {
                //当窗口消失后，改变成正常状态字体颜色
                mImmersionBar
                    ?.statusBarDarkFont(true)
                    ?.statusBarColor(R.color.cl_ffffff)
                    ?.navigationBarColor(R.color.cl_ffffff)
                    ?.hideBar(BarHide.FLAG_SHOW_BAR)
                    ?.init()
            }
            cl_pop_root = upPop!!.contentView.findViewById(R.id.cl_pop_root)
        }
        upPop!!.apply {
            val contentView = contentView
            ClassTopHelper.resetPopData(this@SearchClassesActivity, contentView, bean!!) {
                presenter.saveTopStatus(bean.classStudentId, if (bean.isTop() == 0) 1 else 0)
                dismiss()
            }
            showAtLocation(
                window.decorView.findViewById<View>(android.R.id.content),
                Gravity.CENTER,
                0, 0
            )
            // Grows the pop-up content from 80% to full size over 200 ms.
            ObjectAnimator.ofPropertyValuesHolder(
                cl_pop_root, PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1f)
            ).setDuration(200).start()
            //设置状态栏字体颜色
            mImmersionBar
                ?.statusBarDarkFont(true)
                ?.statusBarColor(R.color.cl_99000000)
                ?.navigationBarColor(R.color.cl_99000000)
                ?.hideBar(BarHide.FLAG_SHOW_BAR)
                ?.init()
        }

    }

    /**
     * Reapplies the same pinned-first ordering as search to allNoSort, using classTopIds from
     * AiClassFrameHelper. It only runs once an adapter exists and results are present, and
     * refreshes the full range because the item count does not change.
     */
    private fun resetClassesTop(classIds: List<Int>?) {
        if (adapter != null && CommonUtils2.isNotEmpty(allNoSort)) {
            //悬浮置顶
            val classIdList = AiClassFrameHelper.getInstance().classTopIds
            val sortedList = ArrayList<ClassListBean>()
            classIdList.forEach { classStudentId ->
                run sortLoop@{
                    allNoSort!!.forEach {
                        if (classStudentId == it.classStudentId) {
                            it.setTop(1)
                            sortedList.add(it)
                            return@sortLoop
                        }
                    }
                }
            }
            allNoSort?.forEach {
                if (!classIdList.contains(it.classStudentId)) {
                    it.setTop(0)
                    sortedList.add(it)
                }
            }
            allListBeans = sortedList
            adapter?.apply {
                dataList = allListBeans!!
                notifyItemRangeChanged(0, allListBeans!!.size)
            }
        }
    }

    override fun onDestroy() {
        // The presenter is released after the base activity's own teardown.
        super.onDestroy()
        presenter?.destory()
    }

    var skuName: String? = null
}
