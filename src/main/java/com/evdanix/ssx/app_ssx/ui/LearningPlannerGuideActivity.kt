/*
 * A full-screen poster pop-up for app type 15. jumpActivity fetches a poster through PosterManager
 * and starts the activity only when one exists, passing its image URL in the "poster_image_url"
 * extra. initView logs a display event and shows or hides the skip button from a remote config
 * value. It then loads the poster without caching. Tapping the poster hands off to CareWxMiniUtils
 * and closes the screen, and each click logs its own analytics event first.
 */
package com.evdanix.ssx.app_ssx.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import appinfo.AppInfo2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evdanix.posters.utils.PosterManager
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.utils.CareWxMiniUtils
import com.evdanix.ssx.lib_common.ui.base.BaseActivity
import com.evdanix.ssx.lib_common.utils.ImageUrlUtils
import com.evdanix.tool_core.utils.CommonUtils2
import com.umeng.analytics.MobclickAgent
import appconfig.AppConfigManager
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.ssx_activity_learning_planner.*
import config.ConfigManager

class LearningPlannerGuideActivity : BaseActivity(){

    override fun getLayoutId(): Int = R.layout.ssx_activity_learning_planner

    override fun initView() {
        super.initView()
        MobclickAgent.onEvent(this, "Pop_up0_pv")
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // the skip button is shown only when the online switch says "true"
        val skipSwitch = ConfigManager.getInstance().getConfig(
            AppConfigManager.getInstance().getSku(),
            "Pop_up0_next_button"
        )
        // When CommonUtils2.isNotEmpty rejects the config value, it becomes "false". The
        // comparison is exact, so only "true" shows the button, and values such as "True" or "1"
        // hide it.
        if ((if (!CommonUtils2.isNotEmpty(skipSwitch)) "false" else skipSwitch) == "true") {
            tv_skip.visibility = View.VISIBLE
        } else {
            tv_skip.visibility = View.GONE
        }
        tv_skip.setOnClickListener {
            MobclickAgent.onEvent(this, "Pop_up0_next_button")
            finish()
        }
        // This is null when the activity is started without the extra, which happens if it is
        // opened other than through jumpActivity.
        val poster_image_url = intent.extras?.getString("poster_image_url")
        // Memory and disk caching are both skipped, so every opening loads the poster from its
        // source again.
        Glide.with(this).load(ImageUrlUtils.getUrl(poster_image_url)).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_ad)
        iv_ad.setOnClickListener {
            MobclickAgent.onEvent(this, "Pop_up0_page")
            CareWxMiniUtils.jumpCareWxMini(this)
            finish()
        }
    }

    override fun isImmersionBarEnabled(): Boolean = false

    companion object{
        fun jumpActivity(cxt: Context){
            // Other app types never fetch a poster and never open this screen.
            if (AppInfo2.getAppType() == 15) {
                // "0" and 4 are passed as given. The first lambda gets the result, and the second
                // only prints a failure, so no screen opens on error.
                PosterManager.fetchPosterByPosition(
                    cxt,
                    "0",
                    4,
                    {
                        // open the guide only when a poster is configured
                        if (it.resInfo.isNullOrEmpty().not()) {
                            // Only the first poster in resInfo is used. The non-empty check above
                            // covers the !!.
                            val posterBean = it.resInfo!![0]
                            val bundle = Bundle()
                            bundle.putString("poster_image_url", posterBean.imgUrl)
                            val newIntent = Intent(cxt, LearningPlannerGuideActivity::class.java)
                            newIntent.putExtras(bundle)
                            cxt.startActivity(newIntent)
                        }
                    },
                    {
                        it.printStackTrace()
                    })
            }
        }

    }
}
