/*
 * Shows a bottom sheet that pages through recommended courses one at a time. From it the user can
 * move to the next course, open a course's detail page, enroll in a free activity course directly,
 * or start studying a course they already own. fetchData fills the shared companion list
 * suggestData from the goods list and, when purchasedFiltered is set, first drops courses the user
 * already owns; the caller then calls show, which opens the sheet only if that list has items. On
 * resume the sheet either renders at once or first refreshes each course's purchased flag from the
 * user's class list, and render then fills every view from the course at index. Clicks send local
 * broadcasts and statistics events, or start an enrollment through PayViewModel, whose result
 * comes back through payStatus.
 */
package com.android.duia.courses.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.android.duia.courses.R
import com.android.duia.courses.model.BroadCastEvent
import com.android.duia.courses.model.GoodsBean
import com.android.duia.courses.model.Result
import com.android.duia.courses.net.CourseHelper
import com.android.duia.courses.uitls.CourseStatistics
import com.android.duia.courses.uitls.CourseUtils
import com.android.duia.courses.uitls.PicUrlUtils
import com.android.duia.courses.viewmodel.PayViewModel
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.MVPModelCallbacks
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsBase
import com.cytavel.kace.AndroidExtensionsImpl

import sku.SkuHelper2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

import broadcast.LocalBroadcastHelper

class HalfScreenNotifyFragment : BottomSheetDialogFragment(),AndroidExtensions{

    /**
     * Position in suggestData of the course on screen; it starts at 0, only the next button moves
     * it forward, and render, the buy button and the payStatus observer all read the course at
     * this position.
     */
    private var index = 0

    /**
     * Set in onViewCreated before initAction runs, because initAction observes payStatus and the
     * buy button calls payDirectly on it.
     */
    private lateinit var payViewModel: PayViewModel

    /**
     * Backs the view cache that every findViewByIdCached call in this class goes through.
     */
    private val androidExtensionsImpl = AndroidExtensionsImpl()

    /**
     * Reports only the outcome of the goods request. success follows a response, whether or not it
     * carried a list, and failure follows an error after the list has been cleared; both run on
     * the main thread because the request is observed there.
     */
    interface FetchDataCallback {
        fun success()
        fun failure()
    }

    /**
     * When purchasedFiltered is set, the user's class list is fetched first and every outcome of
     * that request (error, exception or success) still ends in getSpecialClasses, so the callback
     * is always reached; only a successful class list supplies IDs to filter out.
     */
    fun fetchData(callback: FetchDataCallback?=null) {
        if (purchasedFiltered) {
            //先获取已购买的课程
            AiClassFrameHelper.getClassListByNet(object : MVPModelCallbacks<Any>{
                override fun onError(e: Throwable?) {
                    getSpecialClasses(callback = callback)
                }

                override fun onSuccess(t: Any?) {
                    AiClassFrameHelper.getClassList()?.let {
                        // Only classes with courseType 1 or classCourseType 17 count as owned
                        // here; for example, classes with IDs 5 (courseType 1) and 8 (neither)
                        // give the set {5}.
                        val bought = it.filter { b -> b.courseType == 1|| b.classCourseType == 17 }.map { b -> b.classTypeId }.toSet()

                        // If getClassList returns null, the elvis branch fetches without an owned
                        // set, so nothing is filtered out.
                        getSpecialClasses(bought,callback)
                    }?:getSpecialClasses(callback = callback)
                }

                override fun onException(model: com.evdanix.tool_core.net.BaseModel<Any>?) {
                    getSpecialClasses(callback = callback)
                }

            })
        } else {
            getSpecialClasses(callback = callback)
        }
    }

