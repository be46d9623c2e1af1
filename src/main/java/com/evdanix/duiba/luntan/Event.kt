/*
 * Holds an integer event type code; CLOSE_AUDIO is the only code defined here.
 */
package com.evdanix.duiba.luntan

class Event(var eventType: Int) {
    private var type = 0

    companion object {
        /**
         * 论坛关闭底部音频播放栏
         */
        var CLOSE_AUDIO = 101
    }

    init {
        type = eventType
    }
}
