/*
 * Sends playback commands (set media, play, pause, stop, seek, volume) through the ClingManager
 * singleton and reports each outcome by posting true, false or a value to its own LiveData fields,
 * so the callbacks may run on any thread. Volume changes written to volumeFlow are debounced by
 * the collector started in init before setVolume runs. getPosition keeps a single registered
 * CouponUtils listener at a time: its receive posts the track duration and publishes the elapsed
 * time on EventBus as a VideoPlayProgressBean. onCleared unregisters that listener. The UI hooks
 * inherited from VideoViewModel stay empty here.
 */
package com.evdanix.duiavideomiddle.base.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.CouponUtils
import callback.ImageLoader
import callback.LoginUtils
import com.evdanix.duiavideomiddle.bean.UnPeekLiveData
import com.evdanix.duiavideomiddle.bean.VideoPlayProgressBean
import com.evdanix.duiavideomiddle.cling.ClingManager
import com.evdanix.duiavideomiddle.cling.entity.ClingPositionResponse
import com.evdanix.tool_core.utils.AppLogUtils
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.fourthline.cling.model.ModelUtil

class DlnaControlViewModel : VideoViewModel() {

    /**
     * Set by playNew: true when setMediaUri succeeds, false when it fails.
     */
    var videoInfo = MutableLiveData<Boolean>()
    var getVolumeResponse = MutableLiveData<Int>()
    /**
     * Only getPosition's success and failure write here, and both write -1.
     */
    var getProgressResponse = UnPeekLiveData<Int>()
    /**
     * Whole seconds, truncated from the track duration in each position response.
     */
    var getDurationResponse = MutableLiveData<Int>()
    var stopResponse = MutableLiveData<Boolean>()
    var seekProgressResponse = MutableLiveData<Boolean>()
    var pauseResponse = MutableLiveData<Boolean>()
    var playResponse = MutableLiveData<Boolean>()
    var setVolumeResponse = MutableLiveData<Boolean>()
    /**
     * Starts at -1, which the init filter drops, so nothing is sent until a value of 0 or more is
     * written; as a StateFlow it also skips writing a value equal to the current one.
     */
    val volumeFlow = MutableStateFlow(-1)
    /**
     * Kept so that the next getPosition or onCleared can unregister the same object.
     */
    private var positionListener: CouponUtils? = null

    override fun backFromFullScreen() {

    }

    //重试
    override fun retry() {

    }


    //展示下载
    override fun showDownLoad() {

    }

    override fun toLogin() {

    }

    //全屏下载
    override fun showFullScreenDownload() {

    }

    init {
        // 音量变化后延迟一秒，只下发最后一次的值
        viewModelScope.launch {
            // collectLatest cancels a pending delay when a newer value arrives; for example 30, 35
            // and 40 written within one second send only 40, one second after it was written. The
            // collector runs until viewModelScope is cancelled.
            volumeFlow.filter { it >= 0 }.collectLatest {
                AppLogUtils.log("tag_dlna_volume", "volumeFlow in dlnaVolume : $it")
                delay(1000)
                AppLogUtils.log("tag_dlna_volume", "volumeFlow set dlnaVolume : $it")
                setVolume(it)
            }
        }
    }


    /**
     * Replaces the previously registered position listener with a new one on every call.
     */
    fun getPosition() {
        // Removing the old listener first keeps a second call from leaving two listeners that
        // would both post each response.
        positionListener?.let { ClingManager.getInstance().removeListener(it) }
        val listener = object : CouponUtils {
            override fun receive(response: LoginUtils<*>?) {
                // receive expects the response to be a ClingPositionResponse.
                val data = (response as ClingPositionResponse).getResponse()
                // The track duration is posted as the duration, and the relative time is converted to a number
                // for the progress event.
                getDurationResponse.postValue(data.trackDurationSeconds.toInt())
                // A zero elapsed time is not published; otherwise fromTimeString turns H:MM:SS
                // into seconds, so "00:01:30" becomes 90.
                if (data.relTime != "00:00:00") {
                    EventBus.getDefault().post(VideoPlayProgressBean(ModelUtil.fromTimeString(data.relTime).toInt()))
                }
            }

            override fun success(response: LoginUtils<*>?) {
                // Success and failure both post -1; the position data arrives only through
                // receive.
                getProgressResponse.postValue(-1)
            }

            override fun failure(response: LoginUtils<*>?) {
                getProgressResponse.postValue(-1)
            }
        }
        positionListener = listener
        ClingManager.getInstance().addListener(listener)
    }

