/*
 * Reads, counts, writes and deletes rows of the user_title_wrong table, getting the handle from
 * USer_DB.getDB with the stored Context on each call. Most reads filter by the subject and sku
 * codes that UserSession holds at call time. They also filter by status 1 and by a
 * wrongtitle_source of 'testing', 'chapter' or 'topic', so results follow the current session.
 * save_update gives new rows negative ids taken from selectByMinId, and getSecondExampointId calls
 * getFirstExampointId so that its outer list lines up index by index with that result. Each
 * DbException is printed and swallowed, so callers get a fallback value (an empty or partial list,
 * 0, null, -1 or false) instead of an exception.
 */
package com.example.duia.olqbank.db;

import android.content.Context;
import android.database.Cursor;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.UserTitleWrong;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class UserTitleWrong_Dao {
    /**
     * Kept for the life of the DAO and passed to USer_DB.getDB on every call; no method here keeps
     * a handle between calls.
     */
    private Context mContext;

    public UserTitleWrong_Dao(Context context) {
        mContext = context;
    }

    // 添加或更新单个用户错题
    public int save_update(UserTitleWrong usertitlewrong) {
        try {
            // An id of 0 marks a bean with no row yet, and it gets the next negative id below the
            // current minimum. Example: with existing ids 5, -1 and -4, selectByMinId returns -5.
            if (usertitlewrong.getId() == 0) {
                int id = selectByMinId();
                usertitlewrong.setId(id);
            }
            // Also runs after a fresh id is set, so a new bean is written under its negative id; a
            // DbException here is only printed.
            USer_DB.getDB(mContext).saveOrUpdate(usertitlewrong);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Returns the id held by the bean, which for a new bean is the assigned negative id,
        // whether or not saveOrUpdate succeeded.
        return usertitlewrong.getId();
    }

    /**
     * 查找UserTitleWrong表中最小的Id，返回比它小1的值；
     * 没有数据、最小Id为正数或查询出错时返回-1
     */
    public int selectByMinId() {
        // Stays -1 if findAll throws, so a failed query gives the same result as an empty table.
        int id = -1;
        try {
            // orderBy with false sorts ascending, so element 0 holds the smallest id.
            List<UserTitleWrong> userTitleWrongList = USer_DB.getDB(mContext).findAll(Selector.from(UserTitleWrong.class).orderBy("id", false));
            if (userTitleWrongList != null && userTitleWrongList.size() > 0) {
                id = userTitleWrongList.get(0).getId();
                // A positive minimum means no id of 0 or below is in use, so numbering starts at
                // -1; a minimum of 0 also gives -1 through the decrement below.
                if (id > 0) {
                    id = -1;
                } else {
                    id--;
                }
            } else {
                id = -1;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return id;
    }

    // 根据title_id 查找用户错题
    public UserTitleWrong find_by_tiId(int title_id, String title_source) {
        UserTitleWrong userTitleWrongBean = null;
        try {
            // Matches both title_id and source, so a row with the same title_id under another
            // source is not returned; the result stays null if the query throws.
            userTitleWrongBean = USer_DB.getDB(mContext).findFirst(Selector.from(UserTitleWrong.class).
                    where("title_id", "=", title_id).and("wrongtitle_source", "==", title_source));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return userTitleWrongBean;
    }

    //查询Sku下所有一级知识考点
    public List<Integer> getFirstExampointId(){
        Cursor cursor = null;
        List<Integer> arrayList = new ArrayList<>();
        try {
            // Rows must have status 1, source 'testing' and the session's subject and sku.
            // DISTINCT with ORDER BY yields each level-one exampoint once, in ascending order.
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT exampoint1_id FROM user_title_wrong where subject_code = " + UserSession.getInstance().getSubjectCode() + " and status = 1 and sku_id = " + UserSession.getInstance().getSkuCode()+" and wrongtitle_source = 'testing' ORDER BY exampoint1_id ");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column 0 is the only selected column and is read as an int.
                    arrayList.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    //查询Sku下每个一级知识考点对应的二级知识考点
    public List<ArrayList<Integer>> getSecondExampointId(){
        Cursor cursor = null;
        List<ArrayList<Integer>> twoArrayList = new ArrayList<>();
        try {
            // The loop walks this list, so index i of the result holds the level-two ids under the
            // i-th level-one id. For level-one ids [3, 7] the result is [ids under 3, ids under
            // 7].
            List<Integer> oneArrayList = getFirstExampointId();
            for (int i = 0; i < oneArrayList.size(); i++) {
                ArrayList<Integer> arrayList = new ArrayList<>();
                // A new cursor is opened on each pass; the previous one is closed first, and the
                // last one is closed in the finally block.
                if (cursor != null) {
                    cursor.close();
                }
                // Uses the same filters as getFirstExampointId plus the current level-one id;
                // there is no ORDER BY, so inner lists come in whatever order SQLite returns.
                cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT exampoint2_id FROM user_title_wrong where subject_code = " + UserSession.getInstance().getSubjectCode() + " and status = 1 and sku_id = " + UserSession.getInstance().getSkuCode()+" and wrongtitle_source = 'testing' and exampoint1_id = "+oneArrayList.get(i));
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getInt(0));
                    }
                }
                // An empty inner list is still added, which keeps the indices aligned with the
                // level-one list.
                twoArrayList.add(arrayList);
            }
        } catch (DbException e) {
            // If a query throws partway, the lists built so far are returned, so the result can be
            // shorter than the level-one list.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return twoArrayList;
    }

    //获取此一级知识考点ID下的错题试题ID
    public List<Integer> getTitleIdByFirstExampointId(int exampointId){
        Cursor cursor = null;
        List<Integer> arrayList = new ArrayList<>();
        try {
            // DISTINCT collapses several rows for the same question into one title_id; the status,
            // subject, sku and 'testing' filters match the exampoint queries.
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT title_id FROM user_title_wrong where exampoint1_id = "+ exampointId+"  and subject_code = " + UserSession.getInstance().getSubjectCode() + " and status = 1 and sku_id = " + UserSession.getInstance().getSkuCode()+" and wrongtitle_source = 'testing'");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    arrayList.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    //获取此二级知识考点ID下的错题试题ID
    public List<Integer> getTitleIdBySecondExampointId(int extraId){
        Cursor cursor = null;
        List<Integer> arrayList = new ArrayList<>();
        try {
            // Same as getTitleIdByFirstExampointId but filters on exampoint2_id.
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT title_id FROM user_title_wrong where exampoint2_id = "+ extraId+"  and subject_code = " + UserSession.getInstance().getSubjectCode() + " and status = 1 and sku_id = " + UserSession.getInstance().getSkuCode()+" and wrongtitle_source = 'testing'");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    arrayList.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    //获取各个章节PaperId
    public List<Integer> getChapterPaperId(){
        Cursor cursor = null;
        List<Integer> arrayList = new ArrayList<>();
        try {
            // The chapter and topic lists differ only in the wrongtitle_source value, and neither
            // is ordered.
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT paper_id FROM user_title_wrong where subject_code = " + UserSession.getInstance().getSubjectCode() + " and status = 1 and sku_id = " + UserSession.getInstance().getSkuCode()+" and wrongtitle_source = 'chapter'");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    arrayList.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }
    //获取各个专题PaperId
    public List<Integer> getTopicPaperId(){
        Cursor cursor = null;
        List<Integer> arrayList = new ArrayList<>();
        try {
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT paper_id FROM user_title_wrong where subject_code = " + UserSession.getInstance().getSubjectCode() + " and status = 1 and sku_id = " + UserSession.getInstance().getSkuCode()+" and wrongtitle_source = 'topic'");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    arrayList.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    //根据paper_id查询错题数
    public int getWrongNumByPaperId(int PaperId){
        List<UserTitleWrong> userTitleWrongs = null;
        try {
            // Counts every row with this paper_id, whatever its status, source, subject or sku, so
            // repeated rows for one title each count.
            userTitleWrongs = USer_DB.getDB(mContext).findAll(Selector.from(UserTitleWrong.class).where("paper_id", "=", PaperId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // If the query failed or found no table, the list stayed null and the count is 0.
        return userTitleWrongs == null ? 0 : userTitleWrongs.size();
    }

    //根据paperId查询所有的错题titleId
    public ArrayList<Integer> getWrongTitleIds(int paperid){
        // Filled with the title_id of every row for this paper, duplicates and any status
        // included.
        ArrayList<Integer> allWrong = new ArrayList<>();
        try {
            List<UserTitleWrong> userTitleWrongs = USer_DB.getDB(mContext).findAll(Selector.from(UserTitleWrong.class).where("paper_id", "=", paperid));
            // A null findAll result, as when the table does not exist yet, gives the empty list.
            if (userTitleWrongs == null) {
                return allWrong;
            }
            for (UserTitleWrong userTitleWrong : userTitleWrongs) {
                allWrong.add(userTitleWrong.getTitle_id());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return allWrong;
    }

    //根据paper_id和status为-1的错题数
    public int getNoWrongNumByPaperId(int PaperId){
        List<UserTitleWrong> noWrong = null;
        try {
            // Only rows with status -1 are counted, and no source, subject or sku filter applies.
            noWrong = USer_DB.getDB(mContext).findAll(Selector.from(UserTitleWrong.class).where("paper_id", "=", PaperId).and("status", "=", -1));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // A failed query counts 0, just as in getWrongNumByPaperId.
        return noWrong == null ? 0 : noWrong.size();
    }

    //根据paper_id和status为1的错题titleId
    public List<Integer> getTitleIdByPaperId(int PaperId){
        Cursor cursor = null;
        List<Integer> titleId = new ArrayList<>();
        try {
            // Unlike the session-scoped queries, this one filters only on paper_id and status 1.
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT title_id FROM user_title_wrong where paper_id = "+ PaperId+" and status = 1 ");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    titleId.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return titleId;
    }

    //根据Sku查询titleid总数
    public int getTitleNum() {
        Cursor cursor = null;
        List<Integer> numCount = new ArrayList<>();
        try {
            // There is no source filter, so 'testing', 'chapter' and 'topic' rows all count, each
            // title_id once. The count is the size of the list read off the cursor.
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT title_id FROM user_title_wrong where subject_code = " + UserSession.getInstance().getSubjectCode() + " and status = 1 and sku_id = " + UserSession.getInstance().getSkuCode());
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    numCount.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return numCount.size();
    }

    //根据第二知识考点考来删除错题
    public void deleteBySecondExampoint(int exampoint2Id) {
        try {
            // Matches only 'testing' rows, in every subject and sku.
            USer_DB.getDB(mContext).delete(UserTitleWrong.class, WhereBuilder.b("wrongtitle_source", "=", "testing").and("exampoint2_id", "=", exampoint2Id));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void delete_By_paperId(int PaperId,String wrongtitle_source) {
        try {
            // In SQLite, "==" means equality, the same as the "=" used elsewhere.
            USer_DB.getDB(mContext).delete(UserTitleWrong.class, WhereBuilder.b("paper_id", "==", PaperId).and("wrongtitle_source", "==", wrongtitle_source));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void delete_By_titleId(int titleId, String wrongtitle_source) {
        try {
            USer_DB.getDB(mContext).delete(UserTitleWrong.class, WhereBuilder.b("title_id", "==", titleId).and("wrongtitle_source", "==", wrongtitle_source));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void delete_By_Id(int id) {
        try {
            // Deletes by the id that save_update assigns, which can be negative.
            USer_DB.getDB(mContext).delete(UserTitleWrong.class, WhereBuilder.b("id", "==", id));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public List<UserTitleWrong> getUserWrongList() {
        List<UserTitleWrong> userWrongList = null;
        try {
            // Filters on sku only, so rows of every subject and source are returned; the result
            // stays null if the query throws.
            userWrongList = USer_DB.getDB(mContext).findAll(Selector.from(UserTitleWrong.class).where("sku_id", "=", Integer.valueOf(UserSession.getInstance().getSkuCode())));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return userWrongList;
    }

    //删除给定title_id的错题
    public boolean delInexistenceWrong(List<Integer> inexistenceTitleId) {
        boolean isSucceed = false;
        try {
            // The list is passed as an array to an IN clause; the matching rows are read first and
            // then removed with deleteAll.
            List<UserTitleWrong> userTitleWrongs = USer_DB.getDB(mContext).findAll(Selector.from(UserTitleWrong.class).where("title_id", "in", inexistenceTitleId.toArray()));
            USer_DB.getDB(mContext).deleteAll(userTitleWrongs);
            // Set only when both the lookup and the delete finish without a DbException.
            isSucceed = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return isSucceed;
    }

    //按照给定的知识点字段删除错题
    public boolean delInexistenceWrongByExampoint(List<Integer> inexistenceTitleId, String exampointId){
        boolean isSucceed = false;
        try {
            // exampointId names the column to match, and the list holds values of that column
            // rather than title ids.
            List<UserTitleWrong> userTitleWrongs = USer_DB.getDB(mContext).findAll(Selector.from(UserTitleWrong.class).where(exampointId, "in", inexistenceTitleId.toArray()));
            USer_DB.getDB(mContext).deleteAll(userTitleWrongs);
            isSucceed = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return isSucceed;
    }


    //查询Sku下所有二级知识考点
    public List<Integer> getSecondExampointIdBysku() {
        Cursor cursor = null;
        List<Integer> arrayList = new ArrayList<>();
        try {
            // Filters on sku and 'testing' only, not on subject or status, and drops ids of 0 or
            // below.
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT exampoint2_id FROM user_title_wrong where sku_id = " + UserSession.getInstance().getSkuCode() + " and wrongtitle_source = 'testing' AND exampoint2_id > 0  ORDER BY exampoint2_id ");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    arrayList.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    //查询Sku下所有一级知识考点
    public List<Integer> getFirstExampointIdBysku() {
        Cursor cursor = null;
        List<Integer> arrayList = new ArrayList<>();
        try {
            // Same as getSecondExampointIdBysku, but for the level-one column.
            cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT exampoint1_id FROM user_title_wrong where sku_id = " + UserSession.getInstance().getSkuCode() + " and wrongtitle_source = 'testing'  AND exampoint1_id > 0  ORDER BY exampoint1_id ");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    arrayList.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }
}
