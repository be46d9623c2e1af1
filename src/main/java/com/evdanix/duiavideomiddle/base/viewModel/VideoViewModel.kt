/*
 * Gives every AbstractVideoInterFace callback a default body, so subclasses override only the ones
 * they need. Most bodies are empty. The five trigger callbacks and showDir only write their own
 * name through Debuger.printfLog.
 */
package com.evdanix.duiavideomiddle.base.viewModel

import com.evdanix.duiavideomiddle.IVideo.AbstractVideoInterFace
import com.evdanix.duiavideomiddle.bean.VideoAdBean
import com.evdanix.modulevideo.utils.Debuger

/**
 * Declared open so that subclasses such as DlnaControlViewModel can replace these defaults.
 */
open class VideoViewModel : AbstractVideoInterFace() {
    override fun showControllerBar(isShow: Boolean) {

    }

    override fun onBackClick() {

    }


    override fun showFullScreenDownload() {

    }

    override fun playInWindow() {

    }

    override fun requestOpenPlayInWindow() {

    }

    override fun showDownLoad() {

    }

    override fun toLogin() {

    }

    override fun retry() {

    }

    override fun showFeedBack() {

    }

    override fun showWifiDialog() {

    }

    override fun rePlay() {

    }


    override fun enddingTrigger() {
        Debuger.printfLog("enddingTrigger")
    }

    override fun pauseTrigger() {
        Debuger.printfLog("pauseTrigger")
    }

    override fun resumeTrigger() {
        Debuger.printfLog("resumeTrigger")
    }

    override fun practiceTrigger() {
        Debuger.printfLog("practiceTrigger")
    }

    /**
     * Logs only the callback name; type, title and picPath are not used.
     */
    override fun shareTrigger(type: Int, title: String, picPath: String?) {
        Debuger.printfLog("shareTrigger")
    }

    override fun backFromFullScreen() {

    }

    override fun checkSavePermissions() {

    }

    override fun unLockVideo2WX() {
    }


    override fun unLockVideo2POP() {

    }

    override fun connectTeacher() {

    }

    override fun showDir() {
        Debuger.printfLog("showDir")
    }

    override fun adJump(videoAdBean: VideoAdBean) {
    }

    override fun hasShowVideoAd(advertId: Int) {
    }

    override fun playBackGround(playBack: Boolean) {
    }


}
