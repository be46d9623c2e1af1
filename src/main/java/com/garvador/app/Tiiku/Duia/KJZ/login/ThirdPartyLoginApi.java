/*
 * Logs a user in, either with email and password or through a third-party account, and then works
 * out from the server whether that user is a VIP for the configured subject. Each login request
 * subscribes on a background scheduler and delivers its result on the main thread. A state of 0
 * stores the user in the session and chains into getVipSku. getVipSku writes the "isvip"
 * preference and the "vipsku" cache, then calls updateJPushTags and updateVideoCourses in that
 * order, because the tag method reads the preference back. Callers learn the outcome through their
 * Handler: what 2 means the email login failed, and what 273 means the SKU lookup finished, with a
 * "state" of -1 in the bundle on failure. Each Subscriber is also registered with RxBus under a
 * string key.
 */
package com.garvador.app.Tiiku.Duia.KJZ.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSONArray;
import com.evdanix.statistics.TrackReporter;
import com.evdanix.video.download.rx.RxBus;
import com.evdanix.video.utils.UploadServiceManager;
import com.evdanix.video.utils.VideoUtils;
import com.evdanix.zhibo.manager.LiveListManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.bean.User;
import com.garvador.app.Tiiku.Duia.KJZ.bean.VideoCourseBean;
import com.evdanix.video.cache.ACache;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import utils.ToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.tencent.mars.xlog.Log;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录接口
 */
public class ThirdPartyLoginApi {

    //  普通登录
    public void loginByEmail(final Context context, final String email, final String password, final Handler handler) {

        RequestParams params = new RequestParams();
        params.addBodyParameter("email", email);
        params.addBodyParameter("password", password);
        LogUtils.e("--------------------------------"+email);
        final Message msg = new Message();
        Bundle bundle = new Bundle();
        // Only failures send what 2. On success no message 2 is sent, and the caller instead
        // receives message 273 from getVipSku.
        msg.what = 2;
        Observable<BaseModle<User>> observable = RxRetrofitClients.getUsersService().login(email,password);
                Subscriber subscriber =
                        new Subscriber<BaseModle<User>>() {
                            @Override
                            public void onNext(BaseModle<User> loginResult) {
                                handleLoginResult(loginResult);
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("LoginActivity", " login error msg :" + e.toString());
                                // A transport error tells the caller about the failure with no
                                // toast, unlike a state -1 reply from the server.
                                handler.sendEmptyMessage(msg.what);
                            }

                            private void handleLoginResult(BaseModle<User> baseModle) {
                                // Only states -1 and 0 are handled. Any other state sends no
                                // handler message, so the caller never hears back for that
                                // request.
                                switch (baseModle.getState()){
                                    case -1:
                                        ToastUtils.show(context,baseModle.getStateInfo(),Toast.LENGTH_LONG);
                                        Map<String, String> os = new HashMap<String, String>();
                                        if (email!=null) {
                                            os.put("phoneNum", email);
                                        }
                                        os.put("erronMsg", baseModle.getStateInfo());
                                        MobclickAgent.onEvent(Utils.getApp(), "login_failure", os);
                                        handler.sendEmptyMessage(msg.what);
                                        break;
                                    case 0:
                                        User user = (User) baseModle.getResInfo();
                                        // The entered password is put on the user before the
                                        // session is stored. The entered email is used only when
                                        // the response carries none.
                                        user.setPassword(password);
                                        if (user.getEmail()==null)
                                            user.setEmail(email);
                                        // Starts the session with login(), while the cached
                                        // variant stores the same user with saveLogin().
                                        UserSessionUtils.login(user);

                                        TrackReporter.addLogin(user.getId(), "", "");
                                        // The caller's handler is passed on, so the success signal
                                        // for this login is getVipSku's message 273.
                                        getVipSku(context,user.getId(),handler);
                                        break;
                                }
                            }
                        };

                // subscribeOn still runs the request on the IO scheduler even though it comes
                // after observeOn, and observeOn makes onNext and onError run on the main thread,
                // where the toast and handler calls happen.
                observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(subscriber);
                // Both email variants register under the same "loginUser" key.
                RxBus.getInstance().addSubscription("loginUser", subscriber);
    }

