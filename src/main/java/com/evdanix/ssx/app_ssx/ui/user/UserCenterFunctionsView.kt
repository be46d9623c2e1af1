/*
 * Builds the user-center list of entry rows and sends each tap to its destination. initView
 * inflates the rows and passes each one, with this view as listener, to
 * LoginHelper.setClickListener. onClick matches the tapped id row by row and logs analytics events
 * through MobclickAgent. For most rows it shows a login toast and stops before navigating. Two
 * private helpers handle the longer jumps: the coupon web page, which needs a device id, and the
 * resume flow, which picks either a tip screen or the resume itself.
 */
package com.evdanix.ssx.app_ssx.ui.user

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.evdanix.posters.ui.PosterNoticeListActivity
import com.evdanix.recruit.ui.resume.view.ResumeActivity
import com.evdanix.recruit.ui.resume.view.TipResumeActivity
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.ui.tsays.TeacherSaysCollectActivity
import com.evdanix.ssx.app_ssx.utils.WalletMiniUtils
import com.evdanix.ssx.lib_common.ssx.FeedbackHelper
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.lib_common.ui.dialog.CommonDialog
import com.evdanix.ssx.lib_common.utils.ChannelHelper2
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.UserInfoHelper
import com.umeng.analytics.MobclickAgent
import config.ConfigManager
import appconfig.AppConfigManager
import pay.clientZfb.paypost.creater.PayCreater
import pay.freelogin.CommonUtils
import pay.freelogin.WapJumpUtils
import pay.freelogin.WapLoginFree
import pay.webview.PayWebActivity

class UserCenterFunctionsView : LinearLayout, View.OnClickListener {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    /**
     * Each of the four constructors calls this once, so inflation and listener setup happen once
     * per instance however the view is created.
     */
    private fun initView(context: Context) {
        orientation = VERTICAL
        // Inflates with this view as parent, so the rows looked up below are its own children.
        inflate(context, R.layout.ssx_layout_user_center_functions, this)
        LoginHelper.setClickListener(findViewById<LinearLayout>(R.id.ll_order), this)
        LoginHelper.setClickListener(findViewById<LinearLayout>(R.id.ll_coupons), this)
        LoginHelper.setClickListener(findViewById<LinearLayout>(R.id.llv_wallet), this)
        LoginHelper.setClickListener(findViewById<LinearLayout>(R.id.ll_resume), this)
        LoginHelper.setClickListener(findViewById<LinearLayout>(R.id.ll_collect), this)
        LoginHelper.setClickListener(findViewById<LinearLayout>(R.id.ll_news), this)
        LoginHelper.setClickListener(findViewById<LinearLayout>(R.id.ll_invitation), this)
        LoginHelper.setClickListener(findViewById<LinearLayout>(R.id.ll_feedback), this)
        LoginHelper.setClickListener(findViewById<LinearLayout>(R.id.ll_comment), this)
        LoginHelper.setClickListener(findViewById<LinearLayout>(R.id.ll_agreement), this)
    }

