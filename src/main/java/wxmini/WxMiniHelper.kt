package wxmini

import android.content.Context
import android.widget.Toast
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import loginconfig.LoginConfig

/**
 * Opens a WeChat mini program (original id, page path, and type: 0 release, 2 preview) through
 * the WeChat app; without WeChat installed the user is told so and nothing opens.
 */
object WxMiniHelper {

    @JvmStatic
    fun launchMiniProgram(context: Context, originalId: String, path: String, type: Int): Boolean {
        val api = WXAPIFactory.createWXAPI(context, LoginConfig.appId)
        if (!api.isWXAppInstalled) {
            Toast.makeText(context, "下载微信后可跳转", Toast.LENGTH_SHORT).show()
            return false
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = originalId
        req.path = path
        req.miniprogramType = type
        return api.sendReq(req)
    }

    @JvmStatic
    fun openMiniProgram(context: Context, originalId: String, path: String): Boolean =
        launchMiniProgram(context, originalId, path, 0)
}
