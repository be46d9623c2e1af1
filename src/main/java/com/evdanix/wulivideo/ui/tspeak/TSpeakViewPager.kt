/*
 * A fragment that shows a horizontal strip of video categories above a ViewPager with one
 * TSpeakFragmentNew2 page per category, loaded through TSpeakPresenterNew, which calls back into
 * categoryData. The strip and pager are kept in step both ways: a tap on the strip moves the
 * pager, and pager scrolling moves the strip unless a tap happened within the last second. A
 * connectivity receiver and an EventBus event can raise a dialog warning about playback off wifi,
 * which pauses or resumes every page in fragmentList. A robot animation view slides in or out on
 * codes from RobotDataListenContainer. onResume reloads the categories whenever the stored SKU or
 * user id no longer matches the session.
 */
package com.evdanix.wulivideo.ui.tspeak

import sku.SkuHelper2
import session.UserSession
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.module_frame.wulivideo.TSpeakViewControlEvent
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.base.DFragment
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tspeakviewpagefragment.TSpeakPagerAdapter
import com.evdanix.wulivideo.core.view.FullScreenVideoView
import com.evdanix.wulivideo.core.view.ShortVideoView
import com.evdanix.wulivideo.dialog.TwoBtTitleDialog
import com.evdanix.wulivideo.entity.CategoryEntity
import com.evdanix.wulivideo.helper.BridgingHelper
import com.evdanix.wulivideo.helper.LoginHelper
import com.evdanix.wulivideo.helper.RobotDataListenContainer
import com.evdanix.wulivideo.helper.StatusBarHelper
import com.evdanix.wulivideo.ui.tspeak.adapter.TSpeakGroupAdapter
import com.evdanix.wulivideo.ui.tspeak.presenter.TSpeakPresenterNew
import contract.TSpeakViewContract
import duia.duiaapp.wulivideo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.NetworkUtils2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TSpeakViewPager : DFragment(), TSpeakViewContract {
    private var mNetworkChangedReceiver: BroadcastReceiver? = null
    private var mWifiDialog: TwoBtTitleDialog? = null
    private var mPresenter: TSpeakPresenterNew? = null
    var categoryAdapter: TSpeakGroupAdapter? = null
    private var categoryData: ArrayList<CategoryEntity>? = null
    private var fullScreenVideoView: FullScreenVideoView? = null
    var tranRobotZxLeft: ObjectAnimator? = null
    /**
     * skuId and userId record which SKU and user the current category list was loaded for; both
     * start at 0, so the first onResume reloads unless the session also reports 0 for both.
     */
    var skuId: Long = 0
    var userId: Long = 0
    /**
     * Only the one-second reset of clickItem is launched here; onDestroy cancels the scope, so a
     * pending reset is dropped.
     */
    var scope: CoroutineScope = MainScope()
    /**
     * One page per category, shared by the pager adapter, the wifi handling, onPause/onResume and
     * onActivityResult; it is rebuilt from scratch on every category load.
     */
    var fragmentList: ArrayList<TSpeakFragmentNew2> = ArrayList()

    /**
     * Checks run cheapest first, and the dialog appears only when every check falls through. For
     * example, a visible page on mobile data with no earlier permission shows the dialog and
     * pauses all pages, while a device with no network at all gets neither.
     */
    private fun checkWifiState() {
        if (ShortVideoView.allowPlayWithoutWifi) {
            return
        }
        if (!userVisibleHint) {
            return
        }
        if (NetworkUtils2.isWifi(AppContextHelper.getContext())) {
            return
        }
        if (NetworkUtils2.isNetworkAvailable(AppContextHelper.getContext())) {
            showAutoPlayWifiDialog()
            fragmentList.forEach {
                it.pauseVideoPlayback()
            }
        }
    }

    private fun showAutoPlayWifiDialog() {
        if (ShortVideoView.allowPlayWithoutWifi) {
            mWifiDialog?.dismiss()
            return
        }
        if (mWifiDialog?.isVisible == true) {
            return
        }
        // A fresh dialog is built on every call that gets this far, replacing the previous
        // reference; the isAdded check below only guards this new instance.
        mWifiDialog = TwoBtTitleDialog
                .newInstance(false, false, Gravity.CENTER)
                .setLineCount(3)
                .setTitle("当前为非wifi环境，继续播放会消耗手机浏量")
                .setRightClickListener(BaseClickListener {
                    // Full-screen state is read before the flag changes. The full-screen player is
                    // restarted when shown; otherwise the list pages are resumed.
                    val isFullScreen = fullScreenVideoView?.visibility == View.VISIBLE
                    ShortVideoView.allowPlayWithoutWifi = true
                    if (isFullScreen) {
                        fullScreenVideoView?.getShortVieoView()?.startPlayback()
                    } else {
                        fragmentList.forEach {
                            it.resumeVideoList()
                        }
                    }
                })
        mWifiDialog?.also {
            if (!it.isAdded) {
                it.show(childFragmentManager, "NO_WIFI_DIALOG")
            }
        }
    }

    /**
     * Cached in onResume from LoginHelper; robot events are ignored while it is false.
     */
    var showRobot = false

    /**
     * Presenter callback that replaces the strip data and rebuilds every page, each carrying its
     * category id under "id". With a null list the pages are cleared, the pager gets an empty
     * adapter and offscreenPageLimit is left as it was.
     */
    override fun categoryData(categoryList: List<CategoryEntity>?) {

        categoryAdapter?.updateData(categoryList, 0)
        requireView().findViewById<RecyclerView>(R.id.tp_home_group_rv)?.adapter = categoryAdapter

        fragmentList.clear()
        if (categoryList != null) {
            for (categoryEntity in categoryList) {
                val f = TSpeakFragmentNew2()
                val data = Bundle()
                data.putInt("id", categoryEntity.id)
                f.arguments = data
                fragmentList.add(f)
            }
        }
        // Built with the fragment's fragmentManager; when it is null, no pager adapter is set and
        // the new pages are never attached.
        fragmentManager?.apply {
            val sp = TSpeakPagerAdapter(this, fragmentList)
            requireView().findViewById<ViewPager>(R.id.tp_home_vp)
                    ?.adapter = sp
        }

        if (categoryList != null) {
            val len = categoryList.size
            // The limit equals the page count, so every page stays alive once created; with 5
            // categories the limit is 5, which covers the 4 pages that can be off screen.
            requireView().findViewById<ViewPager>(R.id.tp_home_vp)
                    ?.offscreenPageLimit = len

        }

    }

    override fun findView(inflateView: View?, savedInstanceState: Bundle?) {}

    override fun getCreateViewLayoutId(): Int {
        return R.layout.tp_vp_fragment_tspeak
    }

    /**
     * Set true for one second after a tap so the onPageScrolled callbacks caused by setCurrentItem
     * do not move the strip or the selection again.
     */
    var clickItem = false
    override fun initDataAfterView() {
        // Adds an entry with id 0 to the local list that was handed to TSpeakGroupAdapter in
        // initDataBeforeView; nothing happens if that method has not run yet.
        categoryData?.add(CategoryEntity().apply {
            name = "全部"
            id = 0
        })

        // Jumps without animation, marks the tapped entry selected, then starts the one-second
        // window in which pager scrolling does not drive the strip.
        categoryAdapter?.setOnItemSelectedListener {
            requireView().findViewById<ViewPager>(R.id.tp_home_vp)
                    .setCurrentItem(it, false)
            categoryAdapter?.setSelectedPosition(it)
            clickItem = true
            scope.launch {
                delay(1000)
                clickItem = false
            }
        }
    }


    /**
     * Creates the presenter, the adapter and its list, so the null-safe uses of them elsewhere do
     * nothing if this has not run.
     */
    override fun initDataBeforeView() {
        mPresenter = TSpeakPresenterNew(this, activity)
        categoryData = ArrayList()
        categoryAdapter = TSpeakGroupAdapter(categoryData)
        requireView().findViewById<RecyclerView>(R.id.tp_home_group_rv)?.adapter = categoryAdapter
        if (LoginHelper.immersiveStatusBar) {
            StatusBarHelper.fitStatusBar(requireView().findViewById(R.id.v_t_bar))
        }
        // The receiver object is created only once, but it is registered on each call; onDestroy
        // unregisters it once.
        if (mNetworkChangedReceiver == null) {
            mNetworkChangedReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action
                            && LoginHelper.autoCheckWifi) {
                        // Wifi checks on connectivity changes happen only while
                        // LoginHelper.autoCheckWifi is set.
                        checkWifiState()
                    }
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        activity?.registerReceiver(mNetworkChangedReceiver, intentFilter)
    }

    override fun initListener() {
        requireView().findViewById<ImageView>(R.id.iv_tp_search)?.setOnClickListener {
            startActivityForResult(Intent(requireContext(), SearchTspActivity::class.java), 11)
        }
        requireView().findViewById<LottieAnimationView>(R.id.lav_robot_view)?.setOnClickListener {
            LoginHelper.getInstance().onRobotClick()
        }
        // Code 1 slides the robot in, code 2 slides it out, each over 300 ms. isRobotAnim is false
        // while a slide is running and isTranRobotShow records whether the robot is in, so a code
        // arriving mid-slide or asking for the state already shown is ignored.
        RobotDataListenContainer.getInstance().addListener {
            if (showRobot) {
                when (it) {
                    1 -> {
                        if (!isRobotAnim) return@addListener
                        if (isTranRobotShow) return@addListener
                        val rv = requireView().findViewById<LottieAnimationView>(R.id.lav_robot_view)
                        // Moves from 40.18 dp to the right back to its resting place; code 2 runs
                        // the reverse, so the hidden robot rests 40.18 dp off its layout position.
                        ObjectAnimator.ofFloat(rv,
                                "translationX",
                                CommonUtils2.dpToPx(40.18f),
                                0f).apply {
                            duration = 300
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {}
                                override fun onAnimationEnd(animation: Animator) {
                                    isTranRobotShow = true
                                    isRobotAnim = true
                                }

                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationStart(animation: Animator) {
                                    isRobotAnim = false
                                }

                            })
                            // The Lottie animation plays only while the robot is shown; the
                            // slide-out pauses it if it is running.
                            rv.playAnimation()
                            start()
                        }
                    }
                    2 -> {
                        if (!isRobotAnim) return@addListener
                        if (!isTranRobotShow) return@addListener
                        val rv = requireView().findViewById<LottieAnimationView>(R.id.lav_robot_view)
                        ObjectAnimator.ofFloat(rv,
                                "translationX",
                                0f,
                                CommonUtils2.dpToPx(40.18f)).apply {
                            duration = 300
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {}
                                override fun onAnimationEnd(animation: Animator) {
                                    isTranRobotShow = false
                                    isRobotAnim = true
                                }

                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationStart(animation: Animator) {
                                    isRobotAnim = false
                                }

                            })
                            if (rv.isAnimating) {
                                rv.pauseAnimation()
                            }
                            start()
                        }
                    }
                }
            }
        }
    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.iv_tp_home_back)?.apply {
            visibility = if (LoginHelper.showBackButton) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener {
                LoginHelper.getInstance().backClickListener?.onClick(it)
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_tp_search)?.apply {
            visibility = if (LoginHelper.showSearchButton) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        fullScreenVideoView = BridgingHelper.fullScreenVideoViewMain
        fullScreenVideoView?.setActivity(getActivity())
        fullScreenVideoView?.visibility = View.GONE

        requireView().findViewById<RecyclerView>(R.id.tp_home_group_rv)?.layoutManager = LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<ViewPager>(R.id.tp_home_vp)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        // Keeps the strip on the page being scrolled through, but only when no tap
                        // happened in the last second.
                        if (!clickItem) {
                            requireView().findViewById<RecyclerView>(R.id.tp_home_group_rv)
                                    ?.smoothScrollToPosition(position)
                            categoryAdapter?.setSelectedPosition(position)

                        }
                    }

                    override fun onPageSelected(position: Int) {
                    }

                })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 11 is the search screen started in initListener; result code 9 from it reloads
        // the categories and resumes every page's list.
        if (resultCode == 9 && requestCode == 11) {
            mPresenter?.getCategoryData()
            fragmentList.forEach {
                it.resumeVideoList()
            }

        }
    }


    override fun onClick(v: View?) {}

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a pending clickItem reset that would otherwise run after the
        // fragment is gone.
        scope.cancel()
        if (mNetworkChangedReceiver != null) {
            activity?.unregisterReceiver(mNetworkChangedReceiver)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The robot listener added with the view reads the view, so it goes with it.
        RobotDataListenContainer.getInstance().removeListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TSpeakViewControlEvent) {
        if (event.action == TSpeakViewControlEvent.TSPEAK_ACTION_SHOW_NO_WIFI_DIALOG) {
            showAutoPlayWifiDialog()
        }
    }

    override fun onPause() {
        super.onPause()

        // Hides every page while this fragment is paused; onResume shows them again when no reload
        // is needed.
        fragmentList.forEach {
            it?.apply {
                setUserVisibleHint(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showRobot = LoginHelper.getInstance().isShowRobot()
        requireView().findViewById<LottieAnimationView>(R.id.lav_robot_view)?.visibility =
                if (showRobot) View.VISIBLE else View.GONE
        // If either id changed or a refresh was requested, the ids are stored, the categories are
        // fetched again and pages resume; for example, a stored SKU of 3 against a current SKU of
        // 5 triggers a reload. Otherwise the existing pages are simply made visible again.
        if (skuId == SkuHelper2.getSkuId(context)
                && userId == UserSession.getUserId().toLong() && !LoginHelper.needRefreshCategory) {
            fragmentList.forEach {
                it?.apply {
                    setUserVisibleHint(true)
                }
            }
        } else {
            LoginHelper.needRefreshCategory = false
            skuId = SkuHelper2.getSkuId(context)
            userId = UserSession.getUserId().toLong()

            mPresenter?.getCategoryData()

            fragmentList.forEach {
                it.resumeVideoList()
            }

        }
        // Removes a leftover warning when playback off wifi was allowed while this fragment was
        // not in front.
        if (ShortVideoView.allowPlayWithoutWifi) {
            if (mWifiDialog != null) {
                mWifiDialog?.dismiss()
            }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

    /**
     * Both start true: the robot counts as shown and no slide is running, so the first code 2 can
     * slide it out while an initial code 1 is ignored.
     */
    private var isTranRobotShow = true
    private var isRobotAnim = true
    /**
     * Only logs, putting a frame from the current thread's stack trace into each message.
     */
    private val robotAnimListener = object : RobotAnimListener {
        override fun topDown() {
            Log.e("TSpeakViewPager", "(topDown:${Thread.currentThread().stackTrace[2].lineNumber}) ToDown")
        }

        override fun toTop() {
            Log.e("TSpeakViewPager", "(toTop:${Thread.currentThread().stackTrace[2].lineNumber}) toTop")
        }

    }

    interface RobotAnimListener {
        fun topDown()
        fun toTop()
    }
}
