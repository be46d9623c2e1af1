/*
 * Shows a course work report in a dialog. It has two modes: an accuracy summary built from a
 * ReportPopEntity, or a ViewPager2 of items built from an AiInfoEntity list. Callers build the
 * dialog with getInstance and then call one showDialog overload, which stores its arguments in
 * fields before showing. onActivityCreated reads those fields to choose which views to show and
 * whether to fill the pager. A swipe guide animation plays at most until its persisted flag is
 * set, and onDestroy stops any animation still running.
 */
package com.evdanix.ai_class.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.evdanix.ai_class.R
import com.evdanix.ai_class.ui.aiclass.adapter.WorkReportAdapter
import com.evdanix.qbank_transfer.bean.AiInfoEntity
import com.evdanix.qbank_transfer.bean.ReportPopEntity
import com.evdanix.tool_core.helper.BaseDialogHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import kotlin.math.roundToInt
import com.evdanix.tool_core.utils.SpHelper

class WorkReportDialog : BaseDialogHelper(), AndroidExtensions by AndroidExtensionsImpl() {
    /**
     * SpHelper file name and key that record whether the swipe guide has already started;
     * startAnim reads and writes them.
     */
    private val SPNAME_OPENBOOK = "spname_openbook"
    private val ISSHOWCHAPTERREPORTGUIDE = "isShowChapterReportGuide"

    /**
     * courseName, aiState, reportPopEntity and aiInfoList are plain fields filled by showDialog
     * and read in onActivityCreated, so they must be set before the dialog is shown. They are not
     * written to savedInstanceState.
     */
    var courseName: String? = null
    var aiState: Int? = null
    var reportPopEntity: ReportPopEntity? = null
    /**
     * Kept as a field so that onDestroy can cancel a guide animation that is still pending or
     * running.
     */
    var animator: ObjectAnimator? = null
    private var aiInfoList: List<AiInfoEntity>? = null

    //计算正确率
    private fun mathAccuracy(correct: Double): String {
        // Maps a percentage to display text while keeping small and near-full values apart. For
        // example, 0.4 gives "1", 57.5 gives "58", 99.2 gives "99" and 120 gives "100". For NaN
        // every comparison is false, so it falls through to "".
        if (correct <= 0) return "0" //正确率为0

        if (correct > 0 && correct < 1.5) return "1" //正确率>0 && <1.5   算做1%

        // roundToInt rounds ties upward, so 1.5 gives 2 and 98.4 gives 98.
        if (correct >= 1.5 && correct < 98.5) return java.lang.Double.valueOf(correct).roundToInt().toString()

        if (correct >= 98.5 && correct < 100) return "99" //正确率大于98.5，算做99%

        return if (correct >= 100) "100" else ""

    }

