/*
 * Builds signed, Base64-encoded CRM tracking reports for chat consultations and registrations and
 * sends them asynchronously. The public upload methods join the chosen option ids and pass a fixed
 * action plus an extend parameter to a private builder. Each builder gathers flat key/value params
 * from app info and the user session, sorts them by key, joins them, and MD5-signs them with a
 * fixed suffix. It then adds the signature and the extend object to a JSON object, serializes and
 * Base64-encodes it, and posts it through HttpServer.
 */
package com.example.duia_customerService.network.crm

import android.text.TextUtils
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evdanix.signature.MD5
import com.evdanix.signature.SignatureUtils
import com.evdanix.xntongji.ResponseBean
import appinfo.AppInfo2
import session.UserSession
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CrmStatService {
    /**
     * These values are read once, when the object is first used; mobile and userId are read from
     * UserSession again on every report.
     */
    private val appType = AppInfo2.getAppType()
    private val wx = "-1"
    private val cplanner = "-1"
    private val channel = AppInfo2.getChannel()
    private val deviceId = AppInfo2.getDeviceId()
    private val isDebug = AppInfo2.isDebug()

    private fun getMobile(): String {
        return UserSession.getMobile()
    }

    private val imei = AppInfo2.getDeviceId()

    // 自定义serialNumber
    private fun getSerialNumber(): String {
        // Hashing the device id with the current millisecond time gives each report its own serial
        // number.
        return MD5.GetMD5Code(AppInfo2.getDeviceId() + System.currentTimeMillis())
    }

    private fun getUserId(): String {
        return "" + UserSession.getUserId()
    }

    private val version = AppInfo2.getVersion()

    // 报名信息上报
    private fun register(
        skuCode: Int,
        scene: String,
        position: String,
        action: String,
        extendParam: RegisterExtendParam?
    ) {
        // Registration builder: unlike consultation it sends cplanner and wraps the body only for
        // certain actions.
        val list = ArrayList<SignatureUtils.Param>()

        list.add(SignatureUtils.Param("skuCode", skuCode.toString()))
        list.add(SignatureUtils.Param("scene", scene))
        list.add(SignatureUtils.Param("position", position))
        list.add(SignatureUtils.Param("action", action))
        list.add(SignatureUtils.Param("serialNumber", getSerialNumber()))
        list.add(SignatureUtils.Param("userId", getUserId()))
        list.add(SignatureUtils.Param("mobile", getMobile()))
        list.add(SignatureUtils.Param("wx", wx))
        list.add(SignatureUtils.Param("cplanner", cplanner))
        list.add(SignatureUtils.Param("appType", appType.toString()))
        list.add(SignatureUtils.Param("platform", "1"))
        list.add(SignatureUtils.Param("channel", channel))
        list.add(SignatureUtils.Param("deviceId", deviceId))
        list.add(SignatureUtils.Param("debug", isDebug.toString()))
        list.add(SignatureUtils.Param("idfaOrImei", imei))
        // An empty version is left out of the list, so it is neither sent nor part of the signed
        // string.
        if (!TextUtils.isEmpty(version)) {
            list.add(SignatureUtils.Param("version", version))
        }
        // 按key排序后拼接参数并计算签名
        list.sortWith { lhs, rhs -> lhs.key.compareTo(rhs.key) }
        val buffer = StringBuilder()
        for (it in list) {
            if (it.key == "extendParam") {
                break
            }
            buffer.append(it.key).append("=").append(it.value).append("&")
        }
        // Removes the trailing '&'; the list always holds the fixed params, so the buffer is never
        // empty here.
        buffer.deleteCharAt(buffer.length - 1)
        val signature = MD5.GetMD5Code(buffer.append("SIGNATURE_SALT_PLACEHOLDER").toString())
        // The signature is added after signing, so it is not part of its own input.
        list.add(SignatureUtils.Param("signature", signature))
        val mutableMapOf = JSONObject()
        list.forEach {
            mutableMapOf[it.key] = it.value
        }
        // extendParam goes into the JSON only after signing, so the signature does not cover it.
        if (extendParam != null) {
            mutableMapOf.put("extendParam", extendParam)
        }
        var json = JSON.toJSONString(mutableMapOf)
        // NO_WRAP keeps the Base64 text on one line so it can sit inside a JSON string.
        json = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
        // Only these two actions get the {"track":…} wrapper; uploadChatInfoRegister passes
        // "rfinish", so its body is the bare Base64 text.
        if (action == "register" || action == "rfinishAfter") {
            json = "{\"track\":\"" + json + "\"}"
        }
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        // The call is enqueued asynchronously, and neither callback acts on the outcome.
        HttpServer.getHttp().register(requestBody).enqueue(object : Callback<ResponseBean> {
            override fun onFailure(call: Call<ResponseBean>, t: Throwable) {

            }

            override fun onResponse(call: Call<ResponseBean>, response: Response<ResponseBean>) {

            }
        })
    }

    // 咨询上报
    private fun consultation(
        sku: Int,
        scene: String,
        position: String,
        action: String,
        extendParam: ConsultationExtendParam?
    ) {
        // Consultation builder: same signing steps as register, without cplanner, and the body is
        // always wrapped in "track".
        val list = ArrayList<SignatureUtils.Param>()
        list.add(SignatureUtils.Param("skuCode", sku.toString()))
        list.add(SignatureUtils.Param("scene", scene))
        list.add(SignatureUtils.Param("position", position))
        list.add(SignatureUtils.Param("action", action))
        list.add(SignatureUtils.Param("serialNumber", getSerialNumber()))
        list.add(SignatureUtils.Param("userId", getUserId()))
        list.add(SignatureUtils.Param("mobile", getMobile()))
        list.add(SignatureUtils.Param("wx", wx))
        list.add(SignatureUtils.Param("appType", appType.toString()))
        list.add(SignatureUtils.Param("platform", "1"))
        list.add(SignatureUtils.Param("channel", channel))
        list.add(SignatureUtils.Param("deviceId", deviceId))
        list.add(SignatureUtils.Param("debug", isDebug.toString()))
        list.add(SignatureUtils.Param("idfaOrImei", imei))
        if (!TextUtils.isEmpty(version)) {
            list.add(SignatureUtils.Param("version", version))
        }
        // 按key排序后拼接参数并计算签名
        list.sortWith { lhs, rhs -> lhs.key.compareTo(rhs.key) }
        val buffer = StringBuilder()

        for (item in list) {
            buffer.append(item.key).append("=").append(item.value).append("&")
        }
        buffer.deleteCharAt(buffer.length - 1)
        val signature = MD5.GetMD5Code(buffer.append("SIGNATURE_SALT_PLACEHOLDER").toString())
        list.add(SignatureUtils.Param("signature", signature))
        val mutableMapOf = JSONObject()
        list.forEach {
            mutableMapOf[it.key] = it.value
        }
        if (extendParam != null) {
            mutableMapOf.put("extendParam", extendParam)
        }
        var json = JSON.toJSONString(mutableMapOf)
        json = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
        // Unlike register, every consultation body is wrapped regardless of action.
        json = "{\"track\":\"" + json + "\"}"
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        HttpServer.getHttp().consultation(requestBody).enqueue(object : Callback<ResponseBean> {
            override fun onFailure(call: Call<ResponseBean>, t: Throwable) {


            }

            override fun onResponse(call: Call<ResponseBean>, response: Response<ResponseBean>) {


            }

        })
    }


    //咨询上报
    fun uploadChatInfoConsultation(
        sku: Int,
        scene: String,
        position: String,
        chatId: String,
        optionIds: List<Int>
    ) {

        // For example [3, 7, 12] becomes "3,7,12"; an empty list gives an empty string.
        val ids = optionIds.joinToString(",")
        consultation(
            sku,
            scene,
            position,
            "econsult",
            ConsultationExtendParam(6, chatId, ids)
        )
    }

    //报名信息上报
    fun uploadChatInfoRegister(
        sku: Int,
        scene: String,
        position: String,
        chatId: String,
        optionIds: List<Int>,
    ) {
        // The ids are joined the same way as for consultation before going into
        // RegisterExtendParam.
        val ids = optionIds.joinToString(",")
        register(
            sku,
            scene,
            position,
            "rfinish",
            RegisterExtendParam(chatId, ids)
        )
    }


}
