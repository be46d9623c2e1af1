/*
 * Reads and writes upload/download records (UploadBean rows) through the shared GenericOrmDao, and
 * most queries are limited to one userId. Callers reach the methods via the lazily created
 * singleton. Each method is a single delegation, so there is no state beyond the instance itself.
 * The isUpdate column carries the upload/download state: getLastUpdateTime and listUploadsByState
 * filter on it, updateUploadState rewrites it, and updateUploadUser moves rows saved under userId
 * 0 to a real user.
 */
package com.evdanix.video.db;

import android.content.ContentValues;
import android.content.Context;

import com.evdanix.video.bean.UploadBean;

import java.util.List;

/**
 * 上传下载相关数据操作类
 */
public class UploadDao {
    private static UploadDao instance;

    /**
     * Creates the single instance on first call and returns that same object afterwards; there is
     * nothing else to initialise.
     */
    public static UploadDao getInstance() {
        if (instance == null) {
            instance = new UploadDao();
        }
        return instance;
    }

    /**
     * 查询所有正在上传或已经上传到服务器的视频录像记录
     * @param context
     * @param subject
     * @return
     */
    public List<UploadBean> listUploads(Context context,int subject,int userId) {
        // Passes updateTime as the ordering column with the flag false and lectureId as the
        // distinct column, and filters on courseId equal to subject and on the given userId.
        return GenericOrmDao.getInstance().queryDistinctOrdered(UploadBean.class, "updateTime",
                false, "lectureId","courseId",subject,"userId",userId,context);
    }

    /**
     * 获取上传服务器或下载到本地的最后更新时间
     * @param context
     * @param isUpdate 是上传或下载
     * @return
     */
    public long getLastUpdateTime(Context context, int isUpdate,int userId) {
        UploadBean uploadBean = (UploadBean) GenericOrmDao.getInstance().queryFirstByTwoFields(UploadBean.class,
                "updateTime", false, "isUpdate", isUpdate,"userId",userId, context);
        // Returns 0 when no record matches, so callers get a zero timestamp rather than a null
        // bean.
        return uploadBean != null ? uploadBean.getUpdateTime() : 0;
    }

    /**
     * 保存或新建上传下载记录
     * @param context
     * @param uploadBean
     */
    public void saveUpload(Context context, UploadBean uploadBean) {
        GenericOrmDao.getInstance().createOrUpdateEntity(uploadBean, context);
    }

    /**
     * 批量保存或新建上传下载记录
     * @param context
     * @param uploadBeans
     */
    public void saveUploads(Context context, List<UploadBean> uploadBeans) {
        // Each bean is written by its own call, so an empty list writes nothing.
        for (UploadBean uploadBean : uploadBeans) {
            GenericOrmDao.getInstance().createOrUpdateEntity(uploadBean, context);
        }
    }

    /**
     * 查询所有上传下载记录数
     * @param context
     * @return
     */
    public int countUploads(Context context) {
        // Counts by loading every UploadBean row, whatever its user or state, then taking the list
        // size.
        return GenericOrmDao.getInstance().queryAll(UploadBean.class, context).size();
    }

    /**
     * 根据讲次和用户ID查询上传下载记录
     * @param lectureId
     * @param userId
     * @return
     */
    public UploadBean findUpload(int lectureId,int userId,Context context) {
        return (UploadBean) GenericOrmDao.getInstance().queryFirstByTwoFields(UploadBean.class, "updateTime",
                false, "lectureId", lectureId,"userId",userId,context);
    }

    /**
     * 按状态查询上传下载记录
     * @param context
     * @param isUpdate 上传下载状态
     * @return
     */
    public List<UploadBean> listUploadsByState(Context context, int isUpdate) {
        return GenericOrmDao.getInstance().queryByField(UploadBean.class, "isUpdate", isUpdate, context);
    }

    /**
     * 根据课程Id批量查询更新记录
     * @param context
     * @param courseIds
     * @return
     */
    public UploadBean findUploadByCourse(Context context, List<?> courseIds,int userId) {
        // Matches courseId against the ids in courseIds for the given user and returns the first
        // row under the updateTime ordering.
        return (UploadBean) GenericOrmDao.getInstance().queryFirstIn(UploadBean.class, "updateTime", false, "courseId", "userId", userId,context, courseIds);
    }

    /**
     * 根据讲次ID,更新任务状态
     * @param lectureId
     * @param state
     * @param context
     */
    public void updateUploadState(int lectureId,int userId, int state, Context context) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("isUpdate",state);
        // Only the isUpdate column is written, and rows must match both lectureId and userId, so
        // another user's record for the same lecture is left alone.
        GenericOrmDao.getInstance().updateByTwoFields(UploadBean.class, contentValues, "lectureId", lectureId,"userId",userId,context);
    }

    /**
     * 将用户ID为0的记录更新为新的用户ID
     */
    public void updateUploadUser(int userId,Context context){
        ContentValues contentValues = new ContentValues();
        contentValues.put("userId", userId);
        // Every row whose userId is 0 gets the given id; for example, userId 42 turns all 0-owned
        // records into 42-owned ones, and calling it with 0 changes nothing.
        GenericOrmDao.getInstance().updateByField(UploadBean.class, contentValues, "userId", 0, context);
    }

}
