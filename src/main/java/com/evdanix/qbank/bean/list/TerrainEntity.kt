/*
 * Mutable city entry with code, optional name and a selection flag.
 */
package com.evdanix.qbank.bean.list

/**
 *@Desc : 市
 */
class TerrainEntity{
    var cityCode:Int=0
    var cityName:String?=null
    var isSelect:Boolean=false
}
