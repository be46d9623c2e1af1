/*
 * Loads live course lists from the API into three static lists, saves them to SQLite, reports the
 * course to show and stores user settings in preferences. A load is a chain of asynchronous calls.
 * loadLiveList clears the lists and bumps a generation counter; loadTodayVideos fetches today's
 * courses; loadReplayVideos fetches a by-day listing requested with 7; restoreFromDb applies saved
 * appointments, rewrites the database rows and picks the current video. Callbacks from an older
 * load are dropped by comparing the generation they captured. The settings setters for skuId and
 * VIP also push changes through the shared ConfigChangeDispatcher.
 */
package com.evdanix.zhibo.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.evdanix.zhibo.api.ApiClient;
import com.evdanix.zhibo.bean.BaseModle;
import com.evdanix.zhibo.bean.JinToday;
import com.evdanix.zhibo.bean.VedioList;
import com.evdanix.zhibo.bean.YuYue;
import com.evdanix.zhibo.db.VedioDbManager;
import com.evdanix.zhibo.util.ZhiboConstants;
import com.evdanix.zhibo.util.ZhiboPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 直播课程列表管理类
 */
public class LiveListManager {

    /**
     * Static shared state: every load clears and refills these lists; only callbacks of the
     * latest load fill them.
     */
    private static int loadGeneration;
    /**
     * Union of today's and by-day courses in arrival order. This is what restoreFromDb writes to
     * the database.
     */
    private static List<VedioList> allVideos = new ArrayList<>();
    /**
     * Only today's courses. getCurrentVideo looks here first.
     */
    private static List<VedioList> todayVideos = new ArrayList<>();
    /**
     * By-day courses. getCurrentVideo falls back to their first element.
     */
    private static List<VedioList> replayVideos = new ArrayList<>();
    /**
     * saveSkuId and saveSkuVip feed this dispatcher, and addConfigListener registers on it.
     */
    public static ConfigChangeDispatcher configDispatcher = new ConfigChangeDispatcher();

    /**
     * Context from the latest loadLiveList call, stored as given, so it may be an Activity.
     */
    public static Context appContext;

    /**
     * 加载全部课程
     *
     * @param context
     * @param groupId     groupId
     * @param callback
     */

    public static void loadLiveList(final Context context, int groupId, LiveListCallback callback) {
        allVideos.clear();
        todayVideos.clear();
        replayVideos.clear();
        // Incremented after clearing. In-flight callbacks from the previous load hold the old
        // value and return early, so they cannot refill the cleared lists.
        loadGeneration++;
        appContext = context;
        // Settings are read once here and passed down the chain, so a setting saved mid-load does
        // not affect this load. Login is inferred from a stored userId above 0. Unset values
        // default to skuId 1 and appType 2.
        int skuId = getSkuId2(context);
        int appType = getAppType(context);

        loadTodayVideos(context, skuId, groupId, appType, callback, getUserId(context) > 0, isSkuVip(context));

    }

