/*
 * Base screen for live and recorded lesson playback that subclasses finish by implementing the
 * abstract hooks. onCreate prepares the window, preferences, wake lock and EventBus registration,
 * reads intent extras into fields through initView and initData, wires the keyboard listener, and
 * only then calls create(). Orientation changes toggle the surrounding views and are passed on to
 * onWindowChange and chooseInterface. A pager adapter builds a single tab fragment chosen by
 * PAGERSTATUE, and that fragment calls back into this screen. EventBus handlers show toasts, move
 * rl_other, react to network type and animate gift notices; finalJumpQQ_Xiaoneng picks which
 * contact id to broadcast.
 */
package com.evdanix.living_sdk.living;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.app.cache.disk.core.AppCache;
import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;
import com.evdanix.config.app.settings.DuiaAppConfig;
import com.evdanix.living_sdk.R;
import com.evdanix.living_sdk.living.View.CustomGSPPT;
import com.evdanix.living_sdk.living.View.EventTypeMsg;
import com.evdanix.living_sdk.living.View.InputMethodLayout_living;
import com.evdanix.living_sdk.living.View.PeriscopeLayout;
import com.evdanix.living_sdk.living.cache.LivingCache;
import com.evdanix.living_sdk.living.cache.RecommendTeacherLesson;
import com.evdanix.living_sdk.living.cache.UserCache;
import com.evdanix.living_sdk.living.dialog.BackAskDialog;
import com.evdanix.living_sdk.living.emotion.LivingEmotionManager;
import com.evdanix.living_sdk.living.emotion.LivingGiftNoticeManager;
import com.evdanix.living_sdk.living.http.HttpAsyncUtil;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKControlView;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKLoadingView;
import com.evdanix.living_sdk.living.ui.control.EventDuiaSDKMsg;
import com.evdanix.living_sdk.living.ui.control.click.DuiaChooseInterface;
import com.evdanix.living_sdk.living.ui.control.hongbao.HBContract;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.DuiaLivingKitProxy;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;
import com.evdanix.living_sdk.living.ui.living.receiver.BroadcastReceiverMgr;
import com.evdanix.living_sdk.living.ui.living.receiver.HeadsetPlugReceiver;
import com.evdanix.living_sdk.living.ui.vod.chatbiz.VODFragmentContract;
import com.evdanix.living_sdk.living.ui.vod.recommend.RecommendContract;
import com.evdanix.living_sdk.living.util.HeadViewMap;
import com.evdanix.living_sdk.living.util.LivingUtil;
import com.evdanix.living_sdk.living.util.SPUtils;
import com.evdanix.living_sdk.living.util.StringUtils;
import com.belvivan.ImageLoadUtils;
import com.gensee.view.GSImplChatView;
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView;
import com.umeng.analytics.MobclickAgent;
import com.xiaoneng.XiaonengHelper;

import de.greenrobot.event.EventBus;

import duia.universal.image.loader.assist.LoadFailReason;
import duia.universal.image.loader.listener.ImageLoadingListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every click registered with this as listener goes through onClick to the abstract click(View).
 * Subclasses must assign chooseInterface before any configuration change, and livingKit before the
 * chat fragment hands over its chat view, because both are dereferenced without a null check.
 */
