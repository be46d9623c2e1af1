/*
 * Builds the common parameter object sent with tracking events and flattens it into a key-sorted
 * string map. The four-argument createPublicParmas fills every field from global config helpers,
 * the application context and the package version, and returns null if any step throws. The
 * two-argument overload supplies the companion's default scene and position. formatToMap turns
 * that object, or null, into string pairs, and getVersionName supplies the version field with a
 * fixed fallback.
 */
package com.evdanix.v2tongji.module

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.evdanix.duiba.base_core.global.config.ApiEnvHelper
import com.evdanix.duiba.base_core.global.config.ApkLevelHelper
import com.evdanix.duiba.base_core.global.config.AppTypeHelper
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.ChannelHelper
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.xntongji.XnTongjiUtils
import java.util.Comparator
import java.util.TreeMap

class AiServerPublicParmasFactry {


    companion object {
        const val AI_SERVER_PUBLIC_PARMAS_SCENE_DEFAULT = "other"
        const val AI_SERVER_PUBLIC_PARMAS_POSITION_ACTIVITY_VIEWING = "flexible"

        /**
         * 创建一个公共参数
         * action 行为/埋点字段
         */
        fun createPublicParmas(action: String, serialNumber: String?): AiServerPublicParmas? {
            // Delegates with the companion defaults, so the scene and position are the same for
            // every call through this overload.
            return createPublicParmas(action, AI_SERVER_PUBLIC_PARMAS_SCENE_DEFAULT, AI_SERVER_PUBLIC_PARMAS_POSITION_ACTIVITY_VIEWING, serialNumber)
        }
        fun createPublicParmas(
                action: String,
                aiServerPublicParmasScene: String,
                aiServerPublicParmasPosition: String,
                serialNumber: String?
        ) : AiServerPublicParmas? {
            // Assigned only after every field below is set, so a caller gets either a fully filled
            // object or null, never a partial one.
            var aiServerPublicParmas: AiServerPublicParmas ?= null
            try {

                // 全部字段设置成功后才返回，出异常时返回 null
                val publicParmas = AiServerPublicParmas()

                publicParmas.skuCode = SkuHelper.SKU_ID_CURRENT

                publicParmas.appType = AppTypeHelper.APP_TYPE

                // When the helper returns null, the channel stays null and the release rewrite
                // below is skipped.
                val channelFromHelper: String? = ChannelHelper().getChannel(ApplicationHelper.mAppContext)
                var channel = channelFromHelper ?: null
                if (channelFromHelper != null) {
                    // The "debug" channel is rewritten only when the API environment is release.
                    // Example: release plus "debug" gives the replacement name, while a test
                    // environment plus "debug" keeps "debug". Any other channel always passes
                    // through unchanged.
                    if(ApiEnvHelper.API_ENV == ApiEnvHelper.API_ENVRIONMENT_RELEASE) {
                        if (channelFromHelper == "debug") { //如果是渠道是 "debug" 强制转换成 "wandoujia"
                            channel = "wandoujia"
                        }
                    }
                }
                publicParmas.channel = channel

                publicParmas.scene = aiServerPublicParmasScene

                publicParmas.position = aiServerPublicParmasPosition

                publicParmas.action = action

                // The device id, IMEI and version are all read through
                // ApplicationHelper.mAppContext, so that context must be set before this factory
                // is used.
                publicParmas.deviceId = XnTongjiUtils.getDeciceId(ApplicationHelper.mAppContext)

                publicParmas.serialNumber = serialNumber

                publicParmas.userId = UserHelper.getCRMUserId()

                publicParmas.idfaOrImei = XnTongjiUtils.getIMEI(ApplicationHelper.mAppContext)

                publicParmas.version = getVersionName(ApplicationHelper.mAppContext)

                // True for every APK level except release, so both debug and any intermediate
                // levels report debug = true.
                publicParmas.debug = ApkLevelHelper.APK_LEVEL != ApkLevelHelper.APK_LEVEL_RELEASE

                // Always left null by this factory, and formatToMap never writes it into the map.
                publicParmas.extendParam = null

                // Published as the last step, so an exception thrown by any helper above leaves
                // the result null.
                aiServerPublicParmas = publicParmas

            } catch (e:Exception) {
                // The exception is only printed and then swallowed, so callers must handle a null
                // return.
                e.printStackTrace()
            }
            return aiServerPublicParmas
        }


        fun formatToMap(aiServerPublicParmas: AiServerPublicParmas?) : MutableMap<String, String> {
            // A TreeMap using plain string comparison, so iteration is alphabetical by key
            // (action, appType, channel, debug, …) whatever order the puts happen in.
            val map = TreeMap<String, String>(Comparator { o1, o2 -> o1.compareTo(o2) })
            // A null argument gives an empty map instead of an exception.
            if (aiServerPublicParmas != null) {
                // skuCode, appType, platform and debug go through string templates, so a null
                // there would appear as the text "null". platform is never set by
                // createPublicParmas, so it carries whatever AiServerPublicParmas holds by
                // default.
                map["skuCode"] = "${aiServerPublicParmas.skuCode}"
                map["appType"] = "${aiServerPublicParmas.appType}"
                map["platform"] = "${aiServerPublicParmas.platform}"
                // The nullable string fields become an empty string rather than "null".
                map["channel"] = aiServerPublicParmas.channel ?: ""
                map["scene"] = aiServerPublicParmas.scene ?: ""
                map["position"] = aiServerPublicParmas.position ?: ""
                map["action"] = aiServerPublicParmas.action ?: ""
                map["deviceId"] = aiServerPublicParmas.deviceId ?: ""
                map["serialNumber"] = aiServerPublicParmas.serialNumber ?: ""
                map["userId"] = aiServerPublicParmas.userId ?: ""
                map["idfaOrImei"] = aiServerPublicParmas.idfaOrImei ?: ""
                map["version"] = aiServerPublicParmas.version ?: ""
                map["debug"] = "${aiServerPublicParmas.debug}"
            }
            return map
        }

        /**
         * Looks up this app's own package with flags 0 and returns its versionName.
         */
        fun getVersionName(context: Context): String {
            val packageManager: PackageManager = context.packageManager
            val packageInfo: PackageInfo?
            try {
                packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                // Used only when the package lookup throws NameNotFoundException, so the version
                // field is never left unset on that path.
                return "1.0.0"
            }
            return packageInfo!!.versionName
        }
    }

}
