package com.evdanix.qbank.listener

import android.os.Parcelable

/**
 * Told when the user taps retry on the question bank's network-error page; parcelable so the
 * error page can keep it in its arguments.
 */
interface QbankNetWorkRetryListener : Parcelable {
    fun onRetry()
}
