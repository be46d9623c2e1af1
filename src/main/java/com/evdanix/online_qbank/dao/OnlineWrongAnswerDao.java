/*
 * Stores and reads OnlineUserWrongAnswerItem rows in the database that DbProvider.getDb returns
 * for the UserSession context. Rows whose sync column is -1 form the pending set:
 * getUnsyncedAnswers reads them and deleteUnsyncedAnswers removes them. Before saving, saveAnswers
 * gives each item with id 0 a negative id, counting down below the smallest stored id that
 * getNextLocalId finds. Every method catches DbException and prints it. A failure therefore shows
 * up as an empty list, null, false or no change, not as an exception.
 */
package com.evdanix.online_qbank.dao;

import com.evdanix.online_qbank.bean.OnlineUserWrongAnswerItem;
import com.example.duia.olqbank.app.UserSession;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OnlineWrongAnswerDao {
    /**
     * Returns pending rows in descending id order, so local ids -1, -2, ... come out in the order
     * they were numbered. It never returns null: a failed query gives an empty list.
     */
    public List<OnlineUserWrongAnswerItem> getUnsyncedAnswers() {
        List<OnlineUserWrongAnswerItem> wrongAnswerItems = null;
        try {
            wrongAnswerItems = DbProvider.getDb(UserSession.getContext())
                    .findAll(Selector.from(OnlineUserWrongAnswerItem.class)
                            .where("sync", "==", -1)
                            .orderBy("id", true));
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (wrongAnswerItems == null) {
            wrongAnswerItems = new ArrayList<>();
        }
        return wrongAnswerItems;
    }

    public void saveAnswers(List<OnlineUserWrongAnswerItem> wrongAnswerItems) {
        try {
            if (wrongAnswerItems != null) {
                // Items that already have a nonzero id keep it, and each id-0 item gets one less
                // than the one before. For example, if the smallest stored id is -3,
                // getNextLocalId returns -4, the first new item gets -5 and the next -6. If
                // getNextLocalId fails it returns 0, so numbering starts at -1.
                int nextId = getNextLocalId();
                Iterator<OnlineUserWrongAnswerItem> ite = wrongAnswerItems.iterator();
                while (ite.hasNext()) {
                    OnlineUserWrongAnswerItem item = ite.next();
                    if (item.getId() == 0) {
                        nextId--;
                        item.setId(nextId);
                    }
                }
                // A null list is skipped. If this call throws, the items keep the ids set above
                // even though nothing was stored.
                DbProvider.getDb(UserSession.getContext()).saveAll(wrongAnswerItems);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 本地数据库下一个id
     */
    public int getNextLocalId() {
        int id = 0;
        try {
            // The false argument sorts ascending, so the first row holds the smallest id.
            List<OnlineUserWrongAnswerItem> items = DbProvider.getDb(UserSession.getContext()).findAll(Selector.from(OnlineUserWrongAnswerItem.class).orderBy("id", false));
            if (items != null && items.size() > 0) {
                id = (items.get(0).getId());
                // A positive smallest id means no negative ids exist yet, so numbering restarts at
                // -1. Otherwise the result is one below the smallest, e.g. -3 gives -4. An empty
                // table also gives -1, and a DbException leaves 0.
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

    public void deleteUnsyncedAnswers() {
        try {
            DbProvider.getDb(UserSession.getContext())
                    .delete(OnlineUserWrongAnswerItem.class, WhereBuilder.b("sync", "=", -1));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when saveOrUpdateAll completed without throwing.
     */
    public boolean saveOrUpdateAnswers(List<OnlineUserWrongAnswerItem> answerItems) {
        boolean saveSucceed = false;
        try {
            DbProvider.getDb(UserSession.getContext())
                    .saveOrUpdateAll(answerItems);
            saveSucceed = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return saveSucceed;
    }

    public void deleteByAnswerId(int answerId) {
        try {
            DbProvider.getDb(UserSession.getContext())
                    .delete(OnlineUserWrongAnswerItem.class, WhereBuilder.b("answer_id", "=", answerId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public List<OnlineUserWrongAnswerItem> getAnswersByAnswerId(int answerId) {
        List<OnlineUserWrongAnswerItem> items = null;
        try {
            // Returns the rows for one answer_id, ascending by title_order. On a DbException it
            // returns null, not an empty list.
            items = DbProvider.getDb(UserSession.getContext()).findAll(Selector.from(OnlineUserWrongAnswerItem.class).where("answer_id", "=", answerId)
                    .orderBy("title_order", false));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return items;
    }

    /** The answer screen's name for saveAnswers. */
    public void saveAll(List<OnlineUserWrongAnswerItem> wrongAnswerItems) {
        saveAnswers(wrongAnswerItems);
    }
}
