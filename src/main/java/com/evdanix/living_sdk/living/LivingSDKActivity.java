/*
 * Runs the live-class playback screen. On create it starts a two-minute statistics timer, chooses
 * a setup path from livingAction ("cast_free", "living_class" or "living_otherclass"), builds the
 * player proxy and its control interface, starts playback, and registers headset and phone-state
 * receivers. Player events arrive as Message codes on the handler; they set the join, video and
 * PPT flags and call playInitSuccess, which opens a server online session whose uuid leave later
 * closes. Resume re-checks VIP status and stores a local play record; the timer, leave and destroy
 * then update that record and send tracking reports. Back press, close buttons and a shutdown
 * event all end in finishActivity, which calls leave, stops the player and finishes.
 */
package com.evdanix.living_sdk.living;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Toast;

import com.evdanix.config.app.settings.DuiaAppConfig;
import com.evdanix.living_sdk.R;
import com.evdanix.living_sdk.living.api.GetEncrypt;
import com.evdanix.living_sdk.living.api.ServerApi;
import com.evdanix.living_sdk.living.basemodel.BaseModle;
import com.evdanix.living_sdk.living.cache.LivingCache;
import com.evdanix.living_sdk.living.cache.UserCache;
import com.evdanix.living_sdk.living.cache.VideoTongji;
import com.evdanix.living_sdk.living.chat.PublicChatManager;
import com.evdanix.living_sdk.living.dialog.BackAskDialog;
import com.evdanix.living_sdk.living.http.ApiCallBack;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKControlView;
import com.evdanix.living_sdk.living.ui.control.api.ServerApiPresenter;
import com.evdanix.living_sdk.living.ui.control.click.DuiaChooseInterface;
import com.evdanix.living_sdk.living.ui.living.chain.InitPlayStartParam;
import com.evdanix.living_sdk.living.ui.living.component.CmackCommand;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.DuiaLivingKitProxy;
import com.evdanix.living_sdk.living.ui.living.receiver.BroadcastReceiverMgr;
import com.evdanix.living_sdk.living.ui.living.receiver.HeadsetPlugReceiver;
import com.evdanix.living_sdk.living.ui.share.ShareBiz;
import com.evdanix.living_sdk.living.ui.vod.chatbiz.VODFragmentContract;
import com.evdanix.living_sdk.living.util.LivingUtil;
import com.evdanix.living_sdk.living.util.SPUtils;
import com.evdanix.living_sdk.living.util.TimeCount;
import com.evdanix.living_sdk.living.util.VideoTongjiUtil;
import com.evdanix.living_sdk.living.webview.DWebActivity;
import com.evdanix.statistics.TrackReporter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.xiaoneng.XiaonengHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

/**
 * Live screen built on LivingSDKBaseActivity, whose fields it uses throughout, such as
 * livingAction, livingKit, sp, ctx and the course and user ids. It also receives share callbacks
 * from the VOD chat contract and timer callbacks from TimeCount.
 */
@NBSInstrumented
public class LivingSDKActivity extends LivingSDKBaseActivity implements VODFragmentContract.saveSignListener, TimeCount.onTimeListener, TraceFieldInterface {
    private static final String TAG = "LivingSDKActivity";
    /**
     * Points at the latest created instance. destroy clears it only while it still points at this
     * instance, so a newer screen created before the old one is destroyed keeps its reference.
     */
    private static LivingSDKActivity sdkActivity;
    /**
     * Five-second countdown, created in create only on visits after the first PPT hint; when it
     * finishes it reports id 1 to itsTimeToDo.
     */
    TimeCount timeCount;
    /**
     * Five-minute timer, created at most once by newStartTrapeCount; when it finishes it reports
     * id 2 to itsTimeToDo.
     */
    TimeCount trapeCount;// 文档5分钟自动切换时间
    /**
     * Set by the JOIN message and by playInitSuccess, and cleared by LEAVE and CASTLEAVE. Together
     * with isLeaveNormal it decides whether leave reports a failed entry.
     */
    private boolean castJoinSuccess;// 判断是否加入直播房间，用户退出统计
    /**
     * Stays 0 until tongJi runs, then becomes 1; backSure passes it into the questionnaire
     * parameters.
     */
    private int isClick;//是否点击了咨询框的小能QQ
    /**
     * Filled from the handler's 0x100 message or from the stuckbutton response whenever the
     * returned value is not "0".
     */
    private String baoKaQQ = "";
    /**
     * Session id returned by liveOnlineStart. leave sends liveOnlineEnd only when this is non-null
     * and non-empty, so an end is never sent without a start.
     */
    private String uuid;
    /**
     * Seconds from watchTimeBegin to updateTime, recomputed before each tongji call.
     */
    private int lookProgress;
    /**
     * watchTimeBegin is reset in create and on every resume, so durations count from the latest
     * resume. updateTime holds the moment of the latest report.
     */
    private long watchTimeBegin = 0, updateTime;//进入直播的时间，用于时间统计
    /**
     * Random id made once per create; every tracking report from this instance carries it, tying
     * them to one viewing.
     */
    private String uuidTJ;
    /**
     * Repeating timer that drives the periodic tongji and updateVideoTongji calls until destroy
     * cancels it.
     */
    private TimeCount tongjiCount;
    private final int CASTING = 0;//正在准备中
    private final int LIVING = 1;//直播中
    private ConnectivityManager mConnectivityManager;
    private NetworkInfo mobNetInfo;
    /**
     * loadLving starts true, becomes false in onPause, and is ORed with the "reloadLiving"
     * preference on each resume. isLeaveNormal is set by LEAVE and CASTLEAVE so that leave does
     * not count those exits as failures.
     */
    private boolean isFirstCloseAudio = true, loadLving = true, isLeaveNormal = false;//标识是否是用户选择关闭直播播放界面
    /**
     * Local play record, created by initVideoTongji and rewritten by updateVideoTongji.
     */
    private VideoTongji videoTongji;
    private ArrayList<Timer> timers = new ArrayList<Timer>();
    private Message message;
    /**
     * Set to true by saveSignFromLOCF.
     */
    boolean alreadyShare = false;
    /**
     * Row id of videoTongji in local storage; -1 means no row is stored yet, and both record
     * methods test for it.
     */
    private int videoTongjiId = -1;
    /**
     * Viewing duration in seconds. For living_class, tongji sends the value last set by
     * onBackPressed, which is 0 until then.
     */
    long duration = 0;
    /**
     * Kept so the next resume can remove this listener before adding a new one, which stops
     * listeners from piling up on the view tree.
     */
    private ViewTreeObserver.OnGlobalLayoutListener playerLayoutListener;

