/*
 * Shows a tabbed pager of collection lists for one user. business() first stores the target user
 * ID in the global UserHelper.POST_PERSON_UID, then builds the adapter over the child fragments
 * and binds the tab strip to the pager. handleView() supplies the tab titles, which are matched to
 * pages by position. The layout depends on whether the host is MyCollectActivity.
 */
package com.evdanix.duiba.luntan.topiclist.ui.collect.fragment

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.evdanix.duiabang.mainpage.mine.collect.adapter.ViewPagerAdapter
import com.evdanix.duiabang.mainpage.ui.maintabfragments.CollectExerciseFragment
import com.evdanix.duiabang.mainpage.ui.maintabfragments.CollectNewsFragment
import com.evdanix.duiabang.mainpage.ui.maintabfragments.CollectPostFragment
import com.evdanix.duiabang.mainpage.ui.maintabfragments.CollectRadioFragment
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.duiabang_core.view.navigationtip.NavigationTabStrip
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.ui.collect.MyCollectActivity
import com.evdanix.module_frame.wulivideo.TSpeakExportHelper
import session.UserSession

/**
 * Description：我的收藏
 */
class MyCollectFragment : BaseFragment() {
    //fragment
    private val collectAdapter: ViewPagerAdapter by lazy { ViewPagerAdapter(childFragmentManager, collectFragments) }
    /**
     * Each page is created lazily, and only when collectFragments is first read through the
     * adapter in business().
     */
    private val collectPostFragment: BaseFragment by lazy { CollectPostFragment() }
    private val collectExerciseFragment: CollectExerciseFragment by lazy { CollectExerciseFragment() }
    private val collectNewsFragment: CollectNewsFragment by lazy { CollectNewsFragment() }
    private val collectRadioFragment: CollectRadioFragment by lazy { CollectRadioFragment() }
    private val collectTSpeakFragment: Fragment by lazy { TSpeakExportHelper.getInstance().getTSCollectFragment(UserSession.getUserId()) }
    /**
     * The list order fixes the page order, and the titles in handleView() must follow it: post,
     * exercise, news, radio.
     */
    private val collectFragments: ArrayList<BaseFragment> by lazy { arrayListOf<BaseFragment>(collectPostFragment, collectExerciseFragment, collectNewsFragment, collectRadioFragment) }

    override fun setLayoutRes(): Int {
        // Any other host gets a separate layout, so both layouts need the pager and tab-strip IDs
        // used below.
        return if (activity !is MyCollectActivity) {
            R.layout.lt_fragment_my_collect_not_lt_collectactivity
        } else {
            R.layout.lt_fragment_my_collect
        }
    }

    override fun business() {
        // If arguments is null, the result is null. A missing key gives 0. For example, 0 falls
        // back to the session UID, while 42 sets POST_PERSON_UID to 42.
        val otherUserId = arguments?.getLong(MyCollectActivity.OTHER_USER_ID)
        if (otherUserId != null && otherUserId > 0) {
            UserHelper.POST_PERSON_UID = otherUserId
        } else {
            UserHelper.POST_PERSON_UID = UserSession.getUid()
        }

        // Reading collectAdapter here is the first access, which builds all four child fragments
        // under childFragmentManager.
        requireView().findViewById<ViewPager>(R.id.fragent_mine_collect_vp)?.adapter = collectAdapter
        // A limit of 5 is more than the four pages, so every page stays alive once it has been
        // created.
        requireView().findViewById<ViewPager>(R.id.fragent_mine_collect_vp)?.offscreenPageLimit = 5
        requireView().findViewById<ViewPager>(R.id.fragent_mine_collect_vp)?.let {
            requireView().findViewById<NavigationTabStrip>(R.id.fragent_mine_collect_navigationtabstrip)?.setViewPager(it)
        }

    }

    override fun click(v: View) {}

    override fun handleView() {
        // There are four titles for four pages. Adding or reordering a page means updating this
        // array in the same position.
        requireView().findViewById<NavigationTabStrip>(R.id.fragent_mine_collect_navigationtabstrip)?.titles = arrayOf("帖子", "活动", "辅材", "电台")
    }

}
