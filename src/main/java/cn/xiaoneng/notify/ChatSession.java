/*
 * Runs one chat session as a state machine held in chatState, advanced by a timer tick (run,
 * scheduled together with a MessageRouter) and by HTTP and Tchat callbacks. In chatMode 0 it
 * fetches server info (from the cache or via serverHandler), starts a TchatClient and requests a
 * kefu (kefuHandler). It sends a room connect once MQTT is up and reaches state 9 on LoginResult;
 * chatMode 1 skips the kefu step. Failures land in states 2, 5 or 8, and run retries them after
 * fixed delays. Each updateStatus pushes a recomputed UI status to the ChatCallback, while publish
 * handlers update kefuUsers and sessionInfo and feed the router.
 */
package cn.xiaoneng.notify;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.xiaoneng.tchat.TchatCallback;
import cn.xiaoneng.tchat.TchatClient;
import cn.xiaoneng.tchat.TchatClientFactory;
import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.core.ChatController;
import cn.xiaoneng.core.ServerInfo;
import cn.xiaoneng.message.FileMessage;
import cn.xiaoneng.message.Message2;
import cn.xiaoneng.message.PictureMessage;
import cn.xiaoneng.message.RequestBuilder;
import cn.xiaoneng.message.SystemMessage;
import cn.xiaoneng.message.TaskScheduler;
import cn.xiaoneng.message.TextMessage;
import cn.xiaoneng.message.VoiceMessage;
import cn.xiaoneng.model.BaseUser;
import cn.xiaoneng.model.ChatCallback;
import cn.xiaoneng.model.LevelUserInfo;
import cn.xiaoneng.model.UserInfo2;
import cn.xiaoneng.util.HttpCallback;
import cn.xiaoneng.util.HttpClient;
import cn.xiaoneng.util.Logger2;
import cn.xiaoneng.util.StringUtil;
import cn.xiaoneng.util.ZipUtil;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own Runnable for the timer tick and as the TchatCallback handed to
 * TchatClientFactory, so connection-status and publish callbacks land on this object and change
 * the same fields the tick reads.
 */
public class ChatSession implements TchatCallback, Runnable
{
    
    //是否已发起过获取server的请求
    public static boolean serverRequested = false;

    public static String lastServerUrl = null;

    /**
     * Static and shared across sessions; notifyChatStatus overwrites it with the current kefu's
     * num whenever that kefu is in kefuUsers, otherwise the last value (initially -1) goes out
     * with the status.
     */
    public static int queueNum = -1;
    
    /**
     * Period in milliseconds for both scheduled tasks, this session's run and the MessageRouter,
     * so every timeout below is checked once per tick and can fire up to one tick late.
     */
    private static int tickInterval = 1000;

    /**
     * In state 9 a keep-alive is published once more than this many milliseconds have passed since
     * lastKeepAlive; because lastKeepAlive starts at 0, the first state-9 tick sends one at once.
     */
    private static int keepAliveInterval = 90000;

    /**
     * Ten minutes without a send: in state 9 run calls sleepChat once now - lastActivity exceeds
     * it, and sendMessage wakes the chat when it is called after such a gap.
     */
    private static int noSendTimeout = 600000;

    /**
     * Longest time allowed in state 7 (room connect sent, waiting for LoginResult); once exceeded,
     * run moves to state 8 and reports error 10003.
     */
    private static int loginTimeout = 2000;

    /**
     * Delay before run moves from state 2 (server fetch failed) back to state 0 to fetch again.
     */
    private static int serverRetryDelay = 2000;

    /**
     * Delay before run moves from state 5 (kefu request failed) back to state 3; updateStatus sets
     * it to 0 while the shown status is 4 and back to 2000 otherwise, so a queued visitor
     * re-requests on the very next tick.
     */
    private int kefuRetryDelay = 2000;

    /**
     * Delay before run retries from state 8 (Tchat login failed).
     */
    private static int roomRetryDelay = 2000;

    /**
     * While mqttState is not 12, run calls resetTchat once this long has passed since stateTime;
     * since stateTime restarts on most transitions, the window restarts with them.
     */
    private static int disconnectTimeout = 30000;

    /**
     * In chatMode 0, when the computed UI status is 2 or 3 and lastChatTime is older than this,
     * updateStatus shows 3.
     */
    private static int idleTimeout = 30000;

    /**
     * Outside state 9 and not queued, run sets stopRequest and resets the connection once
     * lastChatTime is older than this; run then advances nothing until restartRequest clears the
     * flag.
     */
    private static int noChatTimeout = 60000;
    
    private ChatController chatController;
    /**
     * Set when the assigned kefu has userType 1; from then on updateStatus reports 6 for every
     * shown status except 1. This class only sets it to true.
     */
    private boolean isRobot = false;

    private String settingId = null;

    private String settingName = null;

    /**
     * Key for the cached server info and the flash-server URL; derived once in the constructor
     * from settingId.
     */
    private String encodedSettingId = null;

    /**
     * Kefu assigned by the last successful kefu request; used as the Tchat endpoint in chatMode 0,
     * in the room-connect request and for the queue-number lookup.
     */
    private String currentKefuId = null;

    private String currentKefuName = null;

    /**
     * Kefu id asked for in the kefu request URL; this class does not change it after construction.
     */
    private String targetKefuId = null;

    private String userInfo = null;

    /**
     * Written from the kefu response and overwritten by the scenemode field of a session-scene
     * publish, whichever arrives last.
     */
    public int userType = 0;

    public int unreadCount = 0;

    public int lastMsgCount = 0;

    public int retryCount = 0;

    /**
     * Receiver of every notify* call; each checks it for null, so a null callback turns UI updates
     * into no-ops.
     */
    private ChatCallback uiCallback = null;

    /**
     * Known users by user id: UserInfo2 for kefu ids and LevelUserInfo for level user ids.
     * computeUiStatus casts entries whose id contains the marker substring to UserInfo2.
     */
    private Map<String, BaseUser> kefuUsers = null;

    /**
     * Holds the Tchat client id (userId) and session id set on a successful LoginResult;
     * clearSessionState nulls both whenever the client is dropped. Keep-alive, end-connection,
     * evaluate and inputing checks read it.
     */
    private SessionState sessionInfo = null;

    private MessageRouter eventListener = null;

    /**
     * Session state code, going by the labels in this class: 0 start, 1 fetching server, 2 server
     * failed, 3 server obtained, 4 kefu requested, 5 kefu failed, 6 kefu obtained, 13 robot kefu
     * obtained, 7 room connect sent, 8 login failed, 9 logged in. Only updateStatus writes it.
     */
    private int chatState = 0;

    /**
     * MQTT link state as mapped in onConnectStatus: 11 disconnected (initial), 10 connecting, 12
     * connected. The room connect is only sent at 12.
     */
    private int mqttState = 11;

    /**
     * Time of the last state change made with reset true; every timeout in run measures from it,
     * and run does nothing while it is negative.
     */
    private long stateTime = 0;

    /**
     * Time of the last outgoing message or of the last restartRequest; drives the ten-minute sleep
     * in run and the wake-up in sendMessage.
     */
    private long lastActivity = 0;

    private long lastKeepAlive = 0;

    /**
     * Refreshed on every state-9 tick, by restartRequest, and by a kefu reply with status 0 or 4
     * while queued; the idle and no-chat timeouts compare against it.
     */
    private long lastChatTime = 0;

    private ServerInfo serverInfo = null;

    /**
     * Null until connectTchat finds a user id, app key and server address, and null again after
     * clearTchat, resetTchat, sleepChat or destroy. Several UI status branches depend on whether
     * it is null.
     */
    private TchatClient tchatClient = null;

    /**
     * Identifies this session to the ChatController and in every UI callback; becomes a random int
     * as text, possibly negative, when the caller supplies none.
     */
    private String sessionKey = null;

    private TaskScheduler timer = null;

    /**
     * True only between a successful LoginResult and the next clear, reset, sleep or login
     * failure; computeUiStatus reads it.
     */
    private boolean loggedIn = false;

    /**
     * True while the shown status is 4; it exempts the session from the no-chat timeout and drops
     * kefuRetryDelay to 0.
     */
    private boolean inQueue = false;

    /**
     * False after sleepChat; run then still refreshes the UI status each tick but advances no
     * state until wakeUpChat.
     */
    private boolean active = true;
    
    /**
     * Set by the no-chat timeout; run stops advancing, and in chatMode 0 updateStatus shows 3
     * whatever it computed, until restartRequest clears it.
     */
    private boolean stopRequest = false;
    
    //登录Tchat失败后的重试次数
    private int retryCounter = 0;

    /**
     * First message sent after a long idle gap; run passes it to sendMessage on a later tick once
     * the state is 9, then clears it.
     */
    private Message2 pendingMessage = null;

    private boolean paused = false;
    
    public UserInfo2 currentKefu = null;

    public String serverAddress = null;
    public String sessionId = null;
    
    public String visitorId = null;
    
    /**
     * When true, each tick increments pollCount and calls sendChatRequest on counts 5, 10 and 15
     * only (below 20 and divisible by 5); this class never resets the count.
     */
    public boolean pollingEnabled = false;
    
    public int pollCount = 0;
    
