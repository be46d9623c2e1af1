package com.evdanix.duiavideomodule

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import appinfo.AppInfo2
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.evdanix.duiavideomiddle.IVideo.IVideoInterface
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.bean.EveryDay
import com.evdanix.duiavideomiddle.bean.VideoAdBean
import com.evdanix.duiavideomiddle.bean.VideoAdRespBean
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.duiavideomiddle.dao.VideoListDao
import com.evdanix.duiavideomiddle.danmu.DuiaDanmakuView
import com.evdanix.duiavideomiddle.dialog.CourseFeedBackDialog
import com.evdanix.duiavideomiddle.player.DuiaFloatVideoPlayer
import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer
import com.evdanix.duiavideomiddle.player.FloatService
import com.evdanix.duiavideomiddle.utils.DevEnvConfig
import com.evdanix.duiavideomiddle.utils.floatUtil.FloatPlayerState
import com.evdanix.duiavideomiddle.utils.floatUtil.FloatWindowUtil
import com.evdanix.duiavideomiddle.utils.getSku
import com.evdanix.duiavideomodule.activity.DownloadPopActivity
import com.evdanix.duiavideomodule.adapter.PageAdapter
import com.evdanix.duiavideomodule.fragments.PdfFragment
import com.evdanix.duiavideomodule.fragments.Video2FlutterFragment
import com.evdanix.duiavideomodule.fragments.dialogfragment.VideoShareDialog
import com.evdanix.duiavideomodule.fragments.dialogfragment.VideoWifiRemindDialog
import com.evdanix.duiavideomodule.utils.save2Local
import com.evdanix.duiavideomodule.utils.save2Pic
import com.evdanix.duiavideomodule.view.DownloadChapterPopWindow
import com.evdanix.duiavideomodule.view.FixStateSlidingTabLayout
import com.evdanix.duiavideomodule.view.PopWindowManager
import com.evdanix.duiavideomodule.viewmodel.DuiaVideoPlayerViewModel
import com.evdanix.duiavideomodule.viewmodel.FlutterViewModel
import com.evdanix.duiavideomodule.viewmodel.PdfViewModel
import com.evdanix.duiavideomodule.viewmodel.VideoDownloadViewModel
import com.evdanix.duiavideomodule.viewmodel.VideoPlayerTimeTask
import com.evdanix.video.model.FlutterVideo
import com.evdanix.modulevideo.GSYVideoManager
import com.evdanix.modulevideo.GSYVideoWindowManager
import com.evdanix.modulevideo.video.base.GSYVideoView
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.videotransfer.entity.VideoCustomController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import session.UserSession

/**
 * The play screen (`<package>://play_video`, `play_land_video`, opened by VideoHelper.gotoVideoPlay
 * with the "videoData" extra): plays the lesson of the VideoCustomController in the lesson player,
 * from where it was left, reports the watching with the module's VideoPlayerTimeTask while it
 * plays, and keeps the position when it leaves. Below the player: the lesson list (the Flutter
 * section, Video2FlutterFragment) and the lesson's PDF; the list's lesson taps play the lesson,
 * its table of contents, share and feedback come here.
 */
class DuiaVideoPlayerActivity : AppCompatActivity(), IVideoInterface, IVideoOperation {

    lateinit var videoPlayer: DuiaVideoPlayer
    var videoData: VideoCustomController? = null
    private var exams: ArrayList<HashMap<String, Any>>? = null
    var flutterViewModel: FlutterViewModel? = null
    val mDuiaVideoPlayerViewModel: DuiaVideoPlayerViewModel by viewModels()
    val mVideoDownloadViewModel: VideoDownloadViewModel by viewModels()
    private val mPdfViewModel: PdfViewModel by viewModels { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
    /** The chapter and lecture of the lesson that plays. */
    var playingChapterId: Long = 0
    var playingVideoId: Long = 0
    private var playingTitle: String = ""
    private var everyDay: EveryDay? = null
    /** The full-screen table of contents (made on its first showing). */
    private var windowManager: PopWindowManager? = null

    /** The exam points of the lesson that plays (the practice list shows them), null until known. */
    val examPoints: ArrayList<HashMap<String, Any>>?
        get() = exams

    fun setExamPoints(examdata: ArrayList<HashMap<String, Any>>?) {
        exams = examdata
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_duia_video_player)
        videoPlayer = findViewById(R.id.detail_player)
        videoPlayer.setPlayerOperationCallback(this)
        initPlayerParts()
        videoData = intent.getParcelableExtra("videoData")
        playingVideoId = videoData?.lectureId ?: 0
        playingTitle = videoData?.courseName ?: ""
        play()
        initSections()
        // the lesson's ads (the end-of-lesson cards among them) go to the player as they come,
        // keeping the lesson's definitions its bean carries (the small window plays from them)
        mDuiaVideoPlayerViewModel.videoAdRespBeanLiveData.observe(this) {
            videoPlayer.videoAdRespBean = (it ?: VideoAdRespBean()).apply { setSourceUrls(videoPlayer.videoAdRespBean?.getSourceUrls()) }
        }
        mDuiaVideoPlayerViewModel.initAdInfo(playingVideoId.toInt())
        // the lesson's knowledge points go to the player's seek bar as they come (none when the server gave none)
        mDuiaVideoPlayerViewModel.videoNavigationSrtBean.observe(this) { videoPlayer.setVideoMarks(it?.switch2VideoMarks() ?: emptyList()) }
        mDuiaVideoPlayerViewModel.postGetNavigationSrtInfo(playingVideoId.toInt())
        takeBackFromWindow()
    }

