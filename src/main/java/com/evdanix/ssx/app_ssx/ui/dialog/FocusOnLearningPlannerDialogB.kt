/*
 * Presents the same follow-the-planner prompt as a fullscreen activity rather than a dialog
 * fragment. start passes the two analytics ids as intent extras. initView logs the browse event,
 * starts the looping Lottie button and wires skip and the follow tap. Pausing sets isPause, and
 * the next onResume either trusts LoginHelper.clickedCare or runs queryUserAddWx. When the follow
 * is confirmed it marks the user center popup dismissed and finishes. onDestroy disposes a pending
 * query and stops the animation.
 */
package com.evdanix.ssx.app_ssx.ui.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Window
import android.view.WindowManager

import com.airbnb.lottie.LottieDrawable
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.utils.CareWxMiniUtils
import com.evdanix.ssx.app_ssx.utils.FocusOnLearningPlannerUtils
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.lib_common.ui.base.BaseActivity
import com.umeng.analytics.MobclickAgent

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.ssx_dialog_focus_on_learning_planner_b.*

class FocusOnLearningPlannerDialogB : BaseActivity() {

    // Set in onPause, so onResume can tell a return to this screen apart from the first resume
    // after creation.
    private var isPause = false
    private var disposable: Disposable? = null

    companion object {
        /**
         * The two analytics ids travel as intent extras and are read back in initView.
         */
        fun start(context: Context, browse_key: String, button_key: String) {
            val intent = Intent(context, FocusOnLearningPlannerDialogB::class.java)
            intent.putExtra("umeng_browse_key", browse_key)
            intent.putExtra("umeng_button_key", button_key)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        // The fullscreen flag and the no-title feature are applied before the layout id is
        // returned, because Android only accepts requestWindowFeature before content is set.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        return R.layout.ssx_dialog_focus_on_learning_planner_b
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        val browse_key = intent.getStringExtra("umeng_browse_key")
        val button_key = intent.getStringExtra("umeng_button_key")
        browse_key?.let {
            MobclickAgent.onEvent(this,it)
        }
        // Skip only finishes the screen; unlike the follow path, it does not mark the user center
        // popup dismissed.
        tv_skip.setOnClickListener {
            finish()
        }
        tv_care_btn.imageAssetsFolder = "img/images"
        tv_care_btn.setAnimation("img/ssx_planner_button_b.json")
        tv_care_btn.repeatMode = ValueAnimator.REVERSE
        tv_care_btn.repeatCount = LottieDrawable.INFINITE
        tv_care_btn.playAnimation()

        // The whole container acts as the follow button: it logs the event, opens the mini program
        // and, for a logged-in user, sets clickedCare and starts the delayed check.
        fl_dialog.setOnClickListener {
            button_key?.let {
                MobclickAgent.onEvent(this,it)
            }
            CareWxMiniUtils.jumpCareWxMini(this)
            if (LoginHelper.isLogin(this)) {
                LoginHelper.clickedCare = true // 是否点击了 关注一下
                FocusOnLearningPlannerUtils.startDelayCheckLP(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any pending check, so its callback does not run after the activity is
        // destroyed.
        disposable?.dispose()
        disposable = null
        if (tv_care_btn != null) {
            if (tv_care_btn.isAnimating) {
                tv_care_btn.pauseAnimation()
                tv_care_btn.cancelAnimation()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        // Nothing happens on the first resume; only a resume that follows a pause starts the
        // follow check.
        if (isPause) {
            isPause = false
            // A logged-in user's local clickedCare flag or a server answer of code 200 with data
            // true closes the screen, after the user center is told that its popup was dismissed.
            if (LoginHelper.isLogin(this) && LoginHelper.clickedCare) { // 已经点击了关注，返回时不再请求接口
                setUserCenterPopupDismissed()
                finish()
            } else {
                disposable = FocusOnLearningPlannerUtils.queryUserAddWx(this)
                    .subscribe({
                        Log.e("luyang","下发jumpToWXContacts = true不再弹框111:  ${it.data}")
                        if (it.code == 200 && it.data) {
                            setUserCenterPopupDismissed()
                            finish()
                        }
                        disposable?.let { d ->
                            if (!d.isDisposed) d.dispose()
                            disposable = null
                        }
                    }, { e ->
                        Log.e("luyang", "queryUserAddWx failed", e)
                        // A failed query leaves the screen open, and the next pause and resume
                        // tries again.
                        disposable = null
                    })
            }
        }
    }

    // Sets a static flag on UserCenterFragment; only the confirmed-follow paths call it.
    private fun setUserCenterPopupDismissed() {
        com.evdanix.ssx.app_ssx.ui.user.UserCenterFragment.setPopupDismissed(true)
    }
}
