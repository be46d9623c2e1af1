/*
 * Manages per-question wrong-answer records (UserTitleWrong) in the DbProvider.getDb database for
 * the UserSession context, overriding UserTitleWrong_Dao queries, counts and deletes. Per-paper
 * counts come from plain selects. Distinct title and paper ids come from raw SQL read through a
 * Cursor that a finally block closes. save_update gives a record with id 0 a negative local id
 * from selectByMinId before saving it. Rows with sync -1 form the pending set, which
 * getUnsyncedWrongs reads and deleteUnsyncedWrongs clears. DbException is caught and printed
 * everywhere, so a failure shows as an empty list, a zero count, null or false.
 */
package com.evdanix.online_qbank.dao;

import android.content.Context;
import android.database.Cursor;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.UserTitleWrong;
import com.example.duia.olqbank.db.UserTitleWrong_Dao;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class WrongTitleDao extends UserTitleWrong_Dao {
    public WrongTitleDao(Context context) {
        super(context);
    }

    public List<UserTitleWrong> getUnsyncedWrongs() {
        List<UserTitleWrong> titleWrongs = null;
        try {
            // Returns pending rows in descending id order, so local ids -1, -2, ... come out in
            // the order they were numbered. A failed query gives an empty list, never null.
            titleWrongs = DbProvider.getDb(UserSession.getContext())
                    .findAll(Selector.from(UserTitleWrong.class)
                            .where("sync", "==", -1)
                            .orderBy("id", true));
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (titleWrongs == null) {
            titleWrongs = new ArrayList<>();
        }
        return titleWrongs;
    }

    public boolean saveWrongs(List<UserTitleWrong> userTitleWrongs) {
        boolean saveSucceed = false;
        try {
            // True only if saveOrUpdateAll finished without throwing.
            DbProvider.getDb(UserSession.getContext())
                    .saveOrUpdateAll(userTitleWrongs);
            saveSucceed = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return saveSucceed;
    }

    @Override
    public int getWrongNumByPaperId(int paperId) {
        List<UserTitleWrong> wrongNumList = null;
        try {
            // If the query throws or finds no table, wrongNumList stays null and the count is 0.
            wrongNumList = DbProvider.getDb(UserSession.getContext()).findAll(Selector.from(UserTitleWrong.class).where("paper_id", "=", paperId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        int size = wrongNumList == null ? 0 : wrongNumList.size();
        return size;
    }

    @Override
    public int getNoWrongNumByPaperId(int paperId) {
        List<UserTitleWrong> NoWrongNumList = null;
        try {
            // Counts this paper's rows whose is_right is 1; a failed query counts as 0.
            NoWrongNumList = DbProvider.getDb(UserSession.getContext()).findAll(Selector.from(UserTitleWrong.class).where("paper_id", "=", paperId).and("is_right", "=", 1));
        } catch (DbException e) {
            e.printStackTrace();
        }
        int size = NoWrongNumList == null ? 0 : NoWrongNumList.size();
        return size;
    }

    @Override
    public List<Integer> getTitleIdByPaperId(int paperId) {
        List<Integer> ids = new ArrayList<>();
        try {
            // Because paperId is an int, concatenating it puts a plain number into the SQL. Only
            // rows with is_right = 0 are read, and DISTINCT keeps one entry per title_id. The list
            // starts empty and is returned as is on failure, never null.
            Cursor cursor = DbProvider.getDb(UserSession.getContext()).execQuery("SELECT DISTINCT title_id FROM user_title_wrong where paper_id = " + paperId + " and is_right = 0 ");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getInt(0));
                    }
                } finally {
                    // Closing in finally releases the cursor even if reading a row throws.
                    cursor.close();
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return ids;
    }

    @Override
    public List<Integer> getTopicPaperId() {
        List<Integer> ids = new ArrayList<>();
        try {
            // Returns distinct paper ids that still have is_right = 0 rows for the current SKU
            // code. The SKU code is spliced into the SQL text as it is.
            Cursor cursor = DbProvider.getDb(UserSession.getContext()).execQuery("SELECT DISTINCT paper_id FROM user_title_wrong where is_right = 0 and sku_id = " + UserSession.getCurrentSku().getSkuCode());
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getInt(0));
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return ids;
    }

    @Override
    public void delete_By_paperId(int paperId, String source) {
        try {
            // Removes every row of the paper, whatever its is_right value.
            DbProvider.getDb(UserSession.getContext()).delete(UserTitleWrong.class, WhereBuilder.b("paper_id", "==", paperId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public UserTitleWrong find_by_tiId(int tiId, String source) {
        UserTitleWrong wrong = null;
        try {
            // Returns the first row for the title id, or null when none matches or the query
            // throws.
            wrong = DbProvider.getDb(UserSession.getContext()).findFirst(Selector.from(UserTitleWrong.class).where("title_id", "=", tiId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return wrong;
    }

    @Override
    public int save_update(UserTitleWrong userTitleWrong) {
        try {
            // Only an id of 0 gets a new negative id; e.g. a smallest stored id of -4 makes this
            // record -5. The id is returned whether or not saveOrUpdate threw.
            if (userTitleWrong.getId() == 0) {
                userTitleWrong.setId(selectByMinId());
            }
            DbProvider.getDb(UserSession.getContext()).saveOrUpdate(userTitleWrong);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return userTitleWrong.getId();
    }

    public void deleteUnsyncedWrongs() {
        try {
            DbProvider.getDb(UserSession.getContext())
                    .delete(UserTitleWrong.class, WhereBuilder.b("sync", "=", -1));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int selectByMinId() {
        int id = -1;
        try {
            // The false argument sorts ascending, so the first row holds the smallest id. An empty
            // table, a positive smallest id or a DbException all give -1. Otherwise the result is
            // one below the smallest, e.g. -2 gives -3.
            List<UserTitleWrong> userTitleWrongs = DbProvider.getDb(UserSession.getContext()).findAll(Selector.from(UserTitleWrong.class).orderBy("id", false));
            if (userTitleWrongs != null && userTitleWrongs.size() > 0) {
                id = (userTitleWrongs.get(0).getId());
                if (id > 0) {
                    id = -1;
                } else {
                    id--;
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return id;
    }

    @Override
    public void delete_By_Id(int id) {
        try {
            DbProvider.getDb(UserSession.getContext()).delete(UserTitleWrong.class, WhereBuilder.b("id", "==", id));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void deleteByTitleId(int titleId) {
        try {
            // Deletes every row for this title, across all papers.
            DbProvider.getDb(UserSession.getContext()).delete(UserTitleWrong.class, WhereBuilder.b("title_id", "==", titleId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public List<UserTitleWrong> getWrongsByTitleId(int titleId) {
        List<UserTitleWrong> titleWrongs = null;
        try {
            // Returns null, not an empty list, if the query throws.
            titleWrongs = DbProvider.getDb(UserSession.getContext()).findAll(Selector.from(UserTitleWrong.class).where("title_id", "=", titleId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return titleWrongs;
    }
}
