/*
 * Drives a two-level course list in which chapters are groups and their lectures are children,
 * inside a list view whose group header stays pinned at the top. The `isDownload` flag picks one
 * of two modes for the whole adapter: a download mode that shows each lecture's download state and
 * queues or deletes downloads through VideoDownUtils, and a play-list mode that shows the playing
 * lecture, study state, lock state and learner count. Row clicks go back to the host through
 * OnChildItemClick. `currentLectureId`, `currentChapterId` and `lastGroupPosition` are shared
 * between child binding, group binding and the pinned header so that the playing chapter is
 * highlighted. Download flags (`downState`, `isAllDown`) are changed directly on the Chapters and
 * Lecture objects, so new states persist across rebinds.
 */
package com.evdanix.duiavideomodule.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.duiadown.DuiaDownManager
import com.evdanix.duiavideomiddle.base.appContext
import com.evdanix.duiavideomiddle.bean.Chapters
import com.evdanix.duiavideomiddle.bean.Course
import com.evdanix.duiavideomiddle.bean.Lecture
import com.evdanix.duiavideomiddle.listener.LottieChangeColorListener
import com.evdanix.duiavideomiddle.utils.VideoDownUtils
import com.evdanix.duiavideomiddle.view.CircleProgressBar
import com.evdanix.duiavideomiddle.view.HeaderPinnedAdapter
import com.evdanix.duiavideomiddle.view.HeaderPinnedExpandableListView
import com.evdanix.duiavideomodule.R
import com.evdanix.tool_core.helper.ViewClickHelper

/**
 * `currentLectureId` marks the playing lecture and is replaced when a row is clicked. `listView`
 * is kept so the adapter can refresh the pinned header and expand or collapse groups from it.
 */
class DownpopListAdapter(private var mGroupList: List<Chapters>, private var course: Course?, private var isDownload: Boolean, private var currentLectureId: Long, private var listView: HeaderPinnedExpandableListView) : HeaderPinnedAdapter() {
    /**
     * Holds the isExpanded value of the group view bound most recently.
     */
    private var listViewIsExpand: Boolean = false
    /**
     * Set while binding, in play-list mode, to the position of the group whose id equals
     * currentChapterId. Child clicks use it to clear isPlayChapter on the chapter that was current
     * before.
     */
    private var lastGroupPosition: Int = 0
    /**
     * Set from the playing lecture's chapterId during child binding and from the group id on a row
     * click. Group titles compare against it to pick the highlight color.
     */
    var currentChapterId: Long = 0
    private var childItemListener: OnChildItemClick? = null

    fun setOnChildItemFinishListener(listener: OnChildItemClick) {
        childItemListener = listener
    }

    /**
     * Replaces the whole chapter list. The list view is refreshed first and then the adapter, so
     * that both the pinned header and the rows redraw from the new data.
     */
    fun setUpdateData(mGroupList: List<Chapters>) {
        this.mGroupList = mGroupList
        listView.notifyDataChanged()
        notifyDataSetChanged()
    }

