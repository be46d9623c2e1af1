/*
 * Pairs a Result with an optional message. SUCCESS and ONGOING are shared instances with no
 * message, while failed and error build new instances that carry one.
 */
package com.android.duia.courses.model

/**
 * 支付结果
 */
data class PayResult(
        val result: Result,
        val message: String? = null
) {
    companion object {
        val SUCCESS = PayResult(Result.SUCCESS)
        val ONGOING = PayResult(Result.ONGOING)
        fun failed(message: String?) = PayResult(Result.FAILED, message)
        fun error(message: String?) = PayResult(Result.ERROR, message)
    }
}