    /**
     * Message.what codes that the handler switches on. CACHING has an empty case, and codes with
     * no case, such as YHQ and LQZL, are ignored. The handler also accepts the separate codes
     * 0x100 and 30294.
     */
    private interface CASTSTATE {
        int JOIN = 0;
        int LEAVE = 1;
        int CACHING = 2;
        int VIDEOBEGIN = 3;
        int VIDEOEND = 4;
        int PPTEXSIT = 5;
        int ERROR = 6;
        int CASTLEAVE = 7;
        int YHQ = 8;
        int LQZL = 9;
        int YHQ_DISMISS = 10;
        int LQZL_DISMISS = 11;
    }

    /**
     * Finish callback for timers registered through setOnTimeFinish: timeCount passes 1 and
     * trapeCount passes 2.
     */
    @Override
    public void itsTimeToDo(int timerId) {
    }

    /**
     * The null check means repeated calls create and start only one timer: 300000 ms in total,
     * ticking every 1000 ms.
     */
    private void newStartTrapeCount() {
        if (trapeCount == null) {
            trapeCount = new TimeCount(5 * 60 * 1000, 1000);
            trapeCount.setOnTimeFinish(this, 2);
            trapeCount.start();
        }
    }

    /**
     * Contract callback that records the share flag.
     */
    @Override
    public void saveSignFromLOCF() {
        alreadyShare = true;
    }