    /**
     * Unregisters the listener so ClingManager no longer calls back into a cleared view model.
     */
    override fun onCleared() {
        positionListener?.let { ClingManager.getInstance().removeListener(it) }
        positionListener = null
        super.onCleared()
    }

    fun play() {
        ClingManager.getInstance().play(object : ImageLoader {
            override fun success(response: LoginUtils<*>?) {
                playResponse.postValue(true)
            }

            override fun failure(response: LoginUtils<*>?) {
                playResponse.postValue(false)
            }
        })
    }

    fun pause() {
        ClingManager.getInstance().pause(object : ImageLoader {
            override fun success(response: LoginUtils<*>?) {
                pauseResponse.postValue(true)
            }

            override fun failure(response: LoginUtils<*>?) {
                pauseResponse.postValue(false)
            }
        })
    }


    fun stop() {
        ClingManager.getInstance().stopPlayback(object : ImageLoader {
            override fun success(response: LoginUtils<*>?) {
                stopResponse.postValue(true)
            }

            override fun failure(response: LoginUtils<*>?) {
                stopResponse.postValue(false)
            }
        })
    }


    fun getVolume() {
        ClingManager.getInstance().getVolume(object : CouponUtils {
            override fun receive(response: LoginUtils<*>?) {
                // receive expects a non-null response whose payload is an Int.
                getVolumeResponse.postValue(response!!.getResponse() as Int)
                AppLogUtils.log("tag_dlna_volume", "getVolume success")
            }

            // Nothing is posted here; the volume value comes through receive.
            override fun success(response: LoginUtils<*>?) {

            }

            override fun failure(response: LoginUtils<*>?) {
                getVolumeResponse.postValue(-1)
                AppLogUtils.log("tag_dlna_volume", "getVolume failure")
                // A failure asks again after a second, after posting -1; the wait ends with the view model.
                viewModelScope.launch { delay(1000); getVolume() }
            }
        })
    }


    fun seekProgress(progress: Int) {
        // progress is in seconds and is passed on in milliseconds, so 75 becomes 75000.
        ClingManager.getInstance().seek(progress * 1000L, object : ImageLoader {
            override fun success(response: LoginUtils<*>?) {
                seekProgressResponse.postValue(true)
                AppLogUtils.log("tag_dlna_progress", "seekProgress success")
            }

            override fun failure(response: LoginUtils<*>?) {
                seekProgressResponse.postValue(false)
                AppLogUtils.log("tag_dlna_progress", "seekProgress failure")
            }
        })
    }


    /**
     * Called by the init collector after the debounce; a direct call skips that delay.
     */
    fun setVolume(volume: Int) {
        ClingManager.getInstance().setVolume(volume, object : ImageLoader {
            override fun success(response: LoginUtils<*>?) {
                AppLogUtils.log("tag_dlna_volume", "setVolume success")
                setVolumeResponse.postValue(true)
            }

            override fun failure(response: LoginUtils<*>?) {
                AppLogUtils.log("tag_dlna_volume", "setVolume failure")
                setVolumeResponse.postValue(false)
            }
        })
    }

    fun playNew() {
        // No URI is passed here; the call takes only the callback.
        ClingManager.getInstance().setMediaUri(object : ImageLoader {
            override fun success(response: LoginUtils<*>?) {
                videoInfo.postValue(true)
            }

            override fun failure(response: LoginUtils<*>?) {
                videoInfo.postValue(false)
            }
        })
    }


}