    /**
     * Indexes straight into the chapter's lecture list, so a position outside the list throws.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Lecture {
        return mGroupList[groupPosition].lectures[childPosition]
    }

    /**
     * The child position itself is the id, so ids are unique only within one group.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Builds a lecture row using the view-holder pattern. Views are looked up once per inflated
     * row and reused through the view tag. Every widget's visibility is then set again for the
     * current mode, because a recycled row may still carry state from another lecture or mode.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        lateinit var holder: ChildViewHolder
        val childView: View
        if (convertView == null) {
            childView = LayoutInflater.from(appContext).inflate(R.layout.video_downpop_itemc, parent, false)
            holder = ChildViewHolder()
            holder.item = childView.findViewById(R.id.video_cl_downpop_item)
            holder.downButton = childView.findViewById(R.id.iv_downpop_c_state)
            holder.lectureName = childView.findViewById(R.id.tv_downpop_c_lecturename)
            holder.tv_downpop_c_time = childView.findViewById(R.id.tv_downpop_c_time)
            holder.tv_projectpop_c_playstate = childView.findViewById(R.id.tv_projectpop_c_playstate)
            holder.tv_projectpop_c_studystate = childView.findViewById(R.id.tv_projectpop_c_studystate)
            holder.tv_downpop_c_personnum = childView.findViewById(R.id.tv_downpop_c_personnum)
            holder.tv_downpop_c_downloadstate = childView.findViewById(R.id.tv_downpop_c_downloadstate)
            holder.video_iv_downpop_playing = childView.findViewById(R.id.video_iv_downpop_playing)
            holder.video_iv_downpop_lock = childView.findViewById(R.id.video_iv_downpop_lock)
            holder.video_downpop_line = childView.findViewById(R.id.video_downpop_line)
            holder.video_pp_line = childView.findViewById(R.id.video_pp_line)
            holder.downprogress = childView.findViewById(R.id.video_downpop_c_ipb)
            // The color listener is attached only when the row is created, so a recycled row does
            // not collect extra listeners.
            holder.video_iv_downpop_playing?.let { LottieChangeColorListener(it).addListener() }
            childView.tag = holder
        } else {
            childView = convertView
            holder = childView.tag as ChildViewHolder
        }
        val child = mGroupList[groupPosition].lectures[childPosition]
        // In download mode all play, study, lock and learner widgets are hidden, and only the
        // name, duration and download control stay visible.
        if (isDownload) {
            holder.tv_projectpop_c_playstate?.visibility = View.GONE
            holder.tv_projectpop_c_studystate?.visibility = View.GONE
            holder.tv_downpop_c_personnum?.visibility = View.GONE
            holder.tv_downpop_c_downloadstate?.visibility = View.GONE
            holder.video_iv_downpop_playing?.visibility = View.GONE
            holder.video_iv_downpop_lock?.visibility = View.GONE
            holder.video_downpop_line?.visibility = View.VISIBLE
            holder.video_pp_line?.visibility = View.GONE
            // `downState` is a string parsed on every bind. A value that is not numeric throws
            // NumberFormatException, and any number not listed falls to the default not-downloaded
            // look.
            when (child.downState.toInt()) {
                0 -> {
                    //无下载
                    holder.downButton?.visibility = View.VISIBLE
                    holder.downprogress?.visibility = View.GONE
                    holder.downButton?.setImageResource(R.drawable.video_down_xiazai)
                }
                400 -> {
                    //下载完成
                    holder.downButton?.visibility = View.VISIBLE
                    holder.downprogress?.visibility = View.GONE
                    holder.downButton?.setImageResource(R.drawable.video_down_finish)
                }

                // For these states a circular progress ring replaces the button and shows the
                // percentage downloaded.
                100, 200, 300 -> {
                    holder.downprogress?.visibility = View.VISIBLE
                    holder.downButton?.visibility = View.GONE
                    holder.downprogress?.setDefaultColor(appContext.resources.getColor(R.color.video_dp_prgress_default))
                    holder.downprogress?.setProgressColor(appContext.resources.getColor(R.color.style_color))
                    val currentSize = child.downposition
                    Log.e("Video"," currentSize"+currentSize+"   end:${child.downvideolength} ")
                    // Both values must be positive, which avoids dividing by zero before the total
                    // length is known. Otherwise the ring shows 0.
                    if (currentSize > 0L && child.downvideolength > 0L) {
                        // Multiplies before dividing so integer math keeps the percentage. For
                        // example, downposition 250 with downvideolength 1000 gives 25000 / 1000 =
                        // 25.
                        holder.downprogress?.setProgress(((currentSize * 100) / child.downvideolength).toInt())
                    } else {
                        holder.downprogress?.setProgress(0)
                    }
                }
                500 -> {
                    //下载失败
                    holder.downButton?.visibility = View.VISIBLE
                    holder.downprogress?.visibility = View.GONE
                    holder.downButton?.setImageResource(R.drawable.video_down_fail)
                }
                else -> {
                    //无下载
                    holder.downButton?.visibility = View.VISIBLE
                    holder.downprogress?.visibility = View.GONE
                    holder.downButton?.setImageResource(R.drawable.video_down_xiazai)
                }
            }
            holder.lectureName?.text = child.lectureName
            holder.tv_downpop_c_time?.text = child.videoLength
        } else {
            // INVISIBLE rather than GONE, so the button keeps its layout space in play-list mode.
            holder.downButton?.visibility = View.INVISIBLE
            holder.video_downpop_line?.visibility = View.GONE
            holder.video_pp_line?.visibility = View.VISIBLE
            holder.tv_downpop_c_personnum?.visibility = View.VISIBLE
            holder.lectureName?.text = child.lectureName
            holder.tv_downpop_c_time?.text = child.videoLength
            // The animation is loaded and started on every bind, even for rows where the view is
            // hidden further down.
            holder.video_iv_downpop_playing?.setAnimation("video_project_play.json")
            holder.video_iv_downpop_playing?.playAnimation()
            // For the playing lecture, its chapter id is stored so the matching group title is
            // highlighted when groups are bound.
            if (child.id == currentLectureId) {
                //播放中
                currentChapterId = child.chapterId.toLong()
                holder.tv_projectpop_c_playstate?.visibility = View.VISIBLE
                holder.tv_projectpop_c_studystate?.visibility = View.GONE
                // Background alpha 20 out of 255 gives a faint tint behind the play-state label.
                holder.tv_projectpop_c_playstate?.background?.alpha = 20
                holder.lectureName?.setTextColor(appContext.resources.getColor(R.color.style_color))
                // A lock value of 1 replaces the playing animation with the lock icon and changes
                // the label to "已锁定".
                if (child.lock == 1) {
                    holder.video_iv_downpop_playing?.visibility = View.GONE
                    holder.video_iv_downpop_lock?.visibility = View.VISIBLE
                    holder.tv_projectpop_c_playstate?.text = "已锁定"
                } else {
                    holder.video_iv_downpop_playing?.visibility = View.VISIBLE
                    holder.video_iv_downpop_lock?.visibility = View.GONE
                    holder.tv_projectpop_c_playstate?.text = "播放中"
                }
            } else {
                holder.lectureName?.setTextColor(appContext.resources.getColor(R.color.video_pp_noplay_txt))
                holder.tv_projectpop_c_playstate?.visibility = View.GONE
                holder.tv_projectpop_c_studystate?.visibility = View.VISIBLE
                holder.video_iv_downpop_playing?.visibility = View.GONE
                // Rows that are not playing show a study-state label whose text and left icon
                // depend on isFinish.
                if (child.isFinish) {
                    //已学
                    holder.tv_projectpop_c_studystate?.text = "已学"
                    holder.tv_projectpop_c_studystate?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.video_pp_studytate_finish, 0, 0, 0)
                } else {
                    //待学
                    holder.tv_projectpop_c_studystate?.text = "待学"
                    holder.tv_projectpop_c_studystate?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.video_pp_studystate_wait, 0, 0, 0)
                }
                if (child.lock == 1) {
                    holder.video_iv_downpop_lock?.visibility = View.VISIBLE
                } else {
                    holder.video_iv_downpop_lock?.visibility = View.GONE
                }
            }
            // Even in play-list mode, a lecture whose state is 400 shows the downloaded label.
            if (child.downState.toInt() == 400) {
                //下载完成
                holder.tv_downpop_c_downloadstate?.visibility = View.VISIBLE
            } else {
                holder.tv_downpop_c_downloadstate?.visibility = View.GONE
            }
            holder.tv_downpop_c_personnum?.text = "${child.studyNum}人学习"
        }
        // Click handlers are set again on each bind so they capture this row's current positions
        // and holder. The button click does nothing in play-list mode.
        ViewClickHelper.click(holder.downButton) {
            if (isDownload) {
                clickDown(groupPosition, childPosition, holder)
            }
        }
        // Tapping the progress ring deletes the download. It resets downState to "0" and clears
        // the chapter's isAllDown, so the chapter's download-all button shows again on the next
        // group bind.
        ViewClickHelper.click(holder.downprogress) {
            //删除下载
            holder.downprogress?.visibility = View.GONE
            holder.downButton?.visibility = View.VISIBLE
            VideoDownUtils.deleteNormalVideoByLectureId(mGroupList[groupPosition].lectures[childPosition].courseId.toLong(), mGroupList[groupPosition].lectures[childPosition].id)
            mGroupList[groupPosition].lectures[childPosition].downState = "0"
            mGroupList[groupPosition].isAllDown = false
            holder.downButton?.setImageResource(R.drawable.video_down_xiazai)
        }
        // In download mode only lectures in state 400 can be opened. Otherwise the current ids are
        // updated, the flag on the old chapter is cleared, the host is told, and the list is
        // refreshed so the highlight moves to the new row.
        ViewClickHelper.click(holder.item) {
            if (isDownload && mGroupList[groupPosition].lectures[childPosition].downState.toInt() != 400) {
                return@click
            }
            currentChapterId = mGroupList[groupPosition].id
            currentLectureId = mGroupList[groupPosition].lectures[childPosition].id
            mGroupList[lastGroupPosition].isPlayChapter = false
            childItemListener?.onChildItemClick(mGroupList[groupPosition].lectures[childPosition].courseId.toLong(), mGroupList[groupPosition].lectures[childPosition].chapterId.toLong(), mGroupList[groupPosition].lectures[childPosition].id, isDownload)
            notifyDataSetChanged()
        }
        return childView
    }

    /**
     * Acts on a button tap by state. State 0 queues the lecture, 400 hands it to the host to play,
     * and every other value (in progress, 500 or unknown) deletes the download and resets the row
     * to state 0.
     */
    private fun clickDown(groupPosition: Int, childPosition: Int, holder: ChildViewHolder) {
        when (mGroupList[groupPosition].lectures[childPosition].downState.toInt()) {
            0 -> {
                DuiaDownManager.addDownToast = "已加入下载队列"
                // `course?.title!!` throws if course or its title is null, and chapterName and
                // lectureName are also asserted non-null.
                VideoDownUtils.addVideoDown(mGroupList[groupPosition].courseId.toLong(),
                        course?.title!!,
                        course?.image,
                        3,
                        mGroupList[groupPosition].id,
                        mGroupList[groupPosition].chapterName!!,
                        mGroupList[groupPosition].chapterOrder,
                        mGroupList[groupPosition].lectures[childPosition].id,
                        mGroupList[groupPosition].lectures[childPosition].lectureName!!,
                        mGroupList[groupPosition].lectures[childPosition].lectureOrder,
                        1,
                        1, 2, null)
            }
            400 -> {
                // Same hand-off as a row click, but without updating currentChapterId,
                // currentLectureId or refreshing the list.
                mGroupList[lastGroupPosition].isPlayChapter = false
                childItemListener?.onChildItemClick(mGroupList[groupPosition].lectures[childPosition].courseId.toLong(), mGroupList[groupPosition].lectures[childPosition].chapterId.toLong(), mGroupList[groupPosition].lectures[childPosition].id, isDownload)
            }
            else -> {
                holder.downButton?.visibility = View.VISIBLE
                holder.downprogress?.visibility = View.GONE
                VideoDownUtils.deleteNormalVideoByLectureId(mGroupList[groupPosition].lectures[childPosition].courseId.toLong(), mGroupList[groupPosition].lectures[childPosition].id)
                mGroupList[groupPosition].lectures[childPosition].downState = "0"
                holder.downButton?.setImageResource(R.drawable.video_down_xiazai)
            }
        }
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return mGroupList[groupPosition].lectures.size
    }

