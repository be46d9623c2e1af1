/*
 * Reads and writes UploadBean watch-record rows through greenDAO. Each query method fetches the
 * DAO again from SQLiteHelper's DaoSession using the caller's Context, so the class keeps no state
 * apart from its lazily built singleton. Most lookups filter by user id together with a course,
 * lecture, sku or watch date. Many of them order by the UPDATE_TIME column in descending order, so
 * that element 0 is the most recently updated row. Writes go through add, which updates when a row
 * with the same user and lecture already exists and inserts otherwise, through bulk updates of the
 * upload flag or the user id, and through deletes by lecture or by update time.
 */
package com.evdanix.duiavideomiddle.dao;

import android.content.Context;
import android.util.Log;

import com.evdanix.duiavideomiddle.bean.UploadBean;
import com.evdanix.duiavideomiddle.bean.UploadBeanDao;
import com.evdanix.tool_core.utils.CommonUtils2;

import org.greenrobot.greendao.internal.SqlUtils;

import session.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

public class UploadBeanOprDao {
    /**
     * Built on the first getInstance call and set back to null by recoverInstance, so the next
     * getInstance after a reset hands out a new object.
     */
    private static UploadBeanOprDao instance;
    public static UploadBeanOprDao getInstance() {
        if (instance == null) {
            instance = new UploadBeanOprDao();
        }
        return instance;
    }

    /**
     * 清除实例
     */
    public static void recoverInstance() {
        instance = null;
    }