    //缓存登录
    public void loginByEmailCached(final Context context, final String email, final String password, final Handler handler) {

        RequestParams params = new RequestParams();
        params.addBodyParameter("email", email);
        params.addBodyParameter("password", password);
        LogUtils.e("--------------------------------"+email);
        final Message msg = new Message();
        Bundle bundle = new Bundle();
        msg.what = 2;
        // Sends the same request as loginByEmail but is quieter: state -1 shows no toast, and a
        // transport error is only logged, so the caller gets what 2 only when the server answers
        // -1.
        Observable<BaseModle<User>> observable = RxRetrofitClients.getUsersService().login(email,password);
        Subscriber subscriber =
                new Subscriber<BaseModle<User>>() {
                    @Override
                    public void onNext(BaseModle<User> loginResult) {
                        handleLoginResult(loginResult);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("LoginActivity", " login error msg :" + e.toString());
                    }

                    private void handleLoginResult(BaseModle<User> baseModle) {
                        switch (baseModle.getState()){
                            case -1:
                                Map<String, String> os = new HashMap<String, String>();
                                if (email!=null) {
                                    os.put("phoneNum", email);
                                }
                                os.put("erronMsg", baseModle.getStateInfo());
                                MobclickAgent.onEvent(Utils.getApp(), "login_failure", os);
                                handler.sendEmptyMessage(msg.what);
                                break;
                            case 0:
                                User user = (User) baseModle.getResInfo();
                                user.setPassword(password);
                                if (user.getEmail()==null)
                                    user.setEmail(email);
                                // Persists the user through saveLogin() rather than login(). After
                                // that, the VIP lookup runs just as in loginByEmail.
                                UserSessionUtils.saveLogin(user);

                                TrackReporter.addLogin(user.getId(), "", "");
                                getVipSku(context,user.getId(),handler);
                                break;
                        }
                    }
                };

        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
        // Uses the same RxBus key as loginByEmail.
        RxBus.getInstance().addSubscription("loginUser", subscriber);
    }

    /*
    * 第三方登陆
    * @param userName 昵称或其他第三放登录返回账号，必传
     * @param email 邮箱,账号
    * */
    public void otherLogin(final Context context, String userName,final String username, final String picUrl, final String email, final Handler handler){
        // Sends the third-party userName, a fixed literal, the display username and the avatar
        // URL. The email parameter is never sent and only fills in the stored user.
        Observable<BaseModle<User>> observable = RxRetrofitClients.getApiService().otherLogin(
                userName,"225",username,picUrl);
                Subscriber subscriber =
                        new Subscriber<BaseModle<User>>() {
                            @Override
                            public void onNext(BaseModle<User> loginResult) {
                                handleLoginResult(loginResult);
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only logged here, so the handler gets no message on a
                                // transport failure.
                                Log.e("LoginActivity", "otherLogin error msg :" + e.toString());
                            }

                            private void handleLoginResult(BaseModle<User> baseModle) {
                                switch (baseModle.getState()){
                                    // A rejected third-party login shows a toast and reports
                                    // analytics but sends no handler message. The email may be
                                    // null here, since it is put without a check.
                                    case -1:
                                        ToastUtils.show(context,baseModle.getStateInfo(),Toast.LENGTH_LONG);
                                        Map<String, String> os = new HashMap<String, String>();
                                        os.put("phoneNum", email);
                                        os.put("erronMsg", baseModle.getStateInfo());
                                        MobclickAgent.onEvent(context, "login_san_failure", os);
                                        break;
                                    case 0:
                                        User user = (User) baseModle.getResInfo();
                                        if (user.getEmail()==null)
                                            user.setEmail(email);
                                        // Values from the server win. The caller's username and
                                        // picture URL fill in only fields that are null or empty.
                                        if (TextUtils.isEmpty(user.getUsername())){
                                            user.setUsername(username);
                                        }
                                        if (TextUtils.isEmpty(user.getPicUrl())){
                                            user.setPicUrl(picUrl);
                                        }
                                        user.setOtherLogin(true);
                                        UserSessionUtils.login(user);
                                        TrackReporter.addLogin(user.getId(), "", "");
                                        // The VIP lookup runs only when the session reports a
                                        // logged-in user right after login(user).
                                        if (UserSessionUtils.isLoggedIn()){
                                            getVipSku(context,user.getId(),handler);

                                        }
                                        break;
                                }
                            }
                        };

                observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(subscriber);
                RxBus.getInstance().addSubscription("otherLogin", subscriber);
    }

