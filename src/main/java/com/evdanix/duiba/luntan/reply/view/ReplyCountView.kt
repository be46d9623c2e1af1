/*
 * Callback that receives the user's reply count as a string.
 */
package com.evdanix.duiba.luntan.reply.view

/**
 * 描述：回复评论数量
 */
interface ReplyCountView {
fun getMyReplyCount(count:String)
}
