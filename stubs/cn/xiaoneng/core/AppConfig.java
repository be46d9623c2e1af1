/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's settings holder (cn.xiaoneng.core.AppConfig, which the
 * SDK's first-commit files also import as cn.xiaoneng.config.AppConfig), which no registry serves:
 * the SDK's directories (pictures, their thumbnails, voice, files) under the app's files dir,
 * merged with what the "xnsdkconfig" store holds (SdkConfigLoader); the site, the visitor and the
 * device; the chat servers of each site (asked of the flash server, kept once parsed); the
 * network state; the chat database.
 */
package cn.xiaoneng.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.xiaoneng.db.DatabaseContext;
import cn.xiaoneng.message.FileMessage;
import cn.xiaoneng.message.Message2;
import cn.xiaoneng.message.PictureMessage;
import cn.xiaoneng.message.VoiceMessage;
import cn.xiaoneng.model.ChatCallback;
import cn.xiaoneng.notify.SessionState;
import cn.xiaoneng.storage.ChatDatabaseStore;
import cn.xiaoneng.storage.SdkConfigLoader;
import cn.xiaoneng.util.PrefStore;
import cn.xiaoneng.util.StringUtil;

public class AppConfig {

    /** The flash server, which tells each site's chat servers (replaced by the backend stand-in). */
    public static final String FLASH_SERVER = "http://chat.xiaoneng.example/xn/flashserver.php";

    private static final AppConfig INSTANCE = new AppConfig();
    private static final Map<String, Object> CONFIG = new HashMap<>();

    public Context context;
    /** The site, the visitor (b_2's login) and the device. */
    public String siteId = "";
    public String userId = "";
    public String machineId = "";
    /** 0 the chat window, 1 a page inside the SDK. */
    public int pageMode = 0;

    /** Set once initSdk (and, with init mode 0, the anonymous login) went through. */
    public boolean initialized = false;
    /** 0 the SDK's own chat, 1 embedded in a page (no trails, statistics or settings). */
    public int sdkMode = 0;
    /** 0 a customer service is asked for, 1 the setting's room is entered directly. */
    public int chatMode = 0;
    public String sdkKey = null;
    public String appKey = null;
    /** The visitor as the chat server knows it (the login's user id), its name and level. */
    public String accountId = null;
    public String userName = "";
    public int userLevel = 0;
    public String userAccount = "";
    public String groupId = "";
    public String clientId = "";
    public String logFlag = "0";
    public String deviceInfo = "";
    /** 1 Android. */
    public int platform = 1;
    /** 0 no network, 1 wifi, 2 mobile. */
    public int netType = 0;
    public int networkState = 1;
    public long timeOffset = 0;
    public long serverTimeOffset = 0;
    public ServerInfo serverInfo = null;
    /** The chat's page-embedded session, when one is open (sdkMode 1). */
    public ChatInfo chatInfo = null;
    public SessionState sessionState = new SessionState();
    /** The chat database: the sessions kept for a restore and the messages of each setting. */
    public ChatDatabaseStore chatDb = null;
    public ChatDatabaseStore messageStore = null;

