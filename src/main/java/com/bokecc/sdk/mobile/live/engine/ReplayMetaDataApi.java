/*
 * Loads the metadata of a recorded replay. A rule file names the resource files for pages,
 * animations, chats, questions, practices, broadcasts and drawing shards. The acquire methods
 * fetch these files from remote hosts, and the acquireLocal methods read or copy them from a local
 * "meta" folder under baseDir; all of this work runs on worker pools. Some groups are parsed into
 * in-memory lists, and others are saved as files that the getters parse lazily. The rule must load
 * first, and pages must load before drawings. Resource jobs raise pendingTasks when queued and
 * lower it when done, and when the count reaches zero, onMetaLoadSuccess is called.
 */
package com.bokecc.sdk.mobile.live.engine;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bokecc.common.utils.FileUtil;
import com.bokecc.gson.GsonBuilder;
import com.bokecc.gson.JsonElement;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.NetworkFetcher;
import com.bokecc.sdk.mobile.live.data.meta.rule.ReplayMetaRule;
import com.bokecc.sdk.mobile.live.data.meta.rule.ReplayMetaRule.ReplayDrawRule;
import com.bokecc.sdk.mobile.live.data.meta.rule.ReplayMetaRule.ReplayResourceItem;
import com.bokecc.sdk.mobile.live.data.meta.rule.ReplayServerConfig;
import com.bokecc.sdk.mobile.live.io.file.FileContentReader;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.DownLoadResponseBean;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayCacheDrawData;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawData;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticPageAnimation;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticPracticeMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticQAMsg;
import com.bokecc.sdk.mobile.live.replay.utils.TypeCreator;
import com.bokecc.sdk.mobile.live.util.IOThreadPoolManager;
import com.bokecc.sdk.mobile.live.util.JsonStream;
import com.bokecc.sdk.mobile.live.util.ThreadPoolManager;
import com.bokecc.sdk.mobile.live.util.report.ReplayReportLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

/**
 * 元数据加载类
 */
public class ReplayMetaDataApi
{
    private static final String TAG = "ReplayMetaDataApi";

    /**
     * Rule-file URLs. loadMetaRule and downloadRuleFile try them in list order and stop at the
     * first one that answers. This is null under the directory-only constructor; the local-loading
     * methods never read it.
     */
    private final List<String> hostUrls;

    /**
     * Data hosts. Every resource URL is built as host + ruleId + relative path, and the fetch and
     * download helpers move on to the next host only when the current one fails.
     */
    private final List<String> backupHostUrls;

    /**
     * Root folder for every file this class writes or copies, of the form
     * filesDir/metadata2/userId/recordId, so each user and record gets its own cache.
     * isInsideBaseDir refuses targets outside it.
     */
    private final String baseDir;

    /** 资源信息 */
    private ReplayMetaRule metaRule;

    /** 已保存的本地路径 */
    private final List<String> savedFilePaths = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Set to true only by cancelRequest, and nothing in this class sets it back to false. The
     * worker loops test it between items and stop, so a cancelled instance keeps refusing new
     * work.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    /**
     * Outstanding background jobs. The resource acquire methods add one per group; draw loads add
     * one per shard, plus one for the global file. Each job subtracts one when it ends, and the
     * drop to zero or below triggers onMetaLoadSuccess.
     */
    private final AtomicInteger pendingTasks = new AtomicInteger(0);

    /**
     * Passed as the third argument of every data-host download and chat download.
     */
    private final byte[] emptyPayload = new byte[0];

    /**
     * Must be set before any job finishes, because finishTask and finishTaskAndClear call it
     * without a null check. The per-group onResult calls do check it for null.
     */
    public RequestCallBack callBack;

    /**
     * Receives parsed chat messages. It is set by acquireReplayChats and is used both by
     * downloadChat and by saveChatsToStorage for chat files already on disk.
     */
    private NetworkFetcher.ChatContentListener chatListener;

    /**
     * When true, draw shards already on disk are reused instead of being downloaded again. When
     * false, loadMetaRule deletes the whole baseDir, so every file is fetched fresh.
     */
    private boolean verifyLocalFiles = true;

    /**
     * Playback position in seconds, stored when seekTo runs before a rule is loaded; -1 means
     * none. saveChatsToStorage uses it to choose the first chat file.
     */
    private long lastPosition = -1;

    /**
     * Chat-file index requested by seekTo while chats download. A value above zero is a pending
     * seek, and saveChatsToStorage resets it to 0 once handled, so a seek to index 0 is never seen
     * as pending.
     */
    private AtomicInteger seekIndex = new AtomicInteger(-1);

    /**
     * Remote-loading setup. The host lists come from the server config, and the cache folder is
     * built from the app files folder, the user id and the record id. For example, user "u1" and
     * record "r7" give filesDir/metadata2/u1/r7.
     */
    public ReplayMetaDataApi(ReplayLoginInfo loginInfo, Context context, ReplayServerConfig serverConfig,
            boolean verifyData)
    {
        verifyLocalFiles = verifyData;
        hostUrls = serverConfig.getRuleUrls();
        backupHostUrls = serverConfig.getDataUrls();
        baseDir = getDownloadDirectory(context).getAbsolutePath() + "/metadata2/" + loginInfo.getUserId() + "/"
                + loginInfo.getRecordId();
    }

    /**
     * Sets only baseDir and leaves both host lists null, so an instance built this way suits only
     * the methods that work on files under the given folder.
     */
    public ReplayMetaDataApi(String testBaseDir) {
        this.hostUrls = null;
        this.backupHostUrls = null;
        this.baseDir = testBaseDir;
    }

    /**
     * Call this before starting any load, since finishing jobs call the callback without a null
     * check.
     */
    public void setRequestCallBack(RequestCallBack requestCallBack) {
        this.callBack = requestCallBack;
    }
    
    /**
     * onResult reports each group's outcome with one of the request-type codes. onMetaLoadSuccess
     * runs whenever a finishing job brings pendingTasks to zero or below.
     */
    public interface RequestCallBack {
        void onResult(int requestType, boolean success);
        void onMetaLoadSuccess();
    }

    /** 读取页面信息列表 */
    private ArrayList<ReplayStaticPageInfo> pagesList;

    /** 读取聊天信息列表 */
    private ArrayList<ReplayStaticChatMsg> chatMsgs;

    /** 动画集合 */
    private ArrayList<ReplayStaticPageAnimation> animations;

    /** 问答信息列表 */
    private ArrayList<ReplayStaticQAMsg> qaMsgs;

    /** 互动练习信息列表 */
    private ArrayList<ReplayStaticPracticeMsg> practiceMsgs;

    /** 广播消息集合 */
    private ArrayList<ReplayStaticBroadCastMsg> broadCastMsgs;

    /** 全局数据集合 */
    private ArrayList<ReplayDrawData> globalDrawList;

    /**
     * Scratch list used only inside loadDrawPage while a shard is merged into drawDataMap; it is
     * set back to null after each merge.
     */
    private ArrayList<ReplayDrawData> pageDrawList = null;

    /** 课件绘图 */
    private ConcurrentHashMap<String, ConcurrentHashMap<Integer, ArrayList<ReplayDrawData>>> drawDataMap;

    /** 缓存的json文件记录**/
    private ConcurrentHashMap<String,ConcurrentHashMap<Integer,ReplayCacheDrawData>> cacheDrawMap;

    /** 每页剩余未处理的笔迹分片数 */
    private HashMap<String,ConcurrentHashMap<Integer,AtomicInteger>> pageCountDown = new HashMap<>();

    /** 下载失败的笔数据文件，<docId,<pageNum,<jsonName>>> */
    private HashMap<String,ConcurrentHashMap<Integer,ArrayList<String>>> failedDrawRecords = new HashMap<>();


    /**
     * Start time of the current draw-shard batch, used to give the elapsed milliseconds in the
     * batch report.
     */
    private long drawStartTime = 0;
    /**
     * Failed shard downloads collected for the batch report. It is filled from several pool
     * threads and cleared after each report.
     */
    private ArrayList<ReplayReportLogger.DownloadErrorInfo> failedDownloads = new ArrayList<>();
    /**
     * Shards of the current batch not yet settled. The download thread that brings this to zero
     * sends the batch report.
     */
    private final AtomicInteger drawRemaining = new AtomicInteger(0);
    /**
     * Shards of the current batch that a download thread saved or found on disk; shards reused in
     * loadPageDraws are not counted. Reset to 0 after the report.
     */
    private final AtomicInteger drawSucceeded = new AtomicInteger(0);
    /**
     * Number of shards planned since the last report. loadPageDraws adds to it, and it is reset to
     * 0 after the report.
     */
    private int drawTotal = 0;

    /**
     * Rule prefix taken from metaRule and inserted between the data host and the relative path of
     * each resource URL. Only loadMetaRule sets it, so it stays null after a local rule load.
     */
    private String ruleId;

    /** 规则前缀的最后一段，用于区分缓存文件 **/
    private String uniqueId;

    /**
     * 请求类型
     */
    private static final int REQUEST_META_RULE = 5;

    /**
     * These codes are passed to callBack.onResult and DataEngine.Response so that listeners can
     * tell which group a result belongs to; REQUEST_META_RULE marks the rule itself.
     */
    private static final int REQUEST_REPLAY_BROADCAST = 61;

    private static final int REQUEST_REPLAY_CHAT = 62;

    private static final int REQUEST_REPLAY_QA = 63;

    private static final int REQUEST_REPLAY_PRACTICE = 64;

    private static final int REQUEST_REPLAY_PAGE = 65;
    
    private static final int REQUEST_REPLAY_ANIMATION = 66;



    // ==========================================================
    // Helper methods: resource lifecycle & hosts retry
    // ==========================================================

    private boolean isUnavailable() {
        // The resource acquire methods check this first. It is true after cancelRequest, or before
        // any rule has been parsed.
        return cancelled.get() || metaRule == null;
    }

    /**
     * Fetches a relative path as text from the data hosts in order and returns the first non-null
     * body. For example, with hosts [A, B] where A fails, A's fetch returns null and then B's body
     * is returned. The result is null when every host fails, the host list is empty, or the
     * instance is cancelled before any attempt.
     */
    private String fetchFromHosts(String path) {
        String retrieve = null;
        for (int i = 0; i < backupHostUrls.size() && retrieve == null && !cancelled.get(); i++) {
            String url = backupHostUrls.get(i) + "" + ruleId + path;
            retrieve = NetworkFetcher.retrieve(url, 8000);
        }
        return retrieve;
    }

    /**
     * Downloads a relative path to localPath, trying hosts until one response reports success. It
     * returns that response or the last failing one. It returns null when localPath resolves
     * outside baseDir, when there are no hosts, or when cancellation comes before the first
     * attempt, so callers must check for null.
     */
    private DownLoadResponseBean downloadFromHosts(String path, String localPath) {
        ELog.i(TAG, "" + path);
        // The check compares canonical paths, so a name containing "../" that climbs out of
        // baseDir is refused before any network call.
        if (!isInsideBaseDir(new File(localPath))) {
            ELog.e(TAG, "download path outside base dir:" + path);
            return null;
        }
        DownLoadResponseBean response = null;
        boolean success = false;
        for (int i = 0; i < backupHostUrls.size() && !success && !cancelled.get(); i++) {
            response = NetworkFetcher.download(backupHostUrls.get(i) + "" + ruleId + path, localPath,
                    emptyPayload);
            success = response.isSuccess();
        }
        return response;
    }

    /**
     * Compares canonical paths, and appending the separator stops a sibling folder with the same
     * prefix from passing. For example, base /x/r1 accepts /x/r1/a.json but rejects /x/r10/a.json.
     * An IOException while resolving either path counts as outside.
     */
    private boolean isInsideBaseDir(File file) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Ends one job, and the job that takes pendingTasks to zero or below notifies callBack. The
     * local-loading jobs end with this form, which deletes no files. endMethod is not used.
     */
    private void finishTask(String endMethod) {
        if (pendingTasks.decrementAndGet() <= 0) {
            callBack.onMetaLoadSuccess();
        }
    }

