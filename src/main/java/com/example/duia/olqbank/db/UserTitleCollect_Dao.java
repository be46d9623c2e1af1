/*
 * Reads and writes the user's saved-question records in the user database through the USer_DB
 * handle and the xUtils Selector and WhereBuilder API. Saving a question first looks up its
 * third-level knowledge points. It then climbs the knowledge-point tree twice with ExampointDao to
 * fill in the second and first levels, and gives each new row a negative id that starts from
 * selectByMinId. Lookups and deletes filter by title_id, collect_source, paper_id or a
 * knowledge-point column. The query methods read distinct knowledge-point or title ids, either for
 * the current subject from UserSession or for all subjects of the sku from SkuSubjectDao. Each
 * database call catches DbException, prints it and returns the initial or partly built result.
 */
package com.example.duia.olqbank.db;

import android.content.Context;
import android.database.Cursor;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.SkuSubject;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.TitleExampoint;
import com.example.duia.olqbank.bean.UserTitleCollect;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：针对所有用户的收藏Table进行操作
 */
public class UserTitleCollect_Dao {
    /**
     * Context passed to every DAO this class creates and to each USer_DB.getDB call, kept for the
     * life of this object.
     */
    public Context mContext;

    public UserTitleCollect_Dao(Context context) {
        mContext = context;
    }

