/*
 * Runs a live class room on the DWLive SDK inside a host activity. It logs in, places the shared
 * player TextureView and DocView into a main container and a small sub container, and turns SDK
 * callbacks into chat messages, quiz updates, online counts and layout swaps. The calls are
 * expected in this order: init (takes the shared player and views from LivingCCKitControl and
 * inflates the player frame), bind (places the views and builds the mic manager), process
 * (attaches control and touch handlers) and startPlay (logs in, or reuses the session when coming
 * back from the floating window). Loading is hidden only once both video playback and the document
 * have reported completion. The main container's tag, TAG_DOC or TAG_VIDEO, records which view is
 * large and decides how the layout is swapped, while document paging keeps the teacher's page and
 * the user's own page apart.
 */
package duia.living.sdk.living.play.playerkit;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.DWLivePlayer;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.player.DWBasePlayer;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.rtc.CCRTCRender;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.google.gson.Gson;
import com.tencent.mars.xlog.Log;

import duia.living.sdk.R;
import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.chat.widget.DuiaChatInputView;
import duia.living.sdk.core.base.DActivity;
import duia.living.sdk.core.dialog.LivingRedPacketDialog;
import duia.living.sdk.core.dialog.LivingReloadDialog;
import duia.living.sdk.core.floatwindow.impl.LivingPlayerMergeImplImpl;
import duia.living.sdk.core.floatwindow.living.LivingCCKitControl;
import duia.living.sdk.core.floatwindow.living.LivingLoginCC;
import duia.living.sdk.core.floatwindow.living.LivingPlayOnline;
import duia.living.sdk.core.helper.common.LivingScreenToggleHelper;
import duia.living.sdk.core.helper.common.LivingUtils;
import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.common.StringUtils;
import duia.living.sdk.core.helper.common.ThreadPoolHelper;
import duia.living.sdk.core.helper.init.LivingCreater;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingDataBean;
import duia.living.sdk.core.helper.jump.LivingVodBean;
import duia.living.sdk.core.model.LivingRedPacketMessageEntity;
import duia.living.sdk.core.model.LivingSendGiftEntity;
import duia.living.sdk.core.utils.LivingDialogUtils;
import duia.living.sdk.core.utils.MyOrientoinListener;
import duia.living.sdk.core.utils.ToolUtils;
import duia.living.sdk.core.view.control.ContorlActionCallBack;
import duia.living.sdk.core.view.control.floatview.permission.FloatPermissionManager;
import duia.living.sdk.core.view.control.living.LivingControlCallBack;
import duia.living.sdk.core.view.control.living.LivingPlayerFirstStartImpl;
import duia.living.sdk.core.view.control.living.LivingQuestionCloseCallBack;
import duia.living.sdk.core.widget.LivingSubContainerView;
import duia.living.sdk.core.widget.LvRootStateLayout;
import duia.living.sdk.core.widget.QuestionPostsView;
import duia.living.sdk.living.chat.kit.ChatContract;
import duia.living.sdk.living.play.bean.CCLoginMsgBean;
import duia.living.sdk.living.play.manager.LivingCCMicManager;
import duia.living.sdk.living.play.presenter.DuiaLivingListener;

import sku.SkuHelper2;
import session.UserSession;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

import yi.ViewClicks;

/**
 * init hands this object to LivingCCKitControl through setLivingPlayerMergeImpl. The context given
 * to init is cast to DActivity wherever a fragment manager or finish() is needed, so it must be a
 * DActivity. Most methods also read viewBuilder, so they need bind to have run first.
 */
