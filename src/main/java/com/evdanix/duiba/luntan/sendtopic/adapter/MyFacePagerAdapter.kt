package com.evdanix.duiba.luntan.sendtopic.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.evdanix.duiba.luntan.topiclist.ui.fragment.FaceFragment

/**
 * 表情面板的分页：共 5 页（FaceFragment 的 pageIndex 0..4），点击表情交给 listener。
 */
class MyFacePagerAdapter(fm: FragmentManager, private val listener: FaceFragment.FaceFragmentListener) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = PAGE_COUNT

    // the page reads its index from its arguments ("facePageIndex") when it makes its view
    override fun getItem(position: Int): Fragment = FaceFragment().apply {
        FaceFragment(listener, position)
        arguments = Bundle().apply { putInt("facePageIndex", position) }
    }

    companion object {
        const val PAGE_COUNT = 5
    }
}
