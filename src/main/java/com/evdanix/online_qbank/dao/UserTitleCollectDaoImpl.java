/*
 * Keeps UserTitleCollect rows, one per collected title found by title id, in local stores and
 * tracks them with is_del and sync flags. Collecting sets is_del to 1 and removing sets it to 0,
 * and both set sync to "-1"; findPendingAdds returns sync "-1" rows with is_del 0,
 * findPendingDeletes those with is_del 1, and updateCollects and saveOrUpdateCollects write rows
 * back. The raw-SQL methods group distinct title ids and exampoint ids of collect_source 'testing'
 * rows for the current subject by exampoint1_id and exampoint2_id. Every DbException is printed
 * and swallowed, so callers see false, null or an empty list instead.
 */
package com.evdanix.online_qbank.dao;

import android.content.Context;
import android.database.Cursor;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.UserTitleCollect;
import com.example.duia.olqbank.db.USer_DB;
import com.example.duia.olqbank.db.UserTitleCollect_Dao;
import com.example.duia.olqbank.prefs.ToastUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements UserTitleCollect_Dao; the constructor Context goes to the superclass, whose mContext
 * getSecondExampointId passes to ExampointDao2.
 */
public class UserTitleCollectDaoImpl extends UserTitleCollect_Dao {

    public UserTitleCollectDaoImpl(Context c) {
        super(c);
    }

