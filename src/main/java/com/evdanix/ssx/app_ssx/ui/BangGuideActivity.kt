/*
 * A guide screen that the companion's jumpActivity opens only for app types 2, 3, 8, 13 and 44.
 * Tapping the page passes 7 to BangWxMiniUtils.jumpBangWxMini and closes the screen, and the skip
 * label just closes it.
 */
package com.evdanix.ssx.app_ssx.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import appconfig.AppConfig
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.utils.BangWxMiniUtils
import com.evdanix.ssx.lib_common.ui.base.BaseActivity

class BangGuideActivity : BaseActivity(){

    override fun getLayoutId(): Int = R.layout.ssx_actiivty_bang


    override fun initView() {
        super.initView()

        findViewById<View>(R.id.fl_page).setOnClickListener {
            // only these app types can open the mini program
            when  (AppConfig.getAppType()){
                    // jumpActivity gates on the same list, so this branch normally matches. For
                    // any other type the tap does nothing and the screen stays open until skipped,
                    // so change both lists together.
                    2,3,8,13,44 -> {
                        BangWxMiniUtils.jumpBangWxMini(this, 7)
                        finish()
                }
                }

        }

        findViewById<TextView>(R.id.tv_skip).setOnClickListener {
            finish()
        }
    }

    override fun isImmersionBarEnabled(): Boolean = true

    companion object{
        fun jumpActivity(cxt: Context){
            when  (AppConfig.getAppType()){
                2,3,8,13,44 -> {
                    cxt.startActivity(Intent(cxt, BangGuideActivity::class.java))
                }
            }
        }

    }
}
