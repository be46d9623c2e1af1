/*
 * Persists chat data in SQLite through a shared DatabaseManager: message rows (msgid, uid,
 * settingid, sessionid, JSON body, time) in a table chosen per setting ID, one chatSessionsInfo
 * row per setting ID, and a basicInfo table meant to hold one row. Messages are serialized to JSON
 * by their concrete type on save, and rebuilt on load by reading the type back out of the stored
 * JSON. Each save first runs an existence query and then inserts or updates, so writes act as
 * upserts keyed by msgid, settingid or the whole table. Most methods log and swallow exceptions,
 * returning null, false or nothing instead.
 */
package cn.xiaoneng.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.db.DatabaseContext;
import cn.xiaoneng.db.DatabaseManager;
import cn.xiaoneng.message.FileMessage;
import cn.xiaoneng.message.Message2;
import cn.xiaoneng.message.PictureMessage;
import cn.xiaoneng.message.TextMessage;
import cn.xiaoneng.message.VoiceMessage;
import cn.xiaoneng.util.Logger2;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Database store for chat message persistence.
 */
public class ChatDatabaseStore {

    /**
     * Hands the context to DatabaseManager; every method below then reaches the database through
     * DatabaseManager.getInstance().
     */
    public ChatDatabaseStore(DatabaseContext dbctx) {
        DatabaseManager.init(dbctx);
    }

    /**
     * 保存单个消息。
     */
    public void saveMessage(Message2 message, String settingId) {
        if (message == null) return;
        try {
            String msgJson = null;
            Object[] bindArgs = null;
            // Only types 1, 2, 4 and 6 are handled, each by casting to its subclass; any other
            // type leaves bindArgs null, and a cast that does not match the type throws
            // ClassCastException, which the catch below logs.
            switch (message.msgType) {
                case 1:
                    msgJson = ((TextMessage) message).toJsonString();
                    bindArgs = new Object[] { message.msgId, message.userId, message.settingId, message.sessionId, msgJson, message.timestamp };
                    break;
                case 2:
                    msgJson = ((PictureMessage) message).toJson();
                    bindArgs = new Object[] { message.msgId, message.userId, message.settingId, message.sessionId, msgJson, message.timestamp };
                    break;
                case 4:
                    msgJson = ((FileMessage) message).toJson();
                    bindArgs = new Object[] { message.msgId, message.userId, message.settingId, message.sessionId, msgJson, message.timestamp };
                    break;
                case 6:
                    msgJson = ((VoiceMessage) message).toJsonString();
                    bindArgs = new Object[] { message.msgId, message.userId, message.settingId, message.sessionId, msgJson, message.timestamp };
                    break;
            }
            // Unknown types and blank JSON are dropped without touching the database.
            if (bindArgs == null || msgJson == null || msgJson.trim().length() == 0) {
                return;
            }
            SQLiteDatabase db = DatabaseManager.getInstance().getWritableDatabase();
            // The table is picked from the settingId argument, not from message.settingId,
            // although the latter is what gets stored in the row.
            String tableName = AppConfig.getInstance().getTableName(settingId);
            // messageExists returns true when no row has this msgid, so this branch inserts a new
            // row; otherwise only msgjson of the existing row is replaced and its other columns
            // stay. If the lookup throws, it returns false and the update runs, which matches zero
            // rows when the message is absent.
            if (messageExists(message.msgId, tableName)) {
                db.execSQL("insert into " + tableName + "(msgid,uid,settingid,sessionid,msgjson,msgtime)" +
                        "values(?,?,?,?,?,?)", bindArgs);
            } else {
                ContentValues cv = new ContentValues();
                cv.put("msgjson", msgJson);
                NBSSQLiteInstrumentation.update(db, tableName, cv, "msgid=?", new String[] { message.msgId });
            }
        } catch (Exception ee) {
            // Failures are only logged; the caller cannot tell whether the message was written.
            Logger2.error("Exception " + ee.toString());
        }
    }

