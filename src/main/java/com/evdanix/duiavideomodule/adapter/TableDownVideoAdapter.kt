/*
 * Binds a course's chapters and their lectures to an expandable list whose top chapter row stays
 * pinned, and lets the user play finished downloads, queue new ones or delete them. Each chapter
 * is a group and each lecture is a child. Rows are recycled, so every bind resets each view it
 * touches and rebinds the click handlers for the current positions. Clicks change the shared bean
 * fields (downState, isAllDown) and currentChapterId, which later binds and onUpdateHeaderView
 * read back. Playback is passed to the caller through OnChildClickListener, so
 * setOnChildClickListener must run before a finished lecture is tapped.
 */
package com.evdanix.duiavideomodule.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.evdanix.duiadown.DuiaDownManager
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.base.getAppContext
import com.evdanix.duiavideomiddle.bean.Chapters
import com.evdanix.duiavideomiddle.bean.Course
import com.evdanix.duiavideomiddle.listener.LottieChangeColorListener
import com.evdanix.duiavideomiddle.utils.VideoDownUtils
import com.evdanix.duiavideomiddle.view.CircleProgressBar
import com.evdanix.duiavideomiddle.view.HeaderPinnedExpandableListView
import com.evdanix.duiavideomiddle.view.HeaderPinnedAdapter
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ViewClickHelper

/**
 * lecture holds one Chapters entry per group, each with its lectures list. currentLectureId picks
 * the highlighted lecture and currentChapterId the highlighted chapter. listView is only asked
 * whether a group is expanded when the pinned header is drawn.
 */
class TableDownVideoAdapter(private val context: Context, var lecture: List<Chapters>, var currentLectureId:Long, var currentChapterId: Long, var course: Course, var listView: HeaderPinnedExpandableListView) : HeaderPinnedAdapter() {




    /**
     * Stays null until setOnChildClickListener is called, and the click handlers dereference it
     * with !!.
     */
    private var listener: OnChildClickListener? = null

    fun setOnChildClickListener(listener: OnChildClickListener?) {
        this.listener = listener
    }

    override fun getChild(i: Int, i2: Int): Any {
        return lecture[i].lectures[i2]
    }

    /**
     * Child and group ids are their positions, not lecture or chapter ids.
     */
    override fun getChildId(i: Int, i2: Int): Long {
        return i2.toLong()
    }

    /**
     * Reuses convertView through its ChildViewHolder tag. The row then shows the lecture name, a
     * highlight for the current lecture and a lock icon. The download area is chosen from
     * downState.
     */
    override fun getChildView(i: Int, i2: Int, isLastChild: Boolean, convertView: View?, viewGroup: ViewGroup?): View {
        val view: View
        val holder: ChildViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(getAppContext()).inflate(R.layout.video_item_tabledown_child, viewGroup, false)
            holder = ChildViewHolder()
            holder.chidren_text = view.findViewById(R.id.table_content_content_text)
            holder.chidren_image = view.findViewById(R.id.video_iv_tabpop_playing)

            holder.chidren_lock = view.findViewById(R.id.video_iv_tabpop_lock)
            holder.item = view.findViewById(R.id.table_content_cl)
            holder.downIcon = view.findViewById(R.id.table_title_down)
            holder.downProgress = view.findViewById(R.id.video_table_down_c_ipb)
            // Added once, when the row is first inflated, so a recycled row does not stack extra
            // listeners.
            holder.chidren_image?.let {
                LottieChangeColorListener(it).addListener()
            }


            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ChildViewHolder
        }
        // Cleared on every bind, because a recycled row may still show the lock from another
        // lecture.
        holder.chidren_lock?.visibility = View.GONE

        // The current lecture gets the accent colour and the playing animation. Since the lock is
        // only shown in the else branch, the current lecture never shows a lock, even when its
        // lock is 1.
        if (currentLectureId == lecture?.get(i)?.lectures?.get(i2)?.id) {
            //设置选中效果
            holder.chidren_text!!.setTextColor(AppContextHelper.getContext().resources.getColor(R.color.style_color))
            holder?.chidren_image?.visibility = View.VISIBLE

        }else{
            holder?.chidren_text?.setTextColor(AppContextHelper.getContext().resources.getColor(R.color.white))
            holder?.chidren_image?.visibility = View.GONE
            if (1==lecture?.get(i)?.lectures?.get(i2)?.lock){
                holder?.chidren_lock?.visibility = View.VISIBLE
            }
        }


