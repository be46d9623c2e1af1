package com.evdanix.qbank.bean.list

/**
 *@Desc : 市
 */
class TerrainEntity{
    var cityCode:Int=0
    private var cityName:String?=null
    @get:JvmName("getIsSelect")
    @set:JvmName("setIsSelect")
    var isSelecte:Boolean=false

    fun getCityName():String?{
        return cityName
    }

    // 读取可为空，写入只接受非空值
    fun setCityName(cityName:String){
        this.cityName=cityName
    }
}