    /**
     * 返回：历史聊天记录数据
     */
    public List<Message2> loadMessages(String settingId) {
        Cursor cursor = null;
        try {
            List<Message2> result = new ArrayList<>();
            SQLiteDatabase database = DatabaseManager.getInstance().getReadableDatabase();

            String tableName = AppConfig.getInstance().getTableName(settingId);
            // The shared listMsg table holds rows for many settings, so it is filtered by
            // settingid; any other table is read whole.
            if (tableName.equals("listMsg")) {
                // Rows come back oldest first, with msgid breaking ties between equal msgtime
                // values.
                cursor = NBSSQLiteInstrumentation.rawQuery(database, "select * from listMsg where settingid=? order by msgtime,msgid asc", new String[] { settingId });
            } else {
                cursor = NBSSQLiteInstrumentation.rawQuery(database, "select * from " + tableName + " order by msgtime,msgid asc", null);
            }
            Logger2.debug("本地消息", "cursor.getCount()=" + cursor.getCount());
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String msgId = cursor.getString(cursor.getColumnIndex("msgid"));
                    String uid = cursor.getString(cursor.getColumnIndex("uid"));
                    String sid = cursor.getString(cursor.getColumnIndex("settingid"));
                    String sessionid = cursor.getString(cursor.getColumnIndex("sessionid"));
                    String json = cursor.getString(cursor.getColumnIndex("msgjson"));
                    // msgtime is read as a string and parsed, so a non-numeric value throws and
                    // the whole load returns null rather than skipping that row.
                    long msgtime = Long.parseLong(cursor.getString(cursor.getColumnIndex("msgtime")));
                    // The type comes from the JSON body, not from a column; rows whose type is not
                    // 1, 2, 4 or 6 are skipped.
                    switch (Message2.parseMsgType(json)) {
                        case 1:
                            TextMessage e = TextMessage.parseSentText(msgId, uid, sid, sessionid, json, msgtime);
                            if (!TextUtils.isEmpty(e.text) && !e.text.equals("转人工")) {//屏蔽空消息和“转人工”消息
                                result.add(e);
                            }
                            Logger2.debug("notifyChatMessage2UI++receiveMessage" + e.text);
                            break;
                        case 2:
                            PictureMessage p = PictureMessage.createFromJson(msgId, uid, sid, sessionid, json, msgtime);
                            result.add(p);
                            break;
                        case 4:
                            FileMessage f = FileMessage.createFromJson(msgId, uid, sid, sessionid, json, msgtime);
                            result.add(f);
                            break;
                        case 6:
                            VoiceMessage v = VoiceMessage.parseSentVoice(msgId, uid, sid, sessionid, json, msgtime);
                            result.add(v);
                            break;
                    }
                }
            }
            // An empty table gives an empty list, not null.
            return result;
        } catch (Exception ee) {
            Logger2.error("Exception " + ee.toString());
            // null signals a failed read, which callers can tell apart from an empty history.
            return null;
        } finally {
            // The finally block closes the cursor on both the success and the failure path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 返回true表示表中还没有该msgid的记录（需要入库）
     */
    public boolean messageExists(String msgId, String tableName) {
        try {
            // The result starts as true, meaning "absent", and only a found row with a non-null
            // msgid flips it.
            boolean result = true;
            SQLiteDatabase database = DatabaseManager.getInstance().getReadableDatabase();
            Cursor cursor = NBSSQLiteInstrumentation.rawQuery(database, "select * from " + tableName + " where msgid=?", new String[] { msgId });
            // moveToLast puts the cursor on the last matching row; a non-null msgid there sets the
            // result and leaves the loop.
            while (cursor.moveToLast()) {
                String id = cursor.getString(cursor.getColumnIndex("msgid"));
                if (id != null) {
                    result = false;
                    break;
                }
            }
            cursor.close();
            return result;
        } catch (Exception ee) {
            Logger2.error("Exception " + ee.toString());
            // An error reports false, which saveMessage treats as "already stored" and answers
            // with an update.
            return false;
        }
    }

    /**
     * 保存会话基本信息
     */
    public void saveChatSessionInfo(String settingId, String chatInfoJson) {
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().getWritableDatabase();
            // Blank JSON causes no write; this check comes after the writable database has been
            // opened.
            if (chatInfoJson == null || chatInfoJson.trim().length() == 0) {
                return;
            }
            // Keyed by settingid: an existing row gets its JSON replaced, otherwise a new row is
            // inserted.
            if (chatSessionExists(settingId)) {
                Logger2.debug("addChatSessionInfo ", "update chatSessionInfo:", chatInfoJson);
                ContentValues cv = new ContentValues();
                cv.put("chatinfojson", chatInfoJson);
                NBSSQLiteInstrumentation.update(db, "chatSessionsInfo", cv, "settingid=?", new String[] { settingId });
            } else {
                Logger2.debug("addChatSessionInfo ", "insert chatSessionInfo:", chatInfoJson);
                db.execSQL("insert into chatSessionsInfo(settingid,chatinfojson)values(?,?)", new Object[] { settingId, chatInfoJson });
            }
        } catch (Exception ee) {
            Logger2.error("addChatSessionInfo=" + ee.toString());
        }
    }

    /**
     * 查询该技能组ID对应的会话是否存在
     */
    public boolean chatSessionExists(String settingId) {
        try {
            boolean result = false;
            SQLiteDatabase database = DatabaseManager.getInstance().getReadableDatabase();
            Cursor cursor = NBSSQLiteInstrumentation.rawQuery(database, "select * from chatSessionsInfo where settingid=?", new String[] { settingId });
            // Any matching row, whatever the count, counts as existing.
            if (cursor != null && cursor.getCount() > 0) {
                result = true;
            }
            if (cursor != null) {
                cursor.close();
            }
            return result;
        } catch (Exception ee) {
            Logger2.error("Exception checkChatSessionExist " + ee.toString());
            return false;
        }
    }

    /**
     * 恢复所有会话基本信息
     */
    public Map<String, String> loadChatSessions() {
        Cursor cursor = null;
        try {
            // Keys are setting IDs and values the stored session JSON.
            Map<String, String> result = new HashMap<>();
            SQLiteDatabase database = DatabaseManager.getInstance().getReadableDatabase();
            cursor = NBSSQLiteInstrumentation.rawQuery(database, "select * from chatSessionsInfo", null);
            Logger2.debug("恢复会话个数", "cursor.getCount()=" + cursor.getCount());
            if (cursor != null && cursor.getCount() > 0) { // 批量取多个，再逐个解析
                Logger2.debug("恢复会话个数", "cursor.getCount()2=" + cursor.getCount());
                while (cursor.moveToNext()) {
                    Logger2.debug("恢复会话个数", "cursor.getCount()3=" + cursor.getCount());
                    String settingid = cursor.getString(cursor.getColumnIndex("settingid"));
                    String chatinfojson = cursor.getString(cursor.getColumnIndex("chatinfojson"));
                    Logger2.debug("恢复会话个数", "settingid,chatinfojson=" + settingid + "," + chatinfojson);
                    // If two rows share a settingid, the later one read overwrites the earlier in
                    // the map.
                    result.put(settingid, chatinfojson);
                }
            }
            return result;
        } catch (Exception ee) {
            Logger2.error("Exception selectChatSessionsInfo " + ee.toString());
            // null, not an empty map, marks a failed read.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 保存基本信息（只存最新一份）
     */
    public void saveBasicInfo(String basicInfoJson) {
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().getWritableDatabase();
            if (basicInfoJson == null || basicInfoJson.trim().length() == 0) {
                return;
            }
            Logger2.debug("addBasicInfo ", "basicinfojson:", basicInfoJson);
            // The update below passes no where clause, so it rewrites basicinfojson in every row
            // of basicInfo.
            if (basicInfoExists()) {
                ContentValues cv = new ContentValues();
                cv.put("basicinfojson", basicInfoJson);
                NBSSQLiteInstrumentation.update(db, "basicInfo", cv, null, null);

            } else { // 第一次
                // Inserted only when the table is empty, which keeps saves from adding a second
                // row.
                db.execSQL("insert into basicInfo(basicinfojson)values(?)", new Object[] { basicInfoJson });
            }
        } catch (Exception ee) {
            Logger2.error("Exception addChatSessionInfo=" + ee.toString());
            return;
        }
    }

    /**
     * 查询基本信息是否存在
     */
    public boolean basicInfoExists() {
        try {
            boolean result = false;
            SQLiteDatabase database = DatabaseManager.getInstance().getReadableDatabase();
            Cursor cursor = NBSSQLiteInstrumentation.rawQuery(database, "select * from basicInfo", null);
            if (cursor != null && cursor.getCount() > 0) {
                result = true;
            }
            if (cursor != null) {
                cursor.close();
            }
            return result;
        } catch (Exception ee) {
            Logger2.error("Exception " + ee.toString());
            return false;
        }
    }

    /**
     * 读取基本信息；没有或不止一条时返回null
     */
    public String loadBasicInfo() {
        String result = null;
        try {
            Logger2.debug("查看", "   3");
            SQLiteDatabase database = DatabaseManager.getInstance().getReadableDatabase();
            Logger2.debug("查看", "   5");
            Cursor cursor = NBSSQLiteInstrumentation.rawQuery(database, "select * from basicInfo", null);
            Logger2.debug("基础信息", "cursor.getCount()=" + cursor.getCount());
            // Zero rows, or two or more, leave the result null, so the caller gets data only when
            // exactly one row is stored.
            if (cursor != null && cursor.getCount() == 1) { // 必须只有一个
                if (cursor.moveToNext()) {
                    String basicinfojson = cursor.getString(cursor.getColumnIndex("basicinfojson"));
                    Logger2.debug("addBasicInfo selectBasicInfo", "basicinfojson:", basicinfojson);
                    result = basicinfojson;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ee) {
            // Any failure, including a failure after the cursor is opened, yields null.
            result = null;
            Logger2.error("Exception checkBasicInfoExist " + ee.toString());
        }
        return result;
    }

    /**
     * 清空所有会话信息
     */
    public void clearChatSessions() {
        // Unlike the methods above there is no try/catch here, so database exceptions reach the
        // caller; every chatSessionsInfo row is removed and message tables are untouched.
        SQLiteDatabase db = DatabaseManager.getInstance().getWritableDatabase();
        NBSSQLiteInstrumentation.delete(db, "chatSessionsInfo", null, null); // 清空数据
    }

    /**
     * 删除会话
     */
    public void deleteChatSession(String settingId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getWritableDatabase();
        // Removes only the session row for settingId, and any exception propagates to the caller.
        NBSSQLiteInstrumentation.delete(db, "chatSessionsInfo", "settingid=?", new String[] { settingId });
    }
}