        // Loaded and started on every bind, even when the view was just set to GONE.
        holder?.chidren_image?.setAnimation("video_project_play.json")
        holder?.chidren_image?.playAnimation()
        holder?.chidren_text?.text = lecture?.get(i)?.lectures?.get(i2)?.lectureName
        val downState = lecture?.get(i)?.lectures?.get(i2)?.downState
        // downState is a numeric string, and toInt throws if it is not one. States 100, 200 and
        // 300 show the progress ring, 400 a finished icon and 500 a failure icon. Any other value,
        // including "0", shows the plain download icon.
        when (downState!!.toInt()) {
            // States 100, 200 and 300 share identical code: hide the download icon and draw the
            // ring as a percentage of downposition over downvideolength.
            100 -> {
                holder.downProgress?.visibility = View.VISIBLE
                holder.downIcon!!.visibility = View.INVISIBLE

                holder.downProgress?.setDefaultColor(AppContextHelper.getContext().resources.getColor(R.color.video_dp_table_progressd))
                holder.downProgress?.setProgressColor(AppContextHelper.getContext().resources.getColor(R.color.style_color))


                val currentSize = lecture?.get(i)?.lectures?.get(i2)?.downposition!!
                Log.e("Video", " currentSize\${currentSize}   end:\${mGroupList[groupPosition].lectures[childPosition]!!.downvideolength} ")
                // A position of zero or below, or a length not yet known, draws an empty ring and
                // never reaches the division.
                if (currentSize>0 && lecture[i].lectures[i2].downvideolength>0){
                    // Percent is position times 100 divided by length. For example, position 30 of
                    // length 120 gives 3000 / 120 = 25.
                    var result = ((currentSize * 100 / lecture?.get(i)?.lectures?.get(i2)!!.downvideolength)?.toInt())
                    holder.downProgress?.setProgress(result ?: 0)
                }else{
                    holder.downProgress?.setProgress(0)

                }
            }
            200 -> {
                holder.downProgress?.visibility = View.VISIBLE
                holder.downIcon!!.visibility = View.INVISIBLE

                holder.downProgress?.setDefaultColor(AppContextHelper.getContext().resources.getColor(R.color.video_dp_table_progressd))
                holder.downProgress?.setProgressColor(AppContextHelper.getContext().resources.getColor(R.color.style_color))


                val currentSize = lecture?.get(i)?.lectures?.get(i2)?.downposition!!
                Log.e("Video", " currentSize\${currentSize}   end:\${mGroupList[groupPosition].lectures[childPosition]!!.downvideolength} ")
                if (currentSize>0 && lecture[i].lectures[i2].downvideolength>0){
                    var result = ((currentSize * 100 / lecture?.get(i)?.lectures?.get(i2)!!.downvideolength)?.toInt())
                    holder.downProgress?.setProgress(result ?: 0)
                }else{
                    holder.downProgress?.setProgress(0)

                }
            }
            300 -> {
                holder.downProgress?.visibility = View.VISIBLE
                holder.downIcon!!.visibility = View.INVISIBLE

                holder.downProgress?.setDefaultColor(AppContextHelper.getContext().resources.getColor(R.color.video_dp_table_progressd))
                holder.downProgress?.setProgressColor(AppContextHelper.getContext().resources.getColor(R.color.style_color))


                val currentSize = lecture?.get(i)?.lectures?.get(i2)?.downposition!!
                Log.e("Video", " currentSize\${currentSize}   end:\${mGroupList[groupPosition].lectures[childPosition]!!.downvideolength} ")
                if (currentSize>0 && lecture[i].lectures[i2].downvideolength>0){
                    var result = ((currentSize * 100 / lecture?.get(i)?.lectures?.get(i2)!!.downvideolength)?.toInt())
                    holder.downProgress?.setProgress(result ?: 0)
                }else{
                    holder.downProgress?.setProgress(0)

                }
            }
            // Finished. A tap on the row or on this icon now plays the lecture.
            400 -> {
                holder.downProgress?.visibility = View.GONE
                holder.downIcon?.visibility = View.VISIBLE
                holder.downIcon?.setImageResource(R.drawable.video_down_finish)
            }
            // Failed. The download icon handler only reacts to states 0 and 400, so tapping this
            // icon does nothing.
            500 -> {
                holder.downProgress?.visibility = View.GONE
                holder.downIcon!!.visibility = View.VISIBLE
                holder.downIcon!!.setImageResource(R.drawable.video_table_down_fail)
            }
        else->{
            holder.downProgress?.visibility = View.GONE
            holder.downIcon?.visibility = View.VISIBLE
            holder.downIcon?.setImageResource(R.drawable.video_table_down_load)
        }
        }

