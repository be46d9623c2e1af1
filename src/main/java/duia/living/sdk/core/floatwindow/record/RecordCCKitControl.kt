/*
 * Keeps one replay player, its video TextureView and its document DocView in a process-wide
 * singleton, along with a floating window that can show either view outside the replay page.
 * init() inflates the float layout, builds both views and the player, and registers the player
 * with DWLiveReplay. Playback then starts through onLoginSuccess for online replay or
 * offlineStartPlay for local files. Player, surface and document callbacks update the shared state
 * and are forwarded to recordPlayerMergeImpl when it is set. release() tears down the player,
 * views, statistics and caches, so init() has to run again before the next playback.
 */
package duia.living.sdk.core.floatwindow.record

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bokecc.sdk.mobile.live.Exception.DWLiveException
import com.bokecc.sdk.mobile.live.player.DWBasePlayer
import com.bokecc.sdk.mobile.live.player.PlayerEvent
import com.bokecc.sdk.mobile.live.replay.DWLiveLocalReplay
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer
import com.bokecc.sdk.mobile.live.widget.DocView
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.tencent.mars.xlog.Log
import duia.living.sdk.R
import duia.living.sdk.chat.tools.DuiaChatMessage
import duia.living.sdk.core.floatwindow.FloatView
import duia.living.sdk.core.floatwindow.impl.RecordPlayerMergeImpl
import duia.living.sdk.core.floatwindow.media.MediaSession
import duia.living.sdk.core.guide.util.ScreenUtils
import duia.living.sdk.core.helper.common.LoggerHelper
import duia.living.sdk.core.helper.jump.LVDataTransfer
import duia.living.sdk.core.utils.ForegroundCallbacks
import duia.living.sdk.core.utils.LivingJumpAppUtils
import duia.living.sdk.core.utils.ToolUtils
import duia.living.sdk.core.utils.tongji.UmengTJHelper
import duia.living.sdk.living.play.presenter.RecordTongjiPresenter
import duia.living.sdk.record.dg.entity.ChapterInfo
import duia.living.sdk.record.play.view.RecordActivity
import appinfo.AppInfo2
import java.text.NumberFormat
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * The object holds views and an Activity in static fields; release nulls the activity and the
 * replay views, but view, parentCl and floatView keep their references.
 */
@SuppressLint("StaticFieldLeak")
object RecordCCKitControl {

   /**
    * Receives the forwarded surface, player and document events; every forward uses a safe call,
    * so events are dropped while this is null.
    */
   var recordPlayerMergeImpl: RecordPlayerMergeImpl? = null
   /**
    * Created lazily by startStatistics and destroyed and nulled by cancelStatistics.
    */
   var recordTongjiPresenter: RecordTongjiPresenter? = null
   var view: View? = null // 浮窗对象
   /**
    * initFloatView adds the doc or video view to this container, and removeFloat empties it.
    */
   private var parentCl: ConstraintLayout? = null // 浮窗parent对象
   var replayVideoView: TextureView? = null // 回放视频
   var replayDocView: DocView? = null // CC回放PPT
   /**
    * showFloat sets this from the runtime type of the view it shows; other view types leave it
    * unchanged.
    */
   var currentPlayerType = PlayType.DOC // 默认浮窗为ppt
   /**
    * This and isOpenFloat are always set together in showFloat and cleared together in
    * removeFloat.
    */
   var isShow = false // 浮窗是否在页面上显示
   var isOpenFloat = false // 是否开启浮窗
   /**
    * The float tap sets this just before it starts RecordActivity, and release resets it.
    */
   var fromFloatJump = false // 是否从浮窗进入回放页
   /**
    * playerEnd shows this overlay when playback completes; playerStart hides it on PLAYING and
    * whenever the float is removed.
    */
   var floatWindowEnd: AppCompatTextView? = null
   /**
    * A new FloatView is built on every showFloat.
    */
   var floatView: FloatView? = null

   var listChatTime: ArrayList<String>? = null
   var chatEntities: ArrayList<DuiaChatMessage>? = null


