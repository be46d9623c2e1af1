/*
 * Hosts a full-screen exam fragment, built by QbankTransferHelper from the examId, examstate and
 * examlistIds intent extras, with system bars hidden. The fragment is added only on first
 * creation. Back presses go to the helper first, and the activity closes with a custom exit
 * animation.
 */
package com.evdanix.duiavideomiddle.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.base.activity.VideoBaseActivity
import com.evdanix.qbank_transfer.QbankTransferHelper
import com.gyf.immersionbar.BarHide

class QbankContainerLandActivity : VideoBaseActivity() {
    val id: String? by lazy { intent.getStringExtra("examId") }
    /**
     * Defaults to -1 when the caller passes no examstate extra.
     */
    val state: Int by lazy { intent.getIntExtra("examstate", -1) }
    val examidlist: ArrayList<String>? by lazy { intent.getStringArrayListExtra("examlistIds") }
    override fun getLayoutId(): Int {
        return R.layout.activity_video_qbankcontainer
    }

    override fun immersionBarInit() {
        immersionBar
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .fullScreen(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On recreation the FragmentManager restores the fragment added earlier, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) initFragment()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0,R.anim.qbank_activity_anim_out)
    }

    override fun getDelegate(): AppCompatDelegate {
        return SkinAppCompatDelegateImpl.get(this, this)
    }

    fun setWindow() {
    }

    fun initFragment() {
        // Reverses the list in place, so the helper gets the ids in the opposite order from the
        // caller's extra. A null list skips this.
        examidlist?.reverse()
        var fragment: Fragment = QbankTransferHelper.getInstance().createExamFragment(id, state, examidlist)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fl_contentFragment, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commit()
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onBackPressed() {
        // A true result from the helper suppresses the default back handling.
        var intercept = QbankTransferHelper.getInstance().handleBackPressed(supportFragmentManager)
        if (!intercept) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Alpha 0x55 is 85 of 255, so the window background is black at about one third opacity.
        window.setBackgroundDrawable(ColorDrawable(0x55000000))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
