/*
 * Drives the data side of replay playback. It logs in with the prepared ReplayLoginInfo, fetches
 * the media address and dot data, then fetches a rule address and a rule, and through
 * ReplayMetaDataApi loads pages, draws, animations, chats, QA, broadcasts and practices; offline
 * replays take a parallel route that reads from a local directory. The request methods chain
 * through Callback wrappers: each step starts the next one on success and still reports its own
 * Response to the caller, while DataFetchState fields, error flags and a shared CountDownLatch
 * record progress. During playback, dataEngineUpdatePlayTime walks the loaded page, animation and
 * draw lists with saved cursors and pushes whatever is due to a DataCallBack. replayPrepare or
 * localReplayPrepare must run first, and the network steps after doLogin depend on the session and
 * room ids that doLogin stores.
 */
package com.bokecc.sdk.mobile.live.engine;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bokecc.gson.JsonObject;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.BaseCallback;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.NetworkFetcher;
import com.bokecc.sdk.mobile.live.network.replay.bean.DotInfo;
import com.bokecc.sdk.mobile.live.network.replay.bean.ReplayLoginResponse;
import com.bokecc.sdk.mobile.live.network.replay.bean.ReplayMetaRule;
import com.bokecc.sdk.mobile.live.network.replay.bean.ReplayServerConfig;
import com.bokecc.sdk.mobile.live.network.replay.callback.ResponseCallback;
import com.bokecc.sdk.mobile.live.network.replay.request.impl.MediaRequest;
import com.bokecc.sdk.mobile.live.network.replay.request.impl.LoginRequest;
import com.bokecc.sdk.mobile.live.network.replay.request.impl.DotRequest;
import com.bokecc.sdk.mobile.live.network.replay.request.impl.SummaryRequest;
import com.bokecc.sdk.mobile.live.network.replay.request.impl.SummaryInfoRequest;
import com.bokecc.sdk.mobile.live.network.replay.request.impl.RuleAddressRequest;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.manager.chat.ChatEmojiManager;
import com.bokecc.sdk.mobile.live.pojo.BaseRecordInfo;
import com.bokecc.sdk.mobile.live.pojo.RecordInfo;
import com.bokecc.sdk.mobile.live.pojo.ReplaySummaryInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.page.ReplayPageFilter;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawData;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPracticeInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticPageAnimation;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticPracticeMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticQAMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayUrlInfo;
import com.bokecc.sdk.mobile.live.replay.utils.TypeCreator;
import com.bokecc.sdk.mobile.live.util.DebouncingUtils;
import com.bokecc.sdk.mobile.live.util.JsonStream;
import com.bokecc.sdk.mobile.live.util.report.ReplayReportLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 控制的引擎
 */
public class DataEngine implements NetworkFetcher.ChatContentListener {
    /**
     * Nearly every method first passes its arguments, their types and a constant to
     * PatchProxy.proxy together with this field. When the returned result reports isSupported, the
     * method returns at once, or returns the proxy's result, and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String TAG = "DataEngine";
    /**
     * Set by replayPrepare. While it is null, failIfNotLoggedIn and autoConfigureReplayAll answer
     * with a NOT_LOGIN response.
     */
    private ReplayLoginInfo loginInfo;
    /**
     * Rebuilt by fireContentRule for online replays and by configureLocalContentData for offline
     * ones. Every fetch getter reads from it and returns an empty list while it is null.
     */
    private ReplayMetaDataApi metaDataApi;
    /**
     * Passed unchanged to the ReplayMetaDataApi constructor in fireContentRule.
     */
    private boolean useCache = true;
    private LoginRequest loginRequest;
    private MediaRequest mediaRequest;
    private DotRequest dotRequest;
    private RuleAddressRequest ruleAddressRequest;
    private SummaryInfoRequest summaryInfoRequest;
    private SummaryRequest summaryRequest;
    /**
     * Filled by a successful doLogin, or built from replay.json in doFetchLocalMediaInfo. Its
     * presence is what failIfNotLoggedIn treats as "logged in".
     */
    private ReplayLoginResponse loginResponse;
    private String sessionId;
    private String roomId;
    private ReplayUrlInfo mediaInfo;
    private String localMediaPath;
    private DotInfo dotInfo;
    private ReplayServerConfig ruleAddress;
    private ArrayList<ReplayStaticPageInfo> pagesList;//ppt 最终的列表
    private ReplayStaticPageInfo currentPageInfo;//ppt 当前时间点上将要显示的数据
    private int pageIndex;//从上个位置到现在匹配到的ppt的位置
    private List<ReplayStaticPageAnimation> animationList;//动画 最终的列表
    private boolean pagesLoaded;//文档元数据加载是否完成
    private int animationIndex;//上个位置到这个位置匹配到的动画的位置
    /**
     * A value of -1 means no animation has been delivered for the current page yet. showDocPages
     * and releaseReplay reset it to -1, so the next matching animation is delivered again.
     */
    private int animationPosition = -1;//当前动画显示位置
    private List<ReplayDrawData> drawList;//画笔 全部的列表
    /**
     * Reaches drawList.size() once every draw of the current page has been delivered.
     */
    private int drawIndex;//已回调到的画笔位置
    /**
     * Moves from IDLE to FETCHING when a metadata chain starts, to FINISHED on onMetaLoadSuccess,
     * and back to IDLE when a base step fails. showDraws and the page-draw checks read it.
     */
    private DataFetchState metaDataState = DataFetchState.IDLE;
    private DataFetchState mediaState = DataFetchState.IDLE;
    /**
     * Set to true only by a successful dot response and to false by a failed one.
     */
    private boolean dotFetched;
    /**
     * Starts true. mergeGlobalDraws sets it to false as soon as the global draw list is found
     * empty, and nothing shown here sets it back to true, so later pages skip the merge.
     */
    private boolean needsGlobalMerge = true;
    /**
     * Created with a count of 5 in autoConfigureReplayAll. It is counted down once each by the
     * media, dot, rule address and rule responses and by full metadata completion. It stays null
     * unless auto configuration ran, which is why every countDown call is guarded.
     */
    private CountDownLatch countDownLatch;//自动加载数据所需参数
    private Context context;
    /**
     * Remembered by configureContentData so that reloadPageData can rerun a chain with the
     * caller's original callback.
     */
    private Callback<Response> reloadCallback;
    /**
     * Set when the rule address or rule step fails and cleared when either succeeds.
     * reloadPageData uses it to choose a full rerun.
     */
    private AtomicBoolean baseMetaDataLoadError = new AtomicBoolean(false);
    /**
     * Set when a page fetch fails in fireMetaData or firePageData. reloadPageData uses it to
     * choose a page-only retry.
     */
    private AtomicBoolean pageMetaDataLoadError = new AtomicBoolean(false);
    private String localCcrPath;
    /**
     * Stored by setLastPosition and handed to metaDataApi in fireMetaData before chats are
     * requested.
     */
    private long lastPosition = -1;
    /**
     * Becomes true when fireMetaData's request callback reports the chat data type. After that,
     * seekTo stops forwarding to metaDataApi.
     */
    private AtomicBoolean chatMetaDataDone = new AtomicBoolean(false);
    private ChatPartListener chatPartListener;
    private final Object lock = new Object();
    /**
     * Starts at -1, so the first update can never look like a backward jump.
     */
    private long lastPlayPosition = -1;//上一次播放结束的位置，判断是否回退

    /**
     * The result channel for all request methods. One callback can receive several Responses
     * during a single chain, and the receiver tells them apart by Response.type.
     */
    public interface Callback<T> {
        public void onResult(T result);
    }

    // 内部回调 作为自动加载的接口
    private interface InnerCallBack<T> {
        /**
         * Hands back the engine itself, so autoConfigureReplayAll's login continuation can start
         * the next requests on it.
         */
        public void onResult(DataEngine dataEngine, T data);
    }

    // 提供外部使用的自动加载接口
    public interface AutoCallBack<T> {
        /**
         * Receives the shared latch with each response, so an outside caller can wait for the
         * whole auto-configure batch.
         */
        public void onResult(CountDownLatch countDownLatch, T data);
    }

    public DataEngine() {
    }