        // Tapping the row only acts on a finished (400) lecture. Any other state is ignored.
        ViewClickHelper.bindClick(holder?.item){

            val downState = lecture?.get(i)?.lectures?.get(i2)?.downState


            if (downState!!.toInt()==400){
                // Set before the callback, so the next group bind highlights this lecture's
                // chapter.
                currentChapterId =lecture?.get(i)?.id!!

                 listener!!.onChildClick(i, i2)
            }
        }

        // A finished lecture plays as on a row tap. A lecture in state 0 is queued for download.
        // Every other state is ignored.
        ViewClickHelper.bindClick(holder?.downIcon){
            val downState = lecture?.get(i)?.lectures?.get(i2)?.downState


            if (downState!!.toInt()==400){
                currentChapterId =lecture?.get(i)?.id!!
                listener!!.onChildClick(i, i2)
            }else{
                if (lecture?.get(i)?.lectures?.get(i2)?.downState!!.toInt()==0){
                    // Set before addVideoDown so that DuiaDownManager can show this message for
                    // the single-lecture case.
                    DuiaDownManager.addDownToast="已加入下载队列"

                    VideoDownUtils.addVideoDown(
                            lecture?.get(i)!!.courseId.toLong(),course.title,
                            course.image,
                            3,lecture?.get(i)!!.id, lecture?.get(i)!!.chapterName,lecture?.get(i)!!.chapterOrder,lecture?.get(i)!!.lectures.get(i2).id,
                            lecture?.get(i)!!.lectures.get(i2).lectureName,
                            lecture?.get(i)!!.lectures.get(i2).lectureOrder,1,1,2,null
                    )
                }
            }
        }

