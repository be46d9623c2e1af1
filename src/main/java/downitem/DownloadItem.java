/*
 * start runs run on a new thread; only the thread stored in the thread field may report. run sends
 * a Range request for any bytes already on disk, streams the body to the file and updates start,
 * end and status. It calls changed after the headers, after each buffer and at the end. stop
 * clears the field, and the loop quits quietly once the field no longer points at it. A stopped or
 * replaced run therefore never marks done or failed. snapshot gives listener-free copies for other
 * threads to read.
 */
package downitem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One file download of the offline cache: fetches url into filePath on its own thread, resuming
 * from what is already on disk (a Range request), and keeps status (100 waiting, 200 downloading,
 * 300 paused, 400 done, 500 failed), start (bytes written) and end (total bytes). The listener is
 * told of every change, on the download thread.
 */
public class DownloadItem {

    public interface Listener {
        void onChange(DownloadItem item);
    }

    private final String fileName;
    private final String url;
    private final String filePath;
    /**
     * volatile because the download thread writes these while other threads read them.
     */
    private volatile int status;
    private volatile long start;
    private volatile long end;
    private volatile boolean netChangePause;
    private transient Listener listener;
    /**
     * Ownership token of the active run; null means no run owns the item.
     */
    private transient volatile Thread thread;

    public DownloadItem(String fileName, String url, String filePath, Listener listener) {
        this.fileName = fileName;
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
        // A new item starts as waiting (100); start switches it to downloading (200).
        this.status = 100;
    }

    /** A copy of this item's progress (no thread behind it). */
    public DownloadItem snapshot() {
        // The copy gets no listener and no thread, so it reports nothing and isRunning is false.
        DownloadItem copy = new DownloadItem(fileName, url, filePath, null);
        copy.status = status;
        copy.start = start;
        copy.end = end;
        copy.netChangePause = netChangePause;
        return copy;
    }

    public synchronized void start() {
        // While a run is alive a second start does nothing. After stop the field is null, so a new
        // thread starts even if the old one has not exited yet.
        if (thread != null && thread.isAlive()) {
            return;
        }
        status = 200;
        thread = new Thread(this::run, "down-" + fileName);
        thread.start();
    }

    /** Starts again from the first byte. */
    public void restart() {
        stop();
        // With the file gone the next run finds no bytes, sends no Range header and rewrites from
        // zero.
        new File(filePath).delete();
        start = 0;
        end = 0;
        start();
    }

    /** Stops the transfer; what is on disk stays for a later resume. */
    public void stop() {
        Thread t = thread;
        // run checks this field between reads, so clearing it is what ends the run; the interrupt
        // only adds a wake-up.
        thread = null;
        if (t != null) {
            t.interrupt();
        }
    }

    private void run() {
        Thread self = Thread.currentThread();
        HttpURLConnection connection = null;
        try {
            File file = new File(filePath);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // Bytes already on disk set the resume point; for example 1000 bytes send Range
            // bytes=1000-.
            long have = file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (have > 0) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new java.io.IOException("HTTP " + code + " for " + url);
            }
            // 206 means the server honoured the range and the file is appended. A plain 200
            // carries the whole file, so it is overwritten and counting restarts at zero.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                have = 0;
            }
            long length = connection.getContentLengthLong();
            // With 1000 bytes on disk and a length of 4000, end becomes 5000. An unknown length
            // gives -1 until the end, where end is set to start.
            end = length < 0 ? -1 : have + length;
            start = have;
            changed();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked after each read and before writing, so a stopped run writes nothing
                    // more.
                    if (thread != self) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    start += n;
                    changed();
                }
            }
            // A stop during the last read must not be reported as done.
            if (thread != self) {
                return;
            }
            if (end < 0) {
                end = start;
            }
            status = 400;
            changed();
        } catch (Exception e) {
            // Only the owning run reports failure; an exception in a stopped or replaced run is
            // swallowed.
            if (thread == self) {
                status = 500;
                changed();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Cleared only while still the owner, so a newer run's thread is left in place.
            if (thread == self) {
                thread = null;
            }
        }
    }

    private void changed() {
        Listener l = listener;
        if (l != null) {
            // Runs on the download thread and passes the live item, not a copy.
            l.onChange(this);
        }
    }

    public boolean isRunning() {
        Thread t = thread;
        return t != null && t.isAlive();
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only the stored code; it neither starts nor stops a run.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public boolean isNetChangePause() {
        return netChangePause;
    }

    public void setNetChangePause(boolean netChangePause) {
        this.netChangePause = netChangePause;
    }
}
