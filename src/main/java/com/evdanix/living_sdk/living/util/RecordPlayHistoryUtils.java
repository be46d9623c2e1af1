/*
 * Records what a user has played, keyed by vodId and userId, through DB.getDB(context). The static
 * methods take a context on each call. An instance keeps its context for getRecordList, which
 * lists one user's rows for a skuId ordered by playTime.
 */
package com.evdanix.living_sdk.living.util;

import android.content.Context;

import com.evdanix.living_sdk.living.cache.RecordPlayHistory;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放历史记录
 */
public class RecordPlayHistoryUtils {

    public static void saveData(Context context, int skuId, String vodId, int duration, String title, int fileSize,int classId, long playTime,int userId)throws DbException {
        // Looks up by vodId and userId, and the update matches the row on the same
        // vodId and userId.
        RecordPlayHistory history = getData(context,vodId,userId);
        if (history != null) {
            history.setDuration(duration);
            history.setVodId(vodId);
            history.setPlayTime(playTime);
            // Only duration and playTime change for an existing row; title, fileSize, classId and
            // skuId keep the values from the first save.
            DB.getDB(context).update(history, WhereBuilder.b("vodId", "=", vodId).and("userId","=",userId));
        }else{
            history = new RecordPlayHistory();
            history.setVodId(vodId);
            history.setClassId(classId);
            history.setDuration(duration);
            history.setFileSize(fileSize);
            history.setPlayTime(playTime);
            history.setSkuId(skuId);
            history.setTitle(title);
            history.setUserId(userId);
            DB.getDB(context).save(history);
        }
    }



    /**
     * 从数据库中查询播放记录
     * @param context
     * @param vodId
     * @return
     * @throws DbException
     */
    public static RecordPlayHistory getData(Context context, String vodId,int userId)throws DbException {
        RecordPlayHistory history = null;
        // Both vodId and userId must match; the result is null when no row does.
        Selector selector = Selector.from(RecordPlayHistory.class).where("vodId", "=", vodId).and("userId", "=", userId);
        history = DB.getDB(context).findFirst(selector);
        if (history != null) {
            return  history;
        }else{
            return null;
        }
    }


    /**
     * 删除播放记录
     * @param context
     * @param vodId
     * @throws DbException
     */
    public static void delData(Context context, String vodId)throws DbException {
        // Deletes every row with this vodId for all users, unlike getData, which also filters by
        // userId.
        DB.getDB(context).delete(RecordPlayHistory.class, WhereBuilder.b("vodId", "=", vodId));
    }




    private Context mContext;

    /**
     * The context is kept for getRecordList, which has no context parameter.
     */
    public RecordPlayHistoryUtils(Context context){
        mContext = context;
    }


    public List<RecordPlayHistory> getRecordList(int skuId,int userId)throws DbException{
        List<RecordPlayHistory> ms = new ArrayList<RecordPlayHistory>();
        Selector selector = Selector.from(RecordPlayHistory.class).where("skuId", "=", skuId).and("userId", "=", userId).orderBy("playTime");
        ms = DB.getDB(mContext).findAll(selector);
        return ms;
    }


}
