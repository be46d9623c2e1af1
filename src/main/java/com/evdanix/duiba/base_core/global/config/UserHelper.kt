/*
 * Keeps the signed-in user's id, password, VIP flag and related values as process-wide mutable
 * state, derives the ids used for CRM, chat and WeChat lookups, and opens the login screen.
 * startDuiaLoginActivity only forwards to startDuiaLoginActivityWithBundle, which builds the
 * intent and attaches scene, position and the current SKU.
 */
package com.evdanix.duiba.base_core.global.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evdanix.xn.MeiQiaUtil
import duia.duiaapp.login.core.helper.LoginHelper
import duia.duiaapp.login.ui.userlogin.login.view.LoginActivity
import kotlin.properties.Delegates
import androidx.core.os.bundleOf

object UserHelper{

    var OCR_ALLOW: Boolean = false

    var POST_PERSON_UID: Long by Delegates.notNull()

    /**
     * 当前用户ID
     */
    var USERID: Int = -1

    /**
     * 当前用户的密码
     */
    var PASSWORD: String = ""

    /**
     * 当前用户是否是当前sku的VIP
     */
    var USER_IS_SKUVIP: Boolean = false

    /**
     * Only 0 is mapped to "-1"; the default -1 also yields "-1", and any other value passes
     * through as text.
     */
    fun getCRMUserId() = if (USERID == 0) "-1" else USERID.toString()

    /**
     * 用户id
     */
    fun getMeChatUserId(context: Context, userId: Int, skuId: Int) = if (userId <= 0) {
        "${MeiQiaUtil.getMeiQiaId(context)}${skuId}"
    } else {
        "${skuId}${userId}"
    }
    /**
     * 获取用户的微信信息，为空时返回"-1"
     */
    fun getUserWeiXin(): String {
        val weiXin = LoginHelper.getWeiXin()
        return if (weiXin.isNullOrEmpty()) "-1" else weiXin
    }

    /**
     * 打开登录页
     * @param loginExtraBundle：登陆的参数
     */
    fun startDuiaLoginActivity(
        context: Context,
        crmScene: String = "other",
        crmPosition: String = "r_other",
        loginExtraBundle: Bundle? = null
    ) {
        startDuiaLoginActivityWithBundle(context, crmScene, crmPosition, loginExtraBundle)
    }

    fun startDuiaLoginActivityWithBundle(
        context: Context,
        crmScene: String = "other",
        crmPosition: String = "r_other",
        loginExtraBundle: Bundle? = null
    ) {
        val intent = Intent(context, LoginActivity::class.java)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android throws.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val bundle = loginExtraBundle ?: bundleOf()
        // If either value is a default, both are reset to the defaults; for example, scene
        // "course" with position "r_other" is sent as other/r_other.
        if (crmScene == "other" || crmPosition == "r_other") {
            bundle.putString("scene", "other")
            bundle.putString("position", "r_other")
        } else {
            bundle.putString("scene", crmScene)
            bundle.putString("position", crmPosition)
        }

        bundle.putInt("sku", SkuHelper.SKU_ID_CURRENT)
        // Everything travels in one Bundle under the "scheme" extra, and a caller-passed bundle is
        // modified in place.
        intent.putExtra("scheme", bundle)
        context.startActivity(intent)
    }
}
