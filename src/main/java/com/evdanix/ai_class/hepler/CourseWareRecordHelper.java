package com.evdanix.ai_class.hepler;

import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.entity.CoursewareRecordBean;
import com.evdanix.module_frame.ai_class.CoursewareUploadEntity;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.textdown.download.courseware.TextDownTaskInfo;
import com.google.gson.JsonArray;

/**
 * The reading records of a class's courseware (PDF lecture notes): kept until uploaded.
 */
public class CourseWareRecordHelper {
    private static volatile CourseWareRecordHelper instance;
    private final ReadRecordStore store = new ReadRecordStore("courseware");
    private boolean uploading;
    private boolean uploadAgain;
    private MVPModelCallbacks<String> againCallbacks;

    public static CourseWareRecordHelper getInstance() {
        if (instance == null) {
            synchronized (CourseWareRecordHelper.class) {
                if (instance == null) {
                    instance = new CourseWareRecordHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Forgets the download of a courseware whose content the teacher changed: its file, its row in
     * the download list and its download task go, so that it is downloaded again (classId, id and
     * the names tell which lesson it was, for the log).
     */
    public static void delRecord(String filePath, int classId, int id, String courseName, String lessonName) {
        if (filePath == null) return;
        new java.io.File(filePath).delete();
        com.evdanix.textdown.dao.TextDownBeanDao dao = db.AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
        dao.queryBuilder().where(com.evdanix.textdown.dao.TextDownBeanDao.Properties.Filepath.eq(filePath))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        TextDownTaskInfo task = db.TextDownQueryHelper.getInstance().findTaskInfo(filePath);
        if (task != null) {
            db.AppDatabaseHelper.getInstance().getDaoSession().getTextDownTaskInfoDao().delete(task);
        }
        android.util.Log.i("CourseWareRecordHelper", "courseware of class " + classId + " lesson " + id + " (" + lessonName + ") removed");
    }

    public void addRecord(Object record) {
        store.add(record);
    }

    /**
     * Sends the records not yet sent; they are dropped once the server took them. The callbacks
     * (may be null) hear the outcome.
     */
    public void uploadDBClassRecord(final int userId, final int studentId, final MVPModelCallbacks<String> callbacks) {
        final JsonArray pending = store.pending();
        if (pending.size() == 0) {
            if (callbacks != null) callbacks.onSuccess(null);
            return;
        }
        synchronized (this) {
            if (uploading) {
                uploadAgain = true;
                if (callbacks != null) againCallbacks = callbacks;
                return;
            }
            uploading = true;
        }
        ServiceGenerator.getCustomService(UrlHostHelper.apiURL(), AiClassApi.class)
                .uploadClassCoursewareRecord(userId, pending.toString())
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        store.removeSent(pending.size());
                        finishUpload(userId, studentId);
                        if (callbacks != null) callbacks.onSuccess(s);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        finishUpload(userId, studentId);
                        if (callbacks != null) callbacks.onException(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finishUpload(userId, studentId);
                        if (callbacks != null) callbacks.onError(e);
                    }
                });
    }

    private void finishUpload(int userId, int studentId) {
        MVPModelCallbacks<String> next;
        synchronized (this) {
            uploading = false;
            if (!uploadAgain) return;
            uploadAgain = false;
            next = againCallbacks;
            againCallbacks = null;
        }
        uploadDBClassRecord(userId, studentId, next);
    }

    /**
     * The last reading record of a courseware kept on the device, or null when it was never read.
     */
    public CoursewareRecordBean getRecordById(int classId, int classScheduleCourseId, int studentId) {
        return store.getLast(classId + "_" + classScheduleCourseId + "_" + studentId, CoursewareRecordBean.class);
    }

    /**
     * Keeps the record as the courseware's last one, queues it and sends what is queued.
     */
    public void uploadRecord(int userId, CoursewareUploadEntity entity, String courseName, String lessonName) {
        entity.setUpdateTime(System.currentTimeMillis());
        CoursewareRecordBean record = new CoursewareRecordBean();
        record.setClassId(entity.getClassId());
        record.setClassScheduleCourseId(entity.getClassScheduleCourseId());
        record.setStudentId(entity.getStudentId());
        record.setProgress(entity.getProgress());
        record.setTotalLenght(entity.getTotalLenght());
        record.setIsFinish(entity.getIsFinish());
        record.setCourseName(courseName);
        record.setLessonName(lessonName);
        record.setUpdateTime(entity.getUpdateTime());
        store.putLast(entity.getClassId() + "_" + entity.getClassScheduleCourseId() + "_" + entity.getStudentId(), record);
        store.add(entity);
        uploadDBClassRecord(userId, entity.getStudentId(), null);
    }
}
