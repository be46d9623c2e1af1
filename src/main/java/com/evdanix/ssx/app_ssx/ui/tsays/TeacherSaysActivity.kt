/*
 * Hosts a teacher-talk screen supplied by the TSpeakExportHelper singleton. initView places the
 * helper's view-pager fragment, attaches the helper's shared full-screen video view over the
 * layout and sets the helper's display flags. The back key and the status-bar callbacks work with
 * that video view. Stopping while finishing detaches it, and destroy clears the helper's data.
 */
package com.evdanix.ssx.app_ssx.ui.tsays

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.module_frame.wulivideo.IFullScreenVideoViewGet
import com.evdanix.module_frame.wulivideo.TSpeakExportHelper
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar

class TeacherSaysActivity : BaseActivity(), IFullScreenVideoViewGet {
    var constraintLayout: ConstraintLayout? = null
    var tpScreenVideoView: FrameLayout? = null

    override fun getLayoutId() = R.layout.ssx_activity_teacher_says

    override fun initView() {
        this.supportFragmentManager.beginTransaction().let {
            it.replace(R.id.tp_fl, TSpeakExportHelper.getInstance().tSpeakViewPager)
            it.addToBackStack(null)
            it.commit()
        }

        constraintLayout = findViewById(R.id.parentView)
        tpScreenVideoView = TSpeakExportHelper.getInstance().getFullScreenVideoView(this)

        // A view may have only one parent, and addView below throws if the view still has one, so
        // the shared video view is first detached from wherever it was last added.
        if (tpScreenVideoView?.parent != null) {
            (tpScreenVideoView?.parent as ViewGroup).removeView(tpScreenVideoView)
        }
        tpScreenVideoView?.layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        constraintLayout?.addView(tpScreenVideoView)

        TSpeakExportHelper.getInstance().isShowSearchIcon(false);
        TSpeakExportHelper.getInstance().isShowBackIcon(true);
        TSpeakExportHelper.getInstance().isAdapterImmersion(false);
        TSpeakExportHelper.getInstance().needToGoods(false);
        TSpeakExportHelper.getInstance().RealTimeRefresh(true);
        // The helper's own back button runs the same handling as the system back key.
        TSpeakExportHelper.getInstance().onClickBackListener { onBackPressed() }
    }

    /**
     * super is not called, so the back-stack entry added in initView is never popped here. Back
     * either plays the video view's exit animation while that view is visible, or finishes the
     * activity.
     */
    override fun onBackPressed() {
        TSpeakExportHelper.getInstance().stopTSVideo()
        if (null != tpScreenVideoView && tpScreenVideoView?.visibility == View.VISIBLE) {
            TSpeakExportHelper.getInstance().exitAnimate(tpScreenVideoView)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TSpeakExportHelper.getInstance().clearTSpeakData()
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar(R.color.ssx_white)
    }

    override fun onStop() {
        super.onStop()
        // The shared view is removed only when the activity is finishing, so a stop caused by
        // going to the background leaves it attached.
        if (isFinishing) {
            if (tpScreenVideoView?.parent != null) {
                (tpScreenVideoView?.parent as ViewGroup).removeView(tpScreenVideoView)
            }
        }
    }

    /**
     * Called through IFullScreenVideoViewGet. Full-screen video gets a black bar without
     * fitsSystemWindows, and showStatusBar restores the white bar that onResume also sets.
     */
    override fun hidenStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.ssx_black)
            .init()
    }

    override fun showStatusBar() {
        initImmersionBar(R.color.ssx_white)
    }
}