        // Tapping the ring deletes the lecture's download and returns it to state "0", so the next
        // bind shows the download icon again.
        ViewClickHelper.bindClick(holder?.downProgress) {

            VideoDownUtils.deleteNormalVideoByLectureId(lecture?.get(i)!!.lectures[i2].courseId.toLong(), lecture?.get(i)!!.lectures[i2].id)
            lecture?.get(i)!!.lectures[i2].downState = "0"
            // One lecture is no longer queued, so the chapter must show its download-all icon
            // again.
            lecture?.get(i)!!.isAllDown = false
            holder.downIcon!!.setImageResource(R.drawable.video_table_down_load) //更换下载标志动画图片
            // Rebinds every visible row, so both this row and its group header pick up the changed
            // fields.
            notifyDataSetChanged()
        }
        return view
    }

    /**
     * No bounds check here; i must be a valid index into lecture.
     */
    override fun getChildrenCount(i: Int): Int {
        return lecture[i].lectures.size
    }

    override fun getGroup(i: Int): Any {
        return lecture[i]
    }

    override fun getGroupCount(): Int {
        return lecture.size
    }

    override fun getGroupId(i: Int): Long {
        return i.toLong()
    }

    /**
     * Reuses convertView through its GroupViewHolder tag. The row then shows the chapter name, an
     * arrow for the expanded state, a highlight for currentChapterId and a download-all icon
     * unless isAllDown is set.
     */
    override fun getGroupView(i: Int, isExpanded: Boolean, convertView: View?, viewGroup: ViewGroup?): View {
        val view: View
        val holder: GroupViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(getAppContext()).inflate(R.layout.video_item_tabledown_group, viewGroup, false)
            holder = GroupViewHolder()
            holder.parent_text = view.findViewById(R.id.table_content_title)
            holder.parent_image = view.findViewById(R.id.table_content_arrow)
            holder.parent_downicon = view.findViewById(R.id.table_content_down)
            view.tag = holder
        } else {
           view = convertView
           holder = view.tag as GroupViewHolder
        }
        holder?.parent_text?.text = lecture?.get(i)?.chapterName.toString()

        // Expanded and collapsed use different arrow drawables, re-set on every bind because views
        // are recycled.
        if (isExpanded) {
            holder?.parent_image?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.video_down_zhankai))
        } else {
            holder?.parent_image?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.video_down_shouhui))
        }
        if (lecture?.get(i)?.id == currentChapterId) {

            holder.parent_text!!.setTextColor(context.resources.getColor(R.color.style_color))
        } else {
            holder.parent_text!!.setTextColor(context.resources.getColor(R.color.video_pp_chaptername_txt))
        }
        // Reset on every bind because a recycled row may carry another chapter's icon state.
        holder.parent_downicon!!.setImageResource(R.drawable.video_table_down_load)
        val ivTableDown = holder.parent_downicon
        if(lecture[i].isAllDown) {
            ivTableDown?.visibility = View.GONE
        } else {
            ivTableDown?.visibility = View.VISIBLE
        }


        // Marks the chapter as fully queued and enqueues each lecture still in state "0". Lectures
        // that are downloading, finished or failed are skipped. The icon is then hidden without
        // waiting for a rebind.
        ViewClickHelper.bindClick(holder?.parent_downicon){
            lecture?.get(i)?.isAllDown=true

            // Set once before the loop, so the chapter-level message is the one DuiaDownManager
            // sees for these additions.
            DuiaDownManager.addDownToast="本章课程已加入下载队列"

            val lectureList = lecture?.get(i)?.lectures
            for (index in lectureList!!.indices) {
                val lectures = lectureList[index]

                if (lectures.downState.toInt()==0){

                    // Here the chapter id comes from each lecture's own chapterId. The
                    // single-lecture path passes the group's id instead.
                    VideoDownUtils.addVideoDown(
                            lecture?.get(i)!!.courseId.toLong(),course.title!!,
                            course.image,
                            3,lectures.chapterId.toLong(), lecture?.get(i)!!.chapterName,lecture?.get(i)!!.chapterOrder,lectures.id,
                            lectures.lectureName,
                            lectures.lectureOrder,1,1,2,null
                    )
                }

            }


            // Hidden straight away. The next bind sets it to GONE through isAllDown, which was set
            // to true above.
            holder.parent_downicon!!.visibility = View.INVISIBLE
        }
        return view
    }

    /**
     * The pinned header reuses the group layout. onUpdateHeaderView fills in its title, arrow and
     * download icon state.
     */
    override fun getHeaderView(parent: ViewGroup): View {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.video_item_tabledown_group, parent, false)
        return view
    }

    /**
     * Reported as stable even though the ids are plain positions.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Every lecture is selectable, but what a tap does is decided by the click handlers bound in
     * getChildView.
     */
    override fun isChildSelectable(i: Int, i2: Int): Boolean {
        return true
    }

    /**
     * Repaints the pinned header for the first visible group, using the same rules as
     * getGroupView. The only difference is that the expanded state is read from listView rather
     * than passed in. No click handler is bound here, so the header's download icon is only drawn.
     */
    override fun onUpdateHeaderView(firstVisibleGroupPosition: Int, headerView: View) {
        // A negative position means no group is visible, and the header is left as it is.
        if (firstVisibleGroupPosition > -1) {
            val group = lecture[firstVisibleGroupPosition]
            val headerTitle = headerView.findViewById<TextView>(R.id.table_content_title)
            headerTitle.text = group.chapterName.toString()
            headerTitle.setTextColor(context.resources.getColor(if (group.id == currentChapterId) R.color.style_color else R.color.video_pp_chaptername_txt))
            headerView.findViewById<ImageView>(R.id.table_content_arrow).setImageDrawable(ContextCompat.getDrawable(context,
                    if (listView.isGroupExpanded(firstVisibleGroupPosition)) R.drawable.video_down_zhankai else R.drawable.video_down_shouhui))
            val ivTableDown = headerView.findViewById<ImageView>(R.id.table_content_down)
            if(lecture[firstVisibleGroupPosition].isAllDown) {
                ivTableDown.visibility = View.GONE
            } else {
                ivTableDown.visibility = View.VISIBLE
            }
            // The divider line in the group layout is hidden only on the pinned header copy.
            headerView.findViewById<ImageView>(R.id.table_content_lined).visibility=View.GONE
        }
    }

    /**
     * Caches the group row's views, stored in the row's tag.
     */
    class GroupViewHolder {
        var parent_text: TextView? = null
        var  parent_image:ImageView? = null

        var parent_downicon:ImageView?=null
    }

    /**
     * Caches the lecture row's views. downIcon and downProgress share one spot, and only one of
     * them is visible at a time.
     */
    class ChildViewHolder {
        var chidren_text: TextView? = null
        var  chidren_image: LottieAnimationView? = null

        var  chidren_lock: ImageView? = null

        var downIcon :ImageView?= null
        var  downProgress: CircleProgressBar? = null


        var item: ConstraintLayout? = null
    }

    /**
     * Called only for finished (400) lectures, with the group and child positions in lecture.
     */
    interface OnChildClickListener {
        fun onChildClick(groupPosition: Int, childPosition: Int)
    }

}
