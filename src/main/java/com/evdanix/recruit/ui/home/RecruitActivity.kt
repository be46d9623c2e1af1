/*
 * Hosts a RecruitFragment in the fl_recruit_root container of its layout and turns on the back
 * flag in RecruitHelper; the other DActivity hooks are left empty.
 */
package com.evdanix.recruit.ui.home

import android.os.Bundle
import android.view.View

import com.evdanix.recruit.R
import com.evdanix.recruit.RecruitHelper
import com.evdanix.tool_core.base.DActivity

class RecruitActivity : DActivity() {
    override fun getCreateViewLayoutId(): Int {
        return R.layout.recruit_activity_recruit
    }

    override fun initDataBeforeView() {
    }

    override fun initView(contentView: View?, savedInstanceState: Bundle?) {
    }

    override fun findView(contentView: View?, savedInstanceState: Bundle?) {
        RecruitHelper.getInstance().setShowBack(true)
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(R.id.fl_recruit_root, RecruitFragment())
            beginTransaction.commit()
        }
    }

    override fun initListener() {
    }

    override fun initDataAfterView() {
    }

    override fun onClick(v: View?) {
    }

}