public class DuiaLivingCCKit extends LivingPlayerMergeImplImpl implements IDuiaLivingKit {
    LayoutInflater inflater;
    private ViewGroup view_ccplayer;
    /**
     * Both renders are looked up in the inflated lv_layout_ccliving frame in init. They are passed
     * to the mic manager in bind and released and nulled in destroyPlayer.
     */
    CCRTCRender remoteRender, localRender;
    private TextureView cclive_playerView;
    private DocView cclive_docView;
    private DWLive dwLive;
    private Context context;
    private ViewBuilder viewBuilder;
    private DuiaLivingListener livingListener;
    LivingPlayerFirstStartImpl livingPlayerFirstStart;
    /**
     * Set to true when a quiz is published and back to false when it is closed. Ranking updates
     * that arrive while it is false are dropped.
     */
    private boolean stkIsShow = false; // 随堂测是否正在显示
    /**
     * Becomes true after the first non-null history list is shown, so later history callbacks
     * cannot add the same messages twice.
     */
    boolean isAddHistory = false;
    private DWLivePlayer player;
    public Surface surface;
    /**
     * Holds the last computed display count, base plus real viewers. The delayed runnable in
     * DanceNum reads it two seconds later, so that runnable shows the newest value rather than the
     * one it was started with.
     */
    public int onLineCount = 100;//在线人数
    /**
     * Keeps the times of the last two ACTION_UP events on the sub container. Comparing the two
     * times detects a double tap.
     */
    long[] mHits = new long[2];//双击判断用的点击时间
    LivingCCMicManager livingCCMicManager;
    /**
     * Set in onSurfaceTextureAvailable, either to the texture kept by LivingCCKitControl or to the
     * newly offered one, and cleared when the stream ends.
     */
    SurfaceTexture mSurfaceTexture;
    //直播间登录回调
    private DWLiveLoginListener dwLiveLoginListener = new DWLiveLoginListener() {
        // Login failure. The work is posted to the main thread: it logs the SDK message and error
        // code when there is one, shows a toast and finishes the activity, so the user is not left
        // on the loading screen.
        @Override
        public void onException(DWLiveException e) {
            //DuiaLivingCCKit 播放失败
            ViewClickHelper.postToMainThread(1, new ViewClickHelper.MainThreadCallBack() {
                @Override
                public void mianThreadCallBack(int flag) {
                    if (e != null && e.getMessage() != null) {
                        // getStackTrace()[2] is the frame that called the current method, so the
                        // logged line number belongs to the caller, not to this line. The same
                        // pattern is used in every log call in this class.
                        LoggerHelper.e("mianThreadCallBack>>[v1]>>" + e.getMessage() + "errocode" + e.getErrorCode(), "", false, "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                    //直播登录失败
                    LoggerHelper.e("mianThreadCallBack>>[v1]>>登录失败", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    ToastHelper.show(LVDataTransfer.getInstance().getDataBean().isSkinStatus, "播放失败,请重新进入");
                    ((DActivity) context).finish();
                }
            });
        }

        // The login data passed in is not read here. On the main thread, dwLiveListener is handed
        // to LivingCCKitControl.onLoginSuccess, the same call that startPlay makes directly when
        // returning from the floating window.
        @Override
        public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
            Log.e("CCTime", "(onLogin:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> -----------" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()));
            //onLogin 登录成功 DuiaLivingCCKit
            ViewClickHelper.postToMainThread(1, new ViewClickHelper.MainThreadCallBack() {
                @Override
                public void mianThreadCallBack(int flag) {
                    //直播onLogin，登录成功
                    LoggerHelper.e("mianThreadCallBack>>[v1]>>登录成功", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    // 登录成功后初始化播放器
                    LivingCCKitControl.INSTANCE.onLoginSuccess(dwLiveListener);
                }
            });
        }
    };
    /**
     * mDanceOver becomes true two seconds after the first animation starts, and from then on
     * counts are set as plain text. startDance stops a second animation from starting.
     * danceHaveValue records that a real server count has arrived, so the placeholder call from
     * hideLoading is ignored.
     */
    boolean mDanceOver = false;
    boolean startDance = false;
    boolean danceHaveValue = false;
    //直播间事件回调
    private final LivingPlayOnline dwLiveListener = new LivingPlayOnline() {

        // Shows at most the last 15 history messages, once per session, after clearing the
        // listener's current list. Messages are filtered and mapped the same way as live public
        // chat, but are flagged as history.
        @Override
        public void onHistoryChatMessage(ArrayList<ChatMessage> arrayList) {
            //onHistoryChatMessage 历史聊天
            LoggerHelper.e("onHistoryChatMessage>>[arrayList]>>" + (arrayList != null ? arrayList.size() : "chatlist is null"), "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            // A null listener drops the history completely, and isAddHistory stays false, so a
            // later history callback can still fill the list.
            if (isAddHistory || livingListener == null) {
                return;
            }
            if (arrayList != null) {
                // The list is cleared and the flag is set before any filtering. Even if every
                // message is filtered out, this call counts as the one history load.
                livingListener.clearDatas();
                isAddHistory = true;
                //只要最后15条
                ArrayList<ChatMessage> chatlist = new ArrayList<>();
                // For example, 40 messages give subList(25, 40), which holds the 15 newest. With
                // 15 or fewer, all are kept.
                if (arrayList.size() > 15) {
                    chatlist.addAll(arrayList.subList(arrayList.size() - 15, arrayList.size()));
                } else {
                    chatlist.addAll(arrayList);
                }
                for (ChatMessage chatMessage : chatlist) {
                    try {
                        // With grouping on, a student message is skipped only when it carries a
                        // non-empty group id that differs from the viewer's own groupId. Teacher
                        // messages and student messages without a group always pass. If this check
                        // throws, the message is kept.
                        if (LVDataTransfer.getInstance().getLvData().groupSwitch) {
                            if (chatMessage.getUserRole().equals("student")) {
                                if (!chatMessage.getGroupId().equals("")) {
                                    if (!chatMessage.getGroupId().equals(LVDataTransfer.getInstance().getLvData().groupId)) {
                                        continue;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Teacher messages from the two redPack user ids are red packet signals, not
                    // chat, so they are left out of history. If this check throws (for example a
                    // null role), the message is skipped rather than shown.
                    try {
                        if (chatMessage.getUserRole().equals("teacher")) {
                            if (chatMessage.getUserId().equals("redPack:001")) {
                                continue;
                            } else if (chatMessage.getUserId().equals("redPack:002")) {
                                continue;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    // Maps the SDK message into the chat list's own type. Plain and rich text both
                    // get the raw message, chat type 2 is the value every path in this class uses,
                    // and the history flag marks it as an old message.
                    DuiaChatMessage message = new DuiaChatMessage();
                    message.setViewerId(chatMessage.getUserId());
                    message.setUserRole(chatMessage.getUserRole());
                    message.setSendName(chatMessage.getUserName());
                    message.setCCCustomUa(chatMessage.getUserCustomMark());
                    message.setHeadImg(chatMessage.getAvatar());

                    message.setStrText(chatMessage.getMessage());
                    message.setStrRich(chatMessage.getMessage());
                    message.setChatType(2);
                    message.setHistoryType(true);
                    livingListener.onHaveMessage(message);
                }
            }
        }

        // The content of s is only logged. The user always sees the same forbid-speak toast
        // string, shown on the main thread.
        @Override
        public void onInformation(String s) {
            //onInformation 禁言
            LoggerHelper.e("onInformation>>[s]>>" + s, "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            ViewClickHelper.postToMainThread(1, new ViewClickHelper.MainThreadCallBack() {
                @Override
                public void mianThreadCallBack(int flag) {
                    ToastHelper.show(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_forbid_speak));
                }
            });
        }

        // Being kicked out finishes the activity on the main thread before the toast is shown. The
        // reason code i is not used.
        @Override
        public void onKickOut(int i) {
            //onKickOut 被踢
            LoggerHelper.e("onKickOut>>[]>>", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            ViewClickHelper.postToMainThread(1, new ViewClickHelper.MainThreadCallBack() {
                @Override
                public void mianThreadCallBack(int flag) {
                    //直播onKickOut，被踢
                    ((DActivity) context).finish();
                    ToastHelper.show(LVDataTransfer.getInstance().getDataBean().isSkinStatus, "您已被踢出直播间");
                }
            });
        }

        // Only PREPARING changes the UI: the root layout shows its no-course state. Every other
        // status is just logged from the main thread.
        @Override
        public void onLiveStatus(DWLive.PlayStatus playStatus) {
            //onLiveStatus 直播状态
            if (playStatus == DWLive.PlayStatus.PREPARING) {
                LoggerHelper.e("onLiveStatus>>[playStatus]>>PREPARING", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                ViewClickHelper.postToMainThread(1, new ViewClickHelper.MainThreadCallBack() {
                    @Override
                    public void mianThreadCallBack(int flag) {
                        viewBuilder.getmRoot().showNotCourse();
                    }
                });
            } else {
                ViewClickHelper.postToMainThread(1, new ViewClickHelper.MainThreadCallBack() {
                    @Override
                    public void mianThreadCallBack(int flag) {
                        LoggerHelper.e("onLiveStatus>>[playStatus]>>playing", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

                    }
                });
            }
        }

        // The page fields are written on the calling thread before anything is posted. pageNum is
        // zero-based: page 0 of 12 is shown as "1 / 12". docTotalPage of 0 is treated as no paged
        // document.
        @Override
        public void onPageChange(String docId, String docName, int docIndex, int docType, int pageNum, int docTotalPage) {
            //onPageChange 切换页面
            mTeacherPPTPageNum = pageNum;
            mDocTotalPage = docTotalPage;
            mDocId = docId;
            LivingDataBean dataBean = LVDataTransfer.getInstance().getDataBean();
            // The isPPt flag and the paging controls are updated right away. exchangePPTSwitchover
            // posts its view changes to the main thread by itself.
            if (docTotalPage == 0) {
                dataBean.isPPt = false;
                exchangePPTSwitchover(false);
            } else {
                dataBean.isPPt = true;
                exchangePPTSwitchover(true);
            }
            ViewClickHelper.postToMainThread(1, new ViewClickHelper.MainThreadCallBack() {
                @Override
                public void mianThreadCallBack(int flag) {
                    // With no pages the document background is set to white and the page label is
                    // left alone. Otherwise the background becomes black.
                    if (docTotalPage == 0) {
                        DWLive.getInstance().changeDocBackgroundColor("#ffffff");
                        return;
                    } else {
                        DWLive.getInstance().changeDocBackgroundColor("#000000");
                    }
                    // mChangeDocModeType is true while the user is paging freely. Only when the
                    // user is not paging freely does their page follow the teacher's, and then the
                    // label is colored as being on the teacher's page.
                    if (!mChangeDocModeType) {
                        mUserPPTPageNum = pageNum;
                        setPPTNumCurrent(true);
                    }
                }
            });

        }

        // Quiz callbacks are all posted with flag 0 and handled by the STK view. Rankings are
        // forwarded only while a quiz is showing.
        @Override
        public void onPracticStatis(PracticeStatisInfo practiceStatisInfo) {
            //onPracticStatis 随堂测排名
            ViewClickHelper.postToMainThread(0, new ViewClickHelper.MainThreadCallBack() {
                @Override
                public void mianThreadCallBack(int flag) {
                    if (stkIsShow) {
                        viewBuilder.getSTKView().onPracticStatis(practiceStatisInfo);
                    }
                }
            });
            LoggerHelper.e("onPracticStatis>>[practiceStatisInfo]>>随堂测排名信息", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

        // Clears stkIsShow before the view closes the quiz, so a ranking posted after this point
        // is dropped.
        @Override
        public void onPracticeClose(String practiceId) {
            //onPracticeClose 随堂测关闭
            ViewClickHelper.postToMainThread(0, new ViewClickHelper.MainThreadCallBack() {
                @Override
                public void mianThreadCallBack(int flag) {
                    stkIsShow = false;

                    viewBuilder.getSTKView().onPracticeClose(practiceId);
                    LoggerHelper.e("onPracticeClose>>[practiceId]>>收到关闭随堂测", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

                }
            });
        }

        // stkIsShow is set inside the posted callback, on the main thread, in the same step that
        // hands the quiz to the view. This keeps it in order with the close and ranking callbacks,
        // which are also posted.
        @Override
        public void onPracticePublish(PracticeInfo practiceInfo) {
            //onPracticePublish 随堂测发布
            ViewClickHelper.postToMainThread(0, new ViewClickHelper.MainThreadCallBack() {
                @Override
                public void mianThreadCallBack(int flag) {
                    stkIsShow = true;
                    viewBuilder.getSTKView().onPracticePublish(practiceInfo);
                }
            });
            LoggerHelper.e("onPracticePublish>>[practiceInfo]>>随堂测内容", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

        // Stopping does not change stkIsShow, so rankings still reach the view after a stop until
        // the quiz is closed.
        @Override
        public void onPracticeStop(String practiceId) {
            //onPracticeStop 随堂测停止
            ViewClickHelper.postToMainThread(0, new ViewClickHelper.MainThreadCallBack() {
                @Override
                public void mianThreadCallBack(int flag) {
                    viewBuilder.getSTKView().onPracticeStop(practiceId);
                    LoggerHelper.e("onPracticeStop>>[practiceId]>>收到停止随堂测", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            });
        }

        // The submit result is forwarded even when stkIsShow is false.
        @Override
        public void onPracticeSubmitResult(PracticeSubmitResultInfo practiceSubmitResultInfo) {
            //onPracticeSubmitResult 随堂测结果
            ViewClickHelper.postToMainThread(0, new ViewClickHelper.MainThreadCallBack() {
                @Override
                public void mianThreadCallBack(int flag) {
                    viewBuilder.getSTKView().onPracticeSubmitResult(practiceSubmitResultInfo);
                }
            });
            LoggerHelper.e("onPracticeSubmitResult>>[practiceSubmitResultInfo]>>随堂测结果", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

        // Private messages go into the same chat list with chat type 2. They have no custom mark
        // or avatar, so those fields are set to empty values. There is no group or red packet
        // filtering here.
        @Override
        public void onPrivateChat(PrivateChatInfo privateChatInfo) {
            //onPrivateChat 私聊
            LoggerHelper.e("onPrivateChat>>[chatMessage]>>" + (privateChatInfo != null ? privateChatInfo.getFromUserRole() : "privateChatInfo is null"), "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            if (livingListener != null) {
                DuiaChatMessage message = new DuiaChatMessage();
                message.setViewerId(privateChatInfo.getFromUserId());
                message.setUserRole(privateChatInfo.getFromUserRole());
                message.setSendName(privateChatInfo.getFromUserName());
                message.setCCCustomUa("");
                message.setHeadImg("");

                message.setStrText(privateChatInfo.getMsg());
                message.setStrRich(privateChatInfo.getMsg());
                message.setChatType(2);
                livingListener.onHaveMessage(message);
            }
        }

        // The public chat path runs in this order: group filter, red packet signals, then ordinary
        // messages go to the listener. A message stopped at either filter never reaches the chat
        // list.
        @Override
        public void onPublicChatMessage(ChatMessage chatMessage) {
            //onPublicChatMessage 获取公聊消息
            LoggerHelper.e("onPublicChatMessage>>message>>" + (chatMessage != null ? chatMessage.getUserId() + "聊天体:" + chatMessage.getMessage() : "chatMessage is null")+" role="+chatMessage.getUserRole()+" groupId="+chatMessage.getGroupId(), "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

            LoggerHelper.e("onPublicChatMessage>>[chatMessage]>>" + chatMessage.getUserName() + chatMessage.getUserCustomMark(), "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            // This is the same group rule as for history, but here a filtered message returns from
            // the whole callback. An exception in the check still lets the message through.
            try {
                if (LVDataTransfer.getInstance().getLvData().groupSwitch) {
                    if (chatMessage.getUserRole().equals("student")) {
                        if (!chatMessage.getGroupId().equals("")) {
                            if (!chatMessage.getGroupId().equals(LVDataTransfer.getInstance().getLvData().groupId)) {
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog reference is read before branching. The 001 branch can then dismiss an
            // older dialog before it replaces it with a new one.
            try {
                if (chatMessage.getUserRole().equals("teacher")){
                    Gson gson = new Gson();
                    LivingRedPacketDialog livingRedPacketDialog = viewBuilder.livingRedPacketDialog;
                // Reads the message body as JSON into LivingRedPacketMessageEntity. The record id,
                // room id and teacher avatar are stored in the shared data bean, where the red
                // packet dialog can read them.
                if (chatMessage.getUserId().equals("redPack:001")){
                    LivingRedPacketMessageEntity m001 = gson.fromJson(chatMessage.getMessage(), LivingRedPacketMessageEntity.class);
                    LVDataTransfer.getInstance().getDataBean().redpackRecordId = m001.getRedpacketRecordId();
                    LVDataTransfer.getInstance().getDataBean().roomId = m001.getRoomId();
                    LVDataTransfer.getInstance().getDataBean().teacherHeadImg = chatMessage.getAvatar();
                    // The dialog work runs on the main thread: close any old dialog, hide the red
                    // packet entry view, show the singleton dialog in TEACHER_SENT mode, and store
                    // it on the viewBuilder so the next 002 message can find it.
                    ThreadPoolHelper.Companion.getInstance().mainThread().execute(() -> {
                        if (livingRedPacketDialog != null) {
                            livingRedPacketDialog.onDismiss();
                        }
                        LVDataTransfer.getInstance().getDataBean().redpacketCl.setVisibility(View.GONE);
                        LivingRedPacketDialog dialog = LivingRedPacketDialog.Companion.getInstance();
                        dialog.setOpenType(LivingRedPacketDialog.OpenType.TEACHER_SENT);
                        dialog.showDialog(((DActivity) context).getSupportFragmentManager());
                        viewBuilder.setLivingRedPacketDialog(dialog);
                    });
                    return;
                } else if (chatMessage.getUserId().equals("redPack:002")){
                    //红包结束弹幕
                    if (livingRedPacketDialog != null && !livingRedPacketDialog.getDialogIsHide()){
                        // A closing message becomes a danmu line only while the dialog is showing.
                        // Both branches return, so closing messages never appear in chat.
                        livingRedPacketDialog.addDanmu(chatMessage.getMessage());
                        return;
                    }
                    return;
                }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A JSON or null failure while handling a teacher message drops that message
                // instead of showing it as chat.
                return;
            }

            // Ordinary messages are mapped exactly like history messages, but without the history
            // flag. With no listener they are dropped.
            if (livingListener != null) {
                DuiaChatMessage message = new DuiaChatMessage();
                message.setViewerId(chatMessage.getUserId());
                message.setUserRole(chatMessage.getUserRole());
                message.setSendName(chatMessage.getUserName());
                message.setCCCustomUa(chatMessage.getUserCustomMark());
                message.setHeadImg(chatMessage.getAvatar());

                message.setStrText(chatMessage.getMessage());
                message.setStrRich(chatMessage.getMessage());
                message.setChatType(2);
                livingListener.onHaveMessage(message);
            }

        }

        // Silence and unsilence notices are shown as ordinary chat entries built from the same
        // fields as a public message.
        @Override
        public void onSilenceUserChatMessage(ChatMessage chatMessage) {
            //onSilenceUserChatMessage 禁言和取消禁言
            LoggerHelper.e("onSilenceUserChatMessage>>[chatMessage]>>" + (chatMessage != null ? chatMessage.getMessage() : "chatMessage is null"), "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

            if (livingListener != null) {
                DuiaChatMessage message = new DuiaChatMessage();
                message.setViewerId(chatMessage.getUserId());
                message.setUserRole(chatMessage.getUserRole());
                message.setSendName(chatMessage.getUserName());
                message.setCCCustomUa(chatMessage.getUserCustomMark());
                message.setHeadImg(chatMessage.getAvatar());

                message.setStrText(chatMessage.getMessage());
                message.setStrRich(chatMessage.getMessage());
                message.setChatType(2);
                livingListener.onHaveMessage(message);
            }

        }

        // At the end of the stream the whiteboard is cleared, the doc-load gate is reset and RTC
        // is turned off. The UI then switches to the ended state on the main thread.
        @Override
        public void onStreamEnd(boolean b) {
            // 直播结束  流播放结束
            LoggerHelper.e("onStreamEnd>>[b]>>直播结束", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            if (cclive_docView != null) {
                //清空白板,避免切屏时出现残留画笔信息
                cclive_docView.clearDrawInfo();
            }
            // Resetting isFirstExecute lets the next document or whiteboard load report completion
            // again if the stream restarts.
            isFirstExecute = true;
            livingCCMicManager.isAllowRtc = false;
            ViewClickHelper.postToMainThread(1, new ViewClickHelper.MainThreadCallBack() {
                @Override
                public void mianThreadCallBack(int flag) {
                    // playerEnd gets a callback that finishes the activity. isLivingEnd is then
                    // set, and the gesture and control handlers check it to ignore input.
                    LivingCCKitControl.INSTANCE.playerEnd(() -> ((DActivity) context).finish());
                    LVDataTransfer.getInstance().getDataBean().isLivingEnd = true;
                    if (viewBuilder.getContainerSub() != null) {
                        if (viewBuilder.getContainerSub().getView_living_container() != null) {
                            viewBuilder.getContainerSub().getView_living_container().removeAllViews();
                        }
                        if (viewBuilder.getContainerSub().getView_living_placeholder() != null) {
                            viewBuilder.getContainerSub().getView_living_placeholder().setVisibility(View.VISIBLE);
                        }
                    }
                    viewBuilder.getContainerControl().showLivingEnd();
                }
            });
            // The texture reference is dropped. onSurfaceTextureAvailable sets it again from
            // LivingCCKitControl or from the new texture.
            mSurfaceTexture = null;
        }

        // The count is passed as the flag of postToMainThread. The flag is not read in the
        // callback, which uses the captured count instead.
        @Override
        public void onUserCountMessage(int count) {
            //onUserCountMessage 接收最新在线人数
            ViewClickHelper.postToMainThread(count, new ViewClickHelper.MainThreadCallBack() {
                @Override
                public void mianThreadCallBack(int flag) {
                    Log.e("DuiaLivingCCKit", "(mianThreadCallBack:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> 设置人数 回调" + count);

                    if (LVDataTransfer.getInstance().getLvData().type == 2) {
                        // A count of 0 is treated as 1. For example, for a non-type-2 room with
                        // cardinal 500, count 20 and multiple 3 the display is 500 + 20 × 3 = 560.
                        // For type 2 with KJScardinal 300 and count 0 it is 301.
                        onLineCount = LVDataTransfer.getInstance().getLvData().KJScardinal + (count == 0 ? 1 : count);
                    } else {
                        onLineCount = LVDataTransfer.getInstance().getDataBean().cardinal + (count == 0 ? 1 : count) * LVDataTransfer.getInstance().getDataBean().peopleCountMultiple;
                    }
                    if (viewBuilder.getTv_online_count() != null) {
                        // The number is animated when the room has action 1 or is type 2.
                        // Otherwise the count view is hidden and the companion text shows the room
                        // signature. If onLineCount is 0, the raw count is shown instead.
                        if (LVDataTransfer.getInstance().getLvData().containAction(1)) {
                            DanceNum(onLineCount == 0 ? count : onLineCount, false);
                        } else {
                            if (LVDataTransfer.getInstance().getLvData().type == 2) {
                                DanceNum(onLineCount == 0 ? count : onLineCount, false);
                            } else {
                                viewBuilder.getTv_online_count().setVisibility(View.GONE);
                                viewBuilder.getTv_online_count_tv().setText(LVDataTransfer.getInstance().getLvData().liveRoomSignature);
                            }
                        }
                    }
                }
            });

        }
    };
    /**
     * Lets only the first document or whiteboard completion count toward hiding the loading
     * screen. It is cleared in docLoadCompleteFailedWithIndex and set back in onStreamEnd.
     */
    private boolean isFirstExecute = true;
    /**
     * 文档加载失败和直播加载失败弹框
     */
    private LivingReloadDialog.ReloadListener reloadListener = new LivingReloadDialog.ReloadListener() {
        // Shown by docLoadCompleteFailedWithIndex and onError. back leaves the room. docReload
        // binds the doc view to the SDK again. liveReload asks the SDK to reload the video.
        @Override
        public void back() {
            ((DActivity) context).finish();
        }

        @Override
        public void docReload() {
            DWLive.getInstance().setDWLivePlayDocView(cclive_docView);

        }

        @Override
        public void liveReload() {
            DWLive.getInstance().reloadVideo();
        }
    };
    /**
     * Gets the control bar's actions through setActionCallBack in process. Several actions check
     * the network and isLivingEnd before doing anything.
     */
    private ContorlActionCallBack controlCallBack = new LivingControlCallBack() {
        // Rebuilt on each quiz tap, so every question panel starts empty.
        QuestionPostsView questionPostsView;

        // When the sub container is visible, or the fragment mode is above 1, a tap swaps the
        // large and small views. Otherwise it only brings the hidden sub container back with its
        // show animation.
        @Override
        public void onToggle() {
            if (!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())) {
                ToastHelper.show(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
                return;
            }
            if (LVDataTransfer.getInstance().getDataBean().isLivingEnd) {
                return;
            }
            if (viewBuilder.getContainerSub().getVisibility() == View.VISIBLE || LVDataTransfer.getInstance().getDataBean().currentFragmentMode > 1) {

                //切换大小屏
                exchangeView();
            } else {
                //切换显示控件
                viewBuilder.getContainerControl().setToggleTypeView(0);
                viewBuilder.getContainerSub().showView(new LivingSubContainerView.animationListener() {
                    @Override
                    public void callback() {
                        viewBuilder.getContainerSub().setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        // Opens the same login dialog in one of two modes, depending on whether the user is logged
        // in.
        @Override
        public void onData() {
            // 判断 登录或显示已登录
            if (UserSession.isLogin()) {
                LivingDialogUtils.showZLLogin(((DActivity) context).getSupportFragmentManager(), LivingDialogUtils.DialogEnum.DIALOG_ZL_LOGIN_OK);
            } else {
                LivingDialogUtils.showZLLogin(((DActivity) context).getSupportFragmentManager(), LivingDialogUtils.DialogEnum.DIALOG_ZL_GOLOGIN);
            }
        }

        @Override
        public void onTeacherMark() {
            // Switches the host view pager to its second page, index 1, with a smooth scroll.
            viewBuilder.getViewPager().setCurrentItem(1, true);
        }

        @Override
        public void onRatio(int type) {
            // The type argument is ignored. The ratio is always set with mode 2 on the doc view
            // and main container, as in the layout swaps.
            ToolUtils.setRatioStatus(2, cclive_docView, viewBuilder.getContainerMain());
        }

        // Asking questions is refused when the room has action 8, in which case a toast is shown.
        // Otherwise a new question panel goes into the control's function layout, and closing it
        // hides that layout again.
        @Override
        public void onQuiz() {
            if (!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())) {
                ToastHelper.show(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
                return;
            }

            //包含该权限时无法提问
            if (!LVDataTransfer.getInstance().getLvData().containAction(8)) {
                if (LVDataTransfer.getInstance().getDataBean().isLivingEnd) {
                    return;
                }

                questionPostsView = new QuestionPostsView(context);
                questionPostsView.closeView(new LivingQuestionCloseCallBack() {
                    @Override
                    public void QuestionPostsClose() {
                        viewBuilder.getContainerControl().hideFunctionLayout();
                    }
                });
                viewBuilder.getContainerControl().showFunctionLayout(questionPostsView);
            } else {
                ToastHelper.show(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_other_noquiz));
            }
        }

        // The screen is first forced to portrait. The move to the floating window runs 500 ms
        // later on the main thread, after the orientation change has been requested.
        @Override
        public void showFloatWindow() {
            ((DActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ThreadPoolHelper.Companion.getInstance().scheduleMainThread(new Runnable() {
                @Override
                public void run() {
                    //悬浮窗权限的效验,如果没有悬浮窗权限,悬浮窗的申请逻辑已经封装起来
                    FloatPermissionManager manager = new FloatPermissionManager();
                    // If permission is not granted, the method stops here and the activity stays
                    // open. Cancelling only shows a toast.
                    boolean applyResult = manager.applyFloatWindow(((DActivity) context).getSupportFragmentManager(), AppContextHelper.getContext(), new FloatPermissionManager.OnCancelPermission() {
                        @Override
                        public void cancelPermission() {
                            ToastHelper.show("需要开启悬浮窗权限");
                            LoggerHelper.e("cancelPermission>>[]>>取消权限后退出", "", false, "回放LivingActivity>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }
                    });
                    if (!applyResult) {
                        return;
                    }
                    // The player view is detached from its current parent, which the code handles
                    // as either a RelativeLayout or a ConstraintLayout, so the floating window can
                    // add it again without a parent conflict.
                    if (cclive_playerView.getParent() instanceof RelativeLayout) {
                        ((RelativeLayout) cclive_playerView.getParent()).removeView(cclive_playerView);
                    } else if (cclive_playerView.getParent() instanceof ConstraintLayout) {
                        ((ConstraintLayout) (cclive_playerView.getParent())).removeView(cclive_playerView);
                    }
                    viewBuilder.getContainerSub().getView_living_container().removeAllViews();
                    // Whichever view is large goes into the floating window. The player view goes
                    // when the tag is TAG_VIDEO or during desktop sharing. Otherwise the main
                    // container's first child goes, which is the doc view, because the swaps
                    // insert it at index 0. The activity is then finished.
                    if (viewBuilder.getContainerMain().getTag() == TAG_VIDEO || LVDataTransfer.getInstance().getDataBean().ifZMGX) {
                        viewBuilder.getContainerMain().removeAllViews();
                        LivingCCKitControl.INSTANCE.showFloat(cclive_playerView);
                    } else {
                        //PPT
                        View dd = viewBuilder.getContainerMain().getChildAt(0);
                        viewBuilder.getContainerMain().removeAllViews();
                        LivingCCKitControl.INSTANCE.showFloat(dd);
                    }
                    ((DActivity) context).finish();
                }
            }, 500, TimeUnit.MILLISECONDS);

        }

        // Hiding the control bar also hides the sub container's close button. Showing the bar does
        // not bring the button back.
        @Override
        public void onClickContorl(boolean isshowControl) {
            //控制栏隐藏时同时隐藏小窗关闭按钮
            if (!isshowControl) {
                viewBuilder.getContainerSub().hideSubContainerClose();
            }
        }

        // Sends through the viewBuilder's chat input if there is one, else through the input
        // stored in the shared data bean. With neither, the gift is dropped without calling back.
        @Override
        public void onGift(LivingSendGiftEntity giftEntity, ChatContract.ChatSendCallBack callBack) {
            DuiaChatInputView chatInputView;
            if (viewBuilder.getView_chatinput() != null && viewBuilder != null) {
                chatInputView = viewBuilder.getView_chatinput();
            } else if (LVDataTransfer.getInstance().getDataBean().chatInputView != null) {
                chatInputView = LVDataTransfer.getInstance().getDataBean().chatInputView;
            } else {
                return;
            }
            chatInputView.sendGift(giftEntity, callBack);
        }

        @Override
        public void reloadVideo() {
            reloadVideoAndDoc();
        }

        // Raising a hand is refused when the room has action 8, and ignored after the stream ends.
        // A logged-in user goes to the mic manager; a user who is not logged in gets the login
        // dialog in mic mode.
        @Override
        public void upMic() {

            if (!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())) {
                ToastHelper.show(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
                return;
            }
            //包含该权限时无法上麦
            if (!LVDataTransfer.getInstance().getLvData().containAction(8)) {
                if (LVDataTransfer.getInstance().getDataBean().isLivingEnd) {
                    return;
                }
                LoggerHelper.e("upMic>>[controlView]>>11111111111111", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                if (UserSession.isLogin()) {
                    //本地已经登录
                    if (livingCCMicManager != null) {
                        livingCCMicManager.upMic();
                    }
                } else {
                    //本地未登录
                    LivingDialogUtils.showLogin(LivingDialogUtils.DialogEnum.DIALOG_MIC, ((DActivity) context).getSupportFragmentManager(), "登录后上麦", "老师才知道你的名字哦");
                }
            } else {
                ToastHelper.show(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_other_canotmic));
            }
        }
    };
    /**
     * The two load flags are set by playback start and by document load. hideLoading needs both
     * and then clears them. firstInitOver records that this has happened at least once.
     */
    boolean mDocLoadComplete = false;
    boolean mLiveLoadComplete = false;
    boolean firstInitOver = false;
    /**
     * 用户PPT页
     */
    int mUserPPTPageNum = 0;
    /**
     * 文档总页数
     */
    int mDocTotalPage;
    /**
     * 老师PPT页
     */
    int mTeacherPPTPageNum = 0;
    /**
     * 文档ID
     */
    String mDocId;
    /**
     * 是否自行切换PPT
     * 默认false
     */
    boolean mChangeDocModeType = false;

    /**
     * Makes the first-start work in onPlayStateChange run only once, the first time the player
     * reaches PLAYING.
     */
    boolean firstPlayStart = true;

    /**
     * Desktop sharing skips the wait for the document, since there is no document then. After
     * showing content, both flags are cleared, so showing content again needs another pair of
     * completions. The orientation listener is created once and then enabled.
     */
    public void hideLoading() {
        if ((mLiveLoadComplete && mDocLoadComplete) || LVDataTransfer.getInstance().getDataBean().ifZMGX) {
            firstInitOver = true;
            viewBuilder.getContainerControl().showContent();
            if (viewBuilder.getmRoot() != null) {
                viewBuilder.getmRoot().showContent();
            }
            mDocLoadComplete = false;
            mLiveLoadComplete = false;
            // Puts the placeholder value 100 on the online counter. DanceNum ignores it if a real
            // server count has already arrived.
            DanceNum(100, true);
            if (myOrientoinListener == null) {
                myOrientoinListener = new MyOrientoinListener(context);
            }
            myOrientoinListener.enable();
        }
    }

    /**
     * 在线人数跳动显示
     */
    private void DanceNum(int count, boolean isinit) {
        // isinit marks the placeholder call from hideLoading. A real count sets danceHaveValue,
        // after which placeholder calls return early.
        if (!isinit) {
            danceHaveValue = true;
        } else {
            if (danceHaveValue) {
                return;
            }
        }
        viewBuilder.getTv_online_count().setDuration(1000);

        // After the animation window the value is written as plain text. Before it, only the first
        // real count starts an animation; the placeholder call animates too but does not set
        // startDance, so a real count can still start its own animation.
        if (mDanceOver) {
            viewBuilder.getTv_online_count().setText(count + "");
        } else {
            if (!startDance) {
                if (!isinit) {
                    startDance = true;
                }
                viewBuilder.getTv_online_count().dance(count);
                // After 2 s the animation is replaced by the current onLineCount and mDanceOver is
                // set, so later updates skip the animation. This runnable is also scheduled by the
                // placeholder call.
                ThreadPoolHelper.Companion.getInstance().scheduleMainThread(new Runnable() {
                    @Override
                    public void run() {
                        viewBuilder.getTv_online_count().setText(onLineCount + "");
                        mDanceOver = true;
                    }
                }, 2, TimeUnit.SECONDS);
            }
        }

    }

    @Override
    public void bluetoothCon() {
        LoggerHelper.e("bluetoothCon>>[]>>蓝牙耳机连接", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

    }

    @Override
    public void bindListener(DuiaLivingListener listener) {
        this.livingListener = listener;
    }

    @Override
    public DuiaLivingListener getListener() {
        return this.livingListener;
    }

    @Override
    public void bluetoothDiscon() {
        LoggerHelper.e("bluetoothDiscon>>[]>>蓝牙耳机断开", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

    }

    /**
     * The index is compared against the values the code labels as document loaded (7), whiteboard
     * loaded (8) and needs reload (3, 4, 6). Any other index is only logged.
     */
    @Override
    public void docLoadCompleteFailedWithIndex(int i) {
        Log.e("CCTime", "(docLoadCompleteFailedWithIndex:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> index=" + i);
        if (i == 7) {
            //文档加载
            if (!isFirstExecute) {
                return;
            }
            isFirstExecute = false;
            DWLive.getInstance().changeDocBackgroundColor("#000000");
            // A document gets a black background and the paging controls. If the stream has
            // already ended, the ended view is shown instead of the content.
            exchangePPTSwitchover(true);
            if (LVDataTransfer.getInstance().getDataBean().isLivingEnd) {
                viewBuilder.getContainerControl().showLivingEnd();
            } else {
                viewBuilder.getContainerControl().showContent();
            }
            mDocLoadComplete = true;
            hideLoading();
            Log.e("DuiaLivingCCKit", "(docLoadCompleteFailedWithIndex:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> 文档加载");
        } else if (i == 8) {
            //白板加载
            if (!isFirstExecute) {
                return;
            }
            isFirstExecute = false;
            DWLive.getInstance().changeDocBackgroundColor("#FFFFFF");
            viewBuilder.getContainerControl().showContent();
            // A whiteboard gets a white background and does not touch the paging controls. Either
            // way, the document half of the loading condition is now met.
            mDocLoadComplete = true;
            hideLoading();
            Log.e("DuiaLivingCCKit", "(docLoadCompleteFailedWithIndex:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> 白板加载");
        } else if (i == 3 || i == 6 || i == 4) {
            //文档需要重新加载
            Log.e("DuiaLivingCCKit", "(docLoadCompleteFailedWithIndex:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> reload doc");
            // A reload dialog is offered only when a document had already loaded and the root
            // layout is showing content. Errors during the first load do not open it.
            if (mDocLoadComplete && viewBuilder.getmRoot().getViewStatus() == LvRootStateLayout.STATUS_CONTENT) {
                LivingReloadDialog.Companion.getInstance().showDialog(((DActivity) context).getSupportFragmentManager(), reloadListener, LivingReloadDialog.ErrorType.DocError);
            }
        }
    }

    @Override
    public void dofinishAtFirst() {

    }

    /**
     * Returns the DWLive instance taken in init, typed as Object.
     */
    @Override
    public Object getCore() {
        return dwLive;
    }

    @Override
    public void headsetDiscon() {
        LoggerHelper.e("headsetDiscon>>[]>>耳机断开", "", false, "直播耳机DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        // The headset state is kept by the mic manager. This and the phone and headset callbacks
        // below use it without a null check, so they rely on bind having created it.
        livingCCMicManager.headsetAvailable = false;
    }

    @Override
    public void headsetcon() {
        livingCCMicManager.headsetAvailable = true;
        LoggerHelper.e("headsetcon>>[]>>耳机接入", "", false, "直播耳机DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    /**
     * Takes the shared player, player view and doc view from LivingCCKitControl instead of
     * creating them, so a session can continue from the floating window.
     */
    @Override
    public void init(Context mcontext) {
        LoggerHelper.e("init>>[context]>>直播初始化", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        context = mcontext;
        inflater = LayoutInflater.from(context);


        // The control is initialised again only on a normal entry. When coming back from the
        // floating window, its existing player and views are kept.
        if (!LivingCCKitControl.INSTANCE.getFromFloatJump()) {
            LivingCCKitControl.INSTANCE.init();
        }
        dwLive = DWLive.getInstance();
        LivingCCKitControl.INSTANCE.setLivingPlayerMergeImpl(this);
        player = LivingCCKitControl.INSTANCE.getPlayer();
        //设置左右声道音量 0-1
        player.setVolume(1, 1);
        cclive_playerView = LivingCCKitControl.INSTANCE.getCcLivePlayerView();
        cclive_docView = LivingCCKitControl.INSTANCE.getCcLiveDocView();
        Log.e("CCTime", "(init:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") --->setInfoListener ------------" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()));


        // Inflates the frame that holds the player view and the two RTC renders, without attaching
        // it to a parent. bind and the swaps place it later.
        view_ccplayer = (ViewGroup) inflater.inflate(R.layout.lv_layout_ccliving, null);

        // The shared player view may still belong to a previous layout, such as the floating
        // window. A view with a parent cannot be added to another parent, so it is detached first.
        if (cclive_playerView.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) cclive_playerView.getParent()).removeView(cclive_playerView);
        } else if (cclive_playerView.getParent() instanceof ConstraintLayout) {
            ((ConstraintLayout) (cclive_playerView.getParent())).removeView(cclive_playerView);
        }
        view_ccplayer.addView(cclive_playerView);//加入进去

        remoteRender = view_ccplayer.findViewById(R.id.svr_remote_render);
        localRender = view_ccplayer.findViewById(R.id.svr_local_render);

        //初始化文档白板背景色
        DWLive.getInstance().changeDocBackgroundColor("#ffffff");

    }

    /**
     * After a rotation the ended screen is applied again if the stream is over. The mic manager
     * then gets to adjust its own views.
     */
    @Override
    public void onConfigurationChanged() {

        if (LVDataTransfer.getInstance().getDataBean().isLivingEnd) {
            viewBuilder.getContainerControl().showLivingEnd();
        }
        if (livingCCMicManager != null) {
            livingCCMicManager.onConfigurationChanged();
        }

    }


    @Override
    public void phoneBussy(String phonenum) {
        LoggerHelper.e("phoneBussy>>[]>>电话过来或者铃声响起:" + phonenum, "", false, "直播电话DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        // Incoming calls and idle phone states are passed to the mic manager.
        livingCCMicManager.setSpeakPhoneBussy();

    }

    @Override
    public void phoneIdle() {
        LoggerHelper.e("phoneIdle>>[]>>电话空闲", "", false, "直播电话DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        livingCCMicManager.setSpeakPhoneIdle();
    }

    /**
     * Attaches the control callbacks and the sub container's touch and close handlers. It reads
     * viewBuilder, so it must come after bind.
     */
    @Override
    public void process() {
        viewBuilder.getContainerControl().setActionCallBack(controlCallBack);

        initLivingAction();
    }

    /**
     * The doc view is bound to the SDK again before the video is reloaded, so both come back from
     * one call.
     */
    @Override
    public void reloadVideoAndDoc() {
        // 重新加载文档和视频
        DWLive.getInstance().setDWLivePlayDocView(cclive_docView);
        DWLive.getInstance().reloadVideo();
    }

    /**
     * Rebuilds the current layout without swapping: the doc stays large under TAG_DOC, any other
     * tag keeps the video large. Desktop sharing always keeps the video large.
     */
    @Override
    public void resetLivingPlayUI() {
        if (!LVDataTransfer.getInstance().getDataBean().ifZMGX) {
            if (TAG_DOC.equals(viewBuilder.getContainerMain().getTag())) {
                resetPlayUI();
            } else {
                reversalPlayUI();
            }
            // In portrait with a fragment mode above 1, the sub container is left as it is. In
            // every other case it is shown again with toggle type 0.
            if (LVDataTransfer.getInstance().getDataBean().currentFragmentMode > 1 && LivingUtils.isPortrait()) {
                //如果当前为竖屏 继续保持小屏幕不变
            } else {
                viewBuilder.getContainerControl().setToggleTypeView(0);
                viewBuilder.getContainerSub().setVisibility(View.VISIBLE);
            }
        } else {
            reversalPlayUI();
        }
    }

    /**
     * Stored as the main container's tag to record which view is large. Some checks use equals and
     * some compare references; both work because the tag is always one of these two constants.
     */
    private static final String TAG_DOC = "TAG_DOC";
    private static final String TAG_VIDEO = "TAG_VIDEO";

    /**
     * 大屏显示文档,小屏显示视频
     */
    public void resetPlayUI() {
        // Puts the doc in the main container and the player frame in the sub container. Any
        // failure along the way is only logged, which can leave the views partly moved.
        try {
            exchangePPTSwitchover(true);
            if (ToolUtils.NonNull(viewBuilder)) {
                viewBuilder.getContainerControl().GenOrCCRatioIsShow(View.VISIBLE);
            }
            view_ccplayer.setPadding(0, 0, 0, 0);
            viewBuilder.getContainerMain().setTag(TAG_DOC);
            // Both views are detached before they are added again, because addView fails for a
            // view that still has a parent.
            if (cclive_docView.getParent() instanceof ViewGroup) {
                ((ViewGroup) (cclive_docView.getParent())).removeView(cclive_docView);
            }
            if (view_ccplayer.getParent() instanceof ViewGroup) {
                ((ViewGroup) (view_ccplayer.getParent())).removeView(view_ccplayer);
            }
            cclive_docView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            cclive_docView.setLayoutParams(layoutParams);
            // Index 0 puts the doc view behind any siblings already in the main container.
            viewBuilder.getContainerMain().addView(cclive_docView, 0);
            view_ccplayer.setVisibility(View.VISIBLE);
            viewBuilder.getContainerSub().getView_living_container().addView(view_ccplayer);
            if (viewBuilder.getContainerSub().getView_living_container().getChildAt(0) != null) {
                viewBuilder.getContainerSub().getView_living_container().getChildAt(0).setVisibility(View.VISIBLE);
            }
            viewBuilder.getContainerSub().getView_living_container().setVisibility(View.VISIBLE);
            // The doc view's ratio is set again against the main container after every move.
            ToolUtils.setRatioStatus(2, cclive_docView, viewBuilder.getContainerMain());
            LoggerHelper.e("exchangeView>>[重置UI，大屏ppt，小屏视频]>>" + cclive_docView.getWidth() + ".." + cclive_docView.getHeight(), "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The mirror of resetPlayUI: the player frame goes to the main container and the doc to the
     * sub container. The paging controls are hidden because the document is no longer large.
     */
    public void reversalPlayUI() {
        try {
            exchangePPTSwitchover(false);
            if (ToolUtils.NonNull(viewBuilder)) {
                viewBuilder.getContainerControl().GenOrCCRatioIsShow(View.GONE);
            }
            viewBuilder.getContainerMain().setTag(TAG_VIDEO);
            if (view_ccplayer.getParent() instanceof ViewGroup) {
                ((ViewGroup) (view_ccplayer.getParent())).removeView(view_ccplayer);
            }
            if (cclive_docView.getParent() instanceof ViewGroup) {
                ((ViewGroup) (cclive_docView.getParent())).removeView(cclive_docView);
            }
            view_ccplayer.setVisibility(View.VISIBLE);
            viewBuilder.getContainerMain().addView(view_ccplayer);
            // Sizes the video from the dimensions recorded in onVideoSizeChanged. Both stay 0
            // until the first valid size arrives.
            ToolUtils.changeCCVideoSize(mVideoWidth, mVideoHeight, viewBuilder.getContainerMain());
            cclive_docView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            cclive_docView.setLayoutParams(layoutParams);
            viewBuilder.getContainerSub().getView_living_container().addView(cclive_docView, 0);
            if (viewBuilder.getContainerSub().getView_living_container().getChildAt(0) != null) {
                viewBuilder.getContainerSub().getView_living_container().getChildAt(0).setVisibility(View.VISIBLE);
            }
            viewBuilder.getContainerSub().getView_living_container().setVisibility(View.VISIBLE);
            ToolUtils.setRatioStatus(2, cclive_docView, viewBuilder.getContainerMain());
            LoggerHelper.e("exchangeView>>[]>>" + cclive_docView.getWidth() + ".." + cclive_docView.getHeight(), "", false, "直播>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLivingPlayerFirstStartImpl(LivingPlayerFirstStartImpl firstStartImpl) {
        this.livingPlayerFirstStart = firstStartImpl;
    }

    /**
     * When coming back from the floating window, the login is skipped and the existing session is
     * given the room listener directly. Otherwise the CC login starts, and a successful login
     * makes the same onLoginSuccess call.
     */
    @Override
    public void startPlay() {
        if (LivingCCKitControl.INSTANCE.getFromFloatJump()) {
            viewBuilder.getContainerSub().getView_living_placeholder().setVisibility(View.GONE);
            LivingCCKitControl.INSTANCE.onLoginSuccess(dwLiveListener);
        } else {
            //登录直播间
            LivingLoginCC.INSTANCE.startLoginCC(dwLiveLoginListener);
        }

    }

    /**
     * 初始化直播间操作
     */
    private void initLivingAction() {
        // Only ACTION_UP matters, and nothing happens once the stream has ended.
        viewBuilder.getContainerSub().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!LVDataTransfer.getInstance().getDataBean().isLivingEnd) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_UP:
                            //双击
                            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                            if (mHits[mHits.length - 1] - mHits[0] < 300) {
                                exchangeView();
                            } else {
                                //单击
                                viewBuilder.getContainerSub().changeCloseState();
                            }
                            break;
                    }
                }

                // Returning false does not consume the event, so other touch handling still
                // receives it.
                return false;
            }
        });
        // Closing the small window animates it away. The toggle type then records what stays on
        // screen: 1 when the large view is video, 2 when it is the document.
        viewBuilder.getContainerSub().getView_living_close().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("LivingSubContainerView", "隐藏小窗口2:");
                viewBuilder.getContainerSub().hideView(new LivingSubContainerView.animationListener() {
                    @Override
                    public void callback() {
                        viewBuilder.getContainerSub().setVisibility(View.GONE);
                    }
                });
                if (viewBuilder.getContainerMain().getTag() == TAG_VIDEO) {
                    //主屏幕还包含视频
                    viewBuilder.getContainerControl().setToggleTypeView(1);
                } else {
                    //主屏幕完全为ppt模式
                    viewBuilder.getContainerControl().setToggleTypeView(2);
                }
            }
        });
    }

    /**
     * Swaps by the current tag. Any tag other than TAG_VIDEO, including no tag, makes the video
     * large.
     */
    private void exchangeView() {
        if (TAG_VIDEO.equals(viewBuilder.getContainerMain().getTag())) {
            resetPlayUI();
        } else {
            //视频放大到主屏
            reversalPlayUI();
        }
        // In portrait with a fragment mode above 1 the small window is hidden after the swap, so
        // only the large view shows.
        if (LVDataTransfer.getInstance().getDataBean().currentFragmentMode > 1 && LivingUtils.isPortrait()) {
            LoggerHelper.e("exchangeView>>[]>>3", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            //竖屏时隐藏小窗
            viewBuilder.getContainerSub().hideView(new LivingSubContainerView.animationListener() {
                @Override
                public void callback() {
                    viewBuilder.getContainerSub().setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Shows or hides the page arrows, the locate button and the page number. The work is posted to
     * the main thread, since onPageChange calls this before posting its own work. Nothing happens
     * unless all four views exist.
     */
    private void exchangePPTSwitchover(boolean isPPT) {
        if (viewBuilder != null && viewBuilder.getContainerControl() != null) {
            if (viewBuilder.getContainerControl().getPPTNumView() != null && viewBuilder.getContainerControl().getIvLivingPptLeftClickL() != null && viewBuilder.getContainerControl().getIvLivingPptRightClickL() != null && viewBuilder.getContainerControl().getIvLivingPptLocation() != null) {
                ThreadPoolHelper.Companion.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        //多页文档且非桌面共享时才显示翻页控件
                        if (mDocTotalPage > 1 && isPPT && !LVDataTransfer.getInstance().getDataBean().ifZMGX) {
                            viewBuilder.getContainerControl().getPPTNumView().setVisibility(View.VISIBLE);
                            viewBuilder.getContainerControl().getIvLivingPptLeftClickL().setVisibility(View.VISIBLE);
                            viewBuilder.getContainerControl().getIvLivingPptRightClickL().setVisibility(View.VISIBLE);
                            viewBuilder.getContainerControl().getIvLivingPptLocation().setVisibility(View.VISIBLE);
                            // A faded arrow has alpha 0, and the view stays in place. For example,
                            // with 10 pages the left arrow is hidden on page 0 and the right arrow
                            // on page 9.
                            viewBuilder.getContainerControl().getIvLivingPptLeftClickL().setAlpha(mUserPPTPageNum <= 0 ? 0f : 1f);
                            viewBuilder.getContainerControl().getIvLivingPptRightClickL().setAlpha(mUserPPTPageNum < mDocTotalPage - 1 ? 1f : 0f);
                        } else {
                            viewBuilder.getContainerControl().getIvLivingPptLeftClickL().setVisibility(View.INVISIBLE);
                            viewBuilder.getContainerControl().getIvLivingPptRightClickL().setVisibility(View.INVISIBLE);
                            viewBuilder.getContainerControl().getIvLivingPptLocation().setVisibility(View.INVISIBLE);
                            // A single-page document hides the arrows and the locate button but
                            // keeps the page number. Only non-document mode hides the number too.
                            if (!isPPT) {
                                viewBuilder.getContainerControl().getPPTNumView().setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * Adds throttled click handlers to the left arrow, right arrow and locate button. Each handler
     * acts on only the first click in any 800 ms window, so quick taps cannot skip pages.
     */
    private void pptSwitchover() {
        if (viewBuilder != null && viewBuilder.getContainerControl() != null) {
            if (viewBuilder.getContainerControl().getPPTNumView() != null && viewBuilder.getContainerControl().getIvLivingPptLeftClickL() != null && viewBuilder.getContainerControl().getIvLivingPptRightClickL() != null && viewBuilder.getContainerControl().getIvLivingPptLocation() != null) {
                //800ms内只响应一次点击
                ViewClicks.clicks(viewBuilder.getContainerControl().getIvLivingPptLeftClickL()).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Restarts the control bar's auto-hide timer on every accepted click, even
                        // one that cannot move the page.
                        viewBuilder.getContainerControl().startTimer();
                        ViewBuilder vb = viewBuilder;
                        // There is no page before 0. Leaving page 1 lands on page 0, so the left
                        // arrow fades before the page changes.
                        if (mUserPPTPageNum <= 0) {
                            return;
                        }
                        if (mUserPPTPageNum <= 1) {
                            vb.getContainerControl().getIvLivingPptLeftClickL().setAlpha(0f);
                        }
                        vb.getContainerControl().getIvLivingPptRightClickL().setAlpha(1f);
                        mUserPPTPageNum--;
                        // FREE_MODE stops the SDK from following the teacher's pages, and
                        // mChangeDocModeType stops onPageChange from overwriting the user's page.
                        // The label is highlighted only when the user's page equals the teacher's.
                        DWLive.getInstance().changeDocModeType(DWLive.DocModeType.FREE_MODE);
                        mChangeDocModeType = true;
                        DWLive.getInstance().changePageTo(mDocId, mUserPPTPageNum);
                        setPPTNumCurrent(mUserPPTPageNum == mTeacherPPTPageNum);
                        viewBuilder.getContainerControl().showLocationGuide();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
                ViewClicks.clicks(viewBuilder.getContainerControl().getIvLivingPptRightClickL()).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        viewBuilder.getContainerControl().startTimer();
                        ViewBuilder vb = viewBuilder;
                        //判断末页
                        if (mUserPPTPageNum >= mDocTotalPage - 1) {
                            return;
                        }

                        if (mUserPPTPageNum >= mDocTotalPage - 2) {
                            vb.getContainerControl().getIvLivingPptRightClickL().setAlpha(0f);
                        }
                        vb.getContainerControl().getIvLivingPptLeftClickL().setAlpha(1f);
                        mUserPPTPageNum++;
                        DWLive.getInstance().changeDocModeType(DWLive.DocModeType.FREE_MODE);
                        mChangeDocModeType = true;
                        DWLive.getInstance().changePageTo(mDocId, mUserPPTPageNum);
                        setPPTNumCurrent(mUserPPTPageNum == mTeacherPPTPageNum);
                        viewBuilder.getContainerControl().showLocationGuide();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
                // Jumps back to the teacher's page and returns the SDK to NORMAL_MODE, so
                // onPageChange drives the user's page again.
                ViewClicks.clicks(viewBuilder.getContainerControl().getIvLivingPptLocation()).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        viewBuilder.getContainerControl().startTimer();
                        // changePageTo is not called here. The displayed document follows the
                        // teacher again through NORMAL_MODE.
                        mUserPPTPageNum = mTeacherPPTPageNum;
                        DWLive.getInstance().changeDocModeType(DWLive.DocModeType.NORMAL_MODE);
                        mChangeDocModeType = false;
                        setPPTNumCurrent(true);
                        viewBuilder.getContainerControl().getIvLivingPptLeftClickL().setAlpha(1f);
                        viewBuilder.getContainerControl().getIvLivingPptRightClickL().setAlpha(1f);
                        // Both arrows are shown and then faded at the ends. With 10 pages, teacher
                        // page 0 hides the left arrow and teacher page 9 hides the right one.
                        if (mUserPPTPageNum < 1) {
                            viewBuilder.getContainerControl().getIvLivingPptLeftClickL().setAlpha(0f);
                        }
                        if (mUserPPTPageNum > mDocTotalPage - 2) {
                            viewBuilder.getContainerControl().getIvLivingPptRightClickL().setAlpha(0f);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            }
        }

    }

    /**
     * Writes the label as one-based page "current / total". When the user is on the teacher's
     * page, the current number is colored with lv_cl_47c88a.
     */
    private void setPPTNumCurrent(boolean isShowDefaultColor) {
        if (!isShowDefaultColor) {
            viewBuilder.getContainerControl().getPPTNumView().setText((mUserPPTPageNum + 1) + " / " + mDocTotalPage);
        } else {
            //当前页码着色
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString pageText = new SpannableString((mUserPPTPageNum + 1) + " / " + mDocTotalPage);
            // The span covers only the digits of the current page: "3 / 12" colors one character
            // and "10 / 12" colors two.
            pageText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lv_cl_47c88a)), 0, String.valueOf(mUserPPTPageNum + 1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(pageText);
            viewBuilder.getContainerControl().getPPTNumView().setText(builder, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Loading is shown first. The shared doc view and the player frame from init are then detached
     * from any earlier layout and placed for this builder.
     */
    @Override
    public void bind(ViewBuilder builder) {
        builder.getContainerControl().showLoading();
        this.viewBuilder = builder;
        if (cclive_docView.getParent() instanceof ViewGroup) {
            ((ViewGroup) cclive_docView.getParent()).removeView(cclive_docView);
        }

        if (view_ccplayer.getParent() instanceof ViewGroup) {
            ((ViewGroup) view_ccplayer.getParent()).removeView(view_ccplayer);
        }
        // When coming back from the floating window while the video was large, the video stays
        // large. On every other entry the doc is large and the video small.
        if (LivingCCKitControl.INSTANCE.getFromFloatJump() && LivingCCKitControl.INSTANCE.getCurrentPlayerType() == LivingCCKitControl.PlayType.VIDEO) {
            viewBuilder.getContainerMain().setTag(TAG_VIDEO);
            builder.getContainerMain().addView(view_ccplayer);
            LoggerHelper.e("bind>>[viewBuilder]>>" + builder.getContainerMain().getWidth() + ">>" + builder.getContainerMain().getHeight(), "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            cclive_docView.setLayoutParams(layoutParams);
            builder.getContainerSub().getView_living_container().addView(cclive_docView, 0);
        } else {
            viewBuilder.getContainerMain().setTag(TAG_DOC);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            cclive_docView.setLayoutParams(layoutParams);
            builder.getContainerMain().addView(cclive_docView, 0);
            LoggerHelper.e("bind>>[viewBuilder]>>" + builder.getContainerMain().getWidth() + ">>" + builder.getContainerMain().getHeight(), "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            builder.getContainerSub().getView_living_container().addView(view_ccplayer);
        }

        // The mic manager is created once and kept across binds. Its RTC setup is run again with
        // the current views each time.
        if (livingCCMicManager == null) {
            livingCCMicManager = new LivingCCMicManager();
        }
        livingCCMicManager.initRtc(context, localRender, remoteRender, cclive_playerView, player, viewBuilder, cclive_docView);
        LoggerHelper.e("bind>>[viewBuilder]>>数据绑定", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());


        //防止快速点击
        pptSwitchover();
        // Paging handlers are attached, and the paging controls start hidden until a document page
        // arrives.
        exchangePPTSwitchover(false);
    }


    @Override
    public void onStop() {
        LoggerHelper.e("onStop>>[]>>onstop", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    /**
     * A playback error opens the live reload dialog only after playback has started once and while
     * the root layout shows content. Earlier errors are only logged.
     */
    @Override
    public void onError(int i, DWLiveException e) {
        LoggerHelper.e("onError>>[iMediaPlayer, i, i1]>>播放失败", "", false, "回放>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        if (mLiveLoadComplete) {
            if (viewBuilder.getmRoot() != null && viewBuilder.getmRoot().getViewStatus() == LvRootStateLayout.STATUS_CONTENT) {
                LivingReloadDialog.Companion.getInstance().showDialog(((DActivity) context).getSupportFragmentManager(), reloadListener, LivingReloadDialog.ErrorType.LiveError);
            }
        }
    }

    /**
     * 视频宽高
     */
    double mVideoWidth = 0, mVideoHeight = 0;
    //是否已记录视频尺寸
    boolean isResetVideoSize = false;

    /**
     * 准备
     */
    @Override
    public void onPrepared() {
        Log.e("CCTime", "(onPrepared:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> -----------" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()) + " firstInitOver=" + firstInitOver);
        // Marks playback as working and clears the ended flag, which re-enables the gesture and
        // control handlers after a restart.
        LVDataTransfer.getInstance().getDataBean().successPlay = true;
        livingCCMicManager.setPlayerOnPrepared(true);

        LVDataTransfer.getInstance().getDataBean().isLivingEnd = false;
        LoggerHelper.e("onPrepared>>[iMediaPlayer]>>准备成功", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

        // Without template info the doc-large layout is used. A template pdfView of "1" keeps the
        // layout set by bind. Any other value is treated as desktop sharing.
        if (dwLive == null || dwLive.getTemplateInfo() == null) {
            resetPlayUI();
        } else {
            //pdfView为1时支持文档
            if (StringUtils.subStrNull(dwLive.getTemplateInfo().getPdfView()).equals("1")) {
            } else {
                // Desktop sharing detaches the doc view and puts the player frame in the main
                // container, sized from the recorded video dimensions. The large/small toggle is
                // hidden because there is nothing to swap with.
                LVDataTransfer.getInstance().getDataBean().ifZMGX = true;
                try {
                    if (view_ccplayer.getParent() instanceof ViewGroup) {
                        ((ViewGroup) (view_ccplayer.getParent())).removeView(view_ccplayer);
                    }
                    if (cclive_docView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) (cclive_docView.getParent())).removeView(cclive_docView);
                    }
                    LivingScreenToggleHelper.screenToggle(viewBuilder.getContainerControl(), viewBuilder.getContainerMain());
                    ToolUtils.changeCCVideoSize(mVideoWidth, mVideoHeight, viewBuilder.getContainerMain());
                    viewBuilder.getContainerMain().addView(view_ccplayer);
                    viewBuilder.getContainerControl().getToggleView().setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                LoggerHelper.e("onPrepared>>[iMediaPlayer]>>桌面共享", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        }

    }

    @Override
    public void onPlayStateChange(DWBasePlayer.State state) {
        switch (state) {
            case BUFFERING:
                // 缓存中
                LoggerHelper.e("onInfo>>[iMediaPlayer, i, i1]>>缓存中", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                // Buffering shows the loading state. Reaching PLAYING hides the placeholder and
                // shows content again.
                viewBuilder.getContainerControl().showLoading();

                break;
            case PLAYING:
                //缓存完毕 开始播放
                LoggerHelper.e("onInfo>>[iMediaPlayer, i, i1]>>缓存完毕 开始播放", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

                viewBuilder.getContainerSub().getView_living_placeholder().setVisibility(View.GONE);

                viewBuilder.getContainerControl().showContent();
                viewBuilder.getmRoot().showContent();
                // The first time only: tell the first-start callback, start statistics unless
                // coming back from the floating window, report player start, and meet the video
                // half of the loading condition.
                if (livingPlayerFirstStart != null && firstPlayStart) {
                    LoggerHelper.e("onInfo>>[iMediaPlayer, i, i1]>>第一次开始播放", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    livingPlayerFirstStart.playerFirstStart();
                    if (!LivingCCKitControl.INSTANCE.getFromFloatJump()) {
                        LivingCCKitControl.INSTANCE.startStatistics();
                    }
                    LivingCCKitControl.INSTANCE.playerStart();
                    mLiveLoadComplete = true;
                    firstPlayStart = false;
                    hideLoading();
                }
                // During desktop sharing the small window is hidden every time playback resumes.
                if (LVDataTransfer.getInstance().getDataBean().ifZMGX) {
                    viewBuilder.getContainerSub().hideView(() -> viewBuilder.getContainerSub().setVisibility(View.GONE));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Created the first time loading is hidden, enabled from then on, and disabled in onDestory.
     */
    MyOrientoinListener myOrientoinListener;

    @Override
    public void onDestory() {
        // RTC renders, the quiz timer and the mic manager are released before the first-start
        // callback is dropped.
        destroyPlayer();
        livingPlayerFirstStart = null;
        if (myOrientoinListener != null) {
            myOrientoinListener.disable();
        }
        LoggerHelper.e("onDestory>>[]>>页面销毁", "", false, "直播DuiaLivingCCKit>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

    }

    /**
     * Releasing the renders and stopping the quiz and mic manager are in separate try blocks, so a
     * failure in the first does not skip the second.
     */
    private void destroyPlayer() {
        try {
            remoteRender.release();
            remoteRender = null;
            localRender.release();
            localRender = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (viewBuilder != null && viewBuilder.getSTKView() != null) {
                viewBuilder.getSTKView().cancleTimer();
            }
            if (livingCCMicManager != null) {
                livingCCMicManager.onDestory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@Nullable SurfaceTexture surfaceTexture, int i, int i1) {
        Log.e("CCTime", "(onSurfaceTextureAvailable:" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ") ---> -----------" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()));

        // A texture kept by LivingCCKitControl, for example one coming back from the floating
        // window, is put back on the player view so the picture continues. Otherwise the new
        // texture is wrapped in a Surface and given to both the player and the mic manager.
        mSurfaceTexture = LivingCCKitControl.INSTANCE.getMSurfaceTexture();
        surface = LivingCCKitControl.INSTANCE.getSurface();

        if (mSurfaceTexture != null) {
            cclive_playerView.setSurfaceTexture(mSurfaceTexture);
        } else {
            mSurfaceTexture = surfaceTexture;
            surface = new Surface(surfaceTexture);
            livingCCMicManager.setCurrentSurface(surface);
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@Nullable SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(@Nullable SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView not to release the SurfaceTexture when the view's
        // surface goes away, which keeps the texture available for reuse.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@Nullable SurfaceTexture surfaceTexture) {

    }

    /**
     * 生成CC登录的自定义信息
     */
    private String getCustomUa() {
        // Builds the login custom info as JSON: VIP is 1 when the room has action 512, liveFlag is
        // "public" for action 1, else "live" for action 2, else left empty, and platform is always
        // 1.
        int level = SkuHelper2.getLevel(AppContextHelper.getContext());
        CCLoginMsgBean bean = new CCLoginMsgBean();
        int isVip = 0;
        String liveFlag = "";
        LivingVodBean lvData = LVDataTransfer.getInstance().getLvData();
        if (lvData.containAction(512)) {
            isVip = 1;
        }
        if (lvData.containAction(1)) {
            liveFlag = "public";
        } else if (lvData.containAction(2)) {
            liveFlag = "live";
        }
        bean.setUserVip(isVip);
        bean.setPlatform(1);
        bean.setLiveFlag(liveFlag);
        bean.setLevel(level);
        bean.setImeiCode(CommonUtils2.getImei(AppContextHelper.getContext()));
        bean.setAppType(LivingCreater.getInstance().appType);
        return new Gson().toJson(bean);
    }

    /**
     * 用户ID经DES加密后作为观看者token
     */
    private String getViewerToken() {
        // User ids 0 and -1 are treated as no user and give an empty token. Any other id is
        // DES-encrypted as its decimal string.
        int userid = LVDataTransfer.getInstance().getLvData().userID;
        if (userid != 0 && userid != -1) {
            return LivingUtils.DESEncrypt(String.valueOf(userid), "YOUR_DES_KEY");
        }
        return "";
    }


    /**
     * 分辨率变化
     */
    @Override
    public void onVideoSizeChanged(int i, int i1) {
        // Sizes with a zero side are ignored, so the last valid size stays in use for the swaps
        // and for the desktop-share layout.
        if (i != 0 && i1 != 0) {
            mVideoWidth = i;
            mVideoHeight = i1;
            if (!isResetVideoSize) {
                isResetVideoSize = true;
            }
        }

    }


    /**
     * Same network, action 8, ended-stream and login checks as upMic. Type 12 cancels with the
     * HANDSUP state, 17 applies for the mic, and 18 cancels with the MICING state. Any other type
     * does nothing.
     */
    @Override
    public void onUpMic(int type) {
        if (!LivingUtils.hasNetWorkConection(AppContextHelper.getContext())) {
            ToastHelper.show(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.net_error_tip));
            return;
        }
        //包含该权限时无法上麦
        if (!LVDataTransfer.getInstance().getLvData().containAction(8)) {
            if (LVDataTransfer.getInstance().getDataBean().isLivingEnd) {
                return;
            }
            if (UserSession.isLogin()) {
                //本地已经登录
                if (type == 12) {
                    livingCCMicManager.onCancelRtc(LivingCCMicManager.MICSTATE.HANDSUP);
                } else if (type == 17) {
                    if (livingCCMicManager != null) {
                        livingCCMicManager.onApplyRtc();
                    }
                } else if (type == 18) {
                    livingCCMicManager.onCancelRtc(LivingCCMicManager.MICSTATE.MICING);
                }
            } else {
                //本地未登录
                LivingDialogUtils.showLogin(LivingDialogUtils.DialogEnum.DIALOG_MIC, ((DActivity) context).getSupportFragmentManager(), "登录后上麦", "老师才知道你的名字哦");
            }
        } else {
            ToastHelper.show(LVDataTransfer.getInstance().getDataBean().isSkinStatus, AppContextHelper.getContext().getResources().getString(R.string.toast_other_canotmic));
        }
    }
}
