/*
 * Hands playback back from the floating player to the main player, taking one of two paths
 * depending on whether the main player is fullscreen. The non-fullscreen path marks the player
 * OutSide, hides the floating widgets and records the floating view's size into state. It then
 * falls through to a shared tail that applies the floating player to the main one and releases the
 * float window. The fullscreen path shows the paused bitmap on the main player's window-change
 * image instead, then returns early. The delays between steps make this a suspend function that
 * must run in a coroutine.
 */
package com.evdanix.duiavideomodule

import android.view.ViewGroup
import android.widget.ImageView
import com.evdanix.duiavideomiddle.ext.visibleOrGone
import com.evdanix.duiavideomiddle.player.DuiaFloatVideoPlayer
import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer
import com.evdanix.duiavideomiddle.utils.floatUtil.FloatPlayerState
import com.evdanix.duiavideomiddle.utils.floatUtil.FloatWindowUtil
import com.evdanix.duiavideomiddle.view.FloatPlayerView
import com.evdanix.duiavideomiddle.view.PlayerStateView
import kotlinx.coroutines.delay

internal suspend fun changeFloatPlayer(player: DuiaVideoPlayer, floatPlayer: DuiaFloatVideoPlayer, isComplete: Boolean, floatView: FloatPlayerView, state: FloatPlayerState) {
    if (!player .isIfCurrentIsFullscreen()) {
        //非全屏退出
        player.changeState(PlayerStateView.PlayerState.OutSide)
        floatPlayer.hideAllWidget()
        delay(200)
        // The size flag is captured 200 ms after the widgets are hidden, and a further 500 ms
        // passes before the shared tail runs.
        state.setBig(floatView.isBig())
        delay(500)
    } else {
        //全屏退出
        floatPlayer.hideAllWidget()
        if (!isComplete) {
            floatPlayer.initCover()
            floatView.removeAllViews()
            player.run {
                floatPlayer.run {
                    mFullPauseBitmap?.let {
                        // Drawing a recycled Bitmap throws, so a recycled paused frame is skipped
                        // and the window-change image stays as it was.
                        if (!it.isRecycled) {
                            player.resetWindowChangeImageRatioWhenFull()
                            player.player_window_change_image?.visibleOrGone(true)
                            player.player_window_change_image?.setImageBitmap(it)
                        }
                    }
                }
            }

            delay(500)
        }
        player.applyWithFloatPlayer(floatPlayer)
        FloatWindowUtil.release()
        delay(200)
        player.recycleWindowChangeImageRatio()
        // Returning here skips the shared tail, so the fullscreen path never adds a cover
        // ImageView to the floating view.
        return

    }
    if (!isComplete) {
        floatPlayer.initCover()
        floatView.removeAllViews()
        player.run {
            floatPlayer.run {
                mFullPauseBitmap?.let {
                    // The emptied floating view is filled with the paused frame at full size while
                    // the floating player is applied; with no bitmap, the view stays empty.
                    val iv = ImageView(player.context)
                    iv.setImageBitmap(it)
                    iv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    floatView.addView(iv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
            }
        }
    }
    player.applyWithFloatPlayer(floatPlayer)
    delay(200)
    // The cover image added above is removed again 200 ms after applying, before the float window
    // is released.
    floatView.removeAllViews()
    FloatWindowUtil.release()

}
