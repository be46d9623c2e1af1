package com.evdanix.qbank.bean

/**
 * Seconds spent in a question's video, added to the paper's time.
 */
class QbankVideoTimerEvent(var senconds: Int)
