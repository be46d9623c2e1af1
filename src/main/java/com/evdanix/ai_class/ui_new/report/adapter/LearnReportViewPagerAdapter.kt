/*
 * Supplies a four-tab report pager whose tab titles come from string resources in init. Each page
 * is a fresh LearnReportFragment, and each tab view is a TextView showing the title at that index.
 * The page count follows the title list, so setUpdateData changes both the tabs and the number of
 * pages.
 */
package com.evdanix.ai_class.ui_new.report.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.evdanix.ai_class.R
import com.evdanix.ai_class.ui_new.report.view.LearnReportFragment
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.tool_core.helper.AppContextHelper
import com.shizhefei.view.indicator.IndicatorViewPager

class LearnReportViewPagerAdapter(fragmentManager: FragmentManager?, classListBean: ClassListBean) : IndicatorViewPager.IndicatorFragmentPagerAdapter(fragmentManager) {

    var mList = mutableListOf<String>()
    var classListBean: ClassListBean

    init {
        mList.add(AppContextHelper.context().getString(R.string.ai_report_sr_course))
        mList.add(AppContextHelper.context().getString(R.string.ai_report_sr_work))
        mList.add(AppContextHelper.context().getString(R.string.ai_report_sr_video))
        mList.add(AppContextHelper.context().getString(R.string.ai_report_sr_qbank))

        this.classListBean = classListBean
    }

    /**
     * Every call creates a new fragment, which receives the page index under "index" and the class
     * bean under "classBean".
     */
    override fun getFragmentForPage(index: Int): Fragment {
        val fragment = LearnReportFragment()
        val bundle = Bundle()
        bundle.putInt("index", index)
        bundle.putParcelable("classBean", classListBean)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount() = mList.size

    /**
     * Reuses convertView when given; the cast requires the tab layout's root to be a TextView.
     */
    override fun getViewForTab(index: Int, convertView: View?, container: ViewGroup?): View {
        var currentView = convertView
        if (currentView == null) {
            currentView = LayoutInflater.from(AppContextHelper.context()).inflate(R.layout.ai_view_report_tab, container, false)
        }
        val mTVTitle = currentView as TextView
        mTVTitle.text = mList[index]
        mTVTitle.paint.isFakeBoldText = false
        return currentView
    }

    /**
     * Takes the caller's list itself rather than a copy and refreshes all tabs.
     */
    fun setUpdateData(list: MutableList<String>) {
        mList = list
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any?): Int {
        return -1
    }

}
