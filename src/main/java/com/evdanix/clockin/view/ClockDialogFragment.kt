/*
 * Shows a check-in dialog built from four values passed in its arguments bundle: consecutive days,
 * cumulative days, the milestone day target and the dialog creation time. onCreateView binds the
 * views, then onActivityCreated reads the arguments, fills the counters, wires the main button and
 * saves the creation date. Before check-in, a tap on the main button asks the presenter to check
 * in, and the overridden view callbacks switch the button between its idle, in-progress, success
 * and failure states. After success the same button opens ClockInActivity, and subscriptions
 * collected through startClock are cleared when the view is destroyed.
 */
package com.evdanix.clockin.view

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.evdanix.clockin.R
import com.evdanix.clockin.module.ClockDialogFragmentModuleImpl
import com.evdanix.clockin.presenter.ClockDialogFragmentPresenter
import com.evdanix.clockin.service.ClockModuleServiceImpl
import com.evdanix.clockin.widget.ClockAnimTextView
import com.facebook.drawee.view.SimpleDraweeView

import network.NetworkUtils2
import utils.ToastUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat

/**
 * Description:打卡对话框
 */
class ClockDialogFragment : DialogFragment(), IClockDialogFragmentView {

    /**
     * 已连续签到文本控件
     */
    var already_continuous_clock_num_of_day_tv: ClockAnimTextView? = null
    /**
     * 已累计签到文本控件
     */
    var already_add_up_clock_num_of_day_tv: ClockAnimTextView? = null

    /**
     * 连续里程碑签到文本控件
     */
    var continuous_clock_tv: TextView? = null
    /**
     *已签到按钮、签到中和马上签到
     */
    var clock_btn_sdv: SimpleDraweeView? = null
    /**
     * 马上手机文本 签到无无网络提示
     */
    var clock_btn_tv: TextView? = null
    /**
     * 动画转圈圈
     */
    var clock_btn_progress_bar: ProgressBar? = null
    /**
     * 今天是否签到
     */
    var mAlreadyClock: Boolean = false//false=没签到
    /**
     * 请求管理
     */
    val mRetrofitRequestManager = CompositeDisposable()

    /**
     * Built when the fragment is constructed with this fragment as its view, so it exists before
     * any view is inflated.
     */
    val mPresenter: ClockDialogFragmentPresenter = ClockDialogFragmentPresenter(this)


    /**
     * 已连续签到天数
     */
    var mNumOfAlreadyContinuousClockDay = -1

    /**
     * 已累计签到天数
     */
    var numOfAlreadyAddUpClockDay = -1

    /**
     * Used only as the denominator of the "x/y" milestone text and never changed here, even after
     * a successful check-in.
     */
    var beAboutToAddGetRewardNeedDayNum = -1//连续签到里程碑需要的签到天数

    /**
     * [com.evdanix.clock]弹窗创建时间
     */
    var mClockDialogCreateTime: Long = -1L


    /**
     * Shows the counts as received, passing false to the counter views, whereas clockSuccess
     * passes true for the incremented counts.
     */
    private fun fillViewData() {
        already_continuous_clock_num_of_day_tv?.setText(formatClockDayNum(mNumOfAlreadyContinuousClockDay),false)
        already_add_up_clock_num_of_day_tv?.setText(formatClockDayNum(numOfAlreadyAddUpClockDay),false)
        // Produces the label, then for example "5/7", then the day suffix, for 5 consecutive days
        // and a target of 7.
        continuous_clock_tv?.text = StringBuilder(getText(R.string.clock_continuous_clock)).append(mNumOfAlreadyContinuousClockDay).append("/").append(beAboutToAddGetRewardNeedDayNum).append(getText(R.string.clock_day_text))
    }


