/*
 * Holds a Parcelable course summary with its title, subtitle, category, image, student count and
 * the serverType and type codes. Every field is mutable and nullable, and defaults to zero or
 * empty.
 */
package com.evdanix.video.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Course (
    var category: String? = "",
    var id: Int? = 0,
    var image: String? = "",
    var serverType: String? = "",
    var studentNum: Int? = 0,
    var subtitle: String? = "",
    var title: String? = "",
    var type: Int? = 0
): Parcelable
