/*
 * Runs playback of a recorded lesson on one screen. It places a shared player, video TextureView
 * and DocView, all taken from RecordCCKitControl, into the containers that RecordViewBuilder
 * exposes. init() must run before bind(): init() creates the chat helpers, and bind() attaches the
 * observer, reuses or initialises the shared player and wires the listeners. startPlay() then
 * either starts local playback from a file path or logs in; the login callback registers the
 * online replay listener. Player callbacks (onPrepared, onPlayStateChange, setCurrentTime) update
 * the controls, the chat timeline, the outline and the document page state on the main thread. The
 * fromFloatJump flag on RecordCCKitControl marks a return from the floating window, and while it
 * is set, re-initialisation, login and seeking are skipped.
 */
package duia.living.sdk.record.play.playerkit;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bokecc.sdk.mobile.live.BaseCallback;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.player.DWBasePlayer;
import com.bokecc.sdk.mobile.live.pojo.ReplaySummaryInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveLocalReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.evdanix.module_frame.living.APPLivingVodBean;
import com.evdanix.module_frame.living.APPReflect;
import com.evdanix.module_frame.living.ReadyTheNextDataListener;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.SpUtils;
import com.google.gson.Gson;
import com.tencent.mars.xlog.Log;

import duia.living.sdk.R;
import duia.living.sdk.chat.tools.ChatUtils;
import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.core.base.DActivity;
import duia.living.sdk.core.constant.LivingConstant;
import duia.living.sdk.core.dialog.LivingReloadDialog;
import duia.living.sdk.core.floatwindow.impl.RecordPlayerMergeImpl;
import duia.living.sdk.core.floatwindow.record.RecordCCKitControl;
import duia.living.sdk.core.floatwindow.record.RecordLoginCC;
import duia.living.sdk.core.floatwindow.record.RecordPlayOffline;
import duia.living.sdk.core.floatwindow.record.RecordPlayOnline;
import duia.living.sdk.core.helper.common.LivingScreenToggleHelper;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.common.StringUtils;
import duia.living.sdk.core.helper.common.ThreadPoolHelper;
import duia.living.sdk.core.helper.common.TimeUtils;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingVodBean;
import duia.living.sdk.core.helper.jump.LivingVodHelper;
import duia.living.sdk.core.helper.keep.PlayerService;
import duia.living.sdk.core.model.LivingConfigEntity;
import duia.living.sdk.core.model.VodSTKEntity;
import duia.living.sdk.core.utils.LivingDialogUtils;
import duia.living.sdk.core.utils.MyOrientoinListener;
import duia.living.sdk.core.utils.ToolUtils;
import duia.living.sdk.core.utils.tongji.RecordTongjiUtil;
import duia.living.sdk.core.view.control.danmu.DanmuControl;
import duia.living.sdk.core.view.control.floatview.permission.FloatPermissionManager;
import duia.living.sdk.core.view.control.living.LivingPlayerFirstStartImpl;
import duia.living.sdk.core.view.control.living.LivingQuestionCloseCallBack;
import duia.living.sdk.core.view.control.record.RecordControlCallBack;
import duia.living.sdk.core.view.control.record.RecordControlView;
import duia.living.sdk.core.view.control.record.RecordPlayObserver;
import duia.living.sdk.core.view.control.record.RecordSubject;
import duia.living.sdk.core.widget.LivingSubContainerView;
import duia.living.sdk.core.widget.LvRootStateLayout;
import duia.living.sdk.core.widget.QuestionPostsView;
import duia.living.sdk.core.widget.stk.STKContract;
import duia.living.sdk.living.chat.kit.DanmuUtil;
import duia.living.sdk.record.chat.kit.RecordChatHandlerMsgCallback;
import duia.living.sdk.record.chat.kit.RecordChatPoolManager;
import duia.living.sdk.record.chat.kit.RecordChatTimeLinkerKit;
import duia.living.sdk.record.dg.entity.ChapterInfo;
import duia.living.sdk.record.dg.widget.RecordDGView;
import duia.living.sdk.record.play.contract.Contract;

import session.UserSession;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Builds on RecordPlayerMergeImpl. The player, the video and document views, the chapter list and
 * the chat lists all live in the RecordCCKitControl singleton, and onDestroy releases them only
 * when no floating window is open. This object mostly arranges views and forwards events, and the
 * shared state can outlive it.
 */
public class DuiaRecordCCKit extends RecordPlayerMergeImpl implements IDuiaRecordCCKit {

  /**
   * Observer registry. recordPlayControl is attached in initPlayer and detached in onDestroy, and
   * setCurrentTime pushes progress text through it to the control view.
   */
  RecordSubject mSubject;
  RecordControlView controlView;
  private TextureView replay_videoView;
  private DocView replay_docView;
  private DWLiveReplay dwLiveReplay;
  String cc_login_type;
  RecordDGView mRecordDGView;
  private LayoutInflater inflater;
  private RelativeLayout cc_record_rl;
  private LinearLayout cc_record_ppt_layout;
  /**
   * Shared replay player from RecordCCKitControl. Pause, seek and position calls go through it,
   * while starting a session with a surface goes through DWLiveReplay or DWLiveLocalReplay.
   */
  private DWReplayPlayer player;
  NotificationManager manager;
  RecordChatTimeLinkerKit recordChatTimeLinkerKit;
  RecordChatPoolManager recordChatPoolManager;
  /**
   * Recreated by each onPrepared that passes its early returns, constructed with this kit, and
   * cancelled by destroyPlayer. Only one instance is kept at a time.
   */
  DuiaRecordTimerTask timerTask;
  private SurfaceTexture mSurfaceTexture;
  RecordViewBuilder viewBuilder;
  RecordDataBuilder recordDataBuilder;
  /**
   * True after onStop while background play is off, and cleared by onResume. When it is set,
   * onPrepared pauses the player instead of seeking.
   */
  boolean isBackgourd;
  SpUtils spUtils;
  //当前播放进度，用于进后台前台切换等时判断是否需要seekto
  long currentPosition;
  /**
   * Set by onDestroy. The chat parsing loops check it before each message and stop early,
   * including the local one that runs on its own thread.
   */
  boolean destroy = false;
  /**
   * Toggled by onPlayOnBack. When true, onStop starts PlayerService, onResume stops it and skips
   * restarting playback, and onPause leaves the player running.
   */
  boolean playOnBack;
  MyOrientoinListener myOrientoinListener;
  boolean isPrepared = false;
  /**
   * Set when onResume restarted the replay itself, so that onSurfaceTextureAvailable does not
   * start it a second time.
   */
  boolean isOnResumeStart = false;
  boolean isResetVideoSize = false;
  /**
   * Current playback rate. setSpeed changes it only for the five supported rates, and
   * setCurrentTime drops it back to 1.0 in the last seconds of a lesson.
   */
  float cSpeed = 1.0f;
  /**
   * Times of the last two touch events on the secondary container, oldest first, taken from
   * SystemClock.uptimeMillis for double-tap detection in resetUI.
   */
  long[] mHits = new long[2];
  private DWLiveLocalReplay dwLiveLocalReplay;
  /**
   * Surface shared through RecordCCKitControl and captured in onSurfaceTextureAvailable. onResume
   * restarts playback only once this is non-null.
   */
  Surface surface;
  /**
   * False until the first onPrepared of a lesson, so only that call seeks to currentPosition. The
   * next-lesson callback in playNext sets it to false again.
   */
  boolean onPrepared = false;
  LivingPlayerFirstStartImpl livingPlayerFirstStart;
  /**
   * Guards the one-time layout work done on the first PLAYING state of a lesson. The next-lesson
   * callback clears it so the next lesson runs that work again.
   */
  boolean firstInitOk = false;
  /**
   * Index that "outline" held in the comma-separated function list before resetDGShow removed it,
   * or -1 if it was never removed. It is used to put the entry back in the same place.
   */
  int LIVING_FUNTION_OUTLINE_index = -1;
  /**
   * Written by the next-lesson callback and read by onChatMessagePart, possibly on another thread.
   * It is volatile so the write is seen there, and it makes the first chat batch of the next
   * lesson start from empty lists.
   */
  volatile boolean resetChatOnNext = false;

  public DuiaRecordCCKit() {
    // The kit starts in the foreground and keeps the DWLiveLocalReplay singleton used for file
    // playback.
    this.isBackgourd = false;
    this.dwLiveLocalReplay = DWLiveLocalReplay.getInstance();
  }

  @Override
  public void bind(RecordViewBuilder viewBuilder, RecordDataBuilder recordDataBuilder) {
    this.viewBuilder = viewBuilder;
    this.recordDataBuilder = recordDataBuilder;
    initPlayer();
    initView();
  }

  private void initPlayer() {
    mSubject = RecordSubject.getRecordSubject();
    // The empty observer keeps this kit registered with the subject until onDestroy detaches it.
    mSubject.attach(recordPlayControl);
    //全局初始化
    RecordCCKitControl control = RecordCCKitControl.INSTANCE;
    //浮窗进入时不重新初始化
    if (!control.getFromFloatJump()) {
      control.init();
    }
    control.setRecordPlayerMergeImpl(this);
    // The views and the player are read from the control after the optional init, so a return from
    // the floating window reuses the instances created before instead of new ones.
    replay_videoView = control.getReplayVideoView();
    replay_docView = control.getReplayDocView();
    player = control.getPlayer();
    // Passes the saved history progress to the player. onPrepared separately seeks to
    // currentPosition on the first prepare of a lesson.
    player.setLastPosition(LVDataTransfer.getInstance().getLvData().lastProgress);   //点播需要设置历史进度
  }

