/*
 * Reads user fields from UserSession on every access and turns null strings into empty ones.
 */
package com.evdanix.qbank.api

import android.util.Log
import session.UserSession

object UserInfo {
    val userId: Long
        get() = UserSession.userId()

    val userName: String
        get() = UserSession.userName() ?: ""

    val userHead: String
        get() = UserSession.userHead() ?: ""

    val userVip: Boolean
        get() {
            val ln = Thread.currentThread().stackTrace[2].lineNumber
            Log.e("UserInfo", "(getUserVip:$ln) UserIsVip=${UserSession.isVip()}  isSkuVip${UserSession.isSkuVip(AppInfo.skuCode)}")
            // Logs both VIP flags, but returns only the SKU-scoped one.
            return UserSession.isSkuVip(AppInfo.skuCode)
        }
}
