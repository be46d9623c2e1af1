/*
 * Callback for a chapter item click, passing questionCustomId and biz.
 */
package com.evdanix.qbank.listener

/**
 *@Desc : 章节监听
 */
interface QbankChapterClickListener {
    fun OneItemClick(questionCustomId: Long,biz:Int)
}
