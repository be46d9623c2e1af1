/*
 * Holds one city's code, name and selected flag behind explicit getters and setters; the name
 * stays null until it is set.
 */
package com.evdanix.qbank_transfer.bean.list

/**
 * 城市
 */
class TerrainEntity {
    var cityCode = 0
    private var cityName: String? = null
    //是否选中
    private var isSelecte = false

    fun getCityName(): String? = cityName

    fun setCityName(cityName: String) {
        this.cityName = cityName
    }

    fun getIsSelect() = isSelecte

    fun setIsSelect(isSelecte: Boolean) {
        this.isSelecte = isSelecte
    }
}
