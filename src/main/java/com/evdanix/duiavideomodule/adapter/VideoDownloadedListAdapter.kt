/*
 * Backs an expandable list of downloaded lectures grouped by chapter, with a pinned header that
 * mirrors the first visible chapter row. All rows read from mGroupList, which setUpdateData
 * replaces. In edit mode, taps write isCheck flags back into the same DownChapters and Lecture
 * objects and adjust a running checkCount. Each check change is reported to the registered
 * OnItemCheckOrClick with that count and the edit flag, then both the adapter and the pinned list
 * view redraw. Outside edit mode, tapping a lecture row reports its id and download path instead
 * of toggling it.
 */
package com.evdanix.duiavideomodule.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.duiavideomiddle.base.appContext
import com.evdanix.duiavideomiddle.bean.DownChapters
import com.evdanix.duiavideomiddle.bean.Lecture
import com.evdanix.duiavideomiddle.view.HeaderPinnedAdapter
import com.evdanix.duiavideomiddle.view.HeaderPinnedExpandableListView
import com.evdanix.duiavideomodule.R
import com.evdanix.tool_core.helper.ViewClickHelper

/**
 * listView is used to ask whether the header's group is expanded and to redraw the pinned header
 * after data or check changes.
 */
class VideoDownloadedListAdapter(
    var listView: HeaderPinnedExpandableListView,
) : HeaderPinnedAdapter() {
    /**
     * Receives both check-count updates and plain row taps; while null, taps still toggle flags
     * but nobody is told.
     */
    private var itemClickListener: OnItemCheckOrClick? = null
    /**
     * Drives whether check buttons show; the setters below differ in whether they also trigger a
     * redraw.
     */
    private var isEdit = false
    var mGroupList = mutableListOf<DownChapters>()
    /**
     * Changed only step by step by the click handlers, never recomputed from the flags;
     * setUpdateData leaves it as it was.
     */
    var checkCount = 0

    /**
     * Cached in the group row's tag so a recycled row skips the findViewById lookups.
     */
    class GroupViewHolder {
        var iv_downpop_group_icon: ImageView? = null
        var iv_downpop_group_state: ImageView? = null
        var tv_downpop_group_title: TextView? = null
    }

    /**
     * Same caching for lecture rows; fields map to the ids looked up in getChildView.
     */
    class ChildViewHolder {
        var checkButton: ImageView? = null
        var lectureName: TextView? = null
        var tv_downpop_c_time: TextView? = null
        var tv_mdd_c_studystate: TextView? = null
        var video_mdd_cl_item: ConstraintLayout? = null
    }

    /**
     * onItemCheck carries the current checkCount after every toggle; onItemClick fires only
     * outside edit mode.
     */
    interface OnItemCheckOrClick {
        fun onItemCheck(count: Int, isEdit: Boolean)
        fun onItemClick(
            groupPosition: Int,
            childPosition: Int,
            lectureId: Long,
            cachePath: String,
        )
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return mGroupList!![groupPosition]!!.lectures[childPosition]
    }

    /**
     * Ids are just positions, so with hasStableIds true a lecture's id changes whenever the list
     * above it changes.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val childViewHolder: ChildViewHolder
        var cView: View? = convertView
        // A null convertView means a fresh row must be inflated; otherwise the holder stored in
        // its tag is reused.
        if (convertView == null) {
            childViewHolder = ChildViewHolder()
            cView = LayoutInflater.from(appContext)
                .inflate(R.layout.video_mdd_itemc, parent, false)
            childViewHolder.checkButton = cView.findViewById(R.id.iv_mdd_c_state)
            childViewHolder.lectureName = cView.findViewById(R.id.tv_mdd_c_lecturename)
            childViewHolder.tv_downpop_c_time = cView.findViewById(R.id.tv_mdd_c_time)
            childViewHolder.tv_mdd_c_studystate = cView.findViewById(R.id.tv_mdd_c_studystate)
            childViewHolder.video_mdd_cl_item = cView.findViewById(R.id.video_mdd_cl_item)
            cView.tag = childViewHolder

        } else {
            childViewHolder = cView?.tag as ChildViewHolder
        }
        // In normal mode the check button is INVISIBLE rather than GONE, so it keeps its space and
        // the row layout does not shift between modes.
        if (isEdit) {
            childViewHolder.checkButton?.visibility = View.VISIBLE
            childViewHolder.tv_mdd_c_studystate?.visibility = View.GONE
        } else {
            childViewHolder.checkButton?.visibility = View.INVISIBLE
            childViewHolder.tv_mdd_c_studystate?.visibility = View.VISIBLE
        }

        // A lecture shows as checked if either its own flag or its whole chapter's flag is set.
        if (mGroupList!![groupPosition]!!.isCheck || mGroupList!![groupPosition]!!.lectures[childPosition].isCheck) {
            childViewHolder.checkButton?.setImageResource(R.drawable.video_mc_edit_check)
        } else {
            childViewHolder.checkButton?.setImageResource(R.drawable.video_mc_edit_nomarl)
        }
        childViewHolder.lectureName?.text =
            mGroupList[groupPosition]?.lectures?.get(childPosition)?.lectureName
        childViewHolder.tv_downpop_c_time?.text =
            mGroupList[groupPosition]?.lectures?.get(childPosition)?.videoLength
        // Only a progress of exactly 100 counts as studied; 99 still shows the waiting label and
        // icon.
        if (mGroupList[groupPosition]?.lectures?.get(childPosition)?.progress == 100) {
            childViewHolder.tv_mdd_c_studystate?.text = "已学"
            childViewHolder.tv_mdd_c_studystate?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.video_pp_studytate_finish,
                0,
                0,
                0
            )
        } else {
            childViewHolder.tv_mdd_c_studystate?.text = "待学"
            val drawable =
                appContext!!.resources.getDrawable(R.drawable.video_pp_studystate_wait)
            childViewHolder.tv_mdd_c_studystate?.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
            )
        }
        // Listeners are set again on every bind, so a recycled row's closure always holds the
        // positions it currently shows.
        ViewClickHelper.setClickListener(childViewHolder.checkButton) {
            clickChildItem(mGroupList, groupPosition, childPosition, childViewHolder.checkButton)
            itemClickListener?.onItemCheck(checkCount, isEdit)
        }

        // The same row tap toggles the check in edit mode but opens the lecture otherwise, passing
        // its id and downPath.
        ViewClickHelper.setClickListener(childViewHolder.video_mdd_cl_item) {
            if (isEdit) {
                clickChildItem(mGroupList, groupPosition, childPosition, childViewHolder.checkButton)
                itemClickListener?.onItemCheck(checkCount, isEdit)
            } else {
                itemClickListener?.onItemClick(
                    groupPosition, childPosition,
                    mGroupList[groupPosition].lectures[childPosition].id,
                    mGroupList[groupPosition].lectures[childPosition].downPath
                )
            }
        }
        // Non-null here because either convertView was non-null or a view was just inflated.
        return cView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return mGroupList!![groupPosition]!!.lectures.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return mGroupList!![groupPosition]
    }

    override fun getGroupCount(): Int {
        return mGroupList!!.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val groupViewHolder: GroupViewHolder
        var gView: View? = convertView
        if (convertView == null) {
            groupViewHolder = GroupViewHolder()
            gView = LayoutInflater.from(appContext).inflate(R.layout.video_mdd_itemg, parent, false)
            groupViewHolder.iv_downpop_group_icon = gView.findViewById(R.id.iv_mdd_group_icon)
            groupViewHolder.tv_downpop_group_title = gView.findViewById(R.id.tv_mdd_group_title)
            groupViewHolder.iv_downpop_group_state = gView.findViewById(R.id.iv_mdd_group_state)
            gView.tag = groupViewHolder

        } else {
            groupViewHolder = gView?.tag as GroupViewHolder
        }
        // The arrow icon follows the expanded state passed in by the list, not any stored field.
        if (isExpanded) {
            groupViewHolder.iv_downpop_group_icon?.setImageResource(R.drawable.video_down_zhankai)
        } else {
            groupViewHolder.iv_downpop_group_icon?.setImageResource(R.drawable.video_down_shouhui)
        }
        val group = mGroupList!![groupPosition]
        groupViewHolder.tv_downpop_group_title?.text =
            mGroupList!![groupPosition]!!.chapterName.toString()
        if (isEdit) {
            groupViewHolder.iv_downpop_group_state?.visibility = View.VISIBLE
        } else {
            groupViewHolder.iv_downpop_group_state?.visibility = View.GONE
        }
        // The chapter's check icon reflects only the group flag, set by a group tap or by
        // clickChildItem once every lecture is checked.
        if (group.isCheck) {
            groupViewHolder.iv_downpop_group_state?.setImageResource(R.drawable.video_mc_edit_check)
        } else {
            groupViewHolder.iv_downpop_group_state?.setImageResource(R.drawable.video_mc_edit_nomarl)
        }
        // Toggling a chapter flips its flag and copies the new value to every lecture in it.
        ViewClickHelper.setClickListener(groupViewHolder.iv_downpop_group_state) {
            group.isCheck = !group.isCheck

            if (group.isCheck) {
                //全选中
                for (i in group.lectures) {
                    // only lectures that were not checked yet add to the count
                    if (!i.isCheck) checkCount++
                    i.isCheck = true
                }
                groupViewHolder.iv_downpop_group_state?.setImageResource(R.drawable.video_mc_edit_check)
            } else {
                //全未选中
                for (i in group.lectures) {
                    i.isCheck = false
                }
                // Unchecking subtracts the full lecture count, so for 5 lectures checkCount falls
                // by 5.
                checkCount -= group.lectures.size
                groupViewHolder.iv_downpop_group_state?.setImageResource(R.drawable.video_mc_edit_nomarl)
            }
            itemClickListener?.onItemCheck(checkCount, isEdit)
            // Both refreshes are needed, the adapter one for list rows and the list view one for
            // the pinned header copy.
            notifyDataSetChanged()
            listView.notifyDataChanged()
        }
        // Every group bind also asks the pinned header to refresh, keeping it in step with row
        // changes.
        listView!!.notifyDataChanged()
        return gView!!
    }

    /**
     * The header uses the same group layout so setGroupViewData can find the same view ids in it.
     */
    override fun getHeaderView(parent: ViewGroup?): View {
        return LayoutInflater.from(appContext).inflate(R.layout.video_mdd_itemg, parent, false)
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * A position of -1 means no group is visible, so the header is left untouched.
     */
    override fun onUpdateHeaderView(firstVisibleGroupPosition: Int, headerView: View?) {
        if (firstVisibleGroupPosition > -1) {
            setGroupViewData(
                headerView,
                listView.isGroupExpanded(firstVisibleGroupPosition),
                firstVisibleGroupPosition
            )
        }
    }

    /**
     * Repeats the group-row binding on the pinned header; it has no view holder, so views are
     * looked up on each update.
     */
    private fun setGroupViewData(
        headerView: View?,
        listViewIsExpand: Boolean,
        firstVisibleGroupPosition: Int,
    ) {
        val iv_downpop_group_icon = headerView?.findViewById<ImageView>(R.id.iv_mdd_group_icon)
        val tv_downpop_group_title = headerView?.findViewById<TextView>(R.id.tv_mdd_group_title)
        val iv_downpop_group_state = headerView?.findViewById<ImageView>(R.id.iv_mdd_group_state)
        val ll_mdd_group_item = headerView?.findViewById<LinearLayout>(R.id.ll_mdd_group_item)
        if (listViewIsExpand) {
            iv_downpop_group_icon?.setImageResource(R.drawable.video_down_zhankai)
        } else {
            iv_downpop_group_icon?.setImageResource(R.drawable.video_down_shouhui)
        }
        val group = mGroupList!![firstVisibleGroupPosition]
        tv_downpop_group_title?.text = mGroupList!![firstVisibleGroupPosition]!!.chapterName.toString()
        if (isEdit) {
            iv_downpop_group_state?.visibility = View.VISIBLE
        } else {
            iv_downpop_group_state?.visibility = View.GONE
        }
        if (group.isCheck) {
            iv_downpop_group_state?.setImageResource(R.drawable.video_mc_edit_check)
        } else {
            iv_downpop_group_state?.setImageResource(R.drawable.video_mc_edit_nomarl)
        }
        // Same toggle rule as the group row, so the header and the row change the same flags and
        // count.
        ViewClickHelper.setClickListener(iv_downpop_group_state) {
            group.isCheck = !group.isCheck

            if (group.isCheck) {
                //全选中
                for (i in mGroupList!![firstVisibleGroupPosition].lectures) {
                    // only lectures that were not checked yet add to the count
                    if (!i.isCheck) checkCount++
                    i.isCheck = true
                }
                iv_downpop_group_state?.setImageResource(R.drawable.video_mc_edit_check)
            } else {
                //全未选中
                for (i in mGroupList!![firstVisibleGroupPosition].lectures) {
                    i.isCheck = false
                }
                checkCount -= mGroupList!![firstVisibleGroupPosition].lectures.size
                iv_downpop_group_state?.setImageResource(R.drawable.video_mc_edit_nomarl)
            }
            itemClickListener?.onItemCheck(checkCount, isEdit)
            notifyDataSetChanged()
            listView.notifyDataChanged()
        }
        ViewClickHelper.setClickListener(ll_mdd_group_item){

        }
    }

    /**
     * Copies the given items into the existing list; the lecture objects are shared, so their
     * isCheck flags come along unchanged.
     */
    fun setUpdateData(mGroupList: List<DownChapters>) {
        this.mGroupList!!.clear()
        this.mGroupList!!.addAll(mGroupList)
        notifyDataSetChanged()
    }

    fun setOnItemCheckListener(listener: OnItemCheckOrClick) {
        this.itemClickListener = listener
    }

    fun isEdit(): Boolean {
        return isEdit
    }

    /**
     * Sets edit mode and redraws both the rows and the pinned header so check buttons appear or
     * hide at once.
     */
    fun isEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        notifyDataSetChanged()
        listView.notifyDataChanged()
    }

    /**
     * Sets the flag only; views keep their old mode until something else triggers a redraw.
     */
    fun setEdit(isEdit: Boolean) {
        this.isEdit = isEdit
    }

    //group下的child点击事件
    private fun clickChildItem(
        downPopItems: List<DownChapters>,
        groupPosition: Int,
        childPosition: Int,
        checkButton: ImageView?,
    ) {
        // Flips one lecture's flag and moves checkCount by one in the same direction.
        val lecture: Lecture = downPopItems[groupPosition].lectures[childPosition]
        lecture.isCheck = !lecture.isCheck
        if (lecture.isCheck) {
            checkCount++
            checkButton?.setImageResource(R.drawable.video_mc_edit_check)
        } else {
            // Unchecking any lecture clears the chapter flag, since the chapter is no longer fully
            // checked.
            checkCount--
            downPopItems[groupPosition].isCheck = false
            checkButton?.setImageResource(R.drawable.video_mc_edit_nomarl)
        }
        //子选项被选中或不被选中之后，查看当前组下是否全部被选中
        val lecFilter = downPopItems[groupPosition].lectures.firstOrNull { !it.isCheck }
        if (lecFilter == null) {
            downPopItems[groupPosition].isCheck = true
            // The header is refreshed here because the chapter check icon it mirrors may have just
            // changed.
            listView.notifyDataChanged()
        }
        notifyDataSetChanged()
    }


}
