/*
 * Success and failure callbacks for verification-code requests, code checks, user-info loading and
 * info updates on one screen.
 */
package com.evdanix.duiba.luntan.sendtopic.ui

import com.evdanix.duiba.duiabang_core.IView

interface VerifyView : IView {

    // 返回验证码成功的view调用
    fun returnVerifyCode()

    fun returnVerifyCodeFail()

    // 获取用户信息成功
    fun getUserInfo(isNeed: Boolean)

    fun getUserInfoFail()

    fun checkCode()

    fun checkCodeFail()

    fun updateInfo()

    fun updateInfoFail()
}
