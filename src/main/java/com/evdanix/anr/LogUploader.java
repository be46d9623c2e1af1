/*
 * Detects ANRs through a shared watchdog and saves each one's stack trace to anrlog.txt. On
 * request, it gathers diagnostics into a zip and hands the zip to LogSender for upload. init must
 * run first: it stores the context, sets logDirectory under external storage and starts the
 * watchdog, and later methods read those fields. uploadLogs runs dumpLogcat, copyDatabase and
 * buildZip on an io thread, then calls upload on the main thread with the zip path. extraInfo,
 * kept on the single shared instance, is appended to every logcat dump.
 */
package com.evdanix.anr;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.evdanix.anr.watchdog.AnrError;
import com.evdanix.anr.watchdog.AnrWatchdog;
import com.evdanix.anr.upload.LogSender;
import com.evdanix.anr.util.FileNames;

public class LogUploader {

    /**
     * Single shared instance, created when the class loads; getInstance returns this field, and
     * the private constructor keeps other code from making more.
     */
    public static LogUploader instance = new LogUploader();

    /**
     * Text appended to the end of each logcat dump. uploadLogs replaces it only when it gets a
     * non-null buffer, so a later call with null reuses the previous text.
     */
    StringBuffer extraInfo;

    public static LogUploader getInstance() {
        return instance;
    }

    /**
     * One watchdog shared by the class, built with 6000; init prepares it, gives it a listener and
     * starts it.
     */
    public static AnrWatchdog watchdog = new AnrWatchdog(6000);

    String directoryName;

    Context context;
    public String tag = "UpLoadLog";

    /**
     * External storage root plus the name given to init, holding anrlog.txt, log.txt and
     * errlog.txt. It stays null until init runs.
     */
    public String logDirectory;

    /**
     * Optional callback run by saveAnrLog after the file step, including when that step threw an
     * IOException.
     */
    public AnrListener listener;

    /**
     * Prefix of the remote path used by upload; init overwrites this default.
     */
    String uploadFolder = "acme-android";

    private LogUploader() {

    }

    public interface AnrListener {
        void onAnr(AnrError error);
    }

    /**
     * Must be called before uploadLogs or dumpLogcat, since both rely on context and logDirectory.
     * For example, directorName "logs" gives logDirectory of the external root, a separator, then
     * "logs". The listener is set before start, so the watchdog already has it once started.
     */
    public void init(Context context, String directorName, String folder) {
        this.context = context;
        this.directoryName = directorName;
        this.uploadFolder = folder;
        logDirectory = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + directorName;
        watchdog.prepare();
        watchdog.setAnrListener(new AnrWatchdog.AnrWatchdogListener() {
            @Override
            public void onAnr(AnrError anr) {
                saveAnrLog(anr);
            }
        });
        watchdog.start();
    }

