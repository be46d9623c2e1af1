/*
 * Singleton that counts seconds of video watching on a background Timer and reports them to upload
 * services. There are two modes. startTimeTask counts only while the cast transport state is
 * PLAYING and reports through videoCRM once the configured upload interval is reached.
 * startClassVideoTimeTask counts while the landscape player's state is 2 and reports through
 * landVideoCRM every tongjiStep seconds. Callers first feed data through the setters
 * (setVideoPlayerData, setDuration, updatePlayState, updateSpeed), and cancleTimeTask stops
 * counting. All fields are shared between the caller's thread and the Timer thread without
 * synchronization.
 */
package com.evdanix.duiavideomiddle.model

import android.util.Log
import com.evdanix.duiavideomiddle.base.getAppContext
import com.evdanix.duiavideomiddle.bean.Lecture
import com.evdanix.duiavideomiddle.dao.VideoListDao
import com.evdanix.duiavideomiddle.hepler.VideoHelper
import com.evdanix.duiavideomiddle.player.LandDuiaVideoPlayer
import com.evdanix.duiavideomiddle.record.UploadServiceManager
import com.evdanix.duiavideomiddle.utils.DevEnvConfig
import com.evdanix.tool_core.helper.AppContextHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import org.fourthline.cling.support.model.TransportState

object VideoPlayTjTimerTask{
    //时间循环
    private var timer: Timer? = null
    private var timeTask: TimerTask? = null
    /**
     * Holds the subscription from the last videoCRM record upload, so cancleTimeTask can dispose
     * it.
     */
    private var disposable: Disposable? = null
    //本地观看时长
    private var dlnWatchTime=0f
    //本地累计观看时长
    private var dlnTimeCount=0f
    /**
     * Measured in the same seconds as dlnWatchTime, and multiplied by 1000 when uploaded.
     */
    private var duration:Int=0
    /**
     * Each report flips this value: 0 becomes 1, and anything else becomes -1. A report after
     * cancel or after beginSign 0 therefore sends 1, and later reports send -1.
     */
    private var dlnBeginSign:Int=-1
    private var landVideoPlayer: LandDuiaVideoPlayer?=null
    private var lectureId: Long=-1
    private var subId: Long=-1
    /**
     * Percentage computed by updateProgress, not a raw position.
     */
    private var progress=0
    private var videoPlay=-1
    private var state:TransportState?=null
    private var speed: Float =1.0f
    private var lecture: Lecture?=null;
    //数据采集用的序列号
    private var seriaNumber=""
    private var lanVideoJson: String?=null
    private var isDlnaTj:Boolean=true
    /**
     * Seconds of landscape playback between reports. A value of 0 makes every playing tick report.
     */
    private var tongjiStep=0
    private var isVipCourse = 0
    fun setTongjiStep(step:Int){
        tongjiStep=step
    }

    fun getTimeProgress():Float{
        return dlnWatchTime
    }
    fun getTimeCount():Float{
        return dlnTimeCount
    }
    /**
     * Clears only the per-interval counter; the total watch time is kept.
     */
    fun updateTimeCount(){
        dlnTimeCount=0f
    }
    fun setDuration(duration: Int) {
        VideoPlayTjTimerTask.duration = duration
    }

    fun setDlnData(timeProgress:Float,timeCount:Float){
        dlnTimeCount=timeCount
        dlnWatchTime=timeProgress
    }
     fun updateSpeed(speed: Float) {
        this.speed = speed
    }

    /**
     * Sets dlnBeginSign to 0 so the next report after restarting sends 1.
     */
    fun cancleTimeTask(){
        timeTask?.cancel()
        timer?.cancel()
        timeTask=null
        timer=null
        dlnBeginSign=0
        dlnTimeCount=0f
        disposable?.run{
            disposable?.dispose()
        }
    }
    fun updatePlayState(state: TransportState?) {
        this.state = state
    }

