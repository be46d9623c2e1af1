/*
 * Orders VideoUrlInfoBean items by videoDefinition ascending, nulls first; any other type fails
 * the cast.
 */
package com.evdanix.duiavideomodule

import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean

class VideoDefinitionComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as VideoUrlInfoBean).videoDefinition, (b as VideoUrlInfoBean).videoDefinition)
    }

}
