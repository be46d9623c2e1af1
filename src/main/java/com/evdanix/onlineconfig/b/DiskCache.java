/*
 * Stores string values as files in one directory with limits on total bytes and file count. When a
 * write would exceed either limit, the least recently written files are evicted. open hands out
 * one shared DiskCache per directory path and process id. Each cache owns a FileStore that names
 * files by key hash and tracks sizes, counts and write times. The counters start at zero and are
 * filled in by a background scan of files already present; put writes the file and then calls
 * recordFile to apply the limits.
 */
package com.evdanix.onlineconfig.b;

import android.content.Context;
import android.os.Process;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCache {
    /**
     * Registry keyed by the absolute directory path plus "_" and the process id, so repeat opens
     * of one directory reuse a single instance.
     */
    private static Map<String, DiskCache> instances = new HashMap();
    private FileStore store;

    /**
     * Opens under the app cache directory with a 50000000-byte limit and a count limit of
     * Integer.MAX_VALUE, so in practice only the size limit triggers eviction.
     */
    public static DiskCache open(Context context, String subDir) {
        return open(new File(context.getCacheDir(), subDir), 50000000, 2147483647);
    }

    public static DiskCache open(File file, long maxSize, int maxCount) {
        // getAbsoluteFile() concatenated into a string gives the same text as getAbsolutePath(),
        // so this lookup and the put below use the same key.
        DiskCache instance = instances.get(file.getAbsoluteFile() + getProcessKey());
        if (null == instance) {
            instance = new DiskCache(file, maxSize, maxCount);
            instances.put(file.getAbsolutePath() + getProcessKey(), instance);
        }
        return instance;
    }

    private static String getProcessKey() {
        StringBuilder builder = new StringBuilder();
        builder.append("_").append(Process.myPid());
        return builder.toString();
    }

    private DiskCache(File dir, long maxSize, int maxCount) {
        // If the directory is missing and cannot be created, the constructor throws and open
        // stores nothing.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + dir.getAbsolutePath());
        } else {
            this.store = new FileStore(dir, maxSize, maxCount);
        }
    }

    public void put(String key, String value) {
        // The same key always maps to the same file, so a second put overwrites the first value.
        File file = this.store.fileFor(key);
        BufferedWriter bufferedWriter = null;

        try {
            bufferedWriter = new BufferedWriter(new FileWriter(file), 1024);
            bufferedWriter.write(value);
        } catch (IOException writeError) {
            writeError.printStackTrace();
        } finally {
            if (null != bufferedWriter) {
                try {
                    bufferedWriter.flush();
                    bufferedWriter.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

            // Runs even when writing failed, so the file's current size and time are recorded
            // either way.
            this.store.recordFile(file);
        }
    }

    public void clear() {
        this.store.clear();
    }

    public class FileStore {
        protected File directory;
        private final long maxSize;
        private final int maxCount;
        /**
         * Running totals, atomic because the startup scan sets them from another thread.
         */
        private final AtomicLong totalSize;
        private final AtomicInteger fileCount;
        /**
         * Last write time per file, which removeOldest uses to pick the file to evict.
         */
        private final Map<File, Long> lastModifiedMap;

        private FileStore(File directory, long maxSize, int maxCount) {
            this.lastModifiedMap = Collections.synchronizedMap(new HashMap());
            this.directory = directory;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            this.scanExisting();
        }

        private void scanExisting() {
            (new Thread(new Runnable() {
                public void run() {
                    File[] files = FileStore.this.directory.listFiles();
                    if (null != files) {
                        int file_count = 0;
                        int total_size = 0;

                        for (int index = 0; index < files.length; ++index) {
                            File file = files[index];
                            total_size = (int) (total_size + FileStore.this.fileSize(file));
                            ++file_count;
                            FileStore.this.lastModifiedMap.put(file, file.lastModified());
                        }

                        FileStore.this.totalSize.set(total_size);
                        FileStore.this.fileCount.set(file_count);
                    }

                }
            })).start();
        }

        private void recordFile(File file) {
            // Evicts the oldest files until one more file fits under maxCount. With maxCount 2 and
            // fileCount 2, 3 > 2 evicts one file and the count drops to 1; the increment below
            // brings it back to 2.
            for (int count = this.fileCount.get(); count + 1 > this.maxCount; count = this.fileCount.addAndGet(-1)) {
                long removedSize = this.removeOldest();
                this.totalSize.addAndGet(-removedSize);
            }

            this.fileCount.addAndGet(1);

            long fileSize = this.fileSize(file);
            long removedSize;
            // Then evicts the oldest files until the new file fits under maxSize. For example, a
            // total of 49,999,000 plus a 2,000-byte file exceeds 50,000,000, so evictions continue
            // until at least 1,000 bytes are freed.
            for (long total = this.totalSize.get(); total + fileSize > this.maxSize; total = this.totalSize.addAndGet(-removedSize)) {
                removedSize = this.removeOldest();
            }

            this.totalSize.addAndGet(fileSize);
            Long now = System.currentTimeMillis();
            // The file's modification time and its map entry get the same value, so eviction order
            // follows the latest write.
            file.setLastModified(now);
            this.lastModifiedMap.put(file, now);
        }

        private File fileFor(String key) {
            // The file name is the key's decimal hash code, so two keys with equal hash codes
            // share one file.
            return new File(this.directory, key.hashCode() + "");
        }

        private void clear() {
            // Resets the write-time map and the byte total, then deletes each file in the
            // directory.
            this.lastModifiedMap.clear();
            this.totalSize.set(0L);
            File[] files = this.directory.listFiles();
            if (null != files) {
                for (int index = 0; index < files.length; ++index) {
                    File file = files[index];
                    file.delete();
                }
            }

        }

        private long removeOldest() {
            // An empty map frees nothing and returns 0.
            if (this.lastModifiedMap.isEmpty()) {
                return 0L;
            } else {
                File oldest_file = null;
                Long oldest_time = null;
                Set<Entry<File, Long>> entries = this.lastModifiedMap.entrySet();
                // Iterating a synchronizedMap's entry set needs a lock on the map itself, which
                // keeps writes from other threads out during the scan.
                synchronized (this.lastModifiedMap) {
                    Iterator<Entry<File, Long>> iterator = entries.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }

                        Entry<File, Long> entry = iterator.next();
                        if (oldest_file == null) {
                            oldest_file = entry.getKey();
                            oldest_time = entry.getValue();
                        } else {
                            Long last_time = entry.getValue();
                            if (last_time.longValue() < oldest_time.longValue()) {
                                oldest_file = entry.getKey();
                                oldest_time = last_time;
                            }
                        }
                    }
                }

                // The size is read before deletion because a deleted file reports length 0. If the
                // delete fails, the entry stays in the map but its size is still returned.
                long file_size = this.fileSize(oldest_file);
                boolean delete_result = oldest_file.delete();
                if (delete_result) {
                    this.lastModifiedMap.remove(oldest_file);
                }

                return file_size;
            }
        }

        private long fileSize(File file) {
            return file.length();
        }
    }
}