    /**
     * Stores the inputs, creates a fresh server info, user map and session state, and publishes an
     * initial status. Only then does it schedule run and the MessageRouter on a new TaskScheduler.
     * An exception is only logged, so a failure before scheduling leaves a session that never
     * ticks.
     */
    public ChatSession(ChatController controller, boolean hasSessionKey,String sessionKey, ChatCallback callback, String settingId, 
            String settingName, String kefuId,String userInfo)
    {
        try
        {
            Logger2.info("new ChatSession," +
                    "settingid:",settingId,"kefuid:",kefuId);
            chatController = controller;
            this.settingId = settingId;
            this.settingName = settingName;
            targetKefuId = kefuId;
            this.userInfo = userInfo;
            uiCallback = callback;
            encodedSettingId = StringUtil.encode(this.settingId);

            serverInfo = new ServerInfo();
            if(!hasSessionKey){
                // Without a caller key a random int becomes the key, so a draw of -42 gives "-42".
                this.sessionKey = String.valueOf(new Random().nextInt());
            }else{
                this.sessionKey = sessionKey;
            }
            this.tchatClient = null;
            this.kefuUsers = new HashMap<String, BaseUser>();
            this.sessionInfo = new SessionState();
            this.lastActivity = System.currentTimeMillis();

            // Worked example in chatMode 0 with the network up: kefuUsers is empty, so
            // computeUiStatus gives 2. lastChatTime is still 0 because restartRequest runs
            // afterwards, so the idle check turns that into 3, and 3 is what the UI first
            // receives.
            updateStatus(0, true);

            // Stamps lastChatTime and lastActivity so the no-chat and no-send timeouts count from
            // construction.
            restartRequest();

            timer = new TaskScheduler();
            timer.addTask(this, ChatSession.tickInterval);

            eventListener = new MessageRouter(this);
            // The router shares the timer and the tick period with this session.
            timer.addTask(eventListener, ChatSession.tickInterval);
        }
        catch (Exception e)
        {
            Logger2.debug("Exception ChatSession:", e.toString());
        }
    }

    /**
     * Picks the endpoint handed to the Tchat client: in chatMode 0 the current kefu id, only when
     * StringUtil.isKefuId accepts it; in chatMode 1 the setting id; otherwise the empty string. A
     * session's first client is created before any kefu is assigned.
     */
    private String resolveServerUrl() 
    {
        String endPointUri = "";
        
        if (AppConfig.getInstance().chatMode == 0)
        {
            if (StringUtil.isKefuId(currentKefuId))
            {
                endPointUri = currentKefuId;
            }
        } 
        else if (AppConfig.getInstance().chatMode == 1) 
        {
            Logger2.info("doRequestServer","onStartToRequestServer");
            endPointUri = settingId;
        }
        return endPointUri;
    }

    /**
     * Creates and starts the Tchat client only while none exists. It returns quietly when the user
     * id, app key or server address is missing or blank, leaving tchatClient null until it is
     * called again after a later server fetch. Passing this as the callback routes onConnectStatus
     * and onPublish here.
     */
    private void connectTchat() 
    {
        if (tchatClient == null) 
        {
            String accountId = AppConfig.getInstance().userId;
            String appKey = AppConfig.getInstance().appKey;
            // The server address comes from the server info's sessionId field, not from serverUrl.
            String serverAddress = serverInfo.sessionId;
            String serverUrl = resolveServerUrl();
            // Computed before the client exists, so for chat type 0 this is the empty string.
            String sessionId = getSessionId();
            
            Logger2.debug("onTimer: appconnect!mqttserver,sessionid:"+serverAddress+","+sessionId);
            
            if (accountId == null || accountId.trim().length() == 0) return;
            if (appKey == null || appKey.trim().length() == 0) return;
            if (serverAddress == null || serverAddress.trim().length() == 0) return;
            
            tchatClient = TchatClientFactory.create(this.sessionKey,
                    accountId, appKey, serverAddress, serverUrl, sessionId, this);
            tchatClient.start();
        }
    }

