/*
 * Stores playback progress records keyed by vodId through DB.getDB(context), finding them with
 * xUtils Selector queries on the vodId column. saveHistory replaces a record, while
 * getHistoryRecord and deleteHistoryRecord act on the first match only. visonUpdate rewrites every
 * stored record. All methods pass DbException on to the caller.
 */
package com.evdanix.living_sdk.living.util;

import android.content.Context;

import com.evdanix.living_sdk.living.cache.HistoryRecord;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 录播播放历史记录
 */
public class RecordHistoryUtils {
    /**
     * 保存数据
     * @param context
     * @param vodId
     * @param progress
     * @param duration
     * @throws DbException
     */
    public static void saveHistory(Context context, String vodId, int progress,int duration)throws DbException {
        // The replace is done as delete then save, so a new row is inserted rather than updated;
        // only the first row found for vodId is removed.
        HistoryRecord history = getHistoryRecord(context,vodId);
        if (history != null) {
            DB.getDB(context).delete(history);
        }
        history = new HistoryRecord();
        history.setVodId(vodId);
        history.setProgress(progress);
        history.setDuration(duration);
        DB.getDB(context).save(history);
    }



    /**
     * 从数据库中查询播放记录
     * @param context
     * @param vodId
     * @return
     * @throws DbException
     */
    public static HistoryRecord getHistoryRecord(Context context, String vodId)throws DbException {
        HistoryRecord history = null;
        // Returns the first row whose vodId matches, or null when none does.
        Selector selector = Selector.from(HistoryRecord.class).where("vodId", "=", vodId);
        history = DB.getDB(context).findFirst(selector);
        if (history == null) {
            return null;
        }

        return history;
    }


    /**
     * 删除播放记录
     * @param context
     * @param vodId
     * @throws DbException
     */
    public static void deleteHistoryRecord(Context context, String vodId)throws DbException {
        HistoryRecord history = null;
        Selector selector = Selector.from(HistoryRecord.class).where("vodId", "=", vodId);
        // Only the first matching row is deleted; any other row with the same vodId stays.
        history = DB.getDB(context).findFirst(selector);
        if (history != null) {
            DB.getDB(context).delete(history);
        }
    }

    /**进度为0的记录把进度设为时长，然后全部更新*/

    public static void visonUpdate(Context context)throws DbException {
        // Every record with progress 0 gets its duration as progress, so progress 0 with duration
        // 3600 becomes 3600. Records with other progress are written back unchanged, since
        // updateAll receives the whole list. Nothing happens when findAll returns null.
        List<HistoryRecord> allList = DB.getDB(context).findAll(HistoryRecord.class);
        List<HistoryRecord> mlist=new ArrayList<HistoryRecord>();

        if(allList!=null){
            for (HistoryRecord h: allList) {
                if(h.getProgress()==0){
                    h.setProgress(h.getDuration());
                    mlist.add(h);
                }else{
                    mlist.add(h);
                }
            }
            DB.getDB(context).updateAll(mlist);

        }
    }
}
