/*
 * Process-wide singleton that turns ReactiveNetwork connectivity events into a NetType and passes
 * them to registered observers. Construction happens on the first getInstance call and opens three
 * subscriptions: connected Wi-Fi, connected mobile and disconnected. Each is watched on an IO
 * thread and delivered on the main thread. Every delivered event stores the type in netType and
 * then calls each observer's change on a cached thread pool, so callbacks run off the main thread
 * and in no set order.
 */
package com.evdanix.tool_core.net;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.tencent.mars.xlog.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 网络检测类
 * 全局单例
 */
public class NetworkWatcher {

    public enum NetType {UNKNOW, NONE, MOBILE, WIFI}

    ;
    /**
     * Holds UNKNOW until the first matching event. After that it holds the last type delivered,
     * written while the observers lock is held.
     */
    public NetType netType = NetType.UNKNOW;

    public interface NetworkObserver {
        void change(NetType netType);
    }

    /**
     * 观察者
     */
    private List<NetworkObserver> observers = Collections.synchronizedList(new ArrayList<>());
    /**
     * 线程池
     */
    private Executor executor = Executors.newCachedThreadPool();

    /**
     * 单例模式
     */
    private static class SingletonHolder {
        /**
         * Holder idiom: the instance, and with it the three subscriptions, is created on the first
         * getInstance call, and class initialization runs this only once.
         */
        private static final NetworkWatcher INSTANCE = new NetworkWatcher();
    }

    public static NetworkWatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 构造函数，设置订阅
     */
    private NetworkWatcher() {
        init();
    }

    /**
     * 注册ReactiveNetwotk订阅
     */
    Disposable connectivityObservable_wifi;
    Disposable connectivityObservable_Mobile;
    Disposable connectivityObservable_none;

    /**
     * 注册订阅
     */
    private void init() {
        Application app = AppContextHelper.getApplication();
        // Three separate streams give each filter chain exactly one NetType. An event that is
        // connected but neither Wi-Fi nor mobile, such as Ethernet, passes none of the filters and
        // notifies nobody.
        connectivityObservable_wifi = ReactiveNetwork.observeNetworkConnectivity(app)
                .subscribeOn(Schedulers.io())
                .filter(ConnectivityPredicate.hasState(NetworkInfo.State.CONNECTED))
                .filter(ConnectivityPredicate.hasType(ConnectivityManager.TYPE_WIFI))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Connectivity>() {
                    @Override
                    public void accept(Connectivity connectivity) {
                        Log.d("NetworkWatcher", "NetworkWatcher:NetType.WIFI" + connectivity.toString());
                        notifyNetType(NetworkWatcher.this, NetType.WIFI);
                    }
                });
        connectivityObservable_Mobile = ReactiveNetwork.observeNetworkConnectivity(app)
                .subscribeOn(Schedulers.io())
                .filter(ConnectivityPredicate.hasState(NetworkInfo.State.CONNECTED))
                .filter(ConnectivityPredicate.hasType(ConnectivityManager.TYPE_MOBILE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Connectivity>() {
                    @Override
                    public void accept(Connectivity connectivity) {
                        Log.d("NetworkWatcher", "NetworkWatcher:NetType.TYPE_MOBILE" + connectivity.toString());
                        notifyNetType(NetworkWatcher.this, NetType.MOBILE);
                    }
                });
        // Only DISCONNECTED maps to NONE. Intermediate states such as CONNECTING pass none of the
        // three filters.
        connectivityObservable_none = ReactiveNetwork.observeNetworkConnectivity(app)
                .subscribeOn(Schedulers.io())
                .filter(ConnectivityPredicate.hasState(NetworkInfo.State.DISCONNECTED))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Connectivity>() {
                    @Override
                    public void accept(Connectivity connectivity) {
                        Log.d("NetworkWatcher", "NetworkWatcher:NetType.DISCONNECTED" + connectivity.toString());
                        notifyNetType(NetworkWatcher.this, NetType.NONE);
                    }
                });
    }

    private void safeDispose(Disposable... toInspect) {
        for (Disposable item : toInspect) {
            if (item != null) {
                item.dispose();
            }
        }
    }

    /**
     * 通知观察者
     */
    private void toNotify(final NetType netType) {
        // The synchronized list must be locked by hand to iterate it. register and unregister on
        // other threads wait until every callback has been handed to the executor, not until the
        // callbacks have run.
        synchronized (observers) {
            this.netType = netType;
            for (final NetworkObserver observer : observers) {
                if (observer != null) {
                    // Each observer gets its own task, so a slow observer does not hold up the
                    // others. Two quick events may still reach one observer in reverse order.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            observer.change(netType);
                        }
                    });
                }
            }
        }
    }

    /**
     * 通知网络状态改变
     */
    static void notifyNetType(NetworkWatcher networkWatcher, NetType netType) {
        networkWatcher.toNotify(netType);
    }

    /**
     * 注册观察者
     */
    public void register(NetworkObserver listener) {
        // The contains check keeps a listener from being added twice, so it is notified once per
        // event. The check and the add are two separate locked calls.
        if (!observers.contains(listener)) {
            observers.add(listener);
        }
    }

    /**
     * 解除观察者
     */
    public void unregister(NetworkObserver listener) {
        observers.remove(listener);
    }

}