  private void initView() {
    inflater = LayoutInflater.from(AppContextHelper.getContext());
    cc_record_rl = (RelativeLayout) inflater.inflate(R.layout.lv_layout_ccrecord, null);
    cc_record_ppt_layout = (LinearLayout) inflater.inflate(R.layout.lv_layout_record_ccppt, null);
    cc_record_ppt_layout.removeAllViews();
    cc_record_rl.removeAllViews();
    controlView = viewBuilder.getControlView();
    dwLiveReplay = DWLiveReplay.getInstance();

    if (controlView != null) {
      controlView.setActionCallBack(controlCallBack);
    }

    // For local-file playback the shared views are placed in the containers right away. Online
    // playback places them later, when the first PLAYING state arrives or when login restores a
    // floating-window session.
    if (LVDataTransfer.getInstance().getLvData().containAction(256)) {
      resetUI();
    }

    // The practice-history button opens the practice list from the data bean, and tapping an item
    // jumps the playback to that item's time.
    ViewClickHelper.setOnViewClickListener(viewBuilder.getTv_stk_view(), new BaseClickListener() {
      @Override
      public void onClick(View v) {
        viewBuilder.getVod_stk_rl()
          .onPracticeShowHistory(LVDataTransfer.getInstance().getDataBean().stkVodSTKEntity,
            new STKContract.STKVodItemClickListener() {
              @Override
              public void stkItemClick(VodSTKEntity.Practice practice) {
                if (viewBuilder.getControlView().mPlayEndViewIsShow) {
                  // Practice time is in seconds and is turned into milliseconds plus one second,
                  // so an item at 75 s targets 76000 ms. When the end screen is showing,
                  // replayVideo rebuilds the layout before seeking; otherwise a plain seek is
                  // enough.
                  replayVideo(new Long(practice.getTime() * 1000L).intValue() + 1000);
                } else {
                  seekTo(new Long(practice.getTime() * 1000L).intValue() + 1000, false);
                }
                viewBuilder.getControlView().setPlayStateIcon("play");
              }
            });
      }
    });
    cc_login_type = LivingUtils.getCCLoginType(AppContextHelper.getContext());

    // Channels are registered before the NotificationManager is fetched. On API levels below 26
    // nothing is registered.
    createNotificationChannel();
    manager = (NotificationManager) (AppContextHelper.getContext().getSystemService(
      Context.NOTIFICATION_SERVICE));
    // Tells the chat pool how to present replay chat. Danmu arrive through doPlayDanmu and are
    // drawn on the main thread, and resetuiBySeek hides the new-message hint after a seek if it is
    // visible.
    recordChatPoolManager.doFirstComming(new RecordChatHandlerMsgCallback() {
      @Override
      public void doPlayDanmu(DuiaChatMessage danmu) {
        ViewClickHelper.postToMainThread(1, new ViewClickHelper.ThreadCallBack() {
          @Override
          public void mianThreadCallBack(int threadType) {
            // A danmu is drawn only when spUtils exists and the "danmuShow" preference is true,
            // which is its default. A missing DanmuControl or a null message drops it without
            // notice.
            if (spUtils != null && spUtils.getBoolean("danmuShow",
              true)) {
              DanmuControl danmuControl = viewBuilder.getDuiaChatMessageView()
                .getViewManager().danmuControl;
              if (danmuControl == null || danmu == null) {
                return;
              }
              DanmuUtil.danmu(danmu, danmuControl);
            }
          }
        });
      }

      @Override
      public void resetuiBySeek() {
        if (viewBuilder != null && viewBuilder.getOtherAnimView() != null) {
          if (viewBuilder.getOtherAnimView().getVisibility() == View.VISIBLE) {
            viewBuilder.getOtherAnimView().hideNewMsg();
          }
        }
      }
    }, viewBuilder.getDuiaChatMessageView().getViewManager());
  }

