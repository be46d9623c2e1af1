/*
 * Runs the SDK's startup steps in a fixed order: register the application with the helper, prepare
 * the file system, sync the clock, run the interceptor chain, then start the CC live engine if it
 * has no instance. Gensee setup is separate and asynchronous. `doGenseeInit` runs `initGenSee` on
 * a new thread, delivers results on the main thread and marks `LivingCreater.isShouldGenseeInit`
 * false.
 */
package duia.living.sdk.core.helper.init;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.evdanix.tool_core.helper.ApplicationsHelper;
import com.evdanix.tool_core.helper.TimeSyncHelper;
import com.evdanix.tool_core.utils.FileUtils;
import com.gensee.common.GenseeConfig;
import com.gensee.taskret.OnTaskRet;
import com.gensee.vod.VodSite;

import duia.living.sdk.R;
import duia.living.sdk.core.helper.init.chain.DuiaLivingChain;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * 功能：初始化 <br>
 */

public class LivingInitializer {

    public static void init(final Application mApplication) {
        // Later steps use this application context, while `doCCinit` and the interceptors fetch
        // the application from `ApplicationsHelper`.
        Context context = mApplication.getApplicationContext();
        //app需要的初始化
        initApplication(mApplication);
        //初始化文件系统
        initFileSystem(context);
        //同步系统时间
        initSystemTime();
        //其他有序依赖的初始化
        initNeedDatas(context);
        //CC直播引擎的初始化
        doCCinit();
    }

    /**
     * CC直播引擎的初始化
     */
    private static void doCCinit() {
        // 初始化sdk
        if (DWLiveEngine.getInstance() == null) {
            // The engine is initialized only when it has no instance, so calling `init` again does
            // not start it twice.
            DWLiveEngine.init(ApplicationsHelper.getApplication(), true);
        } else {
            Log.e("LivingInitializer", "DWLiveEngine has init");
        }
    }

    /**
     * 直播引擎第一次初始化
     */
    public static void doGenseeInit(final Application mApplication) {
        // initGenSee is deferred by fromCallable(), so it runs on the subscribe scheduler and
        // its errors reach onError.
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // This runs on the new thread chosen by `subscribeOn`, so Gensee setup does not
                // block the caller.
                return initGenSee(mApplication);
            }
        }).subscribeOn(Schedulers.newThread())//新线程
                .observeOn(AndroidSchedulers.mainThread())//主线程
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean callback) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, to stderr and to xlog under the tag shown;
                        // nothing retries.
                        e.printStackTrace();
                        com.tencent.mars.xlog.Log.printErrStackTrace("BindingClickHelper>runInMainThread", e, "UTF-8","");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // The flag is cleared right after subscribing, before `initGenSee` has run, and even when
        // it later fails.
        LivingCreater.getInstance().isShouldGenseeInit=false;
    }

    /**
     * 1、app初始化前的必要前提
     */
    private static void initApplication(Application mApplication) {
        // This step must come first, because `doCCinit` and the interceptors read the application
        // back through `ApplicationsHelper.getApplication()`.
        ApplicationsHelper.getInstance().init(mApplication);
    }

    /**
     * 2、初始化文件系统
     */
    private static void initFileSystem(Context mApplication) {
        FileUtils fileUtils = new FileUtils();
        fileUtils.init(mApplication, 1);
    }

    /**
     * 初始化直播
     */
    private static boolean initGenSee(Context context) {
        // The task result callback is empty, so `initGenSee` returns true whatever `VodSite`
        // reports.
        VodSite.init(context.getApplicationContext(), new OnTaskRet() {
            @Override
            public void onTaskRet(boolean successed, int ret, String msg) {
            }
        });
        GenseeConfig.setAppName(context.getResources().getString(R.string.app_name));
        GenseeConfig.isDocDataPng = false;
        // Stack index 0 is `getStackTrace`, 1 is `initGenSee` and 2 is its caller, so the logged
        // line number belongs to `call()`, not to this line.
        com.tencent.mars.xlog.Log.e("LivingInitializer>>[]>>00000", "初始化LivingInitializer>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
        return true;
    }

    /**
     * 3、 初始化其他依赖
     */
    private static void initNeedDatas(Context mApplication) {
        // `proceed(null)` starts the chain with no `StateMessage`, so the first interceptor must
        // tolerate null, as `ChatEmojiInterceptor.intercept` does by creating one.
        DuiaLivingChain chain = new DuiaLivingChain();
        chain.init();
        chain.proceed(null);
    }

    /**
     * 4、 同步系统时间
     */
    private static void initSystemTime() {
        // The clock is synced before the chain runs, so the interceptors start after this call
        // returns.
        TimeSyncHelper.syncTime();
    }
}