    /**
     * realVip decides whether back press closes at once or asks first. initPlayerParams reads it
     * during create, before resumeLogin can set it on resume.
     */
    public void setRealVip(boolean realVip) {
        this.realVip = realVip;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so all
     * player state messages are handled there in the order they are posted.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case CASTSTATE.JOIN:
                    LogUtils.e("0000---join");
                    castJoinSuccess = true;    //是否已经加入成功
                    break;

                case CASTSTATE.LEAVE:
                    isLeaveNormal = true;
                    castJoinSuccess = false;
                    break;
                case CASTSTATE.CASTLEAVE:
                    isLeaveNormal = true;
                    castJoinSuccess = false;
                    // A cast that has ended shows the end tip as the video background.
                    living_video.setBackgroundResource(R.drawable.living_pic_cast_end_tip);
                    break;
                case CASTSTATE.CACHING:

                    break;
                // When the video starts, the session start is reported and the background changes
                // from the tip image to black.
                case CASTSTATE.VIDEOBEGIN:
                    isVideoExsit = true;    //视频播放成功
                    playInitSuccess();
                    living_video.setBackgroundColor(Color.BLACK);
                    break;
                case CASTSTATE.PPTEXSIT:
                    isPPTExsit = true;    //ppt播放成功
                    // Only while castJoinSuccess is still false. Once JOIN or an earlier
                    // playInitSuccess has set it, the PPT start reports nothing more.
                    if (!castJoinSuccess) {    //如果进入回调没有返回，将状态改为true
                        playInitSuccess();
                    }
                    LogUtils.e("0000---ispptbegin");
                    break;
                case CASTSTATE.VIDEOEND:
                    LivingToast.showToast(ctx, "\u76f4\u64ad\u7ed3\u675f", Toast.LENGTH_SHORT);
                    break;
                // msg.obj must hold an Integer error code. The analytics event name depends on
                // whether this is a free cast.
                case CASTSTATE.ERROR:
                    Integer type = (Integer) msg.obj;
                    if ("cast_free".equals(livingAction)) {
                        MobclickAgent.onEvent(ctx, "indexliving_join_exception", "sdk\u9519\u8bef\u7801" + type);
                    } else {
                        MobclickAgent.onEvent(ctx, "classesliving_join_exception", "sdk\u9519\u8bef\u7801" + type);
                    }
                    break;
                // The message data must carry "stateInfo". A value of "0" disables the report
                // button; any other value is kept as the consult QQ, the same rule stuckbutton
                // applies.
                case 0x100:    //获取客服QQ
                    Bundle bundle = msg.getData();
                    String QQNum = bundle.getString("stateInfo");
                    if (QQNum.equals("0")) {
                        isBaoKaAllowShow = false;
                    } else {
                        baoKaQQ = QQNum;
                    }
                    break;
                // Only a state of 0 stores the JSON, in mCache under "sensitiveString" with a
                // lifetime argument of 300. Other states leave the cache as it was.
                case 30294:
                    Bundle data = msg.getData();
                    if (data.getInt("state") == 0) {
                        String jsonString = data.getString("JsonString");
                        mCache.put("sensitiveString", jsonString, 300);
                    }
                    break;
            }
        }
    };

    @Override
    public void create() {
        uuidTJ = UUID.randomUUID().toString();//直播统计的uuid
        watchTimeBegin = System.currentTimeMillis();//这里就是记录这个直播的开始时间
        // The total is Long.MAX_VALUE and the interval is 120000 ms, so intervalTime fires every
        // two minutes until destroy cancels the timer.
        tongjiCount = new TimeCount(Long.MAX_VALUE, 2 * 60 * 1000);//这个是用于直播统计(直播统计的请求的发送时间间隔)
        tongjiCount.setintervalCall(new TimeCount.intervalCall() {

            @Override
            public void intervalTime() {
                updateTime = System.currentTimeMillis();
                // The cast applies to the millisecond difference before the division, so 300000 ms
                // after the start this gives 300.
                lookProgress = (int) (updateTime - watchTimeBegin) / 1000;
                tongji();
                updateVideoTongji();
            }
        });
        tongjiCount.start();
        watchTimeBegin = System.currentTimeMillis();//这里就是记录这个直播的开始时间

        sdkActivity = LivingSDKActivity.this;
        //网络未连接
        if (!LivingUtils.hasNetWorkConection(ctx)) {
            finish();
        }
        initPlayerParams();
        initPager();
        // On the first visit the hint flag is only stored. On later visits a 5000 ms countdown
        // ticking every 1000 ms is started.
        if (!guideSP.getBoolean("tip_to_change_ppt", false)) {
            guideSP.putBoolean("tip_to_change_ppt", true);
        } else {
            timeCount = new TimeCount(5 * 1000, 1000);
            timeCount.setOnTimeFinish(this, 1);
            timeCount.start();
        }
        // Must come after initPlayerParams, because initCast is what creates livingKit, which this
        // step uses.
        initplayerData();
    }

    /**
     * Sends a tracking record for living_class and cast_free only; other actions send nothing. A
     * negative userId is reported as 0.
     */
    private void tongji() {
        Log.e("LG", "\u76f4\u64ad\u7edf\u8ba1\u65f6\u95f4==" + updateTime + "===" + lookProgress + "===" + watchTimeBegin);
        if ("living_class".equals(livingAction)) {
            TrackReporter.addClassCourseLive(userId < 0 ? 0 : userId, studentId,
                    classId, courseId, (int) duration, uuidTJ, "" + watchTimeBegin, "" + updateTime,
                    lookProgress);
        } else if ("cast_free".equals(livingAction)) {
            // The free-cast duration is taken here in seconds; for example, starting at 1000000 ms
            // and now at 1090000 ms gives 90.
            duration = (System.currentTimeMillis() - watchTimeBegin) / 1000;
            TrackReporter.addLiveLook(userId < 0 ? 0 : userId, "" + liveId, "", skuId, 0, "", "", (int) duration, LivingUtil.getMacStr(this), uuidTJ, "" + watchTimeBegin, "" + updateTime,
                    lookProgress);
        }
    }

    /**
     * 初始化播放器并注册监听
     */
    private void initplayerData() {
        // Playback starts only when duiaInit succeeds. The receivers below are registered either
        // way.
        if (livingKit.duiaInit(this, DuiaAppConfig.getInstance().appType, "-1", urlAddress, ctx.getPackageName(), skuName, skuId, courseName, className, liveId)) {
            livingKit.duiaPlayStart(this, funcString, player_container, view_can_drag_group.getGsviewgroup_small(), rl_other, duia_loading_view, new_control_view, urlAddress);
        }
        registerHeadsetPlugReceiver();
        registerIt();
    }

    /**
     * 注册耳机监听
     */
    private void registerHeadsetPlugReceiver() {
        // One receiver instance is registered twice, once for wired plugs and once for Bluetooth
        // headset connection changes. The single unregisterReceiver call in destroy removes it for
        // both filters.
        headsetPlugReceiver = new HeadsetPlugReceiver(CmackCommand.getInstance(LivingSDKActivity.this, livingKit.getPlayerKitProxy()));
        IntentFilter headsetFilter = new IntentFilter();
        headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, headsetFilter);
        //蓝牙耳机
        IntentFilter bluetoothHeadsetFilter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(headsetPlugReceiver, bluetoothHeadsetFilter);
    }

    /**
     * Listens for phone state broadcasts at the highest priority and hands them to
     * BroadcastReceiverMgr together with the player proxy. destroy unregisters it.
     */
    public void registerIt() {
        phoneReceiver = new BroadcastReceiverMgr(livingKit.getPlayerKitProxy());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        intentFilter.setPriority(Integer.MAX_VALUE);
        LivingSDKActivity.this.registerReceiver(phoneReceiver, intentFilter);
    }

    /**
     * Only the three known actions build the player here. All three set PAGERSTATUE to 3, and each
     * action adds its own extra step.
     */
    private void initPlayerParams() {
        if ("cast_free".equals(livingAction)) {//直播课（公开课）
            PAGERSTATUE = 3;
            initCast();
            if (!realVip) {
                //播放超过一分钟后发送提示消息
                xntipsHandle.sendEmptyMessageDelayed(2, 60 * 1000);
            }

        } else if ("living_class".equals(livingAction)) {//直播课（正价课）
            PAGERSTATUE = 3;
            initCast();

            ServerApi mapi = new ServerApi();
            //获取咨询对应的QQ
            mapi.stuckbutton(skuId, new ApiCallBack<BaseModle<String>>(ctx) {

                @Override
                public void onSuccess(BaseModle<String> modle) {
                    String QQNum = modle.getResInfo();
                    if (QQNum.equals("0")) {
                        isBaoKaAllowShow = false;
                    } else {
                        baoKaQQ = QQNum;
                    }
                }

                @Override
                public void onException(BaseModle modle) {

                }

                @Override
                public void onFailure() {

                }
            });

        } else if ("living_otherclass".equals(livingAction)) {//外部课
            initCast();
            PAGERSTATUE = 3;
            setLivingAction(livingAction);
        }
    }

    /**
     * Packs the playback parameters into InitPlayStartParam and builds a new player proxy from
     * them. It then picks the control variant: "removePPT" when funcString contains "zmgx",
     * otherwise "All".
     */
    private void initCast() {
        InitPlayStartParam param = new InitPlayStartParam();
        param.setUrlAddress(urlAddress);
        param.setLiveId(liveId);
        param.setLivingAction(livingAction);
        param.setStartTime(startTime);
        param.setLogin(isLogined);
        param.setUserName(nickName);
        livingKit = new DuiaLivingKitProxy(ctx, param);
        if (funcString.contains("zmgx")) {
            chooseInterface = new DuiaChooseInterface("removePPT");
        } else {
            chooseInterface = new DuiaChooseInterface("All");
        }
        DuiaSDKControlView.DuiaSDKControlInterface controlInterface = chooseInterface.produceImpl(this, livingKit.getPlayerKitProxy(), view_can_drag_group, liveId);
        new_control_view.setControlInterface(controlInterface);
        // Only the All and Mack control implementations drive the draggable window. With any other
        // implementation the group is hidden.
        if (controlInterface instanceof DuiaSDKControlView.DuiaSDKAllInterface || controlInterface instanceof DuiaSDKControlView.DuiaSDKMackInterface) {
            view_can_drag_group.setResOtherInterface(new_control_view);
        } else {
            view_can_drag_group.setVisibility(View.GONE);
        }

    }

    /**
     * Dispatches by view id. The close buttons leave or dismiss panels, and the consult and coupon
     * buttons jump to customer service and log analytics events.
     */
    @Override
    public void click(View v) {
        if (v.getId() == R.id.close_loading) {
            MobclickAgent.onEvent(ctx, "living_leave_sure", getString(R.string.tip_leave_playing));
            finishActivity();
        } else if (v.getId() == R.id.close_yhq) {
            // setMsg handles dismissing both the coupon panel and the material panel; only the
            // logged event name differs.
            setMsg();
            MobclickAgent.onEvent(ctx, "close_youhuiquan", skuName);
        } else if (v.getId() == R.id.close_ziliao) {
            setMsg();
            MobclickAgent.onEvent(ctx, "close_ziliao", skuName);
        } else if (v.getId() == R.id.mian_img3) {//公开课获取领取资料按钮
            String packageName = XiaonengHelper.getJumpAction(ctx);
            // If the jump action does not contain the host app package string, it is sent as a
            // broadcast. Otherwise finalJumpQQ_Xiaoneng opens the consult screen directly. The
            // same rule appears in each consult branch.
            if (!packageName.contains("com.evdanix.duiaapp")) {
                Intent intent = new Intent(XiaonengHelper.getJumpAction(ctx));
                sendBroadcast(intent);
            } else {
                finalJumpQQ_Xiaoneng();
            }
            MobclickAgent.onEvent(ctx, "get_ziliao");
            Map<String, String> eventValue44 = new HashMap<>();
            eventValue44.put("xiaoneng_summary_sku", skuName);
            eventValue44.put("xiaoneng_summary_source", "\u516c\u5f00\u8bfe\u8d44\u6599");
            eventValue44.put("xiaoneng_summary_sku+source", skuName + " + \u516c\u5f00\u8bfe\u8d44\u6599");
            MobclickAgent.onEvent(ctx, "xiaoneng_summary", eventValue44);
        } else if (v.getId() == R.id.mian_img7) {//公开课获取优惠券按钮
            String packageName = XiaonengHelper.getJumpAction(ctx);
            if (!packageName.contains("com.evdanix.duiaapp")) {
                Intent intent = new Intent(XiaonengHelper.getJumpAction(ctx));
                sendBroadcast(intent);
            } else {
                finalJumpQQ_Xiaoneng();
            }
            MobclickAgent.onEvent(ctx, "get_youhuiquan");
            Map<String, String> eventValue45 = new HashMap<>();
            eventValue45.put("xiaoneng_summary_sku", skuName);
            eventValue45.put("xiaoneng_summary_source", "\u516c\u5f00\u8bfe\u4f18\u60e0\u5238");
            eventValue45.put("xiaoneng_summary_sku+source", skuName + " + \u516c\u5f00\u8bfe\u4f18\u60e0\u5238");
            MobclickAgent.onEvent(ctx, "xiaoneng_summary", eventValue45);
        } else if (v.getId() == R.id.xiaoneng_tongzhi) {
            xiaoneng_tongzhi.setVisibility(View.GONE);
            if (chatFragment != null)
                chatFragment.setxiaoNeng(false);
            // Resets the unread counter shown on the notification bar, since the user is now going
            // to the consult screen.
            total = 0;
            String packageName = XiaonengHelper.getJumpAction(ctx);
            if (!packageName.contains("com.evdanix.duiaapp")) {
                Intent intent = new Intent(XiaonengHelper.getJumpAction(ctx));
                sendBroadcast(intent);
            } else {
                finalJumpQQ_Xiaoneng();
            }
            MobclickAgent.onEvent(ctx, "zixun_of_middle");
            Map<String, String> eventValue46 = new HashMap<>();
            eventValue46.put("xiaoneng_summary_sku", skuName);
            eventValue46.put("xiaoneng_summary_source", "\u516c\u5f00\u8bfe\u54a8\u8be2\u4e2d\u95f4");
            eventValue46.put("xiaoneng_summary_sku+source", skuName + " + \u516c\u5f00\u8bfe\u54a8\u8be2\u4e2d\u95f4");
            MobclickAgent.onEvent(ctx, "xiaoneng_summary", eventValue46);
        } else if (v.getId() == R.id.zixun_huang) {//聊天框上方的咨询老师
            xiaoneng_tongzhi.setVisibility(View.GONE);
            total = 0;
            clickLivingQQ();
        } else if (v.getId() == R.id.xiaoneng_tongzhi_close) {
            xiaoneng_tongzhi.setVisibility(View.GONE);
            if (chatFragment != null)
                chatFragment.setxiaoNeng(false);
            // Closing the notification brings it back later: message 3 is posted to xntipsHandle
            // after 120000 ms.
            xntipsHandle.sendEmptyMessageDelayed(3, 2 * 60 * 1000);
        }
    }

    //用户调查问卷的数据
    private void tongJi(long time, int type) {
        isClick = 1;//是否点击了咨询框的小能QQ
        if (type == 0) {
            if (LivingCache.getInstance().getUserCache() == null) {
                userId = -1;
            }
            TrackReporter.addLiveContact(userId < 0 ? 0 : userId, "" + liveId, skuId, LivingUtil.getMacStr(this),
                    "record_recomment".equals(livingAction) ? 0 : 1);
        } else {
            if (type == 1) {

                if (LivingCache.getInstance().getUserCache() == null) {
                    userId = -1;
                }
            }
        }

    }

    private void clickLivingQQ() {
        // In landscape the jump is flagged as one expecting a result.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isJumpToXiaoNengForResult = true;
        }

        //点击咨询
        tipZiXunHideAlways = true;
        if ("record_recomment".equals(livingAction)) {
            Map<String, String> eventValue = new HashMap<>();
            // The sku name is the text before the customer-service marker; without the marker the
            // whole group name is used, and a missing group name gives "".
            eventValue.put("xiaoneng_summary_sku", groupSkuName());
            eventValue.put("xiaoneng_summary_source", "\u63a8\u8350\u89c6\u9891");
            eventValue.put("xiaoneng_summary_sku+source", groupSkuName() + " + \u63a8\u8350\u89c6\u9891");
            MobclickAgent.onEvent(ctx, "xiaoneng_summary", eventValue);
        } else if ("cast_free".equals(livingAction)) {
            Map eventValue2 = new HashMap<>();
            eventValue2.put("xiaoneng_summary_sku", groupSkuName());
            eventValue2.put("xiaoneng_summary_source", "\u516c\u5f00\u8bfe");
            eventValue2.put("xiaoneng_summary_sku+source", groupSkuName() + " + \u516c\u5f00\u8bfe");
            MobclickAgent.onEvent(ctx, "xiaoneng_summary", eventValue2);
            // The map is cleared and reused for the second event, so its keys do not mix with
            // those of the summary event.
            eventValue2.clear();
            // Seconds since recommendStartTime; for example, 150000 ms gives 150, which is sent
            // both as an event value and to tongJi.
            long duration = (System.currentTimeMillis() - recommendStartTime) / 1000;//  转换为秒
            eventValue2.put("openlive_video_xiaoneng_sku", groupSkuName());
            eventValue2.put("openlive_video_xiaoneng_time", duration);
            MobclickAgent.onEventValue(ctx, "openlive_video_xiaoneng", eventValue2, (int) duration);
            tongJi(duration, 0);
        }
        String packageName = XiaonengHelper.getJumpAction(ctx);
        if (!packageName.contains("com.evdanix.duiaapp")) {
            Intent intent = new Intent(XiaonengHelper.getJumpAction(ctx));
            sendBroadcast(intent);
        } else {
            finalJumpQQ_Xiaoneng();
        }
    }

    /**
     * Type 0 puts the small window at the top and any other type at the bottom, using the stored
     * small-window size.
     */
    @Override
    protected void setPlayerHightUI(int type) {
        if (type == 0) {
            resetVodUI(0, smallWindeoWidth, smallWindeoHeight);
        } else {
            resetVodUI(1, smallWindeoWidth, smallWindeoHeight);
        }

    }

    /**
     * 根据类型计算小窗口的位置
     */
    private void resetVodUI(int type, int width, int height) {
        lastX = (int) Math.ceil(getWindow().getWindowManager().getDefaultDisplay().getWidth() - width);
        if (type == 0) {
            lastY = (int) Math.ceil(topHeight);
        } else {
            lastY = (int) Math.ceil(getWindow().getWindowManager().getDefaultDisplay().getHeight() - height);
        }

    }

    @Override
    public void resume() {
        MobclickAgent.onPageStart("\u76f4\u64ad\u9875\u9762");
        MobclickAgent.onResume(ctx);
        try {
            LivingUtil.hiddenInput(this);
        } catch (Exception e) {

        }
        // The listener from the previous resume is replaced; it acts only while the limit
        // height is still 0, i.e. until the first layout measures the player container.
        if (playerLayoutListener != null) {
            player_container.getViewTreeObserver().removeOnGlobalLayoutListener(playerLayoutListener);
        }
        playerLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressLint("NewApi")
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (view_can_drag_group.getLimitHeight() == 0) {
                    view_can_drag_group.setLimitHeight(player_container.getMeasuredHeight());
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // Once the container has a measured height, portrait mode applies the
                        // portrait layout, option 1, with the drag limit now set.
                        chooseInterface.configureImpl(LivingSDKActivity.this, 1, living_video, view_can_drag_group, funcString, 0);
                    }
                }
            }
        };
        player_container.getViewTreeObserver().addOnGlobalLayoutListener(playerLayoutListener);
        // Also applied immediately in portrait, since the layout listener acts only while the
        // limit height is still 0.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            chooseInterface.configureImpl(LivingSDKActivity.this, 1, living_video, view_can_drag_group, funcString, 0);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A reload is requested if the flag is still set from creation or if another screen stored
        // "reloadLiving".
        loadLving = loadLving | sp.getBoolean("reloadLiving", false);
        // The wake lock is taken only when it is not already held, so repeated resumes do not
        // stack acquisitions.
        if (mWakeLock != null && !mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
        // Restarting the clock on each resume means the later tongji reports measure time from the
        // latest resume.
        watchTimeBegin = System.currentTimeMillis();
        isFirstCloseAudio = true;
        // The preference is cleared once it has been read, so a later resume does not see it
        // again.
        if (loadLving) {
            sp.edit().putBoolean("reloadLiving", false).commit();
        }
        resumeLogin();
        // Runs after resumeLogin so the record is stored with the userId current at resume.
        initVideoTongji();
    }

    /**
     * Clears the reload flags, both spellings in LocalIsAllowMap, and then refreshes VIP status
     * when a user is cached. It only ever sets realVip to true, never back to false.
     */
    private void resumeLogin() {
        if (loadLving) {
            Log.e("CoursePlayerActivity", "CoursePlayerActivity>>>>>>>>>2.8.0  \u8865\u4e018");
            sp = getSharedPreferences("NAME_SHARED", MODE_PRIVATE);
            sp.edit().putBoolean("reloadLiving", false).commit();
        }
        Log.e("CoursePlayerActivity", "CoursePlayerActivity>>>>>>>>>2.8.0  \u8865\u4e0110");
        SPUtils mSPUtils2 = new SPUtils(ctx, "LocalIsAllowMap");
        if (mSPUtils2.contains("reloadLiving")) {
            mSPUtils2.remove("reloadLiving");
        }
        if (mSPUtils2.contains("reloadliving")) {
            mSPUtils2.remove("reloadliving");
        }
        UserCache user = LivingCache.getInstance().getUserCache();
        if (user != null) {
            // Inside the host app the VIP sku list comes from the server. Other packages rely on
            // the cached VIP flag.
            if (pacageMsg.equals(duiaAppPackage)) {
                ServerApi api = new ServerApi();
                int userId = user.getUserId();
                api.findVipSkusByUserId(userId, new ApiCallBack<BaseModle<String>>(ctx) {
                    @Override
                    public void onSuccess(BaseModle<String> modle) {
                        String viparray = modle.getResInfo();
                        // The server returns a bracketed list; brackets are removed so each
                        // element can be compared with skuId, e.g. "[12,34]" yields "12" and "34".
                        if (viparray != null) {
                            viparray = viparray.replace("[", "");
                            viparray = viparray.replace("]", "");
                        }
                        if (viparray != null && !viparray.equals("")) {
                            LogUtils.e("viparray--" + viparray);
                            LogUtils.e("skuId-++" + skuId);
                            String[] split = viparray.split(",");
                            if (split != null) {
                                for (int i = 0; i < split.length; i++) {
                                    // Matching is an exact text comparison with skuId; for
                                    // example, skuId 34 matches the element "34".
                                    if (split[i].toString().equals(skuId + "")) {
                                        setRealVip(true);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onException(BaseModle modle) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
            } else {
                if (LivingCache.getInstance().isVip()) {
                    setRealVip(true);
                }

            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("\u76f4\u64ad\u9875\u9762");
        MobclickAgent.onPause(ctx);
        // Clears the flag so the next resume reloads only if the "reloadLiving" preference asks
        // for it.
        loadLving = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5524 records that this liveId was shared. Playback is restarted for every
        // result, whatever its code.
        if (resultCode == 5524) {
            new ShareBiz(this).saveShareStatus(liveId);
        }
        livingKit.duiaPlayStart(this, funcString, player_container, view_can_drag_group.getGsviewgroup_small(), rl_other, duia_loading_view, new_control_view, urlAddress);
    }

    @Override
    public void onBackPressed() {
        if ("living_class".equals(livingAction)) {//退出时统计在线时长
            // Seconds watched since the latest resume; for example, 90000 ms gives 90, which is
            // sent as the event value.
            duration = (System.currentTimeMillis() - watchTimeBegin) / 1000;
            Map<String, String> eventValue6 = new HashMap<>();
            eventValue6.put("living_class_sku", skuName);
            eventValue6.put("living_class_sku+name", skuName + " + " + className);
            MobclickAgent.onEventValue(this, "living_class", eventValue6, (int) duration);
        } else if ("cast_free".equals(livingAction)) {
            duration = (System.currentTimeMillis() - watchTimeBegin) / 1000;
            Map<String, String> eventValue7 = new HashMap<>();
            eventValue7.put("openlive_video_end_sku", skuName);
            eventValue7.put("openlive_video_end_sku+time", skuName + " + " + duration);
            MobclickAgent.onEventValue(this, "openlive_video_end", eventValue7, (int) duration);

            if (LivingCache.getInstance().getUserCache() == null) {
                userId = -1;
            }
            tongJi(duration, 1);
        }
        // In landscape, back only rotates the screen to portrait. Leaving happens on a back press
        // in portrait: VIP users close at once, and others see the ask dialog.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (realVip) {
                finishActivity();
            } else {
                leaveAskDialog();
            }
        }
    }

    /**
     * leave runs first so the session-end and statistics reports go out while the player still
     * exists. Then the player is stopped, the headset command state is restored and the activity
     * is finished.
     */
    public void finishActivity() {
        leave();
        livingKit.duiaPlayFinish();
        CmackCommand.getInstance(ctx).resotreStatus();
        finish();
        System.gc();
    }

    /**
     * Unregisters both receivers once and nulls them, so a second call cannot unregister them
     * again. It then sends a final tongji report, stops the repeating timer, clears chat and
     * stores liveId under "hasChooseLive".
     */
    @Override
    public void destroy() {
        if (sdkActivity == this) {
            sdkActivity = null;
        }
        if (headsetPlugReceiver != null) {
            unregisterReceiver(headsetPlugReceiver);
            headsetPlugReceiver = null;
        }
        if (phoneReceiver != null) {
            this.unregisterReceiver(phoneReceiver);
            phoneReceiver = null;
        }
        updateTime = System.currentTimeMillis();
        lookProgress = (int) (updateTime - watchTimeBegin) / 1000;
        tongji();
        if (tongjiCount != null) {
            tongjiCount.cancel();
        }
        PublicChatManager.getIns().clearAll();
        sp = ctx.getSharedPreferences("hasYuYue", MODE_PRIVATE);
        sp.edit().putInt("hasChooseLive", liveId).commit();
        System.gc();
    }

    @Override
    protected void onWindowChange(int status) {

    }

    /**
     * Marks the join as done and, unless the screen is finishing, opens an online session of type
     * 1. The returned uuid is stored only when it is non-null.
     */
    private void playInitSuccess() {
        castJoinSuccess = true;
        if (!LivingSDKActivity.this.isFinishing()) {
            ServerApi mapi = new ServerApi();
            mapi.liveOnlineStart(userId, liveId, 1, new ApiCallBack<BaseModle<String>>(ctx) {

                @Override
                public void onSuccess(BaseModle<String> modle) {
                    String info = modle.getResInfo();
                    if (info != null) {
                        uuid = info;
                    }
                }

                @Override
                public void onException(BaseModle modle) {

                }

                @Override
                public void onFailure() {

                }
            });
            // Paid and external classes hide the consult bar once playback begins.
            if ("living_class".equals(livingAction) || "living_otherclass".equals(livingAction)) {
                if (chatFragment != null && chatFragment.zixun_huang != null) {
                    chatFragment.rl_zx.setVisibility(View.GONE);
                }
            }

        }

    }

    public void setLivingAction(String livingAction) {
        this.livingAction = livingAction;
    }

    public ViewPager getViewPager() {
        return living_main_pager;
    }

    /**
     * For paid classes with a known student, saves attendance through the presenter. It then
     * closes the online session and reports a failed entry when the cast was never joined, and
     * finally updates the local play record.
     */
    @Override
    public void leave() {
        if ("living_class".equals(livingAction) && studentId != 0) {
            if (System.currentTimeMillis() - watchTimeBegin > 3600 * 10 * 1000) {
            }
            int type = livingAction.equals("living_otherclass") ? 1 : 0;
            ServerApiPresenter presenter = new ServerApiPresenter(this);
            presenter.saveTake(type, courseId, studentId);

        }


        // External classes never close a session here. The others close it only when a uuid came
        // back from liveOnlineStart.
        if (!"living_otherclass".equals(livingAction)) {
            if (uuid != null && !uuid.equals("")) {
                ServerApi mapi = new ServerApi();
                mapi.liveOnlineEnd(userId, uuid, 1, new ApiCallBack<BaseModle<String>>(ctx) {

                    @Override
                    public void onSuccess(BaseModle<String> modle) {

                    }

                    @Override
                    public void onException(BaseModle modle) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        }

        if (!castJoinSuccess && !isLeaveNormal) {
            double time = System.currentTimeMillis() - watchTimeBegin;
            // Rounds the elapsed time up to whole minutes: 150000 ms gives 150000 / 600000 * 10 =
            // 2.5, which rounds up to 3.
            int hour = (int) Math.ceil(((time / (1000 * 60 * 10)) * 10));
            LogUtils.e("back---time---" + hour);
            if ("cast_free".equals(livingAction)) {
                MobclickAgent.onEvent(ctx, "indexliving_join_exception", "\u516c\u5f00\u8bfe\u8fdb\u5165\u5931\u8d25--" + hour);//直播课退出
            } else {
                MobclickAgent.onEvent(ctx, "classesliving_join_exception", "\u76f4\u64ad\u8bfe\u8fdb\u5165\u5931\u8d25--" + hour);//直播课退出
            }
        }
        updateVideoTongji();
    }

    @Override
    protected void dg2ResetSeekPostion(int postion) {

    }

    @Override
    protected void recommendPlayChangd(String urlAddress) {
    }

    /**
     * Shows the playback-stall dialog. Feedback reports the lag for classId and lessonId, using
     * the intent's "livinguserId" (default 0), and then joins the QQ group. Both buttons clear
     * isBaoKaClicking so the button can be used again.
     */
    public void showJuBaoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setMessage(getString(R.string.kadun_tip_content));
        builder.setTitle(getString(R.string.kadun_tip_title));
        builder.setPositiveButton(getString(R.string.kadun_tip_fankui), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
                ServerApi mapi = new ServerApi();
                mapi.controlbuttonbulter(getIntent().getIntExtra("livinguserId", 0), classId, lessonId, new ApiCallBack<BaseModle<String>>(ctx) {

                    @Override
                    public void onSuccess(BaseModle<String> modle) {

                    }

                    @Override
                    public void onException(BaseModle modle) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
                LivingUtils.joinQQ(ctx, QQ);
                isBaoKaClicking = false;
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
                isBaoKaClicking = false;
            }
        });
        AlertDialog dialog = builder.create();
        if (!(dialog instanceof AlertDialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }

    }

    /**
     * Closes the screen when a shutdown event arrives with isTrue set. A null or false event is
     * ignored.
     */
    public void onEventMainThread(EventShuttingSDKMsg event) {
        if (event != null && event.isTrue()) {
            finishActivity();
        }
    }

    /**
     * Builds a new ask dialog on each back press. Continuing leaves, confirming opens the
     * questionnaire page, and asking a teacher goes to the consult screen.
     */
    public void leaveAskDialog() {
        mBackDialog = new BackAskDialog(this, realVip, true);
        mBackDialog.setOnOperatorListener(new BackAskDialog.OnOperatorListener() {
            @Override
            public void goOn() {
                MobclickAgent.onEvent(ctx, "living_leave_sure", getString(R.string.tip_leave_playing));//直播页面的退出

                finishActivity();
            }

            @Override
            public void backSure() {
                Intent intent = new Intent(ctx, DWebActivity.class);
                if (LivingCache.getInstance().getUserCache() == null) {
                    userId = -1;
                }
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                int onlineTime;
                // Buckets the whole minutes since recommendStartTime: under 1 gives 1, 1 to 5
                // gives 2, 6 to 9 gives 3, and 10 or more gives 4. For example, 7 minutes gives 3.
                long during = (System.currentTimeMillis() - recommendStartTime) / 60000;
                if (during < 1) {
                    onlineTime = 1;
                } else if (during >= 1 && during <= 5) {
                    onlineTime = 2;
                } else if (during < 10) {
                    onlineTime = 3;
                } else {
                    onlineTime = 4;
                }
                String url = "https://api.livecourse.example/liveQuestion/into?" + GetEncrypt.getLoginCertificates(userId, realVip?1:0, isClick, telephonyManager.getDeviceId(), skuId, ""+liveId, onlineTime, 1,1);
                intent.putExtra("DUIAWEBLOADURL", url);
                intent.putExtra("DUIAWEBLOADNAME", "\u7528\u6237\u8c03\u67e5\u95ee\u5377");
                startActivity(intent);

            }

            @Override
            public void askTeacher() {
                MobclickAgent.onEvent(ctx, " openlive_video_xiaoneng_dialog", "\u516c\u5f00\u8bfe\u5f39\u7a97\u54a8\u8be2");//点击公开课返回咨询老师数
                clickLivingQQ();
            }

        });
        mBackDialog.show();
    }

    /**
     * Only for free and paid casts whose record row exists. playTime becomes the seconds since the
     * record was created; for example, 600000 ms after creation it is 600. A DbException leaves
     * the stored row as it was.
     */
    private void updateVideoTongji() {
        if (("cast_free".equals(livingAction) || "living_class".equals(livingAction)) && videoTongjiId != -1) {
            try {
                videoTongji.setLastUpdateTime(System.currentTimeMillis());
                long duration = (System.currentTimeMillis() - videoTongji.getCreateTime()) / 1000;
                videoTongji.setPlayTime(duration);
                VideoTongjiUtil.updateVideo(this, videoTongjiId, videoTongji);
            } catch (DbException e) {
            }
        }
    }

    /**
     * Creates at most one row per instance, for free and paid casts only. The type value tells
     * cast_free records apart from living_class ones. If addVideo throws, the id stays -1 and the
     * next resume tries again.
     */
    private void initVideoTongji() {
        if (("cast_free".equals(livingAction) || "living_class".equals(livingAction)) &&
                videoTongjiId == -1) {
            videoTongji = new VideoTongji();
            videoTongji.setSkuId(skuId + "");
            videoTongji.setUserId(userId + "");
            videoTongji.setClassId(liveId + "");
            videoTongji.setLastUpdateTime(System.currentTimeMillis());
            videoTongji.setCreateTime(System.currentTimeMillis());
            videoTongji.setPlayTime(0);
            videoTongji.setType("cast_free".equals(livingAction) ? 0xff0027 : 0xff0028);
            try {
                videoTongjiId = VideoTongjiUtil.addVideo(this, videoTongji);
            } catch (DbException e) {
            }
        }
    }

    /**
     * This and the following lifecycle hooks notify the performance trace engine with the class
     * name before running the normal super call.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getSimpleName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
        super.onStop();
    }

}
