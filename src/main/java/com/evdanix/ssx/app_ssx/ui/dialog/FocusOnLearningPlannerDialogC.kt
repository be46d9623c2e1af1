/*
 * Shows a bottom sheet that sends the user to a mini program, then watches for them coming back.
 * It logs analytics events under the two keys passed to newInstance. Outside touches and the back
 * key cannot close it, so the close icon, or a dismiss call, ends it. A click on the panel jumps
 * away and, when logged in, sets LoginHelper.hasJumpedToCareWx. After that pause, onResume
 * dismisses the sheet if that flag is set, or else asks
 * FocusOnLearningPlannerUtils.queryUserAddWx. The field disposable holds that query's subscription
 * between onResume and onDestroy.
 */
package com.evdanix.ssx.app_ssx.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.utils.CareWxMiniUtils
import com.evdanix.ssx.app_ssx.utils.FocusOnLearningPlannerUtils
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.robot_chat.BaseModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.umeng.analytics.MobclickAgent

import io.reactivex.disposables.Disposable

/**
 * 活动加微挽留弹窗
 * */
class FocusOnLearningPlannerDialogC : BottomSheetDialogFragment() {
    companion object {

        /**
         * @param    browse_key    友盟浏览事件统计的key
         * @param    button_key    友盟按钮点击事件统计的key
         */
        fun newInstance(browse_key: String, button_key: String): FocusOnLearningPlannerDialogC {
            // These argument keys must match the ones read in onViewCreated; a null key there just
            // skips its event.
            val args = Bundle()
            args.putString("umeng_browse_key", browse_key)
            args.putString("umeng_button_key", button_key)
            val fragment = FocusOnLearningPlannerDialogC()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Subscription from the onResume query; the callbacks clear it, and onDestroy disposes of it
     * so a late result cannot call dismiss.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because DialogFragment only applies a style set before it builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment has built the dialog before inflating the view, which the assertion
        // relies on.
        dialog!!.setCanceledOnTouchOutside(false)
        // 监听返回键
        dialog!!.setOnKeyListener { dialog: DialogInterface, keyCode: Int, event: KeyEvent ->
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                // Consuming KEYCODE_BACK, both down and up, keeps the dialog from cancelling; any
                // other key returns false and is handled as usual.
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return inflater.inflate(R.layout.ssx_dialog_focus_on_learning_planner_c, container)
    }

    /**
     * Set in onPause so that the onResume work runs only on returning from a pause, such as coming
     * back from the jump, and not on first display.
     */
    private var isPause = false
    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        if (isPause) {
            isPause = false
            // A logged-in user who already took the jump is dismissed without a network call.
            if (LoginHelper.isLogin(requireContext()) && LoginHelper.hasJumpedToCareWx) {
                dismiss()
            } else {
                val weakObservable = FocusOnLearningPlannerUtils.queryUserAddWx(requireContext())
                disposable = weakObservable.subscribe({ t: BaseModel<Boolean> ->
                    Log.e("luyang", "下发jumpToWXContacts = true不再弹框222:  ${t.data}")
                    // Only code 200 with data true dismisses; code 200 with false, or any other
                    // code, leaves the sheet showing.
                    if (t.code == 200 && t.data) { // 已经加微了
                        dismiss()
                    }
                    // After the first result the subscription is released and the field cleared,
                    // so onDestroy finds nothing left.
                    if (disposable != null && !disposable!!.isDisposed) {
                        disposable!!.dispose()
                    }
                    disposable = null
                }, { e: Throwable ->
                    Log.e("luyang", "queryUserAddWx failed", e)
                    // A failed query is only logged; the sheet stays up.
                    disposable = null
                })
            }
        }
    }


    /****************
     * 生命周期函数
     *****************
     */
    override fun onStart() {
        // The window exists once super.onStart has run, so its dim amount can be set to 0 here to
        // leave the screen behind undimmed.
        super.onStart()
        //设置遮罩透明
        dialog?.window?.setDimAmount(0f)
    }

    override fun onDestroy() {
        // Disposes before super.onDestroy so a pending query cannot reach dismiss on a destroyed
        // fragment.
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val browse_key = arguments?.getString("umeng_browse_key")
        val button_key = arguments?.getString("umeng_button_key")
        // The browse event fires each time the view is created.
        browse_key?.let { MobclickAgent.onEvent(requireContext(), it) }
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        iv_close.setOnClickListener {
            // Closing goes through FocusOnLearningPlannerUtils.hideDialogC, not through dismiss
            // here.
            FocusOnLearningPlannerUtils.hideDialogC()
        }
        val cl_dialog = view.findViewById<ConstraintLayout>(R.id.cl_dialog)
        cl_dialog.setOnClickListener {
            button_key?.let { MobclickAgent.onEvent(requireContext(), it) }
            // The jump happens whether or not the user is logged in; only logged-in users get the
            // flag and the delayed check that onResume relies on.
            CareWxMiniUtils.jumpCareWxMini(requireActivity(), 2)
            if (LoginHelper.isLogin(requireContext())) {
                LoginHelper.hasJumpedToCareWx = true
                FocusOnLearningPlannerUtils.startDelayCheckLP(requireContext())
            }
        }
    }


}