    //根据网络、客服状态及连接状态计算界面状态
    private int computeUiStatus(Map<String,BaseUser> users)
    {
        // Maps the situation to a UI status code, and no network gives 1. In chatMode 0 the kefu
        // entries decide first: 2 with none, 4 for kefu status 3 while not logged in, 3 for status
        // 0, 4 or 5, 6 for user type 1. Then connection flags decide: 0 asleep, 2 not yet
        // connected or logged in. chatMode 1 yields only 0 or 5. A case no branch matches, such as
        // an online kefu with a logged-in connected client, stays 0, as does any exception.
        try
        {
            int status = 0;
            if(AppConfig.getInstance().networkState == 0) status = 1;
            else{
            
            if (AppConfig.getInstance().chatMode == 0)
            {
                if (users != null && users.size() != 0) {
                    int kefunum = 0;
                    int peoplenum = 0;
                    int status2 = 0;
                    int usertype = 0;
                    int queuingmnum = -1;
                    Iterator<BaseUser> iterator = users.values().iterator();

                    // Walks the values until a counted user has status 1 or 2; if none does, the
                    // locals keep the values of the last counted user in HashMap iteration order.
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        
                        BaseUser chatkfuser = (BaseUser) iterator.next();
                        
                        // Only ids containing the fixed marker substring count as kefus here;
                        // every other user is skipped.
                        if (!chatkfuser.userId.contains("_ISME9754_T2D_"))
                        {
                            continue;
                        }
                        else
                        {
                            kefunum++;
                        }
                        status2 = chatkfuser.status;
                        peoplenum = chatkfuser.isEnter;
                        // The cast needs counted entries to be UserInfo2; a ClassCastException
                        // reaches the catch and yields 0.
                        usertype = ((UserInfo2) chatkfuser).userType;
                        queuingmnum = ((UserInfo2) chatkfuser).num;
                        Logger2.info("客服状态", "chatkfuser.uid,chatkfuser.status=" + chatkfuser.userId + "," + chatkfuser.status + "/_LoginTchatSuccess=" + this.loggedIn );
                        if (chatkfuser.status == 1 || chatkfuser.status == 2)
                        {
                            break;
                        }
                    } while (true);
                    
                    Logger2.info("客服状态" + "+status="+status2+"/kefunum="+kefunum+"/queuingmnum="+queuingmnum);
                    // Branch order sets precedence, so a kefu with status 3 while not logged in
                    // gives 4 even when the client is also disconnected.
                    if (kefunum == 0 ){ 
                        status = 2;
                    } else if (status2 == 3 && !loggedIn) {
                        status = 4;
                    } else if (status2 == 0 || status2 == 4 || status2 == 5) {
                        status = 3;
                    } else if(usertype == 1){
                        Log.i("lanlan","status="+status2+"usertype"+usertype);
                        status = 6;
                    } else if (!active) {
                        status = 0;
                    } else if ((tchatClient != null && !loggedIn) || (tchatClient != null && mqttState != 12)) {
                        status = 2;
                    } else if ((tchatClient == null && !loggedIn)) {
                        status = 2;
                    } 
                } else {
                    status = 2;
                }
            } else if (AppConfig.getInstance().chatMode == 1) {
                // In chatMode 1 the kefu map is ignored; only sleep (0) and an incomplete
                // connection (5) are reported.
                if (!active) {
                    status = 0;
                } else if ((tchatClient != null && !loggedIn) || (tchatClient != null && mqttState != 12)) {
                    status = 5;
                } else if ((tchatClient == null && !loggedIn)) {
                    status = 5;
                }
            }
            }
            return status;
        }
        catch (Exception e)
        {
            Logger2.debug("Exception updateUIstatus:", e.toString());
            return 0;
        }
    }

    /**
     * Sets chatState, recomputes the UI status and pushes it out. A state-9 session whose UI
     * status is 2 or 3 (chatMode 0) or 5 (chatMode 1) is reset, and the queue flag and kefu retry
     * delay follow the shown status. resetTchat calls back in with state 0, so the outer call then
     * finishes with chatState already 0 but notifies its own earlier shownStatus.
     */
    private void updateStatus(int status, boolean reset)
    {
        try
        {
            // Default kept in chatMode 0 while stopRequest is set, so a stopped session shows 3
            // whatever was computed.
            int shownStatus = 3;
            chatState = status;
            
            // run passes reset false on its per-tick refresh, so the timeouts keep counting from
            // the last real transition.
            if(reset) stateTime = System.currentTimeMillis();
            
            int uiStatus = computeUiStatus(kefuUsers);
            Log.i("lanlan","uiStatus=="+uiStatus);
            Logger2.debug("updateStatus uiStatus:", "" +uiStatus);
            
            if (AppConfig.getInstance().chatMode == 0)
            {
                if (uiStatus == 2 || uiStatus == 3)
                {
                    // Logged in but the UI sees no usable kefu: drop the connection and start over
                    // from state 0.
                    if (chatState == 9) resetTchat();
                    // Example: lastChatTime set 40 s ago is over the 30 s limit, so a computed 2
                    // is shown as 3.
                    if (System.currentTimeMillis() - lastChatTime > idleTimeout) uiStatus = 3;
                }
                
                if (!this.stopRequest)
                {
                    shownStatus = uiStatus;
                }
            }
            else
            {
                shownStatus = uiStatus;
            }

            if (AppConfig.getInstance().chatMode == 1 && shownStatus == 5 && chatState == 9)
            {
                resetTchat();
            }
            //用于检验队列状态，排队时立即重试请求客服
            if(shownStatus == 4)
            {
                // Besides zeroing the retry delay, inQueue keeps run's no-chat timeout from
                // stopping a queued session.
                inQueue = true;
                kefuRetryDelay = 0;
            }
            else{
                inQueue = false;
                kefuRetryDelay = 2000;
            }
            
            // Falls back to server type 1 when there is no server info.
            int serverType = (serverInfo != null) ? serverInfo.serverType : 1;

            Log.i("lanlan","uiStatus/status=="+shownStatus+"/"+status+ "/is_Robert="+isRobot);
            
            // A robot session reports 6 for every shown status except 1; the condition binds as
            // (shownStatus != 1 && isRobot) ? 6 : shownStatus.
            notifyChatStatus(serverType, shownStatus != 1 && isRobot ? 6 : shownStatus);
        }
        catch (Exception e)
        {
            Logger2.debug("Exception updateStatus:", e.toString());
        }
    }

    /**
     * 请求客服
     */
    private void requestKefu()
    {
        // Acts only in chatMode 0 and state 3. It is called on every tick and right after the
        // server is obtained, and moving to state 4 before sending keeps later ticks from issuing
        // a second request while one is outstanding. The answer arrives in kefuHandler.
        if (AppConfig.getInstance().chatMode != 0
                || chatState != 3) return;
        
        updateStatus(4, true);
        
        Logger2.debug("onTimer: getKefu!");

        // The URL combines the server URL from serverInfo, the setting id and the requested kefu
        // id.
        String url = AppConfig.getInstance().buildKefuRequestUrl(serverInfo.serverUrl, settingId, targetKefuId);
        Logger2.debug("onTimer: getKefu!_severUrl._t2dstatus:",serverInfo.serverUrl);
        Logger2.debug("onTimer: getKefu!getKefuURL:",url);
        Logger2.debug("Request KF start!");
        // kefuHandler handles the reply: what 10 carries the body as text, while 20 and any other
        // code are treated as failure.
        HttpClient.getInstance().request(
                new HttpCallback(kefuHandler), url, kefuHandler);
    }

    /**
     * Sends the room-connect request once a kefu is ready (state 6 or 13 in chatMode 0) or the
     * server is (state 3 in chatMode 1), and MQTT is connected. It is tried on every tick, after a
     * successful kefu response and on the connected callback, so whichever finishes last triggers
     * it. State 7 then starts the login timeout.
     */
    private void connectRoom()
    {
        if (((AppConfig.getInstance().chatMode == 0) && (chatState == 13))
                || ((AppConfig.getInstance().chatMode == 0) && (chatState == 6))
                || ((AppConfig.getInstance().chatMode == 1) && (chatState == 3)))
        {
            if (mqttState == 12)
            {
                Logger2.debug("onTimer: roomconnect!");

                updateStatus(7, true);
                // Holds the encoded room-connect request text.
                String money = null;
                if (AppConfig.getInstance().chatMode == 0)
                {
                    // chatMode 0 targets the assigned kefu with the site id and passes the setting
                    // id last.
                    money = RequestBuilder.buildRoomConnect(AppConfig.getInstance().userId, 
                                                                   "",
                                                                   getSessionId(),
                                                                   currentKefuId,
                                                                   AppConfig.getInstance().siteId,
                                                                   5,
                                                                   0, 0,
                                                                   AppConfig.getInstance().deviceInfo,
                                                                   AppConfig.getInstance().platform,
                                                                   settingId);
                } else if (AppConfig.getInstance().chatMode == 1)
                {
                    // chatMode 1 puts the setting id in the kefu slot and the app key in the site
                    // slot, adds the chat type from getChatType, and leaves the last argument
                    // empty.
                    money = RequestBuilder.buildRoomConnect(AppConfig.getInstance().userId,
                                                                   "",
                                                                   getSessionId(),
                                                                   settingId,
                                                                   AppConfig.getInstance().appKey, 
                                                                   5,
                                                                   getChatType(),0,
                                                                   AppConfig.getInstance().deviceInfo,
                                                                   AppConfig.getInstance().platform,
                                                                   "");
                }
                Logger2.info("roomConnectStr","router:"+money);
                // Uses publishConnectMsg, which only needs a client, because publishVisitorMsg
                // refuses to send before state 9.
                publishConnectMsg(money);
            }
        }
    }

    /**
     * Timer tick, and its order matters: the network check and status refresh run even while
     * asleep or stopped, and the two gates then stop all state work. After them come the state-0
     * fetch, the kefu and room attempts, state-9 upkeep, the timeout and retry checks, and
     * polling. An exception ends only this tick.
     */
    @Override
    public void run()
    {
        try
        {
            Logger2.debug("onTimer: run!",String.valueOf(chatState) + "," + String.valueOf(mqttState) + "," + String.valueOf(active));
            if (stateTime < 0) return;
            
            // Refreshed here so computeUiStatus in the same tick sees the current network state.
            AppConfig.getInstance().networkState = AppConfig.getInstance().checkNetwork();
            
            if (AppConfig.getInstance().networkState  == 0) {
                // While offline, restartRequest keeps moving lastChatTime and lastActivity forward
                // so no idle timeout fires on return. clearTchat drops the client and sets state 0
                // without touching stateTime.
                restartRequest();
                clearTchat();
                Logger2.debug("chatsessionfailed","无网络连接");
                return; 
            }
            
            // Sends the client id with 0 to the UI on every online tick.
            notifyInitResult();
            
            // Pushes the current status again without restarting the state timer; this is how a
            // kefu or network change reaches the UI without a transition.
            updateStatus(chatState, false);
            
            if (!active)
            {
                Logger2.debug("chatsessionfailed","sleeping");
                return;
            }
            
            if (stopRequest) 
            {
                Logger2.debug("chatsessionfailed","stopToRequest");
                return;
            }

            if (chatState == 0) //获取server
            {
                updateStatus(1, true); //获取server
                
                Logger2.debug("onTimer: getServer!");
                // Cache lookup by encoded setting id; an entry counts as valid only with a
                // serverUrl and a positive timestamp.
                serverInfo = AppConfig.getInstance().getCachedServerInfo(encodedSettingId);
                if (serverInfo == null || serverInfo.serverUrl == null || serverInfo.timestamp <= 0)
                {
                    // Cache miss: start the HTTP fetch and stay in state 1 until serverHandler
                    // answers.
                    String serverURL = AppConfig.getInstance().getFlashServerUrl(encodedSettingId);
                    Logger2.debug("onTimer: getServer!flashServerURL:", serverURL);
                    HttpClient.getInstance().request(
                            new HttpCallback(serverHandler), serverURL, serverHandler);
                } 
                else
                {
                    // Cache hit: the server step completes within this tick, and in chatMode 0
                    // requestKefu moves straight to state 4.
                    updateStatus(3, true); 
                    connectTchat();
                    requestKefu();
                }
                serverRequested = true;
            }

            // Guarded inside, so this does nothing unless the state is 3; after a cache hit above
            // the state is already 4.
            requestKefu();
            connectRoom();
            
            if (chatState == 9) //初始化完成成功
            {
                long now = System.currentTimeMillis();
                // Refreshing lastChatTime on every logged-in tick means the idle and no-chat
                // timeouts can only fire after leaving state 9.
                lastChatTime = now;
                if (lastActivity != 0)
                {
                    // Example: a last send 11 minutes ago gives 660000 ms, above 600000, so
                    // sleepChat disconnects and sets active false and state 0; the chat stays
                    // asleep until wakeUpChat.
                    if (now - lastActivity > noSendTimeout)
                    {
                        Logger2.debug("too long no send message, stop!");
                        sleepChat();
                    }
                }

                if (now - lastKeepAlive > keepAliveInterval)
                {
                    Logger2.debug("onTimer: keepalive!");
                    String msg = RequestBuilder.buildKeepAlive(sessionInfo.userId,
                                                         AppConfig.getInstance().userId);
                    publishConnectMsg(msg);
                    lastKeepAlive = System.currentTimeMillis();
                }

                // Re-checks the state because sleepChat above may already have moved it to 0 in
                // this same tick.
                if (pendingMessage != null && chatState == 9)
                {
                    sendMessage(pendingMessage);
                    pendingMessage = null;
                }

            }
            
            if (chatState == 7)
            {
                long now = System.currentTimeMillis();
                // stateTime > 0 excludes an unset timer. Example: state 7 entered at T; the tick
                // at T+2500 sees 2500 > 2000, moves to 8 and reports 10003.
                if (stateTime > 0 && (now - stateTime) > loginTimeout)
                {
                    Logger2.debug("onTimer: login tchat timeout!");
                    updateStatus(8, true); //登陆Tchat失败
                    
                    notifyError(10003);
                }
            }

            if (chatState == 2) //获取server失败
            {
                long now = System.currentTimeMillis();
                // After the delay the state returns to 0, and the next tick fetches the server
                // again.
                if (stateTime > 0 && (now - stateTime) > serverRetryDelay)
                {
                    Logger2.debug("onTimer: CS_GETSERVERFAILED ,start RETRY GETSERVER!CS_INIT");
                    updateStatus(0, true); //获取server
                }
            }

            if (chatState == 5) //获取客服失败
            {
                long now = System.currentTimeMillis();
                // Returning to 3 makes requestKefu fire on the next tick; while queued the delay
                // is 0, so that happens one tick after the failure.
                if (stateTime > 0 && (now - stateTime) > kefuRetryDelay)
                {
                    Logger2.debug("onTimer: CS_REQUSETKEFUFAILED,start RETRY REQUSETKEFU!");
                    updateStatus(3, true); //获取server成功
                }
            }
            
            if (chatState == 8) //登陆Tchat失败        
            {
                
                long now = System.currentTimeMillis();
                if (stateTime > 0 && (now - stateTime) > roomRetryDelay)
                {
                    Logger2.debug("onTimer: CS_LOGINTCHATFAILED,start RETRY roomConnectStr! 2222 ");
                    // Each expiry counts one retry: the first two return to state 6 so connectRoom
                    // sends the room connect again, and the third resets the counter and returns
                    // to state 3 to ask for a kefu again.
                    retryCounter++;

                    if (retryCounter < 3){
                        updateStatus(6, true); //获取客服成功        
                    }

                    else{
                        retryCounter = 0;
                        updateStatus(3, true); //获取server成功                                            
                    }
                }
            }

            if (mqttState != 12) 
            {
                long now = System.currentTimeMillis();
                // Not limited to sessions with a client; with none, resetTchat only restarts from
                // state 0 with a fresh state timer.
                if (stateTime > 0 && (now - stateTime) > disconnectTimeout) 
                {
                    Logger2.debug("onTimer: CS_DISCONNECT_MQTT,RESET TCHAT!");
                    resetTchat();
                }
            }

            if (chatState != 9 && !inQueue)
            {
                long now = System.currentTimeMillis();
                
                // Example: 61 s pass without reaching state 9 and without queueing, so stopRequest
                // is set and the connection reset. Later ticks return at the stopRequest gate
                // until restartRequest, as called by wakeUpChat, clears it.
                if (lastChatTime > 0 && (now - lastChatTime) > noChatTimeout) 
                {
                    Logger2.debug("onTimer: NO_CHAT_VALID_TIMEOUT,STOP REQUEST TCHAT!");
                    stopRequest = true;
                    resetTchat();
                }
            }

            if (pollingEnabled)
            {
                pollCount++;
                // Fires on counts 5, 10 and 15; from 20 on nothing more is sent.
                if (pollCount < 20 && pollCount % 5 == 0)
                {
                    chatController.sendChatRequest(sessionKey, sessionId, true, false);
                }
            }
            
        }
        catch (Exception e)
        {
            Logger2.debug("Exception run:", e.toString());
        }

    }

    /**
     * Receives the server-info HTTP result on the looper of the thread that constructed this
     * session, since the no-argument Handler constructor binds to it. what 10 is success with the
     * body in obj, 20 is failure, and any other code is ignored.
     */
    Handler serverHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
            default:
                break;
            case 10:
                try
                {
                    String json = msg.obj.toString();
                    // A blank body returns without any state change.
                    if (json == null || json.trim().length() == 0) return;

                    // Parsed with the encoded setting id; the same validity test as the cache
                    // lookup in run decides success.
                    serverInfo = AppConfig.getInstance().parseServerInfo(encodedSettingId, json);
                    if (serverInfo == null || serverInfo.serverUrl == null
                            || serverInfo.timestamp <= 0)
                    {
                        Logger2.debug("GetServers Failed!");
                        updateStatus(2, true); //获取server失败
                        // Failure moves to 2, which run retries after serverRetryDelay, and
                        // reports 10001 to the UI.
                        notifyError(10001);
                    }
                    else
                    {
                        updateStatus(3, true); //获取server成功
                        
                        // Same sequence as a cache hit in run: connect the Tchat client, then ask
                        // for a kefu.
                        connectTchat();
                        requestKefu(); //分配kefu
                    }
                }
                catch (Exception e)
                {
                    Logger2.debug("Exception serverhandler:", e.toString());
                    updateStatus(2, true); //获取server失败
                }
                break;
            case 20:
                updateStatus(2, true); //获取server失败
                break;
            }
        }
    };

    /**
     * Receives the kefu request result; any what code other than 10 counts as failure (state 5,
     * retried by run). For 10 the JSON body yields the kefu, which is stored. Its status then
     * decides: 1 or 2 means assigned, anything else is a failure that can still show the kefu in
     * the UI.
     */
    Handler kefuHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            UserInfo2 kefu = null;
            switch (msg.what)
            {
            default:

                Logger2.debug("Request KF! failed!");
                updateStatus(5, true); // 获取客服失败
                
                chatController.sendStatisticalData(sessionKey,13);
                break;
            case 10:
                try
                {
                    String json = msg.obj.toString();
                    if (json == null || json.trim().length() == 0) return;
                    
                    Logger2.debug("Request KF!(客服状态)", json);
                    
                    // A body containing the substring "error" anywhere counts as failure, even if
                    // it would parse.
                    if(json.contains("error"))
                    {
                        updateStatus(5, true); // 获取客服失败
                        chatController.sendStatisticalData(sessionKey,13);
                        break;
                    }
                    
                    kefu = UserInfo2.parseUser(json);
                    // A missing kefu or a blank user id also reports 10002.
                    if (kefu == null || kefu.userId.trim().length() == 0)
                    {
                        Logger2.debug("Request KF Failed!");
                        updateStatus(5, true); // 获取客服失败
                        
                        notifyError(10002);
                        chatController.sendStatisticalData(sessionKey,13);
                    }
                    else
                    {
                        chatController.sendStatisticalData(sessionKey,9);
                        currentKefu = kefu;
                        currentKefuId = kefu.userId;
                        currentKefuName = kefu.userName;
                        userType = kefu.userType;
                        // Stored in kefuUsers so computeUiStatus and the queue-number lookup in
                        // notifyChatStatus see it.
                        kefuUsers.put(kefu.userId, kefu);
                        Logger2.info("onPublish_remoteNotifySessionScene" +
                        ", _userType(kefu.usertype)==" + userType);
                        if (kefu.status == 1) {
                            chatController.sendStatisticalData(sessionKey,10);
                        }
                        if (kefu.status == 2) {
                            chatController.sendStatisticalData(sessionKey,11);
                        }
                        if (kefu.status == 0 || kefu.status == 4) {
                            chatController.sendStatisticalData(sessionKey,12);
                        }
                        //若用户状态为排队，保存上一次聊天时间
                        if((kefu.status == 0 || kefu.status == 4) && inQueue) lastChatTime = System.currentTimeMillis();
                        
                        Logger2.info("badrobot/(kefuhandler)kefu.usertype=" + kefu.userType 
                                + "/kefu.status=" + kefu.status);
                        // Status 1 or 2: a userType 1 kefu counts as a robot and moves to state
                        // 13, any other to 6; connectRoom accepts both in chatMode 0.
                        if (kefu.status == 1 || kefu.status == 2)
                        {	
                        	if(kefu.userType == 1) {
                        		isRobot = true;
                        		updateStatus(13, true); // 获取客服成功
                        	} else {
                            	Logger2.debug("Request KF! success!");
                        		updateStatus(6, true); // 获取客服成功
                        	}
                        	
                            // Sends the room connect at once when MQTT is already at 12; otherwise
                            // onConnectStatus does it when the link comes up.
                            connectRoom();
                            
                            Logger2.info("onPublish_remoteNotifyUserEnter(kefuhandler)kefu.status="+kefu.userName);
                            
                            notifyUserChanged(kefu, 1, true);
                        }
                        else 
                        {
                            // Status 0 or 3 still shows the kefu in the UI. Example: status 3, a
                            // marker id and no login make the following updateStatus compute 4, so
                            // inQueue is set, kefuRetryDelay becomes 0 and run re-requests on the
                            // next tick.
                            if (kefu.status == 0 || kefu.status == 3)
                            {
                                notifyUserChanged(kefu, 1, true);
                            }
                            Logger2.debug("Request KF! failed!");
                            updateStatus(5, true); // 获取客服失败
                        }
                    }
                }
                catch (Exception e)
                {
                    Logger2.debug("Exception kefuhandler:", e.toString());
                    updateStatus(5, true); // 获取客服失败
                    
                    chatController.sendStatisticalData(sessionKey,13);

                }

                break;

            case 20:
                Logger2.debug("Request KF! failed!");
                updateStatus(5, true); // 获取客服失败
                
                chatController.sendStatisticalData(sessionKey,13);

                break;
            }
        }
    };

    /**
     * Linear scan of kefuUsers for an entry with exactly this non-blank user id; false when none
     * matches or the scan throws.
     */
    public boolean hasKefu(String kefuId)
    {
        try
        {
            BaseUser kefu = null;
            Iterator<BaseUser> iterator = kefuUsers.values().iterator();
            while (iterator.hasNext())
            {
                kefu = iterator.next();
                if (kefu != null && kefu.userId != null && kefu.userId.trim().length() != 0
                        && kefu.userId.equals(kefuId)) { return true; }
            }
        }
        catch (Exception e)
        {
            Logger2.debug("Exception findKefuid:", e.toString());
        }
        return false;
    }

    public MessageRouter getEventListener()
    {
        return eventListener;
    }

    public String getSettingId()
    {
        return settingId;
    }

    public String getEncodedSettingId()
    {
        return encodedSettingId;
    }

    public String getSessionKey()
    {
        return sessionKey;
    }

    public String getKefuId()
    {
        return currentKefuId;
    }

    public ServerInfo getServerInfo()
    {
        return serverInfo;
    }

    public SessionState getSessionInfo()
    {
        return sessionInfo;
    }

    /**
     * Only stored; nothing here reads it besides isPaused.
     */
    public void setPaused(boolean paused)
    {
        this.paused = paused;
    }

    public boolean isPaused()
    {
        return paused;
    }

    public boolean isStopRequest(){
        return stopRequest;
    }
    
    public boolean isActive(){
        return active;
    }
    
    /**
     * Runs on every offline tick. It stops and drops the client without publishing an
     * end-connection message, and resets the flags only when a client existed. State goes to 0
     * without restarting the state timer, so repeated calls while offline leave stateTime
     * unchanged.
     */
    private void clearTchat()
    {
        try
        {
            Logger2.debug("clearThisTchat!CS_INIT");
            if (tchatClient != null )
            {
                tchatClient.stop();
                tchatClient = null;
                clearSessionState();
                active = true;
                loggedIn = false;
            }
            updateStatus(0, false);
        }
        catch (Exception e)
        {
            Logger2.debug("Exception clearThisTchat:", e.toString());
        }
    }
    /**
     * Full reconnect: ends the connection on the server, stops and drops the client and clears the
     * session ids. It then marks the session awake and not logged in and restarts from state 0
     * with a fresh state timer. Reached from updateStatus, several publish handlers and run's
     * timeouts.
     */
    private void resetTchat()
    {
        try
        {
            Logger2.debug("resetThisTchat!CS_INIT");
            if (tchatClient != null)
            {
                // Must come before stop and clearSessionState, because publishing needs both the
                // client and sessionInfo.userId.
                disconnectTchat();
                tchatClient.stop();
                tchatClient = null;

                clearSessionState();
            }
            active = true;
            loggedIn = false;
            updateStatus(0, true);
        }
        catch (Exception e)
        {
            Logger2.debug("Exception resetThisTchat:", e.toString());
        }
    }

    /**
     * Like resetTchat but leaves active false, so run keeps refreshing the UI status and does
     * nothing else until wakeUpChat.
     */
    public void sleepChat()
    {
        try
        {
            Logger2.debug("sleepThisChat!CS_INIT");
            active = false;

            if (tchatClient != null)
            {
                disconnectTchat();
                tchatClient.stop();
                tchatClient = null;
                clearSessionState();
            }
            loggedIn = false;
            updateStatus(0, true);
        }
        catch (Exception e)
        {
            Logger2.debug("Exception sleepThisChat:", e.toString());
        }
    }

    /**
     * Leaves chatState alone; after a sleep it is already 0, so the next tick starts from the
     * server fetch.
     */
    public void wakeUpChat()
    {
        try
        {
            Logger2.debug("wakeUpThisChat :");
            active = true;

            restartRequest();
        }
        catch (Exception e)
        {
            Logger2.debug("Exception wakeUpThisChat:", e.toString());
        }
    }

    /**
     * Clears stopRequest and restarts both idle timers from now, so run resumes advancing on its
     * next tick.
     */
    public void restartRequest()
    {
        try
        {
            Logger2.debug("reStartToRequest :");
            stopRequest = false;
            lastChatTime = System.currentTimeMillis();
            lastActivity = System.currentTimeMillis();
        }
        catch (Exception e)
        {
            Logger2.debug("Exception reStartToRequest:", e.toString());
        }
    }

    /**
     * Ends the session: sends the end-connection message and stops the client, then removes both
     * scheduled tasks before stopping the timer. Nulling timer makes a second call skip that part.
     */
    public void destroy()
    {
        try
        {
            Logger2.debug("ChatSession destory 1");
            if (tchatClient != null)
            {
                disconnectTchat();
                tchatClient.stop();
                tchatClient = null;

                clearSessionState();
            }

            if (timer != null)
            {
                Logger2.debug("ChatSession destory 2");
                timer.removeTask(this);
                timer.removeTask(eventListener);
                timer.stopTimer();
                timer = null;
            }
        }
        catch (Exception e)
        {
            Logger2.debug("Exception ChatSession destory:", e.toString());
        }
    }

    /**
     * sessionInfo itself is kept and only its ids are cleared, so later session-id checks in
     * evaluate and inputing fail.
     */
    private void clearSessionState()
    {
        sessionInfo.userId = null;
        sessionInfo.sessionId = null;
    }

    /**
     * Publishes the end-connection request only when a logged-in Tchat client id is known; errors
     * are only logged.
     */
    private void disconnectTchat()
    {
        try
        {
            if (sessionInfo != null && sessionInfo.userId != null)
            {
                String params = RequestBuilder.buildEndConnection(sessionInfo.userId,
                                                                 AppConfig.getInstance().userId);
                publishConnectMsg(params);
            }
        }
        catch (Exception e)
        {
            Logger2.debug("Exception disconnectTChatServer:", e.toString());
        }
    }

    /**
     * Maps the client's connection code to mqttState: 0 to 11, 1 to 10, 2 to 12; other codes
     * change nothing. On 2 it tries the room connect at once, which proceeds only if a kefu, or in
     * chatMode 1 the server, is ready.
     */
    @Override
    public void onConnectStatus(int status)
    {
        if (status == 0)
        {
            Logger2.debug("onConnectStatus Mqtt BASE_CORE_DISCONNECTED status:", "" +  status);
            mqttState = 11;
            
            chatController.sendStatisticalData(sessionKey,15);
        }

        if (status == 1)
        {
        	Logger2.debug("onConnectStatus Mqtt BASE_CORE_CONNECTTING status:", "" +  status);
        	mqttState = 10;
        }

        if (status == 2)
        {
            Logger2.debug("onConnectStatus Mqtt BASE_CORE_CONNECTED status:", "" +  status);
            mqttState = 12;

            connectRoom();
            chatController.sendStatisticalData(sessionKey,14);
        }
    }

    /**
     * Expects params as [result Boolean, Tchat client id, JSON with "connectable", session id, not
     * read, server time ms]. Success needs the result and connectable both true and both ids
     * non-null, and moves to 9. Anything else, including an exception, moves to 8, which run
     * retries.
     */
    private void handleLoginResult(JSONArray params)
    {
        if (params == null) { return; }

        try
        {
            Logger2.info("onPublish_LoginResult, params size =" + params.length());

            // Both flags start false, so a malformed first or third element caught below counts as
            // a failed login.
            Boolean loginresult = false;
            boolean hasLoginSession = false;
            try
            {
                loginresult = (Boolean) params.get(0);
                JSONObject jsonobj = NBSJSONObjectInstrumentation.init(params.get(2)
                        .toString());
                if (jsonobj != null && jsonobj.has("connectable"))
                {
                    hasLoginSession = jsonobj.getBoolean("connectable");
                }
                
            }
            catch (Exception e)
            {
                Logger2.debug("Exception loginresult connectablejson:", e.toString());
            }
            if (!loginresult  || !hasLoginSession)
            { 
                Logger2.info("loginresult faild:loginresult==false");
                loggedIn = false;
                updateStatus(8, true);
                
                chatController.sendStatisticalData(sessionKey,17);
                return;
            }

            String tchatclientid = params.get(1).toString();
            String sessionid = params.get(3).toString();

            // A positive server time sets the clock offset used elsewhere; server 1000500 and
            // local 1000000 give an offset of 500 ms. A missing sixth element throws and ends in
            // the outer catch as a login failure.
            long time = params.getLong(5);
            if (time > 0)
            {
                long loctime = System.currentTimeMillis();
                AppConfig.getInstance().serverTimeOffset = time - loctime;
            }

           
            if (tchatclientid == null || sessionid == null)
            {
                Logger2.warn("loginresult faild:tchatclientid=",tchatclientid,"sessionid=",sessionid);
                loggedIn = false;
                updateStatus(8, true);
                
                chatController.sendStatisticalData(sessionKey,17);
                
            }
            else
            {
                // Must be set before updateStatus(9); otherwise computeUiStatus would see a client
                // that is not logged in, could compute 2, and updateStatus would reset the
                // connection straight away.
                loggedIn = true;
                // The session ids are stored before state 9 is set.
                sessionInfo.userId = tchatclientid;
                sessionInfo.sessionId = sessionid;
                
                updateStatus(9, true);
                chatController.sendStatisticalData(sessionKey,16);
            }
        }
        catch (Exception e)
        {
            Logger2.debug("Exception loginresult faild:", e.toString());
            updateStatus(8, true);
            
            chatController.sendStatisticalData(sessionKey,17);
        }
    }

    //处理历史消息
    private void handleHistoryMessage(String zipparams)
    {
        // Unzips params[0] of the history publish into a JSON array: element 0 is the entry count
        // n, followed by n groups of four (timestamp, sender id, sender JSON, message XML).
        // Entries with a non-positive time or an id rejected by isValidId are skipped; the rest go
        // to handleReceiveMsg marked as history.
        if (zipparams == null) { return; }

        try
        {
            Logger2.info("onPublish_remoteHistoryMessage");
            String params =ZipUtil.unzip(zipparams); 
            if(params == null || params.length()<= 0) 
            {
                Logger2.info("onPublish_remoteHistoryMessage return,params invalid");
                return;
            }
            Logger2.info("onPublish_remoteHistoryMessage="+params);
            JSONArray arr = NBSJSONArrayInstrumentation.init(params);
            int numb = arr.getInt(0);
            for ( int  counter = 0;  counter< numb; counter++ ) { 
                // Group k starts at 4k+1, so the second entry (k = 1) reads indices 5, 6, 7 and 8.
                long timestamp = arr.getLong(counter *4 +1 + 0);
                String remoteuserid = arr.getString(counter *4 +1 + 1);
                String sessionid = arr.getString(counter *4 +1 + 2);
                String params_xml = arr.getString(counter *4 +1 + 3);
                if(timestamp <= 0 || remoteuserid == null || !StringUtil.isValidId(remoteuserid))
                {
                    continue;
                }
                handleReceiveMsg(true, timestamp, remoteuserid, sessionid,params_xml);
            }  
        }
        catch (Exception e)
        {
            Logger2.debug("Exception onPublish_remoteHistoryMessage:", e.toString());
        }
    }

    //处理接收消息
    private void handleReceiveMsg(boolean isReturn,long timestamp, String remoteuserid, String sessionid,String params_xml)
    {
        // Common path for live and history messages. The sessionid argument is parsed as a JSON
        // object and handed to the message factories. The XML becomes a map, gets setting data
        // added, and is dispatched on its type field.
        try
        {
            // Parsed before the other checks, so a sessionid that is not JSON throws and the catch
            // drops the whole message.
            JSONObject jsonobj = NBSJSONObjectInstrumentation.init(sessionid);
            if(timestamp <= 0)
            {
                Logger2.info("onReceiveMsg return,sendtime<=0");
                return;
            }
            
            if(remoteuserid == null || remoteuserid.trim().length() == 0)
            {
                Logger2.info("onReceiveMsg return,userid invalid");
                return;
            }
            if(params_xml == null || params_xml.trim().length() == 0) {
                Logger2.info("onReceiveMsg return,msgxml invalid");
                return;
            }
            Logger2.info("onPublish_remoteSendMessage, msgxml="+params_xml);
            Map<String, String> params = StringUtil.parseXml(params_xml);
            
     
            if (AppConfig.getInstance().chatMode == 1) 
            {
                // chatMode 1 adds the setting id to the parsed fields; both modes add the setting
                // name.
                params.put("settingid",settingId);
            }
            params.put("settingname",settingName);
            
            String msgtype = null;
            if(params != null) msgtype = params.get("type"); //0.无效消息 1.文本消息 2.图片消息 4.文件消息 5.系统消息 6.语音消息
            if(msgtype == null) {
                Logger2.info("onReceiveMsg return,type invalid");
                return;
            }
            
            int type= 0;
            try{ 
                String filetype = msgtype;
                // A non-numeric type leaves 0, which matches no branch and ends at the "type not
                // match" log.
                type = Integer.valueOf(filetype);
            }catch(Exception ex)
            {
                Logger2.warn("make type exception",ex.toString());
            }
            Message2 chatMsg = null;
            if(type == 1)
            {
                chatMsg = TextMessage.parseReceivedText( remoteuserid, jsonobj, timestamp, params,eventListener);
                // A text equal to the fixed literal is dropped along with failed parses.
                if(chatMsg == null || chatMsg.text.equals("转人工"))
                {
                    Logger2.info("onReceiveMsg return,ChatTextMsg.createFromNET failed");
                    return;
                }
            } 
            
            if(type == 2)
            {
                Logger2.info("接收到图片消息","msgxml="+params_xml);
                chatMsg = PictureMessage.createFromParams( remoteuserid, jsonobj,timestamp, params);
                if(chatMsg == null)
                {
                    Logger2.info("onReceiveMsg return,ChatPictureMsg.createFromNET failed");
                    return;
                }
            }
            
            if(type == 6)
            {
                Logger2.info("接收到语音消息","msgxml="+params_xml);
                chatMsg = VoiceMessage.parseReceivedVoice(remoteuserid, jsonobj, timestamp, params);
                if(chatMsg == null)
                {
                    Logger2.info("onReceiveMsg return,ChatVoiceMsg.createFromNET failed");
                    return;
                }
            }
            
            if(type == 4)
            {
                chatMsg = FileMessage.createFromParams( remoteuserid, jsonobj,timestamp, params);
                if(chatMsg == null)
                {
                    Logger2.info("onReceiveMsg return,ChatVoiceMsg.createFromNET failed");
                    return;
                }
            }
            if(type == 5) {
                chatMsg = SystemMessage.createFromParams( remoteuserid, jsonobj,timestamp, params);
                if(chatMsg == null)
                {
                    Logger2.info("onReceiveMsg return,ChatSystemMsg.createFromNET failed");
                    return;
                }

            }
            
            if(chatMsg != null)
            {
                chatMsg.isLoaded = isReturn;
                // Only history messages whose sendstatus is "1" are marked selected.
                if(chatMsg.isLoaded && params.get("sendstatus") != null && params.get("sendstatus").equals("1")) chatMsg.isSelected = true;
                
                if (AppConfig.getInstance().chatMode == 0)
                {
                    chatMsg.settingId = settingId;
                }
                // Type 1 is not passed on here; parseReceivedText was given the router itself.
                if(type != 1) eventListener.receiveMessage(chatMsg);
            }
            else
            {
                Logger2.info("onReceiveMsg return,type not match anyone!");
            }
        }
        catch (Exception e)
        {
            Logger2.debug("Exception onReceiveMsg:", e.toString());
        }
    }
    //处理发送消息
    private void handleSendMessage(JSONArray params)
    {
        // Handles a live message publish: needs at least four entries [timestamp, sender id,
        // sender JSON, message XML] and processes them as not from history.
        if (params == null) { return; }
        
        try
        {
            Logger2.info("onPublish_remoteSendMessage, params size =" + params.length());
            if (params.length() < 4) { return; }

            long timestamp = params.getLong(0);
            String remoteuserid = params.getString(1);
            String sessionid = params.getString(2);
            String params_xml = params.getString(3);
            Logger2.info("onPublish_remoteSendMessage, userinfojson =" + sessionid);
            Logger2.info("onPublish_remoteSendMessage, msgxml =" + params_xml);
            handleReceiveMsg(false, timestamp, remoteuserid,sessionid,params_xml);
           
        }
        catch (Exception e)
        {
            Logger2.debug("Exception onPublish_remoteSendMessage:", e.toString());
        }

    }

    //处理用户改变
    private BaseUser handleUserChanged(JSONObject userinfojson)
    {
        // Parses a user JSON object and inserts or merges it into kefuUsers by user id. It returns
        // the stored user only when it was new or the merge reported a change; otherwise, for an
        // id that is neither a kefu nor a level user id, or on an exception, it returns null,
        // which callers use to skip work.
        try
        {
            if (userinfojson == null)
            {
                Logger2.info("onChatBaseUserChanged return, userinfostr invalid!");
                return null;
            }

            boolean updated = false;
            BaseUser chatuser = null;
            String userId = userinfojson.getString("userid");

            if (StringUtil.isKefuId(userId))
            {
                // The declared type is already JSONObject, so this serializes the object back to
                // text for parseUser.
                String sessionid = !(userinfojson instanceof JSONObject) ? userinfojson.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) userinfojson); 
               
                UserInfo2 chatkefuuser = UserInfo2.parseUser(sessionid);
                
                chatuser = kefuUsers.get(userId);
                if (chatuser == null) {
                    kefuUsers.put(userId, chatkefuuser);
                    chatuser = chatkefuuser;
                    updated = true;
                } else {
                    // The existing instance stays the map entry; mergeUser's result alone decides
                    // whether a change is reported.
                    updated = UserInfo2.mergeUser((UserInfo2) chatuser, chatkefuuser);
                    kefuUsers.put(userId, chatuser);
                }
            }

            
            if (StringUtil.isLevelUserId(userId))
            {
                // Level user ids take the same insert-or-merge path with LevelUserInfo.
                String levelid = !(userinfojson instanceof JSONObject) ? userinfojson.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) userinfojson); 
                
                LevelUserInfo levelnuser = LevelUserInfo.parseUser(levelid);
                chatuser = kefuUsers.get(userId);
                if (chatuser == null)
                {
                    kefuUsers.put(userId, levelnuser);
                    chatuser = levelnuser;
                    updated = true;
                }
                else
                {
                    updated = LevelUserInfo.mergeUser((LevelUserInfo) chatuser, levelnuser);
                    kefuUsers.put(userId, chatuser);
                }

            }
            
            if (!updated)
            {
                chatuser = null;
            }
            return chatuser;
        }
        catch (Exception e)
        {
            Logger2.debug("Exception onChatBaseUserChanged:", e.toString());
        }

        return null;
    }

    //处理用户资料信息
    private void handleUserInfo(JSONArray params)
    {
        // Handles user-information publishes (also remoteSearchWaiter), with params[1] as the user
        // JSON, and only changed users are processed. In chatMode 0, status 0, 4 or 5 reports a
        // leave, sets state 5 and resets the connection, while 1 or 2 reports an enter without
        // forced refresh. The router is told in either mode.
        if (params == null) { return; }
        
        try
        {
            
            JSONObject userinfojson = NBSJSONObjectInstrumentation.init(params.getString(1));
            BaseUser chatkefuuser = handleUserChanged(userinfojson);
            if (chatkefuuser != null)
            {
                kefuUsers.put(chatkefuuser.userId, chatkefuuser);
                Logger2.info("onPublish_remoteNotifyUserInformation ", chatkefuuser.toString());
                Logger2.info("badrobot/(remoteNotifyUserInformation)updateuser.toString()="+chatkefuuser.toString());
                if (AppConfig.getInstance().chatMode == 0) 
                {
                    if (chatkefuuser.status == 0 
                            || chatkefuuser.status == 4 
                            || chatkefuuser.status == 5 )
                    {
                        notifyUserChanged(chatkefuuser, 0, false);
                        // resetTchat moves the state straight on to 0, so the session restarts
                        // from the server fetch rather than retrying the kefu request.
                        updateStatus(5, true);
                        resetTchat();
                    }
                    else if (chatkefuuser.status == 1 
                            || chatkefuuser.status == 2)
                    {
                        notifyUserChanged(chatkefuuser, 1, false);
                    }
                }
                eventListener.updateUserInfo(chatkefuuser);
            }
        }
        catch (Exception e)
        {
            Logger2.debug("Exception onPublish_remoteNotifyUserInformation:", e.toString());
        }

    }

    //处理用户加入
    private void handleUserEnter(JSONArray params)
    {
        // params[1] is a user JSON with userid and externalname; a missing field throws into the
        // catch. A changed user is marked entered and renamed. Any known user with this id is then
        // shown as entered with forced refresh, even if nothing changed.
        if (params == null) { return; }

        try
        {
            String userinfostr = (String) params.getString(1);
            JSONObject userinfojson = NBSJSONObjectInstrumentation.init(userinfostr); 
            String userid = userinfojson.getString("userid");
            String nickname = userinfojson.getString("externalname");
            Logger2.info("onPublish_remoteNotifyUserEnter, params size =" + params.length() + ",userinfo=" + userinfostr);
            
            BaseUser chatkefuuser = handleUserChanged(userinfojson);
            Logger2.info("onPublish_remoteNotifyUserEnter,updateuser/updateuser/=" + chatkefuuser);
            if (chatkefuuser != null) 
            {
                chatkefuuser.isEnter = 1;
                chatkefuuser.userName = nickname;
                kefuUsers.put(chatkefuuser.userId, chatkefuuser);
            }

            if (kefuUsers.get(userid) != null) 
            {
                // For an unchanged user an empty nickname keeps the stored name.
                if (!TextUtils.isEmpty(nickname)) 
                {
                    kefuUsers.get(userid).userName = nickname;
                }
                notifyUserChanged(kefuUsers.get(userid), 1, true);
            }
            
        }
        catch (Exception e)
        {
            Logger2.debug("Exception onPublish_remoteNotifyUserEnter:", e.toString());
        }

    }
    
    //处理用户离开
    private void handleUserLeave(JSONArray params)
    {
        // params[0] is the leaving user's id, and unknown ids are ignored. A known user causes a
        // full reconnect and is reported as left through isEnter 0.
        if (params == null) { return; }

        try
        {
            Logger2.info("onPublish_remoteNotifyUserLeave, params size =" + params.length()+"/"+(!(params instanceof JSONArray) ? params.toString() : 
                NBSJSONArrayInstrumentation.toString((JSONArray) params))+",_usertype="+userType);
            String userid = params.getString(0);
            if (userid == null) { return; }

            BaseUser chatkefuuser = kefuUsers.get(userid);
            if (chatkefuuser == null) { return; }
            
            resetTchat();
            notifyUserChanged(chatkefuuser, 0, false);
        }
        catch (Exception e)
        {
            Logger2.debug("Exception onPublish_remoteNotifyUserLeave:", e.toString());
        }

    }
    
    //处理用户关闭
    private void handleUserClose(JSONArray params)
    {
        // params[1] is the closing user's id; if it is the local user, the session goes to state 5
        // and resets. A known, still-entered user is marked left. With two or more kefu ids in the
        // map (this one included) only its entry is removed; otherwise the session goes to state 5
        // and resets. The UI then hears the user left.
        try
        {
            Logger2.info("onPublish_remoteNotifyUserClose, params size =" + params.length());
            String userid = params.getString(1);
            if (userid == null) { return; }
            
            if (AppConfig.getInstance().userId.equals(userid))
            {
                updateStatus(5, true);
                resetTchat();

                Logger2.info("onPublish_remoteNotifyUserClose ", userid + "");
            }

            //删除chatuser
            BaseUser chatkefuuser = kefuUsers.get(userid);
            if (chatkefuuser != null)
            {
                // A close for a user already marked left returns here, so the UI hears of it once.
                if (chatkefuuser.isEnter == 0) { return; }

                chatkefuuser.isEnter = 0;
                kefuUsers.put(chatkefuuser.userId, chatkefuuser);
                
                int numbers = 0;
                Iterator<BaseUser> iterator;
                iterator = kefuUsers.values().iterator();
                while (iterator.hasNext())
                {
                    BaseUser user = iterator.next();
                    if (user != null && StringUtil.isKefuId(user.userId))
                    {
                        numbers += 1;
                    }
                }
                
                // Example: two kefus in the map and one closes gives 2, so only that entry is
                // removed and the session carries on with the other.
                if (numbers >= 2) 
                {
                    kefuUsers.remove(chatkefuuser.userId);
                } 
                else 
                {
                    updateStatus(5, true);
                    resetTchat();
                    Logger2.info("onPublish_remoteNotifyUserClose ",chatkefuuser.toString());
                }

                Logger2.info("onPublish_remoteNotifyUserClose ",chatkefuuser.toString());
                notifyUserChanged(chatkefuuser, 0, false);
            }

        }
        catch (Exception e)
        {
            Logger2.debug("Exception ", e.toString());
        }

    }

    //处理会话场景
    private void handleSessionScene(JSONArray params)
    {
        // params[0] is a zipped JSON object whose scenemode, when present, replaces userType. The
        // UI is notified only when sessionInfo.applyUpdate accepts the text. chatMode 0 just
        // reports the scene; chatMode 1 first reports source and device type and, when product
        // info has productInfoURL, injects a subType 59 system message carrying that URL.
        if (params == null) { return; }

        try
        {
            Logger2.info("onPublish_remoteNotifySessionScene" ,"zipparams="+(!(params instanceof JSONArray) ? params.toString() : 
                NBSJSONArrayInstrumentation.toString((JSONArray) params)));

            String zipparamsstr = params.getString(0);
            String paramsStr = ZipUtil.unzip(zipparamsstr);
            
            Logger2.info("onPublish_remoteNotifySessionScene", "zipparamsstr="+zipparamsstr);
            
            Logger2.info("onPublish_remoteNotifySessionScene", "paramsStr="+paramsStr);
            
            if(paramsStr == null || paramsStr.length() <= 0)
            {
                Logger2.info("onPublish_remoteNotifySessionScene return,params invalid");
                return;
            }
            
            JSONObject obj = NBSJSONObjectInstrumentation.init(paramsStr);
            Logger2.info("badrobot/(onPublish_remoteNotifySessionScene)obj.toString()="+(!(obj instanceof JSONObject) ? obj.toString() : 
                NBSJSONObjectInstrumentation.toString((JSONObject) obj)));

            if (obj.has("scenemode")) {
            	this.userType = obj.getInt("scenemode");
                Logger2.info("onPublish_remoteNotifySessionScene" +
                ", _userType(scenemode)==" + userType);
            }
            
            if (sessionInfo.applyUpdate(paramsStr))
            {
                if (AppConfig.getInstance().chatMode == 0) 
                {
                    notifySceneChanged(sessionInfo);
                } else { 
                    notifyDeviceType(sessionInfo.source, sessionInfo.deviceType);
          
                    if (sessionInfo.productInfo != null && sessionInfo.productInfo.has("productInfoURL"))
                    {
                        SystemMessage chatMSG = new SystemMessage();
                        // Uses server time, local time plus the offset learned at login: an offset
                        // of 500 ms adds 500.
                        long time = System.currentTimeMillis() + AppConfig.getInstance().serverTimeOffset;
                        chatMSG.timestamp = time;
                        chatMSG.msgType = 5; 
                        chatMSG.subType = 59;
                        chatMSG.label = sessionInfo.productInfo.getString("productInfoURL");
                        Logger2.debug("onPublish_remoteNotifySessionScene:","chatSystemMsg.productInfoURL="+chatMSG.label);
                            
                        if(chatMSG != null) eventListener.receiveMessage(chatMSG);
                    }
                    notifySceneChanged(sessionInfo);
                }
            }
            
        }
        catch (Exception e)
        {
            Logger2.debug("Exception onPublish_remoteNotifySessionScene:", e.toString());
        }
    }  
    
    //对客服评价
    private void handleEvaluate(JSONArray params)
    {
        // Expects [session id, kefu id]; the session id must equal the logged-in one and the kefu
        // must be in kefuUsers. A subType 517 system message with ids from the controller then
        // goes to the router. Runs for incoming publishes and for acknowledgements of this method.
        if (params == null) return;
        
        try
        {
            Logger2.info("onPublish_remoteSendMessage, params size =" + params.length());
            if (params.length() < 2)
            {
                Logger2.warn("onPublish_remoteRequestEvalute return,params.length invalid");
                return;
            }
            
            String sessionid = params.getString(0);
            String fromkfid = params.getString(1);
            //会话id无效
            if(sessionid == null || sessionid.trim().length() == 0 || !sessionid.equals(sessionInfo.sessionId))
            {
                Logger2.warn("onPublish_remoteRequestEvalute return,arr invalid");
                return;
            }
            //客服id无效
            if(fromkfid == null || fromkfid.trim().length()== 0 || !kefuUsers.containsKey(fromkfid))
            {
                Logger2.warn("onPublish_remoteRequestEvalute return,fromkfid invalid");
                return;
            }
          
            SystemMessage chatMsg = new SystemMessage();
            chatMsg.timestamp = chatController.nextIdSeq();
            chatMsg.msgId = chatController.nextMessageId();
            chatMsg.msgType = 5; 
            chatMsg.userId = fromkfid;
            chatMsg.settingId = settingId;
            chatMsg.subType = 517;
            if(chatMsg != null) eventListener.receiveMessage(chatMsg);
           
        }
        catch (Exception e)
        {
            Logger2.debug("Exception onPublish_remoteRequestEvalute:", e.toString());
        }
    }
    
    //处理用户正在输入
    private void handleInputing(JSONArray params) {
        // Same session and kefu checks as handleEvaluate; a valid event only forwards the kefu id
        // to the UI.
        if (params == null) return;

        try
        {
            Logger2.info("onPublish_remoteNotifyUserInputing, params size =" + params.length());
            if (params.length() < 2) {
                Logger2.info("onPublish_remoteNotifyUserInputing, params size =" + params.length());
                return;
            }

            String sessionid = params.getString(0);
            String fromkfid = params.getString(1);
            //会话id无效
            if(sessionid == null || sessionid.trim().length() == 0 || !sessionid.equals(sessionInfo.sessionId))
            {
                Logger2.warn("onPublish_remoteNotifyUserInputing return,arr invalid");
                return;
            }
            //客服id无效
            if(fromkfid == null || fromkfid.trim().length()== 0 || !kefuUsers.containsKey(fromkfid))
            {
                Logger2.warn("onPublish_remoteNotifyUserInputing return,fromkfid invalid");
                return;
            }

            notifyUserInputing(fromkfid);
        } catch (Exception e) {
            Logger2.debug("Exception onPublish_remoteNotifyUserInputing:", e.toString());
        }
    }

    /**
     * Entries from index 1 on are each a JSON array string of user objects, and index 0 is
     * skipped. Every user is merged through handleUserChanged and, if known afterwards, reported
     * as entered with forced refresh.
     */
    private void handleUserList(JSONArray params)
    {
        if (params == null) return;

        try
        {
            Logger2.info("onPublish_remoteNotifyUserList, params size ="
                    + (!(params instanceof JSONArray) ? params.toString() : 
                    NBSJSONArrayInstrumentation.toString((JSONArray) params)));

            int len = params.length();
            if (len > 0)
            {
                for (int i = 1; i < len; i++)
                {
                    String chatuserlist = (String) params.getString(i);
                    JSONArray arr = NBSJSONArrayInstrumentation.init(chatuserlist);
                    if (chatuserlist != null)
                    {
                        for (int j = 0; j < arr.length(); j++)
                        {
                            BaseUser chatuser = handleUserChanged(arr.getJSONObject(j));
                            String userid = arr.getJSONObject(j).getString("userid");
                            if (chatuser != null) kefuUsers.put(chatuser.userId, chatuser);

                            if (kefuUsers.get(userid) != null)
                            {
                                Logger2.info("onPublish_remoteNotifyUserEnter(onPublish_remoteNotifyUserList(), updateuser.externalname ="
                                        + kefuUsers.get(userid).userName);
                                notifyUserChanged(kefuUsers.get(userid), 1, true);
                            }
                        }
                    }
                }
            }

        }
        catch (Exception e)
        {
            Logger2.debug("Exception onPublish_remoteNotifyUserList:", e.toString());
        }

    }

    /**
     * Dispatches a downstream publish by its method field; unknown methods and
     * remoteNotifyTransferAction do nothing. An exception here, such as a params value of the
     * wrong type, is only logged.
     */
    @Override
    public void onPublish(String msg_subscribe)
    {
        Logger2.debug("TCHAT下行消息：" + msg_subscribe);
        try
        {
            JSONObject obj = NBSJSONObjectInstrumentation.init(msg_subscribe);
            String method = obj.getString("method");
            if (method.equals("LoginResult")) handleLoginResult((JSONArray) obj.get("params")); //登录返回
                            
            else if (method.equals("remoteHistroyMessage")) handleHistoryMessage((String) ((JSONArray) obj.get("params")).getString(0)); //接收历史消息

            else if (method.equals("remoteSendMessage")) handleSendMessage((JSONArray) obj.get("params")); //发送消息
                    
            else if (method.equals("remoteSearchWaiter")|| method.equals("remoteNotifyUserInformation")) handleUserInfo((JSONArray) obj.get("params")); //更新用户资料
                    
            else if (method.equals("remoteNotifyUserEnter")) handleUserEnter((JSONArray) obj.get("params")); //客服加入
                         
            else if (method.equals("remoteNotifyUserLeave")) handleUserLeave((JSONArray) obj.get("params"));
                   
            else if(method.equals("remoteNotifyUserClose")) handleUserClose((JSONArray) obj.get("params")); //客服离开


            else if(method.equals("remoteNotifySessionScene")) handleSessionScene((JSONArray) obj.get("params"));//获取会话场景


            else if(method.equals("remoteRequestEvalute")) handleEvaluate((JSONArray) obj.get("params")); //对客服评价
            else if(method.equals("remoteNotifyTransferAction")); //转接通知，不处理
            else if(method.equals("remoteNotifyUserInputing")) handleInputing((JSONArray) obj.get("params")); //用户正在输入
            else if(method.equals("remoteNotifyUserList")) handleUserList((JSONArray) obj.get("params"));//用户列表

        }
        catch (Exception e)
        {
            Logger2.debug("Exception onPublish:", e.toString());
        }
    }
    
    /**
     * Acknowledgement of an upstream publish. For remoteSendMessage the msgid in the XML at
     * params[3] tells the router which message the result belongs to. remoteRequestEvalute
     * acknowledgements are processed like incoming ones.
     */
    @Override
    public void onPublishACK(boolean result,String msg_subscribe)
    {
        Logger2.debug("TCHAT上行返回消息：" + msg_subscribe);
        try
        {
            JSONObject obj = NBSJSONObjectInstrumentation.init(msg_subscribe);
            String method = obj.getString("method");
            if (method.equals("remoteSendMessage"))
            {
                JSONArray params = (JSONArray) obj.get("params");
                if (params == null) return;

                Logger2.info("onPublish_remoteSendMessage, params size =" + params.length());
                if (params.length() < 4) return;

                String msgxml = (String) params.getString(3);
                if(msgxml == null || msgxml.trim().length() == 0) return;
 
                Map<String, String> params_xml = StringUtil.parseXml(msgxml);
                String msgId = params_xml.get("msgid");

                if(msgId == null || msgId.trim().length() == 0) return;
                eventListener.onSendMessageACK(result, msgId);
            }
            if (method.equals("remoteRequestEvalute")) handleEvaluate((JSONArray) obj.get("params"));
        }
        catch (Exception e)
        {
            Logger2.debug("Exception onPublishACK:", e.toString());
        }
    }
    
    /**
     * Chat type 0 uses the Tchat client's own session id, or the empty string with no client; chat
     * type 10000 uses the shared chatInfo session id.
     */
    private String getSessionId(){
    	
    	String sessionid = "";
    	
    	if (getChatType() == 0) {
    		if (tchatClient != null) sessionid = tchatClient.getSessionId();
            Logger2.info("会话id","sessionid="+sessionid);
    	} else {
    		sessionid = AppConfig.getInstance().chatInfo.sessionId;
            Logger2.info("会话id","sessionid2="+sessionid);
    	}
    	
    	return sessionid;
    	
    	
    }
    
    /**
     * Gives 10000 when a shared chatInfo exists and its setting id equals this session's, else 0.
     */
    private int getChatType(){
    	int type = 0;
    	if(AppConfig.getInstance().chatInfo != null && 
    			settingId.equals(AppConfig.getInstance().chatInfo.settingId)){
    		type = 10000;
            Logger2.info("chattype","chattype="+0);
    	}
    	return type;
    }
    
    /**
     * Copies session id, setting id and setting name into the message. The result is true whenever
     * outMsg is non-null and the copy throws nothing; a null session id is copied as is.
     */
    public boolean makeupBaseMessage(Message2 outMsg)
    {
        boolean hasValidSessionId = false;
        if (outMsg != null)
        {
            try
            {
                Logger2.debug("makeupBaseMessage:",sessionInfo.sessionId);

                outMsg.sessionId = sessionInfo.sessionId;
                outMsg.settingId = settingId;
                outMsg.settingName = settingName;
               
                hasValidSessionId = true;
            }
            catch (Exception e)
            {
                Logger2.debug("Exception makeupBaseMessage:", e.toString());
            }
        }

        return hasValidSessionId;
    }

    /**
     * Forwards every message to the router. If the last send was over ten minutes ago, it first
     * wakes the chat and keeps the message as pendingMessage when none is held; run hands that
     * back here once logged in. Example: lastActivity 11 minutes old wakes the chat, and the next
     * send, now recent, does not.
     */
    public void sendMessage(Message2 outMsg)
    {
        
        try
        {
            long now = System.currentTimeMillis();
            if (lastActivity != 0)
            {
                if (now - lastActivity > noSendTimeout)
                {
                    if (pendingMessage == null) pendingMessage = outMsg;
                    wakeUpChat();
                }
            }

            eventListener.sendMessage(outMsg);
            lastActivity = System.currentTimeMillis();
        }
        catch (Exception e)
        {
            Logger2.debug("Exception sendMessage:", e.toString());
        }
    }

    /**
     * Sends only while a client exists and the state is 9; otherwise the message is dropped
     * without notice.
     */
    public void publishVisitorMsg(String msg)
    {
        try
        {
            if (tchatClient == null) return;
            if (chatState != 9) return;
            
            tchatClient.publish(msg);
        }
        catch (Exception e)
        {
            Logger2.debug("Exception publishVisitorMSGWithACK:", e.toString());
        }
    }

    /**
     * Needs only a client, not a login, so it carries the room-connect, keep-alive and
     * end-connection requests.
     */
    public void publishConnectMsg(String msg)
    {
        try
        {
            Logger2.debug("publishConnectMSGWithACK:", msg);
            if (tchatClient == null) return;
            tchatClient.publish(msg);
        }
        catch (Exception e)
        {
            Logger2.debug("Exception publishConnectMSGWithACK:", e.toString());
        }
    }
    
    private void notifyInitResult()
    {
        try
        {
            if(uiCallback != null) uiCallback.onUserEvent(AppConfig.getInstance().clientId ,
                    0);
        }
        catch (Exception e)
        {
            Logger2.debug("Exception notifyInitResult2UI:", e.toString());
        }
    }
    
    private void notifySceneChanged(SessionState sessionInfo)
    {
        try
        {
            if(uiCallback != null) uiCallback.onPayload(getSessionKey(),sessionInfo);
        }
        catch (Exception e)
        {
            Logger2.debug("Exception notifyChatSceneChanged2UI:", e.toString());
        }
    }

    /**
     * isEnter picks the callback: 0 onUserMessage, 1 onUserChanged with forceRefresh, 2
     * onUserPairEvent; other values send nothing.
     */
    public void notifyUserChanged(BaseUser chatuser, int isEnter,boolean forceRefresh)
    {
        try
        {
            if (uiCallback != null && kefuUsers != null)
            {
                if (isEnter == 0) uiCallback.onUserMessage(getSessionKey(),chatuser.userId,chatuser);

                if (isEnter == 1)
                {
                    uiCallback.onUserChanged(getSessionKey(),chatuser.userId,chatuser,forceRefresh);
                    Logger2.info("onPublish_remoteNotifyUserEnter", 
                    	"user.uname(forceRefresh3)=" + chatuser.userName + ",forceRefresh=" + forceRefresh + "scenemode" );
                }
                
                if (isEnter == 2) uiCallback.onUserPairEvent(getSessionKey(),chatuser.userId,chatuser);
            }
        }
        catch (Exception e)
        {
            Logger2.debug("Exception notifyUserChanged2UI:", e.toString());
        }
    }
    
    private void notifyUserInputing(String userid)
    {
        try
        {
            if(uiCallback != null) uiCallback.onMessage(getSessionKey(),userid);
        }
        catch (Exception e)
        {
           Logger2.debug("Exception notifyUserInputing2UI:", e.toString());
        }
    }
    
    public void notifyChatMessage(List<Message2> chatMSGs, Message2 recentMSG,int unreadCount)
    {
        try
        {
            // Marks the latest message as sent when it comes from the local user id.
            if(recentMSG != null && AppConfig.getInstance().userId.equals(recentMSG.userId)) recentMSG.isSent = true; 
           if (uiCallback != null) uiCallback.onListUpdate(getSessionKey(),chatMSGs,recentMSG,unreadCount);
        }
        catch (Exception e)
        {
            Logger2.debug("Exception notifyChatMessage2UI:", e.toString());
        }
    }
    
    public void notifyChatStatus(int serverType,int status)
    {
        try
        {
        	if (uiCallback != null)
            {
        		// Refreshes the shared queueNum from the current kefu's num before reporting.
        		if (kefuUsers != null && kefuUsers.get(currentKefuId) != null)
        		{
        			queueNum = ((UserInfo2)kefuUsers.get(currentKefuId)).num;
        		}

                uiCallback.onRangeUpdate(getSessionKey(),serverType,status,queueNum);
            }
        }
        catch (Exception e)
        {
            Logger2.debug("Exception notifyChatStaus2UI:", e.toString());
        }
    }
    
    public void notifyDeviceType(String source ,int deviceType)
    {
        try
        {
            if (uiCallback != null) uiCallback.onSessionUpdate(sessionKey, settingId, settingName, source, deviceType);
        }
        catch (Exception e)
        {
            Logger2.debug("Exception notifyDeviceType2UI:", e.toString());
        }
    }
    
    public void notifyError(int flag)
    {
        try
        {
            if (uiCallback != null) uiCallback.onFlagChanged(flag);
            
        }
        catch (Exception e)
        {
            Logger2.debug("Exception notifyError2UI:", e.toString());
        }
    }

}
