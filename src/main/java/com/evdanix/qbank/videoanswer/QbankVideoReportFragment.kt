/*
 * Shows the result report for one video-point practice paper and sends the user on to the next
 * step. The arguments give a user paper id and an optional ordered list of point ids.
 * initAfterView registers the report observer and then asks QbankPractiesViewModel for the data.
 * Each report fills in the counts and accuracy, and initNextInfo uses it to decide what the next
 * button does. The click handlers either close the activity and post EventBus events, replace this
 * fragment in its container with a QbankVideoAnswerFragment, or hide it and add one on top.
 */
package com.evdanix.qbank.videoanswer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseFragment
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.report.ReportEntity
import com.evdanix.qbank.ui.report.viewmodel.QbankPractiesViewModel
import com.evdanix.qbank.utils.ViewStatusUtils
import com.evdanix.qbank_transfer.bean.QbankVideoAnswerEvent

import yi.ViewClicks

import org.greenrobot.eventbus.EventBus

import java.util.concurrent.TimeUnit

/**
 * 视频报告页
 */
class QbankVideoReportFragment : QbankBaseFragment() {
    private var qbank_vreport_cl_content: ConstraintLayout? = null
    private var qbank_vreport_title_iv_close: ImageView? = null
    private var qbank_vreport_tv_name: TextView? = null
    private var qbank_vreport_tv_time: TextView? = null
    private var qbank_vreport_tv_title_count: TextView? = null
    private var qbank_vreport_tv_title_finish_count: TextView? = null
    private var qbank_vreport_tv_title_right_count: TextView? = null
    private var qbank_vreport_paper_accuracy: TextView? = null
    private var qbank_vreport_tv_paper_next: TextView? = null
    private var qbank_vreport_tv_paper_do_exercise: TextView? = null
    private var qbank_vreport_tv_analysis: TextView? = null
    //加载动画
    /**
     * the loading dialog style view
     */
    private var mQbankVAnswerIvLoadingBG: ImageView? = null
    /**
     * Spinner image. It is looked up only in landscape, so it stays null in portrait and the ?.
     * calls on it do nothing there.
     */
    private var mQbankVAnswerIvLoading: ImageView? = null
    private var mRotateAnimation: RotateAnimation? = null
    /**
     * Scales the spinner animation. showProgressDialog rotates from 10000*360 = 3,600,000 degrees
     * down to 0 over 10000*2000 = 20,000,000 ms, which is 360 degrees every 2 s, turning
     * counter-clockwise.
     */
    private var mRepeatCount = 10000
    var mVideoPointList: ArrayList<String>? = null
    /**
     * Position of mPaperId in mVideoPointList, set by initNextInfo. The next button opens the
     * entry at this index plus one.
     */
    var mCurrentPointIndex: Int = 0
    /**
     * Only initNextInfo changes it. It stays 1 when the list is null or empty, or does not contain
     * mPaperId.
     */
    var mNextType: Int = 1//1 ->返回上一级  2-> 下一个考点
    lateinit var mViewModel: QbankPractiesViewModel
    //getLayoutId
    override fun getLayoutId(): Int {
        return R.layout.fragment_qbank_video_report
    }

    override fun getEmptyDataLayout(): Int {
        return if (ScreenUtils.isLandscape()) R.layout.nqbank_fragment_not_data_landscape else 0
    }

    override fun getNetErrorLayout(): Int {
        return if (ScreenUtils.isLandscape()) R.layout.nqbank_fragment_net_error_data_landscape else 0
    }

    /**
     * Assigned from the first non-null report. The do-exercise handler and initNextInfo read it,
     * so they depend on a report having arrived.
     */
    lateinit var mPaperId: String
    lateinit var mUserPaperId: String
    //initBeforeView
    override fun initBeforeView(savedInstanceState: Bundle?) {
        // Both keys are written by newInstance. The !! throws if the user paper id is missing,
        // while the list falls back to null when it is absent or of another type.
        mUserPaperId = arguments!!.getString("QBANK_USERPAPERNUMBER")!!
        mVideoPointList = arguments!!.get("QBANK_VIDEO_POINT_LIST") as? ArrayList<String>
    }