  private void cancelNotification() {
    // Called from onResume and onDestroy. stopService returns false when the service is not
    // running, and any exception here is printed and swallowed.
    try {
      AppContextHelper.getContext().stopService(new Intent(AppContextHelper.getContext(),
        PlayerService.class));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void createNotificationChannel() {
    // NotificationChannel exists only from API 26 on, hence the version check. Two channels are
    // registered, one with high and one with default importance. Registering an id that already
    // exists does not create a duplicate.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      createNotificationChannel("duia", "常驻通知", NotificationManager.IMPORTANCE_HIGH);
      createNotificationChannel("subscribe", "订阅消息", NotificationManager.IMPORTANCE_DEFAULT);
    }
  }

  /**
   * Constructs a NotificationChannel, so callers must check for API 26 first, as
   * createNotificationChannel() does.
   */
  @TargetApi(Build.VERSION_CODES.O)
  private void createNotificationChannel(String channelId, String channelName, int importance) {
    NotificationChannel channel =
      new NotificationChannel(channelId, channelName, importance);
    NotificationManager notificationManager =
      (NotificationManager) AppContextHelper.getContext().getSystemService(
        Context.NOTIFICATION_SERVICE);
    notificationManager.createNotificationChannel(channel);
  }

  /**
   * 生命周期
   */
  @Override
  public void onStop() {
    // Without background play the kit marks itself as backgrounded so that a late onPrepared
    // pauses. With background play, playback continues and PlayerService is started instead.
    if (!playOnBack) {
      isBackgourd = true;
    }

    if (playOnBack) {
      showNotification();
    }
  }

  /**
   * 生命周期
   */
  @Override
  public void onResume() {
    isBackgourd = false;
    // Hides the ratio control while the video is on top (tag TAG_VIDEO) and shows it while the
    // document is.
    if (ToolUtils.NonNull(viewBuilder)) {
      viewBuilder.getRecordContainerControl()
        .GenOrCCRatioIsShow(
          "TAG_VIDEO".equals(viewBuilder.getRecord_topContainl().getTag())
            ? View.GONE
            : View.VISIBLE);
    }
    // Nothing is restarted while the end screen is showing or the user has paused; the player is
    // left as it was.
    if (viewBuilder.getControlView().mPlayEndViewIsShow || (
        viewBuilder.getControlView().getCurrentPlayState().equals("pause")
          && viewBuilder != null)) {
      return;
    }   //播放结束或暂停状态中

    isOnResumeStart = false;
    Log.e("回放", "DuiaRecordCCKit>>onResume>>000");
    // Runs with background play off and a surface ready. A playable player that has not reached
    // its end resumes by seeking to its own position, because seekTo starts the player if needed.
    // A finished or unplayable player is started afresh through the online or the local replay
    // object.
    if (!playOnBack && surface != null) {
      Log.e("回放", "DuiaRecordCCKit>>onResume>>111");
      if (player != null) {
        if (player.isPlayable()) {
          if (player.getCurrentPosition() != player.getDuration()) {
            seekTo(player.getCurrentPosition(), false);
          } else {
            if (!LVDataTransfer.getInstance().getLvData().containAction(256)) {
              dwLiveReplay.start();
            } else {
              dwLiveLocalReplay.start(surface);
            }
            // Records that onResume did the restart, so the surface callback that may follow
            // leaves playback alone.
            isOnResumeStart = true;
          }
        } else {
          if (!LVDataTransfer.getInstance().getLvData().containAction(256)) {
            dwLiveReplay.start();
          } else {
            dwLiveLocalReplay.start(surface);
          }
          isOnResumeStart = true;
        }
      }
    }
    // With background play on, onStop left PlayerService running, and it is stopped on return.
    if (playOnBack) {
      cancelNotification();
    }
  }

  /**
   * 生命周期
   */
  @Override
  public void onPause() {
    // The position is saved only when the player is paused here. That is skipped with background
    // play on and while RecordCCKitControl.isShow() is true, in which case the player keeps
    // running.
    isPrepared = false;
    try {
      if (!playOnBack) {
        if (player != null && !RecordCCKitControl.INSTANCE.isShow()) {
          player.pause();
          currentPosition = player.getCurrentPosition();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      LoggerHelper.e("onPause>>[异常]>>" + e.getMessage(), "", false,
        "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    }
  }

  @Override
  public void onError(int errorCode, DWLiveException e) {
    // The reload dialog appears only with a network connection and while the root shows content.
    // The dialog then calls reloadListener. The root's context must be a DActivity for the cast to
    // hold.
    if (LivingUtils.hasNetWorkConection(AppContextHelper.getContext()) && viewBuilder.getRoot().getViewStatus()
      == LvRootStateLayout.STATUS_CONTENT) {
      LivingReloadDialog.Companion.getInstance()
        .showDialog(((DActivity) viewBuilder.getRoot().getContext()).getSupportFragmentManager(),
          reloadListener, LivingReloadDialog.ErrorType.LiveError);
    }
  }

  /**
   * Passed to RecordLoginCC for both the first login and the next-lesson login. Both callbacks
   * move their work to the main thread before touching views.
   */
  private DWLiveReplayLoginListener dwLiveReplayLoginListener = new DWLiveReplayLoginListener() {
    @Override
    public void onLogin(@Nullable TemplateInfo templateInfo) {
      super.onLogin(templateInfo);
      ViewClickHelper.postToMainThread(1, new ViewClickHelper.ThreadCallBack() {
        @Override
        public void mianThreadCallBack(int threadType) {
          LoggerHelper.e(
            "mianThreadCallBack>>[v1]>>登录成功,ApplicationsHelper.context ():" + AppContextHelper.getContext() + ".." + myDWLiveReplayListener,
            "", false,
            "回放DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
          // After login, hands the online listener to RecordCCKitControl so that chat, page and
          // broadcast callbacks reach this kit, then loads the outline chapters.
          RecordCCKitControl.INSTANCE.onLoginSuccess(myDWLiveReplayListener);
          Log.e("DuiaxLivingCCKit", "(mianThreadCallBack:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> setDwlivePlayParams over");

          initSummaryLayout();
        }
      });
    }

    @Override
    public void onException(final DWLiveException exception) {
      ViewClickHelper.postToMainThread(1, new ViewClickHelper.ThreadCallBack() {
        @Override
        public void mianThreadCallBack(int threadType) {
          if (exception != null && exception.getMessage() != null) {
            LoggerHelper.e("mianThreadCallBack>>[v1]>>" + exception.getMessage() + "errocode"
              + exception.getErrorCode(), "", false,
              "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
          }
          // Any login exception shows a toast and finishes the hosting DActivity; there is no
          // retry.
          ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,
            "播放失败,请重新进入");
          LoggerHelper.e("accept>>[integer]>>播放失败", "", false,
            "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
          ((DActivity) viewBuilder.getRoot().getContext()).finish();
        }
      });
    }
  };

  @Override
  public void onPlayStateChange(@Nullable DWBasePlayer.State state) {
    LoggerHelper.e("accept>>[integer]>>onPlayStateChange", "", false,
      "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    // State changes are ignored while the control view is in the "pause" state, so buffering
    // events do not overwrite a user pause.
    if (viewBuilder.getControlView().getCurrentPlayState().equals("pause")) {
      return;
    }
    ViewClickHelper.postToMainThread(1, new ViewClickHelper.ThreadCallBack() {
      @Override
      public void mianThreadCallBack(int threadType) {
        // BUFFERING and PREPARING both show a loading view when there is a network or the source
        // is a local file, and a network error otherwise. Seeking stays disabled until PLAYING.
        if (state == DWBasePlayer.State.BUFFERING || state == DWBasePlayer.State.PREPARING) {
          LoggerHelper.e("accept>>[integer]>>缓存中", "", false,
            "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
          if (CommonUtils2.isNetworkAvailable()
            || LVDataTransfer.getInstance().getLvData().containAction(256)) {
            viewBuilder.getControlView().showLoading();
          } else {
            viewBuilder.getControlView().showNetError();
          }
          viewBuilder.getRecordContainerControl().setPlaySeekBarCanSeek(false);
        } else if (state == DWBasePlayer.State.PLAYING) {
          LoggerHelper.e("accept>>[integer]>>开始播放", "", false,
            "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
          viewBuilder.getRoot().showContent();
          viewBuilder.getControlView().showContent();
          viewBuilder.getRecordContainerControl().setPlaySeekBarCanSeek(true);
          // Re-asserts the playing state: the player is started if it is not playing, and the chat
          // pool is set to its play state.
          setPlayerStatus(true);
          if (CommonUtils2.isNetworkAvailable()
            || LVDataTransfer.getInstance().getLvData().containAction(256)) {
            // Runs once per lesson. It enables the orientation listener that startPlay created,
            // puts the document on top, checks for the no-document case, hides the placeholder,
            // rebuilds the layout with resetUI and notifies the first-start listener.
            if (!firstInitOk) {
              myOrientoinListener.enable();
              resetPlayUI();
              resetZMGXUI();
              viewBuilder.getRecord_secondaryContain()
                .getView_living_placeholder()
                .setVisibility(View.GONE);
              resetUI();
              LVDataTransfer.getInstance().getDataBean().ifVodNormalPlaying = true;
              if (livingPlayerFirstStart != null) {
                livingPlayerFirstStart.playerFirstStart();
              }
              //假人
              try {
                if (viewBuilder != null) {
                  if (viewBuilder.tv_online_count != null) {
                    viewBuilder.tv_online_count.setDuration(1000);
                    // With no tag on the online-count view, it animates to 2025 when lvData.type
                    // is 2 and to 100 otherwise. With a tag, the tag is cast to int and used as
                    // the target, so any tag set on it must be an Integer.
                    if (viewBuilder.tv_online_count.getTag() == null) {
                      if (LVDataTransfer.getInstance().getLvData().type == 2) {
                        viewBuilder.tv_online_count.dance(2025.0f);
                      } else {
                        viewBuilder.tv_online_count.dance(100.0f);
                      }
                      Log.e("DuiaRecordCCKit", "(mianThreadCallBack:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> 设置人数100");
                    } else {
                      viewBuilder.tv_online_count.dance((int) viewBuilder.tv_online_count.getTag());
                    }
                  }
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          } else {
            viewBuilder.getControlView().showNetError();
          }
          // Set even when the network check failed, so later PLAYING events in the same lesson do
          // not repeat the first-start work.
          firstInitOk = true;
        }
      }
    });
  }

  @Override
  public void docLoadCompleteFailedWithIndex(int errorCode) {
    // Codes 7, 8 and 9 only restore the content view, unless the end screen is up. Codes 3, 4 and
    // 6 offer the document reload dialog under the same conditions as onError. Any other code is
    // ignored.
    if (errorCode == 7 || errorCode == 8 || errorCode == 9) {
      if (!viewBuilder.getControlView().mPlayEndViewIsShow) {
        viewBuilder.getControlView().showContent();
      }
    } else if ((errorCode == 3 || errorCode == 6 || errorCode == 4)) {
      if (LivingUtils.hasNetWorkConection(AppContextHelper.getContext()) && viewBuilder.getRoot().getViewStatus()
        == LvRootStateLayout.STATUS_CONTENT) {
        LivingReloadDialog.Companion.getInstance()
          .showDialog(((DActivity) viewBuilder.getRoot().getContext()).getSupportFragmentManager(),
            reloadListener, LivingReloadDialog.ErrorType.DocError);
      }
    }
  }

  /**
   * Shared by onError and the document failure handler. back finishes the record activity,
   * docReload binds the document view to DWLive again, and liveReload reloads the video through
   * DWLive.
   */
  private LivingReloadDialog.ReloadListener reloadListener = new LivingReloadDialog.ReloadListener() {
    @Override
    public void back() {
      RecordCCKitControl.INSTANCE.finishRecordActivity();
    }

    @Override
    public void docReload() {
      DWLive.getInstance().setDWLivePlayDocView(replay_docView);
    }

    @Override
    public void liveReload() {
      DWLive.getInstance().reloadVideo();
    }
  };

  @Override
  public void onPrepared() {
    // A prepare that reports a zero duration is ignored completely: no flag changes, no seek and
    // no timer.
    if(player.getDuration() == 0) return;
    LVDataTransfer.getInstance().getDataBean().ifVodNormalPlaying = true;
    // In the background the player is paused before any seek, and isPrepared stays false.
    if (isBackgourd) {
      player.pause();
      return;
    }
    Log.e("回放", "DuiaRecordCCKit>>onPreparedListener>>onPrepared");
    isPrepared = true;
    LoggerHelper.e(
      "onPrepared>>[iMediaPlayer]>>" + player.getDuration() + "currentPosition:" + currentPosition + "播放器里边的currentposition:" + player.getCurrentPosition(),
      "", false,
      "回放DuiaRecordCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

    //距结尾不足3秒时从头播放
    if (player.getDuration() - this.currentPosition < 3000) {
      // For example, with a 600000 ms lesson and a saved position of 598500 ms, the gap is 1500
      // ms, so playback restarts from 0 rather than ending at once.
      this.currentPosition = 0;
    }
    if (player.getDuration() < this.currentPosition) {  //历史进度大于视频时长时从头播放
      this.currentPosition = 0;
    }
    if (!onPrepared) {   //仅在首次onPrepared时seekTo
      seekTo(this.currentPosition, false);
      LoggerHelper.e("seek to ", "", false,
        "回放DuiaRecordCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    }
    // Later prepares in the same lesson keep the player's own position. Only the next-lesson
    // callback arms this flag again.
    onPrepared = true;

    if (timerTask != null) {
      timerTask.cancel();
      timerTask = null;
    }

    // The old timer was cancelled just above, so only one progress timer is alive after each
    // prepare.
    timerTask = new DuiaRecordTimerTask(this);
  }

  @Override
  public void onConfigurationChanged() {
    LoggerHelper.e(">>6666666", "", false,
      "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
  }

  @Override
  public void onSeekComplete() {
  }

  @Override
  public void onCompletion() {
    // played to its end: the play button turns to replay and the end screen shows
    ViewClickHelper.postToMainThread(1, threadType -> viewBuilder.getControlView().setPlayStateIcon("replay"));
  }

  /**
   * 生命周期
   */
  @Override
  public void onDestroy() {
    // While a floating window is open, the shared player and views stay alive for it; otherwise
    // RecordCCKitControl releases them.
    if (!RecordCCKitControl.INSTANCE.isOpenFloat()) {
      RecordCCKitControl.INSTANCE.release();
    }

    // Set before the chat manager is destroyed, so parsing loops still running stop at their next
    // message.
    destroy = true;
    LoggerHelper.e("onDestroy>>[开始销毁]>>", "", false,
      "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    if (recordChatPoolManager != null) {
      recordChatPoolManager.destroy();
    }

    destroyPlayer();

    if (myOrientoinListener != null) {
      myOrientoinListener.disable();
    }

    try {
      if (mSubject != null) {
        mSubject.detach(recordPlayControl);
      }

      if (myDWLiveReplayListener != null) {
        myDWLiveReplayListener = null;
      }

      // Empties this screen's containers, which hold the shared video and document views, and then
      // stops PlayerService. Any exception is logged without stopping the rest of onDestroy.
      if (viewBuilder != null && viewBuilder.getRecord_topContainl() != null) {
        viewBuilder.getRecord_topContainl().removeAllViews();
      }
      if (viewBuilder != null && viewBuilder.getRecord_secondaryContain() != null) {
        viewBuilder.getRecord_secondaryContain().removeAllViews();
      }

      cancelNotification();

      LoggerHelper.e("onDestroy>>[销毁完成...]>>", "", false,
        "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    } catch (Exception e) {
      e.printStackTrace();
      LoggerHelper.e("onDestroy>>[异常]>>" + e.getMessage(), "", false,
        "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    }
  }

  @Override
  public void onSurfaceTextureAvailable(@Nullable SurfaceTexture surface, int width, int height) {
    try {
      // Uses the surface and texture kept by RecordCCKitControl rather than the callback argument,
      // so the same surface serves every screen. Playback starts here only if onResume did not
      // start it and the player is not already playing.
      mSurfaceTexture = RecordCCKitControl.INSTANCE.getMSurfaceTexture();
      this.surface = RecordCCKitControl.INSTANCE.getSurface();
      if (!isOnResumeStart) {
        if (!player.isPlaying()) {
          if (!LVDataTransfer.getInstance().getLvData().containAction(256)) {
            LoggerHelper.e(">>onSurfaceTextureAvailable   dwLiveReplay.start(surface)", "", false, "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            dwLiveReplay.start(this.surface);
          } else {
            dwLiveLocalReplay.start(this.surface);
            LoggerHelper.e(">>onSurfaceTextureAvailable   离线dwLiveLocalReplay.start(surface)", "", false, "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onSurfaceTextureSizeChanged(@Nullable SurfaceTexture surface, int width, int height) {

  }

  @Override
  public boolean onSurfaceTextureDestroyed(@Nullable SurfaceTexture surface) {

    // Returning false tells TextureView not to release the SurfaceTexture when the view goes away,
    // which keeps the shared surface usable for the next view that shows it.
    return false;
  }

  @Override
  public void onSurfaceTextureUpdated(@Nullable SurfaceTexture surface) {

  }

  @Override
  public void onVideoSizeChanged(int width, int height) {
    Log.e("DuiaRecordCCKit",
      "(onVideoSizeChanged:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") width=" + width + " height=" + height);
    // Records that a real video size has been seen. The first non-zero width and height set it,
    // and later sizes leave it as it is.
    if (width != 0 && height != 0 && !isResetVideoSize) {
      isResetVideoSize = true;
    }
  }

  /**
   * Only the progress timer is stopped here; the player itself is released through
   * RecordCCKitControl in onDestroy.
   */
  private void destroyPlayer() {
    try {

      if (timerTask != null) {
        timerTask.cancel();
        timerTask = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
      LoggerHelper.e("destroyPlayer>>[异常]>>" + e.getMessage(), "", false,
        "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    }
  }

  /**
   * 重试回放
   */
  public void retryReplay(long pos, boolean moveProgress) {
    // Delegates to the DWLiveReplay singleton and does nothing when getInstance returns null.
    DWLiveReplay instance = DWLiveReplay.getInstance();
    if (instance != null) {
      instance.retryReplay(pos , moveProgress);
    }
  }

  @Override
  public void seekto(int position) {
    // Stores the target before seeking, so a later resume or prepare that reads currentPosition
    // uses it.
    currentPosition = position;
    seekTo(position, false);
  }

  @Override
  public void startPlay() {
    // Does nothing until bind has supplied viewBuilder. The orientation listener is created once
    // per kit and reused.
    if (viewBuilder == null) {
      return;
    }
    if (myOrientoinListener == null) {
      myOrientoinListener = new MyOrientoinListener(viewBuilder.getRoot().getContext());
    }
    resetZMGXUI();

    if (RecordCCKitControl.INSTANCE.getFromFloatJump()) {    //如果是浮窗恢复
      myOrientoinListener.enable();
      resetLivingPlayUI();
    } else {
      viewBuilder.getControlView().showLoading();
    }

    // Local-file playback needs no login. The floating-window flag is cleared here,
    // RecordCCKitControl starts the file at filePath with the local listener, and the root shows
    // content immediately.
    if (LVDataTransfer.getInstance().getLvData().containAction(256)) {
      if (RecordCCKitControl.INSTANCE.getFromFloatJump()) {
        RecordCCKitControl.INSTANCE.setFromFloatJump(false);
      }
      RecordCCKitControl.INSTANCE.offlineStartPlay(LVDataTransfer.getInstance().getLvData().filePath, dwLiveLocalReplayListener);
      viewBuilder.getRoot().showContent();
    } else {
      login();
    }
  }

  private void login() {
    // A return from the floating window does no new login. The layout is rebuilt from the saved
    // player type, the outline is bound again, and the saved speed is restored in the UI and in
    // LivingConstant. The flag is cleared last, because resetUI reads it to pick the layout and
    // seekTo does nothing while it is set.
    if (RecordCCKitControl.INSTANCE.getFromFloatJump()) {
      resetUI();
      initDGView();
      setSpeed(RecordCCKitControl.INSTANCE.getSpeed());
      LivingConstant.current_speed = RecordCCKitControl.INSTANCE.getSpeed();
      RecordCCKitControl.INSTANCE.setFromFloatJump(false);
      return;
    }
    //开始登录
    Log.e("RecordLoginCC", "(login:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ");
    // A normal start logs in, and the result arrives in dwLiveReplayLoginListener.
    RecordLoginCC.INSTANCE.startLoginCC(dwLiveReplayLoginListener);
  }

  private String getViewerToken() {
    long userId = LVDataTransfer.getInstance().getLvData().userID;
    // Returns an empty string for user id 0 or -1. Otherwise it returns the decimal user id
    // encrypted with LivingUtils.DESEncrypt.
    if (userId == 0 || userId == -1) {
      return "";
    }
    return LivingUtils.DESEncrypt(String.valueOf(userId), "YOUR_DES_KEY");
  }

  RecordPlayObserver recordPlayControl = new RecordPlayObserver() {
  };

  /**
   * Handlers for actions from the control view. Each one works on the shared player or rearranges
   * the shared views.
   */
  RecordControlCallBack controlCallBack = new RecordControlCallBack() {
    QuestionPostsView mQuestionPostsView;
    @Override
    public void onReplay() {
      replayVideo(0);
    }

    @Override
    public void fastBack() {
      DWReplayPlayer player1 = RecordCCKitControl.INSTANCE.getPlayer();
      // Jumps back 15 s only when more than 15 s have played. At 20000 ms it goes to 5000 ms; at
      // 12000 ms it shows a toast instead.
      if (player1.getCurrentPosition() > 15000) {
        player1.seekTo(player1.getCurrentPosition() - 15000);
      } else {
        ToastHelper.showToast("不能快退了");
      }
    }

    @Override
    public void fastForward() {
      DWReplayPlayer player1 = RecordCCKitControl.INSTANCE.getPlayer();
      // Jumps forward 15 s only while more than 20 s remain. With a 600000 ms lesson, 570000 ms
      // moves to 585000 ms, while 585000 ms shows a toast.
      if (player1.getCurrentPosition() < player1.getDuration() - 20 * 1000) {
        player1.seekTo(player1.getCurrentPosition() + 15000);
      } else {
        ToastHelper.showToast("不能快进了");
      }
    }

    @Override
    public void onSeekBarStopTouch(int position) {
      // Dragging the seek bar is refused with a toast when there is no network and the source is
      // not a local file.
      if (!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())
        && !LVDataTransfer.getInstance().getLvData().containAction(256)) {     //无网络且非离线播放
        ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,
          AppContextHelper.getContext().getResources().getString(
            R.string.net_error_tip));
      } else {
        LoggerHelper.e("onSeekBarStopTouch>>[pos]>>", "", false,
          "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        seekTo(position, false);
      }
    }

    @Override
    public void onPlay() {
      setPlayerStatus(true);
    }

    @Override
    public void onPause() {
      setPlayerStatus(false);
    }

    @Override
    public void onPlayOnBack() {
      // The tag on the control view holds the current choice; both the tag and playOnBack are
      // flipped together.
      if (controlView.getBackPlayTag().equals("playOnBack")) {
        controlView.setBackPlayTag("noPlayOnBack");
        playOnBack = false;
        ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,
          "后台播放已关闭");
      } else {
        controlView.setBackPlayTag("playOnBack");
        playOnBack = true;
        ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,
          "后台播放已打开");
      }
    }

    @Override
    public void onReloadVideo() {
      // Passing -1 makes replayVideo keep the player's current position instead of jumping.
      replayVideo(-1);
    }

    @Override
    public void onChangeProgress(int progress) {
      if (player != null) {
        // Rounds the drag position to whole seconds for the labels, and snaps to the total when it
        // is within 1000 ms of it. With a 62000 ms lesson, 61600 becomes 62000 and matches the
        // total. 61499 becomes 61000, which is exactly 1000 away and is not snapped. Only the
        // labels change; the seek happens on release.
        Long videoCurrent_long = Math.round(progress / 1000.0) * 1000;
        int videoCurrent = Integer.parseInt(String.valueOf(videoCurrent_long));
        int videoSum = Integer.parseInt(String.valueOf(player.getDuration()));
        int finally_videoCurrent = videoCurrent;
        if (Math.abs(videoSum - videoCurrent) < 1000) {
          finally_videoCurrent = videoSum;
        }
        String timep = TimeUtils.getTime(finally_videoCurrent / 1000);                     //当前时间
        String times = TimeUtils.getTime(videoSum / 1000);                                     //总时间
        controlView.get_P_CurrentTimeView().setText(timep);
        controlView.get_l_CurrentOrSumTimeView().setText(timep + " / " + times);
      }
    }

    @Override
    public void onClickContorl(boolean isDoubleClick) {
      // A double click toggles play and pause and sets the matching centre icon. A single click
      // only collapses the close button of the secondary view.
      if (isDoubleClick) {
        Log.e("回放", "DuiaRecordCCKit>>RecordControlCallBack>>onDoubleClick ");
        if (player.isPlaying()) {
          setPlayerStatus(false);
          viewBuilder.getControlView().setDoubleClickRecordStateIcon(true);
        } else {
          setPlayerStatus(true);
          viewBuilder.getControlView().setDoubleClickRecordStateIcon(false);
        }
      } else {
        viewBuilder.getRecord_secondaryContain().hideSubContainerClose();
      }
    }

    @Override
    public void onSuiTangKao() {

    }

    @Override
    public void onRatio(int videoWidth) {
      // Sets a black document background, then applies the ratio status: 3 for local playback, 1
      // otherwise, as elsewhere in the kit.
      DWLiveReplay.getInstance().changeDocBackgroundColor("#000000");
      ToolUtils.setRatioStatus(
        LVDataTransfer.getInstance().getLvData().containAction(256) ? 3 : 1, replay_docView,
        viewBuilder.getRecord_topContainl());
    }

    @Override
    public void changeBeisu(float cSpeed) {
      try {
        // setSpeed updates cSpeed and the icon and returns the rate text. For an unsupported value
        // it returns "" and leaves cSpeed unchanged, so the two calls below apply the previous
        // rate again. Both the online and the local replay objects receive the rate, whichever one
        // is active.
        ToastHelper.showToast("已切换为" + setSpeed(cSpeed) + "倍速度播放");
      } catch (Exception e) {
        e.printStackTrace();
      }

      DWLiveReplay.getInstance().setSpeed(DuiaRecordCCKit.this.cSpeed);
      DWLiveLocalReplay.getInstance().setSpeed(DuiaRecordCCKit.this.cSpeed);
    }

    @Override
    public void playNext() {
      // Saving watch progress must not stop the switch, so any failure is ignored.
      try {
        LoggerHelper.e("playNext>>[]>>切换下一节", "", false,
          "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        RecordTongjiUtil recordTongjiUtil = new RecordTongjiUtil();
        recordTongjiUtil.saveWatchProgress(player.getCurrentPosition(), player.getDuration());
      } catch (Exception e) {

      }

      // The result listener is registered before playTheNext, so it is in place when the next
      // lesson's data arrives.
      APPReflect.setReadyTheNextDataListener(new ReadyTheNextDataListener() {
        @Override
        public void theNextData(@NotNull APPLivingVodBean appLivingVodBean,
                                @NotNull APPReflect.TheNextDataState theNextDataState) {
          // Clearing these makes the next PLAYING event redo the first-start layout, and makes the
          // next chat batch start from empty lists.
          firstInitOk = false;
          resetChatOnNext = true;
          if (theNextDataState == APPReflect.TheNextDataState.ERROR) {
            ToastHelper.showToast("播放失败");
            ((DActivity)viewBuilder.getRoot().getContext()).finish();
            return;
          }
          if (appLivingVodBean != null) {
            try {
              RecordCCKitControl.INSTANCE.cancelStatistics();
              // Converts APPLivingVodBean to LivingVodBean by a JSON round trip. Fields carry over
              // when their names match, and the rest keep their default values.
              String json = new Gson().toJson(appLivingVodBean);
              LivingVodBean livingVodBean = new Gson().fromJson(json, LivingVodBean.class);
              LivingVodHelper.jumpLivingHuiFang(AppContextHelper.getContext(), livingVodBean, false);
              // Read after jumpLivingHuiFang, and onPrepared is armed again so that the next
              // lesson's first prepare seeks to this progress.
              currentPosition = LVDataTransfer.getInstance().getLvData().lastProgress;
              onPrepared = false;
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          ThreadPoolHelper.Companion.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
              viewBuilder.getControlView().setPlayStateIcon("play");
              viewBuilder.getControlView().showContent();
              viewBuilder.getRecord_secondaryContain().getView_living_placeholder().setVisibility(View.GONE);
            }
          });
          Log.e("DuiaRecordCCKit", "(run:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") auto play next");
          // Logs in for the next lesson with the same listener as the first login, which then
          // loads the outline again.
          RecordLoginCC.INSTANCE.autoPlayNext(dwLiveReplayLoginListener);
        }
      });
      APPReflect.playTheNext();
    }

    @Override
    public void onData() {
      // Shows a different dialog variant depending on whether UserSession reports a logged-in
      // user.
      if (UserSession.isLogin()) {
        LivingDialogUtils.showZLLogin(
          ((DActivity) viewBuilder.getRoot().getContext()).getSupportFragmentManager(),
          LivingDialogUtils.DialogEnum.DIALOG_ZL_LOGIN_OK);
      } else {
        LivingDialogUtils.showZLLogin(
          ((DActivity) viewBuilder.getRoot().getContext()).getSupportFragmentManager(),
          LivingDialogUtils.DialogEnum.DIALOG_ZL_GOLOGIN);
      }
    }

    @Override
    public void onQuiz() {
      // With no network a toast is shown. When containAction(8) holds, a different toast is shown.
      // Otherwise a new question view opens in the function layout and closes it again through its
      // callback.
      if (!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())) {     //无网络链接
        ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,
          AppContextHelper.getContext().getResources().getString(
            R.string.net_error_tip));
      } else {
        if (LVDataTransfer.getInstance().getLvData().containAction(8)) {
          ToastHelper.showSkinToast(LVDataTransfer.getInstance().getDataBean().isSkinStatus,
            AppContextHelper.getContext().getResources().getString(
              R.string.toast_other_noquiz));
        } else {
          mQuestionPostsView =
            new QuestionPostsView(viewBuilder.getRoot().getContext());
          mQuestionPostsView.closeView(new LivingQuestionCloseCallBack() {
            @Override
            public void QuestionPostsClose() {
              viewBuilder.getControlView().hideFunctionLayout();
            }
          });
          viewBuilder.getControlView().showFunctionLayout(mQuestionPostsView);
        }
      }
    }

    @Override
    public void onToggle() {
      // When the secondary view is visible, or the fragment mode is above 1, the two views swap.
      // Otherwise the secondary view is shown and the toggle type is reset to 0.
      if (viewBuilder.getRecord_secondaryContain().getVisibility() == View.VISIBLE
        || LVDataTransfer.getInstance().getDataBean().currentFragmentMode > 1) {
        exchangeView();
      } else {
        viewBuilder.getControlView().setToggleTypeView(0);
        viewBuilder.getRecord_secondaryContain()
          .showView(new LivingSubContainerView.animationListener() {
            @Override
            public void callback() {
              viewBuilder.getRecord_secondaryContain().setVisibility(View.VISIBLE);
            }
          });
      }
    }

    @Override
    public void showFloatWindow() {
      ((DActivity) viewBuilder.getRoot().getContext()).setRequestedOrientation(
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      // The permission check runs on the main thread 500 ms after the portrait request. When
      // permission is granted, the speed is saved, the top container's first child is detached and
      // handed to the floating window, and the record activity is finished. When it is refused,
      // only a toast appears and the screen stays.
      ThreadPoolHelper.Companion.getInstance().scheduleMainThread(new Runnable() {
        @Override
        public void run() {
          if (new FloatPermissionManager().applyFloatWindow(
            ((DActivity) viewBuilder.getRoot().getContext()).getSupportFragmentManager(),
            AppContextHelper.getContext(), new FloatPermissionManager.OnCancelPermission() {
              @Override
              public void cancelPermission() {
                ToastHelper.showToast("需要开启悬浮窗权限");
                LoggerHelper.e("cancelPermission>>[]>>取消权限后退出", "", false,
                  "回放LivingActivity>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
              }
            })) {
            RecordCCKitControl.INSTANCE.setSpeed(LivingConstant.current_speed);
            View childAt = viewBuilder.getRecord_topContainl().getChildAt(0);
            viewBuilder.getRecord_topContainl().removeAllViews();

            RecordCCKitControl.INSTANCE.showFloat(childAt);
            RecordCCKitControl.INSTANCE.getRecordActivity().finish();
          }
        }
      }, 500, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onDaGang() {
      // The outline view is created once and reused, and its data is reset from the shared chapter
      // list each time it opens. A click replays from the chosen point when the end screen is up
      // and seeks otherwise.
      if (mRecordDGView == null) {
        mRecordDGView = new RecordDGView(AppContextHelper.getContext());
      }
      mRecordDGView.findViewById(R.id.dg_layout)
        .setBackgroundColor(Color.parseColor("#33252525"));
      mRecordDGView.showDG();
      mRecordDGView.setData(RecordCCKitControl.INSTANCE.getChapterList(),
        new RecordDGView.IOnDGItemClickListener() {
          @Override
          public void OnDGItemClickListener(int position) {
            if (viewBuilder.getControlView().mPlayEndViewIsShow) { //在播放完成的状态中，需要点击大纲重新播放
              replayVideo(position);
            } else {
              seekTo(position, false);
            }
            viewBuilder.getControlView().setPlayStateIcon("play");
          }
        });
      viewBuilder.getControlView().showFunctionLayout(mRecordDGView);
    }
  };

  private void initSummaryLayout() {
    // When the summary is off, only the outline entry's visibility is updated. Otherwise the
    // chapters are fetched, and an error leaves the list as it is.
    if (!DWLiveReplay.getInstance().isOpenSummary()) {
      resetDGShow();
      return;
    }
    DWLiveReplay.getInstance().getSummaryInfo(new BaseCallback<ReplaySummaryInfo>() {
      @Override
      public void onError(String errorMsg) {
        resetDGShow();
      }

      @Override
      public void onSuccess(ReplaySummaryInfo templateInfo) {
        if (templateInfo != null) {
          ArrayList<ChapterInfo> chapterList = RecordCCKitControl.INSTANCE.getChapterList();
          // Locks the shared list, because the page-info callbacks rebuild it from the player's
          // callbacks.
          synchronized (chapterList) {
            List<ReplaySummaryInfo.ChaptersDTO> info = templateInfo.getChapters();
            if (info == null) {
              return;
            }
            // Chapters are filled only into an empty list, so a list already built by
            // onPageInfoList is kept. A null chapter list or a non-empty list returns from inside
            // the lock and skips resetDGShow. Start values are copied unchanged.
            if (chapterList.size() > 0) {
              return;
            }
            chapterList.clear();
            for (int i = 0; i < info.size(); i++) {
              ChapterInfo chapterInfo = new ChapterInfo();
              ReplaySummaryInfo.ChaptersDTO replayPageInfo = info.get(i);
              chapterInfo.setPageTimeStamp(replayPageInfo.getStart());
              chapterInfo.setPageTitle(StringUtils.subStrNull(replayPageInfo.getHeadline()));
              chapterInfo.setPlayState(1);
              chapterList.add(chapterInfo);
            }
            RecordCCKitControl.INSTANCE.setChapterList(chapterList);
            initDGView();
          }
        }
        resetDGShow();
      }
    });
  }

  private void resetDGShow() {
    //如果大纲为空，则不显示大纲入口
    ArrayList<ChapterInfo> chapterList = RecordCCKitControl.INSTANCE.getChapterList();
    // Keeps the outline button and the "outline" entry of the first config's comma-separated
    // function list in step with whether any chapters exist. Without a config or any app configs,
    // nothing changes.
    LivingConfigEntity configEntity = recordDataBuilder.getConfigEntity();
    if (configEntity == null
      || configEntity.getAppLiveConfigs() == null
      || configEntity.getAppLiveConfigs().size() == 0) {
      return;
    }
    String function = configEntity.getAppLiveConfigs().get(0).getFunction();
    List<String> stringList = new ArrayList<>(
      Arrays.asList( function.split(",")));
    if (chapterList.size() == 0) {
      viewBuilder.getControlView().hideFunctionDaGang();
      if (function.contains("outline")) {
        // For example, "chat,outline,quiz" records index 1 and becomes "chat,quiz". When chapters
        // appear later, the entry is reinserted at index 1.
        LIVING_FUNTION_OUTLINE_index = stringList.indexOf("outline");
        stringList.remove("outline");
        function = String.join(",", stringList);
      }
    } else {
      viewBuilder.getControlView().showFunctionDaGang();
      if (!function.contains("outline")) {
        if (LIVING_FUNTION_OUTLINE_index >= 0) {
          try {
            // If the list is now shorter than the saved index, add throws
            // IndexOutOfBoundsException. That is swallowed, and the list is joined again
            // unchanged.
            stringList.add(LIVING_FUNTION_OUTLINE_index, "outline");
          } catch (Exception e) {
          }
          function = String.join(",", stringList);
        }
      }
    }
    configEntity.getAppLiveConfigs().get(0).setFunction(function);
    // The bottom menu is rebuilt from the updated function string, so its entries follow the
    // outline state.
    viewBuilder.getVodBottomMenu().setActionData(configEntity.getAppLiveConfigs().get(0).getFunction());
  }

  private void initDGView() {
    // Binds the shared chapter list to the builder's outline view, if there is one, with the same
    // click rules as onDaGang.
    if (viewBuilder.getDGView() != null) {
      viewBuilder.getDGView()
        .setData(RecordCCKitControl.INSTANCE.getChapterList(),
          new RecordDGView.IOnDGItemClickListener() {
            @Override
            public void OnDGItemClickListener(int position) {
              if (viewBuilder.getControlView().mPlayEndViewIsShow) { //在播放完成的状态中，需要点击大纲重新播放
                replayVideo(position);
              } else {
                seekTo(position, false);
              }
              viewBuilder.getControlView().setPlayStateIcon("play");
            }
          });
    }
  }

  /**
   * Online listener. chatEntities and list_chatTime belong to this instance and grow across chat
   * batches until resetChatOnNext clears them.
   */
  private RecordPlayOnline myDWLiveReplayListener = new RecordPlayOnline() {
    ArrayList<DuiaChatMessage> chatEntities = new ArrayList<>();
    ArrayList<String> list_chatTime = new ArrayList<>();

    @Override
    public void onChatMessage(TreeSet<ReplayChatMsg> chatMsgSet) {

    }

    @Override
    public void onChatMessagePart(@Nullable TreeSet<ReplayChatMsg> chatMsgSet) {
      // The reset happens at most once per lesson switch, before this batch is appended.
      if (resetChatOnNext) {
        resetChatOnNext = false;
        chatEntities = new ArrayList<>();
        list_chatTime = new ArrayList<>();
      }
      // With no scheduler, Observable.just().subscribe runs the consumer on the calling thread
      // before returning, so the sorting below sees this whole batch. Errors are printed, and the
      // lists keep whatever was already added.
      Observable.just(chatMsgSet).subscribe(new Consumer<TreeSet<ReplayChatMsg>>() {
        @Override
        public void accept(TreeSet<ReplayChatMsg> chatsSet) throws Exception {
          LoggerHelper.e("mianThreadCallBack>>[v1]>>聊天监听个数：" + chatsSet.size() + AppContextHelper.getContext() + ".." + myDWLiveReplayListener, "", false, "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
          for (ReplayChatMsg chatMsg : chatsSet) {
            if (destroy) break;
            try {
              //小组过滤
              if (LVDataTransfer.getInstance().getLvData().groupSwitch) {
                if (chatMsg.getUserRole().equals("student")) {
                  if (!chatMsg.getGroupId().equals("")) {
                    if (!chatMsg.getGroupId()
                      .equals(LVDataTransfer.getInstance().getLvData().groupId)) {
                      continue;            //不是本组的聊天不显示
                    }
                  }
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }

            try {
              // Teacher messages from the two redPack user ids are dropped. An exception during
              // this check drops the message.
              if (chatMsg.getUserRole().equals("teacher")) {
                if (chatMsg.getUserId().equals("redPack:001")) {
                  continue;            //老师的红包消息不显示
                }
                if (chatMsg.getUserId().equals("redPack:002")) {
                  continue;            //老师的红包消息不显示
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
              continue;
            }

            DuiaChatMessage model = new DuiaChatMessage();
            model.setSendName(chatMsg.getUserName());
            model.setCCCustomUa(chatMsg.getUserCustomMark());
            // The message is marked with chat type -2 and vip state 0. sendTime is kept in
            // seconds, while list_chatTime gets milliseconds.
            model.setChatType(-2);
            model.setStrRich(chatMsg.getContent());
            model.setVipState(0);
            model.setUserRole(chatMsg.getUserRole());
            model.setHeadImg(chatMsg.getAvatar());
            model.setSendTime(chatMsg.getTime() + "");
            DuiaChatMessage duiaChatMessage = ChatUtils.chatTransform(model);
            chatEntities.add(duiaChatMessage);
            list_chatTime.add((chatMsg.getTime() * 1000) + "");//得到的是秒,*1000转为毫秒
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          throwable.printStackTrace();
        }
      });
      //按时间排序
      Collections.sort(chatEntities, new Comparator<DuiaChatMessage>() {
        @Override
        public int compare(DuiaChatMessage model1, DuiaChatMessage model2) {
          if (TextUtils.isEmpty(model1.getSendTime())) {
            return 0;
          }
          if (TextUtils.isEmpty(model2.getSendTime())) {
            return 0;
          }
          return Integer.parseInt(model1.getSendTime()) - Integer.parseInt(model2.getSendTime());
        }
      });
      //按时间排序
      Collections.sort(list_chatTime, new Comparator<String>() {
        @Override
        public int compare(String model1, String model2) {
          if (TextUtils.isEmpty(model1)) {
            return 0;
          }
          if (TextUtils.isEmpty(model2)) {
            return 0;
          }
          return Integer.parseInt(model1) - Integer.parseInt(model2);
        }
      });
      // The same list objects are handed to RecordCCKitControl after every batch, so it always
      // sees the accumulated lists.
      RecordCCKitControl.INSTANCE.setChatEntities((chatEntities));
      RecordCCKitControl.INSTANCE.setListChatTime((list_chatTime));
      LoggerHelper.e("mianThreadCallBack>>[v1]>>聊天监听个数>>>>>>：" + chatEntities.size() + ">>list_chatTime:" + list_chatTime.size(), "", false, "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    @Override
    public void onBroadCastMessage(ArrayList<ReplayBroadCastMsg> broadCastMsgList) {
      // Broadcast messages are stored on the shared data bean for other screens to read.
      LVDataTransfer.getInstance().getDataBean().broadCastMsgList = broadCastMsgList;
    }

    @Override
    public void onInitFinished() {
      LoggerHelper.e("onInitFinished>>[]>>", "", false, "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
      LVDataTransfer.getInstance().getDataBean().ifVodNormalPlaying = true;
    }

    @Override
    public void onPageInfoList(ArrayList<ReplayPageInfo> info) {
      Log.e("DuiaRecordCCKit", "(onPageInfoList:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> onPageInfoList  496  info.size=" + info.size());
      // Rebuilds the chapter list from page info and converts seconds to milliseconds, so a page
      // at 95 s is stored as 95000. This replaces chapters loaded from the summary. resetDGShow
      // runs after the lock is released.
      ArrayList<ChapterInfo> chapterList = RecordCCKitControl.INSTANCE.getChapterList();
      synchronized (chapterList) {
        chapterList.clear();
        for (int i = 0; i < info.size(); i++) {
          ChapterInfo chapterInfo = new ChapterInfo();
          ReplayPageInfo replayPageInfo = info.get(i);
          chapterInfo.setPageTimeStamp(replayPageInfo.getTime() * 1000);
          chapterInfo.setPageTitle(StringUtils.subStrNull(replayPageInfo.getPageTitle()));
          Log.e("DuiaRecordCCKit", "(onPageInfoList:" + StringUtils.subStrNull(replayPageInfo.getPageTitle()) + ") --->");
          chapterInfo.setPlayState(1);
          chapterList.add(chapterInfo);
        }
        RecordCCKitControl.INSTANCE.setChapterList(chapterList);
        initDGView();
      }
      resetDGShow();
    }

    @Override
    public void onPageChange(String docId, String docName, int docIndex, int docVersion,
                             final int pageNum, final int docTotalPage) {
      LoggerHelper.e("onPageChange>>[docId, docName, pageNum, docTotalPage]>>" + pageNum + "///" + docTotalPage, "", false, "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

      ViewClickHelper.postToMainThread(1, new ViewClickHelper.ThreadCallBack() {
        @Override
        public void mianThreadCallBack(int threadType) {
          boolean p = isPPt;
          mDocTotalPage = docTotalPage;

          // currentPPTIndex becomes the count of chapters whose time is at or before the current
          // position. With chapters at 0, 60000 and 120000 ms and the position at 90000, it is 2.
          // At position 0 it stays 0. The loop stops at the first later chapter, so it relies on
          // ascending times.
          ArrayList<ChapterInfo> chapterList = RecordCCKitControl.INSTANCE.getChapterList();
          synchronized (chapterList) {
            if (chapterList.size() > 0) {
              currentPPTIndex = 0;
              for (ChapterInfo chapterInfo : chapterList) {
                if (player.getCurrentPosition() > 0) {
                  if (chapterInfo.getPageTimeStamp()
                    <= player.getCurrentPosition()
                  ) {
                    currentPPTIndex = currentPPTIndex + 1;
                  } else {
                    break;
                  }
                }
              }
            }
            // The outline highlight updates only when the list has at least pageNum + 1 entries;
            // page 3, for example, needs 4 chapters.
            if (chapterList.size() > 0 && chapterList.size() >= (pageNum + 1)) {
              DWLiveReplay.getInstance().changeDocBackgroundColor("#000000");
              if (ToolUtils.NonNull(viewBuilder,viewBuilder.getDGView())) {
                viewBuilder.getDGView().onPageChangesCC(player != null ?
                  player.getCurrentPosition() : 0);
              }
            }
          }

          // Zero total pages while the document is on top switches the document background to
          // white.
          if (docTotalPage == 0) {
            if ("TAG_DOC".equals(viewBuilder.getRecord_topContainl().getTag())) {
              DWLiveReplay.getInstance().changeDocBackgroundColor("#ffffff");
            }
          }
        }
      });
    }

    @Override
    public void onException(final DWLiveException exception) {
      ViewClickHelper.postToMainThread(1, new ViewClickHelper.ThreadCallBack() {
        @Override
        public void mianThreadCallBack(int threadType) {
          // Any online replay exception switches the root to its showRecordCreate state.
          viewBuilder.getRoot().showRecordCreate();
        }
      });
      LoggerHelper.e("onException>>[exception]>>", "", false,
        "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    }
  };

  /**
   * Local-file listener. Page info is converted the same way, but a null list returns inside the
   * lock, and resetDGShow is not called here.
   */
  private RecordPlayOffline dwLiveLocalReplayListener = new RecordPlayOffline() {
    @Override
    public void onInitFinished() {
      LoggerHelper.e("onInitFinished>>[]>>", "", false, "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
      LVDataTransfer.getInstance().getDataBean().ifVodNormalPlaying = true;
    }

    @Override
    public void onPageInfoList(final ArrayList<ReplayPageInfo> info) {
      ArrayList<ChapterInfo> chapterList = RecordCCKitControl.INSTANCE.getChapterList();
      synchronized (chapterList) {
        if (info == null) {
          return;
        }
        chapterList.clear();
        for (int i = 0; i < info.size(); i++) {
          ChapterInfo chapterInfo = new ChapterInfo();
          ReplayPageInfo replayPageInfo = info.get(i);
          chapterInfo.setPageTimeStamp(replayPageInfo.getTime() * 1000);
          chapterInfo.setPageTitle(StringUtils.subStrNull(replayPageInfo.getPageTitle()));
          chapterInfo.setPlayState(1);
          chapterList.add(chapterInfo);
        }
        RecordCCKitControl.INSTANCE.setChapterList(chapterList);
        initDGView();
      }
    }

    @Override
    public void onPageChange(String docId, String docName, final int pageNum, final int docTotalPage) {
      LoggerHelper.e(
        "onPageChange>>[docId, docName, pageNum, docTotalPage]>>" + pageNum + "///" + docTotalPage,
        "", false,
        "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

      ViewClickHelper.postToMainThread(1, new ViewClickHelper.ThreadCallBack() {
        @Override
        public void mianThreadCallBack(int threadType) {
          mDocTotalPage = docTotalPage;

          ArrayList<ChapterInfo> chapterList = RecordCCKitControl.INSTANCE.getChapterList();
          synchronized (chapterList) {
            if (chapterList.size() > 0) {
              currentPPTIndex = 0;
              for (ChapterInfo chapterInfo : chapterList) {
                if (player.getCurrentPosition() > 0) {
                  if (chapterInfo.getPageTimeStamp()
                    <= player.getCurrentPosition()
                  ) {
                    currentPPTIndex = currentPPTIndex + 1;
                  } else {
                    break;
                  }
                }
              }
            }

            if (chapterList.size() > 0 && chapterList.size() >= (pageNum + 1)) {
              // The local path colours the document's image view from resources instead of calling
              // DWLiveReplay's background colour method.
              if (replay_docView != null && replay_docView.getImageView() != null) {
                replay_docView.getImageView()
                  .setBackgroundColor(AppContextHelper.getContext().getResources().getColor(
                    R.color.black));
              }
              if (ToolUtils.NonNull(viewBuilder,viewBuilder.getDGView())) {
                viewBuilder.getDGView().onPageChangesCC(player != null ?
                  player.getCurrentPosition() : 0);
              }
            }
          }

          if (docTotalPage == 0) {
            if ("TAG_DOC".equals(viewBuilder.getRecord_topContainl().getTag())) {
              if (replay_docView != null && replay_docView.getImageView() != null) {
                replay_docView.getImageView()
                  .setBackgroundColor(AppContextHelper.getContext().getResources().getColor(
                    R.color.white));
              }
            }
          }
        }
      });
    }

    @Override
    public void onException(DWLiveException exception) {
      LoggerHelper.e("onException>>[e]>>", "", false,
        "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
      ViewClickHelper.postToMainThread(1, new ViewClickHelper.ThreadCallBack() {
        @Override
        public void mianThreadCallBack(int threadType) {
          viewBuilder.getRoot().showRecordCreate();
        }
      });
    }

    @Override
    public void onBroadCastMessage(ArrayList<ReplayBroadCastMsg> broadCastMsgList) {
      LVDataTransfer.getInstance().getDataBean().broadCastMsgList = broadCastMsgList;
    }

    @Override
    public void onChatMessage(TreeSet<ReplayChatMsg> responses) {
      // New lists are built on each call and published whole after the loop on the worker thread,
      // replacing any earlier ones. No send time is set on the model, and the entries keep the
      // set's iteration order.
      ArrayList<DuiaChatMessage> chatEntities = new ArrayList<>();
      ArrayList<String> list_chatTime = new ArrayList<>();
      Observable<TreeSet<ReplayChatMsg>> observable = Observable.just(responses);
      // Here parsing runs on a new thread, and the lists are handed over once parsing has finished.
      observable.subscribeOn(Schedulers.newThread())
        .subscribe(new Consumer<TreeSet<ReplayChatMsg>>() {
          @Override
          public void accept(TreeSet<ReplayChatMsg> chatsSet) throws Exception {
            for (ReplayChatMsg chatMsg : chatsSet) {
              if (destroy) break;
              try {
                //小组过滤
                if (LVDataTransfer.getInstance().getLvData().groupSwitch) {
                  if (chatMsg.getUserRole().equals("student")) {
                    if (!chatMsg.getGroupId().equals("")) {
                      if (!chatMsg.getGroupId()
                        .equals(LVDataTransfer.getInstance().getLvData().groupId)) {
                        continue;            //不是本组的聊天不显示
                      }
                    }
                  }
                }
              } catch (Exception e) {
                e.printStackTrace();
              }

              try {
                if (chatMsg.getUserRole().equals("teacher")) {
                  if (chatMsg.getUserId().equals("redPack:001")) {
                    continue;            //老师的红包消息不显示
                  }
                  if (chatMsg.getUserId().equals("redPack:002")) {
                    continue;            //老师的红包消息不显示
                  }
                }
              } catch (Exception e) {
                e.printStackTrace();
                continue;
              }

              DuiaChatMessage model = new DuiaChatMessage();
              model.setSendName(chatMsg.getUserName());
              model.setCCCustomUa(chatMsg.getUserCustomMark());
              model.setChatType(-2);
              model.setStrRich(chatMsg.getContent());
              model.setUserRole(chatMsg.getUserRole());
              model.setHeadImg(chatMsg.getAvatar());
              DuiaChatMessage duiaChatMessage = ChatUtils.chatTransform(model);
              chatEntities.add(duiaChatMessage);
              list_chatTime.add((chatMsg.getTime() * 1000) + "");//得到的是秒,*1000转为毫秒
            }
            RecordCCKitControl.INSTANCE.setChatEntities((chatEntities));
            RecordCCKitControl.INSTANCE.setListChatTime((list_chatTime));
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
          }
        });
    }
  };

  private void reversalPlayUI() {
    try {
      // Puts the video on top and the document at index 0 of the secondary container, then marks
      // the tag TAG_VIDEO and hides the ratio controls.
      isPPt = false;
      if (ToolUtils.NonNull(viewBuilder)) {
        viewBuilder.getRecordContainerControl().GenOrCCRatioIsShow(View.GONE);
      }
      viewBuilder.getRecord_topContainl().setTag("TAG_VIDEO");
      // Each view is removed from its current parent first, because a View can have only one
      // parent and addView throws IllegalStateException otherwise.
      if (replay_videoView.getParent() instanceof ViewGroup) {
        ((ViewGroup) replay_videoView.getParent()).removeView(replay_videoView);
      }
      if (replay_docView.getParent() instanceof ViewGroup) {
        ((ViewGroup) replay_docView.getParent()).removeView(replay_docView);
      }
      replay_videoView.setVisibility(View.VISIBLE);
      viewBuilder.getRecord_topContainl().addView(replay_videoView);
      // Sizes the top container to the video width and height saved in RecordCCKitControl.
      ToolUtils.changeCCVideoSize(RecordCCKitControl.INSTANCE.getVideoWidth(),
        RecordCCKitControl.INSTANCE.getVideoHeight(), viewBuilder.getRecord_topContainl());
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      replay_docView.setVisibility(View.VISIBLE);
      replay_docView.setLayoutParams(layoutParams);
      viewBuilder.getRecord_secondaryContain().getView_living_container()
        .addView(replay_docView, 0);
      // The ratio is applied through the document view's message queue, so it runs after this
      // method has finished moving the views.
      replay_docView.post(new Runnable() {
        @Override
        public void run() {
          int ZB_platformType = LVDataTransfer.getInstance().getLvData().containAction(256) ? 3 : 1;
          ToolUtils.setRatioStatus(ZB_platformType, replay_docView,
            viewBuilder.getRecord_topContainl());
        }
      });

      LoggerHelper.e(">>bbbbbbbbbb", "", false,
        "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void resetPlayUI() {
    try {
      // The reverse of reversalPlayUI: the document goes on top with its padding cleared, the
      // video goes into the secondary container, the tag becomes TAG_DOC, and the ratio is applied
      // right away.
      isPPt = true;
      if (ToolUtils.NonNull(viewBuilder)) {
        viewBuilder.getRecordContainerControl().GenOrCCRatioIsShow(View.VISIBLE);
      }
      viewBuilder.getRecord_topContainl().setPadding(0, 0, 0, 0);
      viewBuilder.getRecord_topContainl().setTag("TAG_DOC");
      if (replay_docView.getParent() instanceof ViewGroup) {
        ((ViewGroup) replay_docView.getParent()).removeView(replay_docView);
      }
      if (replay_videoView.getParent() instanceof ViewGroup) {
        ((ViewGroup) replay_videoView.getParent()).removeView(replay_videoView);
      }
      replay_docView.setVisibility(View.VISIBLE);
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      replay_docView.setLayoutParams(layoutParams);
      viewBuilder.getRecord_topContainl().addView(replay_docView, 0);
      viewBuilder.getRecord_secondaryContain().getView_living_container()
        .addView(replay_videoView);
      int ZB_platformType = LVDataTransfer.getInstance().getLvData().containAction(256) ? 3 : 1;
      ToolUtils.setRatioStatus(ZB_platformType, replay_docView, viewBuilder.getRecord_topContainl());
      LoggerHelper.e(">>aaaaaaaaa", "", false, "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 处理音视频页面切换逻辑
   */
  private void exchangeView() {
    // Swaps the two views based on the tag, and gives the top container a black background before
    // the document moves up. In portrait with a fragment mode above 1, the secondary view is then
    // hidden.
    if ("TAG_VIDEO".equals(viewBuilder.getRecord_topContainl().getTag())) {
      viewBuilder.getRecord_topContainl().setBackgroundColor(
        AppContextHelper.getContext().getResources().getColor(
          R.color.black));
      resetPlayUI();
    } else {
      reversalPlayUI();
    }
    if (LVDataTransfer.getInstance().getDataBean().currentFragmentMode > 1
      && LivingUtils.isPortrait()) {
      viewBuilder.getRecord_secondaryContain()
        .hideView(new LivingSubContainerView.animationListener() {
          @Override
          public void callback() {
            viewBuilder.getRecord_secondaryContain().setVisibility(View.GONE);
          }
        });
    }
  }

  private void landscapeResetSmall() {
    // Hides the secondary container, plus the shared document or video view when that type sits at
    // its index 0.
    if (viewBuilder.getRecord_secondaryContain() == null) {
      return;
    }
    viewBuilder.getRecord_secondaryContain().setVisibility(View.GONE);
    if (viewBuilder.getRecord_secondaryContain().getChildCount() > 0) {
      if (viewBuilder.getRecord_secondaryContain().getChildAt(0) instanceof DocView) {
        if (replay_docView != null) {
          replay_docView.setVisibility(View.GONE);
        }
      } else if (viewBuilder.getRecord_secondaryContain().getChildAt(0) instanceof TextureView) {
        if (replay_videoView != null) {
          replay_videoView.setVisibility(View.GONE);
        }
      }
    }
  }

  private void resetZMGXUI() {
    // Asks the active replay object whether the lesson has a document, and does nothing while its
    // template info is null. With no document, ifZMGX is set, the video alone goes on top, and the
    // secondary view and toggle are hidden when the animation ends. Otherwise the tag becomes
    // TAG_DOC.
    if (LVDataTransfer.getInstance().getLvData().containAction(256)) {
      if (dwLiveLocalReplay.getTemplateInfo() == null) {
        return;
      }
      if (!dwLiveLocalReplay.getTemplateInfo().hasDoc()) {
        LVDataTransfer.getInstance().getDataBean().ifZMGX = true;
        viewBuilder.getRecord_secondaryContain().getView_living_container().removeAllViews();
        viewBuilder.getRecord_secondaryContain().removeAllViews();
        viewBuilder.getRecord_topContainl().removeAllViews();
        viewBuilder.getRecord_topContainl().addView(replay_videoView);

        viewBuilder.getRecord_secondaryContain().hideView(
          new LivingSubContainerView.animationListener() {
            @Override
            public void callback() {
              viewBuilder.getRecord_secondaryContain().getView_living_container()
                .setVisibility(View.GONE);
              viewBuilder.getRecord_secondaryContain().setVisibility(View.GONE);
              viewBuilder.getControlView().getToggleView().setVisibility(View.GONE);
            }
          });
        LivingScreenToggleHelper.screenToggle(viewBuilder.getRecordContainerControl(),
          viewBuilder.getRecord_topContainl());
      } else {
        viewBuilder.getRecord_topContainl().setTag("TAG_DOC");
      }
    } else {
      if (DWLiveReplay.getInstance().getTemplateInfo() == null) {
        return;
      }
      if (!DWLiveReplay.getInstance().getTemplateInfo().hasDoc()) {
        LVDataTransfer.getInstance().getDataBean().ifZMGX = true;
        viewBuilder.getRecord_secondaryContain().getView_living_container().removeAllViews();
        viewBuilder.getRecord_secondaryContain().removeAllViews();
        viewBuilder.getRecord_topContainl().removeAllViews();
        viewBuilder.getRecord_topContainl().addView(replay_videoView);

        viewBuilder.getRecord_secondaryContain().hideView(
          new LivingSubContainerView.animationListener() {
            @Override
            public void callback() {
              viewBuilder.getRecord_secondaryContain().setVisibility(View.GONE);
              viewBuilder.getControlView().getToggleView().setVisibility(View.GONE);
            }
          });
        LivingScreenToggleHelper.screenToggle(viewBuilder.getRecordContainerControl(),
          viewBuilder.getRecord_topContainl());
      } else {
        viewBuilder.getRecord_topContainl().setTag("TAG_DOC");
      }
    }
  }

  private void resetUI() {
    // Detaches both shared views before placing them, so a view is never added while it still has
    // a parent.
    if (replay_docView.getParent() instanceof ViewGroup) {
      ((ViewGroup) replay_docView.getParent()).removeView(replay_docView);
    }
    if (replay_videoView.getParent() instanceof ViewGroup) {
      ((ViewGroup) replay_videoView.getParent()).removeView(replay_videoView);
    }

    // On a return from the floating window, the saved player type decides which view goes on top,
    // and the video-on-top variant also shows the content view. A normal start always puts the
    // document on top.
    if (RecordCCKitControl.INSTANCE.getFromFloatJump()) {
      if (RecordCCKitControl.INSTANCE.getCurrentPlayerType()
        == RecordCCKitControl.PlayType.DOC) {
        viewBuilder.getRecord_topContainl().setTag("TAG_DOC");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        replay_docView.setLayoutParams(layoutParams);
        viewBuilder.getRecord_topContainl().addView(replay_docView, 0);
        viewBuilder.getRecord_secondaryContain().getView_living_container()
          .addView(replay_videoView);
      } else {
        viewBuilder.getRecord_topContainl().setTag("TAG_VIDEO");
        viewBuilder.getRecord_topContainl().addView(replay_videoView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        replay_docView.setLayoutParams(layoutParams);
        viewBuilder.getRecord_secondaryContain().getView_living_container()
          .addView(replay_docView, 0);
        viewBuilder.getControlView().showContent();
      }
    } else {
      viewBuilder.getRecord_topContainl().setTag("TAG_DOC");
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      replay_docView.setLayoutParams(layoutParams);
      viewBuilder.getRecord_topContainl().addView(replay_docView, 0);
      viewBuilder.getRecord_secondaryContain().getView_living_container()
        .addView(replay_videoView);
    }
    //竖屏时按屏幕宽度设置文档宽高
    if (LivingUtils.isPortrait()) {
      // In portrait the document takes the screen width, and its height is 9/16 of that when skuID
      // is 775 and 10/16 otherwise. A 1080 px screen gives 607 or 675 px.
      int iSize = (LVDataTransfer.getInstance().getLvData().skuID == 775) ? 9 : 10;
      replay_docView.getLayoutParams().width = CommonUtils2.getScreenWidth();
      replay_docView.getLayoutParams().height = (CommonUtils2.getScreenWidth() * iSize) / 16;
    }

    viewBuilder.getRecord_secondaryContain().getView_living_close()
      .setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          viewBuilder.getRecord_secondaryContain()
            .hideView(new LivingSubContainerView.animationListener() {
              @Override
              public void callback() {
                viewBuilder.getRecord_secondaryContain().setVisibility(View.GONE);
              }
            });
          // After the secondary view closes, the toggle type records what remains on top: 1 for
          // the video, 2 for the document.
          if (viewBuilder.getRecord_topContainl().getChildAt(0) != null) {

            if (viewBuilder.getRecord_topContainl().getChildAt(0) instanceof TextureView) {
              controlView.setToggleTypeView(1);
            } else if (viewBuilder.getRecord_topContainl().getChildAt(
              0) instanceof DocView) {
              controlView.setToggleTypeView(2);
            }
          }
        }
      });
    viewBuilder.getRecord_secondaryContain().getView_living_container()
      .setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          if (!viewBuilder.getControlView().mPlayEndViewIsShow) {
            //两次触摸间隔小于300ms视为双击，切换主副画面
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
            if (mHits[mHits.length - 1] - mHits[0] < 300) {
              exchangeView();
            } else {
              viewBuilder.getRecord_secondaryContain().changeCloseState();
            }
          }
          return false;
        }
      });
  }

  @Override
  public void resetLivingPlayUI() {
    LoggerHelper.e(">>999999999", "", false,
      "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    // Returns early without viewBuilder. Without the no-document mode, the layout is rebuilt from
    // the tag, and the secondary view is shown unless the screen is in portrait with a fragment
    // mode above 1. In the no-document mode, the video goes on top.
    if (viewBuilder == null) return;

    if (!LVDataTransfer.getInstance().getDataBean().ifZMGX) {
      if ("TAG_DOC".equals(viewBuilder.getRecord_topContainl().getTag())) {
        resetPlayUI();
      } else {
        reversalPlayUI();
      }
      if (LVDataTransfer.getInstance().getDataBean().currentFragmentMode <= 1
        || !LivingUtils.isPortrait()) {
        viewBuilder.getControlView().setToggleTypeView(0);
        viewBuilder.getRecord_secondaryContain()
          .showView(new LivingSubContainerView.animationListener() {
            @Override
            public void callback() {
              viewBuilder.getRecord_secondaryContain().setVisibility(View.VISIBLE);
            }
          });
      }
    } else {
      reversalPlayUI();
    }
  }

  /**
   * 设置播放或暂停
   */
  public void setPlayerStatus(boolean b) {
    // Starts the player only when the engine instance exists and the player is not already
    // playing. Pausing is unconditional. The chat pool gets state 0 for play and -1 for pause.
    if (b) {
      if (DWLiveEngine.getInstance() != null) {
        if (!player.isPlaying()) {
          player.start();
        }
      }
      if(recordChatPoolManager != null) {
        recordChatPoolManager.setRecordState(0);
      }
    } else {
      player.pause();
      if(recordChatPoolManager != null) {
        recordChatPoolManager.setRecordState(-1);
      }
    }
  }

  /**
   * 设置倍速并更新倍速图标，返回倍速文字
   */
  String setSpeed(float speed) {
    String speedText;
    // Exact float equality works here because 1.0, 1.25, 1.5, 1.75 and 2.0 are all exactly
    // representable.
    if (speed == 1.0f) {
      cSpeed = 1.0f;
      viewBuilder.getRecordContainerControl().getBeisuView()
        .setImageResource(R.drawable.lv_icon_record_beisu_icon);
      speedText = "1";
    } else if (speed == 1.25f) {
      cSpeed = 1.25f;
      viewBuilder.getRecordContainerControl().getBeisuView()
        .setImageResource(R.drawable.lv_icon_record_beisu_icon_125);
      speedText = "1.25";
    } else if (speed == 1.5f) {
      cSpeed = 1.5f;
      viewBuilder.getRecordContainerControl().getBeisuView()
        .setImageResource(R.drawable.lv_icon_record_beisu_icon_15);
      speedText = "1.5";
    } else if (speed == 1.75f) {
      cSpeed = 1.75f;
      viewBuilder.getRecordContainerControl().getBeisuView()
        .setImageResource(R.drawable.lv_icon_record_beisu_icon_175);
      speedText = "1.75";
    } else if (speed == 2.0f) {
      cSpeed = 2.0f;
      viewBuilder.getRecordContainerControl().getBeisuView()
        .setImageResource(R.drawable.lv_icon_record_beisu_icon_2);
      speedText = "2";
    } else {
      speedText = "";
    }
    return speedText;
  }

  /**
   * 播放进度更新
   */
  @Override
  public void setCurrentTime(final long duration) {
    // All work runs on the main thread and only while the player is playing. The parameter is the
    // current position in milliseconds and is saved as currentPosition.
    ViewClickHelper.postToMainThread(1, new ViewClickHelper.ThreadCallBack() {
      @Override
      public void mianThreadCallBack(int threadType) {
        if (player.isPlaying()) {
          currentPosition = duration;
          if (viewBuilder.getControlView().mPlayEndViewIsShow) {
            if (viewBuilder.getRecord_secondaryContain() != null
              && viewBuilder.getRecord_secondaryContain().getView_living_placeholder()
              .getVisibility() != View.VISIBLE) {
              viewBuilder.getRecord_secondaryContain().getView_living_placeholder()
                .setVisibility(View.VISIBLE);
            }
          } else {
            if (!viewBuilder.getControlView().getCurrentPlayState().equals(
              "play")) {
              viewBuilder.getControlView().setPlayStateIcon("play");
            }
            // For example, with a 600000 ms lesson, 598400 rounds to 598000, which leaves 2000 ms,
            // while 598600 rounds to 599000, which leaves 1000 ms.
            Long videoCurrent_long = Math.round(duration / 1000.0) * 1000; //四舍五入到整秒
            int videoCurrent = Integer.parseInt(String.valueOf(videoCurrent_long));
            int videoSum = Integer.parseInt(String.valueOf(player.getDuration()));
            int videoLast = videoSum - videoCurrent;
            try {
              // With under 3500 ms left, the rate is reset to 1.0 on both replay objects and the
              // placeholder is shown. Both examples above land here.
              if (Math.abs(videoLast) < 3500) {
                cSpeed = 1.0f;
                viewBuilder.getControlView().resetBeisu();
                DWLiveReplay.getInstance().setSpeed(cSpeed);
                DWLiveLocalReplay.getInstance().setSpeed(cSpeed);
                if (viewBuilder.getRecord_secondaryContain() != null
                  && viewBuilder.getRecord_secondaryContain().getView_living_placeholder()
                  .getVisibility() != View.VISIBLE) {
                  viewBuilder.getRecord_secondaryContain().getView_living_placeholder()
                    .setVisibility(View.VISIBLE);
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }

            // With under 2000 ms left, the shown time snaps to the total. That happens for 599000
            // but not for 598000.
            if (Math.abs(videoLast) < 2000) {
              videoCurrent = videoSum;
              if (viewBuilder.getRecord_secondaryContain() != null
                && viewBuilder.getRecord_secondaryContain().getView_living_placeholder()
                .getVisibility() != View.VISIBLE) {
                viewBuilder.getRecord_secondaryContain().getView_living_placeholder()
                  .setVisibility(View.VISIBLE);
              }
            }

            String timep = TimeUtils.getTime(videoCurrent / 1000);                        //当前时间
            String times = TimeUtils.getTime(videoSum / 1000);                            //总时间
            // Practice items are matched by whole seconds of the shown time.
            if (LVDataTransfer.getInstance().getDataBean().stkVodSTKEntity != null) {  //联动随堂考条目
              viewBuilder.getVod_stk_rl().linkSTKItem(videoCurrent / 1000);
            }
            // Progress goes through the subject to the control view, while chat is matched against
            // the raw position in PLAY_COMMON mode.
            mSubject.setRecordState(controlView, videoCurrent, videoSum, timep, times);
            if (recordChatTimeLinkerKit != null) {
              recordChatTimeLinkerKit.linkChatMessage(
                      duration, Contract.PlayModel.PLAY_COMMON,
                      recordDataBuilder,
                      RecordCCKitControl.INSTANCE.getChatEntities(),
                      RecordCCKitControl.INSTANCE.getListChatTime());
            }
          }
        }
        else if (!LVDataTransfer.getInstance().getDataBean().ifZMGX) {
          // When the player is not playing and the end screen shows without the no-document mode,
          // the secondary container is emptied and given the player background image.
          if (viewBuilder.getRecord_secondaryContain() != null
                  && viewBuilder.getControlView().mPlayEndViewIsShow) {
            viewBuilder.getRecord_secondaryContain().getView_living_container()
                    .removeAllViews();
            viewBuilder.getRecord_secondaryContain().getView_living_container().setBackground(
                    ContextCompat.getDrawable(AppContextHelper.getContext(),
                            R.drawable.lv_icon_playerbg));
          }
        }
      }
    });
  }

  private void showNotification() {
    // Starts PlayerService while background play is on; any exception is printed and swallowed.
    try {
      AppContextHelper.getContext().startService(new Intent(AppContextHelper.getContext(),
        PlayerService.class));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 跳转到某个位置
   */
  private void seekTo(long microsecond, boolean moveProgress) {
    try {
      RecordCCKitControl control = RecordCCKitControl.INSTANCE;
      // Does nothing while fromFloatJump is set. Otherwise it starts the player if it is not in a
      // playback state, records the target, seeks, and then relinks chat in PLAY_SEEKTOUCH mode,
      // but only when chat entries exist.
      if (control.getFromFloatJump()) return;
      if (player.isInPlaybackState() == false) {
        player.start();
      }
      currentPosition = microsecond;
      LoggerHelper.e("000>>currentPosition:" + currentPosition + "播放器里的player.getCurrentPosition:" + player.getCurrentPosition(), "", false, "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

      player.seekTo(microsecond);
      if(control.getChatEntities() == null || control.getChatEntities().size() <= 0) return;
      if(recordChatTimeLinkerKit != null) {
          recordChatTimeLinkerKit.linkChatMessage(microsecond, Contract.PlayModel.PLAY_SEEKTOUCH,
          recordDataBuilder,
          control.getChatEntities(),
          control.getListChatTime());
      }
    } catch (Exception e) {
      e.printStackTrace();
      LoggerHelper.e("seekTo>>[异常]>>" + e.getMessage(), "", false,
        "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    }
  }

  @Override
  public void process() {
  }

  /**
   * 重新播放
   */
  @Override
  public void replayVideo(int pos) {
    // -1 keeps the player's current position, and any other value is used as the target in
    // milliseconds. The layout is rebuilt with the document on top and the no-document check runs
    // again before the seek.
    if (pos == -1) {
      if (player != null) {
        currentPosition = player.getCurrentPosition();
      }
    } else {
      currentPosition = pos;
    }
    resetPlayUI();
    resetZMGXUI();
    viewBuilder.getControlView().showContent();
    viewBuilder.getRecord_secondaryContain().getView_living_placeholder().setVisibility(View.GONE);
    viewBuilder.getRecord_secondaryContain().showView(new LivingSubContainerView.animationListener() {
      @Override
      public void callback() {
        viewBuilder.getRecord_secondaryContain().setVisibility(View.VISIBLE);
      }
    });

    seekTo(currentPosition, true);
  }

  @Override
  public void setLivingPlayerFirstStartImpl(LivingPlayerFirstStartImpl lPFirstStart) {
    livingPlayerFirstStart = lPFirstStart;
  }

  @Override
  public DWReplayPlayer getCCPlayer() {
    return player;
  }

  /**
   * Total page count from the latest page change.
   */
  int mDocTotalPage;
  /**
   * Number of chapters reached at the last page change.
   */
  int currentPPTIndex = 0;
  /**
   * True while the document view is on top; resetPlayUI and reversalPlayUI set it.
   */
  boolean isPPt = true;

  @Override
  public void init() {
    // Each helper is created only if missing, so repeated calls do nothing. The time linker wraps
    // the same pool manager, so progress updates and seeks feed the pool that shows danmu.
    if (spUtils == null) {
      spUtils = new SpUtils(AppContextHelper.getContext(), "living_sp");
    }
    if (recordChatPoolManager == null) {
      recordChatPoolManager = new RecordChatPoolManager();
    }
    if(recordChatTimeLinkerKit == null) {
        recordChatTimeLinkerKit = new RecordChatTimeLinkerKit(recordChatPoolManager);
    }
  }

}
