/*
 * Shows a fast-training intro screen once per subject and user. Before the views are built, a
 * qbank-setting flag keyed by subject id and user id is checked; if it is already set, the screen
 * opens the answer flow through QbankSkipApi and finishes at once. Pressing start saves that flag
 * and takes the same jump, and the back button just closes the screen.
 */
package com.evdanix.qbank.ui.home

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel

/**
 * 快速培训界面
 */
class QbankFastTrainActivity : QbankBaseActivity() {

    override fun initViewModel(): QbankBaseViewModel?{return  null}

    override fun initAfterView() {}

    override fun getLayoutId(): Int {
     return R.layout.nqbank_activity_fasttrain
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        // The key joins the values without a separator; for example, subject 7 and user 42 give
        // fasttrain742.
        if(SPUtils.getInstance("qbank-setting").getBoolean("fasttrain"+AppInfo.subjectId+UserInfo.userId,false)){
            jump()
        }
    }

    override fun initView(view: View?) {
    }

    override fun initListener() {
        this.findViewById<FrameLayout>(R.id.qbank_fl_fast_back).setOnClickListener {
            finish()
        }
        this.findViewById<TextView>(R.id.qbank_tv_fast_start).setOnClickListener {
            // The flag is saved before jumping, so later visits skip this screen.
            SPUtils.getInstance("qbank-setting").put("fasttrain"+AppInfo.subjectId+UserInfo.userId,true)
            jump()
        }
    }

    private fun jump(){
        QbankSkipApi(baseContext, 12, -1).setId(AppInfo.subjectId.toString()).goToAnswer();
        finish()
    }
}
