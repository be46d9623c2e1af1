package com.evdanix.module_frame.living;

import android.app.Application;
import android.util.Log;

import com.evdanix.duiba.base_core.global.config.ApiEnvHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.tool_core.helper.ApplicationsHelper;

import appinfo.AppInfo2;

import java.lang.reflect.Method;

/**
 * Calls into the live module by class name, so the app compiles and starts without it. Only the
 * calls the start makes are here; a missing module is logged and skipped.
 */
public class APPReflect {
    private static final String TAG = "APPReflect";
    private static final String CHAT_EMOJI_INTERCEPTOR = "duia.living.sdk.core.helper.init.chain.interceptor.ChatEmojiInterceptor";
    private static final String LIVING_CREATER = "duia.living.sdk.core.helper.init.LivingCreater";

    /**
     * 直播模块->送礼功能 初始化 模型层: the live module's init (its engine, files, time, and the chain
     * that unpacks the chat's emoji and gifts), with the app's host environment, type and channel.
     */
    public static void initLivingGift() {
        try {
            Class<?> clazz = Class.forName(LIVING_CREATER);
            Method method = clazz.getDeclaredMethod("reflectInit", String.class, int.class, String.class);
            Application app = ApplicationsHelper.getApplication();
            method.invoke(null, ApiEnvHelper.INSTANCE.getAPI_ENV(), AppInfo2.getAppType(), ChannelHelper2.getChannel(app));
        } catch (Exception e) {
            Log.w(TAG, "initLivingGift: live module not reached", e);
        }
    }

    /**
     * 展开表情包: the live module's emoji interceptor checks and unpacks the emoji resources.
     */
    public static void initChatEmoji() {
        try {
            Class<?> clazz = Class.forName(CHAT_EMOJI_INTERCEPTOR);
            Object interceptor = clazz.newInstance();
            for (Method method : clazz.getMethods()) {
                if ("intercept".equals(method.getName()) && method.getParameterTypes().length == 2) {
                    method.invoke(interceptor, null, null);
                    return;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "initChatEmoji: live module not reached", e);
        }
    }

    // ---- play the next lesson: the class module answers the replay player's request ----

    public enum TheNextDataState {
        SUCCESS, ERROR
    }

    private static PlayTheNextListener playTheNextListener;
    private static ReadyTheNextDataListener readyTheNextDataListener;

    public static void setPlayTheNextListener(PlayTheNextListener listener) {
        playTheNextListener = listener;
    }

    public static void releasePlayTheNextListener() {
        playTheNextListener = null;
    }

    public static void setReadyTheNextDataListener(ReadyTheNextDataListener listener) {
        readyTheNextDataListener = listener;
    }

    /**
     * The player asks for the next lesson; with no class screen listening the answer is an error.
     */
    public static void playTheNext() {
        if (playTheNextListener != null) {
            playTheNextListener.playTheNext();
        } else {
            readyTheNextData(null, TheNextDataState.ERROR);
        }
    }

    /**
     * The next lesson's data (or the error) goes to the player that asked, once.
     */
    public static void readyTheNextData(APPLivingVodBean bean, TheNextDataState state) {
        ReadyTheNextDataListener listener = readyTheNextDataListener;
        readyTheNextDataListener = null;
        if (listener != null) {
            listener.theNextData(bean, state);
        }
    }

    /**
     * A login ended: the older live module (com.evdanix.living_sdk) keeps the user for the live
     * room and replay it opens next.
     */
    public static void livingLoginReceiver(android.content.Intent intent, boolean vip, int userId, String userName, String picUrl) {
        com.evdanix.living_sdk.LivingLoginReceiver.onLogin(intent, vip, userId, userName, picUrl);
    }

    // ---- the live room's shares and login jumps (LivingReceive, LivingShareContentUtils) ----

    /** Shares to WeChat as a mini-program card (title, picture, the mini program's page path). */
    public interface IShareWachat {
        void onShreWachat(String title, String imageUrl, String path);
    }

    /**
     * The login's position tag for a place in the live room ("直播_发言", "直播底部", ...): the
     * live scene's register tag of that place.
     */
    public static String getLivingToLoginPos(String location) {
        return "r_" + location + "_livegregister";
    }
}
