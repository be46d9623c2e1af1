/*
 * Tracks which top-level fragments are on screen and turns their lifecycle and visibility
 * callbacks into open-count and viewing-time calls on ActivityViewingHoursApi. Per-instance
 * FragmentViewingState lives in the shared companion map keyed by hashCode. An entry is created on
 * the first resume or on the first setUserVisibleHint, and removed on detach. Resume, pause,
 * hidden changes and user-visible hints each map to start or end of viewing time and to module
 * statistics start or close, with flags in the state that stop timing from starting twice and stop
 * an open from being counted twice. Child fragments are left out of the statistics. A
 * GoodsListFragment from the pay module is tracked only when it is hosted by one of two named
 * activities.
 */
package com.evdanix.v2tongji.module

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.evdanix.duiba.base_core.global.config.ApkLevelHelper
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.v2tongji.ActivityViewingHoursApi
import com.tencent.mars.xlog.Log

/**
 * 这里的Fragment是广义的概念，所以参数都用Any代替
 */
class FragmentViewingModuleImp : IFragmentViewingModule {
    companion object {
        /**
         * Keyed by hashCode alone, so two live instances with the same hash share one state, and
         * entries are removed when the fragment detaches.
         */
        val ALIVE_FRAGMENT_STATE_MAP: HashMap<Int, FragmentViewingState> = HashMap<Int, FragmentViewingState>()
    }

    /**
     * Class name plus hash code; it is used only to label log lines.
     */
    override fun getFragmentInstanceUniqueTag(fragment: Any): String {
        return "${fragment.javaClass.name}_${fragment.hashCode()}"
    }

    /**
     * Anything that is not a Fragment is never treated as a child. A Fragment counts as a child
     * exactly when it has a parent fragment.
     */
    override fun isChildFragment(fragment: Any): Boolean {
        return when(fragment) {
            is Fragment -> {
                fragment.parentFragment != null
            }
            else -> {
                false
            }
        }
    }

    override fun isPayModuleGoodsListFragment(fragment: Any): Boolean {
        // A prefix match, so any class whose full name starts with this text is treated the same
        // way.
        return fragment.javaClass.name.startsWith("pay.fragment.GoodsListFragment")
    }

    override fun onFragmentDetach(fragment: Any) {
        // For a child, only its state entry is dropped; no statistics are closed and no position
        // entry is removed.
        if (isChildFragment(fragment)) { //如果是子Fragment，这里不关心它的生命周期变化
            ALIVE_FRAGMENT_STATE_MAP.remove(fragment.hashCode())
            return
        }
        if (isPayModuleGoodsListFragment(fragment)) { //支付模块的 GoodsListFragment 很特殊，需要特殊处理
            // A goods list fragment outside the two host activities returns here, so its state
            // entry is not removed either.
            if (!parentActivityIsLivingActivityOrRecordActivity(fragment)) {
                return
            }
        }
        Log.d("ActivityViewingHours", "${getFragmentInstanceUniqueTag(fragment)} onDetach ")
        // Closes the module statistics first. The formatted class name is then used to derive the
        // activity key whose current-position entry is dropped.
        ActivityViewingHoursApi.ACTIVITY_VIEWING_MODULE_INSTANCE.run {
            checkCloseModuleStatistics(fragment)
        }
        val fragmentClassName = ActivityViewingHoursApi.ACTIVITY_VIEWING_MODULE_INSTANCE.run {
            formatClassName(fragment.javaClass.name)
        }
        val activityUniqueKey = ActivityViewingHoursApi.ACTIVITY_VIEWING_MODULE_INSTANCE.run {
            getActivityUniqueKey(fragment,fragmentClassName)
        }
        //移除 “当前页面位置”
        ActivityViewingHoursApi.VIEWING_ACTIVITY_CURRENT_POSITION_MAP.remove(activityUniqueKey)
        // Because the entry is removed, a later resume of the same instance starts with fresh
        // flags and goes through the first-resume path again.
        ALIVE_FRAGMENT_STATE_MAP.remove(fragment.hashCode())
    }

