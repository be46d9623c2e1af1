/*
 * Runs a survey prompt once per user and app version. Its state lives in one NpsBean row (id 1)
 * plus a UserSave table of user and versionCode pairs that already have a score. recordOpen and
 * updateUser count app opens and reset the count when the user or version changes. scheduleAlarm
 * and markResumed then set an alarm that wakes OneShotAlarm once the count reaches
 * openTimesConfig. versionSymbol holds the state: 0 means not yet prompted, -2 means prompt due
 * again, -1 means score saved but not uploaded, and 1 means already scored. saveScore and
 * uploadScore store, send and confirm the score.
 */
package com.evdanix.nps_sdk.manager;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import com.evdanix.nps_sdk.Receiver.OneShotAlarm;
import com.evdanix.nps_sdk.activity.NpsMainActivity;
import com.evdanix.nps_sdk.api.NpsApiClient;
import com.evdanix.nps_sdk.bean.NpsBean;
import com.evdanix.nps_sdk.bean.ResultBean;
import com.evdanix.nps_sdk.bean.UserSave;
import com.evdanix.nps_sdk.db.DBNps;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * nps管理类
 */

public class NpsManager {
    /**
     * A single NpsManager holds the last Context given to recordOpen, updateUser, saveScore,
     * openNpsActivity or the mark methods; uploadScore and isNpsTopActivity use that stored Context.
     */
    private static NpsManager instance;
    private Context context;

    public static NpsManager getInstance() {
        if (instance == null) {
            instance = new NpsManager();
        }
        return instance;
    }

    /**
     * 记录进入应用数据
     *
     * @param context           上下文
     * @param appType           应用标识
     * @param environment        0表示默认环境，1表示研发环境，2表示测试环境
     * @param userId            用户
     * @param openTimesConfig   首次弹出应用次数
     * @param useTimeLongConfig 重复弹出间隔
     */
    public void recordOpen(Context context, int appType, int environment, int userId, long openTimesConfig, long useTimeLongConfig) {
        // Stored for uploadScore, which can be reached through scheduleAlarm below and takes no
        // Context of its own.
        this.context = context;
        try {
            //查询NpsBean,得到userId和version
            NpsBean npsBean = DBNps.getDB(context).findFirst(NpsBean.class);
            boolean isUpdate = false;
            // On first launch, a new row with id 1 and one open is inserted with save rather than
            // update.
            if (npsBean == null) {
                //当NpsBean为空时,新建
                isUpdate = false;
                npsBean = new NpsBean();
                npsBean.setId(1);
                npsBean.setOpenTimes(1);
            } else {
                //当用户没变，且版本没变，则在现有数据基础上相加
                if (userId == npsBean.getUserId() && getVersionCode(context) == npsBean.getVersionCode()) {
                    isUpdate = true;
                    //次数相加
                    npsBean.setOpenTimes(npsBean.getOpenTimes() + 1);
                } else {
                    //查询是否有该用户的版本数据,标志当前使用的版本是否已经弹出过
                    UserSave userSave = DBNps.getDB(context).findFirst(Selector.from(UserSave.class)
                            .where("userId", "=", userId).and("version", "=", getVersionCode(context)));
                    // A UserSave row for this user and versionCode means a score is already
                    // recorded, so symbol 1 makes scheduleAlarm do nothing. Otherwise 0 starts a
                    // fresh count.
                    if (userSave == null) {
                        //该版本未弹出
                        npsBean.setVersionSymbol(0);
                    } else {
                        //该版本已经弹出过
                        npsBean.setVersionSymbol(1);
                    }
                    //次数重置为1
                    npsBean.setOpenTimes(1);
                    isUpdate = true;
                }
            }
            // These fields are refreshed on every launch, so getBaseUrl, scheduleAlarm and
            // uploadScore use the environment, thresholds and identity from the latest call.
            npsBean.setAppName(getAppName(context));
            npsBean.setPlatform(1);
            npsBean.setOpen(true);
            npsBean.setEnvironment(environment);
            npsBean.setOpenTimesConfig(openTimesConfig);
            npsBean.setUseTimeLongConfig(useTimeLongConfig);
            npsBean.setAppType(appType);
            npsBean.setUserId(userId);
            npsBean.setVersion(getVersionName(context));
            npsBean.setVersionCode(getVersionCode(context));
            // save inserts the row built above, while update rewrites the row that was found.
            if (!isUpdate) {
                DBNps.getDB(context).save(npsBean);
            } else {
                DBNps.getDB(context).update(npsBean);
            }
            //开启计时器(集合npsBean判断)
            scheduleAlarm(npsBean, context);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 集合语境下开启计时器
     *
     * @param npsBean
     * @param context
     */
    public void scheduleAlarm(NpsBean npsBean, Context context) {
        //得到npsBean数据
        if (npsBean != null && npsBean.isOpen()) {
            // Symbol 0 waits for the open count. With openTimesConfig 3 and openTimes 3, the alarm
            // fires after twice useTimeLongConfig, so 60000 becomes 120000 ms of elapsed real
            // time.
            if (npsBean.getVersionSymbol() == 0) {
                //当版本未弹出过的情况下，开启弹出计时器
                if (npsBean.getOpenTimesConfig() <= npsBean.getOpenTimes()) {
                    //设置智能定时器
                    android.content.Intent intent = new android.content.Intent(context, OneShotAlarm.class);
                    // Every alarm in this class targets OneShotAlarm with request code 0.
                    // AlarmManager.set therefore replaces a pending alarm for the same
                    // PendingIntent instead of adding a second one.
                    PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
                    //当次数达到OpenTimesConfig开启计时器
                    AlarmManager alarm = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
                    // The elapsed clock keeps counting while the device sleeps, and this alarm
                    // type wakes the device when it fires.
                    alarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            SystemClock.elapsedRealtime() + npsBean.getUseTimeLongConfig() * 2, sender);
                }
            } else if (npsBean.getVersionSymbol() == -1) {
                //上传评分
                uploadScore();
            } else if (npsBean.getVersionSymbol() == -2) {
                //设置智能定时器
                android.content.Intent intent = new android.content.Intent(context, OneShotAlarm.class);
                PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
                //弹出评分
                AlarmManager alarm = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
                // A repeat prompt (-2) waits a single useTimeLongConfig. A pending upload (-1) is
                // retried at once, and symbol 1 schedules nothing.
                alarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + npsBean.getUseTimeLongConfig(), sender);
            }
        }
    }

