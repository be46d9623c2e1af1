/*
 * Reads and writes DownLoadCourse rows through an ORMLite DAO obtained once in the constructor
 * from SQLiteHelperOrm. Rows are addressed either by the "diccodeId" column or by "courseId", and
 * most lookups, deletes and updates come in pairs for these two keys. Every method catches
 * SQLException, prints it and falls back to a neutral result: false, null or an empty list. A
 * caller therefore cannot tell a failure from a missing row. The restore flag and picture path are
 * set by column updates on every row matching the key, while single-row reads take only the first
 * match.
 */
package com.evdanix.video.db;

import android.content.Context;

import com.evdanix.video.bean.DownLoadCourse;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DownloadCourseDao {

    private Context context;
    private SQLiteHelperOrm sqlHelper;
    private Dao<DownLoadCourse, Integer> dao;

    /**
     * The DAO is fetched here once and reused by every method below, so each later call depends on
     * SQLiteHelperOrm having been reachable from this Context.
     */
    public DownloadCourseDao(Context context) {
        this.context = context;

        try {
            sqlHelper = SQLiteHelperOrm.getInstance(context);
            dao = sqlHelper.getDao(DownLoadCourse.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param dicCodeId
     *            班级id
     * @return 是否存在
     */
    public boolean existsByDicCode(int dicCodeId) {
        List<DownLoadCourse> downloadCourseList = null;
        boolean result = false;
        try {
            QueryBuilder<DownLoadCourse, Integer> builder = dao.queryBuilder();
            Where<DownLoadCourse, Integer> where = builder.where();
            // 班级编号
            where.eq("diccodeId", dicCodeId);
            // Any number of matching rows counts as existing: three rows with diccodeId 7 and one
            // with 8 give true for 7 and 8 and false for 9. A SQLException leaves the list null,
            // which also yields false.
            downloadCourseList = builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (downloadCourseList != null && downloadCourseList.size() > 0) {
            result = true;
        }
        return result;
    }
    
    /**
     * @param courseId
     *            课程ID
     * @return 是否存在
     */
    public boolean existsByCourseId(int courseId) {
    	List<DownLoadCourse> downloadCourseList = null;
    	boolean result = false;
    	try {
    		QueryBuilder<DownLoadCourse, Integer> builder = dao.queryBuilder();
    		Where<DownLoadCourse, Integer> where = builder.where();
    		// 课程id
    		where.eq("courseId", courseId);
    		downloadCourseList = builder.query();
    	} catch (SQLException e) {
    		e.printStackTrace();
    	}
    	
    	if (downloadCourseList != null && downloadCourseList.size() > 0) {
    		result = true;
    	}
    	return result;
    }

    /**
     * @param downLoadCourse
     *            下载课程类
     * @return 是否存储成功
     */
    public boolean insert(DownLoadCourse downLoadCourse) {
        int result = 0;
        try {
            // ORMLite's create returns the number of rows inserted, normally 1, so the result is
            // true only when a row was written.
            result = dao.create(downLoadCourse);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result > 0 ? true : false;
    }

    /**
     * @return 下载课程列表
     */
    public List<DownLoadCourse> queryAll() {
        List<DownLoadCourse> res = null;
        try {
            res = dao.queryBuilder().query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Callers always get a list: an empty one when the query threw or returned null.
        if (res == null) {
            res = new ArrayList<DownLoadCourse>();
        }
        return res;
    }

    /**
     * @param dicCodeId
     *            班级id
     * @return 是否删除成功
     */
    public boolean deleteByDicCode(int dicCodeId) {
        int result = 0;
        try {
            DeleteBuilder<DownLoadCourse, Integer> builder = dao.deleteBuilder();
            Where<DownLoadCourse, Integer> where = builder.where();
            // 班级编号
            where.eq("diccodeId", dicCodeId);
            // delete returns how many rows it removed, so false covers both an error and the case
            // where no row had this diccodeId.
            result = builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result > 0 ? true : false;
    }
    
    /**
     * @param courseId
     *            课程ID
     * @return 是否删除成功
     */
    public boolean deleteByCourseId(int courseId) {
    	int result = 0;
    	try {
    		DeleteBuilder<DownLoadCourse, Integer> builder = dao.deleteBuilder();
    		Where<DownLoadCourse, Integer> where = builder.where();
    		// 课程ID
    		where.eq("courseId", courseId);
    		// Removes all rows with this courseId in one statement, and the boolean reports
    		// whether any were removed.
    		result = builder.delete();
    	} catch (SQLException e) {
    		e.printStackTrace();
    	}
    	return result > 0 ? true : false;
    }

    /**
     * 查询课程是否已经还原
     * 
     * @param dicCodeId
     *            班级id
     * @return
     */
    public boolean isRestoredByDicCode(int dicCodeId) {
        boolean suc = false;
        List<DownLoadCourse> downloadCourseList = null;
        try {
            QueryBuilder<DownLoadCourse, Integer> builder = dao.queryBuilder();
            Where<DownLoadCourse, Integer> where = builder.where();
            // 班级编号
            where.eq("diccodeId", dicCodeId);
            downloadCourseList = builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Only the first matching row's flag is read, so if several rows share a diccodeId with
        // different flags, the result depends on the order the query returns them in.
        if (downloadCourseList != null && downloadCourseList.size() > 0) {
            DownLoadCourse c = downloadCourseList.get(0);
            suc = c.isHasrestore();
        }
        return suc;
    }
    
    /**
     * 查询课程是否已经还原
     * 
     * @param courseId 课程ID
     * @return
     */
    public boolean isRestoredByCourseId(int courseId) {
    	boolean suc = false;
    	List<DownLoadCourse> downloadCourseList = null;
    	try {
    		QueryBuilder<DownLoadCourse, Integer> builder = dao.queryBuilder();
    		Where<DownLoadCourse, Integer> where = builder.where();
    		// 课程ID
    		where.eq("courseId", courseId);
    		downloadCourseList = builder.query();
    	} catch (SQLException e) {
    		e.printStackTrace();
    	}
    	// Same first-row rule as isRestoredByDicCode, keyed by courseId; a missing row reads as
    	// not restored.
    	if (downloadCourseList != null && downloadCourseList.size() > 0) {
    		DownLoadCourse c = downloadCourseList.get(0);
    		suc = c.isHasrestore();
    	}
    	return suc;
    }

    /**
     * @param dicCodeId
     * @return 是否设置成功
     */
    public boolean markRestoredByDicCode(int dicCodeId, boolean restored) {
        // hasrestore is set to the restored argument.
        UpdateBuilder<DownLoadCourse, Integer> builder = dao.updateBuilder();
        int result = 0;
        try {
            builder.where().eq("diccodeId", dicCodeId);
            // The update applies to every row with this diccodeId, and the result is true when the
            // update reported at least one row.
            builder.updateColumnValue("hasrestore", restored);
            result = builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result > 0 ? true : false;
    }
    
    /**
     * @param courseId 课程id
     * @return 是否设置成功
     */
    public boolean markRestoredByCourseId(int courseId, boolean restored) {
    	// Also writes the restored argument.
    	UpdateBuilder<DownLoadCourse, Integer> builder = dao.updateBuilder();
    	int result = 0;
    	try {
    		builder.where().eq("courseId", courseId);
    		builder.updateColumnValue("hasrestore", restored);
    		// Every row with this courseId gets the same flag; false means no row matched or the
    		// update threw.
    		result = builder.update();
    	} catch (SQLException e) {
    		e.printStackTrace();
    	}
    	return result > 0 ? true : false;
    }

    /**
     * @param dicCodeId
     * @return 课程
     */
    public DownLoadCourse getByDicCode(int dicCodeId) {
        DownLoadCourse c = null;
        List<DownLoadCourse> courseList = null;
        try {
            QueryBuilder<DownLoadCourse, Integer> builder = dao.queryBuilder();
            Where<DownLoadCourse, Integer> where = builder.where();
            // 班级编号
            where.eq("diccodeId", dicCodeId);
            courseList = builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Returns the first matching row, or null either when no row has this diccodeId or when
        // the query threw.
        if (courseList != null && courseList.size() > 0) {
            c = courseList.get(0);
        }
        return c;
    }
    
    /**
     * @param courseId id
     * @return 课程
     */
    public DownLoadCourse getByCourseId(int courseId) {
    	DownLoadCourse c = null;
    	List<DownLoadCourse> courseList = null;
    	try {
    		QueryBuilder<DownLoadCourse, Integer> builder = dao.queryBuilder();
    		Where<DownLoadCourse, Integer> where = builder.where();
    		// 课程ID
    		where.eq("courseId", courseId);
    		courseList = builder.query();
    	} catch (SQLException e) {
    		e.printStackTrace();
    	}
    	if (courseList != null && courseList.size() > 0) {
    		c = courseList.get(0);
    	}
    	return c;
    }
    
    /**
     * @param courseId id
     * @param picpath 图片路径
     * @return 是否更新成功
     */
    public boolean updatePicPath(int courseId, String picpath) {
    	int result = 0;
    	UpdateBuilder<DownLoadCourse, Integer> builder = dao.updateBuilder();
    	try {
    		builder.where().eq("courseId", courseId);
    		// Sets picpath on every row with this courseId; the result is true when at least one
    		// row was updated, and false when none matched or the update threw.
    		builder.updateColumnValue("picpath", picpath);
    		result = builder.update();
    	} catch (SQLException e) {
    		e.printStackTrace();
    	}
    	return result > 0;
    }
}