    /**
     * Same as finishTask, except that the final job also deletes draw cache files left by other
     * rule versions. The download jobs end with this form.
     */
    private void finishTaskAndClear(String endMethod) {
        if (pendingTasks.decrementAndGet() <= 0) {
            callBack.onMetaLoadSuccess();
            clearUnusedDrawFiles();
        }
    }

    /** 删除不属于当前uniqueId的笔迹缓存文件 */
    private void clearUnusedDrawFiles() {
        // Deletes plain files directly inside baseDir whose names contain "draw_" and ".json" but
        // not uniqueId; folders are skipped. For example, with uniqueId "v2" the file
        // "d1draw_d1_3_0.json3_v1" is deleted while the "_v2" file stays. When uniqueId is empty,
        // as after a local rule load, nothing is removed.
        ELog.i(TAG, "clearExtraUnusedDrawFile?");
        File dir = new File(baseDir);
        if (dir.isDirectory()) {
            String[] names = dir.list();
            if (names != null && names.length > 0) {
                for (String name : names) {
                    if (!TextUtils.isEmpty(name) && name.contains("draw_") && name.contains(".json")
                            && !TextUtils.isEmpty(uniqueId) && !name.contains(uniqueId)) {
                        File file = new File(baseDir, name);
                        if (file.exists() && file.isFile()) {
                            if (file.delete()) {
                                ELog.i(TAG, "clearExtraUnusedDrawFile?delete file success:" + name);
                            } else {
                                ELog.e(TAG, "clearExtraUnusedDrawFile?delete file failed:" + name);
                            }
                        }
                    }
                }
            }
        }
    }


    // ==========================================================
    // Local-file loading methods (metadata_local / streaming)
    // ==========================================================

