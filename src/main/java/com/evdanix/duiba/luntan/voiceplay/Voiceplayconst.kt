/*
 * Holds mutable process-wide state about the current voice item and whether playback is allowed
 * off wifi.
 */
package com.evdanix.duiba.luntan.voiceplay

object Voiceplayconst {
    //当前正在播放的对象的id
    var PLAYING_ID: String = "-1"
    //当前正在播放的对象的URL
    var PLAYING_URL: String = "-1"
    //当前正在播放的对象的名称
    var PLAYING_NAME: String = "电台播放"
    // 是否允许非wifi播放
    var ISHAVAENABLENOTWIFI: Boolean = false
}
