/*
 * Immutable set of a user's topic, reply, share and collect counts plus mon, compared by all seven
 * values.
 */
package com.evdanix.duiba.luntan.topicdetail.entity

data class UserTopicRelevantNum(val mon: Int
                                ,val topicNum: Int ,val replyNum: Int ,val shareTopicNum: Int
                                ,val shareReplyNum: Int
                                , val collectNum: Int
                                , val collectShareNum: Int
)
