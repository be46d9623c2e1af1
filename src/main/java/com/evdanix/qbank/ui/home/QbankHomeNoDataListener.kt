/*
 * No-op listener for the no-data callback. Its parcel methods write nothing, and describeContents
 * returns 0.
 */
package com.evdanix.qbank.ui.home

import android.os.Parcel

import com.evdanix.qbank.listener.QbankHomeNotDataListener

class QbankHomeNoDataListener : QbankHomeNotDataListener {

    override fun noData() {
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }
}
