package db;

import android.os.Handler;
import android.os.Looper;

import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.textdown.dao.TextDownTaskInfoDao;
import com.evdanix.textdown.download.courseware.TextDownTaskInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import callback.TextDownListener;
import downitem.DownloadItem;
import ya.DownloadEvent;
import ya.DownloadStatusEvent;

/**
 * The text downloads of the offline cache (courseware, textbooks, PDFs): their tasks are rows of
 * TEXT_DOWN_TASK_INFO; started tasks are fetched into their files, progress goes to the task's
 * listener (main thread) and changes are posted as DownloadEvent. A finished task marks its
 * TextDownBean (same file) as complete. reader lists tasks, remover deletes them.
 */
public class TextDownQueryHelper {

    private static volatile TextDownQueryHelper instance;

    public static final Reader reader = new Reader();
    public static final Remover remover = new Remover();

    private final Map<String, DownloadItem> running = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TextDownQueryHelper() {
    }

    public static void init() {
        getInstance();
    }

    /** At start: tasks left downloading when the app last ended are paused (nothing runs them). */
    public static void reset() {
        TextDownQueryHelper helper = getInstance();
        List<TextDownTaskInfo> stale = dao().queryBuilder()
                .where(TextDownTaskInfoDao.Properties.State.eq(TextDownTaskInfo.STATE_DOWNLOADING)).list();
        for (TextDownTaskInfo task : stale) {
            if (!helper.running.containsKey(task.getTaskKey())) {
                task.setState(TextDownTaskInfo.STATE_PAUSED);
                dao().update(task);
            }
        }
    }

    public static TextDownQueryHelper getInstance() {
        if (instance == null) {
            synchronized (TextDownQueryHelper.class) {
                if (instance == null) {
                    instance = new TextDownQueryHelper();
                }
            }
        }
        return instance;
    }

    private static TextDownTaskInfoDao dao() {
        return AppDatabaseHelper.getInstance().getDaoSession().getTextDownTaskInfoDao();
    }

