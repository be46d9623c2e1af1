package com.evdanix.qbank_transfer.bean

/**
 * Asks the question bank's home to change: 1 reload for the chosen subject and sku, 2 scroll to
 * the top, 3 show or hide the consult button.
 */
class QbankHomePageStateChangeEventVo(var type: Int)
