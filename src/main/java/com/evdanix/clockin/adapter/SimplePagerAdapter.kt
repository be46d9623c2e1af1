/*
 * Pages through a replaceable list of fragments. update swaps in the whole list and notifies the
 * pager, and the count and item lookups read that list by position.
 */
package com.evdanix.clockin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SimplePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val fragments = ArrayList<Fragment>()

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

	fun update(fragments: List<Fragment>) {
		this.fragments.clear()
		this.fragments.addAll(fragments)
		notifyDataSetChanged()
	}

}