    /**
     * 回放初始化
     */
    public void replayPrepare(Context context, ReplayLoginInfo loginInfo, boolean useCache) {
        // Resets loginResponse, mediaInfo and ruleAddress, so results from an earlier session
        // cannot pass failIfNotLoggedIn or fireContentRule's ruleAddress check. The context is
        // kept for ReplayMetaDataApi. loginInfo must be non-null, because the log line calls
        // toString on it.
        if (PatchProxy.proxy(new Object[]{context, loginInfo, new Byte(useCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 804, new Class[]{Context.class, ReplayLoginInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;

        }

        this.context = context;
        this.loginInfo = loginInfo;
        this.useCache = useCache;
        this.loginResponse = null;
        this.mediaInfo = null;
        this.ruleAddress = null;
        ELog.d(TAG, "replayPrepare:" + loginInfo.toString());
    }

    /**
     * 设置离线回放路径
     *
     * @param ccrPath
     */
    public void localReplayPrepare(String ccrPath) {
        if (PatchProxy.proxy(new Object[]{ccrPath}, this, changeQuickRedirect, false, 805, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The path is stored only when the directory exists. Otherwise localCcrPath keeps its
        // earlier value (null at first), and doFetchLocalMediaInfo then returns without calling
        // back.
        File ccrDir = new File(ccrPath);
        if (!ccrDir.exists()) {
            ELog.e(TAG, "localReplayPrepare ccr dir is not exists");
            return;
        }
        this.localCcrPath = ccrPath;
        ELog.d(TAG, "localReplayPrepare：" + ccrPath);
    }

    /**
     * 设定播放位置
     *
     * @param position
     */
    public void seekTo(long position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 803, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ELog.i("###", "seekTo:" + position);
        // Once fireMetaData has seen the chat data finish, seeks are no longer forwarded. Before
        // fireContentRule or configureLocalContentData has built metaDataApi, seeks are dropped.
        if (chatMetaDataDone.get()) {
            return;
        }

        if (metaDataApi == null) {
            return;
        }
        metaDataApi.seekTo(position);
    }

    @Override
    public void onContent(String chatPartObject) {
        if (PatchProxy.proxy(new Object[]{chatPartObject}, this, changeQuickRedirect, false, 800, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Parses a JSON array of chat messages, converts it to ReplayChatMsg and hands a sorted
        // set to the listener. Null or empty input is ignored.
        if (TextUtils.isEmpty(chatPartObject)) {
            return;
        }
        ArrayList<ReplayStaticChatMsg> chatPart = new ArrayList<ReplayStaticChatMsg>();
        try {
            List<ReplayStaticChatMsg> chats = JsonStream.jsonStringToObject(chatPartObject,
                    new TypeCreator<ArrayList<ReplayStaticChatMsg>>() {
                    }.mType);
            if (chats != null) {
                chatPart.addAll(chats);
            }
            if (chatPartListener != null && !chatPart.isEmpty()) {
                List<ReplayChatMsg> replayChatMsgList = ReplayChatMsg.toReplayChatMsgList(chatPart);
                // A ReplayChatMsg instance serves as the TreeSet's comparator. Messages come out
                // in its order, and any two messages it rates equal collapse into one entry.
                TreeSet<ReplayChatMsg> replayChatMsgTreeSet = new TreeSet<ReplayChatMsg>(new ReplayChatMsg());
                replayChatMsgTreeSet.addAll(replayChatMsgList);
                chatPartListener.onChatPart(replayChatMsgTreeSet);
            }
        } catch (Exception e) {
            ELog.e(TAG, "getStaticChatMsgs:" + e.toString());
        }
    }


    @Override
    public void onContent(ArrayList<ReplayStaticChatMsg> chats) {
        if (PatchProxy.proxy(new Object[]{chats}, this, changeQuickRedirect, false, 801, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }

        // Takes the same path as the String overload, minus the parsing. An empty list or a
        // missing listener produces no callback.
        if (chatPartListener != null && chats.size() > 0) {
            List<ReplayChatMsg> replayChatMsgList = ReplayChatMsg.toReplayChatMsgList(chats);
            TreeSet<ReplayChatMsg> replayChatMsgTreeSet = new TreeSet<ReplayChatMsg>(new ReplayChatMsg());
            replayChatMsgTreeSet.addAll(replayChatMsgList);
            chatPartListener.onChatPart(replayChatMsgTreeSet);
        }
    }

    /**
     * releaseReplay clears the listener, after which chat parts are dropped.
     */
    public void setChatPartListener(ChatPartListener chatPartListener) {
        this.chatPartListener = chatPartListener;
    }

    public void setLastPosition(long lastPosition) {
        if (PatchProxy.proxy(new Object[]{lastPosition}, this, changeQuickRedirect, false, 802, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only has an effect when it is called before fireMetaData, which passes the stored value
        // to metaDataApi ahead of the chat request.
        Log.e(TAG, "setLastPosition:" + lastPosition);
        this.lastPosition = lastPosition;
    }


    /**
     * 服务调用
     */
    public static class Response {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * type holds an EventType code, and code holds an ErrorCode value or the server's failure
         * code.
         */
        public int type;
        public boolean isSuccess;
        public int code;
        public String msg = "";

        /**
         * Leaves code at 0 and msg at the empty string. The DO_META_DATA completion responses use
         * this form.
         */
        public Response(int type, boolean isSuccess) {
            this.type = type;
            this.isSuccess = isSuccess;
        }

        public Response(int type, boolean isSuccess, int code, String msg) {
            this.code = code;
            this.msg = msg;
            this.isSuccess = isSuccess;
            this.type = type;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 876, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return " Response{type=" + type + ", isSuccess=" + isSuccess + ", code=" + code + ", msg='" + msg + '\'' + '}';
        }
    }

    /**
     * 回放数据状态
     */
    enum DataFetchState {
        /**
         * Each fetch goes IDLE to FETCHING to FINISHED, and a failure goes back to IDLE so the
         * fetch can be retried.
         */
        IDLE, FETCHING, FINISHED;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Codes used as Response.type. The single-digit DO codes mark the chain steps, and the
     * DO_META_DATA sub-codes are compared against the data types reported by ReplayMetaDataApi's
     * request callback.
     */
    public interface EventType {
        int DEFAULT = 0;
        int NOT_LOGIN = -1;
        int LOGIN = 1;
        int DO_MEDIA = 2;
        int DO_DOT = 3;
        int DO_RULE_ADDRESS = 4;
        int DO_RULE = 5;
        int DO_META_DATA = 6;
        int AUTO_CONFIGURE = 7;


        int FETCH_RULE_ADDRESS = 401;
        int FETCH_RULE = 501;
        int FETCH_MEDIA = 201;
        int FETCH_DOT = 301;

        int DO_META_DATA_BROADCAST = 61;
        /**
         * Matching this type in fireMetaData's request callback sets chatMetaDataDone.
         */
        int DO_META_DATA_CHAT = 62;
        int DO_META_DATA_QA = 63;
        int DO_META_DATA_PRACTICE = 64;
        int DO_META_DATE_PAGE = 65;
        int DO_META_DATE_ANIMATION = 66;
        int DO_META_DATE_DRAW = 66;

        int FETCH_META_DATE_BROADCAST = 601;
        int FETCH_META_DATE_CHAT = 602;
        int FETCH_META_DATE_QA = 603;
        int FETCH_META_DATE_PRACTICE = 604;
        int FETCH_META_DATE_PAGE = 605;
        int FETCH_META_DATE_DRAW = 606;
        int FETCH_META_DATE_ANIMATION = 607;
    }

    /**
     * 登录
     */
    public void doLogin(Callback<Response> callback) {
        // Delegates with no inner continuation, so only the caller's callback hears the result.
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 813, new Class[]{Callback.class}, Void.TYPE).isSupported) {
            return;
        }

        doLogin(callback, null);
    }

    /**
     * 登录
     */
    public void doLogin(final Callback<Response> callback, final InnerCallBack<Response> autoCallback) {
        if (PatchProxy.proxy(new Object[]{callback, autoCallback}, this, changeQuickRedirect, false, 814, new Class[]{Callback.class, InnerCallBack.class}, Void.TYPE).isSupported) {
            return;

        }

        ELog.d(TAG, "doLogin");
        // The request is kept in loginRequest so that releaseReplay can cancel it.
        loginRequest = new LoginRequest(loginInfo, new ResponseCallback<ReplayLoginResponse>() {

            @Override
            public void onFailure(int code, String message) {
                if (PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 867, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failure leaves loginResponse as it was, which is null after replayPrepare, so
                // later steps keep failing with NOT_LOGIN. The caller's callback runs before the
                // inner continuation.
                Response response = new Response(EventType.LOGIN, false, code, message);
                ELog.e(TAG, "doLogin:" + response.toString());
                if (callback != null) {
                    callback.onResult(response);
                }
                if (autoCallback != null) {
                    autoCallback.onResult(DataEngine.this, response);
                }
            }

            @Override
            public void onSuccess(ReplayLoginResponse loginResponse) {
                if (PatchProxy.proxy(new Object[]{loginResponse}, this, changeQuickRedirect, false, 866, new Class[]{ReplayLoginResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // sessionId and roomId feed the media, dot, rule address and summary requests.
                // loginResponse is the flag that failIfNotLoggedIn checks.
                DataEngine.this.loginResponse = loginResponse;
                DataEngine.this.sessionId = loginResponse.getSessionId();
                DataEngine.this.roomId = loginResponse.getRoomId();
                // Both callbacks run before the emoji setup, so autoConfigureReplayAll's follow-up
                // requests start first.
                Response response = new Response(EventType.LOGIN, true, ErrorCode.SUCCESS.getCode(), "");
                if (callback != null) {
                    callback.onResult(response);
                }
                if (autoCallback != null) {
                    autoCallback.onResult(DataEngine.this, response);
                }

                // Custom emojis are loaded only when the replay singleton has them switched on,
                // keyed by room, user and record ids.
                if (DWLiveReplay.getInstance().isOpenCustomEmoji()) {
                    ChatEmojiManager.getInstance().init(roomId, loginInfo.getUserId(), loginInfo.getRecordId());
                    ChatEmojiManager.getInstance().loadEmojis();
                }
            }
        });
    }

    /**
     * 换取视频回放地址
     * 需login之后执行
     */
    public void doFetchMediaInfo(final Callback<Response> callback, final AutoCallBack<Response> autoCallback) {
        if (PatchProxy.proxy(new Object[]{callback, autoCallback}, this, changeQuickRedirect, false, 817, new Class[]{Callback.class, AutoCallBack.class}, Void.TYPE).isSupported) {
            return;

        }

        // Requires replayPrepare and a successful doLogin. Otherwise a NOT_LOGIN response is sent
        // through callback.
        if (failIfNotLoggedIn(callback)) {
            return;
        }

        // While a media fetch is in flight, a second call returns without any callback, so only
        // the first caller is answered.
        if (mediaState == DataFetchState.FETCHING) {
            return;
        }
        ELog.d(TAG, "doFetchMediaInfo");

        mediaState = DataFetchState.FETCHING;
        mediaRequest = new MediaRequest(loginInfo.getUserId(), sessionId,
                loginInfo.getRecordId(), roomId, new ResponseCallback<ReplayUrlInfo>() {
            @Override
            public void onSuccess(ReplayUrlInfo mediaInfo) {
                if (PatchProxy.proxy(new Object[]{mediaInfo}, this, changeQuickRedirect, false, 872, new Class[]{ReplayUrlInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                DataEngine.this.mediaInfo = mediaInfo;
                // The latch is counted down before the callbacks run. A waiter can therefore wake
                // up before the callbacks have seen the response.
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
                Response response = new Response(EventType.DO_MEDIA, true, ErrorCode.SUCCESS.getCode(), "");
                if (callback != null) {
                    callback.onResult(response);
                }
                if (autoCallback != null) {
                    autoCallback.onResult(countDownLatch, response);
                }
                // FINISHED is set after the callbacks, so isMediaFetched still returns false
                // inside them.
                mediaState = DataFetchState.FINISHED;
            }

            @Override
            public void onFailure(int code, String message) {
                if (PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 873, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Response response = new Response(EventType.DO_MEDIA, false, code, message);
                ELog.e(TAG, "doFetchMediaInfo:" + response.toString());
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
                if (callback != null) {
                    callback.onResult(response);
                }
                if (autoCallback != null) {
                    autoCallback.onResult(countDownLatch, response);
                }
                // Returning to IDLE lets the next call retry the fetch.
                mediaState = DataFetchState.IDLE;
            }
        });
    }

    /**
     * 读取离线视频回放地址
     */
    public void doFetchLocalMediaInfo(final Callback<Response> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 818, new Class[]{Callback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a prior successful localReplayPrepare, the method returns and callback is never
        // invoked.
        if (localCcrPath == null) {
            ELog.e(TAG, "doFetchLocalMediaInfo mLocalCcrPath is null");
            return;
        }

        // Media files are tried in order c.pcm, c.mp4, then c. For example, a directory holding
        // only c.mp4 yields that file's absolute path, and a directory holding none of the three
        // yields an empty path.
        File mediaFilePCM = new File(localCcrPath + "/c.pcm");

        File mediaFileMp4 = new File(localCcrPath + "/c.mp4");
        File mediaFile = null;
        if (mediaFilePCM.exists()) {
            this.localMediaPath = mediaFilePCM.getAbsolutePath();
        } else if (mediaFileMp4.exists()) {
            mediaFile = mediaFileMp4;
            this.localMediaPath = mediaFile.getAbsolutePath();
        } else {
            mediaFile = new File(localCcrPath + "/c");
            if (mediaFile.exists()) {
                this.localMediaPath = mediaFile.getAbsolutePath();
            } else {
                this.localMediaPath = "";
            }
        }
        // With replay.json present, a substitute login response is built so that offline playback
        // has template and room data. Without it, loginResponse keeps its previous value.
        File configInfo = new File(localCcrPath + File.separator + "replay.json");
        if (configInfo.exists()) {
            loginResponse = new ReplayLoginResponse();
            String proList = readJsonFile(configInfo.getAbsolutePath());
            TemplateInfo templateInfo = new TemplateInfo();
            RoomInfo roomInfo = new RoomInfo();
            loginResponse.setTemplateInfo(templateInfo);
            loginResponse.setRoomInfo(roomInfo);

            // Defaults used when the JSON is missing or unreadable: chat, pdf and QA views set to
            // "0", status and type set to "1", and empty titles and descriptions.
            templateInfo.setChatView("0");
            templateInfo.setName("");
            templateInfo.setDescription("");
            templateInfo.setPdfView("0");
            templateInfo.setQaView("0");
            templateInfo.setStatus("1");
            templateInfo.setType("1");
            roomInfo.setName("");

            roomInfo.setBaseRecordInfo(new BaseRecordInfo());
            roomInfo.getBaseRecordInfo().setTitle("");
            roomInfo.getBaseRecordInfo().setDescription("");
            roomInfo.setReCordInfo(new RecordInfo());
            roomInfo.getRecordInfo().setTitle("");
            roomInfo.getRecordInfo().setDescription("");


            // The title is copied to the room name and to both record infos, and the description
            // to both record infos. documentDisplayMode defaults to 1 when absent.
            if (!TextUtils.isEmpty(proList)) {
                try {
                    JSONObject proJson = new JSONObject(proList);
                    String title = proJson.optString("title", "");
                    roomInfo.setName(title);
                    roomInfo.getBaseRecordInfo().setTitle(title);
                    roomInfo.getRecordInfo().setTitle(title);

                    String description = proJson.optString("description", "");
                    roomInfo.getBaseRecordInfo().setDescription(description);
                    roomInfo.getRecordInfo().setDescription(description);
                    roomInfo.setDocumentDisplayMode(proJson.optInt("documentDisplayMode", 1));
                    // optJSONObject returns null when "template" is absent. The resulting
                    // exception is caught here, so the template keeps its defaults while the title
                    // and description set above remain.
                    try {
                        JSONObject templates = proJson.optJSONObject("template");
                        templateInfo.setChatView(templates.optString("chat", "0"));
                        templateInfo.setQaView(templates.optString("qa", "0"));
                        templateInfo.setPdfView(templates.optString("dp", "0"));
                        templateInfo.setType(templates.optString("type", "1"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // callback is not null-checked and must be supplied. The result succeeds only when some
        // media path was found.
        if (!TextUtils.isEmpty(localMediaPath)) {
            Response response = new Response(EventType.DO_MEDIA, true, ErrorCode.SUCCESS.getCode(), "");
            callback.onResult(response);
        } else {
            Response response = new Response(EventType.DO_MEDIA, false, ErrorCode.GET_PLAY_URL_FAILED.getCode(), "");
            callback.onResult(response);
        }
    }

    /**
     * 换取打点信息
     */
    public void doFetchDotInfo(final Callback<Response> callback, final AutoCallBack<Response> autoCallback) {
        if (PatchProxy.proxy(new Object[]{callback, autoCallback}, this, changeQuickRedirect, false, 820, new Class[]{Callback.class, AutoCallBack.class}, Void.TYPE).isSupported) {
            return;

        }

        // Same precondition as the media fetch. Unlike the media fetch, there is no in-flight
        // guard, so repeated calls each send a request.
        if (failIfNotLoggedIn(callback)) {
            return;
        }

        ELog.d(TAG, "doFetchDotInfo");

        // The request is kept in dotRequest so that releaseReplay can cancel it.
        dotRequest = new DotRequest(roomId, loginInfo.getUserId(), loginInfo.getRecordId(), new ResponseCallback<DotInfo>() {
            @Override
            public void onSuccess(DotInfo dotInfo) {
                if (PatchProxy.proxy(new Object[]{dotInfo}, this, changeQuickRedirect, false, 849, new Class[]{DotInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                DataEngine.this.dotInfo = dotInfo;
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
                Response response = new Response(EventType.DO_DOT, true, ErrorCode.SUCCESS.getCode(), "");
                if (callback != null) {
                    callback.onResult(response);
                }
                if (autoCallback != null) {
                    autoCallback.onResult(countDownLatch, response);
                }
                // Set after the callbacks, so isDotFetched is still false inside them.
                dotFetched = true;
            }

            @Override
            public void onFailure(int code, String message) {
                if (PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 850, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Response response = new Response(EventType.DO_DOT, false, code, message);
                ELog.e(TAG, "doFetchDotInfo:" + response.toString());
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
                if (callback != null) {
                    callback.onResult(response);
                }
                if (autoCallback != null) {
                    autoCallback.onResult(countDownLatch, response);
                }
                dotFetched = false;
            }
        });
    }

    /**
     * 读取回放配置地址
     */
    public void fireContentRoleAddress(final Callback<Response> callback, final AutoCallBack<Response> autoCallback) {
        if (PatchProxy.proxy(new Object[]{callback, autoCallback}, this, changeQuickRedirect, false, 821, new Class[]{Callback.class, AutoCallBack.class}, Void.TYPE).isSupported) {
            return;

        }

        if (failIfNotLoggedIn(callback)) {
            return;
        }
        // The start time lets both outcomes report the elapsed milliseconds.
        final long startTime = System.currentTimeMillis();
        ruleAddressRequest = new RuleAddressRequest(
                roomId, loginInfo.getRecordId(), new ResponseCallback<ReplayServerConfig>() {

            @Override
            public void onSuccess(ReplayServerConfig serverConfig) {
                if (PatchProxy.proxy(new Object[]{serverConfig}, this, changeQuickRedirect, false, 851, new Class[]{ReplayServerConfig.class}, Void.TYPE).isSupported) {
                    return;
                }
                //上报rule 返回结果
                ReplayReportLogger.reportRequest("https://view.cloud.example/api/replay/rule", 200, "success", System.currentTimeMillis() - startTime);
                // fireContentRule refuses to run until this is non-null.
                ruleAddress = serverConfig;
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
                Response response = new Response(EventType.DO_RULE_ADDRESS, true, ErrorCode.SUCCESS.getCode(), "");
                if (callback != null) {
                    callback.onResult(response);
                }
                if (autoCallback != null) {
                    autoCallback.onResult(countDownLatch, response);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 852, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                //上报rule 返回结果
                ReplayReportLogger.reportRequest("https://view.cloud.example/api/replay/rule", code, "failed:" + message, System.currentTimeMillis() - startTime);
                Response response = new Response(EventType.DO_RULE_ADDRESS, false, code, message);
                ELog.e(TAG, "fireContentRoleAddress:" + response.toString());
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
                if (callback != null) {
                    callback.onResult(response);
                }
                if (autoCallback != null) {
                    autoCallback.onResult(countDownLatch, response);
                }
            }
        });
    }

    /**
     * 读取回放配置
     */
    public void fireContentRule(final Callback<Response> callback, final AutoCallBack<Response> autoCallback) {
        if (PatchProxy.proxy(new Object[]{callback, autoCallback}, this, changeQuickRedirect, false, 822, new Class[]{Callback.class, AutoCallBack.class}, Void.TYPE).isSupported) {
            return;

        }

        if (failIfNotLoggedIn(callback)) {
            ELog.e(TAG, "fireContentRule error, not login");
            return;
        }

        // Without a rule address, the method only logs and returns. Neither callback is invoked.
        if (ruleAddress == null) {
            ELog.e(TAG, "fireContentRule error,not call fireContentRoleAddress ");
            return;
        }

        ELog.d(TAG, "fireContentRule");
        // Each call builds a fresh ReplayMetaDataApi. The getters afterwards read from the new
        // instance, not from data loaded by an earlier one.
        metaDataApi = new ReplayMetaDataApi(loginInfo, context, ruleAddress, useCache);
        final long startTime = System.currentTimeMillis();
        metaDataApi.acquireReplayMetaRule(new Callback<Response>() {
            @Override
            public void onResult(Response metaResponse) {
                if (PatchProxy.proxy(new Object[]{metaResponse}, this, changeQuickRedirect, false, 853, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (metaResponse != null) {
                    //上报rule 返回结果
                    ReplayReportLogger.reportMetaRule(metaResponse.code, metaResponse.msg, System.currentTimeMillis() - startTime);
                }
                // Counted down on every result, success or failure, because this step has a single
                // result path.
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
                if (callback != null) {
                    callback.onResult(metaResponse);
                }
                if (autoCallback != null) {
                    autoCallback.onResult(countDownLatch, metaResponse);
                }
            }
        });
    }

    /**
     * 读取离线回放元数据
     */
    public void fireLocalMetaData(final Callback<Response> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 825, new Class[]{Callback.class}, Void.TYPE).isSupported) {
            return;

        }

        ELog.d(TAG, "fireMetaData");
        // Requires configureLocalContentData to have built metaDataApi. Otherwise nothing is
        // requested and no callback follows.
        if (metaDataApi == null) {
            ELog.e(TAG, "fireMetaData metaDataApi == null");
            return;
        }
        // Per-type failures are only logged. onMetaLoadSuccess marks the metadata FINISHED, counts
        // down the latch and sends a DO_META_DATA response.
        metaDataApi.setRequestCallBack(new ReplayMetaDataApi.RequestCallBack() {
            @Override
            public void onResult(int dataType, boolean success) {
                if (PatchProxy.proxy(new Object[]{dataType, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 858, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (!success) {
                    ELog.e(TAG, "fireMetaData error dataType:" + dataType);
                }
            }

            @Override
            public void onMetaLoadSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 859, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                metaDataState = DataFetchState.FINISHED;
                ELog.i(TAG, "fireMetaData onMetaLoadSuccess...");
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
                Response response = new Response(EventType.DO_META_DATA, true);
                if (callback != null) {
                    callback.onResult(response);
                }
            }
        });
        metaDataState = DataFetchState.FETCHING;
        // Local draws are requested only after the page list loads successfully. callback is not
        // null-checked here and receives the page response.
        metaDataApi.acquireLocalReplayPages(new Callback<Response>() {
            @Override
            public void onResult(Response pageResponse) {
                if (PatchProxy.proxy(new Object[]{pageResponse}, this, changeQuickRedirect, false, 860, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (pageResponse.isSuccess) {
                    pagesLoaded = true;
                    metaDataApi.acquireLocalReplayDraw();
                } else {
                    pagesLoaded = false;
                }

                callback.onResult(pageResponse);
            }
        });

        // These five requests go out immediately and do not wait for the page result.
        metaDataApi.acquireLocalReplayAnimation();
        metaDataApi.acquireLocalReplayBroadCasts();
        metaDataApi.acquireLocalReplayChats();
        metaDataApi.acquireLocalReplayQas();
        metaDataApi.acquireLocalReplayPractices();
    }


    /**
     * 读取回放元数据
     */
    public void fireMetaData(final Callback<Response> callback, final AutoCallBack<Response> autoCallback) {
        if (PatchProxy.proxy(new Object[]{callback, autoCallback}, this, changeQuickRedirect, false, 823, new Class[]{Callback.class, AutoCallBack.class}, Void.TYPE).isSupported) {
            return;

        }

        ELog.d(TAG, "fireMetaData");
        // Requires a prior successful fireContentRule. With no metaDataApi, nothing is requested
        // and no callback follows.
        if (metaDataApi == null) {
            ELog.e(TAG, "fireMetaData metaDataApi == null");
            return;
        }
        metaDataApi.setRequestCallBack(new ReplayMetaDataApi.RequestCallBack() {
            @Override
            public void onResult(int dataType, boolean success) {
                if (PatchProxy.proxy(new Object[]{dataType, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 854, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (!success) {
                    ELog.e(TAG, "fireMetaData error dataType:" + dataType);
                }
                // Besides logging failures, the callback marks chats as done, which stops seekTo
                // from forwarding.
                if (dataType == EventType.DO_META_DATA_CHAT) {
                    chatMetaDataDone.set(true);
                }
            }

            @Override
            public void onMetaLoadSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 855, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                metaDataState = DataFetchState.FINISHED;
                ELog.i(TAG, "fireMetaData onMetaLoadSuccess...");
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
                // On full completion, callback also receives a DO_META_DATA response, on top of
                // the page response it already got, so callers must go by type.
                Response response = new Response(EventType.DO_META_DATA, true);
                if (callback != null) {
                    callback.onResult(response);
                }
                if (autoCallback != null) {
                    autoCallback.onResult(countDownLatch, response);
                }
            }
        });
        metaDataState = DataFetchState.FETCHING;
        // lastPosition must reach metaDataApi before the chat request, which then uses this engine
        // as its ChatContentListener; chat parts come back through onContent.
        metaDataApi.setLastPosition(lastPosition);
        metaDataApi.acquireReplayChats(this);
        metaDataApi.acquireReplayPages(new Callback<Response>() {
            @Override
            public void onResult(Response pageResponse) {
                if (PatchProxy.proxy(new Object[]{pageResponse}, this, changeQuickRedirect, false, 856, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Draws are requested only after pages succeed. The error flag set on failure lets
                // reloadPageData retry just the pages.
                if (pageResponse.isSuccess) {
                    pageMetaDataLoadError.set(false);
                    pagesLoaded = true;
                    metaDataApi.acquireReplayDraw();
                } else {
                    pageMetaDataLoadError.set(true);
                    pagesLoaded = false;
                }
                callback.onResult(pageResponse);
            }
        });
        // These requests go out right away and do not depend on the page result.
        metaDataApi.acquireReplayAnimation();
        metaDataApi.acquireReplayBroadCasts();
        metaDataApi.acquireReplayQas();
        metaDataApi.acquireReplayPractices();
    }

    /**
     * 自动准备回放数据：登录后异步加载播放地址、打点和元数据，完成时回调
     */
    public void autoConfigureReplayAll(final Callback<Response> callback, final AutoCallBack<Response> autoCallback) {
        if (PatchProxy.proxy(new Object[]{callback, autoCallback}, this, changeQuickRedirect, false, 808, new Class[]{Callback.class, AutoCallBack.class}, Void.TYPE).isSupported) {
            return;

        }

        // callback must be non-null here, because it receives the NOT_LOGIN response directly.
        if (loginInfo == null) {
            ELog.e(TAG, "autoConfigureReplayAll error,not call replayPrepare ");
            callback.onResult(new Response(EventType.NOT_LOGIN, false, ErrorCode.NOT_LOGIN.getCode(), "replay not login"));
            return;
        }

        // Login comes first. A failed login reaches callback only, and none of the follow-up
        // requests start.
        doLogin(callback, new InnerCallBack<Response>() {
            @Override
            public void onResult(DataEngine dataEngine, Response data) {
                if (PatchProxy.proxy(new Object[]{dataEngine, data}, this, changeQuickRedirect, false, 862, new Class[]{DataEngine.class, Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (data.isSuccess) {
                    // The count of 5 matches the countDown sites: media, dot, rule address, rule
                    // and metadata completion. If the rule address fails, the rule and metadata
                    // steps never run, so three countdowns happen and 2 remain outstanding.
                    countDownLatch = new CountDownLatch(5);
                    // The media and dot fetches run alongside the content chain.
                    // configureContentData supplies the other three countdowns, one after another.
                    dataEngine.doFetchMediaInfo(callback, autoCallback);
                    dataEngine.doFetchDotInfo(callback, autoCallback);
                    dataEngine.configureContentData(callback, autoCallback);
                }
            }
        });
    }

    /**
     * Offline counterpart of configureContentData. It needs no login and builds metaDataApi from
     * localCcrPath. On a successful local rule, fireLocalMetaData starts before callback receives
     * the rule response.
     */
    public void configureLocalContentData(final Callback<Response> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 810, new Class[]{Callback.class}, Void.TYPE).isSupported) {
            return;
        }

        ELog.d(TAG, "configureLocalContentData");
        metaDataState = DataFetchState.FETCHING;
        metaDataApi = new ReplayMetaDataApi(localCcrPath);
        metaDataApi.acquireLocalReplayMetaRule(new Callback<Response>() {
            @Override
            public void onResult(Response response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 863, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.isSuccess) {
                    fireLocalMetaData(callback);
                } else {
                    metaDataState = DataFetchState.IDLE;
                }

                callback.onResult(response);
            }
        });
    }

    /**
     * Delegates with no AutoCallBack, for callers that do not use the latch.
     */
    public void configureContentData(final Callback<Response> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 809, new Class[]{Callback.class}, Void.TYPE).isSupported) {
            return;

        }

        configureContentData(callback, null);
    }

    public void configureContentData(final Callback<Response> callback, final AutoCallBack<Response> autoCallback) {
        if (PatchProxy.proxy(new Object[]{callback, autoCallback}, this, changeQuickRedirect, false, 811, new Class[]{Callback.class, AutoCallBack.class}, Void.TYPE).isSupported) {
            return;

        }

        if (failIfNotLoggedIn(callback)) {
            return;
        }

        // Kept so that reloadPageData can restart this chain later with the same callback.
        reloadCallback = callback;
        ELog.d(TAG, "configureContentData");
        metaDataState = DataFetchState.FETCHING;
        // Starts a new reporting round before the first timed request of the chain.
        ReplayReportLogger.beginReport();
        // Step 1 of the chain: the rule address, then configureFirstLevelData for the rule, then
        // fireMetaData. autoCallback goes straight to the step, while callback hears each result
        // through this wrapper.
        fireContentRoleAddress(new Callback<Response>() {
            @Override
            public void onResult(Response response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 864, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.isSuccess) {
                    baseMetaDataLoadError.set(false);
                    configureFirstLevelData(callback, autoCallback);
                } else {
                    // A failed rule address marks the base metadata as failed and returns the
                    // state to IDLE, so reloadPageData will rerun the whole chain.
                    baseMetaDataLoadError.set(true);
                    metaDataState = DataFetchState.IDLE;
                }

                // callback gets this step's result after the next step has been started.
                callback.onResult(response);
            }
        }, autoCallback);
    }

    public void configureFirstLevelData(final Callback<Response> callback, final AutoCallBack<Response> autoCallback) {
        if (PatchProxy.proxy(new Object[]{callback, autoCallback}, this, changeQuickRedirect, false, 812, new Class[]{Callback.class, AutoCallBack.class}, Void.TYPE).isSupported) {
            return;

        }

        ELog.d(TAG, "configureFirstLevelData");
        // Step 2: the rule. On success it starts fireMetaData. On failure it flags the base
        // metadata as failed, which makes reloadPageData rerun the whole chain.
        fireContentRule(new Callback<Response>() {
            @Override
            public void onResult(Response response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 865, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.isSuccess) {
                    baseMetaDataLoadError.set(false);
                    fireMetaData(callback, autoCallback);
                } else {
                    baseMetaDataLoadError.set(true);
                    metaDataState = DataFetchState.IDLE;
                }

                callback.onResult(response);
            }
        }, autoCallback);
    }

    /**
     * 请求回放摘要信息
     */
    public void requestSummaryInfo(final BaseCallback<ReplaySummaryInfo> baseCallback) {
        if (PatchProxy.proxy(new Object[]{baseCallback}, this, changeQuickRedirect, false, 816, new Class[]{BaseCallback.class}, Void.TYPE).isSupported) {
            return;

        }

        ELog.i(TAG, "requestSummaryInfo 1");
        // Requires a login response. Otherwise the error goes to baseCallback and no request is
        // made.
        if (null == loginResponse) {
            if (null != baseCallback) {
                baseCallback.onError("request summary error, please login first!");
            }
            return;
        }
        ELog.i(TAG, "requestSummaryInfo 2");
        // A missing switch or "0" means the summary is turned off, which is reported as
        // onSuccess(null) with no request.
        if (null == loginResponse.getSummarySwitch() || loginResponse.getSummarySwitch().equals("0")) {
            if (null != baseCallback) {
                ELog.i(TAG, "requestSummaryInfo 5");
                baseCallback.onSuccess(null);
            }
            return;
        } else {
            ELog.i(TAG, "requestSummaryInfo 3");
        }

        // Two stages: this request returns a string, and SummaryInfoRequest then turns that string
        // into a ReplaySummaryInfo.
        summaryRequest = new SummaryRequest(roomId, loginInfo.getUserId(), loginInfo.getRecordId(), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String summaryInfo) {
                if (PatchProxy.proxy(new Object[]{summaryInfo}, this, changeQuickRedirect, false, 868, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An empty first-stage response ends the flow with an error instead of starting
                // the second stage.
                if (TextUtils.isEmpty(summaryInfo)) {
                    if (null != baseCallback) {
                        baseCallback.onError("response is empty");
                    }
                    return;
                }

                summaryInfoRequest = new SummaryInfoRequest(summaryInfo, new ResponseCallback<ReplaySummaryInfo>() {
                    @Override
                    public void onSuccess(ReplaySummaryInfo replaySummaryInfo) {
                        if (PatchProxy.proxy(new Object[]{replaySummaryInfo}, this, changeQuickRedirect, false, 870, new Class[]{ReplaySummaryInfo.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ELog.i(TAG, "requestSummaryInfo 4");
                        // onSuccess fires only with a non-null result.
                        if (null != baseCallback && replaySummaryInfo != null) {
                            baseCallback.onSuccess(replaySummaryInfo);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (PatchProxy.proxy(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, 871, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ELog.e(TAG, "requestSummaryInfo errorCode=" + errorCode + "&errorMsg=" + errorMsg);
                        if (null != baseCallback) {
                            baseCallback.onError(errorMsg);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                if (PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 869, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (null != baseCallback) {
                    baseCallback.onError(message);
                }
            }
        });
    }

    /**
     * 是否获取到播放地址
     *
     * @return
     */
    public boolean isMediaFetched() {
        // Becomes true only after a successful media response and its callbacks. A failure returns
        // the state to IDLE.
        return mediaState == DataFetchState.FINISHED;
    }

    /**
     * 是否加载打点数据
     *
     * @return
     */
    public boolean isDotFetched() {
        return dotFetched;
    }

    /**
     * 是否加载完成所有元数据
     *
     * @return
     */
    public boolean isMetaDataFetched() {
        // True after onMetaLoadSuccess. configureContentData, configureLocalContentData and
        // firePageData set the state back to FETCHING.
        return metaDataState == DataFetchState.FINISHED;
    }

    // 是否加载文档元数据
    public boolean isPagesFetched() {
        // Tracks the latest page fetch result. showDocPages does nothing until it is true.
        return pagesLoaded;
    }

    /**
     * 获取播放地址
     *
     * @return
     */
    public ReplayUrlInfo fetchReplayMedia() {
        return mediaInfo;
    }

    /**
     * 获取离线播放地址
     *
     * @return
     */
    public String fetchLocalReplayMedia() {
        return this.localMediaPath;
    }

    /**
     * 获取打点数据
     *
     * @return
     */
    public DotInfo fetchReplayDotInfo() {
        return dotInfo;
    }

    /**
     * 获取请求数据配置地址
     *
     * @return
     */
    public ReplayServerConfig fetchReplayMetaDataRuleAddress() {
        return ruleAddress;
    }

    /**
     * 获取请求数据配置
     *
     * @return
     */
    public ReplayMetaRule fetchReplayMetaDataRule() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 826, new Class[0], ReplayMetaRule.class);
        if (result.isSupported) {
            return (ReplayMetaRule) result.result;
        }
        // Null until fireContentRule or configureLocalContentData has created metaDataApi.
        return metaDataApi == null ? null : metaDataApi.getDataRule();
    }


    /**
     * 获取回放聊天信息
     *
     * @return
     */
    public ArrayList<ReplayStaticChatMsg> fetchReplayChatMsgs() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 829, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        // An empty list stands in for "no data" whenever metaDataApi is missing. Most list getters
        // below follow the same rule.
        return metaDataApi == null ? new ArrayList<ReplayStaticChatMsg>()
                : metaDataApi.getStaticChatMsgs();
    }

    /**
     * 获取回放聊天信息for外部
     *
     * @return
     */
    public TreeSet<ReplayChatMsg> fetchReplayChatMsgsForUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 830, new Class[0], TreeSet.class);
        if (result.isSupported) {
            return (TreeSet) result.result;
        }
        // The same comparator-ordered conversion that onContent applies to chat parts.
        TreeSet<ReplayChatMsg> replayChatMsgTreeSet = new TreeSet<ReplayChatMsg>(new ReplayChatMsg());
        List<ReplayChatMsg> replayChatMsgList = ReplayChatMsg.toReplayChatMsgList(fetchReplayChatMsgs());
        replayChatMsgTreeSet.addAll(replayChatMsgList);
        return replayChatMsgTreeSet;
    }

    /**
     * 获取回放问答信息for外部
     *
     * @return
     */
    public TreeSet<ReplayQAMsg> fetchReplayQaMsgForUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 832, new Class[0], TreeSet.class);
        if (result.isSupported) {
            return (TreeSet) result.result;
        }
        // The QA conversion returns a TreeSet itself, so no extra sorting is done here.
        TreeSet<ReplayQAMsg> replayQAMsgTreeSet = ReplayQAMsg.toReplayQAMsgList(fetchReplayQaMsgs());
        return replayQAMsgTreeSet;
    }

    /**
     * 获取回放问答信息
     *
     * @return
     */
    public ArrayList<ReplayStaticQAMsg> fetchReplayQaMsgs() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 831, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }

        return metaDataApi == null ? new ArrayList<ReplayStaticQAMsg>()
                : metaDataApi.getStaticQaMsgs();
    }

    /**
     * 获取回放练习信息
     *
     * @return
     */
    public ArrayList<ReplayStaticPracticeMsg> fetchReplayPracticeMsgs() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 833, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        return metaDataApi == null ? new ArrayList<ReplayStaticPracticeMsg>()
                : metaDataApi.getStaticPracticeMsgs();
    }

    /**
     * 获取回放练习信息for外部
     *
     * @return
     */
    public ArrayList<ReplayPracticeInfo> fetchReplayPracticeMsgsForUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 834, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<ReplayStaticPracticeMsg> replayPracticeInfoList = fetchReplayPracticeMsgs();

        // Converts the static practice messages into the ReplayPracticeInfo form.
        return ReplayPracticeInfo.toReplayPracticeList(replayPracticeInfoList);
    }

    /**
     * 获取回放分页信息
     *
     * @return
     */
    public ArrayList<ReplayStaticPageInfo> fetchReplayPagesList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 835, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        return metaDataApi == null ? new ArrayList<ReplayStaticPageInfo>() : metaDataApi.getPagesList();
    }

    /**
     * 获取用户回放分页信息List
     *
     * @return
     */
    public ArrayList<ReplayPageInfo> fetchReplayPagesListForUser(ReplayPageFilter filter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filter}, this, changeQuickRedirect, false, 836, new Class[]{ReplayPageFilter.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<ReplayStaticPageInfo> pagesList = fetchReplayPagesList();
        // The filter is passed along to the conversion, which produces the ReplayPageInfo list.
        ArrayList<ReplayPageInfo> pagesListInfo = ReplayStaticPageInfo.toReplayPageInfoList(pagesList, filter);
        return pagesListInfo;
    }

    /**
     * 获取回放全局画笔信息
     *
     * @return
     */
    public ArrayList<ReplayDrawData> fetchReplayGlobalList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 837, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        // Read by mergeGlobalDraws whenever a page's draw list is loaded.
        return metaDataApi == null ? new ArrayList<ReplayDrawData>() : metaDataApi.getGlobalList();
    }

    /**
     * 获取回放画笔信息
     *
     * @param docId
     * @param pageNum
     * @return
     */
    public List<ReplayDrawData> fetchReplayDrawDatas(String docId, int pageNum) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{docId, new Integer(pageNum)}, this, changeQuickRedirect, false, 838, new Class[]{String.class, Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // With no metaDataApi, an empty synchronized list is returned. Otherwise the list comes
        // from metaDataApi for that doc id and page number.
        return metaDataApi == null ? Collections
                .synchronizedList(new ArrayList<ReplayDrawData>()) : metaDataApi.getDrawDatas(docId, pageNum);
    }

    /**
     * 获取回放动画信息
     *
     * @return
     */
    public ArrayList<ReplayStaticPageAnimation> fetchReplayAnimation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 839, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        return metaDataApi == null ? new ArrayList<ReplayStaticPageAnimation>()
                : metaDataApi.getAnimationList();
    }

    /**
     * 获取回放广播消息
     *
     * @return
     */
    public ArrayList<ReplayStaticBroadCastMsg> fetchReplayBroadCastMsgs() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 827, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        return metaDataApi == null ? new ArrayList<ReplayStaticBroadCastMsg>()
                : metaDataApi.getStaticBroadCastMsgs();
    }

    /**
     * 获取用户形式的回放广播消息
     *
     * @return
     */
    public ArrayList<ReplayBroadCastMsg> fetchReplayBroadCastMsgsForUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 828, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<ReplayStaticBroadCastMsg> broadCastMsgsInfo = fetchReplayBroadCastMsgs();
        ArrayList<ReplayBroadCastMsg> broadCastMsgs = ReplayBroadCastMsg.toReplayBroadCastMsgList(broadCastMsgsInfo);
        return broadCastMsgs;
    }

    /**
     * 释放回放请求
     */
    public void releaseReplay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 806, new Class[0], Void.TYPE).isSupported) {
            return;

        }

        // Each request that is still held is cancelled and its reference cleared, so a second
        // release skips it.
        if (loginRequest != null) {
            loginRequest.cancleRequest();
            loginRequest = null;
        }

        if (mediaRequest != null) {
            mediaRequest.cancleRequest();
            mediaRequest = null;
        }

        if (ruleAddressRequest != null) {
            ruleAddressRequest.cancleRequest();
            ruleAddressRequest = null;
        }

        if (dotRequest != null) {
            dotRequest.cancleRequest();
            dotRequest = null;
        }
        // metaDataApi is cancelled but kept, so the fetch getters can still return data that was
        // already loaded.
        if (metaDataApi != null) {
            metaDataApi.cancelRequest();
        }

        if (null != summaryInfoRequest) {
            summaryInfoRequest.cancleRequest();
            summaryInfoRequest = null;
        }
        if (null != summaryRequest) {
            summaryRequest.cancleRequest();
            summaryRequest = null;
        }
        // Without a listener, later chat parts are dropped. Resetting animationPosition means the
        // next matching animation is delivered again. Page and draw cursors are left as they are.
        chatPartListener = null;
        this.animationPosition = -1;
    }

    public boolean reloadPageData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 840, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ELog.i(TAG, "reloadPageData");
        // Calls that DebouncingUtils.isValid rejects for the "reloadPageData" key within its 3000
        // ms window do nothing and return false.
        if (!DebouncingUtils.isValid("reloadPageData", 3000L)) {
            ELog.e(TAG, "reloadPageData DebouncingUtils invalid");
            return false;
        }

        // Requires a prior configureContentData, which stored the callback.
        if (reloadCallback == null) {
            ELog.e(TAG, "reloadPageData reloadBaseMetaDataCallback==null");
            return false;
        }
        // Recovery runs in two tiers. If the base metadata (rule address or rule) failed, the
        // whole chain is re-run. Re-running it also refetches pages, so the page-only retry below
        // is skipped in the same call.
        if (baseMetaDataLoadError.get()) {
            // The flag is cleared before the rerun; the chain sets it again if the rerun fails.
            baseMetaDataLoadError.set(false);
            if (null != reloadCallback) {
                configureContentData(reloadCallback, null);
                // Returns false even though a full reload has started. True is returned only when
                // the page-only retry starts.
                return false;
            }
        } else {
            ELog.e(TAG, "reloadPageData isBaseMetaDataLoadError is false");
        }
        if (!baseMetaDataLoadError.get() && pageMetaDataLoadError.get()) {
            pageMetaDataLoadError.set(false);
            if (null != reloadCallback) {
                firePageData(reloadCallback);
                return true;
            }
        } else {
            ELog.e(TAG, "reloadPageData isPageMetaDataLoadError is false");
        }
        return false;
    }

    private void firePageData(final Callback<Response> callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 824, new Class[]{Callback.class}, Void.TYPE).isSupported) {
            return;

        }

        ELog.i(TAG, "firePageData");
        // Does nothing without metaDataApi or a callback.
        if (metaDataApi == null) {
            ELog.e(TAG, "fireMetaData metaDataApi == null");
            return;
        }
        if (callback == null) {
            return;
        }

        // Marking the state FETCHING routes showDraws through showDrawsWhileLoading until metadata
        // is FINISHED again.
        metaDataState = DataFetchState.FETCHING;

        // Handles the page result the same way fireMetaData does: draws are requested on success,
        // and the page error flag is set on failure for the next reloadPageData.
        metaDataApi.acquireReplayPages(new Callback<Response>() {
            @Override
            public void onResult(Response pageResponse) {
                if (PatchProxy.proxy(new Object[]{pageResponse}, this, changeQuickRedirect, false, 857, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (pageResponse.isSuccess) {
                    pageMetaDataLoadError.set(false);
                    pagesLoaded = true;
                    metaDataApi.acquireReplayDraw();
                } else {
                    pageMetaDataLoadError.set(true);
                    pagesLoaded = false;
                }
                if (callback != null) {
                    callback.onResult(pageResponse);
                }
            }
        });
    }

    /**
     * 根据播放时间回调文档、动画和画笔数据
     *
     * @param currentPosition
     * @return void
     */
    public synchronized void dataEngineUpdatePlayTime(long currentPosition, DataCallBack callBack) {
        // Synchronized, so updates from different threads do not interleave their cursors. Pages
        // run first because a page change resets the animation and draw cursors that the next two
        // steps use in the same call. Each step has its own try, so one failure does not stop the
        // others.
        if (PatchProxy.proxy(new Object[]{new Long(currentPosition), callBack}, this, changeQuickRedirect, false, 807, new Class[]{Long.TYPE, DataCallBack.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            showDocPages(currentPosition, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            showDocAnimation(currentPosition, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            showDraws(currentPosition, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showDocPages(long currentPosition, DataCallBack callBack) { //快速拖动 会出现currentPosition小于lastPlayPosition 回到最初位置时，重置所有
        // Nothing happens until the page list has loaded successfully.
        if (PatchProxy.proxy(new Object[]{new Long(currentPosition), callBack}, this, changeQuickRedirect, false, 841, new Class[]{Long.TYPE, DataCallBack.class}, Void.TYPE).isSupported || !pagesLoaded) {
            return;
        }
        // Moving backward clears the current page and all three cursors, so the search starts
        // again from the first entry.
        if (lastPlayPosition > currentPosition) {
            currentPageInfo = null;
            pageIndex = 0;
            animationIndex = 0;
            drawIndex = 0;
        }
        lastPlayPosition = currentPosition;

        // The page list is fetched on first use and reused afterwards.
        if (pagesList == null) {
            pagesList = fetchReplayPagesList();
        }

        // The scan starts at pageIndex and keeps the last page whose time is earlier than the
        // position. For example, with pages at 0, 5000 and 12000 and a position of 8000, it picks
        // the page at 5000 and leaves pageIndex at 1.
        ListIterator<ReplayStaticPageInfo> listIterator = pagesList.listIterator(pageIndex);
        ReplayStaticPageInfo replayStaticPageInfo = null;
        while (listIterator.hasNext()) {

            ReplayStaticPageInfo info = listIterator.next();
            // Pages whose time is at or after the position are skipped. A page at exactly 8000 is
            // picked only once the position passes 8000.
            if (currentPosition != 0 && currentPosition <= info.getTime()) {
                continue;
            }
            //currentPosition=0时直接取第一个
            if (currentPosition == 0) {
                // At position 0, the first entry from pageIndex is taken straight away.
                replayStaticPageInfo = info;
                break;
            }
            // previousIndex is the index of the entry just returned. pageIndex ends on the chosen
            // page, and the next call resumes from there.
            if (listIterator.hasPrevious()) {
                pageIndex = listIterator.previousIndex();
            }
            replayStaticPageInfo = info;
        }

        // 如果iterator遍历对象不为空，即本次遍历所需数据有更新
        // 更新index位置，调整draw list和callback回调
        if (replayStaticPageInfo != null) {
            // Compared by reference. The same page gives no callback and keeps the animation and
            // draw cursors.
            if (replayStaticPageInfo == currentPageInfo) {
                return;
            }
            currentPageInfo = replayStaticPageInfo;
            try {
                checkNextPageDrawFileDownload(); // 检查下一页的绘图文件是否下载
                // The draw-file report for the newly chosen page. Exceptions from either call are
                // caught below, so the page callback still fires.
                reportCurrentPageDrawFile();
            } catch (Exception e) {
                ELog.e(TAG, "showDocPages?currentPosition&e=" + e.getMessage());
                e.printStackTrace();
            }

            callBack.dataEngineDidFetchPageDataAtTime(currentPosition, replayStaticPageInfo);

            // Clearing these makes showDocAnimation and showDraws deliver the new page's animation
            // and draws from the start.
            animationPosition = -1;
            drawList = null;
            drawIndex = 0;
        }
    }

    /**
     * Asks metaDataApi to check the draw-file download for the page that follows the current one.
     * It runs only after metadata has FINISHED loading.
     */
    private void checkNextPageDrawFileDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 843, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ELog.i(TAG, "checkNextPageDrawFileDownload?");
        if (currentPageInfo == null) {
            ELog.e(TAG, "checkNextPageDrawFileDownload?currentPageInfo==null");
            return;
        }

        if (metaDataApi == null) {
            ELog.e(TAG, "checkNextPageDrawFileDownload?metaDataApi==null");
            return;
        }

        if (metaDataState != DataFetchState.FINISHED) {
            ELog.e(TAG, "checkNextPageDrawFileDownload?metaDataState!=DataFetchState.FINISHED");
            return;
        }

        try {
            // When the current page is not in the list, indexOf gives -1, so nextIndex is 0 and
            // the first page is checked.
            int index = pagesList.indexOf(currentPageInfo);
            int nextIndex = index + 1;
            if (pagesList.size() > nextIndex) {

                ReplayStaticPageInfo nextPageInfo = pagesList.get(nextIndex);
                String docId = nextPageInfo.getDocId();
                int pageNum = nextPageInfo.getPageNum();
                ReplayStaticPageInfo pageInfo = currentPageInfo;
                if (pageInfo == null) {
                    return;
                }
                // When the next entry refers to the same doc and page number as the current one,
                // there is nothing new to check.
                if (pageInfo.getDocId().equals(docId) && currentPageInfo.getPageNum() == pageNum) {
                    return;
                }
                if (metaDataApi != null) {
                    metaDataApi.checkDocPageDrawFileDownload(docId, pageNum);
                }
            }
        } catch (Exception e) {
            ELog.e(TAG, "checkNextPageDrawFileDownload?exception=" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Hands the current page's doc id and page number to metaDataApi's draw-file report, but only
     * after metadata has FINISHED loading.
     */
    private void reportCurrentPageDrawFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 842, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ELog.i(TAG, "checkCurrentPageDrawFileDownloadAndReport?");
        ReplayStaticPageInfo pageInfo = currentPageInfo;
        if (pageInfo == null) {
            ELog.e(TAG, "checkCurrentPageDrawFileDownloadAndReport?currentPageInfo==null");
            return;
        }

        if (metaDataApi == null) {
            ELog.e(TAG, "checkCurrentPageDrawFileDownloadAndReport?metaDataApi==null");
            return;
        }

        if (metaDataState != DataFetchState.FINISHED) {
            ELog.e(TAG, "checkCurrentPageDrawFileDownloadAndReport?metaDataState!=DataFetchState.FINISHED");
            return;
        }

        // The doc id and page number come from the matching entry in pagesList.
        int index = pagesList.indexOf(pageInfo);
        ReplayStaticPageInfo currentPage = pagesList.get(index);
        String docId = currentPage.getDocId();
        int pageNum = currentPage.getPageNum();
        ReplayStaticPageInfo latestPageInfo = currentPageInfo;
        if (latestPageInfo == null) {
            ELog.e(TAG, "checkCurrentPageDrawFileDownloadAndReport?currentPageInfo==null");
            return;
        }

        if (metaDataApi != null) {
            metaDataApi.checkDocPageDrawFileReport(docId, pageNum);
        }
    }

    /**
     * Delivers the latest animation due before the position, but only when it differs from the
     * last delivered one and belongs to the current page.
     */
    public void showDocAnimation(long currentPosition, DataCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{new Long(currentPosition), callBack}, this, changeQuickRedirect, false, 844, new Class[]{Long.TYPE, DataCallBack.class}, Void.TYPE).isSupported) {
            return;


        }

        // The animation list is fetched on first use and reused afterwards.
        if (animationList == null) {
            animationList = fetchReplayAnimation();
        }
        // Remembers the previous position, so the callback fires only when the match changes.
        int preIndex = animationPosition;

        ReplayStaticPageAnimation replayStaticPageAnimation = null;
        ListIterator<ReplayStaticPageAnimation> listIterator = animationList
                .listIterator(animationIndex);
        // Scans every entry from animationIndex onward. Each entry earlier than the position
        // overwrites the match, so the last one wins; with animations at 1000, 2000 and 3000 and a
        // position of 2500, the one at 2000 is chosen.
        while (listIterator.hasNext()) {
            ReplayStaticPageAnimation animation = listIterator.next();
            if (currentPosition > animation.getTime()) {
                // indexOf returns the first equal entry in the whole list, which is what
                // animationPosition records.
                animationPosition = animationList.indexOf(animation);
                if (listIterator.hasPrevious()) {
                    animationIndex = listIterator.previousIndex();
                }
                replayStaticPageAnimation = animation;
            }
        }
        // 如果iterator遍历对象不为空，即本次遍历所需数据有更新
        // 当前页存在时，只回调属于当前页的动画
        if (replayStaticPageAnimation != null) {
            // A match that belongs to another doc or page is dropped without a callback, although
            // the cursors above have already moved.
            if (currentPageInfo != null) {
                String id = currentPageInfo.getDocId();
                int pageNum = currentPageInfo.getPageNum();
                if (!(id.equals(replayStaticPageAnimation.getDocId())
                        && pageNum == replayStaticPageAnimation.getPageNum())) {
                    return;
                }
            }
            // For a fresh page, animationPosition was reset to -1, so the first match on that page
            // is always delivered.
            if (preIndex != animationPosition) {
                ELog.i(TAG, "showDocAnimation?callBack animation");
                callBack.dataEngineDidFetchAnimationDataAtTime(currentPosition, replayStaticPageAnimation);
            }
        }
    }

    /**
     * Delivers the current page's draws that fall at or before the position, continuing from
     * drawIndex. Before metadata has FINISHED, it hands off to showDrawsWhileLoading during
     * FETCHING and does nothing while IDLE.
     */
    public void showDraws(long currentPosition, DataCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{new Long(currentPosition), callBack}, this, changeQuickRedirect, false, 845, new Class[]{Long.TYPE, DataCallBack.class}, Void.TYPE).isSupported) {
            return;
        }

        if (metaDataState != DataFetchState.FINISHED) {
            ELog.i(TAG, "showDraws?metaDataState=" + metaDataState);

            if (metaDataState == DataFetchState.FETCHING) {
                ELog.i(TAG, "showDraws?currentPosition=" + currentPosition + "&" + "callBack");
                try {
                    showDrawsWhileLoading(currentPosition, callBack);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        if (currentPageInfo == null) {
            ELog.i(TAG, "showDraws null,currentPageInfo is null");
            return;
        }

        // The draw list is loaded once per page and merged with the global draws. showDocPages and
        // resetPage set it back to null on a page change.
        if (drawList == null) {
            drawList = fetchReplayDrawDatas(currentPageInfo.getDocId(),
                    currentPageInfo.getPageNum());
            try {
                mergeGlobalDraws(drawList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<ReplayDrawData> retList = new ArrayList<ReplayDrawData>();
        // Collects draws at or before the position. For example, with draws at 100, 200 and 300
        // and a position of 250, the first two are delivered and drawIndex becomes 2; a later call
        // at 400 delivers the one at 300.
        if (drawList.size() > drawIndex) {
            ListIterator<ReplayDrawData> listIterator = drawList
                    .listIterator(drawIndex);
            while (listIterator.hasNext()) {
                ReplayDrawData drawData = listIterator.next();
                if (drawData.getTime() <= currentPosition) {
                    retList.add(drawData);
                    // 分批次回调
                    if (retList.size() > 1000) {
                        callBack.dataEngineDidFetchDrawDataAtTime(currentPosition,
                                retList);
                        retList = new ArrayList<ReplayDrawData>();
                    }
                } else {
                    // Points at the first undelivered draw, so the next call resumes there.
                    if (listIterator.hasPrevious()) {
                        drawIndex = listIterator.previousIndex();
                    }
                    break;
                }
            }

            // If the whole list was consumed and its last draw is due, drawIndex moves past the
            // end, and later calls skip the walk until the page changes.
            if (!listIterator.hasNext() && drawList.get(drawList.size() - 1).getTime() <= currentPosition) {
                drawIndex = drawList.size();
            }
        }

        if (retList.size() > 0) {
            callBack.dataEngineDidFetchDrawDataAtTime(currentPosition, retList);
        }
    }

    // 将本地json文件读入内存
    private String readJsonFile(String fileName) {
        // Parses the file through JsonStream and returns it re-serialized as a string. Any
        // failure, or empty output, yields null, which the caller treats as "no overrides".
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileName}, this, changeQuickRedirect, false, 819, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String jsonStr = null;
        try {
            JsonObject object = JsonStream.jsonFileToObject(fileName, new TypeCreator<JsonObject>() {
            }.mType);
            if (object != null && !TextUtils.isEmpty(object.toString())) {
                jsonStr = object.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * 从回放全局画笔消息列表add画笔信息
     *
     * @param drawList
     */
    private void mergeGlobalDraws(List<ReplayDrawData> drawList) {
        // Merges the global draw list into a page's draws according to how their time ranges
        // overlap. It does nothing when the page has no draws or when an earlier call found no
        // global draws.
        if (PatchProxy.proxy(new Object[]{drawList}, this, changeQuickRedirect, false, 847, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!needsGlobalMerge) return;
        if (drawList.size() == 0) return;
        ArrayList<ReplayDrawData> globalList = fetchReplayGlobalList();
        int globalSize = 0;
        if (globalList != null && globalList.size() > 0) {
            globalSize = globalList.size();
            needsGlobalMerge = true;
        } else {
            needsGlobalMerge = false;
        }
        if (!needsGlobalMerge) return;
        // When the page's draws all come before the first global draw, there is nothing to merge.
        if (drawList.get(drawList.size() - 1).getTime() < globalList.get(0)
                .getTime()) return; // 全局画笔与当前页画笔时间没有交叉，不需要合并
        // When the page's draws all come after the last global draw, only that last global draw is
        // put in front of them.
        if (drawList.get(0).getTime() > globalList.get(globalSize - 1)
                .getTime()) {
            drawList.add(0, globalList.get(globalSize - 1));
        } else {
            // Otherwise, each global draw earlier than the page's last draw is appended. For
            // example, with page draws at 1000 and 3000 and global draws at 500, 2000 and 4000,
            // the draws at 500 and 2000 are added.
            try {
                long lastTime = drawList.get(drawList.size() - 1).getTime();
                for (int i = 0; i < globalList.size(); i++) {
                    ReplayDrawData data = globalList.get(i);
                    if (data.getTime() < lastTime) {
                        drawList.add(data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sorting by time ascending restores the order that showDraws' forward walk relies on,
            // giving 500, 1000, 2000, 3000 in the example above.
            Collections.sort(drawList, new Comparator<ReplayDrawData>() {
                @Override
                public int compare(ReplayDrawData o1, ReplayDrawData o2) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 861, new Class[]{ReplayDrawData.class, ReplayDrawData.class}, Integer.TYPE);
                    if (result.isSupported) {
                        return (Integer) result.result;
                    }
                    return o1.getTime() - o2.getTime();
                }
            });

        }
    }

    /**
     * The same walk as showDraws, used while metadata is still loading. It waits until metaDataApi
     * reports that the current page's draw file has finished downloading, and it flushes in
     * batches of 3001.
     */
    private void showDrawsWhileLoading(long currentPosition, DataCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{new Long(currentPosition), callBack}, this, changeQuickRedirect, false, 846, new Class[]{Long.TYPE, DataCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        ELog.i(TAG, "fetchDrawsWithUnFinished?currentPosition=" + currentPosition + "&callBack");

        if (currentPageInfo == null) {
            String msg = "showDraws null,currentPageInfo is null";
            ELog.i(TAG, msg);
            return;
        }

        if (metaDataApi != null) {
            // When metaDataApi is missing, this check is skipped and the empty list returned by
            // fetchReplayDrawDatas is used.
            boolean completed = metaDataApi.getPageDrawIsDownComplete(currentPageInfo.getDocId(), currentPageInfo.getPageNum());
            if (!completed) {
                String msg = "fetchDrawsWithUnFinished?msg=current page draw file is not complete&docId=" + currentPageInfo.getDocId() + "&pageNum=" + currentPageInfo.getPageNum();
                ELog.i(TAG, msg);
                return;
            }
        }

        if (drawList == null) {
            drawList = fetchReplayDrawDatas(currentPageInfo.getDocId(),
                    currentPageInfo.getPageNum());
            try {
                mergeGlobalDraws(drawList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<ReplayDrawData> retList = new ArrayList<ReplayDrawData>();
        if (drawList.size() > drawIndex) {
            ListIterator<ReplayDrawData> listIterator = drawList
                    .listIterator(drawIndex);
            while (listIterator.hasNext()) {
                ReplayDrawData drawData = listIterator.next();
                if (drawData.getTime() <= currentPosition) {
                    retList.add(drawData);
                    // 分批次回调
                    if (retList.size() > 3000) {
                        callBack.dataEngineDidFetchDrawDataAtTime(currentPosition,
                                retList);
                        retList = new ArrayList<ReplayDrawData>();
                    }
                } else {
                    if (listIterator.hasPrevious()) {
                        drawIndex = listIterator.previousIndex();
                    }
                    break;
                }
            }

            if (!listIterator.hasNext() && drawList.get(drawList.size() - 1).getTime() <= currentPosition) {
                drawIndex = drawList.size();
            }
        }

        if (retList.size() > 0) {
            callBack.dataEngineDidFetchDrawDataAtTime(currentPosition, retList);
        }
    }


    /**
     * 回调数据
     */
    public interface DataCallBack {
        /**
         * 填充ppt
         *
         * @param currentPosition
         * @param pageInfo
         * @return void
         */
        public void dataEngineDidFetchPageDataAtTime(long currentPosition, ReplayStaticPageInfo pageInfo);

        /**
         * 填充原生动画
         *
         * @param currentPosition
         * @param animation
         */
        public void dataEngineDidFetchAnimationDataAtTime(
                long currentPosition, ReplayStaticPageAnimation animation);

        /**
         * 填充画笔
         *
         * @param currentPosition
         * @param drawDatas
         * @return void
         */
        public void dataEngineDidFetchDrawDataAtTime(long currentPosition,
                                                     List<ReplayDrawData> drawDatas);
    }

    /**
     * Returns "0" before login, matching requestSummaryInfo's rule that "0" means the summary is
     * off.
     */
    public String getSummarySwitch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 815, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (null == loginResponse) {
            return "0";
        } else {
            return loginResponse.getSummarySwitch();
        }
    }

    public ReplayLoginInfo getReplayLoginInfo() {
        return loginInfo;
    }

    public ReplayLoginResponse getReplayLoginResponse() {
        return loginResponse;
    }

    /**
     * Makes the next update choose a page again and deliver its draws from the start. pageIndex
     * and lastPlayPosition are kept, so the page search resumes where it last stopped.
     */
    public void resetPage() {
        this.currentPageInfo = null;
        this.drawList = null;
        this.drawIndex = 0;
    }


    // 未调用replayPrepare或未登录时回调失败结果并返回true
    private boolean failIfNotLoggedIn(Callback<Response> callback) {
        // Distinguishes a missing replayPrepare from a missing login only in the log; both produce
        // the same NOT_LOGIN response.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 848, new Class[]{Callback.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Response failedResponse;
        if (loginInfo == null) {
            ELog.e(TAG, "doGetMediaInfo error,not call replayPrepare ");
            failedResponse = new Response(EventType.NOT_LOGIN, false, ErrorCode.NOT_LOGIN.getCode(), "replay not login");
        } else if (loginResponse == null) {
            ELog.e(TAG, "doGetMediaInfo error,not call doLogin ");
            failedResponse = new Response(EventType.NOT_LOGIN, false, ErrorCode.NOT_LOGIN.getCode(), "replay not login");
        } else {
            return false;
        }

        // callback must be non-null, because it receives the failure before the method returns
        // true.
        callback.onResult(failedResponse);
        return true;
    }
}
