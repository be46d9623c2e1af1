/*
 * Holds the per-fragment flags that FragmentViewingModuleImp reads and writes, and decides whether
 * a fragment is currently visible to the user. A fragment whose view sits directly in a ViewPager
 * is visible by its userVisibleHint; any other Fragment is visible when not hidden. Null and
 * non-Fragment objects are never visible.
 */
package com.evdanix.v2tongji.module

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

class FragmentViewingState(
        var mFragmentInstance: Any? = null
) {
    //此fragment是否已经执行过onResume了
    var mExcutedResume: Boolean = false
    /**
     * 是否执行过 setUserVisibleHint -> true，初始化为 false，执行一次即置为 true
     */
    var mIsExcuteInitInSetUserVisibleHintIsTrue: Boolean = false
    /**
     * 是否已经调用过 startViewingActivity(fragment)，防止重复调用
     */
    var mStartViewingActivityAlreadyExcuteInOnHiddenChanged = false
    fun isInTheEyes(): Boolean {
        return fragmentIsInTheEyes(mFragmentInstance)
    }

    companion object {
        fun fragmentIsInTheEyes(fragmentInstance: Any?) : Boolean {
            return if (fragmentInstance == null) {
                    false
                } else {
                    when (fragmentInstance) {
                        is Fragment -> {
                            // With no view yet the parent is null, so the check falls back to
                            // isHidden. Example: before onCreateView, a not-hidden fragment counts
                            // as visible.
                            val view: View? = fragmentInstance.view
                            val parent = view?.parent
                            if (parent is ViewPager) {
                                // 在ViewPager中用userVisibleHint判断是否可见，否则用isHidden判断
                                fragmentInstance.userVisibleHint
                            } else {
                                !fragmentInstance.isHidden
                            }
                        }
                        else -> {
                            false
                        }
                    }
                }
        }
    }

}
