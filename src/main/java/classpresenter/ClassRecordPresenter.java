/*
 * Builds the finished-download list for one class from the task table that DuiaDownData keeps. The
 * tasks are copied and sorted by chapter order, then by course order. They are filtered to status
 * 400 and to the requested class, or with teacherPdf to downType 40 of any class. Each kept task
 * becomes a ClassDownedBean, and the whole list goes to the view in one call.
 */
package classpresenter;

import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.module_frame.offline.ClassDownedBean;
import com.evdanix.textdown.DownTaskEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import classview.ClassRecordView;

/**
 * Lists the finished downloads of a class (or the teacher courseware, downType 40) in chapter and
 * course order.
 */
public class ClassRecordPresenter {
    private final ClassRecordView view;

    public ClassRecordPresenter(ClassRecordView view) {
        this.view = view;
    }

    public void loadData(String classId, boolean teacherPdf) {
        // values() is a collection, not a list, so it is copied into one before sorting.
        List<DownTaskEntity> tasks = new ArrayList<>(DuiaDownData.getDownTasks().values());
        Collections.sort(tasks, new Comparator<DownTaskEntity>() {
            @Override
            public int compare(DownTaskEntity o1, DownTaskEntity o2) {
                // Example: (chapter 1, course 2) and (chapter 1, course 1) sort as course 1 then
                // course 2; course order is compared only when the chapter orders are equal.
                if (o1.getChapterOrder() != o2.getChapterOrder()) {
                    return Integer.compare(o1.getChapterOrder(), o2.getChapterOrder());
                }
                return Integer.compare(o1.getCourseOrder(), o2.getCourseOrder());
            }
        });
        List<ClassDownedBean> list = new ArrayList<>();
        for (DownTaskEntity task : tasks) {
            if (task.getStatus() != 400) {
                continue;
            }
            // A null classId matches nothing outside teacherPdf mode, and teacher courseware never
            // appears in a class's list.
            boolean match = teacherPdf ? task.getDownType() == 40
                    : task.getDownType() != 40 && classId != null && classId.equals(task.getClassID());
            if (!match) {
                continue;
            }
            ClassDownedBean bean = new ClassDownedBean();
            bean.setSkuName(task.getSkuName());
            try {
                // A missing or non-numeric sku id becomes 0 instead of failing the whole list.
                bean.setSkuId(Long.parseLong(task.getSkuId()));
            } catch (NumberFormatException e) {
                bean.setSkuId(0);
            }
            bean.setClassID(task.getClassID());
            bean.setClassName(task.getClassName());
            bean.setClassArg1(task.getClassArg1());
            bean.setChapterId(task.getChapterId());
            bean.setChapterName(task.getChapterName());
            bean.setCourseId(task.getCourseId());
            bean.setCourseName(task.getCourseName());
            bean.setDownType(task.getDownType());
            bean.setStatus(task.getStatus());
            bean.setDownUrl(task.getDownUrl());
            bean.setFileName(task.getFileName());
            bean.setFilePath(task.getFilePath());
            // The task's end value serves as the size that the adapter shows in megabytes.
            bean.setSize(task.getEnd());
            bean.setVideo_length(task.getVideo_videoLength());
            bean.setCustomJson(task.getCustomJson());
            list.add(bean);
        }
        view.onDataLoaded(list);
    }
}