    //initView
    override fun initView(mView: View?) {
        qbank_vreport_cl_content = mView?.findViewById(R.id.qbank_vreport_cl_content)
        qbank_vreport_title_iv_close = mView?.findViewById(R.id.qbank_vreport_title_iv_close)
        qbank_vreport_tv_name = mView?.findViewById(R.id.qbank_vreport_tv_name)
        qbank_vreport_tv_time = mView?.findViewById(R.id.qbank_vreport_tv_time)
        qbank_vreport_tv_title_count = mView?.findViewById(R.id.qbank_vreport_tv_title_count)
        qbank_vreport_tv_title_finish_count = mView?.findViewById(R.id.qbank_vreport_tv_title_finish_count)
        qbank_vreport_tv_title_right_count = mView?.findViewById(R.id.qbank_vreport_tv_title_right_count)
        qbank_vreport_paper_accuracy = mView?.findViewById(R.id.qbank_vreport_paper_accuracy)
        qbank_vreport_tv_paper_next = mView?.findViewById(R.id.qbank_vreport_tv_paper_next)
        qbank_vreport_tv_paper_do_exercise = mView?.findViewById(R.id.qbank_vreport_tv_paper_do_exercise)
        qbank_vreport_tv_analysis = mView?.findViewById(R.id.qbank_vreport_tv_analysis)
        // The loading images are looked up only in landscape, matching showProgressDialog and
        // dismissProgressDialog, which touch them only in landscape too.
        if (ScreenUtils.isLandscape()) {
            mQbankVAnswerIvLoadingBG = mView?.findViewById(R.id.qbank_loading_image_bg)
            mQbankVAnswerIvLoading = mView?.findViewById(R.id.qbank_loading_image)
        }

    }

    //initViewModel
    override fun initViewModel(): QbankBaseViewModel? {
        mViewModel = ViewModelProviders.of(this).get(QbankPractiesViewModel::class.java)
        return mViewModel
    }

