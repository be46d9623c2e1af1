/*
 * Flattens the course's chapters from the view model into one list of lectures and shows it in a
 * full-screen popup that is built once, on the first showPopWindow. refresh rebuilds the list on
 * every show, on updateCourseId and after each download, so the positions used by click and
 * download index this flat list. Where a tap goes depends on the listener type and isDownload.
 * Cached lectures, and any lecture when a DownloadListener2 is used outside download mode, go to
 * onClickPlayVideo. A DownloadListener2 in download mode is asked to download. With any other
 * listener, download runs here first and onClickDownLoad follows.
 */
package com.evdanix.duiavideomodule.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.evdanix.duiavideomiddle.bean.Lecture
import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer
import com.evdanix.duiavideomiddle.utils.VideoDownUtils
import com.evdanix.duiavideomodule.R
import com.evdanix.duiavideomodule.viewmodel.VideoDownloadViewModel

/**
 * The "download more" window of a course: its lectures chapter by chapter with their cache state.
 * A lecture already cached plays (onClickPlayVideo); any other is added to the download queue
 * (onClickDownLoad) and the list is drawn again.
 */
class DownloadChapterPopWindow(
    private val activity: Activity,
    private var courseId: Int,
    private val courseType: Int,
    private val skuId: Int,
    private val isDownload: Boolean,
    private val viewModel: VideoDownloadViewModel,
    private val currentLectureId: Long,
    private val player: DuiaVideoPlayer?
) {
    /**
     * Positions passed to onClickDownLoad index the flattened lecture list, not a lecture within
     * its chapter.
     */
    interface DownloadListener {
        fun onClickShowDownLoad()
        fun onClickDownLoad(position: Int)
        fun onClickPlayVideo(chapterId: Long, lectureId: Long)
    }

    /**
     * The play screen's listener: the window only lists the lessons (a tap plays a cached one, or
     * asks the listener to download it: [download]); the table of contents (not [isDownload])
     * has a button that asks for the download window (onClickShowDownLoad).
     */
    interface DownloadListener2 : DownloadListener

    /**
     * Read on each tap, but also once when the window is built to set the download button's
     * visibility; a listener set after the first show leaves that button as it was.
     */
    private var listener: DownloadListener? = null
    private var popupWindow: PopupWindow? = null
    /**
     * The ArrayAdapter holds this same list, so refresh clears and refills it in place and never
     * replaces it.
     */
    private val lectures = mutableListOf<Lecture>()
    /**
     * Created only on the first showPopWindow, which is why refresh checks isInitialized before
     * notifying it.
     */
    private lateinit var adapter: ArrayAdapter<Lecture>

    val isShowing: Boolean
        get() = popupWindow?.isShowing == true

    fun setDownloadListener(listener: DownloadListener) {
        this.listener = listener
    }

    fun updateCourseId(courseId: Int) {
        this.courseId = courseId
        refresh()
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun showPopWindow(anchor: View) {
        // The views and the window are built once; later calls reuse them and only reload the
        // data.
        if (popupWindow == null) {
            val view = LayoutInflater.from(activity).inflate(R.layout.video_download_chapter_pop, null)
            val list = view.findViewById<ListView>(R.id.video_lv_dcp_list)
            adapter = object : ArrayAdapter<Lecture>(activity, R.layout.video_download_chapter_pop_item, R.id.video_tv_dcp_name, lectures) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    // super.getView inflates or recycles the row and fills the name view from
                    // toString; the name is then overwritten with lectureName.
                    val row = super.getView(position, convertView, parent)
                    val lecture = lectures[position]
                    row.findViewById<TextView>(R.id.video_tv_dcp_name).text = lecture.lectureName
                    // downState "400" gets the same label that click treats as playable, "0" and
                    // "-1" get no label, and any other value gets the in-progress label.
                    row.findViewById<TextView>(R.id.video_tv_dcp_state).text = when (lecture.downState) {
                        "400" -> "已缓存"
                        "0", "-1" -> ""
                        else -> "缓存中"
                    }
                    return row
                }
            }
            list.adapter = adapter
            list.setOnItemClickListener { _, _, position, _ -> click(position) }
            view.findViewById<View>(R.id.video_tv_dcp_close).setOnClickListener { dismiss() }
            view.findViewById<View>(R.id.video_tv_dcp_download).apply {
                // Evaluated once, when the window is built: the button shows only for a
                // DownloadListener2 outside download mode.
                visibility = if (!isDownload && listener is DownloadListener2) View.VISIBLE else View.GONE
                setOnClickListener { listener?.onClickShowDownLoad() }
            }
            popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true).apply {
                setBackgroundDrawable(ColorDrawable(0))
            }
        }
        refresh()
        // Any listener that is not a DownloadListener2 is sent onClickShowDownLoad on every show,
        // not only on the first.
        if (listener !is DownloadListener2) listener?.onClickShowDownLoad()
        popupWindow?.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }

    private fun refresh() {
        lectures.clear()
        // Chapters holding 3 and 2 lectures give 5 rows, so position 3 is the first lecture of the
        // second chapter.
        viewModel.getChaptersList(courseId.toLong()).forEach { lectures.addAll(it.lectures) }
        if (::adapter.isInitialized) adapter.notifyDataSetChanged()
    }

    fun showAt(anchor: View) {
        showPopWindow(anchor)
    }

    private fun click(position: Int) {
        val lecture = lectures[position]
        // Playing comes first: a row with downState "400" plays with any listener, and with a
        // DownloadListener2 outside download mode every row plays.
        if (lecture.downState == "400" || (listener is DownloadListener2 && !isDownload)) {
            listener?.onClickPlayVideo(lecture.chapterId.toLong(), lecture.id)
            return
        }
        if (listener is DownloadListener2) {
            listener?.onClickDownLoad(position)
            return
        }
        download(position)
        listener?.onClickDownLoad(position)
    }

    /** Adds the lesson at [position] of the list to the download queue and draws the list again. */
    fun download(position: Int) {
        // download may be called from a listener before anything is shown, while the list is still
        // empty; an out-of-range position then returns without doing anything.
        if (lectures.isEmpty()) refresh()
        val lecture = lectures.getOrNull(position) ?: return
        val course = viewModel.getCourse(courseId)
        // The chapter is looked up by id to pass its name and order; if it isn't found, an empty
        // name and order 0 are passed.
        val chapter = viewModel.getChaptersList(courseId.toLong()).firstOrNull { it.id == lecture.chapterId.toLong() }
        VideoDownUtils.addVideoDown(
            courseId.toLong(), course.title ?: "", course.image, 3,
            lecture.chapterId.toLong(), chapter?.chapterName ?: "", chapter?.chapterOrder ?: 0,
            lecture.id, lecture.lectureName ?: "", lecture.lectureOrder,
            1, 1, courseType, null
        )
        // Reloads the lectures from the view model and redraws the rows.
        refresh()
    }
}
