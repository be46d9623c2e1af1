package com.evdanix.qbank.bean.recite

/**
 * The collected or remembered entries of one point, paged on the recite pages.
 */
class ReciteCollectASVo {
    var reciteDetailList: MutableList<ReciteDetailVo>? = null
}
