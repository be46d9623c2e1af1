/*
 * Success-only callback delivering possibly null data with an integer type.
 */
package com.evdanix.duiba.base_core.http

interface OnZhiboListenner<in T> {
    fun onSuccsess(data: T?, type: Int)
}
