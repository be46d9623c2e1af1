package com.evdanix.duiba.luntan.sendtopic.entity

/**
 * 发图前的手机号验证：接口返回与页面之间的通知。
 */

/** 发送验证码的结果 */
class getVerifyCode {
    var code: String? = null
    var message: String? = null
}

/** 用户信息：手机号是否已验证（1 已验证） */
class getUserInfo {
    var mobile: String? = null
    var mobileConfirm: Int = 0
}

/** 发图是否需要验证手机号（1 需要） */
class SendPicIsValidationPhoneNo {
    var validateMobile: Int = 0
}

/** 验证码输入框的通知：code 为 1 时取得焦点并弹出键盘 */
class VerifyNotify {
    var code: Int = 0
}

/** 录音前的验证结果 */
class AudioVerifyNotify(val isVerifySuccess: Boolean)