    /**
     * 第一次执行的onResume
     */
    override fun onFragmentFirstExcuteOnResume(fragment: Any) : FragmentViewingState? {
        // Children get no state and null is returned, so onFragmentResume skips its visibility
        // handling for them.
        if (isChildFragment(fragment)) {
            return null
        }
        val hashCode = fragment.hashCode()
        val alreadyExcuteResumeFragmentState: FragmentViewingState?
        alreadyExcuteResumeFragmentState = if (ALIVE_FRAGMENT_STATE_MAP.containsKey(hashCode)) {
            ALIVE_FRAGMENT_STATE_MAP[hashCode]!!
        } else {
            val fragmentState = FragmentViewingState(fragment)
            ALIVE_FRAGMENT_STATE_MAP[hashCode] = fragmentState
            fragmentState
        }
        // Set here so that later onFragmentResume calls skip this method while the entry lives.
        alreadyExcuteResumeFragmentState.mExcutedResume = true
        Log.d("ActivityViewingHours", "${getFragmentInstanceUniqueTag(fragment)} onFragmentFirstExcuteOnResume mIsExcuteInitInSetUserVisibleHintIsTrue = ${alreadyExcuteResumeFragmentState.mIsExcuteInitInSetUserVisibleHintIsTrue} , isInTheEyes() = ${alreadyExcuteResumeFragmentState.isInTheEyes()}")
        Log.d("ActivityViewingHours", "${getFragmentInstanceUniqueTag(fragment)} onFragmentFirstExcuteOnResume ")
        // An open is counted here only if setUserVisibleHint(true) has not already counted one and
        // the fragment is visible now. Example: a ViewPager page whose userVisibleHint is false at
        // first resume counts nothing here; its open is counted when the hint becomes true.
        if (!alreadyExcuteResumeFragmentState.mIsExcuteInitInSetUserVisibleHintIsTrue) { //setUserVisibleHint(true) 还没有统计过打开次数
            if (alreadyExcuteResumeFragmentState.isInTheEyes()) {
                ActivityViewingHoursApi().statisticsNumberOfOpen(fragment)
                if (ApkLevelHelper.APK_LEVEL == ApkLevelHelper.APK_LEVEL_DEBUG) {
                    // Debug APKs show the fragment class name as a toast whenever an open is
                    // counted.
                    Toast.makeText(ApplicationHelper.mAppContext,fragment.javaClass.name,Toast.LENGTH_SHORT).show()
                }
            }
        }
        return alreadyExcuteResumeFragmentState
    }

