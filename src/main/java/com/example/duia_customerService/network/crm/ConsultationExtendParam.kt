package com.example.duia_customerService.network.crm

import java.io.Serializable

/**
 * Every field has a default, so an empty instance is cType 0 with empty ids.
 */
data class ConsultationExtendParam(
    val cType:Int = 0,
    //Bot 的 id
    val chatId:String = "",
    //选项 id
    val optionIds:String = ""
):Serializable{

}
