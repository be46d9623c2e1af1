package com.evdanix.qbank.bean.recite

/**
 * The collected (or remembered) list: the points that have such entries.
 */
class AiCollectListVo {
    var reciteCollectList: MutableList<ReciteCollectListItemVo>? = null
}
