package com.evdanix.qbank.listener

/**
 * Told when the user taps retry on the question bank's network-error page.
 */
interface QbankNetWorkRetryListener {
    fun onRetry()
}
