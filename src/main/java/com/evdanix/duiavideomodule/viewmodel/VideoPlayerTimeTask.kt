/*
 * Measures how long a lecture video is watched and uploads study records at intervals. The
 * singleton keeps the current course, chapter, lecture and player, filled by setVideoPlayerData
 * and setViedeoPlayerTimeData before startTimeTask runs. Once a second, while the player is
 * playing, a TimerTask adds the playback speed to watchTime and timeCount and reports the position
 * through OnPosition. When timeCount reaches step, videoCRM uploads a study record, sends a
 * lecture record from a new thread, and then resets timeCount. cancleTimeTask stops the timer, and
 * updateSeriaNumber starts a new session id.
 */
package com.evdanix.duiavideomodule.viewmodel

import android.util.Log
import com.evdanix.duiavideomiddle.base.appContext
import com.evdanix.duiavideomiddle.bean.Lecture
import com.evdanix.duiavideomiddle.dao.VideoListDao
import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer
import com.evdanix.duiavideomiddle.record.UploadServiceManager
import com.evdanix.duiavideomiddle.utils.DevEnvConfig
import com.evdanix.modulevideo.video.base.GSYVideoView
import com.evdanix.tool_core.helper.AppContextHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

object VideoPlayerTimeTask {
    private var timer: Timer? = null
    /**
     * Total watched seconds, weighted by speed, kept across timer restarts; only setWatchTime
     * overwrites it.
     */
    private var watchTime = 0f//记录观看视频的时间

    private var courseId = -1L//课程ID
    private var chapterId = -1L//单元id
    private var lectureId = -1L
    private var subId = -1L
    private var seriaNumber = ""
    private var step: Int = 0
    private var videoPlay = -1
    private var isVipCourse = 0
    /**
     * Speed-weighted seconds since the last upload, compared against step.
     */
    private var timeCount = 0f
    private var timeTask: TimerTask? = null
    private var duiaPlayVideo: DuiaVideoPlayer? = null

    private var lecture: Lecture? = null
    private var progress = 0
    private var disposable: Disposable? = null
    /**
     * Session flag sent with each upload: 0 before the first one, 1 on the first one, -1 on every
     * later one.
     */
    private var beginSign = 0

    /**
     * 正常停止计时器
     */
    fun cancleTimeTask() {
        if (timeTask != null)
            timeTask!!.cancel()
        if (timer != null)
            timer!!.cancel()
        timeTask = null
        timer = null
        // Resetting the flag marks the next upload as the first again.
        beginSign = 0
        // Disposes the subscription held for the lecture-record upload.
        disposable?.dispose()
    }

    /**
     * 获取当前的播放时长
     */
    fun getTimeCount(): Int {
        return timeCount.toInt()
    }


    fun getTimer(): Timer? {
        return timer
    }

    /**
     * 获取已观看的时长
     */
    fun getWatchTime(): Int {
        return watchTime.toInt()
    }

    fun setTimeCount(timeCount: Float) {
        this.timeCount = timeCount

    }

    fun setTimer(timer: Timer?) {
        this.timer = timer
    }

    /**
     * 初始化视频播放数据
     * @Description chapterId  章节id   lectureId  小节id  subId  视频id
     */
    fun setVideoPlayerData(chapterId: Long, lectureId: Long, subId: Long, videoPlay: Int) {
        this.chapterId = chapterId
        this.lectureId = lectureId
        this.subId = subId
        this.videoPlay = videoPlay
        // The lecture may be null; videoCRM then uses progress 0 and skips the lecture record.
        lecture = VideoListDao.getInstence(appContext)
                .getLectureByLectureId(lectureId)
    }


    /**
     * 初始化计时器的变量参数
     */
    fun setViedeoPlayerTimeData(courseId: Long,
                                isVipCourse: Int, duiaPlayVideo: DuiaVideoPlayer) {
        this.courseId = courseId
        this.isVipCourse = isVipCourse
        this.duiaPlayVideo = duiaPlayVideo
        beginSign = 0
        // Upload threshold in speed-weighted seconds, read again from configuration on each call.
        step = DevEnvConfig.getInstance().getStep(AppContextHelper.getAppContext())
    }

    fun setWatchTime(timeProgress: Int) {
        watchTime = timeProgress.toFloat()
    }

