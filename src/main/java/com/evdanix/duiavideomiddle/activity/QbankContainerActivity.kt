/*
 * Hosts the question-bank exam fragment that QbankTransferHelper builds from the exam id, state
 * and id list in the intent. The fragment is added only on first creation; after recreation, the
 * fragment manager restores the existing one. Back presses go to QbankTransferHelper first, and
 * the activity handles back itself only when the helper returns false.
 */
package com.evdanix.duiavideomiddle.activity

import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.base.activity.VideoBaseAnimActivity
import com.evdanix.qbank_transfer.QbankTransferHelper

class QbankContainerActivity : VideoBaseAnimActivity() {

    /**
     * These are read from the intent on first use in initFragment. state falls back to -1 when the
     * extra is missing.
     */
    val id by lazy { intent.getStringExtra(examId) }
    val state by lazy { intent.getIntExtra(examstate, -1) }
    val examidlist by lazy { intent.getStringArrayListExtra(examlistIds) }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_qbankcontainer
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            initFragment()
        }
    }

    private fun initFragment() {

        val fragment = QbankTransferHelper.getInstance().getExamFragment(id, state, examidlist)
        val layout = findViewById<FrameLayout>(R.id.fl_contentFragment)
        // setMaxLifecycle RESUMED allows the added fragment to reach the resumed state.
        supportFragmentManager.beginTransaction().add(R.id.fl_contentFragment, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commit()
    }

    /**
     * Supplies a skin-aware delegate from SkinAppCompatDelegateImpl instead of the default one.
     */
    override fun getDelegate(): AppCompatDelegate {
        val delegate: AppCompatDelegate =
            SkinAppCompatDelegateImpl.get(this, this)
        return delegate
    }
    override fun onBackPressed() {
        if (!QbankTransferHelper.getInstance().handleBackPressed(supportFragmentManager)) {
            super.onBackPressed()
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        Log.e("luyang", ">>>>>>>>>>>>>>>>>>>>onAttachFragment")
    }
}
