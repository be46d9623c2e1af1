/*
 * Shows a titled screen whose only action is the back button in the title bar, which finishes the
 * activity; every other lifecycle and click hook is empty.
 */
package com.evdanix.ai_class.ui_new.course_home

import android.os.Bundle
import android.view.View
import com.evdanix.ai_class.R
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.view.TitleView

class InsureOffActivity : DActivity() {

    var titleView: TitleView? = null
    override fun findView(view: View?, bundle: Bundle?) {
        titleView = FBIA(R.id.title_view) as TitleView?
    }

    override fun initDataAfterView() {
    }

    override fun initDataBeforeView() {
    }

    override fun initListener() {
    }

    override fun initView(view: View?, bundle: Bundle?) {
        // setLeftImage's result is chained with a safe call, so setTitle is skipped if it returns
        // null.
        titleView?.setLeftImage(R.drawable.tc_v3_0_title_back_img_black,10, 17) {
            finish()
        }?.setTitle("保障课程学习记录", 18, R.color.cl_333333)
    }

    override fun onClick(view: View?) {
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.ai_activity_insure_off
    }
}
