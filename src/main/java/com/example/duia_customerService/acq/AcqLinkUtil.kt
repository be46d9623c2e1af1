/*
 * Builds request data for the salesperson-link API. It reads query parameters out of a URL string
 * into a map. It also creates a signed JSON string of common parameters. The signed JSON is built
 * from device, app, channel and session values.
 */
package com.example.duia_customerService.acq

import com.blankj.utilcode.util.GsonUtils
import com.evdanix.signature.MD5
import com.example.duia_customerService.network.HttpTool
import com.example.duia_customerService.utils.EncodeUtil

import appinfo.AppInfo2
import session.UserSession

object AcqLinkUtil {

    /**
     * Trims characters at or below space from both ends, then returns the text after the first
     * '?'. For example, " a?b=1&c " becomes "b=1&c". The result is null when there is no '?' or
     * nothing follows it. With two '?' marks, only the part between them is returned.
     */
    private fun TruncateUrlPage(strURL: String): String? {
        var sURL = strURL
        var strAllParam: String? = null
        var startIndex = 0
        var endIndex = sURL.length - 1
        var isStartMove = true
        while (startIndex <= endIndex) {
            val i = if (isStartMove) startIndex else endIndex
            var moveable = sURL[i] <= ' '
            if (isStartMove) {
                if (!moveable) {//此位置不能移动
                    isStartMove = false
                } else {//此位置可以移动
                    startIndex++
                }
            } else if (moveable) {//此位置可以移动
                endIndex--
            } else {//此位置不能移动
                break
            }
        }
        sURL = sURL.subSequence(startIndex, endIndex + 1).toString()


        val arrSplit = sURL.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (sURL.length > 1 && arrSplit.size > 1) {
            strAllParam = arrSplit[1]
        }
        return strAllParam
    }

     /**
      * Splits the query on '&' and then on '='. For example, "b=1&c" gives {b=1, c=""}. "x=1=2"
      * keeps only "1", and a later duplicate key overwrites an earlier one. A URL without a query
      * gives an empty map.
      */
     fun URLRequest(URL: String): Map<String, String> {
        val mapRequest = HashMap<String, String>()
        val strAllParam = TruncateUrlPage(URL) ?:return  mapRequest
        val arrSplit = strAllParam.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (strSplit in arrSplit) {
            val arrSplitEqual = strSplit.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (arrSplitEqual.size > 1) {
                mapRequest[arrSplitEqual[0]] = arrSplitEqual[1]
            } else {

                if (arrSplitEqual.isNotEmpty() && arrSplitEqual[0] != "") {
                    mapRequest[arrSplitEqual[0]] = ""
                }
            }
        }
        return mapRequest
    }

    /**
     * 创建公共参数
     */
    fun createCommonParam(skuId:Int,position:String,scene:String):String{
        // The serial number mixes the device id with the current time in milliseconds, so it
        // differs from call to call.
        val serialNum = MD5.GetMD5Code(AppInfo2.deviceId() + System.currentTimeMillis())
        val deviceId = AppInfo2.deviceId()
        val appType = AppInfo2.appType()
        val channel = AppInfo2.channel()
        val mobile = UserSession.mobile()
        // "-1" stands for no mobile number; when a number exists, it is sent RSA-encrypted.
        var phone = "-1"
        if (!mobile.isBlank()) {
            phone = EncodeUtil.RSAEncrypt(mobile)
        }
        val hashMap = mutableMapOf<String, Any>(
                "action" to "5",
                "serialNum" to serialNum,
                "skuCode" to skuId,
                "deviceId" to deviceId,
                "platform" to "1",
                "appType" to appType,
                "channel" to channel,
                "scene" to scene,
                "position" to position,
                "mobile" to phone,
                "wx" to "-1",
                "qq" to "-1"
        )
        // The signature is computed before the "signature" key is added, so that key is not part
        // of what gets signed.
        val signature = HttpTool.signature(hashMap)
        hashMap["signature"] = signature
        hashMap.apply {
            return GsonUtils.toJson(this)
        }
    }
}
