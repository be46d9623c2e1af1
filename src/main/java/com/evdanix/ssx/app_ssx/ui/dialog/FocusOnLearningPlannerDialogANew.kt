/*
 * Shows a dialog fragment that asks the user to follow the learning planner through a mini
 * program, and closes itself once the follow is confirmed. newInstance stores two analytics event
 * ids in the arguments. onActivityCreated logs the browse event, starts the looping button
 * animation and wires the close icon and the background tap. A background tap opens the mini
 * program and, for a logged-in user, sets LoginHelper.clickedCare. Each onResume then trusts that
 * flag or asks the server through queryUserAddWx, and dismisses on a yes. onDismiss requests
 * portrait orientation and clears LoginHelper.isPlannerDialogShowing.
 */
package com.evdanix.ssx.app_ssx.ui.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.lottie.LottieDrawable
import com.evdanix.duia_offline.ui.offlinecache.view.OfflineCacheActivity
import com.evdanix.qbank_transfer.QbankTransferHelper
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.utils.CareWxMiniUtils
import com.evdanix.ssx.app_ssx.utils.FocusOnLearningPlannerUtils
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.tool_core.helper.BaseDialogHelper
import com.evdanix.videotransfer.VideoTransferHelper
import com.evdanix.videotransfer.entity.ScreenOrientationEvent
import com.umeng.analytics.MobclickAgent

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.ssx_dialog_focus_on_learning_planner_a.*

import org.greenrobot.eventbus.EventBus
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl

class FocusOnLearningPlannerDialogANew : BaseDialogHelper(), AndroidExtensions by AndroidExtensionsImpl() {
    private var isPause  = false
    /**
     * Holds the queryUserAddWx subscription started in onResume; onPause and the subscribe
     * callbacks dispose it and set it back to null.
     */
    private var disposable: Disposable? = null
    /**
     * Analytics event id read from the arguments; it is also compared with "Pop_up4_button" to
     * decide whether the offline cache screen opens after a confirmed follow.
     */
    private var buttonKey: String? = null

    companion object {
        /**
         * Keeps both ids in the arguments bundle, where they outlive fragment re-creation, and
         * turns off closing by back press or by a touch outside the dialog.
         */
        fun newInstance(browse_key: String, button_key: String): FocusOnLearningPlannerDialogANew {
            val bundle = Bundle()
            bundle.putString("umeng_browse_key", browse_key)
            bundle.putString("umeng_button_key", button_key)
            val resultDialog = FocusOnLearningPlannerDialogANew()
            resultDialog.setCanceledBack(false)
            resultDialog.setCanceledOnTouchOutside(false)
            resultDialog.arguments = bundle
            return resultDialog
        }
    }

    override fun createView(context: Context?, inflater: LayoutInflater, group: ViewGroup?): View? {
        return inflater.inflate(R.layout.ssx_dialog_focus_on_learning_planner_a, group, false)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val browse_key = arguments?.getString("umeng_browse_key")
        buttonKey = arguments?.getString("umeng_button_key")
        // The browse event is logged only when a key was supplied.
        browse_key?.let {
            MobclickAgent.onEvent(requireContext(), it)
        }
        iv_close.setOnClickListener {
            dismiss()
        }

        tv_care_btn.imageAssetsFolder = "img/images"
        tv_care_btn.setAnimation("img/ssx_planner_button.json")
        // REVERSE together with INFINITE plays the button animation forward and then backward
        // without end, until onDestroy cancels it.
        tv_care_btn.repeatMode = ValueAnimator.REVERSE
        tv_care_btn.repeatCount = LottieDrawable.INFINITE
        tv_care_btn.playAnimation()

        // The whole background acts as the follow button; the clickedCare flag set here is read
        // again in onResume and in onDismiss.
        dialog_bg.setOnClickListener {
            buttonKey?.let {
                MobclickAgent.onEvent(requireContext(), it)
            }
            CareWxMiniUtils.jumpCareWxMini(requireActivity())
            if (LoginHelper.isLogin(requireContext())) {
                LoginHelper.clickedCare = true // 是否点击了 关注一下
                FocusOnLearningPlannerUtils.startDelayCheckLP(requireContext())
            }
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        if (tv_care_btn != null) {
            if (tv_care_btn.isAnimating) {
                tv_care_btn.pauseAnimation()
                tv_care_btn.cancelAnimation()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal asks EventBus listeners to switch back to portrait.
        EventBus.getDefault().post(ScreenOrientationEvent(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT))
        // The question-bank flow is told the planner closed only when the planner came from there
        // and the user never tapped follow.
        if (LoginHelper.showFromQbank && !LoginHelper.clickedCare) {
            QbankTransferHelper.getInstance().onPlannerDialogClosed()
        }
        LoginHelper.isPlannerDialogShowing = false

    }
    /**
     * Drops a check that is still running, so its result cannot dismiss the dialog or start an
     * activity while the host is paused.
     */
    override fun onPause() {
        super.onPause()
        disposable?.let { d ->
            if (!d.isDisposed) d.dispose()
            disposable = null
        }
    }

    override fun onResume() {
        super.onResume()
        // A logged-in user who already tapped follow is accepted without a server call: the dialog
        // closes at once and, for the "Pop_up4_button" entry, the offline cache screen opens.
        if (LoginHelper.isLogin(requireContext()) && LoginHelper.clickedCare) { // 已经点击了关注，返回时不再请求接口
            dismiss()
            if (buttonKey == "Pop_up4_button") {
                MobclickAgent.onEvent(activity,"uchuancun")
                startActivity(Intent(activity, OfflineCacheActivity::class.java))
            }
        } else {
            // Otherwise only code 200 with data true closes the dialog, unlocks video and takes
            // the same offline cache branch; any other answer leaves the dialog open until the
            // next resume.
            disposable = FocusOnLearningPlannerUtils.queryUserAddWx(requireContext())
                .subscribe({
                    Log.e("luyang","下发jumpToWXContacts = true不再弹框000:  ${it.data}")
                    if (it.code == 200 && it.data) {
                        dismiss()
                        VideoTransferHelper.getInstance().setVideoHasLock(false)
                        if (buttonKey == "Pop_up4_button") {
                            MobclickAgent.onEvent(activity,"uchuancun")
                            startActivity(Intent(activity, OfflineCacheActivity::class.java))
                        }
                    }
                    // Clears the reference after the single result, so onPause finds nothing to
                    // dispose.
                    disposable?.let { d ->
                        if (!d.isDisposed) d.dispose()
                        disposable = null
                    }
                }, { e ->
                    Log.e("luyang", "queryUserAddWx failed", e)
                    // On error the dialog stays as it is, and the next onResume sends a new query.
                    disposable = null
                })
        }
    }

}