    /**
     * @param title       添加哪个题目
     * @param paper       添加到哪张试卷
     * @param collect_Key 收藏Key
     * @return 是否成功
     * @功能介绍 收藏某题
     */
    public boolean saveCollect_byTitle(Title title, Paper paper, String collect_Key) {
        // Stays false unless the loop finishes its last item, so a question with no third-level
        // knowledge points, or a save that throws, reports failure even if earlier rows were
        // already written.
        boolean is_success = false;
        try {

            List<TitleExampoint> exampoints = new TitleExampointDao(mContext).getThirdlyTestingByTitleId(title.getId());
            ExampointDao exampointDao = new ExampointDao(mContext);
            // Starting id for new rows: at most -1 and below every stored id, so ids handed out
            // from here down do not match existing rows.
            int index = selectByMinId();
            // One row per third-level knowledge point; a question tied to three points yields
            // three rows that share title_id and collect_source but differ in the exampoint ids.
            for (int i = 0; i < exampoints.size(); i++) {
                int EP_Third = exampoints.get(i).getEp_id();
                // getParentIdBySonId climbs one level, so two calls lead from the third-level
                // point to its first-level ancestor.
                int EP_Second = exampointDao.getParentIdBySonId(EP_Third);
                int EP_First = exampointDao.getParentIdBySonId(EP_Second);

                UserTitleCollect collect = new UserTitleCollect(paper.getSku_code(), "", paper.getSubject_code(), paper.getId(), UserSession.getUserId(), title.getId(), title.getType_code(), 0,
                        System.currentTimeMillis() + "", "", "", 0, "", EP_Third, EP_Second, EP_First, title.getDes(), collect_Key);

                // When the constructor leaves id at 0, the row takes the current index and the
                // index steps down, e.g. starting at -5 the rows get -5, -6 and -7.
                if (0 == collect.getId()) {
                    collect.setId(index);
                    index--;
                }
                // Because the assigned id is not yet in the table, saveOrUpdate adds a new row
                // here.
                USer_DB.getDB(mContext).saveOrUpdate(collect);
                if (i == exampoints.size() - 1) {

                    is_success = true;
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
        }

        return is_success;
    }


    /**
     * 试题收藏插入
     * @param title
     * @param paper
     * @param collect_Key
     * @return
     */
    public boolean saveCollect_byTitle_offqbank(Title title, Paper paper, String collect_Key) {
        boolean is_success = false;
        try {

            List<TitleExampoint> exampoints = new TitleExampointDao(mContext).getThirdlyTestingByTitleId(title.getId());
            ExampointDao exampointDao = new ExampointDao(mContext);
            // Index is only consumed by the rows built below; the duplicate check may return early
            // without using it.
            int index = selectByMinId();
            //-- -----------------------------------------------------------------
            //-- 添加收藏去重操作
            //-- -----------------------------------------------------------------
                if (!collect_Key.contains("testing")){
                    // 非模考收藏或删除
                    UserTitleCollect collect = find_byTitle_ID(title,collect_Key);
                    // If a row with the same title_id and collect_source already exists, nothing
                    // is written and the method returns false, so a repeat save reports failure
                    // rather than adding a duplicate.
                    if (collect == null){
                        // 若是没有收藏，就进行收藏操作
                         collect = new UserTitleCollect(paper.getSku_code(), "", paper.getSubject_code(), paper.getId(), UserSession.getUserId(), title.getId(), title.getType_code(), 0,
                                System.currentTimeMillis() + "", "", "", 0, "", 0, 0, 0, title.getDes(), collect_Key);
                        // A non-testing row is a single row whose three knowledge-point ids are
                        // all 0, which the Bysku queries later skip through their > 0 conditions.
                        if (0 == collect.getId()) {
                            collect.setId(index);
                            index--;
                        }
                        USer_DB.getDB(mContext).saveOrUpdate(collect);
                        // True only when a new row was actually saved on this path.
                        is_success = true;
                    }
                }else {
                    // 模考收藏：按三级知识点逐条插入
                    for (int i = 0; i < exampoints.size(); i++) {
                        // Same tree walk as saveCollect_byTitle: one row per third-level point,
                        // with success set only once the last point is saved.
                        int EP_Third = exampoints.get(i).getEp_id();
                        int EP_Second = exampointDao.getParentIdBySonId(EP_Third);
                        int EP_First = exampointDao.getParentIdBySonId(EP_Second);

                        UserTitleCollect collect = new UserTitleCollect(paper.getSku_code(), "", paper.getSubject_code(), paper.getId(), UserSession.getUserId(), title.getId(), title.getType_code(), 0,
                                System.currentTimeMillis() + "", "", "", 0, "", EP_Third, EP_Second, EP_First, title.getDes(), collect_Key);

                        if (0 == collect.getId()) {
                            collect.setId(index);
                            index--;
                        }
                        // On this path the key contains "testing", so each row goes straight to
                        // saveOrUpdate without the title and key lookup.
                        if (!collect_Key.contains("testing")){
                            // 非模考收藏或删除
                            UserTitleCollect collect1 = find_byTitle_ID(title,collect_Key);
                            if (collect1 == null){
                                // 若是没有收藏，就进行收藏操作
                                USer_DB.getDB(mContext).saveOrUpdate(collect);
                            }
                        }else {
                            // 模考收藏 --》直接收藏
                            USer_DB.getDB(mContext).saveOrUpdate(collect);
                        }
                        if (i == exampoints.size() - 1) {
                            is_success = true;
                        }
                    }
                }



        } catch (DbException e) {
            e.printStackTrace();
        }

        return is_success;
    }

    /**
     * @return 收藏表中最小id减1；表为空、最小id大于0或出错时返回-1
     */
    public int selectByMinId() {
        int min = -1;
        try {
            // orderBy with false sorts by id ascending, so the first row holds the smallest id in
            // the table.
            List<UserTitleCollect> list = USer_DB.getDB(mContext).findAll(Selector.from(UserTitleCollect.class).orderBy("id", false));
            if (null != list && list.size() > 0) {
                int id = list.get(0).getId();
                // A positive smallest id means no zero or negative ids are in use, so -1 is
                // returned; otherwise a smallest id of -3 gives -4, and a smallest id of 0 gives
                // -1.
                if (id > 0) {
                    min = -1;
                } else {
                    min = id - 1;
                }

            }

        } catch (DbException e) {
            e.printStackTrace();
        }
        return min;
    }

    /**
     * @param title 筛选条件
     * @return 根据title获取到对应收藏
     */
    public UserTitleCollect find_byTitle_ID(Title title, String collect_Key) {
        UserTitleCollect collect = null;
        try {
            // Returns only the first matching row; null when nothing matches or the query throws.
            collect = USer_DB.getDB(mContext).findFirst(Selector.from(UserTitleCollect.class)
                    .where("title_id", "==", title.getId()).and("collect_source", "=", collect_Key));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return collect;
    }
    /**
     * @param title 筛选条件
     * @return 根据title获取到对应收藏
     */
    public UserTitleCollect find_byTitle_ID(Title title) {
        UserTitleCollect collect = null;
        try {
            // Matches any collect_source, so for a question saved under several keys or knowledge
            // points only one of its rows comes back.
            collect = USer_DB.getDB(mContext).findFirst(Selector.from(UserTitleCollect.class)
                    .where("title_id", "==", title.getId()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return collect;
    }

    /**
     * @param title 删除哪个题目
     * @return 删除是否成功
     */
    public boolean dele_byTitle_ID(Title title) {
        boolean is_success = false;
        try {
            // Removes every row for the question across all keys and knowledge points; success
            // means no exception, even when nothing matched.
            USer_DB.getDB(mContext).delete(UserTitleCollect.class,
                    WhereBuilder.b("title_id", "=", title.getId()));
            is_success = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return is_success;
    }

    /**
     * @param title       删除哪个题目（按 title_id）
     * @param paper
     * @param collect_Key 收藏来源
     * @return 删除是否成功
     */
    public boolean dele_byTitle_ID(Title title, Paper paper, String collect_Key) {
        boolean is_success = false;
        try {
            // Only rows saved under collect_Key are removed, including every per-knowledge-point
            // row of that key; as above, success means the delete did not throw.
            USer_DB.getDB(mContext).delete(UserTitleCollect.class,
                    WhereBuilder.b("title_id", "=", title.getId()).and("collect_source", "=", collect_Key));
            is_success = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return is_success;
    }

    /**
     * @return 当前sku下所有科目的收藏，出错时为null
     */
    public List<UserTitleCollect> getUserCollectList() {
        // Gathers the subject codes of the current sku so that one IN condition on subject_code
        // matches all of them.
        List<Integer> lists = new ArrayList<Integer>();
        List<SkuSubject> skuSubjectlist = new SkuSubjectDao(mContext).getSkuSubjectlist();
        for (SkuSubject skuSubject : skuSubjectlist) {
            lists.add(skuSubject.getSubject_code());
        }
        List<UserTitleCollect> userTitleCollectlist = null;
        try {
            userTitleCollectlist = USer_DB.getDB(mContext).findAll(Selector.from(UserTitleCollect.class).where("subject_code", "in",
                    lists.toArray()));
        } catch (DbException e) {
            e.printStackTrace();
        }


        return userTitleCollectlist;
    }

    /**
     * @描述：获取当前科目收藏中出现的所有一级知识点id
     */
    public List<Integer> getFirstExampointId() {
        List<Integer> ids = new ArrayList<Integer>();
        Cursor cursor = null;
        try {
            // The subject is read from UserSession at call time; DISTINCT with ORDER BY gives each
            // first-level id once, ascending, and may include 0 from rows saved without knowledge
            // points.
            cursor = USer_DB.getDB(mContext)
                    .execQuery("SELECT DISTINCT exampoint1_id FROM user_title_collect where subject_code = " + UserSession.getCurrentSubject().getSubjectCode() + " ORDER BY  exampoint1_id");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * @描述：按一级知识点分组，获取当前科目收藏中各自的二级知识点id
     */
    public List<ArrayList<Integer>> getSecondExampointId() {
        List<ArrayList<Integer>> result = new ArrayList<ArrayList<Integer>>();
        Cursor cursor = null;
        try {
            // The outer list lines up with getFirstExampointId: entry i holds the distinct
            // second-level ids under the i-th first-level id, e.g. first ids [3, 7] give [ids
            // under 3, ids under 7].
            List<Integer> firstlist = getFirstExampointId();
            for (int i = 0; i < firstlist.size(); i++) {
                ArrayList<Integer> ids = new ArrayList<Integer>();
                cursor = USer_DB.getDB(mContext).execQuery(
                        "SELECT DISTINCT exampoint2_id FROM user_title_collect where exampoint1_id = " + firstlist.get(i) + "  and subject_code = " + UserSession.getCurrentSubject().getSubjectCode());
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getInt(0));
                    }
                    // Closed inside the loop because the next iteration reassigns cursor to a new
                    // query.
                    cursor.close();
                }
                result.add(ids);
            }

        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 描述：根据一级知识点从收藏表中获取对应的title_id的粗略表
     *
     * @param exampoint1_id
     * @return
     */
    public List<Integer> getTitleIdByFirstExampointId(int exampoint1_id) {
        Cursor cursor = null;
        List<Integer> ids = new ArrayList<Integer>();
        try {
            // DISTINCT collapses a question saved under several third-level points into one title
            // id.
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT title_id FROM user_title_collect where exampoint1_id = " + exampoint1_id + "  and subject_code = " + UserSession.getCurrentSubject().getSubjectCode());
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * 描述：根据二级知识点从收藏表中获取对应的title_id的粗略表
     *
     * @param exampoint2_id
     * @return
     */
    public List<Integer> getTitleIdBySecondExampointId(int exampoint2_id) {
        Cursor cursor = null;
        List<Integer> ids = new ArrayList<Integer>();
        try {
            // Same as the first-level variant, matching the second-level column for the current
            // subject.
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT title_id FROM user_title_collect where exampoint2_id = " + exampoint2_id + "  and subject_code = " + UserSession.getCurrentSubject().getSubjectCode());
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getInt(0));
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * @return 获取数量
     */
    public int getTitleNum() {
        List<Integer> ids = new ArrayList<Integer>();
        Cursor cursor = null;
        try {
            // Counts distinct questions by reading every title id into a list and taking its size;
            // returns 0 when the query throws.
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT title_id FROM user_title_collect where subject_code = " + UserSession.getCurrentSubject().getSubjectCode());
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids.size();
    }

    /**
     * @param titleIds
     * @return 删除本地已经不存在的收藏数据
     */
    public boolean delInexistenceCollect(List<Integer> titleIds) {
        boolean isSuccess = false;
        try {
            // Loads the rows whose title_id is in titleIds and deletes them, so the caller passes
            // the ids to drop, not the ids to keep.
            List<UserTitleCollect> collects = USer_DB.getDB(mContext).findAll(Selector.from(UserTitleCollect.class).where("title_id", "in", titleIds.toArray()));
            USer_DB.getDB(mContext).deleteAll(collects);
            isSuccess = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * @param exampointIds
     * @param exampointDepth
     * @return 删除本地收藏表中已经不存在的知识点
     */
    public boolean delInexistenceCollectByExampoint(List<Integer> exampointIds, String exampointDepth) {
        boolean isSuccess = false;
        try {
            // exampointDepth is placed directly as the column name, such as exampoint1_id,
            // exampoint2_id or exampoint3_id, and so picks which knowledge-point level the ids are
            // matched against.
            List<UserTitleCollect> collects = USer_DB.getDB(mContext).findAll(Selector.from(UserTitleCollect.class).where(exampointDepth, "in", exampointIds.toArray()));
            USer_DB.getDB(mContext).deleteAll(collects);
            isSuccess = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return isSuccess;
    }


    /**
     * @return 获取当前sku各科目收藏表中含有收藏数据的所有一级知识点
     */
    public List<Integer> getFirstExampointIdBysku() {
        List<Integer> ids = new ArrayList<>();
        List<SkuSubject> list = new SkuSubjectDao(mContext).getSkuSubjectlist();
        StringBuffer stringBuffer = new StringBuffer();
        for (SkuSubject skuSubject : list) {
            // Builds a comma-separated list of subject codes, e.g. codes 1 and 2 give "1,2,"
            // before the trim below.
            stringBuffer = stringBuffer.append(skuSubject.getSubject_code() + ",");
        }
        // Strips the trailing comma, so "1,2," becomes "1,2". With no subjects the StringBuffer is
        // empty and an empty list is returned before the query runs.
        if (stringBuffer.length() == 0) return ids;
        String subjects = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        Cursor cursor = null;
        try {
            // The > 0 condition drops rows saved without knowledge points; unlike
            // getFirstExampointId this spans every subject of the sku and sets no order.
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT exampoint1_id FROM user_title_collect where subject_code in ( " + subjects + " ) AND exampoint1_id > 0 ");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * @return 获取当前sku各科目收藏表中含有收藏数据的所有二级知识点
     */
    public List<Integer> getSecondExampointIdBysku() {
        List<Integer> ids = new ArrayList<>();
        List<SkuSubject> list = new SkuSubjectDao(mContext).getSkuSubjectlist();
        StringBuffer stringBuffer = new StringBuffer();
        for (SkuSubject skuSubject : list) {
            stringBuffer = stringBuffer.append(skuSubject.getSubject_code() + ",");
        }
        // Same trailing comma trim as above, with the same empty result when the sku has no subjects.
        if (stringBuffer.length() == 0) return ids;
        String subjects = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        Cursor cursor = null;
        try {
            // Same as the first-level query, reading the second-level column across the sku's
            // subjects.
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT exampoint2_id FROM user_title_collect where subject_code in ( " + subjects + " ) AND exampoint2_id > 0 ");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * @return 获取当前sku各科目收藏表中含有收藏数据的所有三级知识点
     */
    public List<Integer> getThirdExampointIdBysku() {
        List<Integer> ids = new ArrayList<>();
        List<SkuSubject> list = new SkuSubjectDao(mContext).getSkuSubjectlist();
        StringBuffer stringBuffer = new StringBuffer();
        for (SkuSubject skuSubject : list) {
            stringBuffer = stringBuffer.append(skuSubject.getSubject_code() + ",");
        }
        // Same trailing comma trim, with the same empty result when the sku has no subjects.
        if (stringBuffer.length() == 0) return ids;
        String subjects = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        Cursor cursor = null;
        try {
            // Same again for the third-level column.
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT exampoint3_id FROM user_title_collect where subject_code in ( " + subjects + " ) AND exampoint3_id > 0 ");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * @param paperId
     * @描述：删除收藏题目中已经不存在的试卷，即删除过期的模考收藏
     */
    public void delByPaperId(int paperId) {
        try {
            // Removes every saved row tied to paperId, whatever its key or knowledge points; a
            // failure is only printed.
            USer_DB.getDB(mContext).delete(UserTitleCollect.class,
                    WhereBuilder.b("paper_id", "=", paperId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
