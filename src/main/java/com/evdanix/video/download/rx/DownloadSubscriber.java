/*
 * Forwards onStart, onNext, onCompleted and onError to the task's onStart, onSuccess, onComplete
 * and onError; with a null task every callback does nothing.
 */
package com.evdanix.video.download.rx;

import rx.Subscriber;

public class DownloadSubscriber<T> extends Subscriber<T> {
private DownloadTask task;

public DownloadSubscriber(DownloadTask task) {
    this.task = task;
}

@Override
public void onStart() {
    super.onStart();
    if (task != null) {
        task.onStart();
    }
}

@Override
public void onCompleted() {
    if (task != null) {
        task.onComplete();
    }
}

@Override
public void onError(Throwable e) {
    if (task != null) {
        task.onError(e);
    }
}

@Override
public void onNext(T t) {
    if (task != null) {
        task.onSuccess(t);
    }
}
}
