/*
 * Feeds a pager from one fragment list that can be replaced, and only the current page's fragment
 * is resumed. appendFragmentList sets the list and notifies the pager, and getCount and getItem
 * read it.
 */
package com.evdanix.duiavideomodule.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PageAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    var fragments: List<Fragment> = ArrayList()// 内容控件
    /**
     * Replaces the whole list rather than adding to it.
     */
    fun appendFragmentList(fragments: List<Fragment>) {
        this.fragments = fragments
        notifyDataSetChanged()
    }
    /**
     * Indexes the list directly, so a position outside it throws.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
    override fun destroyItem(container: ViewGroup, position: Int, s: Any) {
        super.destroyItem(container, position, s);
    }
    override fun getPageTitle(position: Int): CharSequence? {
        return super.getPageTitle(position)
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
