/*
 * Feeds a two-level expandable list from `lecture`: each Chapters entry is a group and its
 * `lectures` are its children, with ids taken straight from positions. Every bind recolours a row
 * by comparing ids with currentChapterId and currentLectureId, so changing those two fields and
 * then calling notifyDataSetChanged moves the highlight. A lesson tap updates both ids itself,
 * redraws, and only then passes the positions on. The pinned header reuses the group layout and
 * takes the first visible group's name as the list scrolls.
 */
package com.evdanix.duiavideomodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.bean.Chapters
import com.evdanix.duiavideomiddle.view.HeaderPinnedAdapter
import com.evdanix.duiavideomiddle.view.HeaderPinnedExpandableListView

/**
 * The full-screen table of contents: the chapters with their lessons; the lesson that plays and
 * its chapter are drawn in the style colour, a locked lesson shows its lock. A lesson tap goes to
 * the listener set with [setOnItemClickListener] (chapter position, lesson position).
 */
class ChapterListAdapter(
    private val context: Context,
    var lecture: List<Chapters>,
    var currentLectureId: Long,
    var currentChapterId: Long,
    var listView: HeaderPinnedExpandableListView
) : HeaderPinnedAdapter() {
    /**
     * Null until setOnItemClickListener runs; taps before that still move the highlight but report
     * nothing.
     */
    private var listener: ((Int, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int, Int) -> Unit) {
        this.listener = listener
    }

    override fun getGroupCount(): Int = lecture.size

    override fun getChildrenCount(i: Int): Int = lecture[i].lectures.size

    override fun getGroup(i: Int): Any = lecture[i]

    override fun getChild(i: Int, i2: Int): Any = lecture[i].lectures[i2]

    override fun getGroupId(i: Int): Long = i.toLong()

    /**
     * Child ids restart at 0 in every group, so they are unique only together with the group id.
     */
    override fun getChildId(i: Int, i2: Int): Long = i2.toLong()

    override fun hasStableIds(): Boolean = true

    override fun isChildSelectable(i: Int, i2: Int): Boolean = true

    override fun getGroupView(i: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.video_item_tabledown_group, parent, false)
        val title = view.findViewById<TextView>(R.id.table_content_title)
        title.text = lecture[i].chapterName
        // Both branches set a colour because a recycled convertView may still carry the other one;
        // a chapter is highlighted when its id equals currentChapterId.
        title.setTextColor(context.resources.getColor(if (lecture[i].id == currentChapterId) R.color.style_color else R.color.video_pp_chaptername_txt))
        // The group layout's arrow is hidden here and again in onUpdateHeaderView, since this list
        // never collapses visibly.
        view.findViewById<ImageView>(R.id.table_content_down).visibility = View.GONE
        return view
    }

    override fun getChildView(i: Int, i2: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.video_item_tabledown_child, parent, false)
        val lesson = lecture[i].lectures[i2]
        // For example, with currentLectureId 42, the lesson with id 42 gets the style colour and
        // the playing icon, and its lock stays hidden even if its lock is 1.
        val playing = lesson.id == currentLectureId
        view.findViewById<TextView>(R.id.table_content_content_text).apply {
            text = lesson.lectureName
            setTextColor(context.resources.getColor(if (playing) R.color.style_color else R.color.white))
        }
        view.findViewById<View>(R.id.video_iv_tabpop_playing).visibility = if (playing) View.VISIBLE else View.GONE
        // The lock shows only for lock == 1 on a lesson that is not playing.
        view.findViewById<View>(R.id.video_iv_tabpop_lock).visibility = if (!playing && lesson.lock == 1) View.VISIBLE else View.GONE
        // The shared child layout's download controls are not used in this list.
        view.findViewById<View>(R.id.table_title_down).visibility = View.GONE
        view.findViewById<View>(R.id.video_table_down_c_ipb).visibility = View.GONE
        // The handler is set again on every bind and captures this bind's i, i2 and lesson, so a
        // recycled row always reports its current positions.
        view.findViewById<View>(R.id.table_content_cl).setOnClickListener {
            currentLectureId = lesson.id
            currentChapterId = lecture[i].id
            // The list is redrawn before the callback runs, so the new highlight is already in
            // place whatever the listener does.
            notifyDataSetChanged()
            listener?.invoke(i, i2)
        }
        return view
    }

    override fun getHeaderView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.video_item_tabledown_group, parent, false)

    override fun onUpdateHeaderView(firstVisibleGroupPosition: Int, headerView: View) {
        // A position of -1 means there is no visible group; the header then keeps whatever it
        // showed last.
        if (firstVisibleGroupPosition > -1) {
            headerView.findViewById<TextView>(R.id.table_content_title).text = lecture[firstVisibleGroupPosition].chapterName
            headerView.findViewById<ImageView>(R.id.table_content_down).visibility = View.GONE
        }
    }
}