    /** The small window's back-to-app comes to the screen it left (singleTop); another lesson opens a screen of its own. */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.hasExtra("flutterVideo") == true) {
            setIntent(intent)
            takeBackFromWindow()
        } else {
            finish()
            startActivity(intent)
        }
    }

    /**
     * Back-to-app of the small window (its intent carries the lesson): the window's frame moves
     * back here and the window goes (changeFloatPlayer), then the lesson plays on in this
     * screen's player from where the window was, with its list and handout, as the list plays it.
     */
    private fun takeBackFromWindow() {
        val lesson = intent.getParcelableExtra<FlutterVideo>("flutterVideo") ?: return
        val window = GSYVideoWindowManager.instance().currentWindowPlayer as? DuiaFloatVideoPlayer ?: return
        val floatView = FloatWindowUtil.floatView() ?: return
        val vm = flutterViewModel ?: return
        lifecycleScope.launch {
            changeFloatPlayer(videoPlayer, window, window.currentState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, floatView, FloatPlayerState())
            window.onVideoPause()
            DevEnvConfig.getInstance().saveVideoPosition(videoData?.courseId.toString(), lesson.id.toString(), window.currentPositionWhenPlaying.toLong())
            GSYVideoWindowManager.instance().currentWindowPlayer = null
            stopService(Intent(this@DuiaVideoPlayerActivity, FloatService::class.java))
            videoPlayer.tag = window.floatViewTag
            @Suppress("UNCHECKED_CAST")
            vm.exampointMap = intent.getSerializableExtra("examPoints") as? ArrayList<HashMap<String, Any>>
            vm.flutterVideo = lesson
            vm.getVideoUrl(vm.videoLine, vm.videoType)
        }
    }

    /**
     * What the player hands on to its full-screen player and back (cloneParams, onPlayerChange):
     * the danmaku view laid on the player, the landscape danmaku send (saved on the server with
     * the lesson and the time it was sent at) and the one-click-like page's frame (the likes page
     * of the lesson list).
     */
    private fun initPlayerParts() {
        videoPlayer.setDDanmuView(DuiaDanmakuView(this).also { videoPlayer.addView(it) })
        videoPlayer.setDanmuSendLandListener { content, type, interactionId ->
            mDuiaVideoPlayerViewModel.saveDanmuData(content, UserSession.getMobile() ?: "", playingVideoId.toInt(),
                videoPlayer.currentPositionWhenPlaying / 1000, type, UserSession.getUserId(), UserSession.getUserName() ?: "", interactionId)
        }
        videoPlayer.setReInitYJSLFlutterView { frame ->
            // the likes page is made with the lesson list (its engine is late-set there)
            runCatching { flutterViewModel?.likesflutterViewEngine?.flutterView }.getOrNull()?.let { likes ->
                (likes.parent as? ViewGroup)?.removeView(likes)
                frame.addView(likes)
            }
        }
    }

    /** The lesson list (Flutter) and the PDF below the player, and what the list asks of the screen. */
    private fun initSections() {
        val data = videoData ?: return
        val vm = ViewModelProvider(this).get(FlutterViewModel::class.java)
        vm.videoData = data
        vm.duiavideoplayer = videoPlayer
        flutterViewModel = vm
        val pager = findViewById<ViewPager>(R.id.video_vp)
        val adapter = PageAdapter(supportFragmentManager)
        pager.adapter = adapter
        adapter.appendFragmentList(listOf(
            Video2FlutterFragment().apply { arguments = bundleOf("videoData" to data) },
            PdfFragment()))
        findViewById<FixStateSlidingTabLayout>(R.id.video_tab)
            .setViewPager(pager, arrayOf(getString(R.string.video_tab_list), getString(R.string.video_tab_pdf)))
        vm.courseLectureLiveData.observe(this) {
            it?.let { video -> VideoListDao.getInstence(this).saveData(this, video, data.courseId) }
        }
        vm.videoUrlInfosLiveData.observe(this) {
            videoPlaySwitch(it, vm.flutterVideo, vm.exampointMap)
        }
        vm.tableContentClickEvent.observe(this) { showTableContent(it) }
        vm.videoShareShow.observe(this) {
            if (it == true) mDuiaVideoPlayerViewModel.getEveryDay(getSku())
        }
        mDuiaVideoPlayerViewModel.everyDayLiveData.observe(this) { showShareDialog(it) }
        vm.feedBackShow.observe(this) {
            if (it == true) showFeedBack()
        }
    }

    /** A lesson of the list plays: its addresses, its exam points (the practice button), its PDF and its knowledge points. */
    override fun videoPlaySwitch(videos: List<VideoUrlInfoBean>, title: FlutterVideo?, examdata: ArrayList<HashMap<String, Any>>?, isLockRefresh: Boolean) {
        // the definition the user picked last (saved by the player, 3 by default), as the player's
        // resolveChangedResult picks it; else the lesson's first
        val source = SPUtils.getInstance().getInt("EXTRA_INT_SOURCE", 3)
        val playing = videos.find { it.videoDefinition == source } ?: videos.firstOrNull()
        val url = playing?.optimalVideoUrl
        if (url.isNullOrEmpty()) {
            ToastUtils.showShort("视频地址获取失败")
            return
        }
        keepPosition()
        title?.let {
            playingChapterId = it.chapterId.toLong()
            playingVideoId = it.id.toLong()
            playingTitle = it.lectureName ?: ""
            mDuiaVideoPlayerViewModel.loadSubjectName((it.subId ?: 0).toLong())
            mPdfViewModel.changeLock(it.lock == 1)
            mPdfViewModel.loadPdf(it.courseId, it.chapterId, it.id, it.lectureHandoutsUrl ?: "")
            mDuiaVideoPlayerViewModel.postGetNavigationSrtInfo(it.id)
        }
        // the player that is shown plays it: the full-screen one in full screen
        val palyer = Ref.ObjectRef<DuiaVideoPlayer>()
        palyer.element = videoPlayer.currentPlayer as DuiaVideoPlayer
        val kept = DevEnvConfig.getInstance().getVideoPosition(videoData?.courseId.toString(), playingVideoId.toString())
        palyer.element.setSeekOnStart(kept)
        // the lesson's definitions go to the player too: its definition window and cast (screenMap)
        // pick from them, the small window from its bean
        palyer.element.videoUrlInfos = videos.toMutableList()
        palyer.element.videoAdRespBean = (palyer.element.videoAdRespBean ?: VideoAdRespBean()).apply { setSourceUrls(videos) }
        palyer.element.sourceType = playing!!.videoDefinition
        palyer.element.setUp(url, false, null, null, playingTitle)
        palyer.element.startPlayLogic()
        VideoPlaySwitchCallback(examdata ?: arrayListOf(), palyer, this)(Unit)
    }

    /** The list's table of contents: the course's lessons; a tap plays one, its download button opens the download window. */
    private fun showTableContent(map: HashMap<String, Any>) {
        val data = videoData ?: return
        val window = DownloadChapterPopWindow(this, data.courseId.toInt(), data.courseType, 0, false,
            mVideoDownloadViewModel, playingVideoId, videoPlayer)
        window.setDownloadListener(TableContentDownloadListener(this, window, map))
        window.showAt(findViewById<ConstraintLayout>(R.id.activity_detail_player))
    }

    /** The share card of the day's study (null when the server gave none). */
    private fun showShareDialog(day: EveryDay?) {
        if (day == null) {
            ToastUtils.showShort("分享失败,请检查您的网络!")
            return
        }
        everyDay = day
        VideoShareDialog.instance.showDialog(supportFragmentManager, day, mDuiaVideoPlayerViewModel.subjectName, playingTitle, {
            lifecycleScope.launch {
                save2Pic(this@DuiaVideoPlayerActivity, R.layout.video_share_view, "", ShareViewFiller(this@DuiaVideoPlayerActivity, day), ShareQrCodeBinder(this@DuiaVideoPlayerActivity))
            }
        }, {
            lifecycleScope.launch { ShareDialogAction(this@DuiaVideoPlayerActivity).invoke() }
        })
    }

    /** The share picture (the day's study card with the lesson's QR code) saved for sharing; null if it could not be. */
    suspend fun saveShareView2Local(): String? {
        val day = everyDay ?: return null
        return save2Local(this, R.layout.video_share_view, ShareViewFiller(this, day), ShareQrCodeBinder(this))
    }

    /** Shares the lesson to a platform (1 WeChat, 2 Moments, 3 QQ, 4 QZone). */
    fun goShare(type: Int, title: String, content: String, picPath: String) {
        val data = videoData ?: return
        mDuiaVideoPlayerViewModel.getVideoShareInfo(AppInfo2.getAppId(), type, title, content, picPath, data.courseId, playingVideoId)
    }

    /** The ad over the middle of the player was closed: the lesson plays on. */
    fun centerAdDissmiss() {
        if (!videoPlayer.isInPlayingState) videoPlayer.onVideoResume()
    }

    private fun positionKey() = videoData?.let { it.courseId.toString() to playingVideoId.toString() }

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

    /** The small window (setPlayInFloatView's window player) holds the lesson: leaving the screen leaves it playing. */
    private fun windowHoldsPlayer() = GSYVideoWindowManager.instance().currentWindowPlayer?.let { it === GSYVideoManager.instance().listener() } == true

    override fun onPause() {
        keepPosition()
        if (!windowHoldsPlayer()) videoPlayer.onVideoPause()
        super.onPause()
    }

    override fun onDestroy() {
        keepPosition()
        VideoPlayerTimeTask.cancleTimeTask()
        if (!windowHoldsPlayer()) GSYVideoManager.releaseAllVideos()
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

    /** System back: in full screen it leaves full screen, as the full-screen player's back does. */
    override fun onBackPressed() {
        (videoPlayer.fullWindowPlayer as DuiaVideoPlayer?)?.backClick() ?: super.onBackPressed()
    }

    override fun unLockVideo2POP() {}

    override fun unLockVideo2WX() {}

    override fun showControllerBar(isShow: Boolean) {}

    override fun playBackGround(playBack: Boolean) {}

    /** The full-screen player's table of contents: a lesson tap plays it in the list. */
    override fun showDir() {
        val data = videoData ?: return
        val manager = windowManager ?: PopWindowManager(videoPlayer, false, data.courseId, mVideoDownloadViewModel).also { windowManager = it }
        manager.showTableContentHorWindow(this, mVideoDownloadViewModel.getChaptersList(data.courseId, playingVideoId),
            playingVideoId, FullScreenDownloadClickListener(this, manager))
    }

    override fun playInWindow() {}

    override fun nextPlay() {}

    override fun rePlay() {
        videoPlayer.startPlayLogic()
    }

    override fun retry() {
        play()
    }

    override fun checkSavePermissions() {}

    /** The player's share buttons. */
    override fun shareTrigger(type: Int, title: String, picPath: String?) {
        lifecycleScope.launch { shareVideoTask(type, picPath, null, title) }
    }

    /** Back on the full-screen player (the player has left full screen): the screen turns back. */
    override fun backFromFullScreen() {
        videoPlayer.fullScreen()
    }

    /** The player's full-screen button: the screen turns (the player's OrientationUtils); the turn lays the full-screen player over the screen. */
    override fun changeToQuiteFullAuto() {
        videoPlayer.fullScreen()
    }

    /** The screen turned: landscape plays in the full-screen player, portrait in the one on the screen. */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val full = videoPlayer.fullWindowPlayer != null
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!full) videoPlayer.startWindowFullscreen(this, true, true)
        } else if (full) {
            GSYVideoManager.backFromWindowFull(this)
        }
    }

    /** The player's share button (full screen): its share window; a platform picked shares the lesson. */
    override fun onShareClick() {
        (videoPlayer.currentPlayer as DuiaVideoPlayer).shareClick()
    }

    override fun clickWechat(title: String, content: String, imagePath: String, targetUrl: String) {
        goShare(1, title, content, imagePath)
    }

    override fun clickWechatMoment(title: String, content: String, imagePath: String, targetUrl: String) {
        goShare(2, title, content, imagePath)
    }

    override fun clickQQ(title: String, content: String, imagePath: String, targetUrl: String) {
        goShare(3, title, content, imagePath)
    }

    override fun clickQZone(title: String, content: String, imagePath: String, targetUrl: String) {
        goShare(4, title, content, imagePath)
    }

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

    /** Small-window play: over other apps, so the overlay permission first (its settings page when not given). */
    override fun requestOpenPlayInWindow() {
        if (Settings.canDrawOverlays(this)) {
            videoPlayer.setPlayInFloatView()
            // what back-to-app brings back here: this screen's course and the lesson that plays
            (GSYVideoWindowManager.instance().currentWindowPlayer as? DuiaFloatVideoPlayer)?.playScreenExtras =
                bundleOf("videoData" to videoData, "flutterVideo" to flutterViewModel?.flutterVideo, "examPoints" to flutterViewModel?.exampointMap)
        } else {
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        }
    }

    /** The small-window button's hint: its button, or the hint seen (before or now), opens the small window. */
    override fun onWindowClick() {
        videoPlayer.changePlayInWindow()
    }

    override fun completeGuideWindow() {
        onWindowClick()
    }

    override fun hasShowVideoAd(advertId: Int) {}

    /** The player's login button (a guest on a lesson that needs login): the login screen. */
    override fun toLogin() {
        LoginHelper.jumpToLogin(this, getSku().toInt(), "video_index", "")
    }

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