    fun startTimeTask(){
        timer=Timer()
        timeTask=object : TimerTask(){
            override fun run() {
                if(state==TransportState.PLAYING){
                    // Each one-second tick adds the playback speed. For example, at speed 1.5, 20
                    // ticks add 30 seconds.
                    dlnWatchTime+=1*speed
                    dlnTimeCount+=1*speed
                    // The interval is read from DevEnvConfig on every tick, and the counter
                    // restarts from zero after each report.
                    if(dlnTimeCount >= DevEnvConfig.getInstance().getUploadInterval(AppContextHelper.getContext())){
                        videoCRM()
                        dlnTimeCount=0f
                    }
                }
            }
        }
        // First run after one second, then once per second.
        timer?.schedule(timeTask,1000,1000)
    }
    fun startClassVideoTimeTask(){
        timer=Timer()
        timeTask=object : TimerTask(){
            override fun run() {
                if (landVideoPlayer?.currentPlayer?.currentState==2){
                    dlnWatchTime+=1*speed
                    dlnTimeCount+=1*speed
                    if (dlnTimeCount>=tongjiStep){
                            landVideoCRM()
                        dlnTimeCount=0f
                    }
                }
            }
        }
        timer?.schedule(timeTask,1000,1000)
    }
    /**
     * The lecture is looked up synchronously. If it is not found, videoCRM sends nothing.
     */
    fun setVideoPlayerData(lectureId: Long, subId:Long, videoPlay:Int, isVipCourse: Int){
        this.lectureId=lectureId;
        this.subId=subId;
        this.videoPlay=videoPlay
        this.isVipCourse = isVipCourse
        lecture= VideoListDao.getInstence(getAppContext()).getLectureByLectureId(lectureId)
    }

    /**
     * 设置横屏播放器统计所需的数据
     */
    fun setVideoPlayerData(isDlna:Boolean,videoPlayer:LandDuiaVideoPlayer,json:String,beginSign: Int){
        isDlnaTj=isDlna
        landVideoPlayer=videoPlayer
        dlnBeginSign=beginSign
        lanVideoJson=json
    }

    /**
     * 横屏播放器的统计埋点
     */
    fun landVideoCRM(){
        Log.e("VideoPlay","landVideoCRM:"+dlnBeginSign+" "+dlnTimeCount.toInt())
        dlnBeginSign=if (dlnBeginSign==0)1 else -1
        // landVideoPlayer is dereferenced with !!, so the landscape overload of setVideoPlayerData
        // must be called before this mode reports.
        VideoHelper.getInstance().onTongjiV1Listener(lanVideoJson,landVideoPlayer!!.currentPlayer.currentPositionWhenPlaying.toLong(),dlnBeginSign,dlnTimeCount.toInt())
    }
    //章节视频埋点
    fun videoCRM() {
         if (dlnTimeCount>=0&&lecture!=null){
             Log.e("VideoPlayerTimeTask","watchTime:"+dlnWatchTime+"    timeCount:"+dlnTimeCount+"   beginsign"+dlnBeginSign+" ")
             var tongjiFinish=0
             // Marked finished when the lecture is already finished or 90% has been watched. For
             // example, with duration 600, a watch time of 540 sets the flag.
             if (lecture?.isFinish==true||dlnWatchTime>=duration*0.9) tongjiFinish=1
             dlnBeginSign = if (dlnBeginSign == 0) 1 else -1
             // Whole seconds counted in this interval; the fraction is dropped.
             val timeChant = dlnTimeCount.toInt()
             UploadServiceManager.getUploader(getAppContext()).uploadVideoProgress(
                     lecture?.courseId!!.toLong(), isVipCourse,lecture?.chapterId!!,
                     lectureId,
                     subId,
                     dlnWatchTime.toInt(),
                     tongjiFinish,
                     progress,
                     System.currentTimeMillis(),
                     seriaNumber,
                     videoPlay, duration * 1000L, dlnBeginSign, timeChant
             )
             // Emits a single true and completes, so the record upload below runs once per report.
             val observable: Observable<Boolean> = Observable.create { emitter ->
                 emitter.onNext(true)
                 emitter.onComplete()
             }
             val mSubscriber: Observer<Boolean> = object : Observer<Boolean> {
                 override fun onComplete() {
                 }
                 override fun onError(e: Throwable) {
                 }
                 override fun onNext(aBoolean: Boolean) {
                     lecture?.let {
                         val rankLecId = it.lectureOrder
                         UploadServiceManager.getUploader(getAppContext()).uploadLectureRecord(
                                 lecture!!.courseId,
                                 lectureId,
                                 dlnWatchTime.toInt(),
                                 progress,
                                 tongjiFinish,
                                 rankLecId, lecture?.lectureName,lecture!!.videoLength,""
                         )
                     }
                 }
                 override fun onSubscribe(d: Disposable) {
                     disposable = d
                 }
             }
             // observeOn a new thread moves uploadLectureRecord off the Timer thread.
             observable.observeOn(Schedulers.newThread()).subscribe(mSubscriber)
         }

    }

    fun updateProgress(progress: Int) {
        // Integer percent. For example, progress 45 with duration 300 gives 15. A duration of 0
        // throws ArithmeticException.
        VideoPlayTjTimerTask.progress=progress*100/duration
    }

}