    override fun getGroup(groupPosition: Int): Chapters {
        return mGroupList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return mGroupList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Binds a chapter header row. It shows the expand icon, the download-all button in download
     * mode, and the highlight of the current chapter in play-list mode.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        listViewIsExpand = isExpanded
        lateinit var holder: GroupViewHolder
        val groupView: View
        if (convertView == null) {
            groupView = LayoutInflater.from(appContext).inflate(R.layout.video_downpop_itemg, parent, false)
            holder = GroupViewHolder()
            holder.iv_downpop_group_icon = groupView.findViewById(R.id.iv_downpop_group_icon)
            holder.tv_downpop_group_title = groupView.findViewById(R.id.tv_downpop_group_title)
            holder.iv_downpop_group_state = groupView.findViewById(R.id.iv_downpop_group_state)
            groupView.tag = holder
        } else {
            groupView = convertView
            holder = groupView.tag as GroupViewHolder
        }
        if (isExpanded) {
            holder.iv_downpop_group_icon?.setImageResource(R.drawable.video_down_zhankai)
        } else {
            holder.iv_downpop_group_icon?.setImageResource(R.drawable.video_down_shouhui)
        }
        // The button image is reset on every bind because recycled views may come from another
        // group.
        holder.iv_downpop_group_state?.setImageResource(R.drawable.video_down_xiazai)
        if (isDownload) {
            // Chapters already marked isAllDown hide the download-all button but keep its space.
            if (mGroupList[groupPosition].isAllDown) {
                holder.iv_downpop_group_state?.visibility = View.INVISIBLE
            } else {
                holder.iv_downpop_group_state?.visibility = View.VISIBLE
            }
            // Download-all marks the chapter as fully requested, then queues only lectures in
            // state 0. For example, lectures in states 0, 400 and 0 queue two downloads. The state
            // of each lecture is not changed here, so rows update only when new data arrives.
            ViewClickHelper.click(holder.iv_downpop_group_state) {
                // 点击全部的一键下载逻辑
                mGroupList[groupPosition].isAllDown = true
                for (lecture in mGroupList[groupPosition].lectures) {
                    if (lecture.downState.toInt() == 0) {
                        Log.e("VideoPlayerTimeTask", "imgUrl:${course!!.image}  courseName:${course!!.title}  ")
                        DuiaDownManager.addDownToast = "本章课程已加入下载队列"
                        VideoDownUtils.addVideoDown(mGroupList[groupPosition].courseId.toLong(),
                                course!!.title,
                                course!!.image,
                                3,
                                mGroupList[groupPosition].id,
                                mGroupList[groupPosition].chapterName!!,
                                mGroupList[groupPosition].chapterOrder,
                                lecture.id,
                                lecture.lectureName!!,
                                lecture.lectureOrder,
                                1,
                                1, 2, null)
                    }
                }
                holder.iv_downpop_group_state?.visibility = View.INVISIBLE
            }
        } else {
            // GONE in play-list mode, so the title takes the full width.
            holder.iv_downpop_group_state?.visibility = View.GONE
        }
        if (!isDownload) {
            // Highlights the current chapter and records its position for later child clicks.
            if (mGroupList[groupPosition].id == currentChapterId) {
                lastGroupPosition = groupPosition
                holder.tv_downpop_group_title?.setTextColor(appContext.resources.getColor(R.color.style_color))
            } else {
                holder.tv_downpop_group_title?.setTextColor(appContext.resources.getColor(R.color.video_pp_noplay_txt))
            }
        }
        holder.tv_downpop_group_title?.text = mGroupList[groupPosition].chapterName.toString()
        // The pinned header is refreshed on every group bind so it matches the rows under it.
        listView.notifyDataChanged()
        return groupView
    }