    /**
     * 更新预约状态
     *
     * @param context
     * @param video
     */
    public static void toggleAppointment(Context context, VedioList video, AppointmentCallback callback) {
        // Appointment flags live in a preferences file named after the course's skuId and keyed by
        // course id. This is the same file applyAppointments reads.
        SharedPreferences sp = context.getSharedPreferences(video.getSkuId() + "", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        long startTime = parseStartTimestamp(video);
        ContentValues values = new ContentValues();
        // A set flag is cleared and reported with action 2; an unset flag is set and reported with
        // action 3. The database row is matched by title.
        if (video.Getisyuyue()) {
            values.clear();
            values.put("isyuyue", false);
            VedioDbManager.getInstance().updateByTitle(video.getTitle(), values, context);
            video.setIsyuyue(false);

            editor.putBoolean(video.getId() + "", false);
            // commit writes synchronously, so the flag is stored before the callback runs.
            editor.commit();
            if (callback != null) {
                callback.onAppointmentChanged(2);
            }
        } else {
            values.clear();
            values.put("isyuyue", true);
            VedioDbManager.getInstance().updateByTitle(video.getTitle(), values, context);
            video.setIsyuyue(true);
            editor.putBoolean(video.getId() + "", true);
            editor.commit();
            if (callback != null) {
                callback.onAppointmentChanged(3);
            }

        }

        ApiClient.getApi(context).getSubscribeNum(video.getId(), 0).enqueue(new Callback<YuYue>() {
            @Override
            public void onResponse(Call<YuYue> call, Response<YuYue> response) {

            }

            @Override
            public void onFailure(Call<YuYue> call, Throwable t) {

            }
        });

    }

    /**
     * 加载今日直播
     *
     * @param context
     * @param skuId
     * @param groupId
     * @param appType
     * @param callback
     */
    public static List<VedioList> loadTodayVideos(final Context context, final int skuId, final int groupId, final int appType, final LiveListCallback callback, final boolean isLogin, final boolean isVip) {
        // Captures the generation at request time. A later loadLiveList makes this callback stale.
        final int generation = loadGeneration;
        ApiClient.getApi(context)
                .getRecentlyLiveList(skuId, groupId, appType)
                .enqueue(new Callback<BaseModle<List<JinToday>>>() {
                    @Override
                    public void onResponse(Call<BaseModle<List<JinToday>>> call, Response<BaseModle<List<JinToday>>> response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // A null body ends the chain with status -1. restoreFromDb is not reached,
                        // so no current video is reported.
                        if (response.body() == null) {
                            if (callback != null) {
                                callback.onStatusChanged(-1);
                            }
                        } else {
                            // With an empty result the by-day request still runs, so a current
                            // course can still come from that list.
                            if (response.body().getResInfo() == null || response.body().getResInfo().size() <= 0) {
                                loadReplayVideos(context, skuId, groupId, appType, callback, isLogin, isVip);
                            } else {
                                // Only the first entry's list counts as today. allVideos gets it
                                // before the next request is queued and todayVideos after; both
                                // hold the same objects.
                                List<VedioList> list = response.body().getResInfo().get(0).getList();
                                allVideos.addAll(list);
                                loadReplayVideos(context, skuId, groupId, appType, callback, isLogin, isVip);
                                todayVideos.addAll(list);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModle<List<JinToday>>> call, Throwable t) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // A network failure is treated like an empty result: the chain continues
                        // with the by-day request.
                        loadReplayVideos(context, skuId, groupId, appType, callback, isLogin, isVip);
                    }
                });
        // Returns the shared list at once, before any response arrives, so right after
        // loadLiveList it is still empty.
        return todayVideos;
    }

    /**
     * 加载一周内直播预告
     *
     * @param context
     * @param skuId
     * @param groupId
     * @param appType
     * @param callback
     */
    public static List<VedioList> loadReplayVideos(final Context context, final int skuId, final int groupId, int appType, final LiveListCallback callback, final boolean isLogin, final boolean isVip) {
        final int generation = loadGeneration;
        ApiClient.getApi(context)
                .getRecentlyLiveListByDay(skuId, 0, appType, 7)
                .enqueue(new Callback<BaseModle<List<JinToday>>>() {
                    @Override
                    public void onResponse(Call<BaseModle<List<JinToday>>> call, Response<BaseModle<List<JinToday>>> response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // A missing or empty result reports -1 but still proceeds to
                        // restoreFromDb. restoreFromDb may then also report a current video from
                        // today's list.
                        if (response.body() == null || response.body().getResInfo() == null || response.body().getResInfo().size() <= 0) {
                            if (callback != null) {
                                callback.onStatusChanged(-1);
                            }
                        } else {
                            // Every entry's list is appended to both allVideos and replayVideos,
                            // so each course object sits in both lists.
                            for (int i = 0; i < response.body().getResInfo().size(); i++) {
                                allVideos.addAll(response.body().getResInfo().get(i).getList());
                                replayVideos.addAll(response.body().getResInfo().get(i).getList());
                            }

                        }
                        restoreFromDb(context, callback, skuId, isLogin, isVip);
                    }

                    @Override
                    public void onFailure(Call<BaseModle<List<JinToday>>> call, Throwable t) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Failure also proceeds to restoreFromDb, which works with whatever the
                        // today request left in the lists.
                        restoreFromDb(context, callback, skuId, isLogin, isVip);
                    }
                });

        // Like loadTodayVideos, this returns the shared list before the response fills it.
        return replayVideos;
    }

    /**
     * 更新预约状态并将课程写入数据库，
     * 然后把当前课程回调给使用者
     */
    public static void restoreFromDb(Context context, LiveListCallback callback, int skuId, boolean isLogin, boolean isVip) {
        VedioList todayVideo = null;
        if (todayVideos != null && todayVideos.size() > 0) {
            // applyAppointments marks the objects in place, so the flags also show through
            // allVideos, which holds the same objects.
            List<VedioList> list = applyAppointments(todayVideos, context, skuId);
            todayVideo = list.get(0);
        }

        if (allVideos.size() > 0) {
            // Rows are deleted only by the skuId of the first course, then every course is
            // inserted. Rows for that skuId are replaced, while courses with another skuId are
            // added without their old rows being removed.
            VedioDbManager.getInstance()
                    .deleteBySkuId(
                            allVideos.get(0)
                                    .getSkuId(),
                            context
                    );
            // Saved flags are applied before inserting, so the new rows keep them.
            List<VedioList> list = applyAppointments(allVideos, context, skuId);
            for (int i = 0; i < list.size(); ++i) {
                VedioDbManager.getInstance().insertVideo(list.get(i), context);
            }

        }

        if (callback != null) {
            // Reads the static lists. If no course qualifies, the caller gets status -1 instead of
            // a video.
            VedioList currentVideo = getCurrentVideo();
            if (currentVideo == null) {
                callback.onStatusChanged(-1);
            } else {
                callback.onCurrentVideo(currentVideo);
            }
        }
    }

    /**
     * 获取当前课程
     *
     * @return
     */

    public static VedioList getCurrentVideo() {
        // Preference order: the first today course with state 0, else the first today course whose
        // state is neither 0 nor 2, else the first by-day course. For example, today states [2, 1,
        // 0] pick the 0; [2, 1] picks the 1; [2] falls back to the by-day list.
        VedioList vedioList = null;
        if (todayVideos != null && replayVideos != null) {
            if (todayVideos.size() != 0) {
                if (findLiveVideo() != null) {
                    vedioList = findLiveVideo();
                } else {

                    for (VedioList video : todayVideos) {
                        if (video.getStates() != 0 && video.getStates() != 2) {
                            vedioList = video;
                            break;
                        }
                    }
                }
            }
            // 今日没有合适的课程时取一周预告的第一个
            if (vedioList == null && replayVideos.size() != 0) {
                vedioList = replayVideos.get(0);
            }
        }

        return vedioList;

    }

    /**
     * Returns the first today course with state 0, or null when there is none or the list is
     * empty.
     */
    public static VedioList findLiveVideo() {
        VedioList video = null;
        for (VedioList v : todayVideos) {
            if (v.getStates() == 0) {
                video = v;
                break;
            }
        }
        return video;
    }

    /**
     * 从参数中读取数据，在加载列表时更新预约状态
     *
     * @param videos
     * @param context
     * @param skuId
     * @return
     */
    public static List<VedioList> applyAppointments(List<VedioList> videos, Context context, int skuId) {
        // Only true flags are copied onto the objects, so a false or missing preference never
        // clears a flag already set. Returns the same list, modified in place.
        SharedPreferences sp = context.getSharedPreferences(skuId + "", Context.MODE_PRIVATE);
        for (VedioList video : videos) {
            if (sp.getBoolean(video.getId() + "", false)) {
                video.setIsyuyue(true);
            }
        }
        return videos;
    }

    //将日期转化为时间戳
    private static long parseStartTimestamp(VedioList video) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // getRightDate must be a millisecond count as a string; a non-numeric value throws
        // NumberFormatException, which the handler below does not catch.
        String rightDate = simpleDateFormat.format(Long.parseLong(video.getRightDate()));
        // Appends getStartTime and ":00", so getStartTime must be HH:mm for the full pattern to
        // parse. Both formats use the default time zone, and a parse failure returns 0.
        String time = rightDate + " " + video.getStartTime() + ":00";
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeStamp = 0;
        try {
            Date date = simpleDateFormat.parse(time);
            timeStamp = date.getTime();
            Log.e("timestamp", timeStamp + "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * 依次保存设置项
     *
     * @param context
     * @param skuId
     * @param userId
     * @param isVip
     * @param apiEnv
     */
    public static void saveSettings(Context context, int skuId, int appType, int userId, boolean isVip, String apiEnv) {
        // Writes each setting in turn. saveSkuId and saveSkuVip also notify listeners when the
        // value differs from the dispatcher's in-memory copy, not from the stored preference.
        ZhiboPrefs.putInt2(context, "appType", appType);
        saveSkuId(context, skuId);
        saveUserId(context, userId);
        saveSkuVip(context, isVip);
        ZhiboPrefs.putString3(context, "apiEnv", apiEnv);
        // The receiver action is the package name followed by ".living.receiver".
        saveReceiverAction(context, context.getPackageName() + ".living.receiver");
    }

    /**
     * 保存skuId设置
     *
     * @param context
     * @param skuId
     */
    public static void saveSkuId(Context context, int skuId) {
        ZhiboPrefs.putInt2(context, "skuId", skuId);
        // The dispatcher's skuId starts at 0 in each process, so the first save of any non-zero
        // skuId notifies even when the stored value was the same.
        configDispatcher.setSkuId(skuId);
    }

    /**
     * 保存userId设置
     *
     * @param context
     * @param userId
     */
    public static void saveUserId(Context context, int userId) {
        ZhiboPrefs.putInt2(context, "userId", userId);
    }

    /**
     * 保存vip状态设置
     *
     * @param context
     * @param vip
     */
    public static void saveSkuVip(Context context, boolean vip) {
        ZhiboPrefs.putBoolean2(context, "isSkuVip", vip);
        // The dispatcher's flag starts false, so the first save of true in a process always
        // notifies.
        configDispatcher.setVipState(vip);
    }

    /**
     * 获取skuId设置
     *
     * @param context
     * @return
     */
    public static int getSkuId2(Context context) {
        return ZhiboPrefs.getInt(context, "skuId", 1);
    }

    /**
     * 获取userId设置
     *
     * @param context
     * @return
     */
    public static int getUserId(Context context) {
        return ZhiboPrefs.getInt(context, "userId", 0);
    }

    /**
     * 获取vip状态设置
     *
     * @param context
     * @return
     */
    public static boolean isSkuVip(Context context) {
        return ZhiboPrefs.getBoolean(context, "isSkuVip", false);
    }

    /**
     * 获取api环境设置
     *
     * @param context
     * @return
     */
    public static String getApiEnv(Context context) {
        // Unset defaults to "release".
        return ZhiboPrefs.getString(context, "apiEnv", "release");
    }

    /**
     * app类型
     *
     * @param context
     * @return
     */
    public static int getAppType(Context context) {
        return ZhiboPrefs.getInt(context, "appType", 2);
    }

    public static void saveReceiverAction(Context context, String action) {
        ZhiboPrefs.putString3(context, ZhiboConstants.actionLikai, action);
    }

    public static void saveAdIndex(Context context, int positionIndex) {
        ZhiboPrefs.putInt2(context, "zhibo_ad_index", positionIndex);
    }

    public static int getAdIndex(Context context) {
        // Clamped above to 1: a stored 0 or 1 is returned as is, 5 becomes 1, and negative values
        // pass through unchanged.
        int index = ZhiboPrefs.getInt(context, "zhibo_ad_index", 0);
        if (index > 1) {
            return 1;
        } else {
            return index;
        }
    }

    public interface LiveListCallback {
        /**
         * This class only ever sends -1, for a missing response or when no current course is
         * found.
         */
        void onStatusChanged(int status);

        void onCurrentVideo(VedioList currentVideo);
    }

    public interface AppointmentCallback {
        /**
         * 2 when an appointment was cleared, 3 when one was set.
         */
        void onAppointmentChanged(int action);
    }

    public static boolean isAppointed(String id, Context context) {
        // Reads the flag from the database, not from preferences, so it reflects the last toggle
        // or load that wrote that row. With no row it reports false.
        ArrayList<VedioList> list = (ArrayList<VedioList>) VedioDbManager.getInstance().queryById(id, context);
        if (list != null && list.size() > 0) {
            return list.get(0).Getisyuyue();
        }
        return false;
    }

    public static void addConfigListener(ConfigChangeListener listener) {
        configDispatcher.addListener(listener);
    }
    public static void removeConfigListener(ConfigChangeListener listener){
        configDispatcher.removeListener(listener);
    }
}
