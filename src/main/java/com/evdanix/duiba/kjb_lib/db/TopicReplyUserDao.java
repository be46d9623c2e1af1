/*
 * Stores TopicReplyUser rows, each tied to a topic by replyTopicId and scoped by localType,
 * localCategoryId and groupId, which TopicDao sets before saving. Finds and deletes filter on
 * these columns, and the ByCategory lookup leaves out localType. DbException is printed and
 * swallowed: the find methods then return null and save or delete do nothing.
 */
package com.evdanix.duiba.kjb_lib.db;

import android.content.Context;

import com.evdanix.duiba.kjb_lib.entity.TopicReplyUser;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class TopicReplyUserDao {

    public static void saveReplyUsers(Context context, List<TopicReplyUser> replyUsers) {
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            // The rows are written exactly as given, so the caller must already have set the topic
            // id and the three scope keys.
            db.saveAll(replyUsers);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<TopicReplyUser> findReplyUsers(Context context, int topicId, int localType, int localCategoryId, int bankGroupId) {
        List<TopicReplyUser> replyUsers = null;
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            // A row is returned only when all four columns match. Rows of the same topic stored
            // under another localType, category or group are left out.
            replyUsers = db.findAll(Selector.from(TopicReplyUser.class)
                    .where("replyTopicId", "=", topicId)
                    .and("localType", "=", localType)
                    .and("localCategoryId", "=", localCategoryId)
                    .and("groupId", "=", bankGroupId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return replyUsers;
    }

    //根据帖子id，版块id和课程分组查询回复用户
    public static List<TopicReplyUser> findReplyUsersByCategory(Context context, int topicId, int localCategoryId, int bankGroupId) {
        List<TopicReplyUser> replyUsers = null;
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            // Without a localType filter, rows for this topic id in the same category and group
            // are returned whatever their localType.
            replyUsers = db.findAll(Selector.from(TopicReplyUser.class)
                    .where("replyTopicId", "=", topicId)
                    .and("localCategoryId", "=", localCategoryId)
                    .and("groupId", "=", bankGroupId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return replyUsers;
    }

    public static void deleteReplyUsers(Context context, int replyTopicId, int localType, int localCategoryId, int bankGroupId) {
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            // Only rows that match all four keys are removed. Rows for the same topic id under
            // other scope values stay in the table.
            db.delete(TopicReplyUser.class, WhereBuilder.b("replyTopicId", "=", replyTopicId)
                    .and("localType", "=", localType)
                    .and("localCategoryId", "=", localCategoryId)
                    .and("groupId", "=", bankGroupId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
