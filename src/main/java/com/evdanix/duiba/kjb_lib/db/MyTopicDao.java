/*
 * Caches MyTopic rows locally. It saves or updates lists of rows, reads them a page at a time
 * sorted by sortNums, clears the table, and rewrites a single column of one topic. DbException is
 * printed and swallowed, so a failed page read gives null and failed writes are silent.
 */
package com.evdanix.duiba.kjb_lib.db;

import android.content.Context;

import com.evdanix.duiba.kjb_lib.entity.MyTopic;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class MyTopicDao {

    public static void saveMyTopics(Context context, List<MyTopic> myTopicList) {
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            db.saveOrUpdateAll(myTopicList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //根据pageSize和page来取数据
    public static List<MyTopic> findMyTopicPage(Context context, int pageSize, int page) {
        List<MyTopic> myTopicList = null;
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            // Page numbers start at 1, and the offset is (page - 1) * pageSize. With pageSize 10,
            // page 1 reads from offset 0 and page 2 from offset 10.
            myTopicList = db.findAll(Selector.from(MyTopic.class).limit(pageSize).offset((page - 1) * pageSize).orderBy("sortNums"));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return myTopicList;
    }

    public static void clearMyTopics(Context context) {
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            db.deleteAll(MyTopic.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void updateReplyType(Context context, MyTopic myTopic) {
        try {
            DbUtils db = DbHelper.createDbUtils(context);
            // Only the replyType column is written. The row is chosen by the id of the myTopic
            // argument, and its other columns stay as stored.
            db.update(myTopic, "replyType");
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
