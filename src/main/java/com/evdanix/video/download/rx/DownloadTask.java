/*
 * Base for a download whose subclass supplies the lifecycle callbacks. Construction subscribes the
 * task to every ProgressEvent on the shared RxBus, with no filtering by task. Each event's current
 * and total bytes go to onProgress on the main thread. saveFile writes a response body to the
 * given directory and file name, and ends the progress subscription only when the write succeeds.
 */
package com.evdanix.video.download.rx;

import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Subclasses get lifecycle callbacks from DownloadSubscriber. Progress subscriptions are stored
 * under this task instance, so each task has its own entry.
 */
public abstract class DownloadTask<T> {
private String directory, fileName;

public DownloadTask(String dir, String name) {
    directory = dir;
    fileName = name;
    subscribeProgress();
}

public abstract void onStart();

public abstract void onProgress(long currentBytes, long totalBytes);

public abstract void onSuccess(T data);

public abstract void onError(Throwable e);

public abstract void onComplete();

public void saveFile(ResponseBody body) {
    InputStream is = null;
    byte[] buf = new byte[2048];
    int len;
    FileOutputStream fos = null;
    File apkFile = null;
    try {
        is = body.byteStream();
        File file = new File(directory);
        if (!file.exists()) {
            file.mkdirs();
        }
        apkFile = new File(file, fileName);
        // FileOutputStream truncates any existing file of that name before writing.
        fos = new FileOutputStream(apkFile);
        // Copies in 2048-byte chunks until read returns -1; a 5000-byte body is written as 2048,
        // 2048 and 904 bytes.
        while ((len = is.read(buf)) != -1) {
            fos.write(buf, 0, len);
        }
        fos.flush();
        unsubscribeProgress();
    } catch (FileNotFoundException e) {
        // This handler runs before the broader IOException one, so it leaves the file in place;
        // other I/O errors delete the partial file. Both rethrow unchecked, and the progress
        // subscription stays active.
        e.printStackTrace();
        throw new RuntimeException(e);
    } catch (IOException e) {
        e.printStackTrace();
        if (apkFile != null) {
            apkFile.delete();
        }
        throw new RuntimeException(e);
    } finally {
        try {
            if (is != null)
                is.close();
            if (fos != null) {
                fos.close();
            }
        } catch (IOException e) {
            Log.e("saveFile", e.getMessage());
        }
    }
}

public void subscribeProgress() {
    Subscription subscription = RxBus.getInstance().subscribe2(ProgressEvent.class,
            new Action1<ProgressEvent>() {
                @Override
                public void call(ProgressEvent event) {
                    onProgress(event.getCurrent(), event.getTotal());
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Log.e("NewlecturePager", "progress: " + throwable.toString());
                }
            });
    // A second subscribeProgress call would add another subscription under the same key, making
    // onProgress run twice per event until unsubscribed.
    RxBus.getInstance().addSubscription(this, subscription);
}

public void unsubscribeProgress() {
    // Removes only this task instance's subscriptions.
    RxBus.getInstance().unsubscribe2(this);
}
}