    /**
     * The pinned header uses the same layout as group rows. Its content is filled in by
     * setGroupViewData through onUpdateHeaderView.
     */
    override fun getHeaderView(parent: ViewGroup?): View {
        val groupView = LayoutInflater.from(appContext).inflate(R.layout.video_downpop_itemg, parent, false)
        return groupView
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun onUpdateHeaderView(firstVisibleGroupPosition: Int, headerView: View?) {
        // A position of -1 or lower means no group is visible, so the header is left as it is.
        if (firstVisibleGroupPosition > -1) {
            setGroupViewData(headerView, listView.isGroupExpanded(firstVisibleGroupPosition), firstVisibleGroupPosition)
        }
    }

    /**
     * Fills the pinned header for the first visible group. It repeats the group-row binding and
     * adds a tap that expands or collapses that group, because taps land on the header that covers
     * the list.
     */
    private fun setGroupViewData(mView: View?, isExpanded: Boolean, groupPosition: Int) {
        val group_icon = mView?.findViewById<ImageView>(R.id.iv_downpop_group_icon)
        val group_title = mView?.findViewById<TextView>(R.id.tv_downpop_group_title)
        val group_state = mView?.findViewById<ImageView>(R.id.iv_downpop_group_state)
        val group_item = mView?.findViewById<LinearLayout>(R.id.video_cl_downpop_gitem)
        if (isExpanded) {
            group_icon?.setImageResource(R.drawable.video_down_zhankai)
        } else {
            group_icon?.setImageResource(R.drawable.video_down_shouhui)
        }
        group_state?.setImageResource(R.drawable.video_down_xiazai)

        if (isDownload) {
            group_state?.visibility = if (mGroupList[groupPosition].isAllDown) View.INVISIBLE else View.VISIBLE
            ViewClickHelper.click(group_state) {
                // 点击全部的一键下载逻辑
                mGroupList[groupPosition].isAllDown = true
                for (lecture in mGroupList[groupPosition].lectures) {
                    if (lecture.downState.toInt() == 0) {
                        DuiaDownManager.addDownToast = "本章课程已加入下载队列"
                        VideoDownUtils.addVideoDown(mGroupList[groupPosition].courseId.toLong(),
                                course!!.title,
                                course!!.image,
                                3,
                                mGroupList[groupPosition].id,
                                mGroupList[groupPosition].chapterName!!,
                                mGroupList[groupPosition].chapterOrder,
                                lecture.id,
                                lecture.lectureName!!,
                                lecture.lectureOrder,
                                1,
                                1, 2, null)
                    }
                }
                group_state?.visibility = View.INVISIBLE
            }
        } else {
            group_state?.visibility = View.GONE
        }
        // Uses the isExpanded value captured at bind time. Expanding or collapsing works only in
        // play-list mode, so in download mode the header tap does nothing.
        ViewClickHelper.click(group_item) {
            if (!isDownload) {
                if (isExpanded) {
                    listView.collapseGroupByUser(groupPosition)
                } else {
                    listView.expandGroupByUser(groupPosition)
                }
            }
        }
        // Like getGroupView, this also updates lastGroupPosition when the header shows the current
        // chapter.
        if (!isDownload) {
            if (mGroupList[groupPosition].id == currentChapterId) {
                lastGroupPosition = groupPosition
                group_title?.setTextColor(appContext.resources.getColor(R.color.style_color))
            } else {
                group_title?.setTextColor(appContext.resources.getColor(R.color.video_pp_noplay_txt))
            }
        }
        group_title?.text = "${mGroupList[groupPosition].chapterName} "
    }

    /**
     * Implemented by the host to open a lecture. It receives the course, chapter and lecture ids,
     * plus whether the list was in download mode.
     */
    interface OnChildItemClick {
        fun onChildItemClick(courseId: Long, chapterId: Long, lectureId: Long, isDownload: Boolean)
    }

    /**
     * Holds the row's child views after one lookup. Every field is nullable and every use is a
     * safe call, so a view missing from the layout is simply skipped.
     */
    class ChildViewHolder {
        var item: ConstraintLayout? = null
        var downButton: ImageView? = null
        var downprogress: CircleProgressBar? = null
        var lectureName: TextView? = null
        var tv_downpop_c_time: TextView? = null
        var tv_projectpop_c_playstate: TextView? = null
        var tv_projectpop_c_studystate: TextView? = null
        var tv_downpop_c_personnum: TextView? = null
        var video_iv_downpop_playing: LottieAnimationView? = null
        var video_iv_downpop_lock: ImageView? = null

        var tv_downpop_c_downloadstate: TextView? = null
        var video_downpop_line: ImageView? = null
        var video_pp_line: ImageView? = null
    }

    /**
     * Holds the three views of a chapter row, reused through the row's tag.
     */
    class GroupViewHolder {
        var iv_downpop_group_icon: ImageView? = null
        var tv_downpop_group_title: TextView? = null
        var iv_downpop_group_state: ImageView? = null
    }
}
