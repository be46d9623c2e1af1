/*
 * A singleton keeps one DownloadItem per task file name. startDownload reuses that item unless the
 * task's column2 address changed; then the old item is stopped and replaced. The item's listener
 * copies start and end into the task on every change. At 400 or 500 it drops the item, sets the
 * task's status and saves the task through DuiaDownData.
 */
package downtask;

import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.textdown.DownTaskEntity;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import downitem.DownloadItem;

/**
 * Downloads the recorded class videos of the offline cache: a task's resolved address (column2)
 * into its file, writing progress into the task and saving it when it finishes or fails.
 */
public class ImageLoader {

    /**
     * volatile so the double-checked creation below publishes a fully built instance.
     */
    private static volatile ImageLoader instance;
    private final Map<String, DownloadItem> items = new ConcurrentHashMap<>();

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void startDownload(final DownTaskEntity task) {
        DownloadItem item = items.get(task.getFileName());
        // column2 is used without a null check, so a task must carry a resolved address here.
        if (item == null || !task.getColumn2().equals(item.getUrl())) {
            if (item != null) {
                item.stop();
            }
            item = new DownloadItem(task.getFileName(), task.getColumn2(), task.getFilePath(), new DownloadItem.Listener() {
                @Override
                public void onChange(DownloadItem changed) {
                    task.setStart(changed.getStart());
                    task.setEnd(changed.getEnd());
                    if (changed.getStatus() == 400 || changed.getStatus() == 500) {
                        // The two-argument remove drops the entry only if it still maps to this
                        // item, so a replacement from a later start stays.
                        items.remove(task.getFileName(), changed);
                        task.setStatus(changed.getStatus());
                        DuiaDownData.updateTask(task);
                    }
                }
            });
            items.put(task.getFileName(), item);
        }
        // The task is marked downloading at once, even when its item was already running.
        task.setStatus(200);
        item.start();
    }

    public void stopDownload(DownTaskEntity task) {
        // The item stays mapped, so a later start resumes it with the same address and file.
        DownloadItem item = items.get(task.getFileName());
        if (item != null) {
            item.stop();
        }
    }

    /** Stops and throws away what was fetched, so the next start begins again. */
    public void cancelDownload(DownTaskEntity task) {
        DownloadItem item = items.remove(task.getFileName());
        if (item != null) {
            item.stop();
        }
        // The file is deleted even when no item was known for the task.
        if (task.getFilePath() != null) {
            new File(task.getFilePath()).delete();
        }
    }

    public void deleteTask(DownTaskEntity task) {
        cancelDownload(task);
    }
}
