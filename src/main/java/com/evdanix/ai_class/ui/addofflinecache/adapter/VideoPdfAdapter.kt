/*
 * RecyclerView adapter that lists cache rows from courseList (downType 1 or 2) or msList (downType
 * 3 or 4). Modes 2 and 4 are the PDF variants. Each bound row shows an optional chapter header, a
 * name, a coloured download-state label and an icon chosen by isPdf. Only the last row shows a
 * replacement bottom line. Tapping a row passes its position to itemClick. isPdf is derived once
 * in init, so reassigning downType later does not change the icon.
 */
package com.evdanix.ai_class.ui.addofflinecache.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.ai_class.entity.CourseBean
import com.evdanix.module_frame.ai_class.TeacherDialogueBean
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import downcore.DownloadStatusHelper

class VideoPdfAdapter constructor(
    private val mContext: Context,
    var courseList: ArrayList<CourseBean>?,
    var msList: ArrayList<TeacherDialogueBean>?,
    //1、2 使用 courseList，3、4 使用 msList；2 和 4 为 PDF
    var downType: Int,
    var itemClick: ((Int) -> Unit)
) : RecyclerView.Adapter<VideoPdfAdapter.ViewHolder>() {
    /**
     * True only for PDF modes 2 and 4; it only selects the row icon.
     */
    var isPdf = false

    init {
        if (downType == 2 || downType == 4) {
            isPdf = true
        }
    }

    /**
     * Uses the row position itself as the item id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Counts the list chosen by downType. That list must be non-null, or `!!` throws. Any other
     * mode yields zero rows.
     */
    override fun getItemCount(): Int {
        return when (downType) {
            1, 2 -> {
                courseList!!.size
            }

            3, 4 -> {
                msList!!.size
            }

            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var chapterName = ""
        var courseName = ""
        var state = ""
        // Defaults to grey; it is overridden below only for the in-progress and paused labels.
        var stateColor = ContextCompat.getColor(mContext, R.color.cl_666666)
        var isShowChapterName = false

        when (downType) {
            1, 2 -> {
                val course = courseList!![position]
                // A header shows only where the chapter changes from the previous row. For
                // chapters A, A, B, headers appear on rows 0 and 2, so courseList is expected to
                // be grouped by chapter.
                if (position > 0) {
                    val lastCourse = courseList!![position - 1]
                    if (lastCourse.chapterName == course.chapterName) {
                        isShowChapterName = false
                        chapterName = ""
                    } else {
                        isShowChapterName = true
                        chapterName = course.chapterName
                    }
                } else {
                    isShowChapterName = true
                    chapterName = course.chapterName
                }

                courseName = course.courseName
                // PDF mode maps pdf_down_state through the Retrofit status mapper, while video
                // mode maps down_state through the plain mapper.
                state = if (downType == 2) {
                    DownloadStatusHelper.getStatusRetrofitMsg(course.pdf_down_state)
                } else {
                    DownloadStatusHelper.getStatusMsg(course.down_state)
                }
            }

            // Dialogue rows leave isShowChapterName false, so they never show a chapter header.
            3, 4 -> {
                val ms = msList!![position]
                courseName = ms.name
                state = if (downType == 4) {
                    DownloadStatusHelper.getStatusRetrofitMsg(ms.statePdf)
                } else {
                    DownloadStatusHelper.getStatusMsg(ms.downState)
                }
            }
        }
        // Matches the exact caching and paused labels returned by DownloadStatusHelper. Any other
        // label keeps the default grey.
        when (state) {
            "缓存中" -> {
                stateColor = ContextCompat.getColor(mContext, R.color.cl_19ae66)
            }

            "已暂停" -> {
                stateColor = ContextCompat.getColor(mContext, R.color.cl_ff8b1a)
            }
        }

        if (isShowChapterName) {
            holder.tv_chapter_name.visibility = View.VISIBLE
            holder.tv_chapter_name.text = chapterName
        } else {
            holder.tv_chapter_name.visibility = View.GONE
        }
        holder.tv_course_name.text = courseName

        if (CommonUtils2.isNotEmpty(state)) {
            holder.tv_download_state.text = state
            holder.tv_download_state.setTextColor(stateColor)
        } else {
            // Cleared explicitly so a recycled holder does not keep the previous row's state text.
            holder.tv_download_state.text = ""
        }

        holder.iv_state.setImageResource(if (isPdf) R.drawable.ai_v558_ic_pdf_cache else R.drawable.ai_v3_0_cache_course)
        // The captured position is reported as an index into whichever list the current downType
        // uses.
        ViewClickHelper.setClickListener(holder.cl_cache_root
        ) {
            itemClick.invoke(position)
        }
        //让最后一个替换底部线
        val count = itemCount - 1
        // Only the final row shows the replacement line; with three rows, that is position 2.
        if (position == count) {
            holder.v_bottom_replace.visibility = View.VISIBLE
        } else {
            holder.v_bottom_replace.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(
            R.layout.ai_item_video_pdf_cache, parent, false
        )
        // viewType is always 0 because getItemViewType is not overridden, so there is one layout.
        return ViewHolder(view, viewType)
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    class ViewHolder(var view: View, var viewType: Int) :
        RecyclerView.ViewHolder(view) {
        var tv_chapter_name: TextView = view.findViewById(R.id.tv_chapter_name)
        var iv_state: ImageView = view.findViewById(R.id.iv_state)
        var tv_course_name: TextView = view.findViewById(R.id.tv_course_name)
        var tv_download_state: TextView = view.findViewById(R.id.tv_download_state)
        var cl_cache_root: View = view.findViewById(R.id.cl_cache_root)
        var v_bottom_replace: View = view.findViewById(R.id.v_bottom_replace)
    }
}
