package com.evdanix.duiavideomiddle.player

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.media.AudioManager
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.b0_2
import com.blankj.utilcode.util.x_2
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.IVideo.IVideoInterface
import com.evdanix.duiavideomiddle.adapter.HintAdapter
import com.evdanix.duiavideomiddle.bean.VideoAdBean
import com.evdanix.modulevideo.utils.CommonUtil
import com.evdanix.modulevideo.video.StandardGSYVideoPlayer
import com.evdanix.tool_core.utils.AppLogUtils
import com.evdanix.videotransfer.VideoTransferHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DuiaVideoPlayer : StandardGSYVideoPlayer {
    private var tv_title: TextView? = null
    private var tv_loading_net_speed: TextView? = null
    internal var controllerBarAnimRunning = false
    private var playerOperation: IVideoInterface? = null
    private var bubbleAdBean:VideoAdBean?=null
    private var showBubbleAdTime = 0
    private var container_danmu_send_l: ConstraintLayout? = null
    private var et_danmu_input_l: AppCompatEditText? = null
    internal lateinit var hintAdapter: HintAdapter
    private var hintjob: Job? = null

    private var isShowHint = false
    /**
     * 记录显示选择的时间
     */
    private var showSeekPopTime = 0L
    private var animatorSet: AnimatorSet? = null


    // 每 500ms 刷新一次网速文字，刷新后继续下一轮
    private suspend fun setNetSpeed() {
        // Recursive suspend call with no exit; it runs until the enclosing coroutine is cancelled,
        // refreshing every 500 ms.
        delay(500)
        tv_loading_net_speed?.text = getNetSpeedText()
        setNetSpeed()
    }

    private fun resetBubbleAdTimeAndHide(){
        showBubbleAdTime = 0
        hideAdWhenTime60()
    }

    private fun onShareOptionClick(v: View) {
        windowManager?.disShareWindow()
        // Any other view id returns before shareTrigger, so only the four share buttons report a
        // channel, numbered 1 to 4.
        val channelType = when (v.id) {
            R.id.rl_share_wechat -> 1  //微信
            R.id.rl_share_moment -> 2  //微信朋友圈
            R.id.rl_share_qq -> 3 //QQ
            R.id.rl_share_qqzone -> 4//QQZONE
            else -> return
        }
        playerOperation?.shareTrigger(channelType, tv_title?.text.toString())
    }

    /**
     * The jump waits 350 ms so the hide started by hideAdWhenTime60 can play first; bubbleAdBean
     * must be non-null by then or the !! throws.
     */
    private fun onBubbleAdClick(v: View) {
        hideAdWhenTime60()
        postDelayed({
            playerOperation?.adJump(bubbleAdBean!!)
        }, 350)
    }

    private fun hideAdOnBubbleClick(v: View) {
        hideAdWhenTime60()
    }

    private fun showHideControllerBar(
        isShowTop: Boolean,
        isShowBottom: Boolean
    ) {
        AppLogUtils.log(
            "tag_controller_show"
            , "showHideControllerBar -> isShowTop : $isShowTop , isShowBottom : $isShowBottom"
        )
        if (isShowBottom) {//显示底部的
            // If the danmu input is still open while paused, showing the bottom bar first resumes
            // playback and closes the input; this runs even when an animation is already in
            // progress.
            if (container_danmu_send_l?.visibility == View.VISIBLE) {//键盘还显示着

                if (currentState == CURRENT_STATE_PAUSE) {
                    AppLogUtils.log(
                        "tag_controller_show"
                        , "横屏了，键盘隐藏  我要播放.......111.............."
                    )
                    onVideoResume()
                    container_danmu_send_l?.visibility = View.GONE
                    et_danmu_input_l?.clearFocus()
                }
            }
        }
        // A running animation rejects new requests instead of queueing them, so a request made
        // mid-animation is lost.
        if (controllerBarAnimRunning) {
            AppLogUtils.log("tag_controller_show", "showHideControllerBar -> 拒绝")
            return
        }
        val offset = x_2.a(50f)
        // Showing only the bottom bar matches no branch and gives null, so nothing animates for
        // that request.
        animatorSet = if (isShowTop && isShowBottom) {
            controlStatusBar(true)
            showTopAndBottomAnimation(offset)
        } else if (isShowTop) {
            controlStatusBar(true)
            showTopAnimation(offset)
        } else if (!isShowTop && !isShowBottom) {
            controlStatusBar(false)
            hideTopAndBottomAnimation(
                offset
            )
        } else null
        // The sub-methods return null when the bars already have the requested state; then no
        // animation starts.
        animatorSet?.let {
            it.duration = 250
            it.start()
        }
    }

    private fun hideTopAndBottomAnimation(offset: Int): AnimatorSet? {
            // Nothing to hide when both bars are already not visible.
            if (mTopContainer.visibility != View.VISIBLE && mBottomContainer.visibility != View.VISIBLE) {
                AppLogUtils.log("tag_controller_show", "showHideControllerBar -> 拒绝")
                return null
            }
        // measure(0, 0) gives the bottom bar's unconstrained height so it can slide down exactly
        // its own height, even if it has not been laid out yet.
        mBottomContainer.measure(0, 0)
        val bottomHeight = mBottomContainer.measuredHeight
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                mTopContainer,
                "translationY",
                0f,
                -offset.toFloat()
            ),
            ObjectAnimator.ofFloat(
                mBottomContainer,
                "translationY",
                0f,
                bottomHeight.toFloat()
            )
        )
        animatorSet.addListener(
            HideTopAndBottomListener(
                this,
                this
            )
        )
        return animatorSet
    }

    private fun showTopAnimation(offset: Int): AnimatorSet? {
            // Top shown and bottom not shown is already the target state of this method.
            if (mTopContainer.visibility == View.VISIBLE && mBottomContainer.visibility != View.VISIBLE) {
                AppLogUtils.log("tag_controller_show", "showHideControllerBar -> 拒绝")
                return null
            }
        val animatorSet = AnimatorSet()
        val showTopAnimator: ObjectAnimator? = if (mTopContainer.visibility != View.VISIBLE) {
            ObjectAnimator.ofFloat(
                mTopContainer,
                "translationY",
                -offset.toFloat(),
                0f
            )
        } else null
        val hidBottomAnimator: ObjectAnimator? = if (mBottomContainer.visibility == View.VISIBLE) {
            mBottomContainer.measure(0, 0)
            val bottomHeight = mBottomContainer.measuredHeight
            ObjectAnimator.ofFloat(
                mBottomContainer,
                "translationY",
                0f,
                bottomHeight.toFloat()
            )
        } else null

        if (showTopAnimator != null && hidBottomAnimator != null) {
            animatorSet.playTogether(
                showTopAnimator,
                hidBottomAnimator
            )
        } else if (showTopAnimator != null) {
            AppLogUtils.log("tag_controller_show", "showHideControllerBar -> 拒绝bottom")
            animatorSet.play(
                showTopAnimator
            )
        } else {
            // Top already visible and bottom already hidden leaves no animator, so null is
            // returned rather than an empty set.
            if (hidBottomAnimator == null) return null
            AppLogUtils.log("tag_controller_show", "showHideControllerBar -> 拒绝top")
            animatorSet.play(
                hidBottomAnimator
            )
        }
        animatorSet.addListener(
            ShowTopListener(
                this,
                this
            )
        )
        return animatorSet
    }

    private fun showTopAndBottomAnimation(offset: Int): AnimatorSet? {
            // Both bars visible is already the target state.
            if (mTopContainer.visibility == View.VISIBLE && mBottomContainer.visibility == View.VISIBLE) {
                AppLogUtils.log("tag_controller_show", "showHideControllerBar -> 拒绝")
                return null
            }
        mBottomContainer.measure(0, 0)
        val bottomHeight = mBottomContainer.measuredHeight
        val animatorSet = AnimatorSet()
        // When the top bar is already visible only the bottom slides up from its measured height
        // back to 0.
        if (mTopContainer.visibility == View.VISIBLE) {
            AppLogUtils.log("tag_controller_show", "showHideControllerBar -> 拒绝top")
            animatorSet.play(
                ObjectAnimator.ofFloat(
                    mBottomContainer,
                    "translationY",
                    bottomHeight.toFloat(),
                    0f
                )
            )

        } else {
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(
                    mTopContainer,
                    "translationY",
                    -offset.toFloat(),
                    0f
                ),
                ObjectAnimator.ofFloat(
                    mBottomContainer,
                    "translationY",
                    bottomHeight.toFloat(),
                    0f
                )
            )
        }
        animatorSet.addListener(
            ShowTopAndBottomListener(
                this,
                this
            )
        )
        return animatorSet
    }

    private fun showHint() {
        // A touch replay skips the hints once, clears the flag, and marks hints as shown so the
        // next call also skips until isShowHint is reset.
        if (!touchReplay) {
                if (!isShowHint) {
                    isShowHint = true
                    val str = mutableListOf<SpannableStringBuilder>()
                    // A file URL means local cache playback, which takes the place of the
                    // mobile-data notice.
                    if (mOriginUrl.startsWith("file")) {
                        str.add(SpanUtils().a("正在播放缓存视频").d())
                    } else if (!CommonUtil.isWifiConnected(context) && !VideoTransferHelper.getInstance().wifiRemindOnOff) {
                        str.add(SpanUtils().a("正在使用流量播放").d())
                    }
                    // showSeekPopTime of 0 means no resume position, so no resume hint; a value is
                    // shown formatted as mm:ss.
                    if (showSeekPopTime > 0) {
                        str.add(
                            SpanUtils().a("已继续上次观看").a(b0_2.i(showSeekPopTime, "mm:ss"))
                                .h(mContext.resources.getColor(R.color.style_color)).d()
                        )
                    }
                    // A music stream volume of exactly 0 is treated as mute.
                    if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                        str.add(SpanUtils().a("当前处于静音模式").d())
                    }
                    if (str.isNotEmpty()) {
                        AppLogUtils.log("hintAdapter", "setProgressAndTime hintAdapter : ${hintAdapter}")
                        // Assumes context is a LifecycleOwner; the cast throws otherwise. The job
                        // is tied to that lifecycle so it stops when the owner is destroyed.
                        hintjob = (context as LifecycleOwner).lifecycleScope.launch {
                            hintAdapter.clear()
                            hintAdapter.list.addAll(str)
                            hintAdapter.notifyDataSetChanged()
                            recyclerview_video_start.visibility = View.VISIBLE
                            // Every 6 s the loop checks isShowHint: if something reset it to
                            // false, the same hints are shown again for another 6 s; if it is
                            // still true the loop ends and the list is hidden.
                            while (isActive) {
                                delay(6000)
                                if (!isShowHint) {
                                    isShowHint = true
                                    hintAdapter.clear()
                                    hintAdapter.list.addAll(str)
                                    hintAdapter.notifyDataSetChanged()
                                    continue
                                }
                                break
                            }
                            hintAdapter.clear()
                            recyclerview_video_start?.visibility = View.GONE
                        }
                    }
                }

        } else {
            touchReplay = false
            isShowHint = true
        }
    }

}
