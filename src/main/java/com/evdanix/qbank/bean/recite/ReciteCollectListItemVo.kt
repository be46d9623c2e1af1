package com.evdanix.qbank.bean.recite

/**
 * One point of the collected or remembered list and how many of its entries are in that list.
 */
class ReciteCollectListItemVo {
    var threePointId: Int = 0
    var threePointName: String? = null
    var lemmaNum: Int = 0
}
