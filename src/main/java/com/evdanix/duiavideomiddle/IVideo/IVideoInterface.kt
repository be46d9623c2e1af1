package com.evdanix.duiavideomiddle.IVideo

import com.evdanix.duiavideomiddle.bean.VideoAdBean
import com.evdanix.duiavideomiddle.player.B02ZBSubmitACacheBean
import com.evdanix.duiavideomiddle.player.ChangeState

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

    /*
     * The player's other requests. The host (the play screen) answers those it handles; the
     * rest do nothing.
     */

    /** 截图 */
    fun takePictureClick() {}

    /** 退出全屏: 音频模式 (true) 或视频模式的界面 */
    fun hideUIOrAudioMode(audioMode: Boolean) {}

    /** 下载锁: 解锁下载 */
    fun downLock() {}

    fun onShareClick() {}

    /** 小窗播放的引导看完了 */
    fun completeGuideWindow() {}

    /** 小窗播放 */
    fun onWindowClick() {}

    /** 状态层的按钮 (登录, 购买, 解锁 ...) */
    fun playerStateChange(changeState: ChangeState) {}

    /** 暂停画面显示 (true) 或隐藏 */
    fun onVideoSateChanged(show: Boolean) {}

    fun clickWechat(title: String, content: String, imagePath: String, targetUrl: String) {}

    fun clickWechatMoment(title: String, content: String, imagePath: String, targetUrl: String) {}

    fun clickQQ(title: String, content: String, imagePath: String, targetUrl: String) {}

    fun clickQZone(title: String, content: String, imagePath: String, targetUrl: String) {}

    fun showShare() {}

    /** 播放完自动退出全屏 */
    fun changeToQuiteFullAuto() {}

    /** 切换了播放器 (全屏/半屏) */
    fun playerChangeTrigger() {}

    /** 还有下一节 */
    fun getIfHasNext(): Boolean = false

    /** 没有网络 */
    fun noNet() {}

    /** 有网络: 省流量模式 (true, 移动网络) 或正常 */
    fun normalNet(saveFlow: Boolean) {}

    /** 使用了代理 */
    fun vpn() {}

    /** 打开客服 */
    fun iCallCustom(bean: B02ZBSubmitACacheBean) {}

    /** 广告跳转 (adAction, jumpId) */
    fun vIdeoAdJump(adAction: Int, jumpId: String?) {}
}