    /**
     * 保存评分
     *
     * @param score
     * @param isUpdate
     */
    public void saveScore(Context context, int score, boolean isUpdate) {
        // Also stored for uploadScore, which runs below when isUpdate is true.
        this.context = context;
        try {
            NpsBean npsBean = DBNps.getDB(context).findFirst(NpsBean.class);
            if (npsBean != null) {
                // With isUpdate true, the score is stored as pending (-1) before it is uploaded,
                // so a failed upload is retried by scheduleAlarm or markResumed. uploadScore calls
                // this with false once the server accepts the score.
                if (isUpdate) {
                    //如果未上传，标志位-1，将评分存入数据库
                    npsBean.setVersionSymbol(-1);
                    npsBean.setScore(score);
                    DbUtils dbUtils = DBNps.getDB(context);
                    if (dbUtils != null) {
                        dbUtils.saveOrUpdate(npsBean);
                    }
                    //上传评分
                    uploadScore();
                } else {
                    //如果成功，标志位1，记录评分，存入数据库
                    npsBean.setVersionSymbol(1);
                    npsBean.setScore(score);
                    DbUtils dbUtils = DBNps.getDB(context);
                    if (dbUtils != null) {
                        dbUtils.saveOrUpdate(npsBean);
                    }
                    //查询曾经弹出过的用户是否有该用户，如果有不再存入
                    UserSave userSave = DBNps.getDB(context).findFirst(Selector.from(UserSave.class)
                            .where("userId", "=", npsBean.getUserId())
                            .and("version", "=", npsBean.getVersionCode()));
                    // Recording the user and versionCode once makes recordOpen and updateUser set
                    // symbol 1 for this pair on later launches, so the prompt is not scheduled
                    // again.
                    if (userSave == null) {
                        userSave = new UserSave();
                        userSave.setUserId(npsBean.getUserId());
                        userSave.setVersion(npsBean.getVersionCode());
                        //将用户id、版本存入数据库，曾经弹出过的用户、版本记录
                        DBNps.getDB(context).save(userSave);
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传评分
     */
    public void uploadScore() {
        // Relies on the Context stored by an earlier call, so it needs one of the methods that set
        // it to have run first.
        try {
            //网络连接正常去上传评分
            if (isNetworkAvailable(context)) {
                final NpsBean npsBean = DBNps.getDB(context).findFirst(NpsBean.class);
                if (npsBean != null) {
                    String sver = npsBean.getVersion();
                    if (sver == null || sver.length() <= 0) {
                        sver = "1.0.0";
                    } else if (sver.length() >= 7) {
                        sver = sver.substring(0, 5);
                    }
                    //上传服务器
                    NpsApiClient.getService(context).collectNps(npsBean.getAppType(), npsBean.getPlatform(),
                            sver, npsBean.getScore(), npsBean.getUserId()).enqueue(new Callback<ResultBean>() {
                        @Override
                        public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                            // Only a body with state 0 counts as accepted, and saveScore with
                            // false then sets symbol 1 and records the UserSave pair. Any other
                            // state, a null body or a failed call leaves the score pending.
                            if (response != null && response.body() != null) {
                                if (response.body().getState() == 0) {
                                    //评分上传服务器成功
                                    NpsManager.getInstance().saveScore(context, npsBean.getScore(), false);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultBean> call, Throwable t) {

                        }
                    });
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新用户数据
     *
     * @param context 上下文
     * @param userId  用户
     */
    public void updateUser(Context context, int userId) {
        // Stored so a later uploadScore, reached through scheduleAlarm, has a Context.
        this.context = context;
        try {
            //查询NpsBean
            NpsBean npsBean = DBNps.getDB(context).findFirst(NpsBean.class);
            // Does nothing until recordOpen has stored a row.
            if (npsBean != null) {
                // Unlike recordOpen, this matches on user id and version name, and a match just
                // adds one open.
                if (userId == npsBean.getUserId() && TextUtils.equals(getVersionName(context), npsBean.getVersion())) {
                    //更新次数
                    npsBean.setOpenTimes(npsBean.getOpenTimes() + 1);
                } else {
                    //用户或版本发生变化
                    UserSave userSave = DBNps.getDB(context).findFirst(Selector.from(UserSave.class)
                            .where("userId", "=", userId).and("version", "=", getVersionCode(context)));
                    // A changed user or version resets the count to 1 and takes symbol 0 or 1 from
                    // UserSave, the same way recordOpen does.
                    if (userSave == null) {
                        //该用户该版本未弹出过
                        npsBean.setVersionSymbol(0);
                    } else {
                        //该用户该版本已经弹出过
                        npsBean.setVersionSymbol(1);
                    }
                    //次数重置为1
                    npsBean.setOpenTimes(1);
                    npsBean.setUserId(userId);
                    npsBean.setVersionCode(getVersionCode(context));
                }
                //存入数据库
                DBNps.getDB(context).update(npsBean);
                //开启计时器(集合npsBean判断)
                scheduleAlarm(npsBean, context);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取包名
     *
     * @param context
     * @return
     */
    public String getAppName(Context context) {
        String pkName;
        try {
            // Returns the package name, or the string default if the package lookup fails.
            pkName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            pkName = "default";
        }
        return pkName;
    }


    /**
     * 获取当程序版本名
     *
     * @param context
     * @return
     */
    public String getVersionName(Context context) {
        String appversion;
        try {
            // Falls back to 1.0.0 when the package cannot be found.
            appversion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appversion = "1.0.0";
        }
        return appversion;
    }

    /**
     * 获取当程序版本编码
     * 用来区分版本，整数递增
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        int versionCode;
        try {
            // Falls back to 1 when the package cannot be found. recordOpen and UserSave compare
            // users and versions by this value.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = 1;
        }
        return versionCode;
    }


    /**
     * 获取baseUrl地址
     *
     * @param context
     * @return
     */
    public String getBaseUrl(Context context) {
        try {
            NpsBean npsBean = DBNps.getDB(context).findFirst(NpsBean.class);
            if (npsBean != null) {
                // Environment 0, 1 and 2 pick the default, development and test hosts. Any other
                // value, no stored row or a database error returns the default host.
                switch (npsBean.getEnvironment()) {
                    case 0:
                        return "http://api.edu-platform.example/";
                    case 1:
                        return "http://api.rd.edu-platform.example/";
                    case 2:
                        return "http://api.sectest.edu-platform.example/";
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return "http://api.edu-platform.example/";

    }


    /**
     * 开启评分页面Activity
     */
    public void openNpsActivity(Context context) {
        // Must be set before isNpsOnTop, which reads this field.
        this.context = context;
        //当Activity已经打开在前台时,不再打开Activity
        if (!isNpsOnTop()) {
            android.content.Intent npsIntent = new android.content.Intent(context, NpsMainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when the Context is not an Activity, such as an
            // application or receiver Context.
            npsIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(npsIntent);
        }

    }

    /**
     * 通知分享评分
     */
    public void sendShareBroadcast(Context context, String castType) {
        Intent intent = new Intent();
        //防止与其他app的Receiver的Action重名
        intent.setAction(NpsManager.getInstance().getAppName(context) + ".npsFeedbackShare");
        intent.putExtra("nps_castType", castType);
        context.sendBroadcast(intent);
    }


    // 判断网络是否连接
    public static final boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info_item = connectivity.getActiveNetworkInfo();
        // Returns false when there is no active network. Otherwise it reports whether the active
        // network is available.
        return info_item != null && info_item.isAvailable();
    }


    /**
     * 标志程序onResume
     */
    public void markResumed(Context context) {
        this.context = context;
        try {
            NpsBean npsBean = DBNps.getDB(context).findFirst(NpsBean.class);
            // Repeats the branches of scheduleAlarm with two differences: symbol 0 waits one
            // useTimeLongConfig instead of two, and the intents carry userId and version extras.
            // Unlike scheduleAlarm, it does not check isOpen.
            if (npsBean != null) {
                //当版本未弹出过的情况下，开启弹出计时器
                if (npsBean.getVersionSymbol() == 0) {
                    if (npsBean.getOpenTimesConfig() <= npsBean.getOpenTimes()) {
                        //设置智能定时器
                        android.content.Intent intent = new android.content.Intent(context, OneShotAlarm.class);
                        intent.putExtra("userId", npsBean.getUserId());
                        intent.putExtra("version", npsBean.getVersionCode());
                        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
                        //当次数达到OpenTimesConfig开启计时器
                        AlarmManager alarm = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
                        alarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                                SystemClock.elapsedRealtime() + npsBean.getUseTimeLongConfig(), sender);
                    }
                } else if (npsBean.getVersionSymbol() == -1) {
                    //上传评分
                    uploadScore();
                } else if (npsBean.getVersionSymbol() == -2) {
                    //设置智能定时器
                    android.content.Intent intent = new android.content.Intent(context, OneShotAlarm.class);
                    intent.putExtra("userId", npsBean.getUserId());
                    intent.putExtra("version", npsBean.getVersionCode());
                    PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
                    //弹出评分
                    AlarmManager alarm = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
                    alarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            SystemClock.elapsedRealtime() + npsBean.getUseTimeLongConfig(), sender);
                }
                // OneShotAlarm and handleOpenState read this flag to decide whether to show the
                // prompt now or put it off.
                npsBean.setResume(true);
                DBNps.getDB(context).update(npsBean);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 标志程序onPause
     */
    public void markPaused(Context context) {
        this.context = context;
        try {
            NpsBean npsBean = DBNps.getDB(context).findFirst(NpsBean.class);
            if (npsBean != null) {
                // Cleared on pause, so an alarm that fires in the background marks the prompt -2
                // instead of showing it, and the next markResumed reschedules it.
                npsBean.setResume(false);
                DBNps.getDB(context).update(npsBean);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断评分Activity是否在顶层
     *
     * @return
     */
    public boolean isNpsOnTop() {
        return isNpsTopActivity();
    }

    private boolean isNpsTopActivity() {
        // Takes the top activity of the most recent task from getRunningTasks(1) and compares its
        // class name with NpsMainActivity. Because it uses the stored context, a call that sets
        // that context must come first.
        String cn = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).topActivity.getClassName();
        return cn.equals(NpsMainActivity.class.getName());
    }


    /**
     * 根据openState,决定打开nps页面或标记为重复弹出
     *
     * @param context
     * @param openState
     */
    public void handleOpenState(Context context, int openState) {
        try {
            NpsBean npsBean = DBNps.getDB(context).findFirst(NpsBean.class);
            //当openState为-2时标记为重复弹出
            if (npsBean != null) {
                // openState -2 only stores the repeat mark, so the next markResumed schedules a
                // new alarm. Any other value shows the survey when the bean is at 0 or -2 and the
                // app is resumed.
                if (openState == -2) {
                    npsBean.setVersionSymbol(-2);
                    DBNps.getDB(context).update(npsBean);
                } else if (npsBean.getVersionSymbol() == 0 || npsBean.getVersionSymbol() == -2) {
                    // openNpsActivity stores the Context before isNpsOnTop reads it, so this path
                    // needs no earlier call.
                    if (npsBean.isResume()) {
                        openNpsActivity(context);
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


}