   var recordActivity: Activity? = null // 点播activity


   var player: DWReplayPlayer? = null
   var surface: Surface? = null

   /**
    * release only clears this list and keeps the same instance, so callers may hold a reference to
    * it.
    */
   var chapterList: ArrayList<ChapterInfo> = ArrayList<ChapterInfo>()

   /**
    * The null check lets repeated init calls register the foreground listener only once.
    */
   private var foregroundListener: InitForegroundListener? = null

   /**
    * 初始化回放播放器
    */
   fun init() {
      // The reset lets the first PLAYING event after init start statistics again.
      offlineInfoTag = true
      val mInflater = LayoutInflater.from(AppContextHelper.getContext())

      // The layout is inflated without a parent, so it has no layout params until initFloatView
      // assigns them.
      view = mInflater.inflate(R.layout.lv_layout_float_window_n, null)
      val imgClose = view?.findViewById<AppCompatImageView>(R.id.float_windows_close)
      // The close button releases the player before it removes the float.
      imgClose?.setOnClickListener {
         release()
         removeFloat()
      }
      floatWindowEnd = view?.findViewById<AppCompatTextView>(R.id.float_windows_end)

      parentCl = view?.findViewById<ConstraintLayout>(R.id.float_windows_parent_cl)

      // Both replay views are created unattached; they only get a parent when initFloatView adds
      // one to parentCl.
      replayDocView = DocView(AppContextHelper.getContext())
      replayDocView?.setScrollable(false) // 设置是否可以滚动
      replayDocView?.setDocViewListener(onDocViewListener)

      replayVideoView = TextureView(AppContextHelper.getContext())
      replayVideoView?.surfaceTextureListener = surfaceTextureListener

      // Each init replaces the player reference and registers the new player with the online
      // replay singleton.
      player = DWReplayPlayer(AppContextHelper.getContext())
      player?.setPlayerEvent(playerEvent) // 设置播放器监听
      DWLiveReplay.getInstance()?.let {
         it.setReplayPlayer(player)
      }

      ForegroundCallbacks.init(AppContextHelper.getContext())
      if (foregroundListener == null) {
         foregroundListener = InitForegroundListener()
         ForegroundCallbacks.get()
            .addListener(
               foregroundListener
            )
      }
   }

   /**
    * CC回放开始播放
    */
   private fun onlineStartPlay(dWLiveReplayListener: RecordPlayOnline) {
      // setReplayParams must come before start so the online replay uses the shared player and doc
      // view.
      DWLiveReplay.getInstance()
         .setReplayParams(dWLiveReplayListener, AppContextHelper.getContext(), player, replayDocView)
      DWLiveReplay.getInstance().start()
   }

   /**
    * 本地回放开始播放
    */
    fun offlineStartPlay(offlineFilePath: String, recordLocalReplayImpl: RecordPlayOffline) {
      // The local replay reads from the unzip directory that ToolUtils.getUnzipDir derives from
      // the given file path.
      DWLiveLocalReplay.getInstance().setReplayParams(
         recordLocalReplayImpl,
         player,
         replayDocView,
         ToolUtils.getUnzipDir(offlineFilePath)
      )
      DWLiveLocalReplay.getInstance().start()
   }

   /**
    * 登录成功(在线回放)
    */
   fun onLoginSuccess(myDWLiveReplayListener: RecordPlayOnline) {
      // The start is posted to the main looper, so it runs on the main thread whichever thread
      // reports the login.
      Handler(Looper.getMainLooper()).post { onlineStartPlay(myDWLiveReplayListener) }
   }


