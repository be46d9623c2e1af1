/*
 * Serves a fixed list of BaseFragment instances and optional tab titles by position. A position
 * indexes both lists directly, so the titles list must be at least as long as the fragments list.
 */
package com.android.duia.courses.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.android.duia.courses.BaseFragment

/**
 * [FragmentStatePagerAdapter]自定义V4默认适配器
 */
class CourseFragmentPagerAdapter<T : BaseFragment>
(private var fragments: List<T>, private var tabTitles: List<String>?, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returns the held instance instead of creating a new one.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Without a titles list, every tab has a null title.
        return if (tabTitles != null) tabTitles!![position] else null
    }

}
