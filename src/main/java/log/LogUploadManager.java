/*
 * Sets up xlog file logging under the app's files directory. One lazily built instance holds the
 * log and cache directories, and setup must run before log output reaches files.
 */
package log;

import android.content.Context;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;

/**
 * 日志文件：setup 在应用文件目录下建立日志目录与缓存目录，并把 xlog 写到那里。
 */
public class LogUploadManager {
    /**
     * volatile, so the double-checked creation in getInstance gives other threads a fully built
     * instance.
     */
    private static volatile LogUploadManager instance;

    private File logDir;
    private File cacheDir;

    private LogUploadManager() {
    }

    public static LogUploadManager getInstance() {
        if (instance == null) {
            synchronized (LogUploadManager.class) {
                if (instance == null) {
                    instance = new LogUploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param logPath   日志目录，相对于应用文件目录
     * @param cachePath 日志缓存目录，相对于应用文件目录
     */
    public void setup(Context context, String logPath, String cachePath) {
        File base = context.getApplicationContext().getFilesDir();
        logDir = new File(base, logPath);
        cacheDir = new File(base, cachePath);
        logDir.mkdirs();
        cacheDir.mkdirs();
        // The appender is opened with the cache directory, the log directory and the file name
        // prefix "log" before Log is pointed at Xlog, so routed calls find an open appender.
        Xlog.appenderOpen(0, 0, cacheDir.getAbsolutePath(), logDir.getAbsolutePath(), "log");
        Log.setLogImp(new Xlog());
    }
}
