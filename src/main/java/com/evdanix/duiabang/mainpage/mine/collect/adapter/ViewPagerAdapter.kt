package com.evdanix.duiabang.mainpage.mine.collect.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment

/**
 * Pages are the fragment instances in arrayList, so their order sets tab order; getCount and
 * getItem must read the same list.
 */
class ViewPagerAdapter(fm: FragmentManager,var arrayList:ArrayList<BaseFragment>) :
    FragmentPagerAdapter(fm) {
    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position
     */
    override fun getItem(position: Int): Fragment {
        return arrayList[position]
    }

    /**
     * Return the number of views available.
     */
    override fun getCount(): Int {
        return arrayList.size
    }




}
