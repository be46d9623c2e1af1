/*
 * Manages three side panels over a landscape video player: a playback-speed chooser, a definition
 * chooser and a casting panel that searches for devices to send the video to. Each panel's view is
 * inflated once, and its CustomPopWindow is built on first show and reused afterwards. Every show
 * hides the player's widgets and stops its timer task, and each window's dismiss listener restarts
 * that task and clears isShowingAnyPop. The casting panel switches between a search view and a
 * description view, fills its list from ClingManager callbacks on the main thread, and opens
 * DlnaControlActivity when a device is picked.
 */
package com.evdanix.duiavideomiddle.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import cling.ClingDevice
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.activity.DlnaControlActivity
import com.evdanix.duiavideomiddle.bean.VideoUrlInfoBean
import com.evdanix.duiavideomiddle.cling.ClingManager
import com.evdanix.duiavideomiddle.ext.visibleOrGone
import com.evdanix.duiavideomiddle.player.LandDuiaVideoPlayer
import com.evdanix.modulevideo.utils.CommonUtil
import com.evdanix.modulevideo.utils.Debuger

class LandPopWindowManager(val videoPlayer: LandDuiaVideoPlayer) {

    /**
     * One flag shared by all three windows: it is set true after a successful show and set false
     * by any window's dismiss listener.
     */
    var isShowingAnyPop: Boolean = false

    /**
     * The show methods cast this to Activity, so the player must sit in an Activity context or
     * those casts throw.
     */
    private var mContext: Context = videoPlayer.context