    override fun onFragmentHiddenChanged(fragment: Any, hidden: Boolean) {
        if (isChildFragment(fragment)) {
            return
        }
        if (isPayModuleGoodsListFragment(fragment)) { //支付模块的 GoodsListFragment 很特殊，需要特殊处理
            if (!parentActivityIsLivingActivityOrRecordActivity(fragment)) {
                return
            }
        }
        val hashCode = fragment.hashCode()
        // May be null for a fragment that never resumed. The statistics calls below still run, and
        // only the flag updates are skipped.
        val alreadyExcuteResumeFragmentState: FragmentViewingState? = ALIVE_FRAGMENT_STATE_MAP[hashCode]
        if (hidden) { //fragment这个页面对用户而言，变为“不可见”
            Log.d("ActivityViewingHours", "${getFragmentInstanceUniqueTag(fragment)} 消失在用户眼前了")
            //处理查看界面时长埋点
            ActivityViewingHoursApi.endViewingActivity(fragment)
            ActivityViewingHoursApi.ACTIVITY_VIEWING_MODULE_INSTANCE.run {
                checkCloseModuleStatistics(fragment)
            }
            // Cleared so that the next onResume, while the fragment is visible, starts viewing
            // time again.
            alreadyExcuteResumeFragmentState?.mStartViewingActivityAlreadyExcuteInOnHiddenChanged = false
        } else { //fragment这个页面对用户而言，变为“可见”
            Log.d("ActivityViewingHours", "${getFragmentInstanceUniqueTag(fragment)} 显示在用户眼前了")
            //处理查看界面时长埋点
            ActivityViewingHoursApi.ACTIVITY_VIEWING_MODULE_INSTANCE.run {
                checkStartModuleStatistics(fragment) //如果这个fragment所属的 Statistics 还没有上报过，就上报
            }
            //这里完全是处理  “打开次数” 埋点
            ActivityViewingHoursApi().statisticsNumberOfOpen(fragment)
            //处理查看界面时长埋点
            ActivityViewingHoursApi.startViewingActivity(fragment)
            // Set so that an onResume that follows does not call startViewingActivity a second
            // time.
            alreadyExcuteResumeFragmentState?.mStartViewingActivityAlreadyExcuteInOnHiddenChanged = true
            if (ApkLevelHelper.APK_LEVEL == ApkLevelHelper.APK_LEVEL_DEBUG) {
                Toast.makeText(ApplicationHelper.mAppContext,fragment.javaClass.name,Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFragmentPause(fragment: Any) {
        if (isChildFragment(fragment)) {
            return
        }
        if (isPayModuleGoodsListFragment(fragment)) { //支付模块的 GoodsListFragment 很特殊，需要特殊处理
            if (!parentActivityIsLivingActivityOrRecordActivity(fragment)) {
                return
            }
        }
        val hashCode = fragment.hashCode()
        val alreadyExcuteResumeFragmentState: FragmentViewingState? = ALIVE_FRAGMENT_STATE_MAP[hashCode]
        //统计fragment里面查看的时长
        Log.d("ActivityViewingHours", "onPause ${getFragmentInstanceUniqueTag(fragment)} isInTheEyes() = ${alreadyExcuteResumeFragmentState?.isInTheEyes()}")
        // Viewing time is ended only while the fragment counts as visible. A fragment already
        // hidden, or off-page in a ViewPager, had its timing ended by the hidden or hint handler.
        alreadyExcuteResumeFragmentState?.run {
            if (this.isInTheEyes()) { //这个页面对用户而言，是可见的
                Log.d("ActivityViewingHours", "onPause ${getFragmentInstanceUniqueTag(fragment)} 是可见的")
                ActivityViewingHoursApi.endViewingActivity(fragment)
                // Cleared so that the matching onResume starts timing again.
                alreadyExcuteResumeFragmentState?.mStartViewingActivityAlreadyExcuteInOnHiddenChanged = false
            }
        }
    }

    override fun onFragmentResume(fragment: Any) {
        if (isChildFragment(fragment)) {
            return
        }
        if (isPayModuleGoodsListFragment(fragment)) { //支付模块的 GoodsListFragment 很特殊，需要特殊处理
            if (!parentActivityIsLivingActivityOrRecordActivity(fragment)) {
                return
            }
        }
        val hashCode = fragment.hashCode()
        var alreadyExcuteResumeFragmentState: FragmentViewingState? = ALIVE_FRAGMENT_STATE_MAP[hashCode]
        // Checks visibility on the fragment itself rather than on stored state, so module
        // statistics can start even on a resume where no entry exists yet.
        if(FragmentViewingState.fragmentIsInTheEyes(fragment)) {
            ActivityViewingHoursApi.ACTIVITY_VIEWING_MODULE_INSTANCE.run {
                //如果这个fragment所属的 Statistics 还没有上报过，就上报
                checkStartModuleStatistics(fragment)
            }
        }
        // Goes through the first-resume path when there is no entry, or when the entry was created
        // only by setUserVisibleHint.
        if (alreadyExcuteResumeFragmentState == null || !alreadyExcuteResumeFragmentState.mExcutedResume) {
            alreadyExcuteResumeFragmentState = onFragmentFirstExcuteOnResume(fragment) //第一次执行的onResume
        }
        Log.d("ActivityViewingHours", "onResume ${getFragmentInstanceUniqueTag(fragment)} isInTheEyes() = ${alreadyExcuteResumeFragmentState?.isInTheEyes()}")
        alreadyExcuteResumeFragmentState?.run {
            if (this.isInTheEyes()) { //这个页面对用户而言，是可见的
                Log.d("ActivityViewingHours", "onResume ${getFragmentInstanceUniqueTag(fragment)} 是可见的")
                // The flag stops a second start when onHiddenChanged(false) or
                // setUserVisibleHint(true) already started timing. Example: shown through
                // onHiddenChanged sets the flag to true, so onResume skips the start; onPause then
                // sets it to false, so the next onResume starts timing.
                if ((alreadyExcuteResumeFragmentState == null || !alreadyExcuteResumeFragmentState.mStartViewingActivityAlreadyExcuteInOnHiddenChanged)) { //避免重复调用 startViewingActivity(fragment)
                    //处理查看界面时长埋点
                    ActivityViewingHoursApi.startViewingActivity(fragment)
                    alreadyExcuteResumeFragmentState?.mStartViewingActivityAlreadyExcuteInOnHiddenChanged = true
                }
            }
        }
    }

    override fun onFragmentSetUserVisibleHint(fragment: Any, isVisibleToUser: Boolean) {
        if (isPayModuleGoodsListFragment(fragment)) { //支付模块的 GoodsListFragment 很特殊，需要特殊处理
            if (!parentActivityIsLivingActivityOrRecordActivity(fragment)) {
                return
            }
        }
        val hashCode = fragment.hashCode()
        // Creates an entry even for child fragments and for hints that arrive before the first
        // resume, so hints sent by a ViewPager before resume still leave a map entry.
        val alreadyExcuteResumeFragmentState: FragmentViewingState =
            if (ALIVE_FRAGMENT_STATE_MAP.containsKey(hashCode)) {
                ALIVE_FRAGMENT_STATE_MAP[hashCode]!!
            } else {
                val fragmentState = FragmentViewingState(fragment)
                ALIVE_FRAGMENT_STATE_MAP[hashCode] = fragmentState
                fragmentState
            }
        Log.d("ActivityViewingHours", "${getFragmentInstanceUniqueTag(fragment)} setUserVisibleHint isVisibleToUser = $isVisibleToUser , mExcutedResume = ${alreadyExcuteResumeFragmentState.mExcutedResume}")
        // Hints before the first resume are not reported; first-resume handling decides visibility
        // at that point.
        if (!alreadyExcuteResumeFragmentState.mExcutedResume) { //还没有执行过onResume
            return
        }
        if (isChildFragment(fragment)) {
            return
        }
        if (isVisibleToUser) { //fragment这个页面对用户而言，变为“可见”
            Log.d("ActivityViewingHours", "${getFragmentInstanceUniqueTag(fragment)} 显示在用户眼前了")
            //处理查看界面时长埋点
            ActivityViewingHoursApi.ACTIVITY_VIEWING_MODULE_INSTANCE.run {
                //如果这个fragment所属的 Statistics 还没有上报过，就上报
                checkStartModuleStatistics(fragment)
            }
            //这里完全是处理  “打开次数” 埋点
            ActivityViewingHoursApi().statisticsNumberOfOpen(fragment)
            //处理查看界面时长埋点
                ActivityViewingHoursApi.startViewingActivity(fragment)
            alreadyExcuteResumeFragmentState.mStartViewingActivityAlreadyExcuteInOnHiddenChanged = true
            // Tells onFragmentFirstExcuteOnResume that an open was already counted, so that path
            // does not count it again.
            alreadyExcuteResumeFragmentState.mIsExcuteInitInSetUserVisibleHintIsTrue = true //记录 setUserVisibleHint(true) 已经统计过打开次数
            if (ApkLevelHelper.APK_LEVEL == ApkLevelHelper.APK_LEVEL_DEBUG) {
                Toast.makeText(ApplicationHelper.mAppContext,fragment.javaClass.name,Toast.LENGTH_SHORT).show()
            }
        } else { //fragment这个页面对用户而言，变为“不可见”
            Log.d("ActivityViewingHours", "${getFragmentInstanceUniqueTag(fragment)} 消失在用户眼前了")
            //处理查看界面时长埋点
            ActivityViewingHoursApi.endViewingActivity(fragment)
            ActivityViewingHoursApi.ACTIVITY_VIEWING_MODULE_INSTANCE.run {
                checkCloseModuleStatistics(fragment)
            }
            // Cleared so that the next resume, or the next hint of true, starts timing again.
            alreadyExcuteResumeFragmentState.mStartViewingActivityAlreadyExcuteInOnHiddenChanged = false
        }
    }

    /**
     * "支付模块的 GoodsListFragment" 的宿主是否为直播或回放页面
     */
    override fun parentActivityIsLivingActivityOrRecordActivity(goodsListFragment: Any): Boolean {
        // Stays false for anything that is not a Fragment and for a fragment with no attached
        // activity.
        var boolResult = false
        if (goodsListFragment is Fragment) {
            val activity = goodsListFragment.activity
            activity?.run {
                val parentActivityClassName = localClassName
                Log.d("ActivityViewingHours","LiveActivityGoodsListFragmentStatistics parentActivityClassName = $parentActivityClassName")
                // Exact string match on localClassName against the two host names; any other host
                // makes the caller ignore the event.
                if (parentActivityClassName == "duia.living.sdk.living.play.view.LivingActivity" || parentActivityClassName == "duia.living.sdk.record.play.view.RecordActivity") {
                    boolResult = true
                }
            }
        }
        return boolResult
    }

}
