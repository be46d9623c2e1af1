/*
 * Callbacks that carry the chosen province, city or area name as text.
 */
package com.evdanix.guide.popwindow

interface PopWindowLocationListener {
    fun selectCallBackProvince(province: String)
    fun selectCallBackCity(city: String)
    fun selectCallBackArea(area: String)
}
