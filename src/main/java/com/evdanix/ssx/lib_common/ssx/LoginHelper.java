package com.evdanix.ssx.lib_common.ssx;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import config.ConfigManager;
import session.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * lib_common's account and client-app helper. The share helpers name here the client apps a
 * share goes through: the QQ clients (QQShare, QQZoneShare) and the app a share requires
 * (WechatMomentsShare).
 */
public class LoginHelper {
    private static final List<String> qqPackageNames = new ArrayList<>();
    private static String requiredApp;

    /**
     * Replaces the package names that count as a QQ client.
     */
    public static void setQQPackageNames(String... packageNames) {
        synchronized (qqPackageNames) {
            qqPackageNames.clear();
            Collections.addAll(qqPackageNames, packageNames);
        }
    }

    /**
     * 请求app: names the client app the next share needs.
     */
    public static void requireApp(String packageName) {
        requiredApp = packageName;
    }

    /**
     * Set by the splash when it sends a first-run user to the guide, so the next screens know.
     */
    public static boolean showGuide = false;

    /**
     * While true (e.g. a screen opened from outside the main flow), the main screen shows no popups.
     */
    public static boolean hidePopups = false;

    private static final String PREFS = "ssx_login_helper";
    private static final String KEY_PERMISSION_TIME = "permission_time";

    /**
     * The learning planner dialogs: the user tapped "care" (A/B) or jumped to the mini program (C)
     * and the next return closes the dialog without asking the server; the dialog was opened from
     * the question bank; a planner dialog is on screen.
     */
    public static boolean clickedCare = false;
    public static boolean hasJumpedToCareWx = false;
    public static boolean showFromQbank = false;
    public static boolean isPlannerDialogShowing = false;

    public static boolean isLogin() {
        return UserSession.isLogin();
    }

    public static boolean isLogin(Context context) {
        return UserSession.isLogin();
    }

    public static int getUserId() {
        return UserSession.getUserId();
    }

    /**
     * Opens the login screen for the SKU, telling it the scene and position it was asked from.
     */
    public static void jumpToLogin(Context context, int skuId, String scene, String position) {
        android.os.Bundle scheme = new android.os.Bundle();
        scheme.putInt("sku", skuId);
        scheme.putString("scene", scene);
        scheme.putString("position", position);
        android.content.Intent intent = new android.content.Intent(context,
                duia.duiaapp.login.ui.userlogin.login.view.LoginActivity.class);
        intent.putExtra("scheme", scheme);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void login(Context context, int skuId, String scene, String position) {
        jumpToLogin(context, skuId, scene, position);
    }

    public static String getMobile() {
        return UserSession.getMobile();
    }

    public static String getUserName() {
        return UserSession.getUserName();
    }

    /**
     * When the app last asked for its runtime permissions.
     */
    public static void savePermissionTime(Context context, long time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY_PERMISSION_TIME, time).apply();
    }

