/*
 * Process-wide event bus: a serialized publish subject that subscribers filter by event type, plus
 * a map grouping subscriptions by owner object. Callers subscribe with subscribe2 and register the
 * result with addSubscription. Later they cancel one owner's subscriptions with unsubscribe2, or
 * all of them with unsubscribeAll.
 */
package com.evdanix.video.download.rx;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * 文件下载进度 RxBus 处理类
 */
public class RxBus {
private static volatile RxBus instance;
private SerializedSubject<Object, Object> bus;
private HashMap<String, CompositeSubscription> subscriptionsMap;

private RxBus() {
    // The publish subject delivers only events emitted after a subscriber joins; the wrapper
    // serializes emissions from different threads.
    bus = new SerializedSubject<>(PublishSubject.create());
}

public static RxBus getInstance() {
    // Double-checked locking on the volatile field creates a single instance even when threads
    // race here.
    if (instance == null) {
        synchronized (RxBus.class) {
            if (instance == null) {
                instance = new RxBus();
            }
        }
    }
    return instance;
}

public <T> Observable<T> toObservable(Class<T> tClass) {
    return bus.ofType(tClass);
}

public <T> Subscription subscribe2(Class<T> clazz, Action1<T> onNext, Action1<Throwable> onError) {
    // Events are buffered without bound if the main thread falls behind; onNext and onError run on
    // the main thread.
    return toObservable(clazz).onBackpressureBuffer().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError);

}

// Each receiver instance has its own entry, keyed by class name and identity hash.
private static String keyOf(Object o) {
    return o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
}

//存放订阅事件
public void addSubscription(Object o, Subscription subscription) {
    // The map is created on first use, so both unsubscribe methods do nothing before any
    // addSubscription.
    if (subscriptionsMap == null) {
        subscriptionsMap = new HashMap<>();
    }
    String key = keyOf(o);
    if (subscriptionsMap.get(key) != null) {
        subscriptionsMap.get(key).add(subscription);
    } else {
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        compositeSubscription.add(subscription);
        subscriptionsMap.put(key, compositeSubscription);
    }
}

//取消指定接收器的全部订阅，使用完手动调用取消请求，避免内存溢出
public void unsubscribe2(Object o) {
    if (subscriptionsMap != null) {
        String key = keyOf(o);
        if (!subscriptionsMap.containsKey(key)) {
            return;
        } else {
            if (subscriptionsMap.get(key) != null) {
                subscriptionsMap.get(key).unsubscribe();
            }
            // Removing the key matters: an unsubscribed CompositeSubscription would cancel
            // anything added to it at once, so the next addSubscription for this owner gets a
            // fresh one.
            subscriptionsMap.remove(key);
        }
    }
}

//取消全部订阅
public void unsubscribeAll() {
    if (subscriptionsMap != null) {
        for (Map.Entry<String, CompositeSubscription> entry : subscriptionsMap.entrySet()) {
            CompositeSubscription composite = entry.getValue();
            composite.unsubscribe();
        }
        subscriptionsMap.clear();
    }
}
}
