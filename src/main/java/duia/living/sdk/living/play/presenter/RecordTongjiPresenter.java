/*
 * Drives watch statistics for a replay. Construction starts the shared poll, which calls AIPolling
 * on each tick with the player's position and duration, and may register integral timer task 13.
 * AIPolling chooses between a progress report and a final report. onDestroy sends the final
 * report, then stops the timer task, the shared poll and the watch-time subscription.
 */
package duia.living.sdk.living.play.presenter;

import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.evdanix.module_frame.integral.IntegralAExportHelper;
import com.evdanix.tool_core.helper.AppContextHelper;

import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingBroadcastElement;
import duia.living.sdk.core.utils.PlayTypeUtils;
import duia.living.sdk.core.utils.tongji.LivingTimePollingUtils;
import duia.living.sdk.living.play.chain.interceptor.LivingPollingInterceptor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RecordTongjiPresenter {
    DWReplayPlayer player;
    Disposable disposable;
    public RecordTongjiPresenter(DWReplayPlayer player) {
        PollingRecoid();
        // Registers task 13 only when the class type is neither CC nor Gensee open record and the
        // record-work class is the system class.
        if (PlayTypeUtils.ClassType() != PlayTypeUtils.playType.CCOpenRecordOnLine && PlayTypeUtils.ClassType() != PlayTypeUtils.playType.GenseeOpenRecordOnLine && PlayTypeUtils.RecordWorkClass() == PlayTypeUtils.playType.SystemClass) {//系统
            IntegralAExportHelper.getInstance().createTimerTask(13);
        }
        this.player = player;
        // Entry time, used by AIPolling to count elapsed minutes.
        inTime = System.currentTimeMillis();
    }

    private void PollingRecoid() {
        try {
            // Cancels any poll started elsewhere, since the polling utility is static.
            LivingTimePollingUtils.cancel();
            pollingInterceptor = new LivingPollingInterceptor();
            LivingTimePollingUtils.interval(LVDataTransfer.getInstance().getLvData().step * 1000, new LivingTimePollingUtils.IRxNext() {
                @Override
                public void doNext(long number) {
                    AIPolling(1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    LivingPollingInterceptor pollingInterceptor;

    long inTime;
    /**
     * isEnd 0 (entry) or 1 (periodic tick) sends requestVideo; any other value, such as the -1
     * from onDestroy, sends finishRequestViedo. A non-positive progress or duration becomes -1.
     */
    public void AIPolling(int isEnd) {
        try {
            long Progress = player.getCurrentPosition();
            long Duration = player.getDuration();
            // Whole minutes since construction, using integer division: 239 min 59 s gives 239.
            Long surplushTimeallots= (System.currentTimeMillis() - inTime) / (1000 * 60);
            if (Progress <= 0) {
                Progress = -1;
            }
            if (Duration <= 0) {
                Duration = -1;
            }
            if (isEnd == 0 || isEnd == 1) {
                // From 240 minutes on, the duration sent is replaced by 240*1000*1000 = 240000000;
                // for example, 250 minutes elapsed with a duration of 5400000 still sends
                // 240000000.
                if (surplushTimeallots >= 240) {
                    pollingInterceptor.requestVideo(Progress, 240 * 1000*1000);
                } else {
                    pollingInterceptor.requestVideo(Progress, Duration);
                }
            } else {
                pollingInterceptor.finishRequestViedo(Progress, Duration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void commingRecordRequestVideo() {
        try {
            AIPolling(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        // The final report must run before pollingInterceptor is nulled below; otherwise AIPolling
        // would throw and only print the error.
        AIPolling(-1);
        IntegralAExportHelper.getInstance().removeTimerTask();//退出时停止Timer;
        LivingTimePollingUtils.cancel();
        if(disposable!=null)
            disposable.dispose();
        pollingInterceptor = null;

    }

    public void seeLivingTimer() {
        if(disposable!=null)
            disposable.dispose();
        // Same 30-second timer as the live presenter, but it only broadcasts the replay watch-time
        // action and does not record watch time.
        Observable.interval(0, 30, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable =d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LoggerHelper.e("onNext>>[aLong]>>seeLivingTimer-onNext11", "", false, "直播>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        LivingBroadcastElement.sendWatchTimeBroadcast(AppContextHelper.getContext(), "duia.living.RWATCHTIME");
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