   /** 设置Surface  */
   private var surfaceTextureListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
      override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) {
         LoggerHelper.e("onSurfaceTextureAvailable", "", false, Thread.currentThread().stackTrace[2].lineNumber.let {
            "回放>>行数:$it"
         })
         // Only the first available texture creates the Surface handed to the player; later
         // callbacks put the cached texture back on the view, so the player keeps drawing into the
         // same Surface.
         if (null != mSurfaceTexture) {
            replayVideoView?.surfaceTexture = mSurfaceTexture!!
         } else {
            mSurfaceTexture = st
            surface = Surface(st)
            player?.setSurface(surface)
         }
         // onPrepared is forwarded here as well as from the player, so the merge implementation
         // can receive it twice.
         recordPlayerMergeImpl?.onSurfaceTextureAvailable(st, width, height)
         recordPlayerMergeImpl?.onPrepared()
      }

      override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
         recordPlayerMergeImpl?.onSurfaceTextureSizeChanged(surface, width, height)
      }

      override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
         // With no merge implementation this returns false, which tells TextureView not to release
         // the texture itself; release() frees it instead.
         return recordPlayerMergeImpl?.onSurfaceTextureDestroyed(surface)?:false
      }

      override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
         recordPlayerMergeImpl?.onSurfaceTextureUpdated(surface)
      }

   }

   /**
    * These hold the last size the player reported; they stay 0 until a report and release does not
    * reset them, and initFloatView uses them for the float's aspect ratio.
    */
   var videoWidth = 0
   var videoHeight = 0

   // 设置播放器监听事件
   private var playerEvent: PlayerEvent = object : PlayerEvent() {
      override fun onBufferUpdate(percent: Int) {}

      override fun onBufferSpeed(speed: Float) {}
      override fun onPrepared() {
         LoggerHelper.e("onPreparedListener", "", false, Thread.currentThread().stackTrace[2].lineNumber.let {
            "回放>>行数:$it"
         })

         recordPlayerMergeImpl?.onPrepared()
      }

      override fun onVideoSizeChanged(width: Int, height: Int) {
         videoWidth = width
         videoHeight = height
         recordPlayerMergeImpl?.onVideoSizeChanged(width, height)
      }

      override fun onSeekComplete() {
         recordPlayerMergeImpl?.onSeekComplete()
      }

      override fun onError(what: Int, e: DWLiveException?) {
         recordPlayerMergeImpl?.onError(what, e)
      }

      // The end overlay is shown before the event is forwarded.
      override fun onCompletion() {
         playerEnd()
         recordPlayerMergeImpl?.onCompletion()
      }

      override fun onPlayStateChange(iState: DWBasePlayer.State?) {
         when (iState) {
            DWBasePlayer.State.BUFFERING -> {
            }
            DWBasePlayer.State.PREPARING -> {
            }
            DWBasePlayer.State.PLAYING -> {
               // After init the first PLAYING starts statistics; when lvData contains action 256
               // or 128 the tag then turns false, so later PLAYING events skip this. Otherwise
               // startStatistics runs again but does nothing while a presenter exists.
               if(offlineInfoTag) {
                  LoggerHelper.e("accept>>[integer]>>开始统计", "", false, "回放RecordCCKitControl>>行数:${Thread.currentThread().stackTrace[2].lineNumber}")
                  startStatistics()
               }
               playerStart()
               if(LVDataTransfer.getInstance().lvData.containAction(256) || LVDataTransfer.getInstance().lvData.containAction(128)) { //是否有离线回放，有则取消统计
                  offlineInfoTag = false
               }
            }
            else -> {
            }
         }
         // Every state is forwarded, including the ones ignored above.
         recordPlayerMergeImpl?.onPlayStateChange(iState)
      }




   }

   /**
    * 开始播放
    */
   fun playerStart() {
      floatWindowEnd?.visibility = View.GONE
   }

   /**
    * 结束播放
    */
   fun playerEnd() {
      Log.e("回放", "(playerEnd:${Thread.currentThread().stackTrace[2].lineNumber}) playerEnd")
      floatWindowEnd?.visibility = View.VISIBLE
   }

   /**
    * The float is removed before release, and release then nulls the activity that was just
    * finished.
    */
   fun finishRecordActivity() {
      Log.e("回放", "(finishRecordActivity:${Thread.currentThread().stackTrace[2].lineNumber}) finishRecordActivity")
      recordActivity?.finish()
      removeFloat()
      release()
   }

   /**
    * 播放器释放
    */
   fun release() {
      // Statistics are cancelled first, while the player the presenter was built with still
      // exists.
      cancelStatistics()
      fromFloatJump = false
      recordActivity = null

      chatEntities?.clear()
      listChatTime?.clear()
      chapterList.clear()

      chatEntities = null
      listChatTime = null

      surface?.release()
      mSurfaceTexture?.release()
      // Nulling the cached texture makes the next onSurfaceTextureAvailable create a fresh
      // Surface.
      mSurfaceTexture = null
      player?.pause()
      player?.release()
      // Action 256 on lvData selects which replay singleton is destroyed; without it the online
      // one is destroyed.
      if (LVDataTransfer.getInstance().lvData.containAction(256)) {
         DWLiveLocalReplay.getInstance()?.onDestroy()
      } else {
         DWLiveReplay.getInstance()?.onDestroy()
      }
      // From here player, replayDocView and replayVideoView are null until init runs again.
      player = null
      replayDocView?.clearDrawInfo()
      replayDocView?.release()
      replayDocView = null
      replayVideoView = null

      LivingJumpAppUtils.tickOver = false
      LivingJumpAppUtils.destroyCountDownTimer()
   }

   /**
    * 显示浮窗
    */
   fun showFloat(view: View) {
      initFloatView(view)
      // The float-window statistics event is skipped when the build type is empty or "debug".
      if (AppInfo2.getBuildType() != "" && AppInfo2.getBuildType() != "debug") {
         UmengTJHelper.tjShowFloatWindow()
      }
      when (view) {
         is DocView -> {
            currentPlayerType = PlayType.DOC
         }
         is TextureView -> {
            currentPlayerType = PlayType.VIDEO
         }
      }

      isOpenFloat = true
      isShow = true
      // Audio focus is requested each time the float is shown and abandoned in removeFloat.
      floatView?.addToWindow()
      MediaSession.requestAudioFocus()
      Log.e("回放", "(showFloat:${Thread.currentThread().stackTrace[2].lineNumber}) 获取焦点")
   }

   /**
    * 移除浮窗
    */
   fun removeFloat() {
      playerStart()
      Log.e("回放", "(removeFloat:${Thread.currentThread().stackTrace[2].lineNumber}) removefloat")
      isOpenFloat = false
      isShow = false
      // Detaching the doc or video view from parentCl lets it be added to another parent later,
      // because Android rejects adding a view that still has a parent.
      parentCl?.removeAllViews()
      floatView?.removeAllViews()
      floatView?.removeFromWindow()
      MediaSession.abandonAudioFocus()
   }

   /**
    * The float is half the screen wide. For video with a known landscape size, the height follows
    * the video ratio: for 1280x720, 720*100/1280 is 56 by integer division, which gives the scale
    * 0.56, so on a 1080-px-wide screen the float is 540x302. Portrait or square video keeps the
    * scale at 1.
    */
   private fun initFloatView(o: View) {
      if (floatView != null) {
         removeFloat()
      }
      if (o is TextureView && videoHeight > 0 && videoWidth > 0) {
         var scale = 1f;
         if (videoHeight < videoWidth) {
            val numberFormat = NumberFormat.getInstance()
            // 设置精确到小数点后0位
            numberFormat.maximumFractionDigits = 0
            val result = numberFormat.format(videoHeight * 100 / videoWidth.toLong())
            // 比例
            scale = ("0.$result").toFloat()
         }
         val width = ScreenUtils.getScreenWidth(AppContextHelper.getContext()) / 2
         val height = (width * scale).toInt()
         view?.layoutParams = ViewGroup.LayoutParams(
            width,
            height
         )
         Log.e("ViewGroup.LayoutParams", "(ViewGroup.LayoutParams111:${Thread.currentThread().stackTrace[2].lineNumber})")
         Log.e(
            "RecordCCKitControl",
            "(initFloatView:${Thread.currentThread().stackTrace[2].lineNumber}) video=$height"
         )
      } else {
         // For documents, and for video whose size is still unknown, the height is width/16*10 in
         // integer steps: for a width of 540, 540/16 = 33 and 33*10 = 330. This branch also writes
         // into o's own layout params, so o must already have them or the !! throws.
         val width = ScreenUtils.getScreenWidth(AppContextHelper.getContext()) / 2
         view?.layoutParams = ViewGroup.LayoutParams(
            width,
            width / 16 * 10
         )
         Log.e("ViewGroup.LayoutParams", "(ViewGroup.LayoutParams222:${Thread.currentThread().stackTrace[2].lineNumber})")
         Log.e(
            "RecordCCKitControl",
            "(initFloatView:${Thread.currentThread().stackTrace[2].lineNumber}) doc=${width / 16 * 10}"
         )
         o.layoutParams!!.width = width
         o.layoutParams!!.height = width / 16 * 10
      }
      parentCl?.addView(o)
      // The offsets use view.width and view.height, which are the current laid-out size and not
      // the params just assigned.
      floatView = FloatView(
         view!!,
         CommonUtils2.getFloatCenterX() - view?.width!! / 2,
         CommonUtils2.getFloatCenterY() - view?.height!! / 2 - ScreenUtils.getStatusBarHeight(AppContextHelper.getContext())
      )
      // A tap removes the float and marks fromFloatJump before it opens RecordActivity.
      // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context.
      setOnClick(object : FloatView.IFloatViewClick {
         override fun onFloatViewClick() {
            removeFloat()
            fromFloatJump = true
            AppContextHelper.getContext().startActivity(
               Intent(
                  AppContextHelper.getContext(),
                  RecordActivity::class.java
               ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
         }
      })
   }

   enum class PlayType {
      DOC,
      VIDEO
   }

   /**
    * Caches the first SurfaceTexture so later texture callbacks can reuse it; release frees it and
    * nulls it.
    */
   var mSurfaceTexture: SurfaceTexture? = null
   var iMediaPlayer: IMediaPlayer? = null

   private fun setOnClick(iFloatViewClick: FloatView.IFloatViewClick?) {
      floatView?.setFloatViewClickListener(iFloatViewClick)
   }

   /**
    * Events 7 and 8 switch the online replay's document background to black or white, and every
    * event value is forwarded.
    */
   private val onDocViewListener = DocView.DocViewEventListener { arg0 ->
      if (arg0 == 7) {
         DWLiveReplay.getInstance().changeDocBackgroundColor("#000000")
      } else if (arg0 == 8) {
         DWLiveReplay.getInstance().changeDocBackgroundColor("#FFFFFF")
      }
      recordPlayerMergeImpl?.docLoadCompleteFailedWithIndex(arg0)
   }

   /**
    * This is safe to call with no presenter, and it always leaves the field null.
    */
   fun cancelStatistics() {
      Log.e("回放", "(cancelStatistics:${Thread.currentThread().stackTrace[2].lineNumber}) 结束统计")
      recordTongjiPresenter?.onDestroy()
      recordTongjiPresenter = null
   }

   fun startStatistics() {
      if (recordTongjiPresenter == null) {
         Log.e("回放", "(startStatistics:${Thread.currentThread().stackTrace[2].lineNumber}) 开始统计")
         // The presenter is built with the current player, so this has to follow init.
         recordTongjiPresenter = RecordTongjiPresenter(player)
         recordTongjiPresenter?.run {
            seeLivingTimer()
            commingRecordRequestVideo()

         }
      }
   }

   /**
    * This replaces the doc view with a fresh listener-wired one and registers it only with the
    * online replay; the previous instance is not released here.
    */
   fun reloadDocView() {
      replayDocView = DocView(AppContextHelper.getContext())
      replayDocView?.setScrollable(false) // 设置是否可以滚动
      replayDocView?.setDocViewListener(onDocViewListener)
      DWLiveReplay.getInstance().setReplayDocView(replayDocView)
   }

   var speed = 1.0f
   /**
    * While true, a PLAYING event starts statistics; init resets it to true, and PLAYING sets it to
    * false when lvData contains action 256 or 128.
    */
   var offlineInfoTag = true
}