public abstract class LivingSDKBaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Only used at the end of onConfigurationChanged, where it receives the new orientation,
     * living_video, the draggable group, funcString and the extra divide height.
     */
    protected DuiaChooseInterface chooseInterface;
    /**
     * Hidden while the keyboard is up and in landscape; shown again when the keyboard closes
     * unless funcString contains "zmgx".
     */
    protected CustomGSPPT view_can_drag_group;
    protected RelativeLayout living_video, rl_other;
    protected DuiaSDKControlView new_control_view;
    protected DuiaSDKLoadingView duia_loading_view;
    protected LinearLayout xiaoneng_tongzhi;
    public TextView xiaoneng_tongzhi_txt;
    public ImageView xiaoneng_tongzhi_close;
    /**
     * Holds at most one gift notice: it is emptied before each new notice is inflated and again
     * when the collapse animation ends.
     */
    private FrameLayout rl_gift_container;
    protected FrameLayout rl_ren_container;
    /**
     * Most of these come from intent extras in initView; courseName reads "TITLE", the same extra
     * initData stores in stringExtra.
     */
    protected String className, livingAction, courseName, startTime, urlAddress, skuName;
    /**
     * day and month come from the device calendar in initView; month is 1-based because
     * Calendar.MONTH counts January as 0.
     */
    protected int liveId, skuId, day, month;
    public LinearLayout viewPagerGroup;
    public PagerSlidingTabStrip living_main_tabs;
    public ViewPager living_main_pager;
    protected Context ctx;
    protected BroadcastReceiverMgr phoneReceiver;

    protected RelativeLayout player_container;

    public ViewGroup.LayoutParams layoutParams;

    protected HeadsetPlugReceiver headsetPlugReceiver;

    public AppCache mCache;
    public PeriscopeLayout mPeriscopeLayout;
    /**
     * Read from the "islogin" extra; when it is false, realVip is forced to false in initData and
     * onNewIntent.
     */
    public boolean isLogined;// true已登录 false未登录
    /**
     * When true, the keyboard listener ignores exactly one portrait keyboard event and clears the
     * flag.
     */
    public boolean isJumpToXiaoNengForResult;

    public String QQ = "";
    /**
     * QQ and xiaoneng are both read from intent extras and decide which id finalJumpQQ_Xiaoneng
     * broadcasts.
     */
    public String xiaoneng = "";//小能id
    public String xiaoNengGroupName = "";
    public String funcString = "";

    public static String duiaAppPackage = "com.evdanix.app";
    /**
     * true from a -3 keyboard state until the next -2 state.
     */
    public boolean keybordState;//键盘的状态
    public boolean ifToShare = true;

    public int classId;
    public int studentId;
    public int localLiveId = 0;

    public int lessonId;
    public String type = "1";
    /**
     * total is loaded from the "XIAONENG_DATA" preferences under "msg_count@" plus skuId; a value
     * above 0 turns the chat fragment's flag on in showXiaoNeng.
     */
    public int teacherId, total;//总数
    public String umengFeedBack;

    public String nickName = "";
    public boolean isFirstComeIn = true;

    /**
     * Defaults to -1 when the "JPUSH_ID" extra is absent, and -1 makes clearNotifycation skip the
     * clear call.
     */
    public int jpushId;

    /**
     * Created in onCreate with FULL_WAKE_LOCK and ON_AFTER_RELEASE and the POWER_LOCK tag.
     */
    public PowerManager.WakeLock mWakeLock = null;//电池锁
    public static final String POWER_LOCK = "LivingSDKActivity";//电池锁

    public String stringExtra = ""; // 标题
    public String teacherImg;//老师头像地址
    /**
     * Boxed Boolean, but initData sets it from "befinish" with a default of false, so it is
     * non-null afterwards.
     */
    public Boolean befinish;//是否结束

    public int courseId;

    public String name;
    public int userId;

    public boolean isPPTExsit;
    public boolean isVideoExsit;

    /**
     * Set to true when a network event other than "234G" arrives for a non-offline recording.
     */
    private boolean toReTryNetLiving;

    public String pacageMsg;

    public String otherpackage;
    /**
     * True only when the user is logged in and the "REALVIP" extra is true; the value is also
     * copied into LivingCache.
     */
    public boolean realVip;
    public int isOther;

    public float topHeight;
    public double videoProportion = 9;
    public int lvValues;

    protected DuiaLivingKitProxy livingKit;

    public static final String SPKEY_FIRSTIN = "spkey_firstIn";
    public SPUtils guideSP;

    private DuiaPlayerInterface.IKeyBoardListener iKeyBoardListener;

    public VODFragmentContract.dagangOrxnListener dagangOrxnListener;


    public boolean isLandScreen;
    public boolean tipZiXunHideAlways;
    public boolean isBaoKaAllowShow;
    public boolean isAllow234GToPlay;//是否在2 3/4 GToPlay
    public boolean isMobileDialogShow;//是否在显示流量的提示

    public boolean isBaoKaClicking;

    public int lastX, lastY;

    public int chatGroupHeight;

    /**
     * Must be one of the PAGERSIZE values before initPager runs for the first time, because the
     * adapter reads it once in its constructor.
     */
    public int PAGERSTATUE;//初始化时候确定pager显示的类型

    public int smallWindeoWidth;
    public int smallWindeoHeight;

    public static final int TIMECOUNT_SIGNTRAP = 300 * 1000;

    /**
     * Both animations are reloaded by initExpandView for every gift notice, and each one's
     * listener starts or ends the other.
     */
    private Animation mExpandAnimation;
    private Animation mCollapseAnimation;

    /**
     * Message codes handled by xntipsHandle.
     */
    interface XNOnLine {
        int TIP_ZIXUN_SHOW_TIME = 1;// 显示小能提示
        int TIP_ZIXUN_DISMISS_TIME = 2;// 关闭小能提示
        int TOP_XIAONENG_DISMISS_TIME = 3;//关闭自定义小能提示

    }


    /**
     * Runs on the Looper of the thread that builds the activity, the main thread. SHOW and DISMISS
     * schedule each other: SHOW queues DISMISS 120000 ms later and DISMISS queues SHOW 5000 ms
     * later, so the cycle repeats every 125 s until tipZiXunHideAlways becomes true and the next
     * message schedules nothing.
     */
    public Handler xntipsHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case XNOnLine.TIP_ZIXUN_SHOW_TIME:
                    if (!tipZiXunHideAlways) {
                        xntipsHandle.sendEmptyMessageDelayed(XNOnLine.TIP_ZIXUN_DISMISS_TIME, 120000);
                    }
                    break;
                case XNOnLine.TIP_ZIXUN_DISMISS_TIME:
                    //隐藏小能提示
                    if (!tipZiXunHideAlways) {
                        xntipsHandle.sendEmptyMessageDelayed(XNOnLine.TIP_ZIXUN_SHOW_TIME, 5000);
                    }
                    break;
                // Only non-VIP users get the chat fragment's flag turned on, and only once the
                // fragment exists.
                case XNOnLine.TOP_XIAONENG_DISMISS_TIME:
                    if (chatFragment != null && !realVip) {
                        chatFragment.setxiaoNeng(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void setChatGroupHeight(int chatGroupHeight) {
        this.chatGroupHeight = chatGroupHeight;
    }

    /**
     * Receives every view click that onClick forwards.
     */
    public abstract void click(View view);

    /**
     * Called last in onCreate, after views, intent fields and the keyboard listener are ready.
     */
    public abstract void create();

    /**
     * Called from onResume after notifications are cleared and before the landscape layout is
     * replayed.
     */
    public abstract void resume();

    public abstract void leave();

    /**
     * Called from onDestroy after this screen has left EventBus, so no event handler runs during
     * it.
     */
    public abstract void destroy();

    /**
     * Called from onConfigurationChanged after the base view changes and before
     * chooseInterface.configureImpl.
     */
    protected abstract void onWindowChange(int orientation);

    /**
     * The outline fragment's location listener passes 2 for playerType 1 and 0 otherwise; portrait
     * configuration also passes 2 when dg_portrait is 0.
     */
    protected abstract void setPlayerHightUI(int status);

    protected abstract void recommendPlayChangd(String changdDuiaId);

    protected abstract void dg2ResetSeekPostion(int key);

    public BackAskDialog mBackDialog;

    /**
     * sp is reassigned in initPager and refreshXN, so after initPager it points at "XIAONENG_DATA"
     * while editor still belongs to "NAME_SHARED".
     */
    public SharedPreferences sp;
    public SharedPreferences.Editor editor;

    public EventBus eventBus;
    /**
     * 0 after the outline fragment reports playerType 1 and -1 otherwise; only 0 makes portrait
     * layout shrink the video by 50dp.
     */
    public int dg_portrait = -1;
    public final static int UPDATE_FROM_PORTRAIT = 0;
    public final static int UPDATE_FROM_LANDSCAPE = 1;
    public final static int UPDATE_FROM_DG_PORTRAIT = 2;

    public final int SCREENLAND = 8;
    public final int SCREENSHUPIN = 9;

    public final int GETLIVINGTEACHERINFOMATION = 1179919143;


    /**
     * The order matters: initView must run before intiKeyBoard because the listener is set on
     * allViewGroup, and create() comes last so subclasses see initialized fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.living_activity_living_main);//初始化布局
        ctx = getApplicationContext();
        // Stores the application context in a static field, so static helpers can use it without
        // holding this activity.
        LivingUtil.context = ctx;
        guideSP = new SPUtils(this, SPKEY_FIRSTIN);
        ShareSDK.initSDK(this);
        // Starting point for the seconds reported when the recommend tab's click listener fires;
        // onNewIntent resets it.
        recommendStartTime = System.currentTimeMillis();
        sp = getSharedPreferences("NAME_SHARED", Context.MODE_PRIVATE);
        editor = sp.edit();
        mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, POWER_LOCK);
        eventBus = EventBus.getDefault();
        // Registering enables the onEventMainThread handlers below; onDestroy unregisters.
        eventBus.register(this);
        initView();
        initData();

        intiKeyBoard();
        create(); // 子类可能访问到上面初始化的值
    }

    /**
     * Clears only the notification whose id came in "JPUSH_ID"; the -1 default means nothing to
     * clear.
     */
    private void clearNotifycation() {
        if (jpushId != -1) {
            JPushInterface.clearNotificationById(ctx, jpushId);
        }
    }

    /**
     * setIntent is needed so later getIntent calls read the new extras. Only student id, VIP,
     * package and source are refreshed; realVip reuses isLogined from the first intent because
     * "islogin" is not read again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        studentId = getIntent().getIntExtra("STUDENT_ID", 0);
        realVip = isLogined && getIntent().getBooleanExtra("REALVIP", false);
        LivingCache.getInstance().setVip(realVip);
        pacageMsg = getIntent().getStringExtra("diff_pacage");
        otherpackage = getIntent().getStringExtra("other_package");
        isOther = getIntent().getIntExtra("FROMSOURCE", 0);
        setPacageMsg(pacageMsg);
        recommendStartTime = System.currentTimeMillis();

    }

    /**
     * In landscape the configuration handler is replayed with the current configuration so the
     * landscape layout is applied again; this also sets isChangeScrren.
     */
    @Override
    protected void onResume() {
        super.onResume();
        clearNotifycation();//清除可能有的通知
        resume();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏判断
            onConfigurationChanged(getResources().getConfiguration());
        }
    }

    /**
     * Unregisters before destroy() so no EventBus event reaches a screen being torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        destroy();
    }


    /**
     * Needs ctx from onCreate; fills user and lesson fields from LivingCache and the intent.
     */
    public void initData() {
        Log.e("CoursePlayerActivity", "CoursePlayerActivity>>>>>>>>>2.8.0  补丁9");
        // 把可能残存的关于查询是否允许播放的 数据 删除
        SPUtils spUtils = new SPUtils(ctx, "LocalIsAllowMap");
        if (spUtils.contains("reloadLiving")) {
            spUtils.remove("reloadLiving");
        }
        if (spUtils.contains("reloadliving")) {
            spUtils.remove("reloadliving");
        }
        // Without a cached user, userId becomes -1 and nickName keeps its "" default.
        UserCache userCache = LivingCache.getInstance().getUserCache();
        if (userCache != null) {
            userId = userCache.getUserId();
            nickName = userCache.getNickName();
        } else {//说明没有登录
            this.userId = -1;
        }


        jpushId = getIntent().getIntExtra("JPUSH_ID", -1);
        teacherImg = getIntent().getStringExtra("TEACHER_IMG");
        // Only a non-empty path is turned into a full URL; null or "" is left as is.
        if (teacherImg != null && teacherImg.length() > 0) {
            teacherImg = HttpAsyncUtil.getFileUrl(teacherImg);
        }
        befinish = getIntent().getBooleanExtra("befinish", false);
        stringExtra = getIntent().getStringExtra("TITLE");
        teacherId = getIntent().getIntExtra("TEACHER_ID", 0);
        classId = getIntent().getIntExtra("CLASS_ID", 0);
        className = getIntent().getStringExtra("ClassName");
        // If "CLASS_TYPE" is absent, getStringExtra returns null and replaces the default "1".
        type = getIntent().getStringExtra("CLASS_TYPE");
        realVip = getIntent().getBooleanExtra("REALVIP", false);
        isLogined = getIntent().getBooleanExtra("islogin", false);//是否登录
        // Logged-out users are never VIP, whatever "REALVIP" says.
        if (!isLogined) {
            realVip = false;
        }
        isOther = getIntent().getIntExtra("FROMSOURCE", 0);

        LivingCache.getInstance().setVip(realVip);
        pacageMsg = getIntent().getStringExtra("diff_pacage");
        otherpackage = getIntent().getStringExtra("other_package");
        setPacageMsg(pacageMsg);

        lessonId = getIntent().getIntExtra("lessonId", 0);

        umengFeedBack = getIntent().getStringExtra("umeng_feedback");
        localLiveId = getIntent().getIntExtra("LOCAL_LIVEID", 0);
        xiaoneng = getIntent().getStringExtra("XIAONENG_ID");
        xiaoNengGroupName = getIntent().getStringExtra("XIAONENG_GROUP");
        QQ = getIntent().getStringExtra("QQ_NUM");
        studentId = getIntent().getIntExtra("STUDENT_ID", 0);
        courseId = getIntent().getIntExtra("COURSE_ID", 0);
        funcString = StringUtils.subStrNull(getIntent().getStringExtra("funcstring"));
    }

    /**
     * Reacts only in portrait, since in landscape the chat input is not on screen.
     */
    private void intiKeyBoard() {
        allViewGroup.setOnkeyboarddStateListener(new InputMethodLayout_living.onKeyboardsChangeListener() {
            @Override
            public void onKeyBoardStateChange(int state) {
                //若是横屏 禁止键盘的监听 （横屏的时候没有edittext）

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏变化监听 非主动下
                    // Forwarded before the other checks, so the fragment sees every portrait
                    // event, including those caused by a screen change.
                    if (iKeyBoardListener != null) {//问答 要把键盘监听交给fragment
                        iKeyBoardListener.keyboadState(state);
                    }
                    // onConfigurationChanged sets this flag, so the first keyboard callback after
                    // a rotation is skipped and the flag is cleared.
                    if (isChangeScrren) {//屏幕变化时的键盘回调 这里置false
                        isChangeScrren = false;
                        return;
                    }
                    if (ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        return;
                    }
                    if (isJumpToXiaoNengForResult) {//跳转小能返回时 忽略这次键盘变化
                        isJumpToXiaoNengForResult = false;
                        return;
                    }
                    Log.e("InputMesdfs", "============" + state);

                    // -1 is the initial state, -3 means the keyboard opened and -2 means it
                    // closed.
                    switch (state) {
                        case -1:
                            Log.w("InputMethodLayout", "=============init");
                            break;
                        case -3://键盘弹起
                            keybordState = true;
                            if (chatFragment != null) {
                                // Type 2 with "chatrefresh" is posted only when a chat fragment
                                // exists.
                                EventBus.getDefault().post(new EventDuiaSDKMsg(2, "chatrefresh"));
                            }
                            //隐藏小能tips
                            xiaoneng_tongzhi.setVisibility(View.GONE);

                            // While typing, the drag group, the video and the controls are hidden,
                            // and the bottom bar is hidden through event type 11 "gone".
                            view_can_drag_group.setVisibility(View.GONE);
                            living_video.setVisibility(View.GONE);
                            new_control_view.setVisibility(View.GONE);

                            eventBus.post(new EventDuiaSDKMsg(11, "gone"));//底部
                            break;
                        case -2://键盘收起
                            keybordState = false;
                            if (chatFragment != null) {
                                EventBus.getDefault().post(new EventDuiaSDKMsg(2, "chatrefresh"));
                            }

                            // Screens whose funcString contains "zmgx" keep the drag group hidden
                            // after the keyboard closes.
                            if (!funcString.contains("zmgx")) {
                                view_can_drag_group.setVisibility(View.VISIBLE);
                            }
                            //键盘恢复关闭交互
                            living_video.setVisibility(View.VISIBLE);
                            new_control_view.setVisibility(View.VISIBLE);

                            // The bottom bar returns through event type 11 "visible" only when a
                            // chat fragment exists and its getViewpager() is false.
                            if (chatFragment != null) {
                                boolean viewpager = chatFragment.getViewpager();
                                if (!viewpager) {
                                    eventBus.post(new EventDuiaSDKMsg(11, "visible"));//底部

                                }
                            }


                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Layout root that reports keyboard open and close states to the listener set in intiKeyBoard.
     */
    public InputMethodLayout_living allViewGroup;

    /**
     * Finds the views and reads the playback extras; the close button and the tip bar both send
     * clicks to click(View).
     */
    public void initView() {
        mCache = AppCache.getInstance(getApplicationContext());
        allViewGroup = (InputMethodLayout_living) findViewById(R.id.living_group);
        // 1get intent
        urlAddress = getIntent().getStringExtra("URL_ADDRESS");
        skuId = getIntent().getIntExtra("skuId", 0);
        skuName = getIntent().getStringExtra("skuName");
        courseName = getIntent().getStringExtra("TITLE");
        liveId = getIntent().getIntExtra("LIVEID", 0);
        livingAction = getIntent().getStringExtra("action");
        startTime = getIntent().getStringExtra("DIVIDE");

        Calendar calendar = Calendar.getInstance();
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // 2 find view
        living_video = (RelativeLayout) findViewById(R.id.living_video);
        player_container = (RelativeLayout) findViewById(R.id.player_container);
        rl_other = (RelativeLayout) findViewById(R.id.rl_other);
        rl_ren_container = (FrameLayout) findViewById(R.id.rl_ren_container);

        view_can_drag_group = (CustomGSPPT) findViewById(R.id.view_can_drag_group);
        new_control_view = (DuiaSDKControlView) findViewById(R.id.new_control_view);
        duia_loading_view = (DuiaSDKLoadingView) findViewById(R.id.duia_loading_view);
        viewPagerGroup = (LinearLayout) findViewById(R.id.view_viewpager_ll);

        living_main_tabs = (PagerSlidingTabStrip) findViewById(R.id.living_main_tabs);
        living_main_pager = (ViewPager) findViewById(R.id.living_main_pager);
        //小能来客提示
        xiaoneng_tongzhi = (LinearLayout) findViewById(R.id.xiaoneng_tongzhi);
        xiaoneng_tongzhi_txt = (TextView) findViewById(R.id.xiaoneng_tongzhi_txt);
        xiaoneng_tongzhi_close = (ImageView) findViewById(R.id.xiaoneng_tongzhi_close);
        xiaoneng_tongzhi_close.setOnClickListener(this);
        xiaoneng_tongzhi.setOnClickListener(this);


        rl_gift_container = (FrameLayout) findViewById(R.id.rl_gift_container);//礼物
    }


    /**
     * Pager types stored in PAGERSTATUE; the adapter builds a fragment for ONLYTEACH, OTHERCLASS
     * and RECOMENT.
     */
    public interface PAGERSIZE {

        int PAGERSHOWALL = 0;
        int REMOVECOMM = 1;
        int ONLYTEACH = 2;
        int OTHERCLASS = 3;
        int RECOMENT = 4;

    }

    public MyPagerAdapter adapter;
    /**
     * Each of these is set only by the adapter branch for its pager type and stays null otherwise.
     */
    public LivingChatFragment chatFragment;
    public LivingOutLineFragment outLineFragment;
    public LivingRecomentFragment recomentFragment;

    /**
     * Every title array has one entry, so getCount returns 1 for each pager type and only slot 0
     * of a fragment array is read.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] ALLTITLES = {
                getString(R.string.act_living_chat)
        };
        private final String[] OTHERCLASS = {
                getString(R.string.act_living_chat)
        };
        private final String[] ONLYTEACHERTITLES = {
                "大纲"
        };

        private final String[] RECOMENTTITLES = {
                "推荐"
        };


        FragmentManager mfm;
        private int pagerStatue;
        /**
         * OTHERCLASSARRAY has two slots, but with one OTHERCLASS title only slot 0 is filled and
         * read.
         */
        private Fragment[]
                OTHERCLASSARRAY = new Fragment[2],

                ONLYTEACHERARRAY = new Fragment[ONLYTEACHERTITLES.length],

                RECOMENTARRAY = new Fragment[RECOMENTTITLES.length];

        /**
         * pagerStatue is fixed for the adapter's life; initFragment builds the fragments
         * immediately.
         */
        public MyPagerAdapter(FragmentManager supportFm, int pagerStatue) {
            super(supportFm);
            this.mfm = supportFm;
            this.pagerStatue = pagerStatue;
            initFragment();
        }

        /**
         * Sets a shared scale from screen width: 720 or less gives 0.6, and 1080 gives 0.9.
         */
        private void initFragment() {
            if (LivingUtils.getWidth(LivingSDKBaseActivity.this) <= 720) {
                LivingConstants.FACETYPE = 0.6;
            } else {
                LivingConstants.FACETYPE = 0.9;
            }
            if (pagerStatue == PAGERSIZE.ONLYTEACH) {
                outLineFragment = LivingOutLineFragment.newInstance();
                outLineFragment.setSkuID(skuId);
                outLineFragment.setOnPlayerLocationListener(new VODFragmentContract.OnPlayerLocationListener() {
                    @Override
                    public void playerChanged(int currpackArgress, int playerType) {
                        // playerType 1 sets dg_portrait to 0 and asks for UI state 2; any other
                        // value resets to -1 and state 0.
                        if (playerType == 1) {
                            dg_portrait = 0;
                            setPlayerHightUI(2);
                        } else {
                            dg_portrait = -1;
                            setPlayerHightUI(0);
                        }


                    }
                });
                outLineFragment.setOnDGItemClickListener(new VODFragmentContract.DGItemClickListener() {
                    @Override
                    public void onDGItemCLick(int clickPostion) {
                        dg2ResetSeekPostion(clickPostion);
                    }
                });
                ONLYTEACHERARRAY[0] = outLineFragment;

            } else if (pagerStatue == PAGERSIZE.OTHERCLASS) {
                // The chat fragment also becomes the keyboard listener, so keyboard forwarding
                // happens only with this pager type.
                chatFragment = LivingChatFragment.newInstance(realVip, true);

                chatFragment.setiSetChatView(new DuiaPlayerInterface.ISetChatView() {
                    @Override
                    public void setChatView(GSImplChatView gsImplChatView) {
                        // The chat view is attached to livingKit, which must already be assigned
                        // when the fragment calls back.
                        livingKit.addView(gsImplChatView);
                    }
                });


                chatFragment.setRestoreStatusWindowListener(new LivingChatFragment.IRestoreStatusWindowListener() {
                    @Override
                    public void restoreWindow() {
                        // Posted with runOnUiThread so the view changes run on the main thread
                        // whichever thread calls restoreWindow.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view_can_drag_group.setVisibility(View.VISIBLE);
                                living_video.setVisibility(View.VISIBLE);
                                player_container.setVisibility(View.VISIBLE);
                                eventBus.post(new EventDuiaSDKMsg(11, "visible"));//底部
                            }
                        });


                    }
                });
                chatFragment.setXNTongzhiListener(new LivingChatFragment.XNTongzhiListenr() {
                    @Override
                    public void showXNTongzhiView() {
                        xiaoneng_tongzhi.setVisibility(View.VISIBLE);
                    }
                });
                iKeyBoardListener = chatFragment;

                chatFragment.setSkuId(skuId);
                chatFragment.isUserVip = realVip;
                OTHERCLASSARRAY[0] = chatFragment;
            } else if (pagerStatue == PAGERSIZE.RECOMENT) {
                recomentFragment = LivingRecomentFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("vod_msg", getIntent().getStringExtra("record_vodmsg"));
                // getExtras() is dereferenced directly, so this branch needs an intent that
                // carries extras.
                bundle.putParcelableArrayList("vod_list", getIntent().getExtras().getParcelableArrayList("recommendList"));
                bundle.putInt("current_index", getIntent().getIntExtra("recommend_lesson_position", 0));
                bundle.putInt("recommend_skuid", skuId);
                bundle.putInt("live_id", liveId);
                bundle.putInt("user_id", userId);
                recomentFragment.setArguments(bundle);
                recomentFragment.setRecommendPlayChangListener(new RecommendContract.RecommendPlayChangListener() {
                    @Override
                    public void recommendPlayChang(String vodMsg) {
                        recommendPlayChangd(vodMsg);
                    }
                });
                recomentFragment.setHBClickListener(new HBContract.HBClick() {
                    @Override
                    public void hbclick() {
                        //客服点击统计
                        Map<String, String> map = new HashMap<>();
                        // Takes the text before "客服" as the sku name. If the group name lacks
                        // "客服", the whole name is used; a null group name gives "".
                        map.put("sku", groupSkuName());
                        map.put("param", "公开课");
                        MobclickAgent.onEvent(ctx, "xiaoneng", map);

                        //推荐老师点击小能时间
                        long endTime = System.currentTimeMillis();
                        // Whole seconds since recommendStartTime; 90500 ms elapsed reports 90.
                        long time = (endTime - recommendStartTime) / 1000;
                        Map<String, String> mapStartTime = new HashMap<>();
                        // The teacher name is added only when a lesson matches the "record_vodmsg"
                        // extra.
                        String teacherCurrentName = getCurrentTeacherName();
                        if (teacherCurrentName != null) {
                            mapStartTime.put("duia_recommend_xiaoneng_name", teacherCurrentName);
                        }
                        MobclickAgent.onEventValue(ctx, "duia_recommend_xiaoneng_time", mapStartTime, (int) time);

                        //小能点击统计
                        mapStartTime.clear();
                        mapStartTime.put("xiaoneng_summary_sku", groupSkuName());
                        mapStartTime.put("xiaoneng_summary_source", "推荐红包");
                        mapStartTime.put("xiaoneng_summary_sku+source", groupSkuName() + " + " + "推荐红包");
                        MobclickAgent.onEvent(ctx, "xiaoneng_summary", mapStartTime);

                        // After the statistics, the request goes out through the same contact
                        // choice as other jump requests.
                        finalJumpQQ_Xiaoneng();
                    }
                });

            }
            // Runs for every pager type, so the slot holds whatever recomentFragment holds, which
            // is null unless the RECOMENT branch built it.
            RECOMENTARRAY[0] = recomentFragment;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (pagerStatue == PAGERSIZE.ONLYTEACH) {
                return ONLYTEACHERTITLES[position];
            }
            if (pagerStatue == PAGERSIZE.OTHERCLASS) {
                return OTHERCLASS[position];
            }
            if (pagerStatue == PAGERSIZE.RECOMENT) {
                return RECOMENTTITLES[position];
            }
            return ALLTITLES[position];
        }

        @Override
        public int getCount() {
            if (pagerStatue == PAGERSIZE.ONLYTEACH) {
                return ONLYTEACHERTITLES.length;
            }
            if (pagerStatue == PAGERSIZE.OTHERCLASS) {
                return OTHERCLASS.length;
            }
            if (pagerStatue == PAGERSIZE.RECOMENT) {
                return RECOMENTTITLES.length;
            }
            return ALLTITLES.length;
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            if (pagerStatue == PAGERSIZE.ONLYTEACH) {
                fragment = ONLYTEACHERARRAY[position];
            } else if (pagerStatue == PAGERSIZE.OTHERCLASS) {

                fragment = OTHERCLASSARRAY[position];
            } else if (pagerStatue == PAGERSIZE.RECOMENT) {

                fragment = RECOMENTARRAY[position];
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object o) {
            return FragmentPagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            /**
             * 创建实例
             */
            return super.instantiateItem(container, position);
        }

    }

    /**
     * The adapter is built only on the first call, so later changes to PAGERSTATUE do not rebuild
     * the tabs; styling and page restore run on every call.
     */
    public void initPager() {
        if (adapter == null) {
            adapter = new MyPagerAdapter(getSupportFragmentManager(), PAGERSTATUE);
            living_main_pager.setAdapter(adapter);
        }
        // 2dp in pixels; at density 3 the margin is 6px.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2, getResources().getDisplayMetrics());
        living_main_pager.setPageMargin(pageMargin);
        living_main_tabs.setViewPager(living_main_pager);

        living_main_tabs.setShouldExpand(true);
        // 设置滑动滚动条颜色
        living_main_tabs.setIndicatorColor(getResources().getColor(R.color.green_font));
        // 设置滑动条的高度
        living_main_tabs.setIndicatorHeight(LivingUtils.dip2px(ctx, 2));

        // 设置pagerSlidingTabStrip文字大小
        living_main_tabs.setTextSize(LivingUtils.dip2px(ctx, 13));
        living_main_tabs.setTextColor(getResources().getColor(R.color.color_view_tran_default));

        living_main_tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (position == 0 && PAGERSTATUE != PAGERSIZE.ONLYTEACH) {
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // A saved index other than 0 is applied once and reset to 0 with a synchronous commit, so
        // the next call stays on the first page.
        sp = ctx.getSharedPreferences("COMMENT_CONTENT", Context.MODE_PRIVATE);
        int leaveStatus = sp.getInt("pagerCount", 0);
        if (leaveStatus != 0) {
            living_main_pager.setCurrentItem(leaveStatus);
            sp.edit().putInt("pagerCount", 0).commit();
        }
        refreshXN();
    }

    /**
     * Reloads total from preferences each time, replacing any value setMsg set earlier.
     */
    private void refreshXN() {
        sp = ctx.getSharedPreferences("XIAONENG_DATA", ctx.MODE_PRIVATE);
        total = sp.getInt("msg_count@" + skuId, 0);
        if (total > 0) {
            MobclickAgent.onEvent(ctx, " living_seller_reply");
        }
        showXiaoNeng();
    }

    /**
     * Returns early without a chat fragment, so no tip state changes for pager types that lack
     * one.
     */
    private void showXiaoNeng() {
        if (chatFragment == null) {
            return;
        }
        if (total > 0) {
            if (!"record_recomment".equals(livingAction)) {
                Log.e("vip", isLogined + " " + skuId + " " + LivingCache.getInstance().isVip());
                if (DuiaAppConfig.getInstance().enabled) {
                    chatFragment.setxiaoNeng(true);
                } else {
                    // With the config flag off, the flag turns on for any skuId other than 4 or
                    // 202; for those two ids nothing is called and the flag keeps its current
                    // state.
                    if (isLogined && !(skuId == 4 || skuId == 202) && !realVip) {
                        chatFragment.setxiaoNeng(true);
                    } else if (!(skuId == 4 || skuId == 202)) {
                        chatFragment.setxiaoNeng(true);
                    }
                }
            } else {
                xiaoneng_tongzhi.setVisibility(View.GONE);
                chatFragment.setxiaoNeng(false);
            }

        } else {
            xiaoneng_tongzhi.setVisibility(View.GONE);
            chatFragment.setxiaoNeng(false);
        }
    }

    /**
     * Set by onConfigurationChanged and cleared by the keyboard listener, so it skips one keyboard
     * event per rotation.
     */
    public boolean isChangeScrren;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Set before any layout change so the keyboard callback caused by the rotation is skipped.
        isChangeScrren = true;
        super.onConfigurationChanged(newConfig);
        // The drawable is cleared so only the background selector for the new orientation shows
        // the button icon.
        new_control_view.getLiving_full_screen().setImageDrawable(null);
        int currDivideHight = 0;
        // 1横竖屏切换 主要处理2块view控件的显示与否，2监听设置
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            rl_other.setVisibility(View.VISIBLE);
            new_control_view.getLiving_full_screen().setBackgroundResource(R.drawable.living_btn_full_seletor);

            EventBus.getDefault().post(new EventDuiaSDKMsg(4, "HB_P"));

            //竖屏直播 视频高度减少 一部分
            if (outLineFragment != null && dg_portrait == 0) {
                setPlayerHightUI(2);
                currDivideHight = LivingUtils.dip2px(ctx, 50);

            }
        } else {
            new_control_view.getLiving_full_screen().setBackgroundResource(R.drawable.living_btn_unfull_seletor);//改变全屏和非全屏图标

            view_can_drag_group.setVisibility(View.GONE);
            view_can_drag_group.getGsviewgroup_small().setVisibility(View.GONE);
            rl_other.setVisibility(View.GONE);

            // In landscape the controls fill the whole parent.
            new_control_view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            EventBus.getDefault().post(new EventDuiaSDKMsg(3, "HB_L"));
        }
        // Subclass handling runs first, then chooseInterface resizes views, and the PPT background
        // is restored last.
        onWindowChange(newConfig.orientation);
        chooseInterface.configureImpl(LivingSDKBaseActivity.this, newConfig.orientation, living_video, view_can_drag_group, funcString, currDivideHight);
        new_control_view.restorePPTBg();
    }

    @Override
    public void onClick(View v) {
        click(v);
    }


    /**
     * Main-thread EventBus handler: type 14 toasts the payload, 18 and 19 pin rl_other to the
     * bottom at full width, and 20 or 21 start the contact jump.
     */
    public void onEventMainThread(final EventDuiaSDKMsg msg) {
        if (msg.getType() == 14) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LivingToast.showToast(ctx, String.valueOf((Object) msg.getNeed()), Toast.LENGTH_SHORT);
                }
            });
        } else if (msg.getType() == 18) {

            // Edits the existing params in place, so rules set earlier stay and
            // ALIGN_PARENT_BOTTOM is added to them.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rl_other.getLayoutParams();
            param.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl_other.setLayoutParams(param);
        } else if (msg.getType() == 19) {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rl_other.getLayoutParams();
            param.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl_other.setLayoutParams(param);
        } else if (msg.getType() == 20 || msg.getType() == 21) {
            // If the broadcast action does not contain "com.evdanix.duiaapp", the host app gets a
            // broadcast to handle the request; otherwise this screen jumps itself.
            if (!XiaonengHelper.getBroadcastAction(ctx).contains("com.evdanix.duiaapp")) {
                Intent intent = new Intent(XiaonengHelper.getBroadcastAction(ctx));
                ctx.sendBroadcast(intent);
            } else {
                finalJumpQQ_Xiaoneng();
            }
        }
    }


    /**
     * Main-thread EventBus handler for network changes.
     */
    public void onEventMainThread(EventNetMsg msg) {

        // Offline recordings ignore network events.
        if (!"record_offline".equals(livingAction)) {
            // On mobile data the warning dialog opens only if the user has not allowed it yet and
            // no dialog is showing, so repeated events open one dialog.
            if (msg.getmMsg().equals("234G")) {//234g
                if (!isAllow234GToPlay && !isMobileDialogShow) {
                    isMobileDialogShow = true;
                    dialogMobil();
                }

            } else {
                toReTryNetLiving = true;
                LivingToast.showToast(this, getString(R.string.net_error_tip), Toast.LENGTH_SHORT);
            }
        }
    }


    /**
     * Safe to call from any thread because the toast is posted to the main thread.
     */
    public void toast(final String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LivingToast.showToast(ctx, s, Toast.LENGTH_SHORT);
            }
        });
    }

    public int getClassId() {
        return classId;
    }

    public int getLiveId() {
        return liveId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getType() {
        return type;
    }


    /**
     * Searched by getCurrentTeacherName; null or no match gives no teacher name.
     */
    public List<RecommendTeacherLesson> teacherClassesList;

    public HashMap teacherInfos;
    /**
     * Set in onCreate and onNewIntent; the recommend click listener reports the time since then.
     */
    public long recommendStartTime;

    //1 红包使用

    private String getCurrentTeacherName() {
        if (teacherClassesList != null) {
            for (RecommendTeacherLesson lessonInfo : teacherClassesList) {

                if ((lessonInfo.getCourseId()).equals(getIntent().getStringExtra("record_vodmsg"))) {
                    return lessonInfo.getTeacherNickName();
                }
            }

        }
        return null;

    }

    /**
     * 手机流量提示框
     */
    public void dialogMobil() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.need_234_record));
        builder.setTitle(getString(R.string.need_234_warn));
        builder.setPositiveButton(getString(R.string.not_has_234),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onBackPressed();
                    }
                });
        builder.setNegativeButton(R.string.has_enough_234 ,
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        isAllow234GToPlay = true;

                    }
                });
        builder.create().show();
    }

    /**
     * Type 0 carries a NoticeGift; the cast fails for any other payload sent with that type.
     */
    public void onEventMainThread(EventTypeMsg type) {
        if (type.getType() == 0) {

            // Any notice still shown is removed first, so a new gift replaces it.
            if (rl_gift_container.getChildCount() > 0) {
                rl_gift_container.removeAllViews();
            }
            final LivingGiftNoticeManager.NoticeGift noticeGift = (LivingGiftNoticeManager.NoticeGift) type.getmMsg();
            // 根据本地的礼品 对应loading名字去本地查询
            Drawable giftDrawable = LivingEmotionManager.getDrawable(getApplicationContext(), noticeGift.getGiftText());
            // Without a local drawable no notice is shown, and resumeGift(1) is called at once.
            if (giftDrawable != null) {

                // Inflating with a parent attaches the layout and returns that parent, so rl_gift
                // is the container itself.
                FrameLayout rl_gift = (FrameLayout) getLayoutInflater()
                        .inflate(R.layout.gift_show_layout, rl_gift_container);

                final CircleImageView user_img = (CircleImageView) rl_gift.findViewById(R.id.user_img);
                TextView tv_name = (TextView) rl_gift.findViewById(R.id.tv_name);
                TextView tv_descri = (TextView) rl_gift.findViewById(R.id.tv_descri);
                ImageView iv_gift = (ImageView) rl_gift.findViewById(R.id.iv_gift);
                LinearLayout ll_back = (LinearLayout) rl_gift.findViewById(R.id.ll_back);
                ll_back.setBackgroundResource(R.drawable.gift_background);
                //显示送礼物用户的 图片
                Log.e("qwe", "====noticeGift.getImg_url()=====" + noticeGift.getImg_url());
                // The avatar falls back to the local image for the sender name when no URL is
                // given or the load fails.
                if (noticeGift.getImg_url() != null) {
                    ImageLoadUtils.displayWithOptions(null, HttpAsyncUtil.getFileUrl(noticeGift.getImg_url()), user_img, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, LoadFailReason failReason) {
                            //获取图片失败时 显示本地图片
                            ImageLoadUtils.loadImage(HeadViewMap.getInstence().getImage(noticeGift.getSendName()), user_img);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                        }
                    });
                } else {
                    //显示默认的图片
                    ImageLoadUtils.loadImage(HeadViewMap.getInstence().getImage(noticeGift.getSendName()), user_img);
                }
                iv_gift.setImageDrawable(giftDrawable);
                tv_name.setText(noticeGift.getSendName());
                // Keeps the text after the first "_" and drops the last character: "x_abcd" gives
                // "abc"; without "_" the start index is 0.
                tv_descri.setText(" 老师 " + noticeGift.getGiftText().substring(noticeGift.getGiftText().indexOf("_") + 1, noticeGift.getGiftText().length() - 1));
                // initExpandView must run before the interpolator is set, because it creates the
                // animation objects.
                initExpandView(rl_gift_container);
                mExpandAnimation.setInterpolator(new AccelerateInterpolator());
                mExpandAnimation.setStartOffset(500L);
                rl_gift_container.startAnimation(mExpandAnimation);
            } else {
                LivingGiftNoticeManager.resumeGift(1);
            }
        }
    }

    /**
     * Chains the two animations: expand starts collapse after a 1000 ms offset, and collapse
     * clears the container and asks for the next gift with resumeGift(1).
     */
    private void initExpandView(final View contentItemView) {

        // 展开的动画
        mExpandAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.expand);
        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.e("zhixing", "=====onAnimationStart");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Fill-after keeps the expanded state on screen during the collapse offset.
                mExpandAnimation.setFillAfter(true);
                mCollapseAnimation.setInterpolator(new DecelerateInterpolator(1));
                mCollapseAnimation.setStartOffset(1000L);
                contentItemView.startAnimation(mCollapseAnimation);
            }
        });
        // 收回的动画
        mCollapseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.collapse);
        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rl_gift_container.removeAllViews();
                contentItemView.clearAnimation();
                LivingGiftNoticeManager.resumeGift(1);


            }
        });

    }


    public String getPacageMsg() {
        return pacageMsg;
    }

    public void setPacageMsg(String pacageMsg) {
        this.pacageMsg = pacageMsg;
    }


    /**
     * Only when total is 0: logs the event, sets total to 1 and turns the chat fragment's flag on;
     * refreshXN later reloads total from preferences.
     */
    public void setMsg() {
        if (total == 0) {
            MobclickAgent.onEvent(ctx, " xiaoneng_msg_false");
            total = 1;
            if (chatFragment != null) {
                chatFragment.setxiaoNeng(true);
            }
        }
    }

    /**
     * For example, "abc客服01" gives "abc".
     */
    protected String groupSkuName() {
        if (xiaoNengGroupName == null) {
            return "";
        }
        int end = xiaoNengGroupName.indexOf("客服");
        return end < 0 ? xiaoNengGroupName : xiaoNengGroupName.substring(0, end);
    }

    /**
     * living_video's current height is sent with the id; QQ empty sends xiaoneng, xiaoneng empty
     * sends QQ, and when both are set the chat type picks.
     */
    public void finalJumpQQ_Xiaoneng() {
        int i = living_video.getHeight();
        // When only one contact is set, a broadcast is sent with it right away; otherwise the
        // chat type check below picks one, so a request sends one broadcast.
        if (TextUtils.isEmpty(QQ)) {
            LivingUtils.xiaonengSendBroadcast(ctx, pacageMsg, xiaoneng, skuId, i, teacherImg);
        } else if (TextUtils.isEmpty(xiaoneng)) {
            LivingUtils.xiaonengSendBroadcast(ctx, pacageMsg, QQ, skuId, i, teacherImg);
        } else if (LivingUtils.getDuiaChatType(ctx).equals(LivingUtils.DUIA_CHAT_TYPE.XIAONENG)) {
            LivingUtils.xiaonengSendBroadcast(ctx, pacageMsg, xiaoneng, skuId, i, teacherImg);

        } else {
            LivingUtils.xiaonengSendBroadcast(ctx, pacageMsg, QQ, skuId, i, teacherImg);

        }
    }

    /**
     * 设置直播dag监听
     *
     * @param dagangOrxnListener dag 信息和监听标识
     */

    public void setDagangOrxnListener(VODFragmentContract.dagangOrxnListener dagangOrxnListener) {
        this.dagangOrxnListener = dagangOrxnListener;
    }

}
