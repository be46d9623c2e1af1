/*
 * Performs the app's real startup under Tinker. onBaseContextAttached installs MultiDex and the
 * Tinker patch hooks. onCreate then stores the Application in static fields, starts crash
 * reporting, analytics, logging and SDKs, and picks server and bank types by build type. Setup for
 * push, the image pipeline, video, bank and NPS runs only when the current process name equals the
 * package name. Static fields hold the login state, the current user and a list of activities that
 * quit() finishes.
 */
package com.garvador.app.Tiiku.Duia.KJZ.application;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.evdanix.app.base.config.DuiaAppConfig;
import com.evdanix.config.AppChannel;
import com.evdanix.living_sdk.living.emotion.LivingEmotionAssist;
import com.evdanix.living_sdk.living.emotion.LivingExpressionAssist;
import com.evdanix.living_sdk.living.util.LivingUtil;
import com.evdanix.anr.LogUploader;
import com.evdanix.net.SignatureException;
import com.evdanix.net.Signer;
import com.evdanix.nps_sdk.manager.NpsManager;
import com.evdanix.onlineconfig.a.ConfigSetter;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.reportcrash.CrashReportManager;
import com.evdanix.ssxqbank.session.BankSync;
import com.evdanix.f.init.TongjiInitializer;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.download.rx.RxBus;
import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.video.utils.VideoConfigManager;
import com.evdanix.video.utils.VideoUtils;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.evdanix.zhibo.manager.LiveListManager;
import com.example.welcome_banner.UserVideoInfoManager;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.stetho.Stetho;
import com.gensee.common.GenseeConfig;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.lecloud.sdk.config.LeCloudPlayerConfig;
import com.lecloud.sdk.listener.OnInitCmfListener;
import com.garvador.app.Tiiku.Duia.KJZ.BuildConfig;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.bean.User;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils2;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import duia.sdk.base.core.SdkInitializer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Created by Tinker through SSXApplication; Tinker forwards the Application lifecycle callbacks
 * here, so initialization belongs in this class rather than in the shell.
 */
public class SSXApplicationLike extends DefaultApplicationLike {

    public static final String LoginType="205";
    public static final String TAG = "Tinker.SSXApplicationLike";
    /**
     * Set at the start of onCreate and null before that; the helper methods and the callbacks
     * below reach the Application through this field.
     */
    public static Application ssxApplication;
    /**
     * Set to true by the patch result callback whether or not the patch succeeded; nothing in this
     * class resets it.
     */
    public static boolean haveNewPatch = false;
    /**
     * Used by quit(), which finishes each non-null entry and then empties the list.
     */
    public static List<Activity> unDestroyActivityList = new ArrayList<>();
    public static SSXApplicationLike ssxApplicationLike;
    /**
     * Static, so the login state is shared by all instances; setUserInfo keeps it equal to
     * userInfo != null, and logout clears both.
     */
    private static boolean isLogin;

    /**
     * Scans ActivityManager's running processes for a matching pid; returns null when that list is
     * null or no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = mActivityManager.getRunningAppProcesses();
        if (runningAppProcessInfo != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : runningAppProcessInfo) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        }
        return null;
    }

    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process command line with NUL separators, and for an
            // app process the first token is its process name.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // readLine stops only at a newline, so the value can end in NUL characters, and trim
            // strips them because NUL sorts below the space character; an empty file yields null,
            // which is returned untrimmed.
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 由 SSXApplication 通过 Tinker 创建，承担应用的实际初始化。
     */
    public SSXApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                              long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Runs right after super and before any SDK class is touched, so classes packed in
        // secondary dex files can load in the steps below.
        MultiDex.install(base);

        // These objects go to Beta.installTinker by their types: a load reporter, a patch
        // reporter, a patch listener and an UpgradePatch, plus the result callback.
        DefaultLoadReporter listener = new DefaultLoadReporter(getApplication());
        DefaultPatchReporter upgradeListener = new DefaultPatchReporter(getApplication());
        DefaultPatchListener patchListenerlistener = new DefaultPatchListener(getApplication());
        UpgradePatch loadReporter = new UpgradePatch();
        Beta.installTinker(this, listener, upgradeListener, patchListenerlistener, new TinkerManager.TinkerPatchResultListener() {

            @Override
            public void onPatchResult(PatchResult patchResult) {
                // The flag is set even when patchResult.isSuccess is false; only the log line
                // records the outcome.
                haveNewPatch = true;
                Log.v("Tinker", "补丁修复完成" + "isSuccess" + patchResult.isSuccess+
                        "haveNewPatch-" + haveNewPatch);
            }
        }, loadReporter);


    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static handles are assigned first because the later steps, including callbacks that
        // run on other threads, read ssxApplication.
        ssxApplicationLike = SSXApplicationLike.this;
        ssxApplication = getApplication();

