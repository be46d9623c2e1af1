/*
 * Stores and queries DownLoadVideo rows through an ORMLite Dao that the constructor gets from
 * SQLiteHelperOrm, and the methods look rows up by duiaId, diccodeId or courseId. The methods
 * catch SQLException themselves, print the stack trace and then return a default: false, 0, an
 * empty string, an empty list or null. A row counts as downloaded only when its downloadState
 * string equals "true", and the count, size and list queries filter on that value. The two
 * delete-and-update methods also call DownloadCourseDao to drop the matching course entry once no
 * downloaded video is left for it.
 */
package com.evdanix.video.db;

import android.content.Context;
import android.text.TextUtils;

import com.evdanix.video.bean.DownLoadVideo;
import com.evdanix.video.bean.Video;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DownloadVideoDao {
    /**
     * Kept only so the delete-and-update methods can build a DownloadCourseDao with it.
     */
    private Context context;

    private SQLiteHelperOrm dbHelper;

    /**
     * Stays null when the getDao call in the constructor throws.
     */
    private Dao<DownLoadVideo, Integer> dao;

    public DownloadVideoDao(Context context) {
        this.context = context;
        try {
            dbHelper = com.evdanix.video.db.SQLiteHelperOrm.getInstance(context);
            dao = dbHelper.getDao(DownLoadVideo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    // 添加
    public boolean insert(DownLoadVideo downloadVideo) {
        int insert = 0;
        try {
            // dao.create returns the number of rows it created, so success gives 1, and insert
            // stays 0 when the call throws.
            insert = dao.create(downloadVideo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return insert > 0;

    }

    /*
     * 使用事务来添加多个，数据准备好了才添加到数据库
     */
    public boolean insertAllInTransaction(final List<DownLoadVideo> dvList) {
        boolean isInsert = false;
        final ConnectionSource connectionSource = dao.getConnectionSource();
        // callInTransaction commits only when the callable returns normally and rolls back when it
        // throws, and its return value becomes isInsert.
        final TransactionManager manager = new TransactionManager(connectionSource);
        Callable<Boolean> callable = new Callable<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                // insertBatch catches its own SQLException and returns false instead of throwing,
                // so a false result is turned into an exception here to make callInTransaction
                // roll back the rows created before the failure.
                if (insertBatch(dvList)) {
                    return true;
                }
                throw new SQLException("insertBatch did not create every row");
            }

        };

        try {
            isInsert = manager.callInTransaction(callable);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return isInsert;

    }

    /**
     * Rows are created one by one outside any transaction, and the loop stops at the first create
     * that throws, leaving earlier rows in place.
     */
    public boolean insertBatch(List<DownLoadVideo> dvList) {
        int res = 0;
        try {
            for (DownLoadVideo downloadVideo : dvList) {
                res += dao.create(downloadVideo);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Success means every item added a row. For example, three items where the second throws
        // give res = 1, and 1 != 3 returns false. An empty list gives 0 == 0 and returns true.
        return res == dvList.size();

    }

    // 删除
    public boolean deleteByDuiaId(int duiaId) {
        int number = 0;
        try {
            // Removes every row with this duiaId, not only the first one, and number is how many
            // rows were deleted.
            DeleteBuilder<DownLoadVideo, Integer> builder = dao.deleteBuilder();
            builder.where().eq("duiaId", duiaId);
            number = builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return number > 0;
    }

    /**
     * 根据条件删除下载过的视频，并更新对应的卡项是否显示
     *
     * @param duiaId
     * @param diccodeId
     */
    public boolean deleteVideoAndUpdateDiccode(int duiaId, int diccodeId) {
        int number = 0;
        try {
            DeleteBuilder<DownLoadVideo, Integer> builder = dao.deleteBuilder();
            builder.where().eq("duiaId", duiaId);
            number = builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // This check runs after the delete whether or not the delete succeeded. The diccode's
        // course entry is removed once no row with this diccodeId and downloadState "true"
        // remains.
        if (getDownloadedByDiccode(diccodeId).size() == 0) {
            new DownloadCourseDao(context).deleteByDicCode(diccodeId);
        }

        return number > 0;
    }

    /**
     * 根据条件删除下载过的视频，并更新对应的课程是否显示
     *
     * @param duiaId
     * @param courseid
     */
    public boolean deleteVideoAndUpdateCourse(int duiaId, int courseid) {
        int number = 0;
        try {
            DeleteBuilder<DownLoadVideo, Integer> builder = dao.deleteBuilder();
            builder.where().eq("duiaId", duiaId);
            number = builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Same rule as the diccode variant, but here the check is whether any downloaded video of
        // this course remains.
        if (getDownloadedByCourse(courseid).size() == 0) {
            new DownloadCourseDao(context).deleteByCourseId(courseid);
        }
        return number > 0;
    }

    /**
     * 更改数据：更新视频的下载状态
     *
     * @param duiaId
     * @param downloadState
     */
    public boolean updateDownloadState(int duiaId, String downloadState) {
        int res = 0;
        try {
            String sql = "UPDATE DownLoadVideo SET downloadState = ? WHERE duiaId = ?;";
            // updateRaw takes its arguments as strings, so duiaId is converted, and res is the
            // number of rows updated.
            res = dao.updateRaw(sql, downloadState, String.valueOf(duiaId));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return res > 0;
    }

    /**
     * 查询视频
     *
     * @param duiaId
     */
    public boolean hasVideo(int duiaId) {
        List<DownLoadVideo> downloadVideo = null;
        try {
            QueryBuilder<DownLoadVideo, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("duiaId", duiaId);
            downloadVideo = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // True when any row has this duiaId, whatever its downloadState, so a video still
        // downloading also counts.
        return downloadVideo != null && downloadVideo.size() > 0;
    }

    /**
     * 查询是否下载
     *
     * @param duiaID
     * @return boolean
     */
    public boolean isDownloaded(int duiaID) {
        List<DownLoadVideo> downloadVideo = null;
        try {
            QueryBuilder<DownLoadVideo, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("duiaId", duiaID);
            downloadVideo = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (downloadVideo != null && downloadVideo.size() > 0) {
            // Only the first matching row is checked, and any state other than the exact string
            // "true" counts as not downloaded.
            return downloadVideo.get(0).getDownloadState().equals("true");
        }
        return false;
    }

    /**
     * 查询下载状态
     *
     * @param duiaID
     */
    public String queryDownloadState(int duiaID) {

        List<DownLoadVideo> downloadVideo = null;
        try {
            QueryBuilder<DownLoadVideo, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("duiaId", duiaID);
            downloadVideo = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // An empty string is returned both when no row matches and when the query failed.
        String dlState = "";
        if (downloadVideo != null && downloadVideo.size() > 0) {
            dlState = downloadVideo.get(0).getDownloadState();
        }
        return dlState;
    }

    /**
     * 获取文件路径
     *
     * @param duiaID
     */
    public String queryFilePath(int duiaID) {
        String result = "";
        List<DownLoadVideo> downloadVideo = null;
        try {
            QueryBuilder<DownLoadVideo, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("duiaId", duiaID);
            downloadVideo = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (downloadVideo != null && downloadVideo.size() > 0) {
            result = downloadVideo.get(0).getFilePath();
        }
        return result;
    }

    /**
     * 查询所有视频
     */
    public List<DownLoadVideo> getAllVideos() {
        List<DownLoadVideo> allVideos = null;
        try {
            allVideos = dao.queryBuilder().query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The query result is swapped for an empty list when the query threw, so callers can
        // iterate without a null check.
        if (allVideos == null) {
            allVideos = new ArrayList<DownLoadVideo>();
        }
        return allVideos;
    }

    /**
     * 计算下载完成视频数量
     */
    public int countDownloadedByDiccodeOrCourse(int productId, int courseId) {
        List<DownLoadVideo> allVideos = null;
        try {
            QueryBuilder<DownLoadVideo, Integer> queryBuilder = dao.queryBuilder();
            // ORMLite joins these clauses left to right, so the filter reads (diccodeId =
            // productId OR courseId = courseId) AND downloadState = "true".
            queryBuilder.where().eq("diccodeId", productId).or().eq("courseId", courseId).and()
                    .eq("downloadState", "true");
            allVideos = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (allVideos == null) {
            allVideos = new ArrayList<DownLoadVideo>();
        }
        // The count comes from the size of the fetched list, not from a SQL COUNT.
        return allVideos.size();
    }

    /**
     * 计算下载完成视频数量 (当卡项为空时根据课程分类计算)
     */
    public int countDownloadedByCourse(int courseId) {
        List<DownLoadVideo> allVideos = null;
        try {
            QueryBuilder<DownLoadVideo, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("courseId", courseId).and().eq("downloadState", "true");
            allVideos = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (allVideos == null) {
            allVideos = new ArrayList<DownLoadVideo>();
        }
        return allVideos.size();
    }

    /**
     * 计算视频总占用空间
     *
     * @param diccodeId
     */
    public double totalVideoSize(int diccodeId) {
        List<DownLoadVideo> allVideo = null;

        try {
            QueryBuilder<DownLoadVideo, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("diccodeId", diccodeId).and().eq("downloadState", "true");
            allVideo = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (allVideo == null) {
            allVideo = new ArrayList<DownLoadVideo>();
        }
        double result = 0d;
        for (DownLoadVideo downLoadVideo : allVideo) {
            // Sizes are stored as strings and summed as doubles, and null or empty sizes are
            // skipped. For example, "12.5", "" and "7.5" give 20.0.
            if (!TextUtils.isEmpty(downLoadVideo.getVideoSize())) {
                result += Double.valueOf(downLoadVideo.getVideoSize());
            }
        }
        return result;
    }

    /**
     * 查询视频列表（已按diccode分类）
     *
     * @param diccodeId 卡项id
     */
    public List<DownLoadVideo> getDownloadedByDiccode(int diccodeId) {
        List<DownLoadVideo> allVideos = null;
        try {
            QueryBuilder<DownLoadVideo, Integer> queryBuilder = dao.queryBuilder();
            // deleteVideoAndUpdateDiccode uses an empty result here to decide that the diccode has
            // no downloads left.
            queryBuilder.where().eq("diccodeId", diccodeId).and().eq("downloadState", "true");
            allVideos = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (allVideos == null) {
            allVideos = new ArrayList<DownLoadVideo>();
        }
        return allVideos;
    }

    /**
     * @param courseId
     * @return List<DownLoadVideo>
     */
    public List<DownLoadVideo> getDownloadedByCourse(int courseId) {
        List<DownLoadVideo> allCourseVideos = null;

        try {
            QueryBuilder<DownLoadVideo, Integer> queryBuilder = dao.queryBuilder();
            // deleteVideoAndUpdateCourse relies on this query, which is the same as the one in
            // getDownloadedByCourseId.
            queryBuilder.where().eq("courseId", courseId).and().eq("downloadState", "true");
            allCourseVideos = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (allCourseVideos == null) {
            allCourseVideos = new ArrayList<DownLoadVideo>();
        }
        return allCourseVideos;
    }

    /**
     * 根据课程查询该课程下的已下载的所有视频
     *
     * @param courseId 课程ID
     */
    public List<DownLoadVideo> getDownloadedByCourseId(int courseId) {
        List<DownLoadVideo> allCourseVideos = null;
        try {
            QueryBuilder<DownLoadVideo, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("courseId", courseId).and().eq("downloadState", "true");
            allCourseVideos = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (allCourseVideos == null) {
            allCourseVideos = new ArrayList<DownLoadVideo>();
        }
        return allCourseVideos;
    }

    /**
     * 查询视频列表（已排序和按diccode分类）
     *
     * @param diccodeId 卡项id
     */
    public List<DownLoadVideo> getDownloadedByDiccodeOrCourseOrdered(int diccodeId, int courseId) {
        List<DownLoadVideo> allVideos = null;
        try {
            QueryBuilder<DownLoadVideo, Integer> queryBuilder = dao.queryBuilder();
            // Rows are sorted by ascending duiaId, using the same left-to-right (diccodeId OR
            // courseId) AND downloaded filter as countDownloadedByDiccodeOrCourse.
            queryBuilder.orderBy("duiaId", true).where().eq("diccodeId", diccodeId).or().eq("courseId", courseId)
                    .and().eq("downloadState", "true");
            allVideos = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (allVideos == null) {
            allVideos = new ArrayList<DownLoadVideo>();
        }
        return allVideos;
    }

    /**
     * @param courseId
     * @return List<DownLoadVideo>
     */
    public List<DownLoadVideo> getDownloadedByCourseOrdered(int courseId) {
        List<DownLoadVideo> allCourseVideos = null;

        try {
            QueryBuilder<DownLoadVideo, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("duiaId", true).where().eq("courseId", courseId).and().eq("downloadState", "true");
            allCourseVideos = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (allCourseVideos == null) {
            allCourseVideos = new ArrayList<DownLoadVideo>();
        }
        return allCourseVideos;
    }

    /**
     * @param duiaId
     * @return DownLoadVideo
     */
    public DownLoadVideo getVideoByDuiaId(int duiaId) {
        List<DownLoadVideo> downloadVideo = null;
        try {
            QueryBuilder<DownLoadVideo, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("duiaId", duiaId);
            downloadVideo = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (downloadVideo != null && downloadVideo.size() > 0) {
            return downloadVideo.get(0);
        }
        // Null means that no row has this duiaId or that the query failed.
        return null;
    }

    /**
     * Returns true only when the update changed at least one row.
     */
    public boolean updateChapter(int duiaID, Video.Chapters chapter, int myChapterId) {
        int res = 0;
        try {
            String sql = "UPDATE DownLoadVideo SET chapterId = ? , myChapterId = ? , chapterName = ? "
                    + " WHERE duiaId = ?;";
            // chapterId comes from the chapter object, while myChapterId is the separate argument.
            // The chapter is dereferenced here, so it must not be null.
            res = dao.updateRaw(sql, String.valueOf(chapter.getId()), String.valueOf(myChapterId),
                    chapter.getChapterName(), String.valueOf(duiaID));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return res > 0;
    }

    /**
     * 更新章节StudyNum、videoLength
     *
     * @param duiaID
     * @param lecture
     */
    public void updateLectureInfo(int duiaID, Video.Lecture lecture) {
        try {
            String sql = "UPDATE DownLoadVideo SET " +
                    "studyNum =? ," +
                    "videoLength =? " +
                    "where duiaId=?;";
            // Any Exception is caught, not only SQLException, and nothing is returned, so a failed
            // or zero-row update is silent to the caller.
            dao.updateRaw(sql, String.valueOf(lecture.getStudyNum()), String.valueOf(lecture.getVideoLength()),
                    String.valueOf(duiaID));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改视频路径
     *
     * @param duiaID
     * @param filePath
     */
    public int updateFilePath(int duiaID, String filePath, boolean isSavedSD) {
        int res = 0;
        try {
            String sql = "UPDATE DownLoadVideo SET filePath=?"
                    + " , isSavedSD = ? "
                    + "where duiaId=?;";
            // isSavedSD is stored as the string "true" or "false", and the returned row count is 0
            // when no row has this duiaId.
            res = dao.updateRaw(sql, filePath, String.valueOf(isSavedSD), String.valueOf(duiaID));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return res;
    }

}