    private final Map<String, ServerInfo> servers = new HashMap<>();
    private String currentPage = "";
    private String sessionId = "";

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** Sets the SDK's directories under the app's files dir; the "xnsdkconfig" store's values win. */
    public static synchronized void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
        String root = new File(context.getFilesDir(), "xiaoneng").getAbsolutePath() + File.separator;
        CONFIG.put("xn_pic_dir", root + "pic" + File.separator);
        CONFIG.put("xn_pic_thumb_dir", root + "pic_thumb" + File.separator);
        CONFIG.put("xn_audio_dir", root + "audio" + File.separator);
        CONFIG.put("xn_file_dir", root + "file" + File.separator);
        CONFIG.put("xn_spname", "xnsdk");
        for (Map.Entry<String, String> e : SdkConfigLoader.loadSdkConfig(context).entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty()) {
                CONFIG.put(e.getKey(), e.getValue());
            }
        }
    }

    /** The SDK's settings (directories and names); init fills them. */
    public static Map<String, Object> getConfigMap() {
        return CONFIG;
    }

    /** The same settings under the name the message code calls. */
    public Map<String, Object> getDirectories() {
        return CONFIG;
    }

    /** The same settings under the name the picture code calls. */
    public static Map<String, Object> getSettings() {
        return CONFIG;
    }

    /**
     * Takes the site and its key: 0 when done, 201 without a context, 202 without a site id or
     * key. Opens the chat database and gives the device its client id (kept across starts).
     */
    public synchronized int initSdk(String siteId, String sdkKey, int initMode, int isForAutoLogin) {
        if (context == null) {
            return 201;
        }
        if (siteId == null || siteId.trim().isEmpty() || sdkKey == null || sdkKey.trim().isEmpty()) {
            return 202;
        }
        init(context);
        this.siteId = siteId;
        this.sdkKey = sdkKey;
        this.appKey = sdkKey;
        PrefStore prefs = new PrefStore(context, (String) CONFIG.get("xn_spname"));
        clientId = prefs.getString("clientid", "");
        if (clientId.isEmpty()) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.putString("clientid", clientId);
        }
        machineId = clientId;
        deviceInfo = Build.MODEL;
        chatDb = new ChatDatabaseStore(new DatabaseContext(context));
        messageStore = chatDb;
        netType = checkNetwork();
        networkState = netType;
        return 0;
    }

    /**
     * The visitor's login: a user id of the app (with its name and level), or none for a guest
     * known by the device's client id. The chat server knows the visitor as
     * "siteid_ISME9754_" + id. 0 when done, 301 before initSdk.
     */
    public synchronized int login(String uid, String name, int level, ChatCallback listener) {
        if (context == null || siteId == null || siteId.isEmpty()) {
            if (listener != null) {
                listener.onFlagChanged(301);
            }
            return 301;
        }
        boolean guest = uid == null || uid.trim().isEmpty();
        String id = guest ? "guest" + clientId : uid.trim();
        userId = siteId + StringUtil.USER_MARK + id;
        accountId = userId;
        userAccount = guest ? "" : id;
        userName = guest || name == null ? "" : name;
        userLevel = guest ? 0 : level;
        sessionId = String.valueOf(System.currentTimeMillis());
        new PrefStore(context, (String) CONFIG.get("xn_spname")).putString("uid", userId);
        return 0;
    }

    /** The visit's id (a new one each login). */
    public String getSessionId() {
        return sessionId;
    }

    /** The page the visitor is on (a chat's setting id, or the message list). */
    public void setCurrentPage(String page) {
        currentPage = page == null ? "" : page;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    /** The flash server's address for a site or setting. */
    public String getFlashServerUrl(String siteId) {
        return FLASH_SERVER + "?siteid=" + StringUtil.encodeUrl(StringUtil.getSiteId(siteId));
    }

    /** The servers kept for this site or setting, or null before they were asked for. */
    public synchronized ServerInfo getServerInfo(String siteId) {
        if (siteId == null) {
            return null;
        }
        ServerInfo info = servers.get(siteId);
        return info != null ? info : servers.get(StringUtil.getSiteId(siteId));
    }

    /** The same, for a chat session's (encoded) setting id. */
    public ServerInfo getCachedServerInfo(String encodedSettingId) {
        return getServerInfo(encodedSettingId);
    }

    /**
     * Reads the flash server's answer (the site's chat servers) and keeps it for the site or
     * setting; null when the answer names no kefu server.
     */
    public synchronized ServerInfo parseServerInfo(String siteId, String json) {
        try {
            JSONObject o = new JSONObject(json);
            ServerInfo info = new ServerInfo();
            info.siteId = o.optString("siteid", StringUtil.getSiteId(siteId));
            info.serverUrl = o.optString("t2dstatus", null);
            info.sessionId = o.optString("tchatserver", null);
            info.manageServer = o.optString("manageserver", null);
            info.trailServer = o.optString("trailserver", null);
            info.commentServer = o.optString("commentserver", null);
            info.uploadServer = o.optString("fileserver", null);
            info.serverType = o.optInt("servertype", 1);
            if (info.serverUrl == null || info.serverUrl.isEmpty()) {
                return null;
            }
            info.timestamp = System.currentTimeMillis();
            servers.put(siteId, info);
            servers.put(info.siteId, info);
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /** The kefu server's request for a customer service of the setting (a wanted one, if any). */
    public String buildKefuRequestUrl(String serverUrl, String settingId, String kefuId) {
        return serverUrl + "?query=requestkf&siteid=" + StringUtil.encodeUrl(siteId)
                + "&settingid=" + StringUtil.encodeUrl(settingId)
                + "&uid=" + StringUtil.encodeUrl(userId)
                + "&kefuid=" + StringUtil.encodeUrl(kefuId == null ? "" : kefuId);
    }

    /** 0 no network, 1 wifi, 2 mobile. */
    public int checkNetwork() {
        if (context == null) {
            return 0;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public int getNetworkState() {
        netType = checkNetwork();
        return netType;
    }

    /** The table a setting's messages are kept in (one table for all, filtered by setting). */
    public String getTableName(String settingId) {
        return "listMsg";
    }

    /** A message kept in the chat database whose file (by its local path) was uploaded already. */
    public Message2 findUploadedMessage(String localPath) {
        if (messageStore == null || localPath == null) {
            return null;
        }
        Map<String, String> sessions = messageStore.loadChatSessions();
        if (sessions == null) {
            return null;
        }
        for (String setting : sessions.keySet()) {
            List<Message2> kept = messageStore.loadMessages(setting);
            if (kept == null) {
                continue;
            }
            for (Message2 m : kept) {
                if (m instanceof PictureMessage && localPath.equals(((PictureMessage) m).pictureLocal) && ((PictureMessage) m).pictureThumb != null
                        || m instanceof VoiceMessage && localPath.equals(((VoiceMessage) m).voiceLocalPath) && ((VoiceMessage) m).voiceUrl != null
                        || m instanceof FileMessage && localPath.equals(((FileMessage) m).fileLocalPath) && ((FileMessage) m).fileUrl != null) {
                    return m;
                }
            }
        }
        return null;
    }
}
