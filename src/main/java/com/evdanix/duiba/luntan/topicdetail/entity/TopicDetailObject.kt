/*
 * Base for topic detail holders. It shares the creator, collect, praise and reply flags as ints,
 * and its companion helpers turn those ints into booleans.
 */
package com.evdanix.duiba.luntan.topicdetail.entity

import com.evdanix.duiba.base_core.kt.ext.toIntNoException

open class TopicDetailObject {
    var creator: Long = 0
    var isCollect:Int = 0  //(1 已收藏  0 未收藏)
    var isPraise:Int = 0  //(1 已点赞  0 未点赞)
    /**
     * Parses the text "1", matching REPLY_STATE_NOT_BAN, which is held as text in the all-string
     * model.
     */
    var replyStatus:Int = "1".toIntNoException() //回复状态

    companion object{
        val IS_COLLECT_NO_COLLECT = 0
        var IS_COLLECT_ALREADY_COLLECT = 1
            private set
        val IS_PRAISE_NO_PRAISE = 0
        var IS_PRAISE_ALREADY_PRAISE = 1
            private set

        // Only 1 yields true; 0 and any other value, such as 2 or -1, yield false.
        fun isCollectWithIsCollect(isCollect:Int):Boolean{
            return when(isCollect){
                IS_COLLECT_NO_COLLECT -> false
                IS_COLLECT_ALREADY_COLLECT -> true
                else -> false
            }
        }

        fun isPraiseWithIsPraise(isPraise:Int):Boolean{
            return when(isPraise){
                IS_PRAISE_NO_PRAISE -> false
                IS_PRAISE_ALREADY_PRAISE -> true
                else -> false
            }
        }

    }


}