    /**
     * Caps the display at three digits: 1200 becomes "999" followed by a bold, 15dp superscript
     * "+", while 999 stays "999". The -1 defaults are shown as "-1".
     */
    private fun formatClockDayNum(clockDayNum: Int): CharSequence {
        if (clockDayNum > 999) {
            val superscriptSpan = SuperscriptSpan()
            val superscriptSpanText = SpannableString("+")
            val absoluteSizeSpan = AbsoluteSizeSpan(15, true)
            val styleSpan = StyleSpan(Typeface.BOLD)
            // Each of the three spans covers exactly the single "+" character.
            superscriptSpanText.setSpan(superscriptSpan, 0, superscriptSpanText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            superscriptSpanText.setSpan(absoluteSizeSpan, 0, superscriptSpanText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            superscriptSpanText.setSpan(styleSpan, 0, superscriptSpanText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return SpannableStringBuilder().append("999").append(superscriptSpanText)
        } else {

            return clockDayNum.toString()
        }
    }

    private fun initClickListener() {
        // One button serves two roles, chosen by mAlreadyClock at tap time.
        clock_btn_sdv?.setOnClickListener({
            if (mAlreadyClock) {//已签到按钮
                //检测网络是否连接
                if (NetworkUtils2.isNetworkConnected(context)) {
                    startActivity(Intent(context, ClockInActivity::class.java))
                    dismiss()
                } else {
                    ToastUtils.showToast(context, R.string.clock_please_check_network)
                }
            } else {
                // Not checked in yet, so the request is delegated to the presenter.
                mPresenter.clock()
            }
        })
    }

    /**
     * getInt returns 0 for a missing key, and the creation time falls back to the current time.
     * With no arguments bundle at all, every field keeps its -1 default.
     */
    private fun initData() {
        val arguments = arguments
        if (arguments != null) {
            mNumOfAlreadyContinuousClockDay = arguments.getInt(NUM_OF_ALREADY_CONTINUOOUS_CLOCK_DAY)
            numOfAlreadyAddUpClockDay = arguments.getInt(NUM_OF_ADD_UP_CLOCK_DAY)
            beAboutToAddGetRewardNeedDayNum = arguments.getInt(BE_ABOUT_TO_GET_REWARD_NEED_DAY_NUM)
            mClockDialogCreateTime = arguments.getLong(CLOCK_DIALOG_CREATE_TIME, System.currentTimeMillis())
        }
    }

    /**
     * Undoes showClockProgress so the user can retry. The failure text is toasted only when it is
     * non-null.
     */
    override fun clockFailure(failureInfo: String?) {
        clock_btn_progress_bar?.visibility = View.GONE
        clock_btn_tv?.visibility = View.VISIBLE
        clock_btn_sdv?.isClickable = true
        clock_btn_sdv?.isEnabled = true
        if (failureInfo!=null){
            ToastUtils.showToastText(context, failureInfo)
        }
    }

    /**
     * The views show each count plus one before the fields are incremented. For example, 4
     * consecutive days displays as 5 and the field then becomes 5, so the fields and the display
     * agree afterwards.
     */
    override fun clockSuccess() {
        mAlreadyClock = true
        clock_btn_progress_bar?.visibility = View.GONE
        clock_btn_tv?.visibility = View.GONE
        clock_btn_sdv?.setActualImageResource(R.drawable.clock_dialog_see_clock_record_btn)
        clock_btn_sdv?.isClickable = true
        clock_btn_sdv?.isEnabled = true
        already_continuous_clock_num_of_day_tv?.setText(formatClockDayNum(mNumOfAlreadyContinuousClockDay + 1), true)
        already_add_up_clock_num_of_day_tv?.setText(formatClockDayNum(numOfAlreadyAddUpClockDay + 1), true)
        continuous_clock_tv?.text = StringBuilder(getText(R.string.clock_continuous_clock)).append(mNumOfAlreadyContinuousClockDay + 1).append("/").append(beAboutToAddGetRewardNeedDayNum).append(getText(R.string.clock_day_text))
        mNumOfAlreadyContinuousClockDay += 1
        numOfAlreadyAddUpClockDay++
    }


    override fun getAppContext(): Context? {
        return context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the dialog full width. This assumes the dialog and its window already exist at
        // this point, since the !! operators throw otherwise.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //旋转 横竖屏会重新执行onActivityCreated方法
        if (savedInstanceState != null) {
            // A restored instance is closed rather than rebuilt, so initData and the date save
            // below run only on the first creation.
            dismiss()
            return
        }
        // initData must run before fillViewData, or the views would show the -1 defaults.
        initData()
        fillViewData()
        initClickListener()
        val clockDialogFragmentModuleService = ClockDialogFragmentModuleImpl()
        // Reduces the creation time to a day-level string in the default time zone, so several
        // dialogs created on the same day save the same value.
        val mLastCreateClockDialogDate = SimpleDateFormat("yyyy-MM-dd").format(mClockDialogCreateTime)
        clockDialogFragmentModuleService.saveLastCreateClockDialogDate(mLastCreateClockDialogDate)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog title and applies the dialog background style before the dialog is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.ClockAlertDialogBackground)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.clock_dialog, container, false)
        already_continuous_clock_num_of_day_tv = view.findViewById(R.id.already_continuous_clock_num_of_day_tv)
        already_add_up_clock_num_of_day_tv = view.findViewById(R.id.already_add_up_clock_num_of_day_tv)
        continuous_clock_tv = view.findViewById(R.id.continuous_clock_tv)
        clock_btn_sdv = view.findViewById(R.id.clock_btn_sdv)
        clock_btn_tv = view.findViewById(R.id.clock_btn_tv)
        clock_btn_progress_bar = view.findViewById(R.id.clock_btn_progress_bar)
        // The close button only dismisses, and onDestroyView then clears any pending request.
        view.findViewById<View>(R.id.close_btn).setOnClickListener({
            dismiss()
        })
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared static flag whenever this fragment is destroyed, including after the
        // rotation dismiss.
        ClockModuleServiceImpl.CLOCK_DIALOG_IN_PUW_MANAGER_QUEUE = false
    }

    override fun onDestroyView() {
        // Disposes the pending check-in subscriptions before the views they update are released.
        mRetrofitRequestManager.clear()
        super.onDestroyView()
    }

    /**
     * Disables the button so repeated taps cannot start overlapping requests. clockSuccess or
     * clockFailure re-enables it.
     */
    override fun showClockProgress() {
        clock_btn_progress_bar?.visibility = View.VISIBLE
        clock_btn_tv?.visibility = View.GONE
        clock_btn_sdv?.isClickable = false
        clock_btn_sdv?.isEnabled = false
    }

    /**
     * Stores the subscription so that onDestroyView can cancel it.
     */
    override fun startClock(disposable: Disposable) {
        mRetrofitRequestManager.add(disposable)
    }


    companion object {

        const val FRAGMENT_TAG = "com.evdanix.clockin.view.ClockDialogFragment"
        const val NUM_OF_ALREADY_CONTINUOOUS_CLOCK_DAY = "num_of_already_continuous_clock_day"
        const val NUM_OF_ADD_UP_CLOCK_DAY = "num_of_already_add_up_clock_day"
        const val BE_ABOUT_TO_GET_REWARD_NEED_DAY_NUM = "be_about_to_add_get_reward_need_day_num"//连续签到里程碑天数
        const val CLOCK_DIALOG_CREATE_TIME = "clock_dialog_create_time"//即将弹出[com.evdanix.clock]弹窗时间


        /**
         * Packs the four values under the same keys that initData reads back.
         */
        fun newInstance(numOfAlreadyContinuousClockDay: Int,
                        numOfAlreadyAddUpClockDay: Int,
                        beAboutToAddGetRewardNeedDayNum: Int,
                        clockDialogCreateTime: Long): ClockDialogFragment {
            val clockDialogFragment = ClockDialogFragment()
            val arguments = Bundle()
            arguments.putInt(NUM_OF_ALREADY_CONTINUOOUS_CLOCK_DAY, numOfAlreadyContinuousClockDay)
            arguments.putInt(NUM_OF_ADD_UP_CLOCK_DAY, numOfAlreadyAddUpClockDay)
            arguments.putInt(BE_ABOUT_TO_GET_REWARD_NEED_DAY_NUM, beAboutToAddGetRewardNeedDayNum)
            arguments.putLong(CLOCK_DIALOG_CREATE_TIME, clockDialogCreateTime)
            clockDialogFragment.arguments = arguments
            return clockDialogFragment
        }
    }
}
