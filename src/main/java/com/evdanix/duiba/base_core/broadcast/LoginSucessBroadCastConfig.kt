/*
 * Builds the login-success broadcast action as the app package name plus ".loginSuccess".
 */
package com.evdanix.duiba.base_core.broadcast

import com.evdanix.duiba.base_core.global.config.ApplicationHelper

object LoginSucessBroadCastConfig {
    val LOGIN_SUCESS = ApplicationHelper.mAppContext.packageName + ".loginSuccess"
}
