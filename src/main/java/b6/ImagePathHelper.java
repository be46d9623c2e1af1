/*
 * Starts, stops and deletes downloads keyed by source url. start finds the url's DownloadInfo in
 * ClassDownloadCache, then the DownTaskEntity named by that info's file name, and fetches the url
 * into that task's file path. Downloader keeps one DownloadItem per url and reuses it on later
 * starts. Each item's listener copies start, end and status back onto the cached DownloadInfo.
 */
package b6;

import android.content.Context;

import com.evdanix.downtool.duia.entity.DownloadInfo;
import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.videodown.ClassDownloadCache;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import downitem.DownloadItem;

/**
 * Holds the class-video (Gensee) downloader: a started source url is fetched into its task's file
 * (looked up through ClassDownloadCache's entry of that url), its progress written to that entry.
 */
public class ImagePathHelper {

    private final Downloader downloader = new Downloader();

    public ImagePathHelper(Context context) {
    }

    public Downloader getDownloader() {
        return downloader;
    }

    public void startDownload(String downloadUrl) {
        downloader.start(downloadUrl);
    }

    public static class Downloader {
        /**
         * Keyed by source url; an entry leaves the map only through delete.
         */
        private final Map<String, DownloadItem> items = new ConcurrentHashMap<>();

        void start(String downloadUrl) {
            final DownloadInfo info = ClassDownloadCache.findByUrl(downloadUrl);
            if (info == null) {
                return;
            }
            // Both the cache entry and a task with a file path are required; if either is missing,
            // start returns without creating or starting an item.
            DownTaskEntity task = DuiaDownData.getDownEntity(info.getFileName());
            if (task == null || task.getFilePath() == null) {
                return;
            }
            DownloadItem item = items.get(downloadUrl);
            if (item == null) {
                // The listener keeps the info found at this first start, and later starts reuse
                // the item, so progress keeps going to that same entry.
                item = new DownloadItem(info.getFileName(), downloadUrl, task.getFilePath(), new DownloadItem.Listener() {
                    @Override
                    public void onChange(DownloadItem changed) {
                        info.setStart(changed.getStart());
                        info.setEnd(changed.getEnd());
                        info.setStatus(changed.getStatus());
                    }
                });
                items.put(downloadUrl, item);
            }
            info.setStatus(200);
            item.start();
        }

        public void stop(String downloadUrl) {
            DownloadItem item = items.get(downloadUrl);
            if (item != null) {
                item.stop();
            }
        }

        public void delete(String downloadUrl) {
            // Removing the item before stopping it means a later start builds a new item instead
            // of reusing the stopped one.
            DownloadItem item = items.remove(downloadUrl);
            if (item != null) {
                item.stop();
                new File(item.getFilePath()).delete();
            }
        }
    }
}
