package com.evdanix.duiba.duiabang_core.utils

/**
 * These are parameter key names only; the values are looked up under these keys elsewhere.
 */
object BangOnlineParamsConfig {
    /*
    * 是否是直播还是展示
    * */
    val ZHI_BO_CC_OR_ZHAN_SHI="zhibo_cc_or_zhanshi"

    /*
    * web页面 同用版本
    * */
    val WEB_TONG_YONG_DES="wap_tong_yong_des"

 /*
 * 小能id
 * */
    val XIAONENGSITEID="xiaoNengSiteId"
    /*
* sdkkey
* */
    val XIAONENGSKDKEY="xiaoNengSdkkey"

  /*
* 小能 9069 id 的参数键
* */
   val XIAONENGID_9069="xiaoneng_id_9069"




}