    private String readJsonFile(String relativePath) {
        // Reads a JSON file under baseDir through JsonStream and returns it re-serialized as text.
        // Any exception, or an empty result, gives null.
        String retrieve = null;
        try {
            TypeCreator<JsonElement> creator = new TypeCreator<JsonElement>() {};
            String srcFilePath = baseDir + File.separator + relativePath;
            JsonElement element = (JsonElement) JsonStream.jsonFileToObject(srcFilePath,creator.mType );
            if (element != null && !TextUtils.isEmpty(element.toString())) {
                retrieve = element.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retrieve;
    }

    /**
     * Returns the raw text of a file under baseDir, or null if reading throws. The local page and
     * animation loaders treat null as a missing file and stop there.
     */
    private String readLocalFile(String relativePath) {
        String retrieve = null;
        try {
            String srcFilePath = baseDir + File.separator + relativePath;
            retrieve = FileContentReader.readFile(srcFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retrieve;
    }

    /** 用Gson按UTF-8读取json文件，解析失败时返回null */
    private <T> T readJsonFromFile(String filePath, Type type) throws FileNotFoundException {
        // The stream opens outside the try, so a missing file throws FileNotFoundException to the
        // caller, while any parse failure is logged and returns null. Closing the reader in
        // finally also closes this stream.
        FileInputStream stream = new FileInputStream(filePath);
        Reader reader = null;
        try {
            reader = new InputStreamReader(stream, "UTF-8");
            return new GsonBuilder().create().fromJson(reader, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses meta/rule.json under baseDir into metaRule on the shared pool and reports the result
     * through callback. Any exception, including a missing or unreadable file, gives a failure
     * response with GET_META_DATA_FAILED. ruleId and uniqueId are not set here.
     */
    private void loadLocalMetaRule(final DataEngine.Callback<DataEngine.Response> callback) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int type = REQUEST_META_RULE;
                DataEngine.Response response;
                try {
                    String retrieve = readJsonFile("meta" + File.separator + "rule.json");
                    metaRule = new ReplayMetaRule(retrieve);
                    response = new DataEngine.Response(type, true);
                } catch (Exception e) {
                    ELog.e(TAG, "acquireReplayMetaRule:" + e.toString());
                    response = new DataEngine.Response(type, false, ErrorCode.GET_META_DATA_FAILED.getCode(), e.toString());
                }
                if (callback != null) {
                    callback.onResult(response);
                }
            }
        });
    }

    /**
     * Reads each page file from meta/ in rule order, appends the parsed page infos, sorts them and
     * reports the result. The list is created before the work is queued, so pagesList is non-null
     * as soon as this method returns, even while the list is still empty.
     */
    private void loadLocalPages(final DataEngine.Callback<DataEngine.Response> callback,
                                final List<ReplayResourceItem> pageRule) {
        pagesList = new ArrayList<>();
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int type = REQUEST_REPLAY_PAGE;
                DataEngine.Response response;
                boolean pageListSuccess = true;
                for (int i = 0; i < pageRule.size(); i++) {
                    // Cancelling returns here without either callback and without finishTask.
                    if (cancelled.get()) return;
                    String url = pageRule.get(i).fileName;
                    String retrieve = readLocalFile("meta" + File.separator + url);
                    if (retrieve != null) {
                        try {
                            List<ReplayStaticPageInfo> staticPageInfos = ReplayStaticPageInfo.toList(retrieve);
                            pagesList.addAll(staticPageInfos);
                        } catch (JSONException e) {
                            ELog.e(TAG, "acquireReplayPages error:" + e.toString());
                            pageListSuccess = false;
                        }
                    } else {
                        // A file that cannot be read stops the loop. Pages gathered so far are
                        // kept and sorted.
                        pageListSuccess = false;
                        ELog.e(TAG, "acquireReplayPages retrieve is null");
                        break;
                    }
                }

                // Sorts by time and breaks ties by server time. For example, two pages both at
                // time 30 with server times 900 and 750 compare as 150, so the page with 750 goes
                // first.
                Collections.sort(pagesList, new Comparator<ReplayStaticPageInfo>() {
                    @Override
                    public int compare(ReplayStaticPageInfo o1, ReplayStaticPageInfo o2) {
                        if (o1.getTime() - o2.getTime() == 0) {
                            return (int) (o1.getServerTime() - o2.getServerTime());
                        }
                        return o1.getTime() - o2.getTime();
                    }
                });
                if (callback != null) {
                    // The DataEngine callback reports success whenever at least one page was
                    // parsed, even if some files failed. The exact outcome goes to callBack below.
                    response = new DataEngine.Response(type, pagesList.size() > 0 ? true : false);
                    callback.onResult(response);
                }

                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_PAGE, pageListSuccess);
                }
                finishTask("acquireReplayPages");
            }
        });
    }

    /**
     * Reads each animation file from meta/ into animations. It stops at the first missing file and
     * continues past parse errors, as loadLocalPages does, but has no DataEngine callback.
     */
    private void loadLocalAnimations(final List<ReplayResourceItem> pageAnimationRule) {
        animations = new ArrayList<>();
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                boolean success = true;
                for (int i = 0; i < pageAnimationRule.size(); i++) {
                    if (cancelled.get()) return;
                    String url = pageAnimationRule.get(i).fileName;
                    String retrieve = readLocalFile("meta" + File.separator + url);
                    if (retrieve != null) {
                        try {
                            List<ReplayStaticPageAnimation> staticDrawInfos = ReplayStaticPageAnimation.toList(retrieve);
                            animations.addAll(staticDrawInfos);
                        } catch (Exception e) {
                            ELog.e(TAG, "saveAnimationToMemory error:" + e.toString());
                            success = false;
                        }
                    } else {
                        success = false;
                        ELog.e(TAG, "saveAnimationToMemory retrieve is null");
                        break;
                    }

                }
                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_ANIMATION, success);
                }
                finishTask("acquireReplayAnimation");
            }
        });
    }


    /***********下载下来的元数据************/

    private void loadMetaRule(final DataEngine.Callback<DataEngine.Response> callback)
    {
        // Tries each rule URL until one returns text, then parses the rule on the shared pool and
        // reports the result through callback.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int type = REQUEST_META_RULE;
                DataEngine.Response response;
                String retrieve = null;
                for (int i = 0; i < hostUrls.size() && retrieve == null && !cancelled.get(); i++) {
                    retrieve = NetworkFetcher.retrieve(hostUrls.get(i), 8000);
                }
                // With verification off, the whole cache folder is deleted first, so later draw
                // loads find no old shard files and download everything again. This happens before
                // parsing, even when no host answered.
                if (!verifyLocalFiles) {
                    FileUtil.deleteFile(baseDir);
                }
                if (retrieve != null) {
                    try {
                        metaRule = new ReplayMetaRule(retrieve);
                        // uniqueId is the last path segment of the rule prefix
                        ruleId = metaRule.getPrefix();
                        // uniqueId is appended to the draw cache file names, which lets
                        // clearUnusedDrawFiles tell this rule's shards apart from those of earlier
                        // rules.
                        uniqueId = extractUniqueId(ruleId);
                        ELog.i(TAG, "saveRuleToMemory/run?uniqueId=" + uniqueId);
                        response = new DataEngine.Response(type, true);
                    } catch (JSONException e) {
                        ELog.e(TAG, "acquireReplayMetaRule:" + e.toString());
                        response = new DataEngine.Response(type, false, ErrorCode.GET_META_DATA_FAILED.getCode(), e.toString());
                    }
                } else {
                    ELog.e(TAG, "acquireReplayMetaRule: retrieve == null");
                    response = new DataEngine.Response(type, false, ErrorCode.GET_META_DATA_FAILED.getCode(), "retrieve metadata rule failed");
                }
                if (callback != null) {
                    callback.onResult(response);
                }
            }
        });
    }

    /**
     * Downloads the rule file from the rule URLs, in order, into baseDir/rule.json1, stopping at
     * the first success or on cancellation. Here the download gets null where the data-host
     * downloads get emptyPayload.
     */
    private void downloadRuleFile() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String rulePath = new File(baseDir, "rule.json1").getAbsolutePath();
                boolean success = false;
                for (int i = 0; i < hostUrls.size() && !success && !cancelled.get(); i++) {
                    success = NetworkFetcher.download(hostUrls.get(i), rulePath, null).isSuccess();
                }
            }
        });
    }

    /**
     * Download counterpart of loadLocalPages. It fetches each page file from the data hosts,
     * parses and sorts the pages, reports to both callbacks and sends a timing report with counts
     * and failed URLs. For example, with 5 page files where the third cannot be fetched, the
     * report has total 5, success 2, one error entry coded 402 and overall code 401.
     */
    private void loadPages(final DataEngine.Callback<DataEngine.Response> callback,
                           final List<ReplayResourceItem> pageRule)
    {
        pagesList = new ArrayList<ReplayStaticPageInfo>();
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long startDownTime = System.currentTimeMillis();
                int type = REQUEST_REPLAY_PAGE;
                DataEngine.Response response;
                boolean pageListSuccess = true;
                int successCount = 0;
                int totalCount = pageRule.size();
                ArrayList<ReplayReportLogger.DownloadErrorInfo> errorUrls = new ArrayList<>();
                String retrieve = null;
                for (int i = 0; i < totalCount; i++) {
                    // Cancelling returns here before any report and before finishTaskAndClear.
                    if (cancelled.get()) return;
                    String url = pageRule.get(i).fileName;
                    retrieve = fetchFromHosts(url);
                    if (retrieve != null) {
                        try {
                            List<ReplayStaticPageInfo> staticPageInfos = ReplayStaticPageInfo.toList(retrieve);
                            pagesList.addAll(staticPageInfos);
                            successCount++;
                        } catch (JSONException e) {
                            ELog.e(TAG, "acquireReplayPages error:" + e.toString());
                            try {
                                // The error path names the last data host. Building it is wrapped
                                // so that a reporting error cannot break the load.
                                String path = backupHostUrls.get(backupHostUrls.size() - 1) + "/" + ruleId + url;
                                errorUrls.add(new ReplayReportLogger.DownloadErrorInfo(path,"JSONException:" + e.getMessage(), 401));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            pageListSuccess = false;
                        }
                    } else {
                        pageListSuccess = false;
                        ELog.e(TAG, "acquireReplayPages retrieve is null");
                        try {
                            String path = backupHostUrls.get(backupHostUrls.size() - 1) + "/" + ruleId + url;
                            errorUrls.add(new ReplayReportLogger.DownloadErrorInfo(path,"acquireReplayPages retrieve is null", 402));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Stops at the first file that no host returns, keeping the pages already
                        // parsed.
                        break;
                    }
                }
                Collections.sort(pagesList, new Comparator<ReplayStaticPageInfo>() {
                    @Override
                    public int compare(ReplayStaticPageInfo o1, ReplayStaticPageInfo o2) {
                        if (o1.getTime() - o2.getTime() == 0) {
                            return (int) (o1.getServerTime() - o2.getServerTime());
                        }
                        return o1.getTime() - o2.getTime();
                    }
                });
                if (callback != null) {
                    response = new DataEngine.Response(type, pagesList.size() > 0 ? true : false);
                    callback.onResult(response);
                }

                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_PAGE, pageListSuccess);
                }
                // The overall report code is 200 when every file parsed and 401 otherwise; the
                // report also carries the totals and the elapsed milliseconds.
                int errorCode = 200;
                String errorMsg = "success";
                if (!pageListSuccess) {
                    errorCode = 401;
                    errorMsg = "failed";
                }

                ReplayReportLogger.reportPages(errorCode,errorMsg,System.currentTimeMillis() - startDownTime, totalCount,successCount,errorUrls);
                finishTaskAndClear("acquireReplayPages");
            }
        });
    }

    /**
     * Downloads and parses each animation file from the data hosts. It stops at the first file no
     * host returns and keeps going past parse errors. It then reports 200 or 402 with the number
     * of files.
     */
    private void loadAnimations(final List<ReplayResourceItem> pageAnimationRule) {
        animations = new ArrayList<>();
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long startDownTime = System.currentTimeMillis();
                boolean success = true;
                String retrieve = null;
                for (int i = 0; i < pageAnimationRule.size(); i++) {
                    if (cancelled.get()) return;
                    String url = pageAnimationRule.get(i).fileName;
                    retrieve = fetchFromHosts(url);
                    if (retrieve != null) {
                        try {
                            List<ReplayStaticPageAnimation> staticDrawInfos = ReplayStaticPageAnimation.toList(retrieve);
                            animations.addAll(staticDrawInfos);
                        } catch (Exception e) {
                            ELog.e(TAG, "saveAnimationToMemory error:" + e.toString());
                            success = false;
                        }
                    } else {
                        success = false;
                        ELog.e(TAG, "saveAnimationToMemory retrieve is null");
                        break;
                    }

                }
                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_ANIMATION, success);
                }
                int errorCode = 200;
                String errorMsg = "success ";
                if (!success) {
                    errorCode = 402;
                    errorMsg = "failed " + "";
                }

                ReplayReportLogger.reportAnimation(errorCode,errorMsg,System.currentTimeMillis() - startDownTime, pageAnimationRule.size());
                finishTaskAndClear("acquireReplayAnimation");
            }
        });
    }


    /**
     * Counts itself as one job, then fetches the single global drawing file, sorts its entries by
     * time and appends them to globalDrawList. The outcome is reported as 200, as 401 for bad
     * JSON, or as 402 for a failed fetch. The job ends in every case, including after
     * cancellation, because fetchFromHosts then returns null.
     */
    private void loadGlobalDraw(final ReplayDrawRule drawRule)
    {
        ELog.d(TAG, "acquireReplayDrawGlobal");
        globalDrawList = new ArrayList<ReplayDrawData>();
        pendingTasks.incrementAndGet();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long startDownTime = System.currentTimeMillis();
                String retrieve = null;
                String url = drawRule.globalFile;
                retrieve = fetchFromHosts(url);
                if (retrieve != null) {
                    try {
                        List<ReplayDrawData> replayDataGlobals = ReplayDrawData.toGlobalList(retrieve);
                        // Subtracting the int times puts the earliest entry first.
                        Collections.sort(replayDataGlobals, new Comparator<ReplayDrawData>() {
                            @Override
                            public int compare(ReplayDrawData lhs, ReplayDrawData rhs) {
                                return lhs.getTime() - rhs.getTime();
                            }
                        });
                        globalDrawList.addAll(replayDataGlobals);
                        ReplayReportLogger.reportGlobalDraw(200,"success",System.currentTimeMillis() - startDownTime, 1);
                    } catch (JSONException e) {
                        ELog.e(TAG, "acquireReplayDraw global error:" + e.toString());
                        ReplayReportLogger.reportGlobalDraw(401,"json error:" + e.getMessage(), System.currentTimeMillis() - startDownTime, 1);
                    }
                } else {
                    ELog.e(TAG, "acquireReplayDraw global retrieve is null");
                    ReplayReportLogger.reportGlobalDraw(402,"down file failed",System.currentTimeMillis() - startDownTime, 1);
                }
                finishTaskAndClear("acquireReplayDrawGlobal");
            }
        });
    }

    /**
     * Plans the download of every page's drawing shards. It resets the batch state, drops repeated
     * doc/page pairs and registers counters. For each shard it then either reuses a file this
     * instance already saved or queues a download. Only the pages in pagesList at this moment are
     * planned, so the page load should have finished first.
     */
    private void loadPageDraws(final ReplayDrawRule drawRule)
    {
        ELog.d(TAG, "acquireReplyDrawReal");
        if (pagesList == null) {
            ELog.e(TAG, "acquireReplyDrawReal error,not call acquireReplayPages");
            return;
        }
        cacheDrawMap = new ConcurrentHashMap<String, ConcurrentHashMap<Integer, ReplayCacheDrawData>>();
        final int pageSize = pagesList.size();

        ELog.e(TAG, "acquireReplyDrawReal,pagesList size = " + pageSize);
        //记录开始时间
        drawStartTime = System.currentTimeMillis();
        failedDownloads = new ArrayList<>();

        // Clearing these drops the counters and failure records of any earlier batch, so
        // getPageDrawIsDownComplete and the retry methods see only this batch.
        if (pageCountDown != null) {
            pageCountDown.clear();
        }

        if (failedDrawRecords != null) {
            failedDrawRecords.clear();
        }

        //处理docId+pageNum相同的页面
        List<ReplayStaticPageInfo> pageList = new ArrayList<>();
        // The key joins docId and page number with "-". A page that appears twice in the timeline,
        // such as d1-3 at 10 s and again at 80 s, has its shards planned once, from its first
        // occurrence.
        List<String> docIdAndPageNumList = new ArrayList<>();
        for (ReplayStaticPageInfo info : pagesList) {
            if (info != null) {
                String docAndPageNum = info.getDocId() + "-" + info.getPageNum();
                if (!docIdAndPageNumList.contains(docAndPageNum)) {
                    pageList.add(info);
                    docIdAndPageNumList.add(docAndPageNum);
                }
            }
        }

        final int pageList2Size = pageList.size();
        for (int i = 0; i < pageList2Size; i++) {
            ReplayStaticPageInfo info = pageList.get(i);
            int drawShardCount = info.getDrawShardCount();
            // Pages without shards get no counter, so getPageDrawIsDownComplete stays false for
            // them.
            if (drawShardCount == 0) {
                continue;
            }
            // Each shard later lowers pendingTasks, drawRemaining and the page counter once each:
            // either in the reuse branch below, or at the end of downloadDrawToStorage.
            pendingTasks.addAndGet(drawShardCount);
            drawRemaining.addAndGet(drawShardCount);
            drawTotal += drawShardCount;
            String docId = info.getDocId();
            int pageNum = info.getPageNum();
            initPageCountDown(docId, pageNum, drawShardCount);
            for (int j = 0; j < drawShardCount; j++) {
                String rawUrl = resolveDrawUrl(info, drawRule.pageFilePattern, j);
                // Cache name = docId + resolved shard path + page number + "_" + uniqueId. For
                // example, doc "d1", shard "draw_d1_3_0.json", page 3 and uniqueId "v2" give
                // "d1draw_d1_3_0.json3_v2" in baseDir. This suffix is what clearUnusedDrawFiles
                // compares.
                String cacheName = docId + rawUrl + pageNum + "_" + (uniqueId != null ? uniqueId : "");
                final String cachePath = new File(baseDir, cacheName).getAbsolutePath();
                // A shard already saved by this instance is registered again and settled at once,
                // with no download and no change to drawSucceeded or to the batch report.
                if (savedFilePaths.contains(cachePath)) {
                    recordDrawFile(docId, pageNum, rawUrl, cachePath);
                    drawRemaining.decrementAndGet();
                    countDownPageDraw(docId, pageNum);
                    finishTaskAndClear("acquireReplyDrawReal");
                    continue;
                }
                downloadDrawToStorageAsync(docId, pageNum, rawUrl, cachePath);
            }
        }
    }

    /**
     * Downloads each broadcast file from the data hosts into baseDir, under its file name plus its
     * index, stopping when cancelled. It does not change pendingTasks or call callBack.
     */
    private void downBroadCastsToSdcard(final List<ReplayResourceItem> broadCastRule) {
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < broadCastRule.size(); i++) {
                    if (cancelled.get()) return;
                    ReplayResourceItem resItems = broadCastRule.get(i);
                    String url = resItems.fileName;
                    String sdCardName = url + i;
                    String sdCardPath = new File(baseDir, sdCardName).getAbsolutePath();
                    DownLoadResponseBean response = downloadFromHosts(url, sdCardPath);
                    if (response != null && response.isSuccess()) {
                        metaRule.getAnimationRule().get(i).localPath = sdCardPath;
                        ELog.d(TAG, "saveAnimationToStorage success");
                    }
                }
            }
        });
    }

    /** 根据时间查找资源列表中的索引 */
    private int findItemIndex(List<ReplayResourceItem> rule, long time) {
        // Picks the rule item that covers a time. It returns the item whose start..end range holds
        // the time; item 0 when the time is not positive or falls before the first start; the last
        // item when the time is past the last end; and the previous item when the time falls in a
        // gap. For example, with ranges [0,10], [20,30] and [40,50], 25 gives 1, 15 gives 0 and 60
        // gives 2. A null or empty rule gives 0.
        int index = 0;
        if (rule != null && rule.size() > 0) {
            if (time <= 0) {
                return index;
            }

            if (time < rule.get(0).startTime) {
                return index;
            } else if (time > rule.get(rule.size() - 1).endTime) {
                index = rule.size() - 1;
                return index;
            }

            for (int i = 0; i < rule.size(); i++) {
                ReplayResourceItem item = rule.get(i);
                if (item.startTime <= time && item.endTime >= time) {
                    return i;
                } else if (time < item.startTime) {
                    // The time lies before this item but after the previous item's end, so the
                    // index steps back to that previous item, or falls back to 0.
                    i--;
                    if (i >= 0) {
                        return i;
                    } else {
                        return 0;
                    }
                }
            }
        }
        return index;
    }

    /** 加载聊天数据 */
    private void loadChats(final List<ReplayResourceItem> chatRule)
    {
        // Fetches each chat file from the data hosts and parses it into chatMsgs in memory. The
        // list is replaced on the worker thread when the work starts. The loop stops at the first
        // file no host returns.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                chatMsgs = new ArrayList<ReplayStaticChatMsg>();
                boolean success = true;
                for (int i = 0; i < chatRule.size(); i++) {
                    if (cancelled.get()) return;
                    String url = chatRule.get(i).fileName;
                    String retrieve = fetchFromHosts(url);
                    if (retrieve != null) {
                        try {
                            List<ReplayStaticChatMsg> staticChatMsgs = ReplayStaticChatMsg.toReplayChatMsgTreeSet(retrieve);
                            chatMsgs.addAll(staticChatMsgs);
                        } catch (JSONException e) {
                            ELog.e(TAG, "acquireReplayChats error:" + e.toString());
                            success = false;
                        }
                    } else {
                        success = false;
                        ELog.e(TAG, "acquireReplayChats retrieve is null");
                        break;
                    }
                }
                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_CHAT, success);
                }
                finishTaskAndClear("acquireReplayQAs");
            }
        });
    }

    /** 加载问答数据 */
    private void loadQAs(final List<ReplayResourceItem> qaRule)
    {
        // Same as loadChats, but for question files into qaMsgs and without cancellation checks
        // between files.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                qaMsgs = new ArrayList<ReplayStaticQAMsg>();
                boolean success = true;
                for (int i = 0; i < qaRule.size(); i++) {
                    String url = qaRule.get(i).fileName;
                    String retrieve = fetchFromHosts(url);
                    if (retrieve != null) {
                        try {
                            List<ReplayStaticQAMsg> staticQAMsgs = ReplayStaticQAMsg.toReplayQAMsg(retrieve);
                            qaMsgs.addAll(staticQAMsgs);
                        } catch (JSONException e) {
                            ELog.e(TAG, "requestQa error:" + e.toString());
                            success = false;
                        }
                    } else {
                        success = false;
                        ELog.e(TAG, "requestQa retrieve is null");
                        break;
                    }
                }
                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_QA, success);
                }
                finishTaskAndClear("acquireReplayPractices");
            }
        });
    }

    /** 加载互动练习数据 */
    private void loadPractices(final List<ReplayResourceItem> practiceRule)
    {
        // Same pattern for practice files into practiceMsgs, running on the IO pool and without
        // cancellation checks.
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                practiceMsgs = new ArrayList<ReplayStaticPracticeMsg>();
                boolean success = true;
                for (int i = 0; i < practiceRule.size(); i++) {
                    String url = practiceRule.get(i).fileName;
                    String retrieve = fetchFromHosts(url);
                    if (retrieve != null) {
                        try {
                            List<ReplayStaticPracticeMsg> staticPracticeMsgs = ReplayStaticPracticeMsg.toReplayPracticeList(retrieve);
                            practiceMsgs.addAll(staticPracticeMsgs);
                        } catch (JSONException e) {
                            ELog.e(TAG, "requestQa error:" + e.toString());
                            success = false;
                        }
                    } else {
                        success = false;
                        ELog.e(TAG, "acquireReplayPractices retrieve is null");
                        break;
                    }
                }
                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_PRACTICE, success);
                }
                finishTaskAndClear("acquireReplayPractices");
            }
        });
    }

    /** 加载广播信息数据 */
    private void loadBroadCasts(final List<ReplayResourceItem> broadCastRule)
    {
        // Same pattern for broadcast files into broadCastMsgs, stopping when cancelled.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                broadCastMsgs = new ArrayList<ReplayStaticBroadCastMsg>();
                boolean success = true;
                for (int i = 0; i < broadCastRule.size(); i++) {
                    if (cancelled.get()) return;
                    String url = broadCastRule.get(i).fileName;
                    String retrieve = fetchFromHosts(url);
                    if (retrieve != null) {
                        try {
                            ArrayList<ReplayStaticBroadCastMsg> staticBroadCastMsgs = ReplayStaticBroadCastMsg.toReplayBroadCastMsg(retrieve);
                            broadCastMsgs.addAll(staticBroadCastMsgs);
                        } catch (JSONException e) {
                            ELog.e(TAG, "acquireReplayBroadCasts error:" + e.toString());
                            success = false;
                        }
                    } else {
                        success = false;
                        ELog.e(TAG, "acquireReplayBroadCasts retrieve is null");
                        break;
                    }
                }
                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_BROADCAST, success);
                }
                finishTaskAndClear("acquireReplayBroadCasts");
            }
        });
    }


    //其他方法

    private String resolveDrawUrl(ReplayStaticPageInfo info, String pattern, int shardIndex) {
        // Fills the three placeholders of the rule's file pattern. For example,
        // "draw_${docId}_${pageNum}_${index}.json" with doc "d1", page 3 and shard 0 gives
        // "draw_d1_3_0.json".
        return pattern
                .replace("${docId}", info.getDocId())
                .replace("${pageNum}", Integer.toString(info.getPageNum()))
                .replace("${index}", Integer.toString(shardIndex));
    }

    /**
     * Returns the shard counter for a page, or null if none was set. As a side effect it creates
     * an empty inner map for an unknown docId.
     */
    private AtomicInteger getPageCountDown(String docId, int pageNum) {
        if (TextUtils.isEmpty(docId) || pageCountDown == null) {
            return null;
        }
        ConcurrentHashMap<Integer, AtomicInteger> pageMap = pageCountDown.get(docId);
        if (pageMap == null) {
            pageMap = new ConcurrentHashMap<Integer, AtomicInteger>();
            pageCountDown.put(docId, pageMap);
        }
        return pageMap.get(pageNum);
    }

    /**
     * Adds drawShardCount to the page's counter, creating the counter when absent, so registering
     * the same page twice sums the counts. Empty docIds and non-positive counts are ignored.
     */
    private void initPageCountDown(String docId,int pageNum,int drawShardCount) {
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        if (drawShardCount > 0) {
            ELog.i(TAG,"setPageCountDown?docId=" + docId + "&pageNum=" + pageNum + "&drawShardCount=" + drawShardCount);
            if (pageCountDown != null) {
                ConcurrentHashMap<Integer,AtomicInteger> pageNumMap = pageCountDown.get(docId);
                if (pageNumMap == null){
                    pageNumMap = new ConcurrentHashMap<>();
                    pageCountDown.put(docId,pageNumMap);
                }
                AtomicInteger currentPageCount = pageNumMap.get(pageNum);
                if (currentPageCount == null) {
                    currentPageCount = new AtomicInteger();
                }
                currentPageCount.addAndGet(drawShardCount);
                pageNumMap.put(pageNum,currentPageCount);
            }
        }
    }

    /**
     * Lowers the page's counter as each shard is settled. Reaching 0 only logs, because completion
     * is read through getPageDrawIsDownComplete. Pages without a counter are ignored.
     */
    private void countDownPageDraw(String docId,int pageNum) {
        ELog.i(TAG,"checkPageCountDown?docId=" + docId + "&pageNum=" + pageNum);
        AtomicInteger atomicInteger = getPageCountDown(docId,pageNum);
        if (atomicInteger != null) {
            int count = atomicInteger.decrementAndGet();
            ELog.i(TAG,"checkPageCountDown?docId=" + docId + "&pageNum=" + pageNum + "&count=" + count);
            if (count == 0) {
                ELog.i(TAG,"checkPageCountDown?msg=第" + pageNum + "页画笔数据下载完成&docId=" + docId + "&pageNum=" + pageNum);
            }
        }
    }

    /**
     * Appends the shard name to the page's failure list. The same name can appear more than once,
     * and removeFailedDrawRecord drops every copy.
     */
    private void savePageDrawFailure(String docId,int pageNum,String jsonName) {
        ELog.e(TAG,"savePageDrawFileDownloadFailed?docId=" + docId + "&pageNum=" + pageNum + "&jsonName=" + jsonName);
        if (failedDrawRecords != null) {
            // failing shards of one page are recorded on several pool threads at once
            synchronized (failedDrawRecords) {
                ConcurrentHashMap<Integer,ArrayList<String>> map = failedDrawRecords.get(docId);
                if (map == null) {
                    map = new ConcurrentHashMap<>();
                    failedDrawRecords.put(docId,map);
                }
                ArrayList<String> errList = map.get(pageNum);
                if (errList == null) {
                    errList = new ArrayList<>();
                    map.put(pageNum,errList);
                }
                errList.add(jsonName);
            }
        }
    }

    /**
     * Runs downloadDrawToStorage on the IO pool so that shards download in parallel.
     */
    private void downloadDrawToStorageAsync(final String docId, final int pageNum, final String rawUrl, final String cachePath) {
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                downloadDrawToStorage(docId, pageNum, rawUrl, cachePath);
            }
        });
    }

    /**
     * Registers a shard file in savedFilePaths, and under its docId and page in cacheDrawMap,
     * which getDrawDatas reads. putIfAbsent lets concurrent callers share one page entry, and the
     * lock on filePaths keeps each path listed once. The call is ignored while cacheDrawMap is
     * null or any argument is empty.
     */
    private void recordDrawFile(String docId,int pageNum,String jsonName,String filePath) {
        ELog.i(TAG,"saveRecordToDrawRules?docId&pageNum=" + pageNum + "&jsonName=" + jsonName + "&filePath="+ filePath);
        if (TextUtils.isEmpty(docId) || TextUtils.isEmpty(jsonName) || TextUtils.isEmpty(filePath)) {
            return;
        }
        if (cacheDrawMap == null) {
            return;
        }
        savedFilePaths.add(filePath);
        //缓存成功的
        ConcurrentHashMap<Integer, ReplayCacheDrawData> pageMap = new ConcurrentHashMap<Integer, ReplayCacheDrawData>();
        ConcurrentHashMap<Integer, ReplayCacheDrawData> savedPageMap = cacheDrawMap.putIfAbsent(docId, pageMap);
        if (savedPageMap != null) {
            pageMap = savedPageMap;
        }
        ReplayCacheDrawData cacheDrawData = new ReplayCacheDrawData();
        ReplayCacheDrawData savedDrawData = pageMap.putIfAbsent(pageNum, cacheDrawData);
        if (savedDrawData != null) {
            cacheDrawData = savedDrawData;
        }
        synchronized (cacheDrawData.filePaths) {
            if (!cacheDrawData.filePaths.contains(filePath)) {
                cacheDrawData.filePaths.add(filePath);
            }
        }
        cacheDrawData.docId = docId;
        cacheDrawData.pageNum = pageNum;
    }

    /**
     * Only existence is checked, not the file's size or contents.
     */
    private boolean isDrawFileMissing(String jsonName, String filePath) {
        ELog.i(TAG, "checkDrawFileIsNeedDown?jsonName=" + jsonName + "&filePath=" + filePath);
        return !new File(filePath).exists();
    }

    /**
     * Settles one shard. It downloads the shard unless verification is on and the file already
     * exists. It records success in cacheDrawMap or failure in failedDrawRecords, sends the batch
     * report when this is the last shard, ends the job and lowers the page counter.
     */
    private void downloadDrawToStorage(String docId, int pageNum, String rawUrl, String cachePath) {
        ELog.i(TAG,"handleSaveDrawToStorage?docId=" + docId + "&pageNum=" + pageNum + "&jsonName=" + rawUrl + "&filePath=" + cachePath);
        boolean success = true;
        boolean isNeedDown = true;
        if (verifyLocalFiles) {
            isNeedDown = isDrawFileMissing(rawUrl, cachePath);
        }
        ELog.i(TAG,"handleSaveDrawToStorage?isNeedDown=" + isNeedDown);
        // With verification off, baseDir was cleared during the rule load, so every shard is
        // downloaded.
        if (isNeedDown) {
            DownLoadResponseBean response = downloadFromHosts(rawUrl, cachePath);
            if (response == null || !response.isSuccess()) {
                ELog.e(TAG, "saveDrawToStorage error:" + rawUrl);
                success = false;
                try {
                    // The report entry takes the response's message and code when a response
                    // exists; otherwise it uses "down failed" and 402.
                    String path = backupHostUrls.get(backupHostUrls.size() - 1) + "/" + ruleId + rawUrl;
                    failedDownloads.add(new ReplayReportLogger.DownloadErrorInfo(path, response != null ? response.getMsg() : "down failed", response != null ? response.getCode() : 402));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (success) {
            savedFilePaths.add(cachePath);
            //缓存成功的
            // shards of one page are saved on several pool threads at once: the page map and the
            // page's entry are each made once, and each shard's file goes into that entry
            ConcurrentHashMap<Integer, ReplayCacheDrawData> pageMap = new ConcurrentHashMap<Integer, ReplayCacheDrawData>();
            ConcurrentHashMap<Integer, ReplayCacheDrawData> savedPageMap = cacheDrawMap.putIfAbsent(docId, pageMap);
            if (savedPageMap != null) {
                pageMap = savedPageMap;
            }
            ReplayCacheDrawData cacheDrawData = new ReplayCacheDrawData();
            ReplayCacheDrawData savedDrawData = pageMap.putIfAbsent(pageNum, cacheDrawData);
            if (savedDrawData != null) {
                cacheDrawData = savedDrawData;
            }
            synchronized (cacheDrawData.filePaths) {
                if (!cacheDrawData.filePaths.contains(cachePath)) {
                    cacheDrawData.filePaths.add(cachePath);
                }
            }
            cacheDrawData.docId = docId;
            cacheDrawData.pageNum = pageNum;
            drawSucceeded.incrementAndGet();
        } else {
            savePageDrawFailure(docId,pageNum,rawUrl);
        }
        // 全部笔迹分片处理完后上报
        try {
            // Only the thread that brings drawRemaining to zero reports, then resets the totals
            // for the next batch. The report carries code 200 and lists the failures separately.
            // For example, 6 shards with 1 failure give total 6, succeeded 5 and one failure
            // entry.
            if (drawRemaining.decrementAndGet() <= 0) {
                ReplayReportLogger.reportDraw(200, "success",
                        System.currentTimeMillis() - drawStartTime, drawTotal,
                        drawSucceeded.get(), failedDownloads);
                drawTotal = 0;
                failedDownloads.clear();
                drawSucceeded.set(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The job ends before the page counter drops, so onMetaLoadSuccess can run while this page
        // still shows one shard outstanding.
        finishTaskAndClear("acquireReplyDrawReal");

        countDownPageDraw(docId, pageNum);
    }

    /**
     * Downloads each broadcast file into baseDir, under its name plus its list index, and on
     * success points the matching rule item's localPath at the file. It then reports 200 or 402,
     * naming only the last failed URL. Cancelling returns before any report and before the job
     * ends.
     */
    private void downBroadCastsToStorage(final List<ReplayResourceItem> broadCastRule) {
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long startDownTime = System.currentTimeMillis();
                boolean success = true;
                String errorUrls = "";
                for (int i = 0; i < broadCastRule.size(); i++) {
                    if (cancelled.get()) return;
                    ReplayResourceItem resItems = broadCastRule.get(i);
                    String url = resItems.fileName;
                    // The index suffix keeps two items with the same file name from sharing one
                    // local file. For example, "bc.json" at index 2 is saved as "bc.json2".
                    // getStaticBroadCastMsgs reads these paths later.
                    String sdCardName = url + i;
                    String sdCardPath = new File(baseDir, sdCardName).getAbsolutePath();
                    DownLoadResponseBean response = downloadFromHosts(url, sdCardPath);
                    if (response == null || !response.isSuccess()) {
                        ELog.e(TAG, "saveBroadCastToStorage error:" + url);
                        success = false;
                        errorUrls = "" + url;
                    } else {
                        metaRule.getBroadCastRule().get(i).localPath = sdCardPath;
                    }
                }
                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_BROADCAST, success);
                }

                ReplayReportLogger.reportBroadCast(success ? 200 : 402, success ? "success " : "failed " + errorUrls, System.currentTimeMillis() - startDownTime, broadCastRule.size());
                finishTaskAndClear("acquireReplayBroadCasts");
            }
        });
    }

    /** 获取聊天文件 */
    private DownLoadResponseBean downloadChatFile(String jsonName, String filePath) {
        // Like downloadFromHosts, but downloads through downloadChat, which also receives
        // chatListener. A null response from a host is tolerated and the next host is tried.
        // Returns null for a target outside baseDir.
        ELog.i("###","downLoadCycleChat：jsonName=" + jsonName);
        if (!isInsideBaseDir(new File(filePath))) {
            ELog.e("###", "download path outside base dir:" + jsonName);
            return null;
        }
        DownLoadResponseBean response = null;
        boolean success = false;
        for (int i = 0; i < backupHostUrls.size() && !success && !cancelled.get(); i++) {
            response = NetworkFetcher.downloadChat(backupHostUrls.get(i) + "" + ruleId + jsonName,
                    filePath,
                    emptyPayload,
                    chatListener);
            if (response != null) {
                success = response.isSuccess();
            }
        }
        return response;
    }

    /** 获取目录 **/
    public File getDownloadDirectory(Context context) {
        // Uses the app's private internal files folder, so the cache is removed together with the
        // app's data.
        return context.getFilesDir();
    }


    /**
     * 加载页面笔迹
     *
     * @param pageNum 页码
     */
    private void loadDrawPage(final String docId, final int pageNum, final String url)
    {
        // Fetches one drawing shard as text and merges its entries into drawDataMap under the
        // docId and page, appending to any list already there. It then ends a job; a fetch or
        // parse failure only logs and still ends the job.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            public void run() {
                String retrieve = fetchFromHosts(url);
                if (retrieve != null) {
                    try {
                        List<ReplayDrawData> draw = ReplayDrawData.toDrawList(retrieve);

                        ConcurrentHashMap<Integer, ArrayList<ReplayDrawData>> pageNumDrawMap = drawDataMap.get(docId);
                        if (pageNumDrawMap == null) {
                            pageNumDrawMap = new ConcurrentHashMap<Integer, ArrayList<ReplayDrawData>>();
                            pageDrawList = new ArrayList<ReplayDrawData>();
                        } else {
                            pageDrawList = pageNumDrawMap.get(pageNum);
                            if (pageDrawList == null) {
                                pageDrawList = new ArrayList<ReplayDrawData>();
                            }
                        }
                        pageDrawList.addAll(draw);
                        pageNumDrawMap.put(pageNum, pageDrawList);
                        drawDataMap.put(docId, pageNumDrawMap);
                        pageDrawList = null;
                    } catch (JSONException e) {
                        ELog.e(TAG, "" + e.toString());
                    }
                } else {
                    ELog.e(TAG, "");
                }
                finishTaskAndClear("acquireReplyDrawReal");
            }
        });
    }

    /**
     * Null until a rule has been parsed.
     */
    public ReplayMetaRule getDataRule() {
        return metaRule;
    }

    /**
     * True while any chat item is still unclaimed. Items are marked fetched before their download,
     * so failed items also count as done, and the loop in saveChatsToStorage runs out once every
     * item has been tried.
     */
    private boolean hasUndownloadedChats() {
        if (metaRule == null) {
            return false;
        }
        List<ReplayResourceItem> chats = metaRule.getChatRule();
        if (chats != null && chats.size() > 0) {
            for (ReplayResourceItem item : chats) {
                if (!item.fetched) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Downloads chat files starting near the playback position, wrapping around to the start and
     * jumping whenever seekTo moves playback. Files already on disk are parsed and passed to
     * chatListener, and new files are saved through downloadChatFile. Afterwards it reports the
     * outcome and ends the job.
     */
    private void saveChatsToStorage(final List<ReplayResourceItem> chatRule)
    {
        ELog.i("###","saveChatToStorage:" + chatRule.size());

        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long startDownTime = System.currentTimeMillis();
                boolean success = true;
                String errorUrls = "";
                int startIndex = 0;
                // lastPosition is above zero only when a position was stored before the rule
                // loaded; in that case the chat file covering that second comes first.
                if (lastPosition > 0) {
                    startIndex = findItemIndex(chatRule, lastPosition);
                }

                // Each outer pass scans from startIndex to the end, and files before startIndex
                // are picked up on a later pass starting at 0. For example, with 10 files and
                // start 4, the first pass covers 4–9, the second covers 0–3, and then the loop
                // stops.
                chats:
                while (hasUndownloadedChats()) {
                    Log.e("###", "while 循环  startIndex：" + startIndex);
                    for (int i = startIndex; i < chatRule.size(); i++) {
                        if (cancelled.get()) return;
                        // A pending seek to a different index restarts the outer loop at that
                        // index, so files near the new position come first; a seek equal to
                        // startIndex is just cleared. For example, during a pass from 4, a seek to
                        // 8 restarts at 8; files 8–9 are taken, and then a pass from 0 claims the
                        // rest.
                        if (seekIndex.get() > 0) {
                            if (startIndex != seekIndex.get()) {
                                startIndex = seekIndex.get();
                                seekIndex.set(0);
                                continue chats;
                            } else {
                                seekIndex.set(0);
                            }
                        }
                        ReplayResourceItem resItems = chatRule.get(i);
                        String url = resItems.fileName;
                        String sdCardName = url + i;
                        String sdCardPath = new File(baseDir, sdCardName).getAbsolutePath();
                        if (resItems.fetched) {
                            continue;
                        }
                        // Claimed before any work is done, so this file is not tried again even if
                        // the download below fails.
                        resItems.fetched = true;

                        // A file saved by an earlier session is parsed here and its messages go
                        // straight to the listener.
                        if (fileIsExists(sdCardPath)) {
                            ELog.i("###", "文件已存在：jsonName=" + url);
                            ArrayList<ReplayStaticChatMsg> dataList = new ArrayList<>();
                            try {
                                TypeCreator<ArrayList<ReplayStaticChatMsg>> creator = new TypeCreator<ArrayList<ReplayStaticChatMsg>>() {};
                                List<ReplayStaticChatMsg> msgs = (List<ReplayStaticChatMsg>) JsonStream.jsonFileToObject(sdCardPath, creator.mType);
                                if (msgs != null) {
                                    dataList.addAll(msgs);
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }

                            // Recording the path lets getStaticChatMsgs read this file later.
                            metaRule.getChatRule().get(i).localPath = sdCardPath;
                            if (chatListener != null) {
                                chatListener.onContent(dataList);
                            }
                            continue;
                        }

                        // New files go through downloadChatFile, which passes chatListener on to
                        // downloadChat.
                        DownLoadResponseBean response = downloadChatFile(url, sdCardPath);
                        if (response == null || !response.isSuccess()) {
                            ELog.e("###", "saveChatToStorage error:" + url);
                            success = false;
                            errorUrls = "" + url;
                        } else {
                            ELog.e("###", "saveChatToStorage success:" + sdCardPath);
                            metaRule.getChatRule().get(i).localPath = sdCardPath;
                        }
                    } // for

                    // After a full pass, a seek to a new index restarts the loop there; otherwise
                    // the next pass starts at 0 to collect the files before the old start.
                    if (seekIndex.get() > 0) {
                        // startIndex == seekIndex 表示循环进入seek拖拽，并且拖拽回到开始位置
                        if (startIndex != seekIndex.get()) {
                            startIndex = seekIndex.get();
                            seekIndex.set(0);
                            continue;
                        } else {
                            startIndex = 0;
                            seekIndex.set(0);
                        }
                    } else {
                        startIndex = 0;
                        seekIndex.set(0);
                    }
                } //while

                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_CHAT, success);
                }

                // Only the last failed URL is named in the report, and the count is the number of
                // chat files.
                ReplayReportLogger.reportChat(success ? 200 : 402, success ? "success " : "failed " + errorUrls, System.currentTimeMillis() - startDownTime, chatRule.size());
                finishTaskAndClear("acquireReplayChats");
            }
        });
    }

    /**
     * Copies a local shard from meta/ into its metacache path and registers it in cacheDrawMap the
     * same way recordDrawFile does. A missing source or a target outside baseDir only logs, and
     * the job ends either way, without deleting any files.
     */
    private void copyDrawToCache(final String docId, final int pageNum, final String rawUrl, final String filePath, final String diskFilePath) {
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File src = new File(filePath);
                if (!src.exists() || !isInsideBaseDir(new File(diskFilePath))) {
                    ELog.e(TAG, "saveDrawToStorage error:" + rawUrl);
                } else {
                    File des = new File(diskFilePath);
                    if (des.getParentFile() != null && !des.getParentFile().exists()) {
                        des.getParentFile().mkdirs();
                    }
                    FileUtil.copyFile(src, des);
                    savedFilePaths.add(diskFilePath);
                    ConcurrentHashMap<Integer, ReplayCacheDrawData> pageMap = new ConcurrentHashMap<Integer, ReplayCacheDrawData>();
                    ConcurrentHashMap<Integer, ReplayCacheDrawData> savedPageMap = cacheDrawMap.putIfAbsent(docId, pageMap);
                    if (savedPageMap != null) {
                        pageMap = savedPageMap;
                    }
                    ReplayCacheDrawData cacheDrawData = new ReplayCacheDrawData();
                    ReplayCacheDrawData savedDrawData = pageMap.putIfAbsent(pageNum, cacheDrawData);
                    if (savedDrawData != null) {
                        cacheDrawData = savedDrawData;
                    }
                    synchronized (cacheDrawData.filePaths) {
                        if (!cacheDrawData.filePaths.contains(diskFilePath)) {
                            cacheDrawData.filePaths.add(diskFilePath);
                        }
                    }
                    cacheDrawData.docId = docId;
                    cacheDrawData.pageNum = pageNum;
                }
                finishTask("acquireReplyDrawReal");
            }
        });
    }

    /**
     * Local counterpart of loadPageDraws. It plans every page's shards from meta/ into
     * baseDir/metacache, naming each file docId + shard path + page number, with no uniqueId
     * suffix. Unlike the download path, it does not merge repeated pages or keep page counters or
     * batch totals.
     */
    private void loadLocalPageDraws(final ReplayDrawRule drawRule)
    {
        ELog.d(TAG, "acquireReplyDrawReal");
        if (pagesList == null) {
            ELog.e(TAG, "acquireReplyDrawReal error,not call acquireReplayPages");
            return;
        }
        cacheDrawMap = new ConcurrentHashMap<String,ConcurrentHashMap<Integer,ReplayCacheDrawData>>();
        final int pageSize = pagesList.size();
        ELog.e(TAG, "acquireReplyDrawReal,pagesList size = " + pageSize);
        for (int i = 0; i < pageSize; i++) {
            ReplayStaticPageInfo info = pagesList.get(i);
            int drawShardCount = info.getDrawShardCount();
            if (drawShardCount == 0) {
                continue;
            }
            pendingTasks.addAndGet(drawShardCount);
            String docId = info.getDocId();
            int pageNum = info.getPageNum();
            for (int j = 0; j < drawShardCount; j++) {
                String rawUrl = resolveDrawUrl(info, drawRule.pageFilePattern, j);
                String cacheName = docId + rawUrl + pageNum;
                String cacheChildPath = "metacache";
                String sdCardPath = baseDir + File.separator + cacheChildPath;
                String diskFilePath = new File(sdCardPath, cacheName).getAbsolutePath();
                // Already copied by this instance, so the job is settled at once.
                if (savedFilePaths.contains(diskFilePath)) {
                    finishTaskAndClear("acquireReplyDrawReal");
                } else {
                    String filePath = baseDir + File.separator + "meta" + File.separator + rawUrl;
                    copyDrawToCache(docId, pageNum, rawUrl, filePath, diskFilePath);
                }
            }
        }
    }

    /**
     * Reads the global drawing file from meta/ with Gson, sorts it by time into globalDrawList,
     * and ends the job even when reading fails.
     */
    private void loadLocalGlobalDraw(final ReplayDrawRule drawRule)
    {
        ELog.d(TAG, "acquireReplayDrawGlobal");
        globalDrawList = new ArrayList<ReplayDrawData>();
        pendingTasks.incrementAndGet();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String url = drawRule.globalFile;
                try {
                    String filePath = baseDir + File.separator + "meta" + File.separator + url;
                    TypeCreator<List<ReplayDrawData>> creator = new TypeCreator<List<ReplayDrawData>>() {};
                    List<ReplayDrawData> retrieve = readJsonFromFile(filePath, creator.mType);
                    if (retrieve != null) {
                        Collections.sort(retrieve, new Comparator<ReplayDrawData>() {
                            @Override
                            public int compare(ReplayDrawData lhs, ReplayDrawData rhs) {
                                return lhs.getTime() - rhs.getTime();
                            }
                        });
                        globalDrawList.addAll(retrieve);
                    } else {
                        ELog.e(TAG, "acquireReplayDraw global retrieve is null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finishTask("acquireReplayDrawGlobal");
            }
        });
    }


    /**
     * True only when the page has a counter and that counter has reached zero. Pages with no
     * shards, unknown pages, and any page after cancelRequest read false.
     */
    public boolean getPageDrawIsDownComplete(String docId,int pageNum) {
        AtomicInteger atomicInteger = getPageCountDown(docId,pageNum);
        if (atomicInteger != null && atomicInteger.get() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Retries the failed shards of one page when failedDrawRecords lists any; pages with no
     * recorded failures are left alone.
     */
    public void checkDocPageDrawFileDownload(String docId,int pageNum) {
        ELog.i(TAG,"checkDocPageDrawFileDownload?docId=" + docId + "&pageNum="+pageNum);
        if (failedDrawRecords != null) {
            if (failedDrawRecords.containsKey(docId)) {
                ConcurrentHashMap<Integer,ArrayList<String>> pageMap = failedDrawRecords.get(docId);
                if (pageMap != null) {
                    if (pageMap.containsKey(pageNum)) {
                        ArrayList<String> list = pageMap.get(pageNum);
                        if (list != null && list.size() > 0) {
                            retryDownloadDrawFile(docId,pageNum,list);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds each failed shard's cache path with the same formula as loadPageDraws, skips shards
     * saved since, and queues each remaining retry on the IO pool. Iterating over a copy means
     * that removals made by finished retries do not disturb this loop.
     */
    private void retryDownloadDrawFile(final String docId, final int pageNum, ArrayList<String> docPageList) {
        ELog.i(TAG,"retryDownloadDrawFile?docId=" + docId + "&pageNum="+pageNum + "&pageList");
        if (TextUtils.isEmpty(docId)|| docPageList == null) {
            return;
        }
        ArrayList<String> pageList = new ArrayList<>();
        for (String jsonName : docPageList) {
            if(TextUtils.isEmpty(jsonName)) {
                continue;
            }
            pageList.add(jsonName);
        }
        String uid = uniqueId != null ? uniqueId : "";
        for (final String _jsonNAme : pageList) {
            final String filePath = new File(baseDir,docId + _jsonNAme + pageNum + "_" + uid).getAbsolutePath();
            if (savedFilePaths.contains(filePath)) {
                continue;
            }
            IOThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    refreshDrawFile(docId,pageNum, _jsonNAme,filePath);
                }
            });
        }
    }

    /**
     * A retry changes neither pendingTasks nor the page counter. On success it clears the failure
     * entry and registers the file, so that getDrawDatas sees it.
     */
    private void refreshDrawFile(String docId,int pageNum,String jsonName,String filePath) {
        if (TextUtils.isEmpty(docId) || TextUtils.isEmpty(jsonName)|| TextUtils.isEmpty(filePath)) {
            return;
        }
        DownLoadResponseBean response = downloadFromHosts(jsonName, filePath);
        if (response != null && response.isSuccess()) {
            removeFailedDrawRecord(docId,pageNum,jsonName);
            recordDrawFile(docId,pageNum,jsonName,filePath);
        }
    }
    
    /**
     * Removes every copy of jsonName from the page's failure list while holding the
     * failedDrawRecords lock. The emptied list stays in place and counts as having no failures.
     */
    private void removeFailedDrawRecord(String docId,int pageNum,String jsonName) {
        ELog.i(TAG,"removeDrawFileDownloadFailedRecord?docId=" + docId + "&pageNum=" + pageNum + "&jsonName=" + jsonName);
        if (TextUtils.isEmpty(docId) || TextUtils.isEmpty(jsonName)) {
            return;
        }
        if (failedDrawRecords != null) {
            // retried shards of one page finish on several pool threads at once
            synchronized (failedDrawRecords) {
                ConcurrentHashMap<Integer,ArrayList<String>> map = failedDrawRecords.get(docId);
                if (map != null) {
                    ArrayList<String> erList = map.get(pageNum);
                    if (erList != null && erList.size() > 0) {
                        Iterator<String> iterator = erList.iterator();
                        while (iterator.hasNext()) {
                            String name = iterator.next();
                            if (name.equals(jsonName)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the page as failed while its failure list holds any name, and as succeeded
     * otherwise, including pages that never had a record.
     */
    public void checkDocPageDrawFileReport(String docId,int pageNum) {
        ELog.i(TAG,"checkDocPageDrawFileReport?docId=" + docId + "&pageNum=" + pageNum);
        if (failedDrawRecords != null) {
            if (failedDrawRecords.containsKey(docId)) {
                ConcurrentHashMap<Integer,ArrayList<String>> pageMap = failedDrawRecords.get(docId);
                if (pageMap != null) {
                    if (pageMap.containsKey(pageNum)) {
                        ArrayList<String> list = pageMap.get(pageNum);
                        if (list != null && list.size() > 0) {
                            reportPageDraw(docId, pageNum, false);
                            return;
                        }
                    }
                }
            }
        }
        reportPageDraw(docId, pageNum, true);
    }

    private void reportPageDraw(String docId,int pageNum,boolean isSuccess) {
        ELog.i(TAG,"reportPageDraw?docId=" + docId + "&pageNum=" + pageNum + "&success=" + isSuccess);
        ReplayReportLogger.reportPageDraw(docId, pageNum, isSuccess);
    }

    /**
     * Converts milliseconds to seconds. With the rule loaded, it stores the covering chat index
     * for saveChatsToStorage to jump to; otherwise it stores the position as the starting point
     * for a later chat load. For example, seekTo(25000) looks up second 25, and a result of index
     * 0 is not treated as a pending seek.
     */
    public void seekTo(long position) {
        if (metaRule != null) {
            int i = findItemIndex(metaRule.getChatRule(), position / 1000);
            seekIndex.set(i);
        } else {
            setLastPosition(position);
        }
        ELog.i("###", "seekTo:" + position + "  seekIndex:" + seekIndex);
    }

    /**
     * Stores whole seconds, truncating; for example, 25999 ms becomes 25.
     */
    public void setLastPosition(long position) {
        lastPosition = position / 1000;
        ELog.i("###", "setLastPosition:" + lastPosition);
    }

    /**
     * Signals every polling loop to stop and drops the page counters and failure records, so later
     * page checks and retries find nothing. Work already inside a network call is not touched
     * here.
     */
    public void cancelRequest() {
        cancelled.set(true);
        if (pageCountDown != null) {
            pageCountDown.clear();
        }
        if (failedDrawRecords != null) {
            failedDrawRecords.clear();
        }
    }

    /** 请求元数据规则 */
    public void acquireReplayMetaRule(final DataEngine.Callback<DataEngine.Response> callback)
    {
        // Starts the remote rule load. It must succeed before any resource acquire method runs,
        // since they all need metaRule.
        ELog.d(TAG, "acquireReplayMetaRule");
        loadMetaRule(callback);
    }

    /** 请求本地元数据规则 */
    public void acquireLocalReplayMetaRule(final DataEngine.Callback<DataEngine.Response> callback)
    {
        // Local rule load from meta/rule.json. It leaves ruleId and uniqueId unset, and the
        // acquireLocal methods do not need them.
        ELog.d(TAG, "acquireLocalReplayMetaRule");
        loadLocalMetaRule(callback);
    }

    /** 请求页面信息 */
    public void acquireReplayPages(final DataEngine.Callback<DataEngine.Response> callback)
    {
        // When the instance is unavailable, the callback gets an immediate failure. An empty or
        // null page rule returns without calling the callback and without adding a job.
        if (isUnavailable())
        {
            ELog.e(TAG, "acquireReplayPages error:cannotFetchMeta");
            if (callback != null)
            {
                DataEngine.Response response = new DataEngine.Response(REQUEST_REPLAY_PAGE, false);
                response.msg = "metaData fetch Failed!";
                callback.onResult(response);
            }
            return;
        }
        List<ReplayResourceItem> pageRule = metaRule.getPageRule();
        if (pageRule != null && pageRule.size() > 0)
        {
            ELog.d(TAG, "acquireReplayPages");
            // The job is counted here, before the worker starts, so it cannot finish before it is
            // counted.
            pendingTasks.incrementAndGet();
            loadPages(callback , pageRule);
        }
    }

    /** 请求页面信息 */
    public void acquireLocalReplayPages(final DataEngine.Callback<DataEngine.Response> callback)
    {
        // Same checks as acquireReplayPages, but reads the page files from meta/ instead of the
        // hosts.
        if (isUnavailable())
        {
            ELog.e(TAG, "acquireReplayPages error:cannotFetchMeta");
            if (callback != null)
            {
                DataEngine.Response response = new DataEngine.Response(REQUEST_REPLAY_PAGE, false);
                response.msg = "metaData fetch Failed!";
                callback.onResult(response);
            }
            return;
        }
        List<ReplayResourceItem> pageRule = metaRule.getPageRule();
        if (pageRule != null && pageRule.size() > 0)
        {
            ELog.d(TAG, "acquireReplayPages");
            pendingTasks.incrementAndGet();
            loadLocalPages(callback , pageRule);
        }
    }

    /** 请求动画 */
    public void acquireReplayAnimation()
    {
        // Does nothing, with no callback, when the instance is unavailable or the rule lists no
        // animations.
        if (isUnavailable())
        {
            return;
        }
        List<ReplayResourceItem> animationRule = metaRule.getAnimationRule();
        if (animationRule != null && animationRule.size() > 0) {
            ELog.d(TAG, "acquireReplayAnimation");
            pendingTasks.incrementAndGet();
            loadAnimations(animationRule);
        }
    }

    /** 请求动画 */
    public void acquireLocalReplayAnimation()
    {
        // Local variant; it reads the animation files from meta/ under the same checks.
        if (isUnavailable())
        {
            return;
        }
        List<ReplayResourceItem> animationRule = metaRule.getAnimationRule();
        if (animationRule != null && animationRule.size() > 0) {
            ELog.d(TAG, "acquireReplayAnimation");
            pendingTasks.incrementAndGet();
            loadLocalAnimations(animationRule);
        }
    }

    /** 请求聊天数据 */
    public void acquireReplayChats(NetworkFetcher.ChatContentListener listener)
    {
        // The chat rule is used without a null check, so the parsed rule must supply a list. The
        // listener is stored before the work is queued, so the worker sees it.
        if (isUnavailable())
        {
            return;
        }
        List<ReplayResourceItem> chatRule = metaRule.getChatRule();
        if (chatRule.size() == 0) {
            return;
        }
        ELog.d(TAG, "acquireReplayChats");
        pendingTasks.incrementAndGet();
        chatListener = listener;
        saveChatsToStorage(chatRule);
    }

    /**
     * Copies the chat files from meta/ into metacache and points each rule item at its copy.
     */
    public void acquireLocalReplayChats()
    {
        if (isUnavailable())
        {
            return;
        }
        List<ReplayResourceItem> chatRule = metaRule.getChatRule();
        if (chatRule.size() == 0) {
            return;
        }
        ELog.d(TAG, "acquireReplayChats");
        pendingTasks.incrementAndGet();
        copyChatsToCache(chatRule);
    }

    /** 请求问答数据 */
    public void acquireReplayQas()
    {
        // Downloads the question files into baseDir and points each rule item's localPath at its
        // file for getStaticQaMsgs.
        if (isUnavailable())
        {
            return;
        }
        List<ReplayResourceItem> qaRule = metaRule.getQaRule();
        if (qaRule.size() == 0) {
            return;
        }
        ELog.d(TAG, "acquireReplayQAs");
        pendingTasks.incrementAndGet();
        downloadQAsToStorage(qaRule);
    }

    /** 请求QA数据 */
    public void acquireLocalReplayQas()
    {
        // Copies the question files from meta/ into metacache and points each rule item at its
        // copy.
        if (isUnavailable())
        {
            return;
        }
        List<ReplayResourceItem> qaRule = metaRule.getQaRule();
        if (qaRule.size() == 0) {
            return;
        }
        ELog.d(TAG, "acquireReplayQAs");
        pendingTasks.incrementAndGet();
        copyQAsToCache(qaRule);
    }

    /** 请求互动练习数据 */
    public void acquireReplayPractices()
    {
        // Downloads the practice files into baseDir and points each rule item at its file for
        // getStaticPracticeMsgs.
        if (isUnavailable())
        {
            return;
        }
        List<ReplayResourceItem> practiceRule = metaRule.getPracticeRule();
        if (practiceRule.size() == 0) {
            return;
        }
        ELog.d(TAG, "acquireReplayPractices");
        pendingTasks.incrementAndGet();
        downloadPracticesToStorage(practiceRule);
    }

    /** 请求互动练习数据 */
    public void acquireLocalReplayPractices()
    {
        // Copies the practice files from meta/ into metacache for getStaticPracticeMsgs.
        if (isUnavailable())
        {
            return;
        }
        List<ReplayResourceItem> practiceRule = metaRule.getPracticeRule();
        if (practiceRule.size() == 0) {
            return;
        }
        ELog.d(TAG, "acquireReplayPractices");
        pendingTasks.incrementAndGet();
        copyPracticesToCache(practiceRule);
    }

    /** 请求广播消息数据 */
    public void acquireReplayBroadCasts()
    {
        // Downloads the broadcast files into baseDir for getStaticBroadCastMsgs.
        if (isUnavailable())
        {
            return;
        }
        List<ReplayResourceItem> broadCastRule = metaRule.getBroadCastRule();
        if (broadCastRule.size() == 0) {
            return;
        }
        ELog.d(TAG, "acquireReplayBroadCasts");
        pendingTasks.incrementAndGet();
        downBroadCastsToStorage(broadCastRule);
    }

    /**
     * Copies the broadcast files from meta/ into metacache for getStaticBroadCastMsgs.
     */
    public void acquireLocalReplayBroadCasts()
    {
        if (isUnavailable())
        {
            return;
        }
        List<ReplayResourceItem> broadCastRule = metaRule.getBroadCastRule();
        if (broadCastRule.size() == 0) {
            return;
        }
        ELog.d(TAG, "acquireReplayBroadCasts");
        pendingTasks.incrementAndGet();
        copyBroadCastsToCache(broadCastRule);
    }

    /** 请求绘图数据 */
    public void acquireReplayDraw()
    {
        // Needs both the rule and pagesList. The global file is optional and is loaded only when
        // the rule names one. pagesList is set as soon as acquireReplayPages queues its work, so
        // wait for its page result before calling this; otherwise only part of the pages will be
        // planned.
        if (isUnavailable())
        {
            return;
        }
        if (pagesList == null) {
            ELog.e(TAG, "acquireReplayDraw error,acquireReplayPages not call");
            return;
        }
        ELog.d(TAG, "acquireReplayDraw");
        ReplayDrawRule drawRule = metaRule.getDrawRule();
        if (!TextUtils.isEmpty(drawRule.globalFile)) {
            loadGlobalDraw(drawRule);
        }
        loadPageDraws(drawRule);
    }

    /** 请求绘图数据 */
    public void acquireLocalReplayDraw()
    {
        // Local variant; it reads shards and the global file from meta/ under the same
        // preconditions.
        if (isUnavailable())
        {
            return;
        }
        if (pagesList == null) {
            ELog.e(TAG, "acquireReplayDraw error,acquireReplayPages not call");
            return;
        }
        ELog.d(TAG, "acquireReplayDraw");
        ReplayDrawRule drawRule = metaRule.getDrawRule();
        if (!TextUtils.isEmpty(drawRule.globalFile)) {
            loadLocalGlobalDraw(drawRule);
        }
        loadLocalPageDraws(drawRule);
    }


    /**
     * Returns the cached list if it has been built. Otherwise it reads every chat item's saved
     * file once and caches the result, so files saved after that first call are not added. An
     * exception stops reading the remaining items but keeps what was already read.
     */
    public ArrayList<ReplayStaticChatMsg> getStaticChatMsgs()
    {
        if (metaRule == null) {
            return new ArrayList<ReplayStaticChatMsg>();
        }
        if (chatMsgs != null) {
            Log.e("###", "全部聊天数据 " + chatMsgs.size());
            return chatMsgs;
        }
        chatMsgs = new ArrayList<>();
        TypeCreator<ArrayList<ReplayStaticChatMsg>> creator = new TypeCreator<ArrayList<ReplayStaticChatMsg>>() {};
        List<ReplayResourceItem> chatRule = metaRule.getChatRule();
        try {
            for (ReplayResourceItem item : chatRule) {
                List<ReplayStaticChatMsg> msgs = (List<ReplayStaticChatMsg>) JsonStream.jsonFileToObject(item.localPath,creator.mType);
                if (msgs != null) {
                    chatMsgs.addAll(msgs);
                }
            }
        } catch (Exception e) {
            ELog.e("###", "getStaticChatMsgs:" + e.toString());
        }
        Log.e("###", "全部聊天数据 " + chatMsgs.size());
        return chatMsgs;
    }

    /**
     * Same lazy, build-once pattern for question files, read from each question item's localPath.
     */
    public ArrayList<ReplayStaticQAMsg> getStaticQaMsgs()
    {
        if (metaRule == null) {
            return new ArrayList<ReplayStaticQAMsg>();
        }
        if (qaMsgs != null) {
            return qaMsgs;
        }
        qaMsgs = new ArrayList<ReplayStaticQAMsg>();
        TypeCreator<ArrayList<ReplayStaticQAMsg>> creator = new TypeCreator<ArrayList<ReplayStaticQAMsg>>() {};
        List<ReplayResourceItem> chatRule = metaRule.getQaRule();
        try {
            for (ReplayResourceItem item : chatRule) {
                List<ReplayStaticQAMsg> msgs = (List<ReplayStaticQAMsg>) JsonStream.jsonFileToObject(item.localPath,creator.mType);
                if (msgs != null) {
                    qaMsgs.addAll(msgs);
                }
            }
        } catch (Exception e) {
            ELog.e(TAG, "getStaticQaMsgs:" + e.toString());
        }
        return qaMsgs;
    }

    /**
     * Same lazy, build-once pattern for practice files.
     */
    public ArrayList<ReplayStaticPracticeMsg> getStaticPracticeMsgs()
    {
        if (metaRule == null) {
            return new ArrayList<ReplayStaticPracticeMsg>();
        }
        if (practiceMsgs != null) {
            return practiceMsgs;
        }
        practiceMsgs = new ArrayList<ReplayStaticPracticeMsg>();
        TypeCreator<ArrayList<ReplayStaticPracticeMsg>> creator = new TypeCreator<ArrayList<ReplayStaticPracticeMsg>>() {};
        List<ReplayResourceItem> chatRule = metaRule.getPracticeRule();
        try {
            for (ReplayResourceItem item : chatRule) {
                List<ReplayStaticPracticeMsg> msgs = (List<ReplayStaticPracticeMsg>) JsonStream.jsonFileToObject(item.localPath,creator.mType);
                if (msgs != null) {
                    practiceMsgs.addAll(msgs);
                }
            }
        } catch (Exception e) {
            ELog.e(TAG, "getStaticQaMsgs:" + e.toString());
        }
        return practiceMsgs;
    }

    /**
     * Returns the live list, not a copy, or a fresh empty list if pages were never requested.
     */
    public ArrayList<ReplayStaticPageInfo> getPagesList()
    {
        if (pagesList != null) {
            return pagesList;
        }
        return new ArrayList<>();
    }

    /**
     * Returns the live global list, or a fresh empty list before any draw load.
     */
    public ArrayList<ReplayDrawData> getGlobalList()
    {
        if (globalDrawList != null) {
            return globalDrawList;
        }
        return new ArrayList<>();
    }

    /**
     * Same lazy, build-once pattern for broadcast files.
     */
    public ArrayList<ReplayStaticBroadCastMsg> getStaticBroadCastMsgs()
    {
        if (metaRule == null) {
            return new ArrayList<ReplayStaticBroadCastMsg>();
        }
        if (broadCastMsgs != null) {
            return broadCastMsgs;
        }
        broadCastMsgs = new ArrayList<>();
        List<ReplayResourceItem> chatRule = metaRule.getBroadCastRule();
        TypeCreator<ArrayList<ReplayStaticBroadCastMsg>> creator = new TypeCreator<ArrayList<ReplayStaticBroadCastMsg>>() {};
        try {
            for (ReplayResourceItem item : chatRule) {
                List<ReplayStaticBroadCastMsg> msgs = (List<ReplayStaticBroadCastMsg>) JsonStream.jsonFileToObject(item.localPath,creator.mType);
                if (msgs != null) {
                    broadCastMsgs.addAll(msgs);
                }
            }
        } catch (Exception e) {
            ELog.e("ReplayMetaDataApi", "getStaticBroadCastMsgs:" + e.toString());
        }
        return broadCastMsgs;
    }

    /**
     * Returns the live list, or a fresh empty list before any animation load.
     */
    public ArrayList<ReplayStaticPageAnimation> getAnimationList() {
        if (animations != null) {
            return animations;
        }
        return new ArrayList<>();
    }

    /**
     * Without drawDataMap, reads every file registered for the page in cacheDrawMap with Gson,
     * merges the entries and sorts them by time, treating null entries as equal; each call builds
     * a fresh list. With drawDataMap, it returns the stored list itself. The result is an empty
     * list when nothing is registered.
     */
    public List<ReplayDrawData> getDrawDatas(String docId, int page)
    {
        if (cacheDrawMap == null) {
            return new ArrayList<>();
        }
        if (drawDataMap == null) {
            ConcurrentHashMap<Integer,ReplayCacheDrawData> docIdMap = cacheDrawMap.get(docId);
            if (docIdMap == null) {
                return new ArrayList<>();
            }
            ReplayCacheDrawData cacheDrawData = docIdMap.get(page);
            if (cacheDrawData == null) {
                return new ArrayList<>();
            }
            List<ReplayDrawData> pendingDrawDatas = new ArrayList<>();
            List<String> drawFiles = cacheDrawData.filePaths;
            for (int i = 0; i < drawFiles.size(); i++) {
                String filePath = drawFiles.get(i);
                try {
                    TypeCreator<ArrayList<ReplayDrawData>> creator = new TypeCreator<ArrayList<ReplayDrawData>>() {};
                    List<ReplayDrawData> retrieve = readJsonFromFile(filePath, creator.mType);
                    if (retrieve != null) {
                        pendingDrawDatas.addAll(retrieve);
                    }
                } catch (Exception e) {
                    ELog.e(TAG, "getDrawDatas:" + e.toString());
                }
            }
            Collections.sort(pendingDrawDatas, new Comparator<ReplayDrawData>() {
                @Override
                public int compare(ReplayDrawData lhs, ReplayDrawData rhs) {
                    if (lhs != null && rhs != null) {
                        return lhs.getTime() - rhs.getTime();
                    }
                    return 0;
                }
            });
            return pendingDrawDatas;
        }
        ConcurrentHashMap<Integer, ArrayList<ReplayDrawData>> pageMap = drawDataMap.get(docId);
        if (pageMap == null) {
            return new ArrayList<ReplayDrawData>();
        }
        ArrayList<ReplayDrawData> pendingDrawDatas = pageMap.get(page);
        if (pendingDrawDatas != null) {
            return pendingDrawDatas;
        } else {
            return new ArrayList<ReplayDrawData>();
        }
    }


    /**
     * Copies each broadcast file from meta/ into metacache under its name plus index. The rule
     * item points at the copy when the copy exists afterwards. A target outside baseDir fails the
     * group.
     */
    private void copyBroadCastsToCache(final List<ReplayResourceItem> chatRule)
    {
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                boolean success = true;
                for (int i = 0; i < chatRule.size(); i++) {
                    if (cancelled.get()) return;
                    ReplayResourceItem resItems = chatRule.get(i);
                    String url = resItems.fileName;
                    String sdCardName = url + i;
                    File des = new File(baseDir + File.separator + "metacache", sdCardName);
                    File src = new File(baseDir + File.separator + "meta", url);
                    boolean inside = isInsideBaseDir(des);
                    if (inside && des.getParentFile() != null && !des.getParentFile().exists()) {
                        des.getParentFile().mkdirs();
                    }
                    if (inside) {
                        FileUtil.copyFile(src, des);
                    }
                    if (!inside || !des.exists()) {
                        ELog.e(TAG, "saveBroadCastToStorage error:" + url);
                        success = false;
                    } else {
                        metaRule.getBroadCastRule().get(i).localPath = des.getAbsolutePath();
                    }
                }
                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_BROADCAST, success);
                }

                finishTask("acquireReplayBroadCasts");
            }
        });
    }

    /**
     * Downloads each question file into baseDir under its name plus index, without cancellation
     * checks, and on success points the rule item at the file. It then reports 200 or 402, naming
     * the last failed URL.
     */
    private void downloadQAsToStorage(final List<ReplayResourceItem> chatRule)
    {
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long startDownTime = System.currentTimeMillis();
                boolean success = true;
                String errorUrls = "";
                for (int i = 0; i < chatRule.size(); i++) {
                    ReplayResourceItem resItems = chatRule.get(i);
                    String url = resItems.fileName;
                    String sdCardName = url + i;
                    String sdCardPath = new File(baseDir, sdCardName).getAbsolutePath();
                    DownLoadResponseBean response = downloadFromHosts(url, sdCardPath);
                    if (response == null || !response.isSuccess()) {
                        ELog.e(TAG, "saveQAToStorage error:" + url);
                        success = false;
                        errorUrls = "" + url;
                    } else {
                        metaRule.getQaRule().get(i).localPath = sdCardPath;
                    }
                }
                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_QA, success);
                }

                ReplayReportLogger.reportQa(success ? 200 : 402, success ? "success " : "failed " + errorUrls, System.currentTimeMillis() - startDownTime, chatRule.size());
                finishTaskAndClear("acquireReplayQAs");
            }
        });
    }

    /**
     * Same as downloadQAsToStorage for practice files, but the report names no URL.
     */
    private void downloadPracticesToStorage(final List<ReplayResourceItem> chatRule)
    {
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long startDownTime = System.currentTimeMillis();
                boolean success = true;
                for (int i = 0; i < chatRule.size(); i++) {
                    ReplayResourceItem resItems = chatRule.get(i);
                    String url = resItems.fileName;
                    String sdCardName = url + i;
                    String sdCardPath = new File(baseDir, sdCardName).getAbsolutePath();
                    DownLoadResponseBean response = downloadFromHosts(url, sdCardPath);
                    if (response == null || !response.isSuccess()) {
                        ELog.e(TAG, "saveQAToStorage error:" + url);
                        success = false;
                    } else {
                        metaRule.getPracticeRule().get(i).localPath = sdCardPath;
                    }
                }
                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_PRACTICE, success);
                }

                ReplayReportLogger.reportPractice(success ? 200 : 402, success ? "success " : "failed " + "", System.currentTimeMillis() - startDownTime, chatRule.size());
                finishTaskAndClear("acquireReplayPractices");
            }
        });
    }

    /**
     * Copies practice files from meta/ into metacache, following the same rules as
     * copyBroadCastsToCache, without cancellation checks.
     */
    private void copyPracticesToCache(final List<ReplayResourceItem> chatRule)
    {
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                boolean success = true;
                for (int i = 0; i < chatRule.size(); i++) {
                    ReplayResourceItem resItems = chatRule.get(i);
                    String url = resItems.fileName;
                    String sdCardName = url + i;
                    File des = new File(baseDir + File.separator + "metacache", sdCardName);
                    File src = new File(baseDir + File.separator + "meta", url);
                    boolean inside = isInsideBaseDir(des);
                    if (inside && des.getParentFile() != null && !des.getParentFile().exists()) {
                        des.getParentFile().mkdirs();
                    }
                    if (inside) {
                        FileUtil.copyFile(src, des);
                    }
                    if (!inside || !des.exists()) {
                        ELog.e(TAG, "saveQAToStorage error:" + url);
                        success = false;
                    } else {
                        metaRule.getPracticeRule().get(i).localPath = des.getAbsolutePath();
                    }
                }
                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_PRACTICE, success);
                }

                finishTask("acquireReplayPractices");
            }
        });
    }

    /**
     * Copies question files from meta/ into metacache, following the same rules, without
     * cancellation checks.
     */
    private void copyQAsToCache(final List<ReplayResourceItem> chatRule)
    {
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                boolean success = true;
                for (int i = 0; i < chatRule.size(); i++) {
                    ReplayResourceItem resItems = chatRule.get(i);
                    String url = resItems.fileName;
                    String sdCardName = url + i;
                    File des = new File(baseDir + File.separator + "metacache", sdCardName);
                    File src = new File(baseDir + File.separator + "meta", url);
                    boolean inside = isInsideBaseDir(des);
                    if (inside && des.getParentFile() != null && !des.getParentFile().exists()) {
                        des.getParentFile().mkdirs();
                    }
                    if (inside) {
                        FileUtil.copyFile(src, des);
                    }
                    if (!inside || !des.exists()) {
                        ELog.e(TAG, "saveQAToStorage error:" + url);
                        success = false;
                    } else {
                        metaRule.getQaRule().get(i).localPath = des.getAbsolutePath();
                    }
                }
                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_QA, success);
                }

                finishTask("acquireReplayQAs");
            }
        });
    }

    /**
     * Copies chat files from meta/ into metacache, following the same rules, stopping when
     * cancelled.
     */
    private void copyChatsToCache(final List<ReplayResourceItem> chatRule)
    {
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                boolean success = true;
                for (int i = 0; i < chatRule.size(); i++) {
                    if (cancelled.get()) return;
                    ReplayResourceItem resItems = chatRule.get(i);
                    String url = resItems.fileName;
                    String sdCardName = url + i;
                    File des = new File(baseDir + File.separator + "metacache", sdCardName);
                    File src = new File(baseDir + File.separator + "meta", url);
                    boolean inside = isInsideBaseDir(des);
                    if (inside && des.getParentFile() != null && !des.getParentFile().exists()) {
                        des.getParentFile().mkdirs();
                    }
                    if (inside) {
                        FileUtil.copyFile(src, des);
                    }
                    if (!inside || !des.exists()) {
                        ELog.e(TAG, "saveChatToStorage error:" + url);
                        success = false;
                    } else {
                        metaRule.getChatRule().get(i).localPath = des.getAbsolutePath();
                    }

                }
                if (callBack != null) {
                    callBack.onResult(REQUEST_REPLAY_CHAT, success);
                }

                finishTask("acquireReplayChats");
            }
        });
    }

    /**
     * 取前缀按"/"分割后的最后一段作为唯一标识
     */
    private String extractUniqueId(String metaParentPath) {
        // Takes the last "/"-separated segment. For example, "a/b/c9" gives "c9", and "a/b/" gives
        // "b" because split drops trailing empty strings. A prefix without "/" gives "".
        ELog.i(TAG, "getUniqueIdFromPrefix?prefix=" + metaParentPath);
        String uniqueId = "";
        if (!TextUtils.isEmpty(metaParentPath) && metaParentPath.contains("/")) {
            String[] arr = metaParentPath.split("/");
            if (arr.length > 0) {
                String temp = arr[arr.length - 1];
                uniqueId = temp != null ? temp : "";
            }
        }
        return uniqueId;
    }

    private void touchCachePaths(final List<ReplayResourceItem> rule) {
        IOThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < rule.size(); i++) {
                    if (cancelled.get()) return;
                    ReplayResourceItem resItems = rule.get(i);
                    String url = resItems.fileName;
                    String sdCardName = url + i;
                    new File(baseDir, sdCardName).getAbsolutePath();
                }
            }
        });
    }

    /**
     * Wraps File.exists, so it also returns true for folders.
     */
    public boolean fileIsExists(String strFile)
    {
        boolean flag = false;
        File f = new File(strFile);
        if (f.exists()) {
            flag = true;
        }
        return flag;
    }
}
