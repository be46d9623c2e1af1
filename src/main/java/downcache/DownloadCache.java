package downcache;

import com.evdanix.textdown.DownTaskEntity;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import downitem.DownloadItem;

/**
 * The audio (CC) downloads of the offline cache: the running item of each task (getTasks, by file
 * name) and the progress each one reported since the last state check (getDownloadMap, copies that
 * the check reads into the tasks and then clears).
 */
public class DownloadCache {

    private static final Map<String, DownloadItem> tasks = new ConcurrentHashMap<>();
    private static final Map<String, DownloadItem> downloadMap = new ConcurrentHashMap<>();

    public static void init() {
    }

    public static void addTask(DownTaskEntity task) {
        DownloadItem item = tasks.get(task.getFileName());
        if (item == null) {
            item = new DownloadItem(task.getFileName(), task.getDownUrl(), task.getFilePath(), new DownloadItem.Listener() {
                @Override
                public void onChange(DownloadItem changed) {
                    downloadMap.put(changed.getFileName(), changed.snapshot());
                }
            });
            tasks.put(task.getFileName(), item);
        }
        item.start();
    }

    public static void removeTask(String fileName) {
        if (fileName == null) {
            return;
        }
        DownloadItem item = tasks.remove(fileName);
        downloadMap.remove(fileName);
        if (item != null) {
            item.stop();
            new File(item.getFilePath()).delete();
        }
    }

    public static Map<String, DownloadItem> getTasks() {
        return tasks;
    }

    public static Map<String, DownloadItem> getDownloadMap() {
        return downloadMap;
    }

    public static void clear() {
        downloadMap.clear();
    }
}