    /** The task stored under a key, or null. */
    public TextDownTaskInfo findTaskInfo(String taskKey) {
        if (taskKey == null) {
            return null;
        }
        List<TextDownTaskInfo> list = dao().queryBuilder().where(TextDownTaskInfoDao.Properties.TaskKey.eq(taskKey)).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The unfinished task stored under a key (still in the download list), or null. */
    public TextDownTaskInfo getTask(String taskKey) {
        TextDownTaskInfo task = findTaskInfo(taskKey);
        return task != null && task.getState() != TextDownTaskInfo.STATE_DONE ? task : null;
    }

    /** Stores a new task (keyed by its file unless it has a key) and starts its downType's tasks. */
    public static void addTask(TextDownTaskInfo task) {
        if (task.getTaskKey() == null) {
            task.setTaskKey(task.getFilePath());
        }
        dao().insertOrReplace(task);
        getInstance().startAll(task.getDownType());
    }

    /** The unfinished task writing this file, or null. */
    public TextDownTaskInfo queryTask(String filePath) {
        if (filePath == null) {
            return null;
        }
        List<TextDownTaskInfo> list = dao().queryBuilder()
                .where(TextDownTaskInfoDao.Properties.FilePath.eq(filePath),
                        TextDownTaskInfoDao.Properties.State.notEq(TextDownTaskInfo.STATE_DONE))
                .orderAsc(TextDownTaskInfoDao.Properties.Id)
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Starts every unfinished task of a downType. */
    public void startAll(int downType) {
        for (TextDownTaskInfo task : reader.getTasks(downType)) {
            start(task);
        }
        EventBus.getDefault().post(new DownloadStatusEvent(downType));
    }

    /** Pauses every running or waiting task of a downType. */
    public void pauseAll(int downType) {
        for (TextDownTaskInfo task : reader.getTasks(downType)) {
            DownloadItem item = running.remove(task.getTaskKey());
            if (item != null) {
                item.stop();
            }
            task.setState(TextDownTaskInfo.STATE_PAUSED);
            dao().update(task);
            TextDownListener listener = task.getDownloadListener();
            if (listener != null) {
                mainHandler.post(listener::onPause);
            }
        }
        EventBus.getDefault().post(new DownloadStatusEvent(downType));
    }

    /** Whether a task of the downType is being fetched. */
    public boolean isDownloading(int downType) {
        for (TextDownTaskInfo task : reader.getTasks(downType)) {
            if (task.getState() == TextDownTaskInfo.STATE_DOWNLOADING) {
                return true;
            }
        }
        return false;
    }

    /** Asks the open lists to reload their tasks (a tab of the downloading screen was chosen). */
    public void notifyTasks() {
        EventBus.getDefault().post(new DownloadEvent(5, null, null));
    }

    /** Drops the progress listeners of the screens (the downloading screen closes). */
    public void release() {
        for (DownloadItem item : running.values()) {
            TextDownTaskInfo task = findTaskInfo(item.getFileName());
            if (task != null) {
                task.setDownloadListener(null);
            }
        }
    }

    private void start(final TextDownTaskInfo task) {
        if (task.getUrl() == null || task.getFilePath() == null || running.containsKey(task.getTaskKey())) {
            return;
        }
        task.setState(TextDownTaskInfo.STATE_DOWNLOADING);
        dao().update(task);
        DownloadItem item = new DownloadItem(task.getTaskKey(), task.getUrl(), task.getFilePath(), new DownloadItem.Listener() {
            @Override
            public void onChange(DownloadItem changed) {
                task.setDownloadedSize(changed.getStart());
                task.setTotalSize(changed.getEnd());
                final TextDownListener listener = task.getDownloadListener();
                if (changed.getStatus() == 400) {
                    running.remove(task.getTaskKey());
                    finished(task);
                    if (listener != null) {
                        mainHandler.post(listener::onFinish);
                    }
                } else if (changed.getStatus() == 500) {
                    running.remove(task.getTaskKey());
                    task.setState(TextDownTaskInfo.STATE_FAILED);
                    dao().update(task);
                    if (listener != null) {
                        mainHandler.post(() -> listener.onError(new java.io.IOException("download failed: " + task.getUrl())));
                    }
                } else if (listener != null) {
                    final long done = changed.getStart();
                    final long total = changed.getEnd();
                    mainHandler.post(() -> listener.onProgress(done, total));
                }
            }
        });
        running.put(task.getTaskKey(), item);
        TextDownListener listener = task.getDownloadListener();
        if (listener != null) {
            mainHandler.post(listener::onStart);
        }
        item.start();
    }

    private void finished(TextDownTaskInfo task) {
        task.setState(TextDownTaskInfo.STATE_DONE);
        dao().update(task);
        TextDownBeanDao beanDao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
        List<TextDownBean> beans = beanDao.queryBuilder().where(TextDownBeanDao.Properties.Filepath.eq(task.getFilePath())).list();
        for (TextDownBean bean : beans) {
            bean.setDownState(1);
            bean.setFileSize(task.getTotalSize());
            beanDao.update(bean);
        }
        EventBus.getDefault().post(new DownloadEvent(0, task, reader.getTasks(task.getDownType())));
    }

    /** Lists the unfinished tasks of a downType, oldest first. */
    public static class Reader {
        public List<TextDownTaskInfo> getTasks(int downType) {
            return new ArrayList<>(dao().queryBuilder()
                    .where(TextDownTaskInfoDao.Properties.DownType.eq(downType),
                            TextDownTaskInfoDao.Properties.State.notEq(TextDownTaskInfo.STATE_DONE))
                    .orderAsc(TextDownTaskInfoDao.Properties.Id)
                    .list());
        }
    }

    /** Deletes tasks: stops them, removes their rows and partial files, and tells the lists. */
    public static class Remover {
        public void deleteTasks(List<TextDownTaskInfo> tasks) {
            if (tasks == null || tasks.isEmpty()) {
                return;
            }
            for (TextDownTaskInfo task : tasks) {
                DownloadItem item = getInstance().running.remove(task.getTaskKey());
                if (item != null) {
                    item.stop();
                }
                if (task.getState() != TextDownTaskInfo.STATE_DONE && task.getFilePath() != null) {
                    new File(task.getFilePath()).delete();
                }
                dao().delete(task);
            }
            EventBus.getDefault().post(new DownloadEvent(3, null, new ArrayList<>(tasks)));
        }
    }
}