        // The development-device flag is true only for the dev build type, and it is set before
        // Bugly.init so it is in place when Bugly starts.
        if (BuildConfig.BUILD_TYPE.equals("dev")) {
            Bugly.setIsDevelopmentDevice(ssxApplication, true);
        } else {
            Bugly.setIsDevelopmentDevice(ssxApplication, false);
        }
        Bugly.init(ssxApplication, AppChannel.buglyAppId, false);
        CrashReport.setUserSceneTag(ssxApplication, 51247);
        int serverType = 0;
        int bankType = 0;

        // A SignatureException from Signer.init is only logged, so startup continues.
        try {
            Signer.init(ssxApplication, AppChannel.appType);
        } catch (SignatureException e) {
            Log.e("Application ", " erron msg:" + e.toString());
        }

        String channel = ChannelHelper2.getChannel(ssxApplication);
        String appkey = "";
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(ssxApplication, appkey, channel);
        MobclickAgent.startWithConfigure(config);

        // This /proc-based name controls crash upload: the strategy allows upload when the name
        // equals the package name or could not be read (null).
        String currentProcessName = getProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplication());
        strategy.setUploadProcess(currentProcessName == null || currentProcessName.equals(getApplication().getPackageName()));

        // Each build-type branch sets the retry count, the second argument to initTongji, and
        // serverType/bankType. test gives 1, 1, 2, 1; rdtest gives 2, 2, 1, 2; any other type
        // gives 3, 3, and keeps serverType 0 with bankType 3. Only test passes true to
        // initCrashReport.
        if (BuildConfig.BUILD_TYPE.equals("test")) {
            ConfigSetter.setRetryCount(1);
            // 初始化统计
            TongjiInitializer.initTongji(ssxApplication, 1, ssxApplication.getResources().getString(R.string.ssx_name));
            CrashReport.initCrashReport(getApplication(), AppChannel.buglyAppId, true, strategy);
            serverType = 2;
            bankType = 1;

        } else if (BuildConfig.BUILD_TYPE.equals("rdtest")) {
            ConfigSetter.setRetryCount(2);
            // 初始化统计
            TongjiInitializer.initTongji(ssxApplication, 2, ssxApplication.getResources().getString(R.string.ssx_name));
            CrashReport.initCrashReport(getApplication(), AppChannel.buglyAppId, false, strategy);
            serverType = 1;
            bankType = 2;
            DuiaAppConfig.setConfig(new DuiaAppConfig.Builder().setChannel("release").setDebug(true).setLogEnabled(false).setUploadEnabled(false).build());
        } else {
            ConfigSetter.setRetryCount(3);
            // 初始化统计
            TongjiInitializer.initTongji(ssxApplication, 3, ssxApplication.getResources().getString(R.string.ssx_name));
            CrashReport.initCrashReport(getApplication(), AppChannel.buglyAppId, false, strategy);
            bankType = 3;
        }
        LivingUtil.context = ssxApplication;
        xiaoNengInit();

        // Emits the single value "123" and never completes; the value only triggers the
        // living-resource check in the subscriber.
        Observable observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                emitTestString(subscriber);
            }

            public void emitTestString(Subscriber<? super String> subscriber){
                subscriber.onNext("123");
            }
        });

        Subscriber<String> subscriber = new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                ensureLivingResources((String)o);
            }

            // Reloads the live-room assets when either XML under GIFTPATH has zero Gift or Emotion
            // children, or when living_gift.xml is missing; the emitted string itself is ignored.
            public void ensureLivingResources(String o){
                int GiftOption= LivingUtil.getXmlChildCount(LivingEmotionAssist.GIFTPATH+ File.separator+"living_gift.xml","Gift");
                int EmotionOption=LivingUtil.getXmlChildCount(LivingEmotionAssist.GIFTPATH+ File.separator+"living_emotion.xml","Emotion");
                File file=new File(LivingEmotionAssist.GIFTPATH+ File.separator+"living_gift.xml");
                if(GiftOption==0 || EmotionOption==0 || !file.exists()){
                    LivingExpressionAssist.reload(ssxApplication);
                }
            }
        };

        // In RxJava 1 the subscribeOn nearest the source wins, so the emission and the file check
        // run on an io thread rather than the main thread.
        observable.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread()).subscribe(subscriber);
        RxBus.getInstance().addSubscription("livinginit", subscriber);

        // 载入 xlog 依赖的本地库
        System.loadLibrary("stlport_shared");
        // stlport_shared is loaded before marsxlog, and both are loaded before any Xlog call
        // below.
        System.loadLibrary("marsxlog");

        final String SDCARD = Environment.getExternalStorageDirectory().toString();
        // Logs go under external storage at Android/data/<package>/files/video/videolog/.
        final String logPath = SDCARD + "/Android/data/" + ssxApplication.getPackageName() + "/files/video/videolog/";

        Xlog.appenderOpen(0, 0, "", logPath, "VideoLog");
        Xlog.setConsoleLogOpen(true);
        // From here on, com.tencent.mars.xlog.Log calls are written through Xlog to that directory
        // under the name VideoLog, and are also echoed to the console.
        Log.setLogImp(new Xlog());

        String packageName = ssxApplication.getApplicationInfo().packageName;


        // The same package-based log path string is passed for both LogUploader arguments.
        LogUploader.getInstance().init(ssxApplication, StringUtils2.concatStrings(packageName,
                "/log"),
                StringUtils2.concatStrings(packageName, "/log"));

        // This second lookup goes through ActivityManager. Unlike the crash strategy above, a null
        // name here counts as not the main process, so the whole block is skipped.
        String appProcessName = getProcessName(ssxApplication, android.os.Process.myPid());
        if (ssxApplication.getApplicationInfo().packageName.equals(appProcessName)) {
            GenseeConfig.isDocDataPng = false;
            // 极光推送
            initJPush();

            // GrowingIO takes its channel from Umeng's AnalyticsConfig, while Umeng itself was
            // started with ChannelHelper2's channel above.
            GrowingIO.startWithConfiguration(ssxApplication, new Configuration()
                    .useID()
                    .trackAllFragments()
                    .setChannel(AnalyticsConfig.getChannel(ssxApplication)));

            SdkInitializer.init(ssxApplication);
            //乐云
            try {
                // The LeCloud setup sits in a try, so an exception there is printed and the rest
                // of the main-process setup still runs.
                VideoConstants.typeFunction=1;
                LeCloudPlayerConfig.setHostType(1);
                LeCloudPlayerConfig.init(ssxApplication);
                LeCloudPlayerConfig.setmInitCmfListener(new OnInitCmfListener() {
                    @Override
                    public void onCmfCoreInitSuccess() {

                    }

                    @Override
                    public void onCmfCoreInitFail() {

                    }

                    @Override
                    public void onCdeStartSuccess() {
                    }

                    @Override
                    public void onCdeStartFail() {
                    }

                    @Override
                    public void onCmfDisconnected() {
                        // Only a disconnect triggers any action: LeCloud is initialized again, and
                        // a failure there is printed and dropped.
                        try {
                            LeCloudPlayerConfig.init(ssxApplication);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            //首页广告初始化
            UserVideoInfoManager.init(ssxApplication, BuildConfig.BUILD_TYPE, UserSessionUtils.getSku(),
                    AppChannel.appType, UserSessionUtils.isVip());
            //大图缓存策略
            Supplier<MemoryCacheParams> supplier =   new Supplier<MemoryCacheParams>() {
                @Override
                public MemoryCacheParams get() {
                    return createPoolParams();
                }
                // Each get() builds new params with the same values, in MemoryCacheParams order:
                // 20 MiB total (20971520 bytes), 50 entries, a 10 MiB eviction queue (10485760)
                // with 10 entries, and 1024000 bytes per entry.
                private MemoryCacheParams createPoolParams(){
                    return new MemoryCacheParams(
                            20971520,
                            50,
                            10485760,
                            10,
                            1024000);
                }
            };
            ImagePipelineConfig hConfig = ImagePipelineConfig.newBuilder(ssxApplication)
                    .setBitmapMemoryCacheParamsSupplier(supplier)
                    .build();
            Fresco.initialize(ssxApplication, hConfig);

            initVideo();
            // BankSync.init runs before setBankType, which receives the bankType chosen by build
            // type: 1 for test, 2 for rdtest, 3 otherwise.
            BankSync.init(ssxApplication, true);
            BankSync.setBankType(bankType);
            UserSessionUtils.initKjbLib(ssxApplication);

            // UserSessionUtils.getUserId() must return a decimal integer string; Integer.parseInt
            // throws otherwise, and nothing in onCreate catches it.
            LiveListManager.saveSettings(ssxApplication,ConfigPrefs.getInt(ssxApplication,"",1), AppChannel.appType, Integer.parseInt(UserSessionUtils.getUserId()),
                    UserSessionUtils.isVip(),BuildConfig.BUILD_TYPE);
            LiveListManager.saveAdIndex(ssxApplication,1);

            //NPS监听
            ParamManager.getInstance().fetch(ssxApplication);
            // The open-count and use-time thresholds come from the online parameters fetched
            // above; they default to 3 and 60 when a parameter is missing or empty.
            String npsOpenTimes = ParamManager.getInstance().getParam(ssxApplication, "nps_appOpenTimes");
            if (TextUtils.isEmpty(npsOpenTimes)) {
                npsOpenTimes = "3";
            }
            Log.e("npstest", npsOpenTimes);
            String npsUseTime = ParamManager.getInstance().getParam(ssxApplication, "nps_appUseTime");
            if (TextUtils.isEmpty(npsUseTime)) {
                npsUseTime = "60";
            }
            Log.e("npstest", npsUseTime);
            // The use time is multiplied by 1000 before it is passed, so the default "60" becomes
            // 60000; the user id and both parameters must parse as integers.
            NpsManager.getInstance().recordOpen(ssxApplication, AppChannel.appType, serverType,
                    Integer.parseInt(UserSessionUtils.getUserId()), Integer.parseInt(npsOpenTimes),
                    Integer.parseInt(npsUseTime) * 1000);
        }
        // Runs in every process, not only the main one, and in every build type except release.
        if (!BuildConfig.BUILD_TYPE.equals("release")){
            CrashReportManager.getInstance().init(ssxApplication);
        }
        if (ConfigPrefs.getBoolean(ssxApplication,"",false)){
            ConfigPrefs.setBoolean(ssxApplication, "show_xn", true);
        }else {
            ConfigPrefs.setBoolean(ssxApplication, "", true);
        }

        ShareSDK.initSDK(ssxApplication);
        com.d.a.d_2.a(2);
        Stetho.initializeWithDefaults(ssxApplication);

        //反馈
        FeedbackAPI.init(ssxApplication, AppChannel.feedbackAppKey);
        // Runs in every build type and process, after the rdtest-only call earlier, with the same
        // builder values.
        DuiaAppConfig.setConfig(new DuiaAppConfig.Builder().setChannel("release").setDebug(true).setLogEnabled(false).setUploadEnabled(false).build());

    }


    /**
     * Finishes each tracked activity, skipping null entries, then clears the list so it keeps no
     * references to the finished activities.
     */
    public void quit() {
        for (Activity activity : unDestroyActivityList) {
            if (activity != null) {
                activity.finish();
            }
        }
        unDestroyActivityList.clear();
    }

    public void logout() {
        // userInfo is static, so this clears the one value shared by all instances.
        this.userInfo = null;
        isLogin = false;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
        // Login state follows the user: a non-null user sets isLogin to true, and passing null has
        // the same effect as logout().
        isLogin = userInfo != null;
    }

    /**
     * Static like isLogin, so every instance sees the same user.
     */
    private static User userInfo;

    //视频播放调用
    private void initVideo() {
        VideoConfigManager config = new VideoConfigManager();
        // Quality is 1 when is_choose_SDCard is true or unset, and 0 only when it is stored as
        // false.
        config.setQuality(ConfigPrefs.getBoolean(ssxApplication, "is_choose_SDCard", true) ? 1 : 0);
        config.setContext(ssxApplication);
        // Position 1, 2 or 3 and the API base URLs follow the build type: release, then rdtest,
        // then any other type, including test and dev.
        if (BuildConfig.BUILD_TYPE.equals("release")) {
            config.setPosition(1);
            VideoUtils.setApiUrls(ssxApplication, "http://api.edu-platform.example/", null, "http://tu.edu-platform.example");
        } else if (BuildConfig.BUILD_TYPE.equals("rdtest")) {
            config.setPosition(2);
            VideoUtils.setApiUrls(ssxApplication, "http://api.rd.edu-platform.example/", null, "http://tu.edu-platform.example");
        } else {
            config.setPosition(3);
            VideoUtils.setApiUrls(ssxApplication, "http://api.sectest.edu-platform.example/", null, "http://tu.so.edu-platform.example");
        }
        config.setAutoPlay(ConfigPrefs.getBoolean(ssxApplication, "is_choose_SDCard", true) ? true : false);
        config.setAppType(AppChannel.appType);
        config.setMuted(false);
        config.setFullScreen(false);
        config.setLocked(true);
        // This later setAutoPlay call replaces the one above, so autoplay follows is_start_cache,
        // which is false when unset.
        boolean flag = ConfigPrefs.getBoolean(ssxApplication, "is_start_cache", false);
        config.setAutoPlay(flag);
        VideoUtils.getInstance().applyCacheSettings(config.getConfig());
        PreferenceUtils.setInt(ssxApplication, "video_apptype", AppChannel.appType);
        VideoUtils.setShareIcon(ssxApplication, ssxApplication.getString(R.string.share_picurl));
    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(ssxApplication);            // 初始化 JPush

        // Keeps only the most recent notification in the notification bar.
        JPushInterface.setLatestNotificationNumber(ssxApplication, 1);

        // Tags depend on build type and SKU, and the Set removes repeated values. With the default
        // SKU 1, a test build adds dev, 1, 1_dev and OPEN_LIVE_1_dev; any other build adds 1 and
        // OPEN_LIVE_1.
        Set<String> set = new HashSet<>();
        set.add("");
        if (BuildConfig.BUILD_TYPE.equals("test")) {
            set.add("dev");
            set.add("");
        }
        boolean mIsVip = ConfigPrefs.getBoolean(ssxApplication, "isvip", false);
        int mSkuId = ConfigPrefs.getInt(ssxApplication, "", 1);
        // Both branches add the same tags, so isvip does not change the resulting set.
        if (mIsVip) {
            set.add("" + mSkuId);
            set.add("");
            if (BuildConfig.BUILD_TYPE.equals("test")) {
                set.add("" + mSkuId + "_dev");
                set.add("");
                set.add("OPEN_LIVE_" + mSkuId + "_dev");
            } else {
                set.add("OPEN_LIVE_" + mSkuId);
            }
        } else {
            set.add("" + mSkuId);
            set.add("");
            if (BuildConfig.BUILD_TYPE.equals("test")) {
                set.add("" + mSkuId + "_dev");
                set.add("");
                set.add("OPEN_LIVE_" + mSkuId + "_dev");
            } else {
                set.add("OPEN_LIVE_" + mSkuId);
            }
        }
        // The callback ignores the result code and the returned tags.
        JPushInterface.setTags(ssxApplication, set, new TagAliasCallback() {

            @Override
            public void gotResult(int arg0, String arg1, Set<String> arg2) {

            }
        });
    }

    private void xiaoNengInit(){
        // Calls startChatWithId with the saved user's id when logged in; otherwise it passes no
        // user id.
        if (UserSessionUtils.isLoggedIn()) {
            XnChatLauncher.startChatWithId(ssxApplication, "" +
                    UserSessionUtils.getSavedUser().getId());
        } else {
            XnChatLauncher.startChatWithId(ssxApplication, "");
        }
        cn.xiaoneng.m.b_2.a().a(com.xiaoneng.b_2.a(ssxApplication));
        // Style values for the chat title bar: -1 is opaque white as an ARGB int, and the other
        // colour is passed unchanged.
        Bundle params = new Bundle();
        params.putInt("barlayoutcolor",-13249393);
        params.putInt("bartitlecolor",-1);
        params.putBoolean("bbtvisible",false);
        params.putBoolean("baroverimgvisible",true);
        XnChatLauncher.setStyleParams(params);
    }

}
