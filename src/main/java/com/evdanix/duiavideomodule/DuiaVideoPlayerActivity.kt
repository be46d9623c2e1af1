package com.evdanix.duiavideomodule

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evdanix.duiavideomiddle.IVideo.IVideoInterface
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.bean.VideoAdBean
import com.evdanix.duiavideomiddle.dao.VideoListDao
import com.evdanix.duiavideomiddle.dialog.CourseFeedBackDialog
import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer
import com.evdanix.duiavideomiddle.utils.DevEnvConfig
import com.evdanix.duiavideomodule.activity.DownloadPopActivity
import com.evdanix.duiavideomodule.fragments.dialogfragment.VideoWifiRemindDialog
import com.evdanix.duiavideomodule.viewmodel.VideoPlayerTimeTask
import com.evdanix.modulevideo.GSYVideoManager
import com.evdanix.videotransfer.entity.VideoCustomController

/**
 * The play screen (`<package>://play_video`, `play_land_video`, opened by VideoHelper.gotoVideoPlay
 * with the "videoData" extra): plays the lesson of the VideoCustomController in the lesson player,
 * from where it was left, reports the watching with the module's VideoPlayerTimeTask while it
 * plays, and keeps the position when it leaves.
 */
class DuiaVideoPlayerActivity : AppCompatActivity(), IVideoInterface {

    lateinit var videoPlayer: DuiaVideoPlayer
    var videoData: VideoCustomController? = null
    private var exams: ArrayList<HashMap<String, Any>>? = null

    /** The exam points of the lesson that plays (the practice list shows them), null until known. */
    val examPoints: ArrayList<HashMap<String, Any>>?
        get() = exams

    fun setExamPoints(examdata: ArrayList<HashMap<String, Any>>?) {
        exams = examdata
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_duia_video_player)
        videoPlayer = findViewById(R.id.duia_video_player)
        videoPlayer.setPlayerOperationCallback(this)
        videoData = intent.getParcelableExtra("videoData")
        play()
    }

    private fun positionKey() = videoData?.let { it.courseId.toString() to it.lectureId.toString() }

    /** Plays the lesson from the kept position, or from the progress the caller gave (seconds). */
    private fun play() {
        val data = videoData ?: return
        val url = data.playData
        if (url.isNullOrEmpty()) return
        val (cc, lecture) = positionKey()!!
        val kept = DevEnvConfig.getInstance().getVideoPosition(cc, lecture)
        videoPlayer.setSeekOnStart(if (kept > 0) kept else data.progress * 1000)
        videoPlayer.setUp(url, false, null, null, data.courseName ?: "")
        videoPlayer.startPlayLogic()
        val chapterId = VideoListDao.getInstence(this).getLectureByLectureId(data.lectureId)?.chapterId ?: 0
        VideoPlayerTimeTask.cancleTimeTask()
        VideoPlayerTimeTask.setVideoPlayerData(chapterId.toLong(), data.lectureId, 0L, 1)
        VideoPlayerTimeTask.setViedeoPlayerTimeData(data.courseId, 0, videoPlayer)
        VideoPlayerTimeTask.updateSeriaNumber()
        VideoPlayerTimeTask.startTimeTask(object : VideoPlayerTimeTask.OnPosition {
            override fun onCurrentPosition(position: Int) {}
        })
    }

    private fun keepPosition() {
        val (cc, lecture) = positionKey() ?: return
        val position = videoPlayer.currentPositionWhenPlaying
        if (position > 0) DevEnvConfig.getInstance().saveVideoPosition(cc, lecture, position.toLong())
    }

    override fun onPause() {
        keepPosition()
        videoPlayer.onVideoPause()
        super.onPause()
    }

    override fun onDestroy() {
        keepPosition()
        VideoPlayerTimeTask.cancleTimeTask()
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    // ---- the player's requests

    override fun pauseTrigger() {
        keepPosition()
    }

    override fun resumeTrigger() {}

    override fun enddingTrigger() {
        keepPosition()
    }

    /** The player's practice button: the practice list of the lesson's exam points. */
    override fun practiceTrigger() {
        val points = examPoints
        if (points != null) PracticeTriggerWithExamPoints(this)(points) else PracticeTriggerVideoOnly(this)()
    }

    override fun onBackClick() {
        finish()
    }

    override fun unLockVideo2POP() {}

    override fun unLockVideo2WX() {}

    override fun showControllerBar(isShow: Boolean) {}

    override fun playBackGround(playBack: Boolean) {}

    override fun showDir() {}

    override fun playInWindow() {}

    override fun nextPlay() {}

    override fun rePlay() {
        videoPlayer.startPlayLogic()
    }

    override fun retry() {
        play()
    }

    override fun checkSavePermissions() {}

    override fun shareTrigger(type: Int, title: String, picPath: String?) {}

    override fun backFromFullScreen() {}

    override fun showFullScreenDownload() {
        showDownLoad()
    }

    /** The player's download button: the lesson download window of this course. */
    override fun showDownLoad() {
        val data = videoData ?: return
        startActivity(Intent(this, DownloadPopActivity::class.java)
            .putExtra("courseId", data.courseId.toInt())
            .putExtra("lectureId", data.lectureId)
            .putExtra("courseType", data.courseType))
    }

    override fun requestOpenPlayInWindow() {}

    override fun hasShowVideoAd(advertId: Int) {}

    override fun toLogin() {}

    /** Playing on mobile data: asks first; "continue" plays on (starts the lesson if it is not playing yet). */
    override fun showWifiDialog() {
        VideoWifiRemindDialog.instance.showDialog(supportFragmentManager) {
            if (!videoPlayer.isInPlayingState) videoPlayer.startPlayLogic()
        }
    }

    /** The player's feedback menu: the course feedback form of this course. */
    override fun showFeedBack() {
        CourseFeedBackDialog.getInstance().showDialog(supportFragmentManager, videoData?.courseId?.toInt() ?: 0)
    }

    override fun adJump(videoAdBean: VideoAdBean) {}

    override fun connectTeacher() {}
}