    /**
     * Requests the goods list for the current SKU with type 1 on an IO thread and handles the
     * result on the main thread, replacing the shared suggestData each time so results never pile
     * up across calls.
     */
    private fun getSpecialClasses(boughtClassIds: Set<Int?>? = null, callback: FetchDataCallback?=null) {
        CourseHelper.makeRequest().getGoodsListByType(SkuHelper2.getSkuId(context).toInt(), 1).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // A response without resInfo leaves suggestData as it was but still reports success.
            it.resInfo?.let {
                suggestData.clear()
                if (purchasedFiltered) {
                    // A course is dropped when its classTypeId is in the owned set; with {5}, a
                    // course of type 5 is removed, and a null set removes nothing because the
                    // check falls back to false.
                    suggestData.addAll(it.filterNot { b -> boughtClassIds?.contains(b.classTypeId)?:false })
                } else {
                    suggestData.addAll(it)
                }
            }
            callback?.success()
        },{
            // On a failed request the list is emptied, so a later show() will not open the sheet.
            suggestData.clear()
            callback?.failure()
        }).isDisposed
    }

    /**
     * Requires fetchData to have filled suggestData first; with an empty list the call does
     * nothing and no dialog appears.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (suggestData.isNotEmpty()){
            //至少有一条推荐课才能弹框
            super.show(manager, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is built from
        // it.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ssx_course_fragment_half_screen_notify, container)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The list lives in the companion object and outlives this instance, so it is cleared
        // when the dialog is closed; fetchData must run again before the next show(). A dialog
        // destroyed with its screen (a turn of the device) is restored and shows the list again.
        if (isRemoving) suggestData.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment and must exist before initAction, which wires
        // the buy button and the payStatus observer to it.
        payViewModel = ViewModelProvider(this).get(PayViewModel::class.java)
        initAction()
    }

    override fun onResume() {
        super.onResume()
        // With a single course there is nothing to page to, so the next button is swapped for the
        // close button; with more, next shows and close stays hidden until render reaches the last
        // item.
        if (suggestData.size == 1) {
            findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_notify_next).visibility =
                View.GONE
            findViewByIdCached<ImageView>(R.id.ssx_course_iv_dialog_close).visibility =
                View.VISIBLE
        } else {
            findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_notify_next).visibility =
                View.VISIBLE
            findViewByIdCached<ImageView>(R.id.ssx_course_iv_dialog_close).visibility =
                View.GONE
        }
        if (purchasedFiltered) {
            // This throws if suggestData is empty; show() only opens the dialog when the list has
            // items, and onDestroy clears it only once the dialog is closed.
            render(suggestData[index])
        } else {
            //实时更新一下
            AiClassFrameHelper.getClassListByNet(object : MVPModelCallbacks<Any>{
                override fun onError(e: Throwable?) {
                    // The class-list callback can arrive after the sheet has been closed, so
                    // rendering happens only while the fragment is still attached.
                    if (isAdded) render(suggestData[index])
                }

                // The list was not filtered by ownership, so instead each course's purchased flag
                // is refreshed here and render labels the button to match.
                override fun onSuccess(t: Any?) {
                    AiClassFrameHelper.getClassList()?.let { classList->
                        val boughtClassIds = classList.filter { it.courseType == 1|| it.classCourseType == 17 }.map { it.classTypeId }.toSet()
                        for (b in suggestData) {
                            // The flag is overwritten both ways, so a course no longer in the
                            // owned set turns back to not purchased.
                            b.purchased = boughtClassIds.contains(b.classTypeId)
                        }
                    }

                    if (isAdded) render(suggestData[index])
                }

                override fun onException(model: com.evdanix.tool_core.net.BaseModel<Any>?) {
                    if (isAdded) render(suggestData[index])
                }

            })
        }
    }

    private fun initAction() {
        // Moves to the next course and renders it; on the last one the index stays put and a short
        // toast is shown instead. The statistics event is logged on every click either way.
        findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_notify_next).setOnClickListener {
            if (index < suggestData.size - 1) {
                index++
                render(suggestData[index])
            } else {
                Toast.makeText(requireContext(), "暂时没有了~", Toast.LENGTH_SHORT).show()
            }
            CourseStatistics.onEvent(context, "Course_next_button")
        }
        // Closing goes through the overridden dismiss, which also logs the close event.
        findViewByIdCached<ImageView>(R.id.ssx_course_iv_dialog_close).setOnClickListener { dismiss() }
        // The action depends on the course at index: a purchased course goes to study, a free
        // activity course that has started is enrolled directly, and every other course opens its
        // detail page through a local broadcast.
        findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_notify_jump2pay).setOnClickListener {
            //如果已购买 则进入学习
            if (suggestData[index].purchased) {
                go2ClassStudy(suggestData[index])
                dismiss()
                CourseStatistics.onEvent(context, "Start_lesson_button")
                return@setOnClickListener
            }
            CourseStatistics.onEvent(context, "Course_confirm_purchase_button")
            // All four conditions must hold for a direct enrollment: no charge, activityType 7, a
            // startDate already in the past, and activityStatus 2. For example, a free course with
            // activityType 7 whose startDate lies in the future falls through to the detail page.
            if (suggestData[index].charge == 0 && suggestData[index].activityType == 7 && suggestData[index].startDate < System.currentTimeMillis() && suggestData[index].activityStatus == 2) {
                //免费活动课 直接调用报名接口
                if (payViewModel.disposable?.isDisposed != false) {
                    // Reached only when the view model's disposable is null or already disposed,
                    // meaning no enrollment is running; both buttons stay disabled until payStatus
                    // reports back, and a click while a request runs returns without doing
                    // anything.
                    findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_notify_jump2pay).isEnabled = false
                    findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_notify_next).isEnabled = false
                    payViewModel.payDirectly(suggestData[index].id)
                } else {
                    return@setOnClickListener
                }
                // The consult event is sent once the enrollment has started; the detail branch
                // below sends its own event type.
                sendConsultEvent(BroadCastEvent.CourseConsultEvent.HALF_FREE)
            } else {
                //以外的goto商品详情
                val intent = Intent("COURSE_ACTION")
                // The receiver of COURSE_ACTION reads the course id, the type flag and the event
                // type from this bundle under COURSE_BUNDLE_NAME; the broadcast is skipped if the
                // fragment has no context.
                val bundle = Bundle()
                bundle.putInt("COURSE_JUMP_DETAIL", suggestData[index].id)
                bundle.putBoolean("COURSE_TYPE", true)
                bundle.putInt(
                    "COURSE_EVENT_TYPE",
                    BroadCastEvent.CourseEventType.PAY_DETAIL.type
                )
                intent.putExtra("COURSE_BUNDLE_NAME", bundle)
                context?.let {
                    LocalBroadcastHelper.getInstance(it).sendBroadcast(intent)
                }
                sendConsultEvent(BroadCastEvent.CourseConsultEvent.HALF_PAY)
            }
        }
        // Tied to the view lifecycle so that no update reaches views of a destroyed sheet; it
        // re-enables both buttons for any result before branching on it.
        payViewModel.payStatus.observe(viewLifecycleOwner) {
            findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_notify_jump2pay).isEnabled = true
            findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_notify_next).isEnabled = true
            when (it.result) {
                Result.SUCCESS -> {
                    Toast.makeText(context, "报名成功!", Toast.LENGTH_SHORT).show()
                    // Marking the shared bean as purchased makes the next buy click, and any later
                    // render of this course, take the study path.
                    suggestData[index].purchased = true
                    findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_notify_jump2pay).text = "进班学习"
                }
                else -> Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Fills every view from one course. Views for the tag, status, price and teacher slots are
     * shown or hidden in each case, so a view left over from the previous course never stays
     * visible by mistake.
     */
    @SuppressLint("SetTextI18n")
    private fun render(bean: GoodsBean) {
        // On the last course the next button is swapped for close; this method never shows the
        // next button again, since the index only moves forward.
        if (index == suggestData.size - 1) {
            findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_notify_next).visibility = View.GONE
            findViewByIdCached<ImageView>(R.id.ssx_course_iv_dialog_close).visibility = View.VISIBLE
        }
        // Tag and status depend on the type pair: courseType 0 with classCourseType 17 shows one
        // tag and hides the status; other courseType 0 values and courseType 1 show a tag and the
        // status; any other courseType hides the tag and keeps the status.
        if (bean.courseType == 0) {
            when (bean.classCourseType) {
                17 -> {
                    findViewByIdCached<ImageView>(R.id.ssx_course_iv_dialog_tag).visibility =
                        View.VISIBLE
                    findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_status).visibility =
                        View.GONE
                    findViewByIdCached<ImageView>(R.id.ssx_course_iv_dialog_tag).setImageResource(
                        R.drawable.ssx_course_ic_qbankvip_course
                    )
                }
                else -> {
                    findViewByIdCached<ImageView>(R.id.ssx_course_iv_dialog_tag).visibility =
                        View.VISIBLE
                    findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_status).visibility =
                        View.VISIBLE
                    findViewByIdCached<ImageView>(R.id.ssx_course_iv_dialog_tag).setImageResource(
                        R.drawable.ssx_course_ic_system_class
                    )
                }
            }
        } else {
            when (bean.courseType) {
                1 -> {
                    findViewByIdCached<ImageView>(R.id.ssx_course_iv_dialog_tag).visibility =
                        View.VISIBLE
                    findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_status).visibility =
                        View.VISIBLE
                    findViewByIdCached<ImageView>(R.id.ssx_course_iv_dialog_tag).setImageResource(
                        R.drawable.ssx_course_ic_special_course
                    )
                }
                else -> {
                    findViewByIdCached<ImageView>(R.id.ssx_course_iv_dialog_tag).visibility =
                        View.GONE
                    findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_status).visibility =
                        View.VISIBLE
                }
            }
        }
        findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_center_title).text = "《" + bean.name + "》"
        findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_title).text = bean.name
        findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_subscribe_num).text =
            bean.respStuNum.toString() + " 人购买"

        findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_price_real).text =
            StringBuilder().run {
                // Whole prices drop the fraction: 99.0 is shown as ¥99, while 99.5 stays ¥99.5.
                if (bean.costPrice - bean.costPrice.toInt() == 0f) {
                    append("¥").append(bean.costPrice.toInt())
                } else {
                    append("¥").append(bean.costPrice)
                }
            }.toString()

        // realPrice is built the same way and shown struck through next to the costPrice shown
        // above.
        val originPriceString = StringBuilder().run {
            if (bean.realPrice - bean.realPrice.toInt() == 0f) {
                append("¥").append(bean.realPrice.toInt())
            } else {
                append("¥").append(bean.realPrice)
            }
        }.toString()
        val ssb = SpannableStringBuilder(originPriceString)
        val span = StrikethroughSpan()
        // When both prices are equal, the struck-through price is hidden, since there is no
        // discount to show.
        if (bean.costPrice == bean.realPrice) {
            findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_price).visibility = View.GONE
        } else {
            findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_price).visibility = View.VISIBLE
        }
        // The button label follows the course: the owned label when purchased, a free-claim label
        // when costPrice is 0, and a details label otherwise.
        findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_notify_jump2pay).text =
            if (bean.purchased) "进班学习" else {
                if (bean.costPrice == 0f) {
                    "免费领取"
                } else {
                    "查看详情"
                }
            }
        // The span covers the whole price text, currency sign included.
        ssb.setSpan(span, 0, originPriceString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_price).text = ssb
        //开课时间
        if (System.currentTimeMillis() < bean.classStart) {
            // For a start time in the future, month and day are zero-padded; a class start in
            // March, day 7, with enrollNum 3 gives 03 for enrollNum, 03 for the month (Calendar
            // months count from 0) and 07 for the day. A start time already past shows the
            // in-progress text.
            val calendar = Calendar.getInstance()
            calendar.time = Date(bean.classStart)
            val enrollNum = if (bean.enrollNum >= 10) bean.enrollNum else "0" + bean.enrollNum.toString()
            val month = if (calendar[Calendar.MONTH] + 1 >= 10) calendar[Calendar.MONTH] + 1 else "0" + (calendar[Calendar.MONTH] + 1).toString()
            val day = if (calendar[Calendar.DATE] >= 10) calendar[Calendar.DATE] else "0" + calendar[Calendar.DATE].toString()
            findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_status).text = "第" + enrollNum + "期即将开课，" + month + "月" + day + "日"
        } else {
            findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_status).text = "课程进行中"
        }
        // 老师数组
        if (bean.teacherList == null) {
            // The empty list is stored back on the bean, so the shared entry in suggestData keeps
            // it for later renders.
            bean.teacherList = ArrayList()
        }
        // Up to three teacher slots are filled; a teacher without a nickName gets a fixed fallback
        // name, and slots beyond the list size are hidden.
        when (bean.teacherList.size) {
            2 -> {
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name).text = bean.teacherList[0].nickName
                    ?: "示例学堂老师"
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name1).text = bean.teacherList[1].nickName
                    ?: "示例学堂老师"
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name).visibility = View.VISIBLE

                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name1).visibility = View.VISIBLE
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name2).visibility = View.GONE

                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar).visibility = View.VISIBLE
                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar1).visibility = View.VISIBLE
                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar2).visibility = View.GONE
                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar).setImageURI(PicUrlUtils.getPicUrl(bean.teacherList[0].smallImg))
                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar1).setImageURI(PicUrlUtils.getPicUrl(bean.teacherList[1].smallImg))
            }
            1 -> {
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name).text = bean.teacherList[0].nickName
                    ?: "示例学堂老师"
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name).visibility = View.VISIBLE
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name1).visibility = View.GONE
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name2).visibility = View.GONE

                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar).visibility = View.VISIBLE
                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar1).visibility = View.GONE
                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar2).visibility = View.GONE

                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar).setImageURI(PicUrlUtils.getPicUrl(bean.teacherList[0].smallImg))
            }
            0 -> {
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name).visibility = View.GONE
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name1).visibility = View.GONE
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name2).visibility = View.GONE
                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar).visibility = View.GONE
                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar1).visibility = View.GONE
                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar2).visibility = View.GONE
            }
            else -> {
                // Four or more teachers also land here, and only the first three are shown.
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name).text = bean.teacherList[0].nickName
                    ?: "示例学堂老师"
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name1).text = bean.teacherList[1].nickName
                    ?: "示例学堂老师"
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name2).text = bean.teacherList[2].nickName
                    ?: "示例学堂老师"

                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name).visibility = View.VISIBLE
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name1).visibility = View.VISIBLE
                findViewByIdCached<TextView>(R.id.ssx_course_tv_dialog_teacher_name2).visibility = View.VISIBLE

                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar).visibility = View.VISIBLE
                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar1).visibility = View.VISIBLE
                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar2).visibility = View.VISIBLE

                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar).setImageURI(PicUrlUtils.getPicUrl(bean.teacherList[0].smallImg))
                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar1).setImageURI(PicUrlUtils.getPicUrl(bean.teacherList[1].smallImg))
                findViewByIdCached<SimpleDraweeView>(R.id.ssx_course_iv_dialog_teacher_avatar2).setImageURI(PicUrlUtils.getPicUrl(bean.teacherList[2].smallImg))
            }
        }
    }

    /**
     * Broadcasts the consult type under the same key as the action name, wrapped in a bundle under
     * COURSE_BUNDLE_NAME; nothing is sent without a context.
     */
    private fun sendConsultEvent(typeConsult: BroadCastEvent.CourseConsultEvent) {
        val intent = Intent("COURSE_CONSULT_ACTION")
        val bundle = Bundle()
        bundle.putInt("COURSE_CONSULT_ACTION", typeConsult.type)
        intent.putExtra("COURSE_BUNDLE_NAME", bundle)
        context?.let {
            LocalBroadcastHelper.getInstance(it).sendBroadcast(intent)
        }
    }

    /**
     * 进班学习
     *
     * @param bean 点击的推荐课程
     */
    private fun go2ClassStudy(bean: GoodsBean) {
        // The sheet closes first, and the rest runs later from a network callback using the
        // context captured here. If the class list fails to load, nothing further happens.
        dismiss()
        context?.let { ct->
            AiClassFrameHelper.getClassListByNet(object :MVPModelCallbacks<Any>{
                override fun onError(e: Throwable?) {
                }

                override fun onSuccess(t: Any?) {
                    AiClassFrameHelper.getClassList()?.let {
                        // Unlike the ownership checks above, every class in the list counts here,
                        // with no filter on courseType or classCourseType.
                        val boughtClassIds = it.map { program->program.classTypeId }.toSet()
                        if (boughtClassIds.contains(bean.classTypeId)) {
                            // Courses with classCourseType 17 are not opened directly; a
                            // COURSE_ACTION broadcast carrying the SKU id and the VIP event type
                            // is sent instead.
                            if (bean.classCourseType == 17) {
                                //这是VIP课
                                val intent = Intent("COURSE_ACTION")
                                val bundle = Bundle()
                                bundle.putInt(
                                    "COURSE_CLASS_SKUID",
                                    SkuHelper2.getSkuId(
                                        context
                                    ).toInt()
                                )
                                bundle.putInt(
                                    "COURSE_EVENT_TYPE",
                                    BroadCastEvent.CourseEventType.VIPQBANK.type
                                )
                                intent.putExtra("COURSE_BUNDLE_NAME", bundle)
                                LocalBroadcastHelper.getInstance(ct).sendBroadcast(intent)
                            } else {
                                // first is safe here because the contains check above has already
                                // proved that a class with this classTypeId exists in the list.
                                AiClassFrameHelper.jumpAiClassActivity(
                                    ct,
                                    it.first { c -> c.classTypeId == bean.classTypeId }
                                ) //进入学习页面
                                val intent = Intent("COURSE_GO_STUDY_ACTION")
                                LocalBroadcastHelper.getInstance(ct).sendBroadcast(intent)
                                // the dialog is already dismissed here, so use the captured context
                                val postDelayMillisecondLp = ct.resources.getString(R.string.post_delay_millisecond_lp).toLong()
                                // The delay comes from a string resource parsed as a Long and is
                                // passed along with the action name to the app-level broadcast
                                // helper.
                                CourseUtils.sendBroadCastToApp(
                                    ct,
                                    postDelayMillisecondLp,
                                    "COURSE_STUDY_IN_CLASS_LP_ACTION"
                                )
                            }
                        }
                    }
                }

                override fun onException(model: com.evdanix.tool_core.net.BaseModel<Any>?) {
                }

            })
        }

    }

    override fun onStart() {
        super.onStart()
        // A dim amount of 0 keeps the screen behind the sheet at full brightness.
        dialog?.window?.setDimAmount(0f)
    }

    /**
     * Every close path, including the close button, the buy paths and go2ClassStudy, goes through
     * here and logs the close event after dismissing.
     */
    override fun dismiss() {
        super.dismiss()
        CourseStatistics.onEvent(context, "Course_close_the_pop_up")
    }

    /**
     * Delegates to androidExtensionsImpl, which the private reified helper below relies on for
     * every view lookup.
     */
    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
    }

    // Looks up a view of this fragment through the view cache
    private inline fun <reified T : View> findViewByIdCached(id: Int): T =
        findViewByIdCached(this, id, T::class.java)!!

    /**
     * Both values are shared across all instances: suggestData is filled by fetchData and read by
     * every later step, and purchasedFiltered decides in fetchData and onResume whether owned
     * courses are removed or only flagged, so it should stay the same between those calls.
     */
    companion object{
        val suggestData: ArrayList<GoodsBean> = ArrayList()
        //只推荐新的
        var purchasedFiltered = false
    }
}
