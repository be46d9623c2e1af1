/*
 * Tracks whether a login was started here, so that a later check reports a completed login only
 * once.
 */
package com.evdanix.duiavideomodule.utils

import com.evdanix.duiavideomiddle.utils.DevEnvConfig
import session.UserSession

object LoginUtil {
    /**
     * 是否以调用登陆
     */
    private var callLogin = false

    /**
     * 重置是否调用登陆
     */
    private fun resetCallLogin() {
        callLogin = false
    }

    /**
     * 调用了登录
     */
    fun callLogin(){
        callLogin = true
        DevEnvConfig.getInstance().setLoginType(1)
    }

    /**
     * 判断是否调用了登录 并且登录了
     */
    fun isCall2Login() : Boolean {
        val login = callLogin && UserSession.isLogin()
        // The flag is one-shot: a second check returns false until callLogin runs again.
        resetCallLogin()
        return login
    }
}
