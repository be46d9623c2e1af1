/*
 * Stores and removes the user's per-question answer items in the user database from USer_DB. New
 * items are given negative ids below the current smallest id, so they never collide with existing
 * rows. DbException is printed and swallowed, so writes can silently stop partway and reads return
 * null.
 */
package com.example.duia.olqbank.db;

import android.content.Context;

import com.example.duia.olqbank.bean.UserPaperAnswerItem;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class UserPaperAnswerItem_Dao {
    private Context mContext;

    public UserPaperAnswerItem_Dao(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 批量保存，id为0的记录分配新的负数id
     *
     * @param list
     */
    public void saveList(List<UserPaperAnswerItem> list) {
        if (list != null) {
            try {
                // Traced: if the smallest existing id is -3, this gives -4 and the first new item
                // gets -5. For an empty table the first new id is -2. If the lookup fails it
                // returns 0, and the first new id is -1.
                int id = selectByMinId();
                for (UserPaperAnswerItem tc : list) {
                    if (tc.getId() == 0) {
                        id--;
                        tc.setId(id);

                    }
                    // Items with a nonzero id are saved or updated as they are. Because the try
                    // wraps the whole loop, an exception stops the remaining items from being
                    // saved.
                    USer_DB.getDB(mContext).saveOrUpdate(tc);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询表中最小的id，返回比它更小的负数id；表中没有数据或最小id为正时返回-1，查询失败返回0
     *
     * @return
     */
    public int selectByMinId() {
        int minId = 0;
        try {
            // Loads every row in ascending id order, so the first row holds the smallest id.
            List<UserPaperAnswerItem> max_id_list = USer_DB.getDB(mContext).findAll(
                    Selector.from(UserPaperAnswerItem.class).orderBy("id",
                            false));
            if (max_id_list != null && max_id_list.size() > 0) {
                minId = max_id_list.get(0).getId();
                // Examples: a smallest id of 5 or 0 gives -1; a smallest id of -3 gives -4.
                if (minId > 0) {
                    minId = -1;
                } else {
                    minId--;
                }
            } else {
                minId = -1;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return minId;
    }

    /**
     * 删除列表中的所有答案
     *
     * @param UPAI_list
     */
    public void deleteAllUPAI(List<UserPaperAnswerItem> UPAI_list) {
        try {
            // A null or empty list is skipped without touching the database.
            if (UPAI_list != null && UPAI_list.size() > 0) {
                USer_DB.getDB(mContext).deleteAll(UPAI_list);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除一条题目答案
     *
     * @param id
     */
    public void delete_By_id(int id) {
        try {
            USer_DB.getDB(mContext).deleteById(
                    UserPaperAnswerItem.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * 根据user_paper_id删除该试卷下题目
     *
     * @param user_paper_id
     */
    public void delete_By_userpaperid(int user_paper_id) {
        try {
            // Removes every answer item belonging to the given user paper.
            USer_DB.getDB(mContext).delete(UserPaperAnswerItem.class,
                    WhereBuilder.b("user_paper_id", "=", user_paper_id));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * 根据answer_id查询表中数据
     *
     * @return
     */
    public List<UserPaperAnswerItem> getUPAIByAnswerId(int answer_Id) {
        List<UserPaperAnswerItem> user_answer_item_list = null;
        try {
            // Sorted by title_order in ascending order; null on failure.
            user_answer_item_list = USer_DB.getDB(mContext).findAll(
                    Selector.from(UserPaperAnswerItem.class)
                            .where("answer_id", "=", answer_Id)
                            .orderBy("title_order", false));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return user_answer_item_list;
    }

    public List<UserPaperAnswerItem> aa() {
        // Returns every row in the table with no filter or ordering, or null if the query fails.
        List<UserPaperAnswerItem> user_answer_item_list = null;
        try {
            user_answer_item_list = USer_DB.getDB(mContext).findAll(
                    Selector.from(UserPaperAnswerItem.class));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return user_answer_item_list;
    }
}
