/*
 * Builds the signed query strings for the topic-detail wap page and the promotion page. Each
 * method appends its parameters in a fixed order to a StringBuilder and adds the optional pwd or
 * token only when it is non-empty. It then passes the whole string to SignatureUtils.getSignature
 * and returns that result. The two methods share no state and may be called in any order.
 */
package com.evdanix.duiba.luntan.topicdetail.module

import com.evdanix.signature.MD5
import com.evdanix.signature.SignatureUtils

/**
 * 帖子详情 wap 页面的参数：用户、设备、页面类型（37 普通帖，36 天天向上）、帖子与社区，
 * 经 SignatureUtils 加签；签名未初始化时返回未加签的参数。
 * The password is never sent: only its MD5, and only when the user has one.
 */
object TopicDetailUrlBuilder {

    @JvmStatic
    fun buildUrl(userId: Int, password: String, appType: Int, deviceId: String, pageType: Int, topicId: Long, groupId: Int): String {
        // Key order is fixed; buildUrl(12, "", 3, "d", 37, 5, 8) yields
        // "userId=12&appType=3&sig=d&pageType=37&tid=5&gid=8" before signing. The deviceId travels
        // under the key sig.
        val query = StringBuilder()
                .append("userId=").append(userId)
                .append("&appType=").append(appType)
                .append("&sig=").append(deviceId)
                .append("&pageType=").append(pageType)
                .append("&tid=").append(topicId)
                .append("&gid=").append(groupId)
        // An empty password leaves out the pwd key entirely rather than sending an empty value.
        if (password.isNotEmpty()) {
            query.append("&pwd=").append(MD5.GetMD5Code(password))
        }
        return try {
            SignatureUtils.getSignature(query.toString())
        } catch (e: Exception) {
            query.toString()
        }
    }

    /**
     * 网页（推广页）的公共参数：登录用户、token、应用、sku、设备与页面类型，经 SignatureUtils 加签。
     */
    @JvmStatic
    fun buildParams(userId: Int, token: String, appType: Int, skuId: Int, deviceId: String, pageType: Int): String {
        // Example: buildParams(12, "", 3, 4, "d", 36) gives
        // "userId=12&appType=3&skuId=4&sig=d&pageType=36" before signing.
        val query = StringBuilder()
                .append("userId=").append(userId)
                .append("&appType=").append(appType)
                .append("&skuId=").append(skuId)
                .append("&sig=").append(deviceId)
                .append("&pageType=").append(pageType)
        // An empty token omits the token key, so a guest's query ends at pageType.
        if (token.isNotEmpty()) {
            query.append("&token=").append(token)
        }
        return try {
            SignatureUtils.getSignature(query.toString())
        } catch (e: Exception) {
            query.toString()
        }
    }
}