    /**
     * Prints the error's stack trace, then each cause's trace in turn, into one string, and writes
     * it to anrlog.txt in UTF-8. Because the file is overwritten, only the latest ANR is kept. An
     * IOException is logged by its message only, and the listener is still called.
     */
    private void saveAnrLog(AnrError error) {
        Log.e("ANR-Watchdog", "Detected Application Not Responding!");
        // Write error to file

        try {
            StringBuffer stringBuffer = new StringBuffer();
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // Write the stack trace.
            error.printStackTrace(printWriter);
            // Write out the chain of causes.
            for (Throwable cause = error.getCause(); cause != null; cause = cause.getCause()) {
                cause.printStackTrace(printWriter);
            }
            // Closing flushes the PrintWriter, so stringWriter holds the full text before toString
            // reads it.
            printWriter.close();
            String stacktrace = stringWriter.toString();

            stringBuffer.append(stacktrace);

            File logDirectoryFile = new File(logDirectory);

            // If mkdirs reports failure, mkdir is tried once on the same path.
            if (!logDirectoryFile.exists()) {
                if (!logDirectoryFile.mkdirs()) {
                    logDirectoryFile.mkdir();
                }
            }
            File log = new File(logDirectory + "/anrlog.txt");

            if (!log.exists()) {
                log.createNewFile();
            }

            // Opened without append, so the previous ANR text is replaced.
            FileOutputStream fos = new FileOutputStream(log);
            try {
                fos.write(stringBuffer.toString().getBytes("UTF-8"));
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            Log.i("ANR-Watchdog", e.getMessage());
        }
        Log.i("ANR-Watchdog", "Error was successfully serialized");
        if (listener != null) {
            Log.i("ANR-Watchdog", "into listener");
            listener.onAnr(error);
        }
    }

    /**
     * Nothing runs until subscribe. The create body runs on the io scheduler and the resulting
     * path is delivered on the main thread. listDBName and listFile may be null, and uploadFileTag
     * ends up in the remote file name.
     */
    public void uploadLogs(final ArrayList<String> listDBName, StringBuffer string, final String uploadFileTag,
                           final ArrayList<String> listFile, final String filter) {

        if(string != null) {
            extraInfo = string;
        }

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                emitZip(subscriber);
            }

            public void emitZip(Subscriber<? super String> subscriber) {
                // Null when the dump failed; buildZip then leaves the logcat file out.
                File log = dumpLogcat();

                if(listDBName != null) {
                    for (String dbName : listDBName) {
                        copyDatabase(context, dbName);
                    }
                }

                try {
                    String path = "";
                    // When listFile is null, null is passed either way, so buildZip adds no extra
                    // paths.
                    if(listFile != null) {
                        path = buildZip(context, log, listDBName, listFile,filter);
                    } else {
                        path = buildZip(context, log, listDBName, null,filter);
                    }

                    // Emits one path, then completes. An IOException from buildZip goes to onError
                    // instead, so nothing is uploaded.
                    subscriber.onNext(path);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }


        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String zip) {
                        upload(zip);
                    }

                    // Remote name is the folder, a separator, a generated name, an underscore, the
                    // tag and ".zip". For example, folder "logs" and tag "crash" give "logs/" +
                    // generated + "_crash.zip".
                    public void upload(String zip) {
                        String directory = uploadFolder + File.separator;
                        String name = FileNames.generate();
                        name += "_" + uploadFileTag + ".zip";
                        LogSender.getInstance(context).upload(directory + name, zip);

                    }
                });

    }

    /**
     * Runs logcat -d -v time, keeps the matching lines and appends extraInfo, then overwrites
     * log.txt in logDirectory. Afterwards it runs logcat -c so the next dump starts from a cleared
     * buffer. Any exception is printed and null is returned.
     */
    public File dumpLogcat() {
        File tempFile = null;
        try {
            String mess = "";
            if(extraInfo != null && !TextUtils.isEmpty(extraInfo.toString())) {
                mess = extraInfo.toString();
            }
            ArrayList<String> commandLine = new ArrayList<String>();
            commandLine.add("logcat");//$NON-NLS-1$
            commandLine.add("-d");//$NON-NLS-1$
            commandLine.add("-v");//$NON-NLS-1$
            commandLine.add("time");//$NON-NLS-1$

            ArrayList<String> clearLog = new ArrayList<String>();
            clearLog.add("logcat");//$NON-NLS-1$
            clearLog.add("-c");//$NON-NLS-1$

            Process process = Runtime.getRuntime().exec(commandLine.toArray(new String[commandLine.size()]));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            StringBuilder log = new StringBuilder();
            String line;
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    // Substring test anywhere in the line, so any line whose message text contains
                    // "E/", "D/" or "W/" is also kept.
                    if(line.contains("E/") || line.contains("D/") || line.contains("W/")) {
                        log.append(line + "\n");
                    }
                }
            } finally {
                bufferedReader.close();
                process.destroy();
            }
            // extraInfo goes after the last log line with no separator; it is empty when extraInfo
            // is null or blank.
            log.append(mess);

            File logDirectoryFile = new File(logDirectory);

            if (!logDirectoryFile.exists()) {
                if (!logDirectoryFile.mkdirs()) {
                    logDirectoryFile.mkdir();
                }
            }

            String fileName = logDirectory + File.separator + "log.txt";
            File tempOut = new File(fileName);

            if (!tempOut.exists()) {
                tempOut.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(tempOut);
            try {
                fos.write(log.toString().getBytes("UTF-8"));
            } finally {
                fos.close();
            }

            // Runs only after log.txt is written, because an exception above jumps to the catch
            // and leaves the buffer uncleared for the next call.
            Process clear = Runtime.getRuntime().exec("logcat -c");
            clear.waitFor();
            clear.destroy();
            Log.d(tag,"log save to sd success");
            // Set last, so a file is returned only when every step above succeeded.
            tempFile = tempOut;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempFile;
    }

    /**
     * Copies the named database byte for byte, in 1024-byte chunks, into cacheDir/log under the
     * same name, overwriting any earlier copy. A missing database is only logged, and exceptions
     * are printed.
     */
    private void copyDatabase(Context context, String databaseName) {
        try {

            String dataPath = context.getDatabasePath(databaseName).getPath();
            File dataFile = new File(dataPath);

            if (dataFile.exists()) {
                // the copy stays in the app's private cache, not on shared storage
                File logDirectoryFile = new File(context.getCacheDir(), "log");

                if(!logDirectoryFile.exists()) {
                    logDirectoryFile.mkdirs();
                }

                String logPath = logDirectoryFile.getPath() + File.separator + databaseName;

                File log = new File(logPath);

                if(!log.exists()) {
                    log.createNewFile();
                }
                InputStream is = new FileInputStream(dataFile);
                try {
                    FileOutputStream fos = new FileOutputStream(log);
                    try {
                        int size;
                        int copyBtyes = 0;
                        byte[] temp = new byte[1024];

                        while ((size = is.read(temp)) > 0) { // 循环读取输入流的内容
                            fos.write(temp, 0, size); // 将读取的输入流写入到输出流
                            copyBtyes += size;
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } finally {
                    is.close();
                }
            } else {
                Log.d(tag, "db not exist");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects existing entries in this order: logFile, the shared_prefs folder, anrLog, errLog,
     * the files dir, the named databases, then the extra paths. Missing entries are skipped. The
     * list and filter go to LogZipper.zipFiles along with the zip file, and the zip's path is
     * returned.
     */
    public String buildZip(Context context,File logFile, ArrayList<String> listName,ArrayList<String> listFile,String filter) throws IOException {
        // Built by hand from the package name, the usual app-private preferences location, rather
        // than taken from a Context method.
        String root = "/data/data/" + context.getPackageName() + "/shared_prefs";
        File prefFolder = new File(root);

        File anrLog = new File(logDirectory + "/anrlog.txt");

        File errLog = new File(logDirectory + "/errlog.txt");

        File dataFolder = new File(context.getFilesDir().getPath());

        List<File> fileList = new ArrayList<File>();
        if (logFile != null && logFile.exists()) {
            fileList.add(logFile);
        }

        if (prefFolder != null && prefFolder.exists()) {
            fileList.add(prefFolder);
        }

        if (anrLog != null && anrLog.exists()) {
            fileList.add(anrLog);
        }

        if(errLog != null && errLog.exists()) {
            fileList.add(errLog);
        }

        if (dataFolder != null && dataFolder.exists()) {
            fileList.add(dataFolder);
        }

       if(listName != null){
        for (String name : listName) {
            // Null and empty names are skipped before getDatabasePath is called.
            if(TextUtils.isEmpty(name)) {
                continue;
            }
            String dataPath = context.getDatabasePath(name).getPath();
            File dataFile = new File(dataPath);

            if(dataFile != null && dataFile.exists()) {
                fileList.add(dataFile);
            }
        }
       }

        if(listFile != null) {
            for (String path : listFile) {
                File file = new File(path);

                if(file != null && file.exists()) {
                    fileList.add(file);
                }
            }
        }

        // the zip holds the databases and preferences, so it is built in private storage too
        String zipFilePath = context.getCacheDir().getPath() + File.separator + "acmeMess.zip";
        File zipFile = new File(zipFilePath);
        // The same zip path is used on every call; the file is created only when absent.
        if(!zipFile.exists()) {
          zipFile.createNewFile();
        }

        LogZipper.zipFiles(context, fileList, zipFile, filter);
        return zipFilePath;
    }


}
