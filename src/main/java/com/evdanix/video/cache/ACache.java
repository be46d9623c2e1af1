/*
 * Keeps string values as files in one folder, each file named by the MD5 hex of its key. put
 * writes the whole value, then trim deletes files with the oldest modification time first until
 * the folder is within both the byte and file-count limits. get refreshes a file's time, so the
 * order is least recently used. Locking is per instance only, so two instances over one folder
 * don't coordinate.
 */
package com.evdanix.video.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A small string cache on disk: one file per key in its folder, the oldest files dropped once the
 * folder holds more than the given bytes or files.
 */
public class ACache {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final File dir;

    private final long maxSize;

    private final int maxCount;

    private ACache(File dir, long maxSize, int maxCount) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        this.dir = dir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
    }

    /** The app's default cache (folder "ACache" of the cache dir, 50 MB). */
    public static ACache get(Context context) {
        // 50 * 1000 * 1000 is 50,000,000 bytes; Integer.MAX_VALUE leaves the file count
        // practically unlimited.
        return get(new File(context.getCacheDir(), "ACache"), 50 * 1000 * 1000, Integer.MAX_VALUE);
    }

    public static ACache get(File dir, long maxSize, int maxCount) {
        return new ACache(dir, maxSize, maxCount);
    }

    public static ACache open(File dir, long maxSize, int maxCount) {
        return get(dir, maxSize, maxCount);
    }

    public synchronized void put(String key, String value) {
        // A null value deletes the key instead, so a later get returns null.
        if (value == null) {
            remove(key);
            return;
        }
        File file = fileOf(key);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(UTF8));
        } catch (IOException e) {
            // Deletes the partly written file so get never returns a cut-off value; trim is
            // skipped.
            file.delete();
            return;
        }
        trim();
    }

    /** The value kept under the key, or null. */
    public synchronized String get(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked, so it loops until the array is full or the
            // stream ends early.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            file.setLastModified(System.currentTimeMillis());
            return new String(data, 0, read, UTF8);
        } catch (IOException e) {
            return null;
        }
    }

    public String getAsString(String key) {
        return get(key);
    }

    public synchronized boolean remove(String key) {
        return fileOf(key).delete();
    }

    private File fileOf(String key) {
        try {
            // Any key, however long or with slashes, becomes a 32-character name: MD5 gives 16
            // bytes, each printed as two hex digits.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return new File(dir, sb.toString());
        } catch (Exception e) {
            // If MD5 is unavailable the decimal hashCode is used, so keys with equal hashCodes
            // share one file.
            return new File(dir, String.valueOf(key.hashCode()));
        }
    }

    private void trim() {
        File[] files = dir.listFiles();
        // listFiles gives null when the folder can't be listed; nothing is trimmed then.
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        if (size <= maxSize && files.length <= maxCount) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        int count = files.length;
        for (File f : files) {
            // Example: maxSize 100 and three 40-byte files (120 bytes): the oldest is deleted,
            // size drops to 80, and the loop stops.
            if (size <= maxSize && count <= maxCount) {
                break;
            }
            size -= f.length();
            count--;
            f.delete();
        }
    }
}
