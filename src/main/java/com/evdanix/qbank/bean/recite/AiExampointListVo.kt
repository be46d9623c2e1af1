package com.evdanix.qbank.bean.recite

/**
 * The recite home's answer: how many entries the user collected and remembered, and the points
 * with their entries.
 */
class AiExampointListVo {
    var reciteCollectNum: Int = 0
    var reciteRemberNum: Int = 0
    var reciteEntryList: MutableList<ReciteEntryListVo>? = null
}
