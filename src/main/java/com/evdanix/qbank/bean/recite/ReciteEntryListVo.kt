package com.evdanix.qbank.bean.recite

/**
 * One point of the recite list: its name, how many entries it has and how many are remembered,
 * and the entries themselves (opened on the recite pages).
 */
class ReciteEntryListVo {
    var aiPointId: Int = 0
    var aiPointName: String? = null
    var chidEntryNum: Int = 0
    var chidEntryRemberNum: Int = 0
    var reciteDetailList: MutableList<ReciteDetailVo>? = null
}
