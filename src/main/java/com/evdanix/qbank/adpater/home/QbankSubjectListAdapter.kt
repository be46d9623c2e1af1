/*
 * Shows a list of names in a popup, in one of two modes set by the constructor used: subject
 * entries (type 1), which come with a preselected index and a popup to close, or exam-info city
 * names (type 2). Binding highlights the row whose position equals selIndex. A click, throttled to
 * one per second, stores the new index and reports the position to the listener. It then redraws
 * every row and dismisses the popup if one was given. mContext comes from the parent in
 * onCreateViewHolder, which RecyclerView runs before binding that holder.
 */
package com.evdanix.qbank.adpater.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.R
import com.evdanix.qbank.bean.home.HomeExamInfosEntity
import com.evdanix.qbank.bean.home.HomeSubjectEntity
import com.evdanix.qbank.ui.home.popup.QbankSubjectListPopup
import java.util.concurrent.TimeUnit

class QbankSubjectListAdapter : RecyclerView.Adapter<QbankSubjectListAdapter.SubjectListHolder> {
    lateinit var mContext: Context
    private lateinit var subjectData: ArrayList<HomeSubjectEntity>
    private lateinit var examInfosData: ArrayList<HomeExamInfosEntity>
    private var clickListener: QbankSubjectListPopup.ClickListener
    /**
     * -1 means no row is highlighted; the subject constructor replaces it with the caller's index.
     */
    var selIndex = -1
    var popupwindow: PopupWindow? = null

    constructor(listener: QbankSubjectListPopup.ClickListener, data: ArrayList<HomeExamInfosEntity>) {
        this.examInfosData = data
        this.clickListener = listener
        // The `type = 0` initializer runs before any secondary constructor body, so the value set
        // here is kept even though the declaration comes later.
        this.type = 2
    }
    constructor(listener: QbankSubjectListPopup.ClickListener, data: ArrayList<HomeSubjectEntity>, index: Int, popup: PopupWindow) {
        this.popupwindow = popup
        this.subjectData = data
        this.clickListener = listener
        this.type = 1
        this.selIndex = index
    }
    var type = 0//1:科目选择   2：地区选择

    override fun getItemCount(): Int {
        // Only the list set by the chosen constructor is initialized, so type 1 reads subjectData
        // and any other value reads examInfosData.
        return when (type) {
            1 -> subjectData.size
            else -> examInfosData.size
        }
    }

    override fun onBindViewHolder(holder: SubjectListHolder, position: Int) {
        var name = when (type) {
            // Subject names longer than 10 characters become their first 10 characters plus "...",
            // so a 12-character name is shown as 13 characters.
            1 -> if (subjectData[position].subName.length > 10) {
                subjectData[position].subName.substring(0, 10) + "..."
            } else {
                subjectData[position].subName
            }
            else -> examInfosData[position].cityName
        }
        holder.itemTv.text = name
        if (selIndex == position) {
            holder.itemTv.setBackgroundResource(R.drawable.nqbank_shape_pop_subject_item_selected)
            holder.itemTv.setTextColor(mContext.resources.getColor(R.color.qbank_c_00c693))
        } else {
            holder.itemTv.setBackgroundResource(R.drawable.nqbank_shape_pop_subject_item_default)
            holder.itemTv.setTextColor(mContext.resources.getColor(R.color.qbank_c_252627))
        }
        // A fresh subscription is attached on every bind and captures the position from that bind;
        // throttleFirst passes the first click and drops any others within one second.
        com.jakewharton.rxbinding2.view.RxView.clicks(holder.itemTv).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            selIndex = position
            clickListener.onClick(position)
            // A full refresh is needed so that the previously highlighted row goes back to the
            // default style.
            notifyDataSetChanged()
            // In area mode popupwindow stays null, so nothing is dismissed here.
            popupwindow?.dismiss()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectListHolder {
        mContext = parent.context
        var view = LayoutInflater.from(parent.context).inflate(R.layout.nqbank_home_pop_subject_item, parent, false)
        return SubjectListHolder(view)
    }

    class SubjectListHolder (itemView: View): RecyclerView.ViewHolder(itemView) {
        var itemTv: TextView = itemView.findViewById(R.id.qbank_home_pop_subject_item_tv)
    }
}