    /**
     * 开始启动计时器------计时器逻辑,所以视频相关操作都需要在这里开始
     * 这里要开启一个定时器开始计算时间
     */
    fun startTimeTask(onPosition: OnPosition) {
        timeCount = 0f//每次开启定时器时，都要重新初始化计数
        //开始计时
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                //视频播放结束后，不再做记录
                if (duiaPlayVideo != null && duiaPlayVideo!!.currentPlayer != null && duiaPlayVideo!!.currentPlayer?.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                    // At speed 1.5 each tick adds 1.5, so with a step of 30 an upload happens
                    // after 20 real seconds.
                    watchTime += 1 * duiaPlayVideo!!.speed

                    timeCount += 1 * duiaPlayVideo!!.speed

                    if (timeCount >= step) {
                        videoCRM()
                        timeCount = 0f
                    }
                    if (duiaPlayVideo != null) {
                        val currentPosition: Int = duiaPlayVideo!!.currentPositionWhenPlaying
                        // Runs on the Timer's background thread, not the main thread.
                        onPosition.onCurrentPosition(currentPosition)//向外部提供当前视频进度
                    }

                }
            }
        }
        timeTask = task
        // First tick after one second, then one tick every second.
        timer?.schedule(task, 1000, 1000)
    }


    /**
     * 每次观看视频的时间之后，调用该方法
     */
    fun videoCRM() {
        if (duiaPlayVideo != null && timeCount >= 0) {
            val watchTime = watchTime
            val timeCount = timeCount
            // Converts back to real seconds for the log only; for example, 30 at speed 1.5 gives
            // 20.
            val step: Int = (timeCount / duiaPlayVideo!!.speed).toInt()
            Log.e("VideoPlayerTimeTask", "watchTime:" + watchTime + "  step:" + step
                    + "  timeCount:" + timeCount + "   beginsign" + beginSign + " ")
            val progress: Int
            // Uses the player's own position when it is positive, otherwise the stored lecture
            // progress, otherwise 0.
            progress = if (duiaPlayVideo!!.progressPosition > 0) {
                duiaPlayVideo!!.progressPosition
            } else {
                if (lecture == null) {
                    0
                } else {
                    lecture!!.progress
                }
            }
            this.progress = progress

            //播放结果：是否播放完成
            var watchFinish = 0 //0未看完 1已看完
            // Duration is in milliseconds, so a 600000 ms video counts as finished at 540 watched
            // seconds, or earlier if the lecture is already marked finished.
            if (lecture?.isFinish == true || watchTime >= duiaPlayVideo!!.duration * 0.9 / 1000) {
                watchFinish = 1
            }
            // Moves 0 to 1 and anything else to -1, so later uploads stay at -1.
            beginSign = if (beginSign == 0) {
                1
            } else {
                -1
            }
            // Sends timeCount before the caller resets it to zero.
            UploadServiceManager.getStudyRecordUploader(appContext)
                    .uploadStudyRecord(courseId, isVipCourse, chapterId.toInt(), lectureId, subId,
                            watchTime.toInt(), watchFinish, this.progress,
                            System.currentTimeMillis(), seriaNumber, videoPlay, duiaPlayVideo!!.duration.toLong(), beginSign, timeCount.toInt())

            // The lecture record is sent on a new thread; it reads watchTime and progress when
            // onNext runs, but watchFinish is fixed at this call.
            Observable.create<Boolean> { e -> e.onNext(true); e.onComplete() }
                    .observeOn(Schedulers.newThread()).subscribe(object : Observer<Boolean> {
                        override fun onSubscribe(d: Disposable) {
                            // Kept so cancleTimeTask can dispose it.
                            disposable = d
                        }

                        override fun onNext(aBoolean: Boolean) {
                            if (lecture != null) {
                                val order = lecture!!.lectureOrder
                                UploadServiceManager.getStudyRecordUploader(appContext)
                                        .uploadLectureRecord(courseId.toInt(), lectureId, VideoPlayerTimeTask.watchTime.toInt(), VideoPlayerTimeTask.progress, watchFinish, order, lecture?.lectureName, lecture!!.videoLength, "")
                            }
                        }

                        // Upload errors are ignored.
                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                    })

        }
    }

    fun updateStep() {
        // Drops the partial count, so the next upload waits a full step.
        timeCount = 0f
    }


    fun updateSeriaNumber() {
        timeCount = 0f
        // A fresh UUID starts a new series, and beginSign restarts so its first upload is flagged
        // 1.
        seriaNumber = UUID.randomUUID().toString()
        beginSign = 0
    }

    /**
     * 返回当前播放完成的位置
     */
    interface OnPosition {
        /**
         * Receives the player's current position on every playing tick, from the timer thread.
         */
        fun onCurrentPosition(position: Int)
    }
}
