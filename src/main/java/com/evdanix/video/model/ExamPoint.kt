/*
 * Holds one exam point as a parcelable data class; each property is nullable and has a default
 * value.
 */
package com.evdanix.video.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *    desc   : 考点模型
 */
@Parcelize
data class ExamPoint(
    var displayOn: String? = "",

    var frequence: String? = "",

    var id: String? = "",

    var importence: Int? = 0,

    var lastDoStatus: Int? = -1,

    var lastDoUserPaperId: String? = "",

    var onePointName: String? = "",

    var pointName: String? = "",

    var subId: String? = "",

    var titleCount: String? = "",

    var twoPointName: String? = ""
):Parcelable{
    /**
     * Returns -1, the property's own default, when lastDoStatus is null, so callers always get a
     * non-null Int.
     */
    fun getlastDoStatus():Int{
        return lastDoStatus?:-1;
    }
}
