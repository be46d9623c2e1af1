package com.evdanix.ai_class.ui.aiclass.other;

import android.content.Context;

import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.mock.utils.CourseWareDownloader;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.download.courseware.TextDownTaskInfo;
import com.evdanix.tool_core.helper.ToastHelper;

import java.io.File;

import db.AppDatabaseHelper;
import db.TextDownQueryHelper;

/**
 * Downloads a class's courseware (a PDF) through the courseware download queue: it keeps a
 * TextDownBean of the class (courseId = the lesson's or exam's id, downType the kind: 2 mock exam, 6
 * teacher dialogue) in the download list, queues a task whose key is the file's path, and tells the
 * caller once the task is queued. The queue marks the bean downloaded (downState 1) when the file is
 * complete.
 */
public class CourseDownloadHelper {

    /** A lesson's own courseware (its pdfUrl), kept under the lesson's id with downType 0. */
    public static void downloadCourse(Context context, CourseBean course, String chapterName, int chapterId, String classTypeTitle,
                                      String classNo, String coverUrl, int classTypeId, int classId, String extraInfo,
                                      DownloadCallback callback) {
        downloadCourseware(context, course.getCourseId(), course.getCourseName(), course.getPdfUrl(), chapterName, chapterId,
                classTypeTitle, classNo, coverUrl, classTypeId, classId, extraInfo, 0, callback);
    }

    public static void downloadCourseware(Context context, int courseId, String title, String pptUrl, String chapterName, int chapterId,
                                          String classTypeTitle, String classNo, String coverUrl, int classTypeId, int classId,
                                          String extraInfo, int downType, DownloadCallback callback) {
        String url = CourseWareDownloader.formatUrl(pptUrl);
        if (url.isEmpty()) {
            ToastHelper.showToast("暂无课件");
            return;
        }
        File dir = new File(context.getFilesDir(), "class_courseware");
        dir.mkdirs();
        String fileName = CourseWareDownloader.fileNameFromUrl(url);
        String filePath = new File(dir, downType + "_" + courseId + "_" + fileName).getAbsolutePath();

        TextDownBean down = new TextDownBean();
        down.setClassId(classId);
        down.setClasstype(classTypeId);
        down.setCourseId(courseId);
        down.setChapterId(chapterId);
        down.setChapterName(chapterName);
        down.setTitle(classTypeTitle == null ? title : classTypeTitle + (classNo == null ? "" : classNo));
        down.setCoverUrl(coverUrl);
        down.setFileName(fileName);
        down.setFilepath(filePath);
        down.setDownUrl(url);
        down.setDownType(downType);
        down.setDownState(0);
        down.setExtraInfo(extraInfo);
        down.setTaskKey(filePath);
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao().insertOrReplace(down);

        TextDownTaskInfo task = new TextDownTaskInfo();
        task.setTaskKey(filePath);
        task.setTitle(title);
        task.setUrl(url);
        task.setFilePath(filePath);
        task.setClassId(classId);
        task.setDownType(downType);
        task.setFileType(1);
        task.setState(TextDownTaskInfo.STATE_WAIT);
        AppDatabaseHelper.getInstance().getDaoSession().getTextDownTaskInfoDao().insertOrReplace(task);
        TextDownQueryHelper.getInstance().startAll(downType);
        if (callback != null) callback.onSuccess(task);
    }
}
