/*
 * Keeps one process-wide TopicReplyCache instance in a nested companion, together with a shared
 * map from Long keys to Long-to-String maps.
 */
package com.evdanix.duiba.luntan

import androidx.collection.ArrayMap

class TopicReplyCache {

    companion object {
        val singleInstance: TopicReplyCache
            get() = `inner`.lunTanApplicationProxy

        var mTopicReplyCache: ArrayMap<Long, ArrayMap<Long, String>> = ArrayMap()

        class `inner` {
            companion object {
                val lunTanApplicationProxy = TopicReplyCache()
            }
        }
    }


}
