/*
 * Holds default values and key names for chat message preferences as constants, shared through one
 * object.
 */
package com.evdanix.duiba.duiabang_core.utils

object BangCoreSharePreferenceConstanse {

    //当前的 SKU ID
    val CURRENTSKUID = "0"


    //******************************小能聊天***********************
    /**
     * 默认聊天内容
     */
    val XNMESSAGENUMDEFAULT = "00-00"

    /**
     * 默认声音
     */
    var XNMESSAGENUMDEFAULTDETAIL = 1

    val XNMESSAGENUM = "xnmessages"
    /*
    * 控制声音是否播放
    * */
    val XNMESSAGENUMDETAIL = "xnmessagesdetial"

    //******************************小能聊天***********************
}
