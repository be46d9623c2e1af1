package com.evdanix.duiavideomiddle.IVideo

import com.evdanix.duiavideomiddle.bean.VideoAdBean

interface IVideoInterface {
    /**
     *触发观看 任务控制
     */
    fun pauseTrigger()

    fun resumeTrigger()

    /**
     * 触发学习时长 任务
     */
    fun enddingTrigger()

    /**
     * 触发练习题 任务
     */
    fun practiceTrigger()

    fun onBackClick()

    /**
     * 弹出发送给好友对话框
     */
    fun unLockVideo2POP()

    /**
     * 弹出分享朋友圈对话框
     */
    fun unLockVideo2WX()

    fun showControllerBar(isShow: Boolean)

    fun playBackGround(playBack: Boolean)

    fun showDir()

    fun playInWindow()

    fun nextPlay()

    fun rePlay()

    fun retry()

    fun checkSavePermissions()

    /**
     * 分享
     */
    fun shareTrigger(type:Int,title:String,picPath:String?=null)

    fun backFromFullScreen()

    fun showFullScreenDownload()

    fun showDownLoad()

    /**
     * 要不要切换到浮窗形式播放
     */
    fun requestOpenPlayInWindow()

    fun hasShowVideoAd(advertId:Int)


    fun toLogin()

    fun showWifiDialog()

    fun showFeedBack()

    fun adJump(videoAdBean: VideoAdBean)

    fun connectTeacher()
}
