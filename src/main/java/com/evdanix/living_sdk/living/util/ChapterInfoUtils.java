/*
 * Reads and writes ChapterInfo rows in the shared database from DB.getDB, identifying each row by
 * the pair docId and pageTimeStamp. getPlayState wraps getChapterInfo and turns both a missing row
 * and a DbException into the default value 1. saveChapterInfo and updateChapterInfo print and
 * swallow any exception, so callers cannot tell whether a write failed.
 */
package com.evdanix.living_sdk.living.util;

import android.content.Context;

import com.evdanix.living_sdk.living.ChapterInfo;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 表格结构操作：
 *          保存（下载观看记录表）
 *          更新（修改已下载视频状态）
 *          读取（通过条件检索）
 */
public class ChapterInfoUtils {

    /**
     * 通过条件检索播放状态，未找到记录时返回1
     *
     * @param roomId          (docId)
     * @param pageTimeStamp   (pageTimeStamp)
     */
    public static int getPlayState(Context context, int roomId, int pageTimeStamp) {
        // Default result, e.g. roomId 5 with pageTimeStamp 120 and no saved row gives 1.
        int playState = 1;
        try {
            ChapterInfo chapterInfo = getChapterInfo(context, roomId, pageTimeStamp);
            // A null row from the query counts as not found and keeps the default.
            playState = chapterInfo != null ? chapterInfo.getPlayState() : playState;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return playState;
    }

    public static ChapterInfo getChapterInfo(Context context, int roomId, int pageTimeStamp) throws DbException {
            // Only the first match is returned if several rows share the same docId and
            // pageTimeStamp.
            return DB.getDB(context).findFirst(Selector.from(ChapterInfo.class)
                    .where("docId", "=",roomId)
                    .and("pageTimeStamp", "=",pageTimeStamp));
    }

    /**
     * 保存（下载观看记录表）
     *
     */
    public static void saveChapterInfo(Context context, List<ChapterInfo> allChapterInfo) {
        try {
            DB.getDB(context).saveAll(allChapterInfo);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 更新（修改已下载视频状态）
     *
     *          此方法是：更新状态
     */
    public static void updateChapterInfo(Context context, ChapterInfo chapterInfo, int roomId, int pageTimeStamp) {
        try {
            // Only the playState column is written, and rows are chosen by the two keys rather
            // than by any id held in chapterInfo.
            DB.getDB(context).update(chapterInfo, WhereBuilder.b("docId", "=",roomId)
                            .and("pageTimeStamp", "=",pageTimeStamp), "playState");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
