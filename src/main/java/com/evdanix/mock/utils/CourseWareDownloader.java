package com.evdanix.mock.utils;

import android.content.Context;

import com.evdanix.mock.entity.ClassMockExamsBean;
import com.evdanix.mock.other.DownCallBack;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.textdown.download.courseware.TextDownTaskInfo;
import com.evdanix.tool_core.helper.ToastHelper;

import java.io.File;
import java.util.Map;

import db.AppDatabaseHelper;
import db.TextDownQueryHelper;

/**
 * Downloads a mock exam's courseware (its pptUrl) through the courseware download queue: it
 * keeps a TextDownBean for the exam (courseId = exam id) in the download list, queues a task whose
 * key is the file's path, and tells the caller once the task is queued. The queue marks the bean
 * downloaded (downState 1) when the file is complete.
 */
public class CourseWareDownloader {

    private final Context context;

    public CourseWareDownloader(Context context) {
        this.context = context;
    }

    /** The file name of a courseware URL (its last path segment, without the query). */
    public static String fileNameFromUrl(String url) {
        if (url == null) return "";
        String path = formatUrl(url);
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The URL as it is downloaded: trimmed, and protocol-relative URLs given http. */
    public static String formatUrl(String url) {
        if (url == null) return "";
        String u = url.trim();
        if (u.startsWith("//")) u = "http:" + u;
        return u;
    }

    public void download(ClassMockExamsBean bean, TextDownBeanDao dao, String title, String chapterName, String extraInfo,
                         int downType, int classId, Map<Long, TextDownBean> downMap, TextDownQueryHelper helper, DownCallBack callBack) {
        start(bean, dao, title, chapterName, extraInfo, downType, classId, downMap, helper, callBack);
    }

    public void start(ClassMockExamsBean bean, TextDownBeanDao dao, String title, String chapterName, String extraInfo,
                      int downType, int classId, Map<Long, TextDownBean> downMap, TextDownQueryHelper helper, DownCallBack callBack) {
        String url = formatUrl(bean.getPptUrl());
        if (url.isEmpty()) {
            ToastHelper.showToast("暂无课件");
            return;
        }
        File dir = new File(context.getFilesDir(), "mock_courseware");
        dir.mkdirs();
        String fileName = fileNameFromUrl(url);
        String filePath = new File(dir, bean.getId() + "_" + fileName).getAbsolutePath();

        TextDownBean down = new TextDownBean();
        down.setClassId(classId);
        down.setCourseId(bean.getId());
        down.setChapterName(chapterName);
        down.setTitle(title);
        down.setFileName(fileName);
        down.setFilepath(filePath);
        down.setDownType(downType);
        down.setDownState(0);
        down.setExtraInfo(extraInfo);
        down.setTaskKey(filePath);
        dao.insertOrReplace(down);
        downMap.put((long) bean.getId(), down);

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
        helper.startAll(downType);
        if (callBack != null) callBack.onSuccess();
    }
}
