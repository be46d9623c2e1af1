/*
 * Holds a score total as text and an integer current sum, which defaults to zero.
 */
package com.evdanix.duiba.luntan.reply.bean

data class ScoreBean(
    var sum: String,
    var curSum: Int = 0
)
