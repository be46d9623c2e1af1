package com.evdanix.video.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *    desc   : 课后练习数据
 */
@Parcelize
data class DataPractice(

    var chapters: List<Chapter>? = emptyList(),
    var course: Course? = Course()
):Parcelable
