/*
 * Builds the finished-downloads list from two sources: download tasks from DuiaDownData, then
 * TextDownBean rows whose DownState is 1. loadData folds each item into a CacheDownBean group
 * keyed by cacheType and id, adds up count and size, and hands the groups to the view. The members
 * map keeps the tasks and texts behind every group so deleteItems can find them. deleteItems
 * therefore works only for groups built by the latest loadData, and both it and
 * handleDownloadEvent end by reloading.
 */
package offlinepresenter;

import com.evdanix.duia_offline.ui.cet4.offlinecache.other.CacheDownBean;
import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.duiadown.DuiaDownManager;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.textdown.download.courseware.TextDownTaskInfo;
import com.evdanix.tool_core.utils.FileUtils2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import db.AppDatabaseHelper;
import offlineview.CacheDownedView;

/**
 * Groups the finished downloads for the finished-cache list: class videos, audio and courseware by
 * class (cacheType 1), own recorded videos by course (2), mock-exam courseware (3), exchange PDFs by
 * class (4), question-bank PDFs by sku (5), teacher courseware (6).
 */
public class DownloadedPresenter {
    private final CacheDownedView view;
    /** The tasks and texts behind each shown group, by the group's key. */
    private final Map<String, List<Object>> members = new LinkedHashMap<>();

    public DownloadedPresenter(CacheDownedView view) {
        this.view = view;
    }

    public void loadData() {
        // The LinkedHashMap keeps groups in first-seen order, so groups from tasks come before
        // groups found only among texts. members is cleared here so it always matches the groups
        // about to be shown.
        Map<String, CacheDownBean> groups = new LinkedHashMap<>();
        members.clear();
        // Copies the values into a list, so the loop walks a snapshot of the task map.
        List<DownTaskEntity> tasks = new ArrayList<>(DuiaDownData.getDownTasks().values());
        for (DownTaskEntity task : tasks) {
            if (task.getStatus() != 400) {
                continue;
            }
            CacheDownBean bean;
            // A group's name is set only when the group is created, so the first item decides it.
            // Tasks run before texts, so when downType 40 tasks and downType 6 texts both land in
            // key "6:", a task's sku name wins over a text title.
            if (task.getDownType() == 99 && task.getClassArg1() == 3) {
                bean = group(groups, 2, String.valueOf(task.getCourseId()), task.getCourseName());
                bean.setSkuName(task.getCourseName());
            } else if (task.getDownType() == 40) {
                bean = group(groups, 6, "", task.getSkuName());
            } else {
                // A task and a text share one cacheType 1 group when the task's class ID string
                // equals String.valueOf of the text's class id. setItemImg runs for every task, so
                // the last task's image stays.
                bean = group(groups, 1, task.getClassID(), task.getClassName());
                bean.setItemImg(task.getClassImg());
            }
            add(bean, task, task.getEnd());
        }
        TextDownBeanDao beanDao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
        for (TextDownBean text : beanDao.queryBuilder().where(TextDownBeanDao.Properties.DownState.eq(1)).list()) {
            CacheDownBean bean;
            switch (text.getDownType()) {
                case 2:
                    // An empty id gives the key "3:", so all these texts share one group, named by
                    // the first title.
                    bean = group(groups, 3, "", text.getTitle());
                    break;
                case 3:
                    bean = group(groups, 4, String.valueOf(text.getClassId()), text.getTitle());
                    break;
                case 4:
                // Both downType 4 and 5 fall into cacheType 5, grouped by sku.
                case 5:
                    bean = group(groups, 5, String.valueOf(text.getSkuId()), text.getTitle());
                    bean.setSkuId(text.getSkuId());
                    break;
                case 6:
                    bean = group(groups, 6, "", text.getTitle());
                    break;
                default:
                    bean = group(groups, 1, String.valueOf(text.getClassId()), text.getTitle());
                    bean.setClassType(text.getClasstype());
                    break;
            }
            add(bean, text, text.getFileSize());
        }
        view.showDownloaded(new ArrayList<>(groups.values()));
    }

    private CacheDownBean group(Map<String, CacheDownBean> groups, int cacheType, String id, String name) {
        // The key is type and id: cacheType 4 with class id 12 gives "4:12". add and deleteItems
        // rebuild the same key from the bean's cacheType and itemID, so itemID must stay the id
        // passed here.
        String key = cacheType + ":" + id;
        CacheDownBean bean = groups.get(key);
        if (bean == null) {
            bean = new CacheDownBean();
            bean.setCacheType(cacheType);
            bean.setItemID(id);
            bean.setItemName(name);
            groups.put(key, bean);
            members.put(key, new ArrayList<>());
        }
        return bean;
    }

    private void add(CacheDownBean bean, Object member, long size) {
        bean.setCount(bean.getCount() + 1);
        // Negative sizes count as zero: sizes 100, -1 and 50 add up to 150.
        bean.setSize(bean.getSize() + Math.max(size, 0));
        members.get(bean.getCacheType() + ":" + bean.getItemID()).add(member);
    }

    /** Deletes every download of the chosen groups (tasks, texts and their files), then reloads. */
    public void deleteItems(List<CacheDownBean> selected) {
        TextDownBeanDao beanDao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
        for (CacheDownBean bean : selected) {
            // A bean whose group is absent from the latest load finds no list and is skipped.
            List<Object> list = members.get(bean.getCacheType() + ":" + bean.getItemID());
            if (list == null) {
                continue;
            }
            for (Object member : list) {
                if (member instanceof DownTaskEntity) {
                    DownTaskEntity task = (DownTaskEntity) member;
                    DuiaDownManager.getInstance().delete(task);
                    // The file is removed after DuiaDownManager deletes the task; a task without a
                    // path only loses its entry.
                    if (task.getFilePath() != null) {
                        FileUtils2.deleteFile(task.getFilePath());
                    }
                } else {
                    TextDownBean text = (TextDownBean) member;
                    beanDao.delete(text);
                    FileUtils2.deleteFile(text.getFilepath());
                }
            }
        }
        // Reloading rebuilds both the groups and members, and shows the list without the deleted
        // groups.
        loadData();
    }

    /** A text download finished: reload when it is not shown yet. */
    public void handleDownloadEvent(TextDownTaskInfo task, List<CacheDownBean> items) {
        // Every call reloads, whatever task and items are passed.
        loadData();
    }
}
