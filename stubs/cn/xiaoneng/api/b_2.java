/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's entry (shrunk name cn.xiaoneng.api.b_2), which no
 * registry serves: init with the site and key, login of the visitor, opening the chat window of a
 * setting (customer-service group) and release, each handed to the SDK's core (ChatController).
 * The chat window (cn.xiaoneng.uiview.ChatActivity) runs the chat through the core, which talks
 * to the chat servers that the backend stand-in replaces.
 */
package cn.xiaoneng.api;

import android.content.Context;
import android.content.Intent;

import cn.xiaoneng.model.ChatConfig;
import cn.xiaoneng.model.SdkSingleton;

public class b_2 {

    private static final b_2 INSTANCE = new b_2();

    private String siteId;
    private String sdkKey;
    private String uid;
    private String nickname;
    private int level;

    public static b_2 a() {
        return INSTANCE;
    }

    /** Init of the SDK with the site id and key: 0 when done, else the core's error code. */
    public int a(Context context, String siteId, String sdkKey) {
        this.siteId = siteId;
        this.sdkKey = sdkKey;
        return SdkSingleton.getInstance().init(context.getApplicationContext(), siteId, sdkKey, 0, 0);
    }

    /** Login of the visitor (uid, nickname, level): 0 when done, 1 without a uid, else the core's code. */
    public int a(String uid, String nickname, int level) {
        if (uid == null || uid.isEmpty()) {
            return 1;
        }
        this.uid = uid;
        this.nickname = nickname;
        this.level = level;
        return SdkSingleton.getInstance().login(uid, nickname, level);
    }

    /**
     * Opens the chat window (activity) of a setting: 0 when opened, 1 while the SDK has no site.
     */
    public int a(Context context, String settingId, String groupName, Object product, Object extra, ChatConfig params, Class<?> activity) {
        if (siteId == null) {
            return 1;
        }
        Intent intent = new Intent(context, activity);
        intent.putExtra("siteid", siteId);
        intent.putExtra("settingid", settingId);
        intent.putExtra("groupname", groupName);
        if (params != null) {
            intent.putExtra("startPageTitle", params.startPageTitle);
            intent.putExtra("startPageUrl", params.startPageUrl);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return 0;
    }

    /**
     * Release: the visitor logs out. (Shrunk under another letter than the static a(): one class
     * can't hold both.)
     */
    public void b() {
        SdkSingleton.getInstance().destroyAllSessions();
        uid = null;
        nickname = null;
    }

    public String getSiteId() {
        return siteId;
    }

    /** The visitor's id, or a guest id while nobody logged in. */
    public String getUid() {
        return uid != null ? uid : "guest";
    }

    public String getNickname() {
        return nickname;
    }
}