    @Override
    public boolean saveCollect_byTitle(Title t, Paper paper, String source) {

        boolean flag = true;
        try {
            UserTitleCollect u = findCollectByTitle(t);
            if (u == null) {
                // A new row takes its sku, subject and paper id from paper, the current user id,
                // the title's id, type and description, the current time in milliseconds as a
                // string and sync "-1".
                u = new UserTitleCollect(paper.getSku_code(), "",
                        paper.getSubject_code(), paper.getId(),
                        UserSession.getUserId(), t.getId(), t.getType_code(), 0,
                        System.currentTimeMillis() + "", "-1", "", 1, "", 0, 0,
                        0, t.getDes(), source);
                // The id comes from selectByMinId, so the row gets a negative id not yet in use:
                // if the smallest id is -2, this row gets -3.
                u.setId(selectByMinId());
            } else {
                // An existing row is reused with is_del 1 and sync "-1"; it keeps its id, source
                // and timestamp.
                u.setIs_del(1);
                u.setSync("-1");
            }
            DbProvider.getDb(UserSession.getContext()).saveOrUpdate(u);

        } catch (DbException e) {

            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    public boolean saveOrUpdateCollects(List<UserTitleCollect> collects) {
        // Writes the rows as given, sync values included; true unless a DbException is thrown.
        boolean flag = true;
        try {
            DbProvider.getDb(UserSession.getContext()).saveOrUpdateAll(collects);

        } catch (DbException e) {
            flag = false;
            e.printStackTrace();
        }

        return flag;
    }

    @Override
    public UserTitleCollect find_byTitle_ID(Title t, String source) {
        UserTitleCollect u = null;
        try {
            u = (UserTitleCollect) DbProvider.getDb(UserSession.getContext())
                    .findFirst(
                            Selector.from(UserTitleCollect.class)
                                    .where("title_id", "==", t.getId())
                                    .and("is_del", "=", 1));
        } catch (DbException e) {

            e.printStackTrace();
        }
        return u;

    }

    /**
     * Matches on title id only, whatever is_del is, so collecting and removing the same title
     * reuse the first row found instead of adding another.
     */
    public UserTitleCollect findCollectByTitle(Title t) {
        UserTitleCollect u = null;
        try {
            u = (UserTitleCollect) DbProvider.getDb(UserSession.getContext())
                    .findFirst(
                            Selector.from(UserTitleCollect.class)
                                    .where("title_id", "==", t.getId()));
        } catch (DbException e) {

            e.printStackTrace();
        }
        return u;

    }

    @Override
    public boolean dele_byTitle_ID(Title t, Paper paper, String source) {
        boolean flag = false;
        try {
            // When no row exists, a toast is shown and nothing is saved, so flag stays false.
            // Otherwise flag becomes true only if the save returns without DbException.
            UserTitleCollect u = findCollectByTitle(t);
            if (u == null) {
                // A missing row shows a toast instead of throwing.
                ToastUtils.show(UserSession.getContext(), "库里没题，异常");
            } else {

                u.setSync("-1");
                u.setIs_del(0);

                DbProvider.getDb(UserSession.getContext()).saveOrUpdate(u);
                flag = true;
            }
        } catch (DbException e) {

            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Reads USer_DB rows for the current sku code, subject code and source with any is_del;
     * getCurrentSku must be non-null, and null is returned on failure.
     */
    public List<UserTitleCollect> findCollectsBySource(String source) {
        List<UserTitleCollect> list = null;
        try {
            list = USer_DB
                    .getDB(UserSession.getContext())
                    .findAll(
                            Selector.from(UserTitleCollect.class)
                                    .where("sku_id", "=",
                                            UserSession.getCurrentSku().getSkuCode())
                                    .and("subject_code", "=",
                                            UserSession.getCurrentSku().getSubjectCode())
                                    .and("collect_source", "=", source));
        } catch (DbException e) {

            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns DbProvider rows of the current sku with is_del 1, across all subjects; null on
     * failure.
     */
    public List<UserTitleCollect> findDeletedCollectsBySku(String source) {
        List<UserTitleCollect> list = null;
        try {
            list = DbProvider
                    .getDb(UserSession.getContext()).findAll(
                            Selector.from(UserTitleCollect.class)
                                    .where("sku_id", "=",
                                            UserSession.getCurrentSku().getSkuCode())
                                    .and("is_del", "=", 1));
        } catch (DbException e) {

            e.printStackTrace();
        }

        return list;
    }

    /**
     * Compares sync with the string "-1", as saveCollect_byTitle stores it; never returns null.
     */
    public List<UserTitleCollect> findPendingDeletes() {
        List<UserTitleCollect> list = null;
        try {
            list = DbProvider
                    .getDb(UserSession.getContext()).findAll(
                            Selector.from(UserTitleCollect.class).where("sync", "=", "-1").and("is_del","==",1));
        } catch (DbException e) {

            e.printStackTrace();
        }
        return list == null ? new ArrayList<UserTitleCollect>() : list;
    }

    /**
     * Each row is updated by its id; the same list is returned whether or not the update
     * succeeded, or a new empty list when null was passed.
     */
    public List<UserTitleCollect> updateCollects(List<UserTitleCollect> list) {
        try {
            DbProvider.getDb(UserSession.getContext()).updateAll(list);
        } catch (DbException e) {

            e.printStackTrace();
        }
        return list == null ? new ArrayList<UserTitleCollect>() : list;
    }

    /**
     * Rows with sync "-1" and is_del 0; never returns null.
     */
    public List<UserTitleCollect> findPendingAdds() {
        List<UserTitleCollect> list = null;
        try {
            list = DbProvider
                    .getDb(UserSession.getContext())
                    .findAll(
                            Selector.from(UserTitleCollect.class).where("sync",
                                    "=", "-1").and("is_del", "==", 0));
        } catch (DbException e) {

            e.printStackTrace();
        }
        return list == null ? new ArrayList<UserTitleCollect>() : list;

    }

    /**
     * Ids descending, so for synced rows of the current sku with ids 12, 40 and -1 the row with id
     * 40 is returned; null when none.
     */
    public UserTitleCollect findLatestSynced() {
        UserTitleCollect uc = null;
        try {
            uc = (UserTitleCollect) DbProvider
                    .getDb(UserSession.getContext())
                    .findFirst(
                            Selector.from(UserTitleCollect.class)
                                    .where("sync", "=", "1")
                                    .and("sku_id",
                                            "=",
                                            UserSession.getCurrentSku()
                                                    .getSkuCode())
                                    .orderBy("id", true));
        } catch (DbException e) {

            e.printStackTrace();
        }
        return uc;
    }

    @Override
    public int selectByMinId() {
        // Locally created rows get negative ids, one below the current smallest
        int minId = -1;
        try {

            List<UserTitleCollect> list = DbProvider.getDb(UserSession.getContext()).findAll(
                    Selector.from(UserTitleCollect.class).orderBy("id", false));
            if (list != null && list.size() > 0) {

                if (list.get(0).getId() > 0) {
                    minId = -1;
                } else {
                    minId = list.get(0).getId() - 1;
                }
            } else {
                minId = -1;
            }
        } catch (DbException e) {

            e.printStackTrace();
        }
        return minId;
    }

    @Override
    public List<Integer> getTitleIdByFirstExampointId(int exampoint_id) {
        List<Integer> collect = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = USer_DB.getDB(UserSession.getContext()).execQuery("SELECT DISTINCT title_id FROM user_title_collect where exampoint1_id = " + exampoint_id + "  and subject_code = " + UserSession.getCurrentSku().getSubjectCode() + "  and collect_source = 'testing'");
            if (cursor != null)
                while (cursor.moveToNext()) {
                    collect.add(cursor.getInt(0));
                }
        } catch (DbException e) {

            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return collect;
    }

    @Override
    public List<Integer> getTitleIdBySecondExampointId(int exampoint_id) {
        List<Integer> collect = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = USer_DB.getDB(UserSession.getContext()).execQuery("SELECT DISTINCT title_id FROM user_title_collect where exampoint2_id = " + exampoint_id + "  and subject_code = " + UserSession.getCurrentSku().getSubjectCode() + "  and collect_source = 'testing'");
            if (cursor != null)
                while (cursor.moveToNext()) {
                    collect.add(cursor.getInt(0));
                }
        } catch (DbException e) {

            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return collect;
    }

    @Override
    public List<Integer> getFirstExampointId() {
        List<Integer> collect = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = USer_DB.getDB(UserSession.getContext()).execQuery("SELECT DISTINCT exampoint1_id FROM user_title_collect where subject_code = " + UserSession.getCurrentSku().getSubjectCode() + "  and collect_source = 'testing' ORDER BY  exampoint1_id");
            if (cursor != null)
                while (cursor.moveToNext()) {
                    collect.add(cursor.getInt(0));
                }
        } catch (DbException e) {

            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return collect;
    }

    @Override
    public List<ArrayList<Integer>> getSecondExampointId() {
        List<ArrayList<Integer>> collect = new ArrayList<>();
        Cursor cursor = null;
        try {
            ExampointDao2 dao2 = new ExampointDao2(mContext);
            List<Exampoint> exampoints = dao2.getFirstExampoint();
            List<Integer> firstExampointId = new ArrayList<>();
            for (Exampoint e : exampoints) firstExampointId.add(e.getId());
            for (int i = 0; i < firstExampointId.size(); i++) {
                ArrayList<Integer> c = new ArrayList<>();
                cursor = USer_DB.getDB(UserSession.getContext()).execQuery("SELECT DISTINCT exampoint2_id FROM user_title_collect where exampoint1_id = " + firstExampointId.get(i) + "  and collect_source = 'testing'  " + " and subject_code = " + UserSession.getCurrentSku().getSubjectCode());
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        c.add(cursor.getInt(0));
                    }
                    // Each cursor is closed inside the loop because the variable is reassigned
                    // each pass, and finally sees only the last one.
                    cursor.close();
                }
                collect.add(c);
            }
        } catch (DbException e) {

            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return collect;
    }

    /**
     * Physically deletes every row for the title from the DbProvider store, so it no longer shows
     * up in the pending-sync lists.
     */
    public void deleteByTitleId(int titleId) {
        try {
            DbProvider.getDb(UserSession.getContext()).delete(UserTitleCollect.class, WhereBuilder.b("title_id", "=", titleId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
