/*
 * Holds one question-bank entry's values as a Parcelable, so Android can pass it between
 * components in a Bundle or Intent.
 */
package com.evdanix.video.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds parcel code from the constructor properties; lastDoStatus alone is non-null,
 * defaulting to -1.
 */
@Parcelize
data class FlutterQbank(
    var displayOn: Int? = 0,
    var frequence: Int? = 0,
    var id: String? = "",
    var importence: Int? = 0,
    var lastDoStatus: Int = -1,
    var lastDoUserPaperId: String? = "",
    var onePointName: String? = "",
    var pointName: String? = "",
    var subId: String? = "",
    var titleCount: Int? = 0,
    var twoPointName: String? = ""
) : Parcelable