    /**
     * 统计所有数据
     */
    public int findall(Context context) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Loads every row of the table, for all users, into memory only to count it, so an empty
        // table gives 0.
        List<UploadBean> p = watchBeenDao.queryBuilder().list();
        return p.size();
    }

    /**
     * 获取最新一条数据的更新时间
     */
    public long getUploadUpdateTime(Context context, int isUpdate, int userId) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Only rows matching both isUpdate and userId count, sorted newest first. For example,
        // update times 100, 300 and 200 give 300. With no matching row the result is 0, which
        // callers cannot tell apart from a stored time of 0.
        List<UploadBean> watchBeenList = watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc")
                .where(UploadBeanDao.Properties.IsUpdate.eq(isUpdate),UploadBeanDao.Properties.UserId.eq(userId)).list();
        if (watchBeenList != null && watchBeenList.size() > 0) {
            return watchBeenList.get(0).getUpdateTime();
        }
        return 0;
    }

    /***
     *
     * @Description 更新观看记录的上传状态
     * @param isUpdate 修改值
     */
    public void updateUploadBean(long lectureId, int userId, int isUpdate, Context context){
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // All rows of this user and lecture get the new flag, and updateInTx writes them in one
        // transaction. When nothing matches, nothing is written.
        List<UploadBean> watchBeenList = watchBeenDao.queryBuilder()
                .where(UploadBeanDao.Properties.UserId.eq(userId),UploadBeanDao.Properties.LectureId.eq(lectureId))
                .list();
        if (watchBeenList!=null && watchBeenList.size()>0){
            for (UploadBean bean:watchBeenList){
                bean.setIsUpdate(isUpdate);
            }
            watchBeenDao.updateInTx(watchBeenList);
        }
    }

    /***
     *  获取今天的看的视频个数
     */
    public int getWatchTodayVideoNum(Context context, String watchTime){
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Compares WatchDate as an exact string and covers every user, so watchTime must use the
        // same format the rows were saved with.
        List<UploadBean> watchBeenList = watchBeenDao.queryBuilder()
                .where(UploadBeanDao.Properties.WatchDate.eq(watchTime)).list();
        return watchBeenList!=null?watchBeenList.size():0;
    }

    /***
     *  获取今天的看的视频个数
     */
    public int getWatchTodayVideoNum(Context context, String watchTime, int userId){
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Same exact-string WatchDate match as the overload above, narrowed to one user.
        List<UploadBean> watchBeenList = watchBeenDao.queryBuilder()
                .where(UploadBeanDao.Properties.WatchDate.eq(watchTime),UploadBeanDao.Properties.UserId.eq(userId)).list();
        return watchBeenList!=null?watchBeenList.size():0;
    }

    /**
     * 统计当前用户的记录数
     */
    public int findByUserIdCount(Context context) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        List<UploadBean> watchBeenList = watchBeenDao.queryBuilder()
                .where(UploadBeanDao.Properties.UserId.eq((int) UserSession.getUserId())).list();
        return watchBeenList.size();
    }

    /**
     * 添加数据，已存在时更新
     *
     * @param bean
     */
    public void add(Context context, UploadBean bean) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", bean.getUserId());
            params.put("lectureId", bean.getLectureId());
            // A row's existence is checked by user plus lecture. However, greenDAO update matches
            // the row by the bean's own primary key, so the bean passed in must carry the key of
            // the stored row for the update to hit it.
            List<UploadBean> watchBeenList = watchBeenDao.queryBuilder()
                    .where(UploadBeanDao.Properties.UserId.eq(bean.getUserId()),UploadBeanDao.Properties.LectureId.eq(bean.getLectureId())).list();
            if (watchBeenList != null && watchBeenList.size() > 0) {
                watchBeenDao.update(bean);
            } else {
                // insertOrReplace overwrites any row that already has the bean's primary key, and
                // inserts a new row otherwise.
                watchBeenDao.insertOrReplace(bean);
            }
        } catch (Exception e) {
            // Exceptions are only logged and printed, never rethrown, so a failed save is
            // invisible to the caller and saveData goes on with the next bean.
            Log.e("UploadBeanDao",e.toString()+"ddd");
            e.printStackTrace();
        }
    }

    /**
     * 获取所有数据
     */
    public List<UploadBean> findAllUploadBean(Context context) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        return watchBeenDao.queryBuilder().list();
    }
    /**
     * 按上传状态获取数据
     */
    public List<UploadBean> findAllUpdateData(Context context, int isUpdate) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Filters on the upload flag alone, so rows of every user are returned.
        return watchBeenDao.queryBuilder().where(UploadBeanDao.Properties.IsUpdate.eq(isUpdate)).list();
    }

    /**
     * 获取该用户的所有数据
     */
    public List<UploadBean> findAllUploadBean(Context context,int userId) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Sorted by UpdateTime in ascending order, so the oldest row comes first, unlike the
        // descending lists elsewhere in this class.
        return watchBeenDao.queryBuilder()
                .orderAsc(UploadBeanDao.Properties.UpdateTime)
                .where(UploadBeanDao.Properties.UserId.eq(userId)).distinct().list();
    }

    /**
     * 获取该用户在这些课程下的数据，课程列表为空时不按课程筛选
     */
    public List<UploadBean> findAllUploadBean(Context context,List<Integer> ids,int userId) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // When CommonUtils2.isNotEmpty(ids) is false, the course filter is dropped and every row
        // of the user comes back, newest first.
        return CommonUtils2.isNotEmpty(ids)?
                watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc").where(UploadBeanDao.Properties.UserId.eq(userId),UploadBeanDao.Properties.CourseId.in(ids)).distinct().list():
                watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc").where(UploadBeanDao.Properties.UserId.eq(userId)).distinct().list();
    }

    /**
     * 获取该用户在这些课程下的数据
     */
    public List<UploadBean> findAllUploadBeanByCourseId(Context context,List<Integer> ids,int userId) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Unlike the overload above, ids goes straight into the IN condition with no emptiness
        // check, and no distinct is applied.
        return watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc").where(UploadBeanDao.Properties.UserId.eq(userId),UploadBeanDao.Properties.CourseId.in(ids)).list();
    }

    /**
     * 获取所有数据，按更新时间倒序
     */
    public List<UploadBean> findAllUploadBeaneq(Context context) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Covers every user, newest first.
        return watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc").distinct().list();
    }

    /**
     * 获取该课程下最新的一条数据
     */
    public UploadBean findByCourseId(Context context, int ccId,int userId) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Runs the same query as findLastOneByCourseId(context, ccId, userId): newest row for the
        // user and course, or null when there is none.
        List<UploadBean> watchBeenList = watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc").where(UploadBeanDao.Properties.UserId.eq(userId),UploadBeanDao.Properties.CourseId.eq(ccId)).list();
        if (watchBeenList != null && watchBeenList.size() > 0) {
            return watchBeenList.get(0);
        }
        return null;
    }

    /**
     * 获取所有历史观看记录
     */
    public List<UploadBean> findListUploadBean(Context context,int userId) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Rows with a null Title are left out of the history.
        return watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc").where(                UploadBeanDao.Properties.UserId.eq(userId),
                UploadBeanDao.Properties.Title.isNotNull()
        ).list();
    }
    /**
     * 获取所有历史观看记录
     */
    public List<UploadBean> findListUploadBean(Context context,int userId,int num) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // limit(num) keeps only the num newest titled rows of the user.
        return watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc").where(                UploadBeanDao.Properties.UserId.eq(userId),UploadBeanDao.Properties.Title.isNotNull()
        ).limit(num).list();
    }

    /**
     * 获取该课程下的观看记录
     */
    public List<UploadBean> findListUploadBeanByCourseId(Context context,int userId, int courseId) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Titled rows of one user in one course, newest first.
        return watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc").where(                UploadBeanDao.Properties.UserId.eq(userId),
                UploadBeanDao.Properties.Title.isNotNull(),
                UploadBeanDao.Properties.CourseId.eq(courseId)
        ).list();
    }
    /***
     *
     * @Description 删除该讲座的记录
     * @param lectureId 讲座id
     */
    public void delUploadBeanByLectureId(int lectureId,Context context){
        AbstractDao<UploadBean, ?> watchBeanDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Deletes the lecture's rows for every user in one transaction, and does nothing when none
        // exist.
        List<UploadBean> watchList = watchBeanDao
                .queryBuilder()
                .where(UploadBeanDao.Properties.LectureId.eq(lectureId))
                .list();
        if (watchList!=null && watchList.size()>0){
            watchBeanDao.deleteInTx(watchList);
        }
    }

    /***
     * 把用户id为0的记录改为该用户id
     */
    public void updateUploadBeanUserId(int userId,Context context){
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Rows stored with user id 0 are moved to the given user in one transaction. Rows that
        // already have another id are left alone.
        List<UploadBean> watchBeenList = watchBeenDao.queryBuilder()
                .where(UploadBeanDao.Properties.UserId.eq(0))
                .list();
        if (watchBeenList!=null && watchBeenList.size()>0){
            for (UploadBean bean:watchBeenList){
                bean.setUserId(userId);
            }
            watchBeenDao.updateInTx(watchBeenList);
        }
    }
    /***
     * 删除更新时间等于该值的记录
     */
    public void delUploadBean(long userId,Context context){
        AbstractDao<UploadBean, ?> watchBeanDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // The parameter named userId is compared with the UpdateTime column, so this removes every
        // row whose update time equals that value, whatever user it belongs to.
        List<UploadBean> watchList = watchBeanDao
                .queryBuilder()
                .where(UploadBeanDao.Properties.UpdateTime.eq(userId))
                .list();
        if (watchList!=null && watchList.size()>0){
            watchBeanDao.deleteInTx(watchList);
        }
    }

    /**
     * 存储数据
     */
    public void saveData(Context context, List<UploadBean> list){
        // Each bean is saved through its own add call rather than in one transaction. A failing
        // bean is logged inside add and does not stop the rest.
        for (UploadBean bean:list){
               add(context,bean);
        }
    }
    /***
     *
     * @Description 通过用户id,课程id获取
     */
    public  List<UploadBean> getUploadByCourseId(Context context, int courseId, int userId){
        AbstractDao<UploadBean, ?> watchBeanDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Same user and course filter as findListUploadBeanByCourseId, but rows without a Title
        // are kept too.
        return watchBeanDao.queryBuilder().orderRaw("UPDATE_TIME desc")
                .where(UploadBeanDao.Properties.UserId.eq(userId),UploadBeanDao.Properties.CourseId.eq(courseId))
                .list();
    }
    /***
     * 通过讲座id获取
     * @param context 上下文对象
     */
    public List<UploadBean> getUploadByLectureId(Context context, int lectureId){
        AbstractDao<UploadBean, ?> watchBeanDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        return watchBeanDao.queryBuilder() .where(UploadBeanDao.Properties.LectureId.eq(lectureId)).list();
    }
    /***
     *
     * @Description 通过讲座id获取一条记录
     */
    public UploadBean getByLectureId(Context context, int lectureId){
        AbstractDao<UploadBean, ?> watchBeanDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // limit(1) keeps unique() from seeing more than one row, so it returns one matching row of
        // any user, or null. With no ordering, which row that is when several exist is not
        // defined.
        return watchBeanDao.queryBuilder() .where(UploadBeanDao.Properties.LectureId.eq(lectureId)).limit(1).unique();
    }

    /***
     * 获取该用户在该课程下最新的一条记录
     */
    public UploadBean findLastOneByCourseId(Context context, int ccId,int userId) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        List<UploadBean> watchBeenList = watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc").where(UploadBeanDao.Properties.UserId.eq(userId),UploadBeanDao.Properties.CourseId.eq(ccId)).list();
        if (watchBeenList != null && watchBeenList.size() > 0) {
            return watchBeenList.get(0);
        }
        return null;
    }
    /***
     * 获取该用户在这些课程下按更新时间排序后的第一条记录
     */
    public UploadBean findLastOneByCourseId(Context context, List<?> ccId, int userId) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // 拼接的条件未被使用
        StringBuilder sb = new StringBuilder(" IN (");
        sb = SqlUtils.appendPlaceholders(sb, ccId.toArray().length).append(')');
        // orderDesc on UpdateTime gives the same newest-first order as the raw UPDATE_TIME desc
        // used elsewhere. The result is the newest row of the user across the listed courses, or
        // null.
        List<UploadBean> watchBeenList = watchBeenDao.queryBuilder().orderDesc(UploadBeanDao.Properties.UpdateTime).where(UploadBeanDao.Properties.UserId.eq(userId),UploadBeanDao.Properties.CourseId.in(ccId)).list();
        if (watchBeenList != null && watchBeenList.size() > 0) {
            return watchBeenList.get(0);
        }
        return null;
    }
    /***
     * 获取最新的一条记录
     */
    public UploadBean findLastOne(Context context) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Newest row in the whole table, regardless of user, or null when the table is empty.
        List<UploadBean> watchBeenList = watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc").list();
        if (watchBeenList != null && watchBeenList.size() > 0) {
            return watchBeenList.get(0);
        }
        return null;
    }
    /***
     * 获取该课程下最新的一条记录
     */
    public UploadBean findLastOneByCourseId(Context context, int ccId) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Newest row for the course across all users, or null.
        List<UploadBean> watchBeenList = watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc").where(UploadBeanDao.Properties.CourseId.eq(ccId)).list();
        if (watchBeenList != null && watchBeenList.size() > 0) {
            return watchBeenList.get(0);
        }
        return null;
    }

    /***
     * 获取该用户在该讲座下最新的一条记录
     */
    public UploadBean findLastOneByLectureId(Context context, long lectureId, int userId) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Newest row for this user and lecture, or null. lectureId is a long here, while several
        // other lecture lookups take an int.
        List<UploadBean> watchBeenList = watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc").where(UploadBeanDao.Properties.UserId.eq(userId),UploadBeanDao.Properties.LectureId.eq(lectureId)).list();
        if (watchBeenList != null && watchBeenList.size() > 0) {
            return watchBeenList.get(0);
        }
        return null;
    }
    /**
     * 获取该sku下的历史观看记录
     */
    public List<UploadBean> findListUploadBeanBySkuId(Context context,int userId, int id) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Titled rows of one user and one sku, newest first.
        return watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc").where(                UploadBeanDao.Properties.UserId.eq(userId),UploadBeanDao.Properties.SkuId.eq(id),
                UploadBeanDao.Properties.Title.isNotNull()
        ).list();
    }

    /**
     * 获取该sku下的历史观看记录
     */
    public List<UploadBean> findListUploadBeanBySkuId(Context context,int userId, int num, int skuId) {
        AbstractDao<UploadBean, ?> watchBeenDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        // Same as the overload above but capped at num rows. Note the argument order (userId, num,
        // skuId), which differs from the overload's (userId, id).
        return watchBeenDao.queryBuilder().orderRaw("UPDATE_TIME desc").where(                UploadBeanDao.Properties.UserId.eq(userId),UploadBeanDao.Properties.SkuId.eq(skuId),
                UploadBeanDao.Properties.Title.isNotNull()
        ).limit(num).list();
    }
    /**
     * Returns the row for this lecture and user, or null. There is no limit(1) here, so unique()
     * runs over all matches, and greenDAO raises a DaoException when more than one row matches.
     */
    public UploadBean findUploadBeanByLectureId(long  lectureId, int userId, Context context) {
        AbstractDao<UploadBean, ?> bDao = SQLiteHelper.getHelper(context).getDaoSession().getUploadBeanDao();
        UploadBean bean = bDao.queryBuilder()
                .orderRaw("UPDATE_TIME desc")
                .where(                        UploadBeanDao.Properties.LectureId.eq(lectureId),UploadBeanDao.Properties.UserId.eq(userId)
                )
                .unique();
        return  bean;
    }

}
