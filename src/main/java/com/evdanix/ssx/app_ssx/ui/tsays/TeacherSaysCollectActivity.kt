/*
 * Shows the current user's collection list from TSpeakExportHelper under a title bar whose back
 * icon finishes the activity.
 */
package com.evdanix.ssx.app_ssx.ui.tsays

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.module_frame.wulivideo.TSpeakExportHelper
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.base.BaseActivity
import session.UserSession

class TeacherSaysCollectActivity : BaseActivity() {
    private var barTitle: TextView? = null
    private var ivBack: ImageView? = null

    override fun getLayoutId() = R.layout.ssx_activity_teacher_says_collect

    override fun initView() {
        initImmersionBar(R.color.ssx_white)
        barTitle = findViewById<View>(R.id.ss_bar_title) as TextView
        ivBack = findViewById<View>(R.id.ssx_bar_back) as ImageView
        barTitle?.text = "我的收藏"
        ivBack?.setOnClickListener { finish() }

        TSpeakExportHelper.getInstance().isAdapterImmersion(false)

        this.supportFragmentManager.beginTransaction().let {
            it.replace(
                R.id.tp_fl2,
                TSpeakExportHelper.getInstance().getTSCollectFragment(UserSession.getUserId())
            )
            // No back-stack entry is added, unlike in TeacherSaysActivity, so the system back key
            // finishes the activity instead of removing the fragment.
            it.commit()
        }
    }
}
