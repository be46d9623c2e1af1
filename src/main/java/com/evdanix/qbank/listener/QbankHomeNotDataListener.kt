package com.evdanix.qbank.listener

import android.os.Parcelable

/**
 * Told by a home tab page that it has no data; handed to the page in its arguments, so it is a
 * Parcelable.
 */
interface QbankHomeNotDataListener : Parcelable {
    fun noData()
}
