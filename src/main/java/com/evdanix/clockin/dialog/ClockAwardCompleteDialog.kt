package com.evdanix.clockin.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.Utils
import com.evdanix.clockin.R
import com.evdanix.clockin.entity.BaseAward
import com.evdanix.clockin.view.ClockAwardDialogView
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.facebook.drawee.view.SimpleDraweeView

import java.util.Collections

/**
 * Full-screen dialog that the user cannot cancel, showing a queue of earned awards one at a time.
 * Awards added through updateAward are sorted by ascending limitDays, and the first one is
 * displayed. The OK button removes the current award and shows the next, and the dialog dismisses
 * once the queue is empty. notifyView returns early until createView has inflated the layout, so
 * awards can be queued before or after the view exists; show calls it again. The queue is saved
 * and restored through the instance-state bundle.
 */
class ClockAwardCompleteDialog : ClockBaseDialog() {

    /**
     * This is the queue of pending awards, and its head is the award on screen.
     */
    private  val mAwardList = ArrayList<BaseAward>()

    /**
     * This award is removed from the queue when OK is pressed.
     */
    private var mCurrentAward: BaseAward? = null



    /**
     * The views are bound here before notifyView runs, so it can fill them, or dismiss at once if
     * nothing is queued.
     */
    override fun createView(context: Context?, inflater: LayoutInflater?, container: ViewGroup?): View {
        setWidthRatio(1f)
        setHeightRatio(1f)
        setCanceledOnTouchOutside(false)
        setCanceledBack(false)

        mInflateView = inflater!!.inflate(R.layout.clock_dialog_award_complete, container, false)

        content_view = mInflateView.findViewById(R.id.content_view)

        mAwardImg = mInflateView.findViewById(R.id.clock_award_complete_award_sdv)

        mOkV = mInflateView.findViewById(R.id.clock_award_complete_ok_sdv)

        mOkV.setOnClickListener { logicOk() }
        notifyView()
        return mInflateView
    }

    /**
     * With an empty queue this dismisses. Otherwise it drops the shown award, and notifyView shows
     * the next award or dismisses if none remain.
     */
    fun logicOk() {
        if(mAwardList.isEmpty()){
            animDismiss()
            return
        }
        mAwardList.remove(mCurrentAward)
        notifyView()
    }

    lateinit var mInflateView: View
    lateinit var content_view: View

    lateinit var mOkV: View
    lateinit var mAwardImg: SimpleDraweeView

    fun notifyView() {
        // Awards may arrive before the layout exists; this guard skips binding until createView
        // calls notifyView.
        if(::mInflateView.isInitialized.not()) {
            return
        }

        // An empty list dismisses at once; after the view check, so mOkV is set by then.
        if(mAwardList.isEmpty()){
            animDismiss()
            return
        }

        val baseAward = mAwardList[0]

        mCurrentAward = baseAward

        val awardPicUrl = HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(baseAward.giftImg)

        mInflateView.findViewById<SimpleDraweeView>(R.id.clock_award_complete_award_sdv).setImageURI(awardPicUrl)

        mInflateView.findViewById<TextView>(R.id.clock_award_complete_limit_day_tv).apply {
            text = Utils.getApp().getString(R.string.clock_award_complete_obtain_day_format, baseAward.limitDays)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the queue that onSaveInstanceState stored under GIFT_LIST.
        savedInstanceState?.apply {
            val parcelableArrayList = getParcelableArrayList<BaseAward>(GIFT_LIST)
            mAwardList.addAll(parcelableArrayList)
        }
    }

    /**
     * This appends rather than replaces, so awards from repeated calls queue up together; e.g.
     * adding 14, then 7 and 3, leaves 3, 7, 14, and 3 is shown first.
     */
    fun updateAward(baseAwardList: ArrayList<BaseAward>) {
        mAwardList.addAll(baseAwardList)
        sortAward()
        notifyView()
    }

    private fun sortAward() {
        // Orders by ascending limitDays; awards with equal values keep their insertion order
        // because Collections.sort is stable.
        Collections.sort(mAwardList, Comparator { o1, o2 ->
            when {
                o1.limitDays > o2.limitDays -> 1
                o1.limitDays < o2.limitDays -> -1
                else                        -> 0
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(GIFT_LIST,mAwardList)
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    /**
     * The OK view is disabled first so that repeated taps cannot start another dismissal while the
     * 250 ms animation runs.
     */
    fun animDismiss() {

        mOkV.isEnabled = false

        mOkV.isClickable = false

        onClickConfirmBtn()
    }

    private fun onClickConfirmBtn() {
        // This stays true unless the host activity implements ClockAwardDialogView and supplies a
        // target view; in that case dismissal waits for the animation to end.
        var dismissImmed = true
        activity?.let {
            if (it is ClockAwardDialogView) {
                val targetView = it.awardDialogDismissAnimTargetView
                // A null target leaves dismissImmed true, so control falls through to the
                // immediate dismiss.
                targetView ?: return@let
                dismissImmed = false
                val location = IntArray(2)
                targetView.getLocationOnScreen(location)

                val location1 = IntArray(2)

                content_view.getLocationOnScreen(location1)

                val contentViewWidth = content_view.measuredWidth

                val contentViewHeight = content_view.measuredHeight

                val targetImgWithInCenter = targetView.measuredHeight / 2

                val scaleX = ObjectAnimator.ofFloat(content_view,
                        "scaleX", 1f, 0f)

                val scaleY = ObjectAnimator.ofFloat(content_view,
                        "scaleY", 1f, 0f)

                // Moves the content's vertical centre onto the target's vertical centre; e.g.
                // target top 1800 and height 100, content top 400 and height 1000 give 1800 - 900
                // + 50 = 950.
                val translationY = location[1] - (location1[1] + contentViewHeight / 2) + targetImgWithInCenter


                // The horizontal shift is half the gap between the left edges; e.g. target left
                // 600 and content left 0 give 300.
                val translationX = (location[0] - location1[0]) / 2




                val translationXAnim = ObjectAnimator.ofFloat(content_view,
                        "translationX", 0f, translationX.toFloat())

                val translationYAnim = ObjectAnimator.ofFloat(content_view,
                        "translationY", 0f, translationY.toFloat())

                val alphaAnim = ObjectAnimator.ofFloat(content_view,
                        "alpha", 1f, 0.1f)

                AnimatorSet().apply {
                    duration = 250
                    playTogether(scaleX, scaleY, translationXAnim, translationYAnim, alphaAnim)
                }.apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {

                        }

                        // Dismissing only when the animation ends keeps the shrink visible.
                        override fun onAnimationEnd(animation: Animator?) {
                            dismiss()
                        }

                        override fun onAnimationCancel(animation: Animator?) {

                        }

                        override fun onAnimationStart(animation: Animator?) {

                        }
                    })

                }.start()

            }


        }

        if (dismissImmed) {
            dismiss()
        }

    }

    /**
     * Refreshes the view for awards queued before inflation; if the view is not ready yet, the
     * guard in notifyView makes this a no-op.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        notifyView()
    }

    fun updateAward(baseAward: BaseAward) {
        updateAward(arrayListOf(baseAward))
    }

    companion object {

        const val GIFT_LIST = "GIFT_LIST"

        /**
         * Each access builds a new dialog rather than returning a shared one.
         */
        val instance: ClockAwardCompleteDialog
            get() {
                return ClockAwardCompleteDialog()
            }
    }
}
