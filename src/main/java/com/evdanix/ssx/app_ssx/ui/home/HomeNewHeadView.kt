/*
 * A home-screen header that shows the current SKU name, opens a SkuPopupWindow for picking another
 * SKU, and plays a looping robot animation that opens a consult screen. setSkuList stores the list
 * and labels tv_sku. It must run before the switch can open anything. Tapping lv_sku_switch shows
 * the popup below the header, hides the robot and flips the arrow. The popup's dismiss listener
 * reads the popup's selectBigMainBean to relabel tv_sku, then restores the robot and arrow.
 */
package com.evdanix.ssx.app_ssx.ui.home

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ssx.app_ssx.ConsultNavigator
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ssx.ConsultConstants
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.lib_common.ssx.bean.BigMainBean
import com.evdanix.ssx.lib_common.utils.ChannelHelper2
import com.umeng.analytics.MobclickAgent
import appconfig.AppConfigManager
import kotlinx.android.synthetic.main.sc_home_new_head_view.view.*

class HomeNewHeadView : RelativeLayout {

    // Set only by setSkuList; while it is null or empty, tapping the switch does nothing.
    private var bigMainBeans: List<BigMainBean>? = null
    private var skuPopupWindow: SkuPopupWindow? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private fun initView(context: Context) {
        setBackgroundResource(R.color.ssx_white)
        inflate(context, R.layout.sc_home_new_head_view, this)
        skuPopupWindow = SkuPopupWindow(context)
        // Runs on every dismissal, including a tap on the blank area or a second tap on the
        // switch. The label changes only if a button was picked during this showing, because show
        // clears selectBigMainBean first.
        skuPopupWindow?.setOnDismissListener {
            skuPopupWindow?.selectBigMainBean?.let {
                //更新sku
                tv_sku?.let { item ->
                    item.text = SkuPopupWindow.getSkuName(it)
                }
            }
            // Undoes the robot and arrow changes made when the popup was opened.
            iv_robot.visibility = View.VISIBLE
            tv_switch_icon.setImageResource(R.drawable.ssx_sku_head_down)
        }

        lv_sku_switch.setOnClickListener {
            // A second tap closes the open popup, which also triggers the dismiss listener above.
            if (skuPopupWindow?.isShowing == true) {
                skuPopupWindow?.dismiss()
            } else {
                bigMainBeans?.let { list ->
                    if (list.isNotEmpty()) {
                        tv_switch_icon.setImageResource(R.drawable.ssx_sku_head_up)
                        iv_robot.visibility = View.GONE
                        skuPopupWindow?.show(this, list)
                    }
                }
            }
        }
        // Images referenced by the animation JSON are loaded from this assets folder.
        iv_robot.setImageAssetsFolder("img/robot/images")
        iv_robot.setAnimation("img/robot/robot.json")
        iv_robot.setRepeatMode(ValueAnimator.RESTART)
        iv_robot.setRepeatCount(ValueAnimator.INFINITE)
        iv_robot.playAnimation()
        // The given block logs two analytics events and then navigates to the consult screen with
        // fixed source and entry tags.
        LoginHelper.setupRobotClick(iv_robot) {
            MobclickAgent.onEvent(context, "syzixun")
            MobclickAgent.onEvent(context, "sy_AI")
            ConsultNavigator.navigate(context, "home_page", "c_rt_consult", ConsultConstants.consultType, "c_rt_consult")

        }
    }

    // Keeps the list for the popup and labels tv_sku with the first matching entry; if nothing
    // matches, the label keeps its previous text.
    fun setSkuList(bigMainBeans: List<BigMainBean>) {
        this.bigMainBeans = bigMainBeans
        //更新sku
        run {
            bigMainBeans.forEach {
                // Checked for each element: app type 8 matches the entry's id against the stored
                // big-main id, and any other type matches skuId against the stored SKU id.
                if (8 == AppConfigManager.getInstance().getAppType()) {
                    val mainId =
                        ChannelHelper2.getBigMainId(context)
                    if (it.id == mainId) {
                        tv_sku?.let { item ->
                            item.text = SkuPopupWindow.getSkuName(it)
                        }
                        // Leaves the run block, ending the forEach at the first match.
                        return@run
                    }
                } else {
                    val skuId = ChannelHelper2.getSkuId(context)
                    if (it.skuId == skuId) {
                        tv_sku?.let { item ->
                            item.text = SkuPopupWindow.getSkuName(it)
                        }
                        return@run
                    }
                }
            }
        }
    }

}