    //initListener
    override fun initListener() {
        // throttleFirst passes the first click and drops any further clicks in the next 2 seconds,
        // so a double tap cannot close or navigate twice.
        ViewClicks.clicks(qbank_vreport_title_iv_close!!).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            //返回去
            thisClose()
        }
        ViewClicks.clicks(qbank_vreport_tv_paper_next!!).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            if (mNextType == 1) {
                // Posts event 1, and thisClose then posts event 2 after finishing the activity, so
                // subscribers see 1 followed by 2.
                EventBus.getDefault().post(QbankVideoAnswerEvent(1))
                thisClose()
            } else if (mNextType == 2) {
                // index + 1 stays inside the list because mNextType is 2 only when initNextInfo
                // found mPaperId before the last entry. The new answer fragment replaces whatever
                // is in the container holding this fragment's view.
                val nextPointId = mVideoPointList!![mCurrentPointIndex + 1]
                val fragmentTo = QbankVideoAnswerFragment.newInstance(nextPointId, -1, mVideoPointList)
                val parent = view?.parent as ViewGroup
                activity?.supportFragmentManager!!.beginTransaction()
                        .replace(parent.id, fragmentTo).setMaxLifecycle(fragmentTo, Lifecycle.State.RESUMED).show(fragmentTo).commit()
            }

        }
        ViewClicks.clicks(qbank_vreport_tv_paper_do_exercise!!).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            // Restarts practice on the paper id taken from the report, passing -1 as in the
            // next-point case. This needs mPaperId to be set by a report first.
            val fragmentTo = QbankVideoAnswerFragment.newInstance(mPaperId, -1, mVideoPointList)
            val parent = view?.parent as ViewGroup
            activity?.supportFragmentManager!!.beginTransaction()
                    .replace(parent.id, fragmentTo).setMaxLifecycle(fragmentTo, Lifecycle.State.RESUMED).show(fragmentTo).commit()
        }
        ViewClicks.clicks(qbank_vreport_tv_analysis!!).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            // Opens the answers with the user paper id, 100 and false. The report is hidden rather
            // than replaced, so it stays in the fragment manager beneath the added fragment.
            val fragmentTo = QbankVideoAnswerFragment.newInstance(mUserPaperId, 100, mVideoPointList, false)
            val fragmentFrom = this
            val parent = fragmentFrom.view?.parent as ViewGroup
            val ft = activity?.supportFragmentManager!!.beginTransaction()
            ft.hide(fragmentFrom)
            ft.add(parent.id, fragmentTo).setMaxLifecycle(fragmentTo, Lifecycle.State.RESUMED).show(fragmentTo).commit()
        }
    }

    //initAfterView
    override fun initAfterView() {
        // The observer is registered before the request so the result reaches it. onRetry repeats
        // the same request.
        initLiveData()
        mViewModel.getPractiesData(mUserPaperId)
    }

    //LiveData
    private fun initLiveData() {
        mViewModel.reportLiveData.observe(this, Observer {
            // A null report is ignored, and the content layout stays as it was.
            if (it == null) return@Observer
            // Set before initNextInfo, which compares the list entries against it.
            mPaperId = it.id
            initNextInfo()
            qbank_vreport_cl_content?.visibility = View.VISIBLE
            qbank_vreport_tv_name?.text = it.name
            qbank_vreport_tv_time?.text = ("交卷时间：" + TimeUtils.millis2String(it.recordTime))
            qbank_vreport_tv_title_count?.text = (it.count.toString())
            // The finished count is right plus wrong answers. For example, 7 right and 2 wrong
            // shows 9.
            qbank_vreport_tv_title_finish_count?.text = ((it.rightCount + it.errorCount).toString())
            qbank_vreport_tv_title_right_count?.text = it.rightCount.toString()
            // mathAccuracy formats the percentage from getBarProgress, and a % sign is appended.
            qbank_vreport_paper_accuracy?.text = ViewStatusUtils.mathAccuracy(getBarProgress(it)) + "%"
        })
    }

    /**
     * Percentage of right answers out of count. For example, 3 right of 4 gives 3 * (100.0 / 4) =
     * 75.0. With no right answers it returns 0.0 without dividing, so a count of 0 with 0 right
     * also gives 0.0.
     */
    fun getBarProgress(it: ReportEntity): Double {
        return if (it.rightCount > 0) it.rightCount * (100.0 / it.count) else 0.0
    }

    /**
     * 显示加载对话框
     */
    override fun showProgressDialog(cancelable: Boolean) {
        if (ScreenUtils.isLandscape()) {
            mQbankVAnswerIvLoadingBG?.visibility = View.VISIBLE
            mQbankVAnswerIvLoading?.visibility = View.VISIBLE
            // The pivot is the image centre, at 0.5 of its own width and height.
            mRotateAnimation = RotateAnimation((mRepeatCount * 360).toFloat(), 0f
                    , Animation.RELATIVE_TO_SELF
                    , 0.5f
                    , Animation.RELATIVE_TO_SELF
                    , 0.5f)

            mRotateAnimation?.interpolator = LinearInterpolator()
            // Repeats forever and keeps the last frame. dismissProgressDialog cancels it.
            mRotateAnimation?.repeatCount = Animation.INFINITE
            mRotateAnimation?.duration = (mRepeatCount * 2000).toLong()
            mRotateAnimation?.fillAfter = true
            mQbankVAnswerIvLoading?.setImageResource(R.drawable.nqbank_loading_iv)
            mQbankVAnswerIvLoading?.startAnimation(mRotateAnimation)
        } else {

            // Portrait falls back to the base class dialog.
            super.showProgressDialog(cancelable)
        }
    }

    /**
     * dismiss the dialog
     */
    override fun dismissProgressDialog() {
        if (ScreenUtils.isLandscape()) {
            mQbankVAnswerIvLoadingBG?.visibility = View.GONE
            mQbankVAnswerIvLoading?.visibility = View.GONE
            mRotateAnimation?.cancel()
        } else {
            super.dismissProgressDialog()
        }
    }

    /**
     * Finds mPaperId in the point list to choose the next button's action and label. The loop does
     * not stop at a match, so with duplicates the last match wins. Example: with list [a, b, c]
     * and mPaperId b, it sets type 2 and index 1, so the next button opens c. With mPaperId c,
     * which is last, it sets type 1. With no match, the button text and visibility are left
     * unchanged.
     */
    private fun initNextInfo() {
        if (mVideoPointList == null || mVideoPointList!!.isEmpty()) return
        val size = mVideoPointList?.size
        if (size!! > 0) {
            for (i in 0 until size) {
                if (mVideoPointList!![i] == mPaperId) {
                    if (i < mVideoPointList!!.size - 1) {
                        mNextType = 2
                        mCurrentPointIndex = i
                        qbank_vreport_tv_paper_next?.text = "下个考点练习"
                    } else {
                        mNextType = 1
                        qbank_vreport_tv_paper_next?.text = "看下节课程"
                    }
                    qbank_vreport_tv_paper_next?.visibility = View.VISIBLE
                }
            }
        }
    }

    //关闭页
    fun thisClose() {
        // Removes this fragment, finishes the host activity, then posts event 2. The next handler
        // relies on this to send its second event.
        val fragmentFrom = this
        val ft = activity?.supportFragmentManager!!.beginTransaction()
        ft.remove(fragmentFrom).commit()
        activity?.finish()
        EventBus.getDefault().post(QbankVideoAnswerEvent(2))
    }

    //onRetry
    override fun onRetry() {
        super.onRetry()
        // Requests the report again with the same user paper id. The observer from initLiveData
        // handles the result.
        mViewModel.getPractiesData(mUserPaperId)
    }

    //onDestroyView
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * instance fragment
         */
        fun newInstance(userPaperId: String, pointList: ArrayList<String>?): QbankVideoReportFragment {
            // Builds the arguments read by initBeforeView, so the key strings must match there. A
            // null list is stored as null.
            val fragment = QbankVideoReportFragment()
            val bundle = Bundle()
            bundle.putString("QBANK_USERPAPERNUMBER", userPaperId)
            bundle.putSerializable("QBANK_VIDEO_POINT_LIST", pointList)
            fragment.arguments = bundle
            return fragment
        }
    }
}
