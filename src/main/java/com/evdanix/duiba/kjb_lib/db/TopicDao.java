/*
 * Saves and loads Topic rows together with their child rows. Topics of type 1 have a Banner, and
 * any topic may have TopicReplyUser rows. On save, each child is stamped with its parent's id and
 * with the localType, localCategoryId and groupId scope keys before the topics are written. On
 * load, topics are queried by those keys and the children are attached to each topic again.
 * deleteTopicsByType removes the children before the topic rows, because children can only be
 * found through the topics they belong to. DbException is printed and swallowed.
 */
package com.evdanix.duiba.kjb_lib.db;

import android.content.Context;

import com.evdanix.duiba.kjb_lib.entity.Banner;
import com.evdanix.duiba.kjb_lib.entity.Topic;
import com.evdanix.duiba.kjb_lib.entity.TopicReplyUser;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class TopicDao {

    public static void saveTopics(Context context, List<Topic> topicList) {
        try {
            // Child rows are written inside this loop, before the topic list is saved. A banner
            // topic's id must already be negated at this point, because its reply users copy
            // topic.getId().
            for (Topic topic : topicList) {
                int topicType = topic.getTopicType();
                if (topicType == 1) {
                    Banner banner = topic.getBanner();
                    if (banner != null) {
                        // A banner topic takes the negated banner id as its own id, so banner id
                        // 12 gives topic id -12. That same negative id is what findTopics and
                        // deleteTopicsByType later pass to BannerDao.
                        topic.setId(-banner.getId());
                        BannerDao.saveBanner(context, banner);
                    }
                }
                //保存帖子的回复用户列表
                List<TopicReplyUser> replyUserList = topic.getReplyUsers();
                // Each reply user receives the topic id and the three scope keys, which are the
                // exact columns that TopicReplyUserDao filters on when it finds or deletes rows.
                if (replyUserList != null && replyUserList.size() > 0) {
                    for (TopicReplyUser replyUser : replyUserList) {
                        replyUser.setReplyTopicId(topic.getId());
                        replyUser.setLocalType(topic.getLocalType());
                        replyUser.setLocalCategoryId(topic.getLocalCategoryId());
                        replyUser.setGroupId(topic.getGroupId());
                    }
                    // Reply users are written with saveAll, unlike the topics below, which use
                    // saveOrUpdateAll.
                    TopicReplyUserDao.saveReplyUsers(context, replyUserList);
                }
            }
            DbUtils db = DbHelper.createDbUtils(context);
            db.saveOrUpdateAll(topicList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<Topic> findTopics(Context context, int localType, int localCategoryId, int bankGroupId) {
        List<Topic> topicList = null;
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            topicList = db.findAll(Selector.from(Topic.class)
                    .where("localType", "=", localType)
                    .and("localCategoryId", "=", localCategoryId)
                    .and("groupId", "=", bankGroupId)
                    .orderBy("sortNum", false));
            // If findAll gives null, the method returns null at once and skips attaching children.
            if (topicList == null) {
                return null;
            }
            for (Topic topic : topicList) {
                int topicType = topic.getTopicType();
                if (topicType == 1) {
                    Banner banner = BannerDao.findBanner(context, topic.getId());
                    topic.setBanner(banner);
                }
                // Reply users are matched on the topic id and all three scope keys. A topic id
                // that appears in several scopes therefore keeps a separate reply list in each
                // scope.
                List<TopicReplyUser> replyUsers = TopicReplyUserDao.findReplyUsers(context, topic.getId(), localType, localCategoryId, bankGroupId);
                topic.setReplyUsers(replyUsers);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return topicList;
    }

    //仅根据版块id以及课程分组查询帖子
    public static List<Topic> findTopicsByCategory(Context context, int localCategoryId, int bankGroupId) {
        List<Topic> topicList = null;
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            topicList = db.findAll(Selector.from(Topic.class)
                    .where("localCategoryId", "=", localCategoryId)
                    .and("groupId", "=", bankGroupId)
                    .orderBy("sortNum", false));
            if (topicList == null) {
                return null;
            }
            for (Topic topic : topicList) {
                int topicType = topic.getTopicType();
                if (topicType == 1) {
                    Banner banner = BannerDao.findBanner(context, topic.getId());
                    topic.setBanner(banner);
                }
                List<TopicReplyUser> replyUsers = TopicReplyUserDao.findReplyUsersByCategory(context, topic.getId(), localCategoryId, bankGroupId);
                topic.setReplyUsers(replyUsers);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return topicList;
    }

    /*
    删除列表中各帖子在主表中对应的记录
     */
    public static void deleteTopics(Context context, List<Topic> topicList) {
        try {
            // The existence check comes first, so a delete runs only once the Topic table exists.
            if (DbHelper.createDbUtils(context).tableIsExist(Topic.class)) {
                //只有在主表存在的情况下，才删除主表数据
                for (Topic topic : topicList) {
                    SqlInfo sqlInfo = new SqlInfo();
                    // The WHERE clause matches all four keys. Only the copy of a topic stored in
                    // that topic's own scope is removed, and copies with the same id in other
                    // scopes stay.
                    sqlInfo.setSql(new StringBuffer("DELETE FROM ")
                            .append(DbHelper.topicTableName)
                            .append(" WHERE id=").append(topic.getId())
                            .append(" and localCategoryId=").append(topic.getLocalCategoryId())
                            .append(" and localType=").append(topic.getLocalType())
                            .append(" and groupId=").append(topic.getGroupId()).toString());
                    DbHelper.createDbUtils(context).execNonQuery(sqlInfo);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /*
    相关某一类的问答，删除一条该类问答的旧数据前，需要在与其关联的子数据表中删除关联数据，否则旧的关联数据会多出引起列表重复出数据
     */
    public static void deleteTopicsByType(Context context, int localType, int localCategoryId, int bankGroupId) {
        // The topic rows are read first to get the ids of the children to delete. If nothing
        // matches, no table is touched.
        List<Topic> topicList = findTopics(context, localType, localCategoryId, bankGroupId);
        if (topicList == null || topicList.size() <= 0) {
            return;
        }
        for (Topic topic : topicList) {
            int topicType = topic.getTopicType();
            // Banner topics get their banner and reply users deleted; reply users are removed for
            // the other types too.
            if (topicType == 1) {
                BannerDao.deleteBanner(context, topic.getId());
                TopicReplyUserDao.deleteReplyUsers(context, topic.getId(), localType, localCategoryId, bankGroupId);
            }
            else {
                TopicReplyUserDao.deleteReplyUsers(context, topic.getId(), localType, localCategoryId, bankGroupId);
            }
        }
        // The topic rows go last, after all the child rows that were found through them have been
        // removed.
        deleteTopics(context, topicList);
    }

}