    /**
     * Branches are tried in order, and the first row whose id equals the tapped view's id wins.
     * Analytics events fire before the login check, so logged-out taps are counted too. Only the
     * news and agreement rows skip the login check.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == findViewById<LinearLayout>(R.id.ll_order).id) {
            MobclickAgent.onEvent(context, "ucdingdan")
            MobclickAgent.onEvent(context, "wd_dd_list")
            if (!LoginHelper.isLogin()) {
                ToastHelper.showToast("请登录后查看")
                return
            }
            // The second argument is true only when the stored xnType config string equals "3".
            WapJumpUtils.jumpToBookOrderListSSX(
                context,
                "3" == ConfigManager.getInstance().getString(context, "xnType"),
                AppConfigManager.getInstance().getBookOrderValue()
            )
        } else if (id == findViewById<LinearLayout>(R.id.ll_coupons).id) {
            MobclickAgent.onEvent(context, "ucyouhui")
            MobclickAgent.onEvent(context, "wd_yhq_list")
            if (!LoginHelper.isLogin()) {
                ToastHelper.showToast("请登录后查看")
                return
            }
            jumpToBookCouponList(context)
        } else if (id == findViewById<LinearLayout>(R.id.llv_wallet).id) {
            MobclickAgent.onEvent(context, "wd_qb_list")
            if (!LoginHelper.isLogin()) {
                ToastHelper.showToast("请登录后查看")
                return
            }
            // The jump runs only from the dialog's confirm button. If the context is not an
            // AppCompatActivity there is no fragment manager, and the tap does nothing after the
            // login check.
            val dialog = CommonDialog.newInstance("即将跳转至微信","微信将继续为您完成接下来的功能","取消","确认")
            dialog.setConfirmListener { WalletMiniUtils.jumpWalletMini(context) }
            val manager =
                (context as? AppCompatActivity)?.supportFragmentManager
            manager?.let {
                dialog.show(it,"weixindialog")
            }
        } else if (id == findViewById<LinearLayout>(R.id.ll_resume).id) {
            MobclickAgent.onEvent(context, "wd_jl_list")
            if (!LoginHelper.isLogin()) {
                ToastHelper.showToast("请登录后查看")
                return
            }
            jumpToResume()
        } else if (id == findViewById<LinearLayout>(R.id.ll_collect).id) {
            MobclickAgent.onEvent(context, "wd_sc_list")
            if (!LoginHelper.isLogin()) {
                ToastHelper.showToast("请登录后查看")
                return
            }
            // Opens TeacherSaysCollectActivity, which hosts the current user's collection list.
            context.startActivity(Intent(context, TeacherSaysCollectActivity::class.java))
        } else if (id == findViewById<LinearLayout>(R.id.ll_news).id) {
            MobclickAgent.onEvent(context, "we_xx_list")
            val intent = Intent(context, PosterNoticeListActivity::class.java)
            context.startActivity(intent)
            // The notice is marked as viewed right after the list is started, with no login
            // required.
            ChannelHelper2.setNoticeViewed(
                context,
                true
            )
        } else if (id == findViewById<LinearLayout>(R.id.ll_invitation).id) {
            MobclickAgent.onEvent(context, "uctizi")
            MobclickAgent.onEvent(context, "wd_dy_list")
            if (!LoginHelper.isLogin()) {
                ToastHelper.showToast("请登录后查看")
                return
            }
            // Navigation goes through the ARouter path rather than a class reference.
            ARouter.getInstance().build("/ssx/user/MyInvitationActivity").navigation()
        } else if (id == findViewById<LinearLayout>(R.id.ll_feedback).id) {
            MobclickAgent.onEvent(context, "ucyijian")
            MobclickAgent.onEvent(context, "wd_yjfk_list")
            if (!LoginHelper.isLogin()) {
                ToastHelper.showToast("请登录后查看")
                return
            }
            FeedbackHelper.getInstance().openFeedback(context, false)
        } else if (id == findViewById<LinearLayout>(R.id.ll_comment).id) {
            MobclickAgent.onEvent(context, "uchaoping")
            MobclickAgent.onEvent(context, "wd_sghp_list")
            if (!LoginHelper.isLogin()) {
                ToastHelper.showToast("请登录后查看")
                return
            }
            // Opens the store page for this app's own package. NEW_TASK lets a non-activity
            // context start it. The catch handles the exception startActivity throws when no
            // installed app accepts market URIs.
            try {
                val uri: Uri = Uri.parse("market://details?id=" + context.packageName)
                val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (id == findViewById<LinearLayout>(R.id.ll_agreement).id) {
            MobclickAgent.onEvent(context, "wd_xysm_list")
            LoginHelper.openAgreement()
        }
    }


    /**
     * 购物券列表
     */
    private fun jumpToBookCouponList(context: Context) {
        // The book-pay flag is set on the shared PayCreater before the URL is built. It stays set
        // even when the page is not opened below.
        PayCreater.getInstance().isBookPay = true
        val wapLoginFree = WapLoginFree()
        wapLoginFree.appType = PayCreater.getInstance().appType
        // The URL is built from the type "67" and the user info held by PayCreater's callback. The
        // same type is also passed as urlType.
        val url = WapJumpUtils.getWapUrl(
            "67",
            wapLoginFree,
            PayCreater.getInstance().callBack.wapUserInfo
        )
        val intent = Intent(context, PayWebActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("url", url)
        intent.putExtra("urlType", "67")
        intent.putExtra("scene", "")
        // The page opens only when checkString accepts the device id in that user info. Otherwise
        // a toast asks the user to grant the device-information permission.
        if (CommonUtils.checkString(PayCreater.getInstance().callBack.wapUserInfo.deviceId)) {
            context.startActivity(intent)
        } else {
            ToastHelper.showToast("请打开读取手机设备信息权限")
        }
    }


    /**
     * As the recruit home's resume entry: the tip screen appears while it was not shown to this
     * user yet (the tip screen marks it); with a stored resume status it also requires "0".
     */
    private fun jumpToResume() {
        // Reads the stored resume status, with null as the default, as a string code.
        val chinaCellNum =
            UserInfoHelper.getResumeStatus(context, null)
        // shouldShowResumeTip is called only after the "0" check passes. For example, a stored
        // status of "1" that checkString accepts opens ResumeActivity without that call. In the
        // else branch, the tip check alone decides.
        if (CommonUtils.checkString(chinaCellNum)) {
            if ("0" == chinaCellNum && UserInfoHelper.shouldShowResumeTip(
                    context,
                    session.UserSession.getUserId()
                )
            ) {
                context.startActivity(Intent(context, TipResumeActivity::class.java))
            } else {
                context.startActivity(Intent(context, ResumeActivity::class.java))
            }
        } else {
            if (UserInfoHelper.shouldShowResumeTip(
                    context,
                    session.UserSession.getUserId()
                )
            ) {
                context.startActivity(Intent(context, TipResumeActivity::class.java))
            } else {
                context.startActivity(Intent(context, ResumeActivity::class.java))
            }
        }
    }

}
