/*
 * Pages a fixed list of fragment instances in a ViewPager and forces every page to be rebuilt from
 * that list. Before the base adapter builds a page, instantiateItem finds the fragment the base
 * class attached earlier under its generated tag and removes it at once. super.instantiateItem
 * then finds no cached fragment and calls getItem, which returns the list's instance. Because
 * getItemPosition returns POSITION_NONE, each notifyDataSetChanged destroys all pages and
 * re-creates them through this path.
 */
package com.evdanix.tspeakviewpagefragment

import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import com.evdanix.wulivideo.ui.tspeak.TSpeakFragmentNew2

class TSpeakPagerAdapter(
     private val fm: FragmentManager,
     private val mFragmentList: ArrayList<TSpeakFragmentNew2>
) : FragmentPagerAdapter(fm) {

    // 通过反射调用FragmentPagerAdapter.makeFragmentName，得到fragment的tag
    private fun getFragmentTag(viewId: Int, index: Int): String {
        // The tag comes from the base class's private makeFragmentName(int, long), and the Int
        // index is widened to Long for the invoke; on any reflection failure the trace is printed
        // and an empty tag is returned.
        return try {
            val m = FragmentPagerAdapter::class.java.getDeclaredMethod(
                "makeFragmentName",
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType
            )
            m.isAccessible = true
           ( m.invoke(this,viewId,index) as String?).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // 移除该位置已存在的fragment
    private fun removeFragment(container: ViewGroup, index: Int) {
        val tag = getFragmentTag(container.id, index)
        val fragment = fm.findFragmentByTag(tag) ?: return
        val transaction: FragmentTransaction? = fm.beginTransaction()
        transaction?.remove(fragment)
        transaction?.commitAllowingStateLoss()
        // Running the removal synchronously means the manager no longer holds this tag when
        // super.instantiateItem searches for it right after.
        fm.executePendingTransactions()
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        // Logs the list entry together with a line number taken from the current stack trace.
        Log.e("TSpeakViewPager", "(getItem:${Thread.currentThread().stackTrace[2].lineNumber}) " + mFragmentList[position].toString())
        return mFragmentList[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reports every page as gone, so the pager never reuses an existing page after a data
        // change.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        removeFragment(container, position)
        return super.instantiateItem(container, position)
    }

}