    /**
     * Fetches the SKU list bought by user id and marks the user as VIP when any entry equals the
     * "ssx_sku" preference (default 1). It stores the result, refreshes the push tags and the
     * video module, and always ends by sending message 273, except when the server returns a state
     * other than -1 or 0.
     */
    public void getVipSku(final Context context, final int id,final Handler handler){

        RequestParams params = new RequestParams();
        params.addBodyParameter("id", String.valueOf(id));
        final Message msg = new Message();
        final Bundle bundle = new Bundle();
        msg.what = 273;
        Observable<BaseModle<JSONArray>> observable = RxRetrofitClients.getApiService().getVipSku(String.valueOf(id));
                Subscriber subscriber =
                        new Subscriber<BaseModle<JSONArray>>() {
                            @Override
                            public void onNext(BaseModle<JSONArray> loginResult) {
                                handleLoginResult(loginResult);
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("LoginActivity", "getVipSku error msg :" + e.toString());
                                // A transport failure and a server state of -1 give the caller the
                                // same bundle: "state" set to -1.
                                bundle.putInt("state", -1);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }

                            private void handleLoginResult(BaseModle<JSONArray> baseModle) {
                                switch (baseModle.getState()){
                                    case -1:
                                        ToastUtils.show(context,baseModle.getStateInfo(),Toast.LENGTH_LONG);
                                        bundle.putInt("state", -1);
                                        msg.setData(bundle);
                                        handler.sendMessage(msg);
                                        break;
                                    case 0:
                                        ACache mCache=ACache.get(Utils.getApp());
                                        JSONArray skuArray = baseModle.getResInfo();
                                        // The old list is removed first, so a null SKU array
                                        // leaves no cached list behind.
                                        mCache.remove("vipsku");
                                        android.util.Log.e("vipsku", String.valueOf(skuArray));
                                        boolean isVip = false;
                                        if (skuArray != null) {
                                            mCache.put("vipsku", skuArray.toString());
                                            for (int i = 0; i < skuArray.size(); i++) {
                                                // Each element is expected to be a Double and is
                                                // compared with the int preference. For example,
                                                // with [1.0, 3.0] and ssx_sku 3, the entry 3.0 == 3
                                                // is true, so isVip becomes true. The loop does not
                                                // stop early, but a later entry cannot reset the
                                                // flag.
                                                if (((Double) skuArray.get(i)).doubleValue() == ConfigPrefs.getInt(Utils.getApp(),"ssx_sku",1)) {
                                                    isVip = true;
                                                }
                                            }
                                        }
                                        // The flag must be saved before updateJPushTags, which
                                        // reads "isvip" back from the preferences rather than
                                        // taking it as an argument.
                                        ConfigPrefs.setBoolean(Utils.getApp(), "isvip", isVip);
                                        LiveListManager.saveSkuVip(Utils.getApp(), isVip);
                                        updateJPushTags();
                                        updateVideoCourses(id, isVip);
                                        // On success the bundle has no "state" key, which is how
                                        // it differs from the -1 paths.
                                        msg.setData(bundle);
                                        handler.sendMessage(msg);
                                        break;
                                }
                            }
                        };

                observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(subscriber);
                RxBus.getInstance().addSubscription("getVidpSku", subscriber);
    }

