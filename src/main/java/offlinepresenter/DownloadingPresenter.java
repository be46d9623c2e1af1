/*
 * Lists the unfinished download tasks for the downloading screen, sorted by ascending task id, and
 * passes them to the view as ClassDowningBean rows. The teacherPdf flag picks one side: only
 * downType 40 tasks when it is true, every other remaining task when it is false.
 */
package offlinepresenter;

import com.evdanix.duia_offline.ui.cet4.offlinecache.other.ClassDowningBean;
import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.textdown.DownTaskEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import offlineview.CacheDownloadingView;

/**
 * Fills the unfinished video downloads list from the download tasks: the teacher courseware
 * (downType 40) or every other class download, own recorded videos left out.
 */
public class DownloadingPresenter {
    private final CacheDownloadingView view;

    public DownloadingPresenter(CacheDownloadingView view) {
        this.view = view;
    }

    public void refresh(boolean teacherPdf) {
        List<DownTaskEntity> tasks = new ArrayList<>(DuiaDownData.getDownTasks().values());
        Collections.sort(tasks, new Comparator<DownTaskEntity>() {
            @Override
            public int compare(DownTaskEntity o1, DownTaskEntity o2) {
                return Long.compare(o1.getId(), o2.getId());
            }
        });
        List<ClassDowningBean> list = new ArrayList<>();
        for (DownTaskEntity task : tasks) {
            // Tasks with status 400, and those with downType 99 plus classArg1 3, never show,
            // whichever side is asked for.
            if (task.getStatus() == 400 || (task.getDownType() == 99 && task.getClassArg1() == 3)) {
                continue;
            }
            // For example, a downType 40 task with teacherPdf false compares false with true and
            // is skipped.
            if (teacherPdf != (task.getDownType() == 40)) {
                continue;
            }
            ClassDowningBean bean = new ClassDowningBean();
            bean.setFileName(task.getFileName());
            bean.setCourseName(task.getCourseName());
            bean.setChapterName(task.getChapterName());
            bean.setStatus(task.getStatus());
            bean.setStart(task.getStart());
            bean.setEnd(task.getEnd());
            bean.setDownType(task.getDownType());
            list.add(bean);
        }
        view.showDownloading(list);
    }
}
