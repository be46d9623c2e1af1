package com.evdanix.v2tongji.module

import org.json.JSONObject

/**
 * Public parameters shared by the statistics requests. Fields left null mean the value is absent,
 * as the field notes allow.
 */
class AiServerPublicParmas {
        var skuCode:Int? = null//商品的唯一标记
        var appType:Int? = null//APP Type
        /**
         * Defaults to 1 because this client runs on Android.
         */
        var platform:Int = 1//安卓设为 1 ,iOS 设为 2, 兼容 Web 端含义不变
        var channel:String? = null//渠道标记
        var scene:String? = null //APP某个具体页面，例如：激活码详情页、考点精华详情页
        var position:String? = null//某一张、某个按钮
        var action:String? = null//用户的意图
        var deviceId:String? = null//设备号，如果没有则传空（建议传入）
        var serialNumber:String? = null//用户登录的 serialNumber，如果没有则传空
        /**
         * A user id of "0" stands for a user who is not logged in, as the note shows.
         */
        var userId:String? = null//用户ID， 如果没有则传空，例如用户ID为0
        var idfaOrImei:String? = null//安卓是imei，iOS 是 idfa
        var version:String? = null//当前App版本，如1.4.1
        var debug:Boolean = false //是否为测试调用
        /**
         * Extra key/value pairs. Keep this null when there are no extension parameters.
         */
        var extendParam: JSONObject? = null//扩展字段，如果有扩展参数请传入相关的键值对，0 入参或纯展示可为 null  {"key1":"value1","key2":"value2"}

    /**
     * Lists fields for logging. The version field does not appear in this output.
     */
    override fun toString(): String {
        return "AiServerPublicParmas(" +
                "skuCode=$skuCode, " +
                "appType=$appType, " +
                "platform=$platform, " +
                "channel=$channel, " +
                "scene=$scene, " +
                "position=$position, " +
                "action=$action, " +
                "deviceId=$deviceId, " +
                "serialNumber=$serialNumber, " +
                "userId=$userId, " +
                "idfaOrImei=$idfaOrImei, " +
                "debug=$debug, " +
                "extendParam=$extendParam)"
    }
}
