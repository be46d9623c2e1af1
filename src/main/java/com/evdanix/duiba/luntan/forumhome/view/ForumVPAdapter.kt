/*
 * Supplies the forum tab pages to a ViewPager from a list of tab titles, choosing each page's
 * fragment by its title text. It records every page fragment it hands out or restores, so a SKU
 * change can be forwarded to all of them through onSkuChange.
 */
package com.evdanix.duiba.luntan.forumhome.view

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evdanix.duiba.luntan.R
import com.tencent.mars.xlog.Log

/***
 * 描述：论坛的VPAdapter
 */
class ForumVPAdapter(val fm: FragmentManager, private val context: Context, private val titlesStr: List<String>) : FragmentPagerAdapter(fm) {

    /**
     * Every fragment the pager creates or restores is kept here so that onSkuChange can reach it. The list
     * only grows, so a page that is created again is added a second time.
     */
    var forumVPAdapterFragmentList: MutableList<Fragment> = mutableListOf()

    override fun getCount(): Int = titlesStr.size

    /**
     * Titles are matched against the localized tab strings, so titlesStr must hold those exact
     * texts; any other title, such as a misspelled one, falls back to a new home page fragment.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = when (titlesStr[position]) {
            context.getString(R.string.lt_forum_fm_tip_home_page) -> {
                ForumHomePageFragment()
            }
            context.getString(R.string.lt_forum_fm_tip_qiu_zhu) -> {
                ForumQiuZhuFragment()
            }
            context.getString(R.string.lt_forum_fm_tip_dian_tai) -> {
                ForumDianTaiFragment()
            }
            context.getString(R.string.lt_forum_fm_tip_shai_zheng) -> {
                ForumShaiZhengFragment()
            }
            else -> {
                ForumHomePageFragment()
            }
        }
        forumVPAdapterFragmentList.add(fragment)
        return fragment
    }

    /**
     * FragmentPagerAdapter returns an already attached fragment from the FragmentManager without
     * calling getItem, for example after the activity is recreated, so such fragments are recorded
     * here; the contains check keeps ones just made by getItem from being added twice.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        if (item is Fragment && !forumVPAdapterFragmentList.contains(item)) {
            forumVPAdapterFragmentList.add(item)
        }
        return item
    }

    /**
     * Each known page type is cast in its own branch before onSkuChange is called; any other
     * fragment is only logged.
     */
    fun onSkuChange() {
        forumVPAdapterFragmentList.forEach {
            when (it) {
                is ForumHomePageFragment -> {
                    it.onSkuChange()
                }
                is ForumQiuZhuFragment -> {
                    it.onSkuChange()
                }
                is ForumDianTaiFragment -> {
                    it.onSkuChange()
                }
                is ForumShaiZhengFragment -> {
                    it.onSkuChange()
                }
                else -> {
                    Log.e("ForumVPAdapter", "onSkuChange时未匹配到adapter中的Fragment")
                }
            }
        }
    }


}
