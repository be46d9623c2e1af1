/*
 * Drives watch statistics for a live class. Construction starts a repeating poll that reports to a
 * polling interceptor and registers an integral timer task whose id depends on the class type.
 * seeLivingTimer separately records and broadcasts watch time every 30 seconds. onDestroy stops
 * the timer task, the subscription and the shared poll.
 */
package duia.living.sdk.living.play.presenter;

import com.evdanix.module_frame.integral.IntegralAExportHelper;
import com.evdanix.tool_core.helper.AppContextHelper;

import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingBroadcastElement;
import duia.living.sdk.core.utils.PlayTypeUtils;
import duia.living.sdk.core.utils.ToolUtils;
import duia.living.sdk.core.utils.tongji.LivingTimePollingUtils;
import duia.living.sdk.living.play.chain.interceptor.LivingPollingInterceptor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LivingTongjiPresenter {

    Disposable disposable;
    public LivingTongjiPresenter() {
        pollingLiving();
        // Uses task 9 for CC or Gensee open live classes and for special record-work classes, and
        // task 12 for everything else.
        if (PlayTypeUtils.ClassType() == PlayTypeUtils.playType.CCOpenLivingOnLine || PlayTypeUtils.ClassType() == PlayTypeUtils.playType.GenseeOpenLivingOnLine || PlayTypeUtils.RecordWorkClass() == PlayTypeUtils.playType.SpecialClass) {//专属
            IntegralAExportHelper.getInstance().createTimerTask(9);
        } else {//系统
            IntegralAExportHelper.getInstance().createTimerTask(12);
        }
    }

    /**
     * Set by pollingLiving, which the constructor calls, and nulled by onDestroy; the poll
     * callback reads this field on each tick.
     */
    LivingPollingInterceptor pollingInterceptor;

    public void commingLivingRequestVideo() {
        // After onDestroy the field is null; the exception this causes is caught and printed here.
        try {
            pollingInterceptor.requestVideo(-1, -1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void dofinishRequestViedo(){
        if(pollingInterceptor!=null){
            pollingInterceptor.finishRequestViedo(-1,-1);
        }
    }

    public void onDestroy(){
        IntegralAExportHelper.getInstance().removeTimerTask();//退出时停止Timer;
        if(disposable!=null)
            disposable.dispose();
        LivingTimePollingUtils.cancel();
        pollingInterceptor = null;
    }

    //直播轮询
    public void pollingLiving() {
        try {
            // LivingTimePollingUtils is used statically, so cancel first to stop any poll left
            // running by an earlier presenter before starting this one.
            LivingTimePollingUtils.cancel();
            pollingInterceptor = new LivingPollingInterceptor();
            // The period is step from the shared live data times 1000, so step 60 gives 60000; for
            // live, both request arguments are -1.
            LivingTimePollingUtils.interval(LVDataTransfer.getInstance().getLvData().step * 1000, new LivingTimePollingUtils.IRxNext() {
                @Override
                public void doNext(long number) {
                    pollingInterceptor.requestVideo(-1, -1);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void seeLivingTimer() {
        // Disposes any earlier subscription so that repeated calls do not stack timers.
        if(disposable!=null)
            disposable.dispose();
        // The first tick comes at once, then one every 30 seconds; RxJava's interval emits on its
        // computation scheduler, so onNext runs off the main thread.
        Observable.interval(0, 30, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that a later call or onDestroy can stop the timer.
                        disposable =d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LoggerHelper.e("onNext>>[aLong]>>seeLivingTimer-onNext00", "", false, "直播>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        // Records the watch time, then broadcasts with the live watch-time action.
                        ToolUtils.seeLivingTime(AppContextHelper.getContext());
                        LivingBroadcastElement.sendWatchTimeBroadcast(AppContextHelper.getContext(), "duia.living.LWATCHTIME");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoggerHelper.e("onError>>[e]>>seeLivingTimer-onError", "", false, "直播>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        LoggerHelper.e("onComplete>>[]>>seeLivingTimer-onComplete", "", false, "直播>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());

                    }
                });
    }


}