    companion object {

        /**
         * Applies the base helper's settings: cancel on back and on outside touch, bottom gravity,
         * width 1.0f and the report's enter/exit animation style.
         */
        fun getInstance(): WorkReportDialog {
            val dialog = WorkReportDialog()
            dialog.setCanceledBack(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setGravity(Gravity.BOTTOM)
            dialog.setWidth(1.0f)
            dialog.setAnimations(R.style.al_work_report_progressDialogAnim)
            return dialog
        }
    }

    /**
     * Common end point of the public overloads; it only shows the dialog, after they have set the
     * fields.
     */
    private fun showDialog(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }

    /**作业页的弹窗
     * @param courseName
     * @param fragmentManager
     * @param tag
     */
    fun showDialog(courseName: String, aiState: Int, fragmentManager: FragmentManager, tag: String) {
        this.courseName = courseName
        this.aiState = aiState
        showDialog(fragmentManager, tag)
    }

    /**作业页的弹窗
     * @param courseName
     * @param fragmentManager
     * @param tag
     */
    fun showDialog(courseName: String, reportPopEntity: ReportPopEntity, aiState: Int, fragmentManager: FragmentManager, tag: String) {
        this.courseName = courseName
        this.aiState = aiState
        this.reportPopEntity = reportPopEntity
        showDialog(fragmentManager, tag)
    }

    /**作业页的弹窗
     * @param courseName
     * @param fragmentManager
     * @param tag
     */
    fun showDialog(courseName: String, aiInfoList: List<AiInfoEntity>?, aiState: Int, fragmentManager: FragmentManager, tag: String) {
        this.courseName = courseName
        this.aiState = aiState
        this.aiInfoList = aiInfoList
        showDialog(fragmentManager, tag)
    }

    @SuppressLint("ResourceType")
    override fun createView(context: Context?, inflater: LayoutInflater?, container: ViewGroup?): View? {
        // attachToRoot is false so that the dialog base can attach the view itself. A null
        // inflater yields no view.
        return inflater?.inflate(R.layout.ai_dialog_work_report, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        ViewClickHelper.setClick(findViewByIdCached(this, R.id.work_report_close, AppCompatImageView::class.java)) {
            dismiss()
        }
        var report_title = findViewByIdCached(this, R.id.work_report_title, AppCompatTextView::class.java)
        report_title?.text = courseName
        // Branch order: a summary entity wins; otherwise the AI list decides; with neither, only
        // the no-topic text shows.
        if (reportPopEntity == null) {
            if (aiInfoList != null) {
                findViewByIdCached(this, R.id.work_report_item_no_topic_tv, AppCompatTextView::class.java)?.visibility = View.VISIBLE
                findViewByIdCached(this, R.id.work_report_item_no_topic_cl, ConstraintLayout::class.java)?.visibility = View.GONE
                // Only state 1 fills the pager and keeps the page counter. Any other value hides
                // the counter.
                when (aiState) {
                    1 -> {
                        findViewByIdCached(this, R.id.work_report_vp, ViewPager2::class.java)?.apply {
                            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                                override fun onPageSelected(position: Int) {
                                    findViewByIdCached(this@WorkReportDialog, R.id.work_report_page_num, AppCompatTextView::class.java)?.apply {
                                        // The counter is one-based, so position 0 of three items
                                        // reads "1/3".
                                        text = "${position + 1}/${aiInfoList?.size}"
                                    }
                                }
                            })
                            // reportPopEntity is null on this path, so the adapter receives null
                            // pointInfos and only the AI list.
                            adapter = WorkReportAdapter(reportPopEntity?.pointInfos, aiInfoList)
                        }

                        // Any exception here, including one from the !! on a missing guide view,
                        // is swallowed, so a failed guide never stops the dialog from opening.
                        try {
                            val integer = aiInfoList?.size
                            // The guide only makes sense when there is more than one page to swipe
                            // to.
                            if (integer!! > 1) {

                                val guide = findViewByIdCached(this, R.id.work_report_guide, AppCompatImageView::class.java)

                                startAnim(guide!!)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    else -> {
                        findViewByIdCached(this, R.id.work_report_item_no_topic_tv, AppCompatTextView::class.java)?.visibility = View.VISIBLE
                        findViewByIdCached(this, R.id.work_report_item_no_topic_cl, ConstraintLayout::class.java)?.visibility = View.GONE
                        findViewByIdCached(this, R.id.work_report_page_num, AppCompatTextView::class.java)?.visibility = View.GONE
                    }
                }
            } else {
                findViewByIdCached(this, R.id.work_report_item_no_topic_tv, AppCompatTextView::class.java)?.visibility = View.VISIBLE
                findViewByIdCached(this, R.id.work_report_item_no_topic_cl, ConstraintLayout::class.java)?.visibility = View.GONE
                findViewByIdCached(this, R.id.work_report_page_num, AppCompatTextView::class.java)?.visibility = View.GONE
            }
        } else {
            // Summary mode: hide the no-topic text and show the accuracy block.
            findViewByIdCached(this, R.id.work_report_item_no_topic_tv, AppCompatTextView::class.java)?.visibility = View.GONE
            findViewByIdCached(this, R.id.work_report_item_no_topic_cl, ConstraintLayout::class.java)?.visibility = View.VISIBLE

            findViewByIdCached(this, R.id.work_report_item_right_num, AppCompatTextView::class.java)?.apply {
                // The raw correct value goes through mathAccuracy, so the shown percentage is
                // clamped and rounded as described there.
                text = reportPopEntity?.let { mathAccuracy(it.correct) }
            }
            findViewByIdCached(this, R.id.work_report_item_total_topic, AppCompatTextView::class.java)?.apply {
                text = "共${reportPopEntity?.count}道试题，答对"
            }
            findViewByIdCached(this, R.id.work_report_item_total_right, AppCompatTextView::class.java)?.apply {
                text = reportPopEntity?.rightCount.toString()
            }
            when (aiState) {
                1 -> {
                    val integer = reportPopEntity?.pointInfos?.size
                    // Unlike the branch above, this is not wrapped in try, so a missing guide view
                    // throws here; null pointInfos simply skips the guide.
                    if ((integer ?: 0) > 1) {

                        val guide = findViewByIdCached(this, R.id.work_report_guide, AppCompatImageView::class.java)

                        startAnim(guide!!)
                    }
                    findViewByIdCached(this, R.id.work_report_vp, ViewPager2::class.java)?.apply {
                        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                findViewByIdCached(this@WorkReportDialog, R.id.work_report_page_num, AppCompatTextView::class.java)?.apply {
                                    // On this path the counter's total is the number of
                                    // pointInfos, not the size of the AI list.
                                    text = "${position + 1}/${reportPopEntity?.pointInfos?.size}"
                                }
                            }
                        })
                        // The adapter receives both sources; aiInfoList is whatever an earlier
                        // showDialog call left, usually null.
                        adapter = WorkReportAdapter(reportPopEntity?.pointInfos, aiInfoList)
                    }
                }
                else -> {
                    // With no pager interaction the counter is hidden, but the summary block stays
                    // visible.
                    findViewByIdCached(this, R.id.work_report_page_num, AppCompatTextView::class.java)?.visibility = View.GONE

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A pending or running animation is stopped without notifying its listener, and the
        // reference is dropped so the dialog releases the animator.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null

    }

    //滑动引导动画只播放一次
    private fun startAnim(view: View) {

        val sp = SpHelper(activity, SPNAME_OPENBOOK)

        val isShowGuide = sp.getBoolean(ISSHOWCHAPTERREPORTGUIDE, false)

        if (!isShowGuide) {


            // The four values are evenly spaced keyframes: slide 200 px left, return, then hold at
            // 0 for the last third of each run.
            animator = ObjectAnimator.ofFloat(view, "translationX", 0f, -200f, 0f, 0f)

            animator?.duration = 2000

            // One repeat means two runs of 2000 ms after the 500 ms delay, about 4.5 s in total
            // before the end callback.
            animator?.repeatCount = 1

            animator?.startDelay = 500

            animator?.start()
            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // The guide is hidden after the final run, so it does not stay on top of the
                    // pager.
                    view.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE

                    sp.putBoolean(ISSHOWCHAPTERREPORTGUIDE, true)
                }
            })
        }
    }

}