    public static long getPermissionTime(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_PERMISSION_TIME, 0L);
    }

    /**
     * Counts a registration for the SKU under the given source and event.
     */
    public static void reportRegister(Context context, int skuId, String source, String event) {
        MobclickAgent.onEvent(context, event, source + "_" + skuId);
    }

    /**
     * The learning-planner popups run while the online parameter "learning_planner" is "true".
     */
    public static boolean isPlannerEnabled(Context context) {
        return "true".equals(ConfigManager.getInstance().getString(context, "learning_planner"));
    }

    /** True once the user added the planner's WeChat (remembered in WeChat mode, see isPlannerWxMode). */
    public static boolean addedWx = false;

    private static final long CLICK_INTERVAL = 500L;
    private static long lastClickTime = -CLICK_INTERVAL;

    /**
     * Sets a click listener that lets through one click per half second, so a double tap opens a
     * screen once.
     */
    public static void setOnClick(android.view.View view, android.view.View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            long now = android.os.SystemClock.elapsedRealtime();
            if (now >= lastClickTime && now - lastClickTime < CLICK_INTERVAL) {
                return;
            }
            lastClickTime = now;
            listener.onClick(v);
        });
    }

    public static void setClickListener(android.view.View view, android.view.View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    /**
     * The planner works in WeChat mode while the online parameter "jumpToWXContacts" is "true":
     * adding the planner's WeChat is then taken on the user's word.
     */
    public static boolean isPlannerWxMode(Context context) {
        return "true".equals(ConfigManager.getInstance().getValue(context, "jumpToWXContacts"));
    }

    /**
     * The planner dialog is due until the server said the user follows the planner.
     */
    public static boolean shouldShowPlannerDialog(Context context) {
        return !LoginUtils.isFocusLp;
    }

    /** The SKU's goods list (the store), from a page of the channel's build. */
    public static void openWithChannel(Context context, String channel) {
        pay.freelogin.WapJumpUtils.jumpToGoodsList(context, com.evdanix.ssx.lib_common.utils.ChannelHelper2.getSkuId(context), channel);
    }

    public static void toLogin(Context context, int skuId, String scene, String position) {
        jumpToLogin(context, skuId, scene, position);
    }

    /**
     * Opens the login module's user info screen.
     */
    public static void toUserInfo(android.app.Activity activity) {
        activity.startActivity(new android.content.Intent(activity,
                duia.duiaapp.login.ui.userinfo.view.UserInfoActivity.class));
    }

    /**
     * After a login: the planner follow state belongs to the previous user and is asked again.
     */
    public static void onLoginSuccess(Context context) {
        LoginUtils.isFocusLp = false;
        addedWx = false;
    }

    /**
     * Opens the user registration agreement of the login environment.
     */
    public static void openAgreement() {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        String env = duia.duiaapp.login.core.helper.EnvConfig.env;
        String url = "https://list.login.example/userAgreement";
        if ("rdtest".equalsIgnoreCase(env)) {
            url = "https://list.rd.login.example/userAgreement";
        } else if ("test".equalsIgnoreCase(env)) {
            url = "https://list.test.login.example/userAgreement";
        }
        android.content.Intent intent = new android.content.Intent(context,
                duia.duiaapp.login.core.view.NormalWebViewActivity.class);
        intent.putExtra("title", "《用户注册协议》");
        intent.putExtra("url", url);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Flags the receivers keep while the app runs: the login was opened from a live room; a video
     * waits to unlock once the planner is followed; the user went to the planner's mini program
     * from the home cards; the planner check is due after the next login.
     */
    public static boolean jumpFromLiving = false;
    public static boolean isVideoUnlock = false;
    public static boolean miniProgramJumped = false;
    public static boolean pendingPlannerCheck = false;
    /** Whether the screen that asked for a login reloads after it (loginWithRefresh). */
    public static boolean refreshAfterLogin = true;

    private static final String KEY_CONSULT_SUCCESS = "consult_success";

    /**
     * After a login or a change of the user: the session takes the login module's user (name,
     * avatar, VIP).
     */
    public static void refreshUserState(Context context) {
        duia.duiaapp.login.core.model.UserInfoEntity user =
                duia.duiaapp.login.core.helper.LoginHelper.getInstance().getUserInfo();
        if (user != null) {
            UserSession.setUserInfo(user.getUsername(), user.getPicUrl());
            UserSession.setVip(user.vip, user.vipSkus);
        }
    }

    /** The user has asked a teacher (opened a consult) on this device. */
    public static boolean hasConsultSuccess(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_CONSULT_SUCCESS, false);
    }

    public static void setConsultSuccess(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_CONSULT_SUCCESS, true).apply();
    }

    /**
     * A logout from outside the app's screens: the stored user goes and the tabs hear of it.
     */
    public static void onLogout(Context context) {
        duia.duiaapp.login.core.helper.LoginHelper.getInstance().clearSession();
        org.greenrobot.eventbus.EventBus.getDefault().post(new events.LoginEvent(2));
    }

    public static long getSku() {
        return sku.SkuHelper2.getSkuId(com.blankj.utilcode.util.Utils.getApp());
    }

    public static String getSkuName() {
        return sku.SkuHelper2.getSkuName(com.blankj.utilcode.util.Utils.getApp());
    }

    public static boolean isSkuVip(Context context) {
        return UserSession.isVipSku(sku.SkuHelper2.getSkuId(context));
    }

    /**
     * The home cards may send the user to the planner's mini program while the planner runs and the
     * user is logged in.
     */
    public static boolean canJumpMiniProgram(Context context) {
        return context != null && isPlannerEnabled(context) && isLogin();
    }

    public static void loginWithRefresh(Context context, int skuId, String scene, String position, boolean refresh) {
        refreshAfterLogin = refresh;
        jumpToLogin(context, skuId, scene, position);
    }

    /**
     * A login asked for from a screen that knows the app's channel rather than the SKU: the chosen
     * SKU is used.
     */
    public static void openLogin(Context context, String channel, String scene, String position) {
        jumpToLogin(context, com.evdanix.ssx.lib_common.utils.ChannelHelper2.getSkuId(context), scene, position);
    }

    /**
     * The book shop of the SKU; a logged-out user logs in first.
     */
    public static void openShop(Context context, String skuId) {
        if (!isLogin()) {
            jumpToLogin(context, com.evdanix.ssx.lib_common.utils.ChannelHelper2.getSkuId(context), "other", "r_shop");
            return;
        }
        pay.freelogin.WapJumpUtils.jumpToBookShop(context, skuId, "other");
    }

    /**
     * A watch record the user tapped on the home cards: the video plays on from that lecture.
     */
    public static void uploadWatchRecord(Context context, com.evdanix.videotransfer.entity.UploadBean record) {
        if (record == null) {
            return;
        }
        com.evdanix.videotransfer.VideoTransferHelper.getInstance().gotoVideoPlay(
                new com.evdanix.videotransfer.entity.VideoCustomController(record.getCourseId(), record.getLectureId(), 0, 1));
    }

    /** True once the app-wide planner popup has shown in this run. */
    public static boolean globalPopupShown = false;

    /**
     * Videos wait for the planner (a playable course asks first whether the user added the
     * planner's WeChat) while the video lock is on.
     */
    public static boolean isPlannerAvailable(Context context) {
        return LoginUtils.videoLockEnabled;
    }

    /**
     * The app-wide planner popup runs while the online parameter "global_popup" is "true".
     */
    public static boolean isGlobalPopupEnabled(Context context) {
        return "true".equals(ConfigManager.getInstance().getValue(context, "global_popup"));
    }

    /** True once the unified-recruit planner's WeChat guide was sent in this run (the server sends it then). */
    public static boolean wxGuideSent = false;

    /** Set while the public live class tips must not show (a screen over the home page shows its own). */
    public static boolean liveTipsDisabled = false;

    /**
     * The user bought a course (a VIP of some SKU).
     */
    public static boolean isVip() {
        return UserSession.isVip();
    }

    public static long getId() {
        return UserSession.getUserId();
    }

    /**
     * The planner of unified-recruit users is run by the server: the online parameter
     * "unified_recruit" is "true".
     */
    public static boolean isUnifiedRecruit(Context context) {
        return "true".equals(ConfigManager.getInstance().getValue(context, "unified_recruit"));
    }

    /**
     * A home grid item's tap: one tap per half second, as setOnClick.
     */
    public static void setOnItemClick(android.view.View view, android.view.View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    /**
     * The home head's robot (consult) tap: one tap per half second, as setOnClick.
     */
    public static void setupRobotClick(android.view.View view, android.view.View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    /**
     * A tap the user can't act on yet: a logged-out user is sent to register (login) for the SKU
     * and the registration source is counted; a logged-in one is only counted.
     */
    public static void sendEvent(Context context, int skuId, String scene, String position) {
        reportRegister(context, skuId, scene, position);
        if (!isLogin()) {
            jumpToLogin(context, skuId, scene, position);
        }
    }

    /**
     * Registration goes through the login screen (a code login registers a new number); the
     * source is counted.
     */
    public static void toRegister(Context context, int skuId, String scene, String position) {
        reportRegister(context, skuId, scene, position);
        jumpToLogin(context, skuId, scene, position);
    }
}
