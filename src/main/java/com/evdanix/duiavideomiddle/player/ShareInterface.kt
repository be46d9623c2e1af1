/*
 * Four share targets, each taking the same title, text, image path and link, so one prepared share
 * can go to whichever channel the user picks.
 */
package com.evdanix.duiavideomiddle.player

/** The share channels of the player's share window. */
interface ShareInterface {
    fun clickWechat(title: String, content: String, imagePath: String, targetUrl: String)
    fun clickWechatMoment(title: String, content: String, imagePath: String, targetUrl: String)
    fun clickQQ(title: String, content: String, imagePath: String, targetUrl: String)
    fun clickQZone(title: String, content: String, imagePath: String, targetUrl: String)
}
