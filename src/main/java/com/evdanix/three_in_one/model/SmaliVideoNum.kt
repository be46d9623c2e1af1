/*
 * Serializable wrapper for a single count, num, which stays null until set.
 */
package com.evdanix.three_in_one.model

import java.io.Serializable

class SmaliVideoNum :Serializable {
    /**
     * num : 1
     */
    var num: Int?=null
}