    /**
     * Inflated against the player only for layout params, without attaching; the same view
     * instance is reused by every show.
     */
    val fullSpeedView: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.layout_player_speed, videoPlayer, false)
    }
    val fullSourceView: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.layout_player_source, videoPlayer, false)
    }
    val screenWindowHorView: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.dialog_tv_for_screen_hor, videoPlayer, false)
    }

    /**
     * Null until the first show of the matching panel, then built once and kept.
     */
    var fullSpeedPopWindow: CustomPopWindow? = null
    var fullSourcePopWindow: CustomPopWindow? = null
    var screenHorWindow: CustomPopWindow? = null

    /**
     * Dismisses only when the window exists and is currently showing.
     */
    private fun hidePop(popWindow: CustomPopWindow?) {
        if (popWindow != null && popWindow.isShowing) {
            popWindow.dismiss()
        }
    }

    /**
     * Dismisses the speed and definition windows without an isShowing check and leaves the casting
     * window open.
     */
    fun disFullMenuWindow() {
        fullSpeedPopWindow?.dismiss()
        fullSourcePopWindow?.dismiss()
    }


    /**
     * Hides all three panels, skipping any that is not built or not showing.
     */
    fun hideAllPop() {
        hidePop(screenHorWindow)
        hidePop(fullSpeedPopWindow)
        hidePop(fullSourcePopWindow)
    }

    fun showFullSourceWindow(
        videoUrlInfos: List<VideoUrlInfoBean>,
        sourceType: Int,
        checkChangeListener: RadioGroup.OnCheckedChangeListener
    ) {
        videoPlayer.pubHideAllWidget()
        videoPlayer.stopTimeCancelTask()
        val rgSource = fullSourceView.findViewById<RadioGroup>(R.id.rg_source)
        val rb_source_270 = fullSourceView.findViewById<RadioButton>(R.id.rb_source_270)
        val rb_source_480 = fullSourceView.findViewById<RadioButton>(R.id.rb_source_480)
        val rb_source_720 = fullSourceView.findViewById<RadioButton>(R.id.rb_source_720)
        val rb_source_1080 = fullSourceView.findViewById<RadioButton>(R.id.rb_source_1080)
        // All buttons are hidden first because the view is reused, so a definition missing from
        // this list must not stay visible from an earlier show.
        rb_source_270.visibleOrGone(false)
        rb_source_480.visibleOrGone(false)
        rb_source_720.visibleOrGone(false)
        rb_source_1080.visibleOrGone(false)
        // Definition codes 1 to 4 map to 270, 480, 720 and 1080; other codes are ignored. For
        // example, a list with codes 2 and 4 shows only the 480 and 1080 buttons.
        videoUrlInfos.forEach {
            when (it.videoDefinition) {
                1 ->  rb_source_270.visibleOrGone(true)
                2 ->  rb_source_480.visibleOrGone(true)
                3 ->  rb_source_720.visibleOrGone(true)
                4 ->  rb_source_1080.visibleOrGone(true)
            }
        }
        // The listener is attached before the check below, so checking a button that was not
        // already checked reports the current definition to the listener.
        rgSource.setOnCheckedChangeListener(checkChangeListener)
        // sourceType uses the same 1 to 4 codes; any other value leaves the previous check in
        // place.
        if (sourceType == 1) {
            rb_source_270.isChecked = true
        } else if (sourceType == 2) {
            rb_source_480.isChecked = true
        } else if (sourceType == 3) {
            rb_source_720.isChecked = true
        } else if (sourceType == 4) {
            rb_source_1080.isChecked = true
        }

        // Built only on the first call: 200dp wide and as tall as the screen.
        if (fullSourcePopWindow == null) {
            fullSourcePopWindow = CustomPopWindow.PopWindowBuilder(mContext)
                .setContentView(fullSourceView)
                //显示的布局，还可以通过设置一个View
                .setFocusable(false)
                .setAnimationStyle(R.style.PopWindowRlInStyle)
                .setOnDismissListener {
                    videoPlayer.reStartTimeCancelTask()
                    isShowingAnyPop = false
                }
                .setSize(SizeUtils.dp2px(200f), ScreenUtils.getScreenHeight())
                //创建PopupWindow
                .build()
        }
        CommonUtil.hideNavKey(mContext)
        // Nothing is shown once the activity is finishing, and the flag is set only when a show
        // was attempted.
        if (!(mContext as Activity).isFinishing) {
            fullSourcePopWindow?.show(videoPlayer, 3, 4, 0, 0, false)
            isShowingAnyPop = true
        }
    }

    /**
     * 全屏：显示最右边popWindow
     */
    fun showFullSpeedWindow(checkChangeListener: RadioGroup.OnCheckedChangeListener) {
        videoPlayer.pubHideAllWidget()
        videoPlayer.stopTimeCancelTask()
        val rgSpeed = fullSpeedView.findViewById<RadioGroup>(R.id.rg_speed)
        val rb_speed_075 = fullSpeedView.findViewById<RadioButton>(R.id.rb_speed_075)
        val rb_speed_1 = fullSpeedView.findViewById<RadioButton>(R.id.rb_speed_1)
        val rb_speed_125 = fullSpeedView.findViewById<RadioButton>(R.id.rb_speed_125)
        val rb_speed_15 = fullSpeedView.findViewById<RadioButton>(R.id.rb_speed_15)
        val rb_speed_20 = fullSpeedView.findViewById<RadioButton>(R.id.rb_speed_20)
        rgSpeed.setOnCheckedChangeListener(checkChangeListener)
        // Exact float comparison against five fixed speeds; any other speed checks no new button,
        // so the previous selection remains.
        val speed = videoPlayer.speed
        if (speed == 0.75f) {
            rb_speed_075.isChecked = true
        } else if (speed == 1f) {
            rb_speed_1.isChecked = true
        } else if (speed == 1.25f) {
            rb_speed_125.isChecked = true
        } else if (speed == 1.5f) {
            rb_speed_15.isChecked = true
        } else if (speed == 2f) {
            rb_speed_20.isChecked = true
        }
        //创建并显示popWindow
        if (fullSpeedPopWindow == null) {

            fullSpeedPopWindow = CustomPopWindow.PopWindowBuilder(mContext)
                .setContentView(fullSpeedView)
                //显示的布局，还可以通过设置一个View
                .setFocusable(false)
                .setAnimationStyle(R.style.PopWindowRlInStyle)
                .setOnDismissListener {
                    videoPlayer.reStartTimeCancelTask()
                    isShowingAnyPop = false
                }
                .setSize(SizeUtils.dp2px(200f), ScreenUtils.getScreenHeight())
                //创建PopupWindow
                .build()
        }
        CommonUtil.hideNavKey(mContext)
        if (!(mContext as Activity).isFinishing) {
            fullSpeedPopWindow?.show(videoPlayer, 3, 4, 0, 0, false)
            isShowingAnyPop = true
        }
    }


    fun showNotFullScreenHorWindow(context: Context, url: String, videoTitle: String, totalTime: Int) {
        videoPlayer.pubHideAllWidget()
        videoPlayer.stopTimeCancelTask()
        // Releases the UPnP service binding before attach below is called again for this show.
        ClingManager.getInstance().unbindUpnpService(context)
        Debuger.printfLog("showPopWindow")

        val clDes = screenWindowHorView.findViewById<ConstraintLayout>(R.id.cl_des)
        val clSearch = screenWindowHorView.findViewById<ConstraintLayout>(R.id.cl_search)
        // Every show starts on the search view, even if the description view was left open before.
        clSearch.visibility = View.VISIBLE
        clDes.visibility = View.GONE

        if (screenHorWindow == null) {
            screenHorWindow = CustomPopWindow.PopWindowBuilder(mContext)
                .setContentView(screenWindowHorView)
                //显示的布局，还可以通过设置一个View
                .setFocusable(false)
                .setAnimationStyle(R.style.PopWindowRlInStyle)
                .setSize(SizeUtils.dp2px(320f), ScreenUtils.getScreenHeight())
                //创建PopupWindow
                .setOnDismissListener {
                    videoPlayer.reStartTimeCancelTask()
                    isShowingAnyPop = false
                }
                .build()
        }

        // A new adapter and click listener are created on each show and replace the previous ones
        // on the reused list.
        val recyclerAdapter = ClingDeviceListLandAdapter(mContext)
        val tvForScreenRecycler =
            screenWindowHorView.findViewById<RecyclerView>(R.id.tv_for_screen_recycler)
        tvForScreenRecycler.layoutManager = LinearLayoutManager(mContext)
        tvForScreenRecycler.adapter = recyclerAdapter
        recyclerAdapter.setOnItemClickListener { _, position ->
            val bean = recyclerAdapter.getItem(position) as ClingDeviceListLandAdapter.ListItem
            val type = bean.viewType
            // View type 1 opens the description view, and type 2 is a device row.
            if (type == 1) {
                clSearch.visibility = View.GONE
                clDes.visibility = View.VISIBLE
            } else if (type == 2) {
                videoPlayer.onVideoPause()
                ClingManager.getInstance().setSelectedDevice(bean.device.device)
                val intent = Intent(context, DlnaControlActivity::class.java)
                // NEW_TASK lets startActivity run from a context that may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Converts milliseconds to whole seconds. For example, 95400 ms becomes 95.
                intent.putExtra("progress", videoPlayer.getCurrentPositionWhenPlaying() / 1000)
                context.startActivity(intent)
                screenHorWindow?.dismiss()
            }

        }
        // The list shows only the search state until devices arrive or the timeout below fires.
        recyclerAdapter.showSearchOnly()


        // 搜索到设备时会自动回调
        ClingManager.getInstance()
            .attach(context, url, videoTitle) { list ->
                Handler(Looper.getMainLooper()).post {
                    recyclerAdapter.setDevices(list.map { ClingDevice(it) })
                    recyclerAdapter.showTipOnly()
                }
            }
        // After 30 seconds the list switches to the tip state, whether or not any device was
        // found.
        Handler(Looper.getMainLooper()).postDelayed({
            recyclerAdapter.showTipOnly()
        }, 30000)

        // The back button returns from the description view to the search view.
        screenWindowHorView.findViewById<ImageView>(R.id.back).setOnClickListener {
            clSearch.visibility = View.VISIBLE
            clDes.visibility = View.GONE
        }

        // The window is anchored to the activity's content view, which scanForActivity finds from
        // the player's context.
        screenHorWindow?.prepare()
        screenHorWindow?.show(
            CommonUtil.scanForActivity(mContext).findViewById<View>(android.R.id.content),
            4,
            4,
            0,
            0,
            false
        )
        isShowingAnyPop = true
    }

}
