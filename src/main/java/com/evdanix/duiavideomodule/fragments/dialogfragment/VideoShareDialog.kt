/*
 * Presents a full-size study-summary card. showDialog packs the lecture name, subject name and
 * EveryDay record into the fragment arguments, and onActivityCreated reads them back to fill the
 * texts, the beat-percentage label and the progress arc. The save and share buttons, throttled
 * against rapid taps, forward to callbacks held only in private fields set by showDialog, and only
 * share also closes the card.
 */
package com.evdanix.duiavideomodule.fragments.dialogfragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.evdanix.duiavideomiddle.bean.EveryDay
import com.evdanix.duiavideomiddle.utils.DurationFormatter
import com.evdanix.duiavideomiddle.utils.getSkuName
import com.evdanix.duiavideomiddle.view.ArcBackGroundLayout
import com.evdanix.duiavideomodule.R
import com.evdanix.tool_core.helper.BaseDialogHelper
import java.util.concurrent.TimeUnit
import yi.ViewClicks

class VideoShareDialog : BaseDialogHelper() {
    private var shareAction: (() -> Unit)? = null
    private var saveAction: (() -> Unit)? = null
    override fun createView(context: Context?, inflater: LayoutInflater?, viewGroup: ViewGroup?): View? {
        return inflater?.inflate(R.layout.video_dialog_share, viewGroup, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val lectureName: String? = arguments?.getString("lectureName", "")
        val subjectName: String? = arguments?.getString("subjectName", "")
        // The result of getSerializable is passed to let without a safe call, so a missing entry
        // or any value that is not an EveryDay becomes null. In that case the study time, beat
        // label and arc keep their layout defaults.
        val everyDay = arguments?.getSerializable("everyDay").let {
            if (it is EveryDay) {
                it
            } else {
                null
            }
        }
        view?.findViewById<TextView>(R.id.tv_share_title)?.apply {
            text = getSkuName()
        }
        view?.findViewById<TextView>(R.id.tv_share_subtitle)?.apply {
            text = subjectName
        }
        view?.findViewById<TextView>(R.id.tv_chapter_title)?.apply {
            text = lectureName
        }
        if (everyDay != null) {
            view?.findViewById<TextView>(R.id.tv_share_study_time)?.apply {
                text = DurationFormatter.formatDuration(everyDay.videoStudyDuration)
            }
            view?.findViewById<TextView>(R.id.tv_share_beat_label)?.apply {
                // Builds one spannable text from three runs: the percentage sits at 16 sp in its
                // own colour between two 12 sp runs in cl_333333. The middle run is the value's
                // toString followed by "% ".
                SpanUtils.with(this)
                        .append("击败了\n")
                        .setForegroundColor(ColorUtils.getColor(R.color.cl_333333))
                        .setFontSize(12, true)
                        .append(everyDay.videoBeatPercentage.toString() + "% ")
                        .setForegroundColor(Color.parseColor("#EC7033"))
                        .setFontSize(16, true)
                        .append("的同学")
                        .setForegroundColor(ColorUtils.getColor(R.color.cl_333333))
                        .setFontSize(12, true)
                        .create()
                // the progress arc is only updated when the beat label exists
                view?.findViewById<ArcBackGroundLayout>(R.id.arc_study_percent)?.apply {
                    setPercent(everyDay.videoBeatPercentage)
                }
            }
        }
        view?.findViewById<ImageView>(R.id.iv_share_close)?.setOnClickListener {
            dismiss()
        }
        view?.findViewById<TextView>(R.id.btn_save)?.apply {
            // throttleFirst lets the first tap through and drops later taps for 500 ms, so taps at
            // 0, 200 and 600 ms run saveAction twice, at 0 and at 600. Saving leaves the dialog
            // open.
            ViewClicks.clicks(this)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe {
                        saveAction?.invoke()
                    }
        }
        view?.findViewById<TextView>(R.id.btn_share)?.apply {
            ViewClicks.clicks(this)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe {
                        // shareAction runs while the dialog is still showing, and the dialog is
                        // dismissed only after it returns.
                        shareAction?.invoke()
                        dismiss()
                    }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showDialog(fragmentManager: FragmentManager, everyDay: EveryDay, subjectName: String, lectureName: String, saveListener: (() -> Unit)? = null, shareListener: (() -> Unit)? = null) {
        // The arguments are filled before show() because onActivityCreated reads them once the
        // fragment is attached. The callbacks are set right after show(), which is enough because
        // the handlers read them only when tapped.
        arguments = Bundle().apply {
            putString("lectureName", lectureName)
            putString("subjectName", subjectName)
            putSerializable("everyDay", everyDay)
        }
        this.show(fragmentManager, "VideoShareDialog")
        saveAction = saveListener
        shareAction = shareListener
    }

    companion object {
        /**
         * This is a getter rather than a stored value, so every read of instance builds a new
         * dialog. Outside touches do not cancel it, and setWidth and setHeight both receive 1f.
         */
        val instance: VideoShareDialog get() = VideoShareDialog().apply {
            setCanceledBack(true)
            setCanceledOnTouchOutside(false)
            setWidth(1f)
            setHeight(1f)
        }
    }
}
