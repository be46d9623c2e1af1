/*
 * Builds the CC live login request from the shared LVDataTransfer data and starts the login.
 * startLoginCC fills a LoginInfo with the viewer name, the token, a JSON user agent from customUa,
 * and the group and room ids. It then hands that LoginInfo and the caller's listener to DWLive and
 * calls startLogin, so the result arrives only through that listener. It may write the username
 * back into lvData, so later readers see the name chosen here.
 */
package duia.living.sdk.core.floatwindow.living

import android.text.TextUtils
import com.bokecc.sdk.mobile.live.DWLive
import com.bokecc.sdk.mobile.live.DWLiveLoginListener
import com.bokecc.sdk.mobile.live.pojo.LoginInfo
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.google.gson.Gson
import duia.living.sdk.chat.tools.ChatResourceManager
import duia.living.sdk.core.floatwindow.BaseLoginCC
import duia.living.sdk.core.helper.common.LivingUtils
import duia.living.sdk.core.helper.common.StringUtils
import duia.living.sdk.core.helper.init.LivingCreater
import duia.living.sdk.core.helper.jump.LVDataTransfer
import duia.living.sdk.core.widget.stk.STKCoreHelper
import duia.living.sdk.living.play.bean.CCLoginMsgBean
import sku.SkuHelper2

object LivingLoginCC : BaseLoginCC() {
    /**
     * 获取cc说需要传入的Ua
     */
    private val customUa: String
        get() {
            val level = SkuHelper2.getLevel(AppContextHelper.getContext())
            val bean = CCLoginMsgBean()
            bean.userVip = if (LVDataTransfer.getInstance().lvData != null && LVDataTransfer.getInstance().lvData.containAction(512)) 1 else 0
            // Action 1 wins over action 2: with both present liveFlag is "public", with only 2 it
            // is "live", and with neither, or with no lvData, it is the empty string.
            val liveFlag = if (LVDataTransfer.getInstance().lvData != null && LVDataTransfer.getInstance().lvData.containAction(1)) "public" else if (LVDataTransfer.getInstance().lvData != null && LVDataTransfer.getInstance().lvData.containAction(2)) "live" else ""
            bean.liveFlag = liveFlag
            bean.platform = 1
            bean.level = level
            bean.imeiCode = CommonUtils2.getImei(AppContextHelper.getContext())
            bean.appType = LivingCreater.getInstance().appType
            val json = Gson().toJson(bean)
            return json
        }

    /**
     * CC直播 登陆前 调用
     */

    fun startLoginCC(dwLiveLoginListener: DWLiveLoginListener) {
        STKCoreHelper.getInstance().setStartPlayTime()
        val customUa = this.customUa
        val playPass = if (TextUtils.isEmpty(LVDataTransfer.getInstance().lvData.play_pass)) "" else LVDataTransfer.getInstance().lvData.play_pass
        val loginInfo = LoginInfo()
        val userName = LVDataTransfer.getInstance().lvData.username
        // When subStrNull yields an empty string, the viewer logs in as DEFAULTNICKNAME, and that
        // name is also stored in lvData so the rest of the app uses the same name.
        if (StringUtils.subStrNull(userName) != "") {
            if (LVDataTransfer.getInstance().lvData.containAction(512)) {
                //判断名称是否包含VIP
                if (LVDataTransfer.getInstance().lvData.username
                                .contains(ChatResourceManager.VIP)) {
                    loginInfo.setViewerName(LVDataTransfer.getInstance().lvData.username
                            .replace(ChatResourceManager.VIP, ""))
                } else {
                    loginInfo.setViewerName(LVDataTransfer.getInstance().lvData.username)
                    LVDataTransfer.getInstance().lvData.username = LVDataTransfer.getInstance().lvData.username
                }
            } else {
                loginInfo.setViewerName(LVDataTransfer.getInstance().lvData.username)
            }
        } else {
            loginInfo.setViewerName(ChatResourceManager.DEFAULTNICKNAME)
            LVDataTransfer.getInstance().lvData.username = ChatResourceManager.DEFAULTNICKNAME
        }
        val loginType = LivingUtils.getCCLoginType(AppContextHelper.getContext())
        var token: String? = null
        // Only login type "2" uses the inherited viewerToken; any other type, or an empty token,
        // falls back to the room play password, which is "" when unset.
        if (("2" == loginType)) {
            token = viewerToken
        }
        if (!TextUtils.isEmpty(token)) {
            loginInfo.setViewerToken(token)
        } else {
            loginInfo.setViewerToken(playPass)
        }
        loginInfo.setViewerCustomUa(customUa)
        loginInfo.setGroupId(LVDataTransfer.getInstance().lvData.groupId)
        loginInfo.setRoomId(LVDataTransfer.getInstance().lvData.liveId)
        loginInfo.setUserId("YOUR_CC_USER_ID")
        // The params are registered before startLogin is called, and the login outcome is reported
        // to dwLiveLoginListener.
        DWLive.getInstance().setDWLiveLoginParams(dwLiveLoginListener, loginInfo)
        DWLive.getInstance().startLogin()
    }

}