    /*
    * 读取视频课程缓存并更新视频模块的用户信息*/
    private void updateVideoCourses(int id,boolean isVip){
        // The topic refresh is requested for VIPs, and for non-VIPs only while "ssx_topic" is 0.
        // For example, a non-VIP with ssx_topic 2 gets false.
        boolean refreshTopic = isVip || ConfigPrefs.getInt(Utils.getApp(),
                "ssx_topic", 0) == 0;
        // Opens the cache stored under the app's files directory in "MyACache", with a limit of
        // 50,000,000 bytes and no practical limit on the number of entries.
        ACache aCache = ACache.get(new File(Utils.getApp().getFilesDir(), "MyACache"), 50 * 1000 * 1000, Integer.MAX_VALUE);
        // The course list is cached per subject. For example, ssx_sku 1 reads the key
        // "videoCourse1".
        String videoCoursesStr = aCache.getAsString("videoCourse" + ConfigPrefs.getInt(Utils.getApp(),"ssx_sku",1));

        Type listType = new TypeToken<List<VideoCourseBean>>() {}.getType();
        Gson gsonnn = new Gson();
        List<VideoCourseBean> videoCourses = (List<VideoCourseBean>) NBSGsonInstrumentation.fromJson(gsonnn, videoCoursesStr, listType);
        // A null parse result, for example when nothing is cached, becomes an empty list, so
        // downloadHistory still runs with an empty tag map.
        if (videoCourses == null) {
            videoCourses = new ArrayList<>();
        }
        // Keys are the course uid as text, mapped to the same uid. Repeated uids collapse into one
        // entry.
        Map<String, Integer> tagIds = new HashMap<>();
        for(VideoCourseBean cc : videoCourses) {
            tagIds.put(String.valueOf(cc.getUid()), cc.getUid());
        }

        VideoUtils.getInstance().updateUserInfo(Utils.getApp(), id, isVip, refreshTopic);
        // The upload and download of history use the id of the saved session user, not the id
        // parameter.
        UploadServiceManager.getInstance(Utils.getApp()).uploadHistory(UserSessionUtils.getSavedUser().getId());
        UploadServiceManager.getInstance(Utils.getApp()).downloadHistory(UserSessionUtils.getSavedUser().getId(),tagIds);
    }

    /*
   * 极光推送接口设置Tags
   * */
    private void updateJPushTags() {
        // Rebuilds the whole tag set on each call. "SYSMSG" is always included, then either the
        // VIP or the non-VIP group, each with a per-subject tag, a general tag and a live-class
        // tag. For example, a VIP with sku 3 gets SYSMSG, SYSMSG_VIP_3, SYSMSG_VIP and
        // OPEN_LIVE_3. A non-VIP gets SYSMSG_VIP0_3, SYSMSG_VIP0 and OPEN_LIVE_3 instead.
        Set<String> tagSet = new HashSet<>();
        tagSet.add("SYSMSG");
        if ("release".equals("test")) {
            tagSet.add("dev");
            tagSet.add("SYSMSG_dev");

        }
        boolean isVip = ConfigPrefs.getBoolean(Utils.getApp(),"isvip",false);
        android.util.Log.e("welcome111111", "isVip:"+isVip);
        int sku = ConfigPrefs.getInt(Utils.getApp(),"ssx_sku",1);
        if (isVip) {
            tagSet.add("SYSMSG_VIP" + "_" + sku);
            tagSet.add("SYSMSG_VIP");

            if ("release".equals("test")) {
                tagSet.add("SYSMSG_VIP" + "_" + sku + "_dev");  // vip成员的, 每一个科目, 单独的标签
                tagSet.add("SYSMSG_VIP" + "_dev");  //  vip成员的联合标签
                tagSet.add("OPEN_LIVE" + "_" + sku + "_dev");  //  直播开课提醒, vip推送
            } else {
                tagSet.add("OPEN_LIVE" + "_" + sku);   // 直播开课提醒, vip推送
            }

        } else {
            tagSet.add("SYSMSG_VIP0" + "_" + sku);
            tagSet.add("SYSMSG_VIP0");

            if ("release".equals("test")) {
                tagSet.add("SYSMSG_VIP0" + "_" + sku + "_dev");   // 非vip成员的, 每一个科目, 单独的标签
                tagSet.add("SYSMSG_VIP0" + "_dev");  //  非vip成员的联合标签
                tagSet.add("OPEN_LIVE" + "_" + sku + "_dev"); //  直播开课提醒, 非vip推送
            } else {
                tagSet.add("OPEN_LIVE" + "_" + sku);   //  直播开课提醒, 非vip推送

            }
        }



        // The callback ignores the result code, so a failed tag update goes unnoticed here.
        JPushInterface.setTags(Utils.getApp(), tagSet, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
            }
        });
    }
}
