package com.evdanix.qbank.bean.recite

/**
 * One recite entry: its text, the answer parts (filInfo) and the user's collect and remember
 * states (1 set, 0 not). isBtnState is the page's own state: true while the answer is hidden.
 */
class ReciteDetailVo {
    var entryId: Int = 0
    var examPointId: Int = 0
    var entryInfo: String? = null
    var filInfo: MutableList<String>? = null
    var whetherCollect: Int = 0
    var whetherRember: Int = 0
    var isBtnState: Boolean = false
}
