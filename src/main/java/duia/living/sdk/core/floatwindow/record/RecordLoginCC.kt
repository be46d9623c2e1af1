/*
 * Builds a CC replay login request from the current lesson data in LVDataTransfer and starts it on
 * the shared DWLiveReplay instance. startLoginCC does a first login, and autoPlayNext stops the
 * running replay before logging in again with whatever lvData holds at that moment. Both fill the
 * request the same way: the viewer name falls back to ChatResourceManager.DEFAULTNICKNAME when the
 * username is empty after StringUtils.subStrNull. The token comes from the inherited viewerToken
 * or from play_pass, chosen by the app's CC login type. The listener passed in receives the login
 * outcome.
 */
package duia.living.sdk.core.floatwindow.record

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo
import com.evdanix.tool_core.helper.AppContextHelper

import duia.living.sdk.chat.tools.ChatResourceManager
import duia.living.sdk.core.floatwindow.BaseLoginCC
import duia.living.sdk.core.helper.common.LivingUtils
import duia.living.sdk.core.helper.common.StringUtils
import duia.living.sdk.core.helper.jump.LVDataTransfer

object RecordLoginCC : BaseLoginCC() {
    fun startLoginCC(listener: DWLiveReplayLoginListener) {
        // The login type decides where the viewer token comes from.
        val loginType: String = LivingUtils.getCCLoginType(AppContextHelper.getContext())
        val str5: String = if (StringUtils.subStrNull(LVDataTransfer.getInstance().lvData.username) == "") ChatResourceManager.DEFAULTNICKNAME else LVDataTransfer.getInstance().lvData.username
        // For login type "2" the token is viewerToken from BaseLoginCC, and for any other type it
        // is lvData.play_pass. Either value goes through subStrNull before use.
        val str6: String = StringUtils.subStrNull(if ("2" == loginType) viewerToken else LVDataTransfer.getInstance().lvData.play_pass)
        val replayLoginInfo = ReplayLoginInfo()
        replayLoginInfo.userId = "YOUR_CC_USER_ID"
        // Each also block logs the id and hands it on unchanged, so the log shows exactly what was
        // sent for liveId, recordId and roomId.
        replayLoginInfo.setLiveId(LVDataTransfer.getInstance().lvData.vodccLiveId.also { it1 -> com.tencent.mars.xlog.Log.e("RecordLoginCC", "(startLoginCC:" + Thread.currentThread().stackTrace[2].lineNumber + ") liveId=" + it1) })
        replayLoginInfo.setRecordId(LVDataTransfer.getInstance().lvData.vodccRecordId.also { it1 -> com.tencent.mars.xlog.Log.e("RecordLoginCC", "(startLoginCC:" + Thread.currentThread().stackTrace[2].lineNumber + ") recordId=" + it1) })
        // The room id is filled from lvData.vodPlayUrl.
        replayLoginInfo.setRoomId(LVDataTransfer.getInstance().lvData.vodPlayUrl.also { it1 -> com.tencent.mars.xlog.Log.e("RecordLoginCC", "(startLoginCC:" + Thread.currentThread().stackTrace[2].lineNumber + ") roomId=" + it1) })
        replayLoginInfo.setViewerName(str5)
        replayLoginInfo.setViewerToken(str6)
        val dwLiveReplay = DWLiveReplay.getInstance()
        // Login parameters must be registered before startLogin, because startLogin uses the
        // listener and info set here.
        dwLiveReplay.setLoginParams(listener, replayLoginInfo)
        dwLiveReplay.startLogin()
    }

    fun autoPlayNext(listener: DWLiveReplayLoginListener) {
        val dwLiveReplay = DWLiveReplay.getInstance()
        // The current replay is stopped first so that the next section's login does not run
        // alongside the old playback.
        dwLiveReplay.stop()
        val loginType: String = LivingUtils.getCCLoginType(AppContextHelper.getContext())
        // The ids are read from lvData at call time, so lvData must already describe the next
        // section when this is called.
        val str5: String = if (StringUtils.subStrNull(LVDataTransfer.getInstance().lvData.username) == "") ChatResourceManager.DEFAULTNICKNAME else LVDataTransfer.getInstance().lvData.username
        val str6: String = StringUtils.subStrNull(if ("2" == loginType) viewerToken else LVDataTransfer.getInstance().lvData.play_pass)
        val replayLoginInfo = ReplayLoginInfo()
        replayLoginInfo.setUserId("YOUR_CC_USER_ID")
        replayLoginInfo.setLiveId(LVDataTransfer.getInstance().lvData.vodccLiveId.also { it1 -> com.tencent.mars.xlog.Log.e("RecordLoginCC", "(autoPlayNext:" + Thread.currentThread().stackTrace[2].lineNumber + ") 播放下一节 liveId = " + it1) })
        replayLoginInfo.setRecordId(LVDataTransfer.getInstance().lvData.vodccRecordId.also { it1 -> com.tencent.mars.xlog.Log.e("RecordLoginCC", "(autoPlayNext:" + Thread.currentThread().stackTrace[2].lineNumber + ") 播放下一节 recordId = " + it1) })
        replayLoginInfo.setRoomId(LVDataTransfer.getInstance().lvData.vodPlayUrl.also { it1 -> com.tencent.mars.xlog.Log.e("RecordLoginCC", "(autoPlayNext:" + Thread.currentThread().stackTrace[2].lineNumber + ") 播放下一节 roomId = " + it1) })
        replayLoginInfo.setViewerName(str5)
        replayLoginInfo.setViewerToken(str6)
        dwLiveReplay.setLoginParams(listener, replayLoginInfo)
        dwLiveReplay.startLogin()
    }
}
