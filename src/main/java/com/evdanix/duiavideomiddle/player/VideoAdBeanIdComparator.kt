/*
 * Orders VideoAdBean values by their id, in ascending order, through compareValues.
 */
package com.evdanix.duiavideomiddle.player

import com.evdanix.duiavideomiddle.bean.VideoAdBean

import java.util.Comparator

import kotlin.comparisons.compareValues

class VideoAdBeanIdComparator : Comparator<VideoAdBean> {
    override fun compare(o1: VideoAdBean, o2: VideoAdBean): Int {
        return compareValues(o1.id, o2.id)
    }

}
