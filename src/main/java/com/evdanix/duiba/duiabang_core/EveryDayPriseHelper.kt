/*
 * Holds one process-wide mutable flag in a companion object, initially false.
 */
package com.evdanix.duiba.duiabang_core

class EveryDayPriseHelper {
    companion object {
        var IS_HAS_EVERY_DAY_PRISE : Boolean = false
    }
}
