package com.evdanix.duiavideomodule.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evdanix.duiadown.DuiaDownManager
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.bean.Chapters
import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer
import com.evdanix.duiavideomiddle.utils.VideoDownUtils
import com.evdanix.duiavideomiddle.view.HeaderPinnedExpandableListView
import com.evdanix.duiavideomodule.adapter.ChapterListAdapter
import com.evdanix.duiavideomodule.adapter.TableDownVideoAdapter
import com.evdanix.duiavideomodule.down.VideoCachManagerActivity
import com.evdanix.duiavideomodule.viewmodel.VideoDownloadViewModel
import com.evdanix.modulevideo.utils.CommonUtil
import com.evdanix.modulevideo.utils.Debuger
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2

/**
 * @Description  视频目录
 */
class PopWindowManager(
        val videoPlayer: DuiaVideoPlayer,
        var isDownload: Boolean,
        var mCourseId: Long,
        var videoListViewModel:VideoDownloadViewModel
){
    /**
     * Every use of a context here goes through this value, taken from the player: inflating the
     * layout, building the popup, finding the activity's content view and starting the cache
     * manager activity.
     */
    private var mContext: Context = videoPlayer.context

    /**
     * Built on the first show and reused afterwards. Its dismiss listener resumes the player timer
     * and unregisters the download callback added in download mode.
     */
    var tableContentHorWindow: PopWindow? = null
    /**
     * Inflated once with the player as parent but not attached to it. Every call to
     * showTableContentHorWindow binds a new adapter and new listeners onto this same view.
     */
    val tableContentHorView: View by lazy { LayoutInflater.from(mContext).inflate(R.layout.dialog_table_content_hor, videoPlayer, false) }
    /**
     * Sets the badge from the current download count, which is read up to three times. For
     * example, 150 shows "99+", 5 shows "5" and 0 hides the badge.
     */
    private fun setDownNumTxt(down_num: TextView){
        if (VideoDownUtils.getCurrentDownNormalVideoNum() > 0) {
            down_num.visibility = View.VISIBLE
            if (VideoDownUtils.getCurrentDownNormalVideoNum() > 99)
                down_num.text = "99+"
            else
                down_num.text = "" + VideoDownUtils.getCurrentDownNormalVideoNum()
        } else {
            down_num.visibility = View.GONE
        }
    }
    /**
     * Finds where the current lecture sits, binds either the download adapter or the plain chapter
     * adapter, creates the popup if needed, pauses the player timer and then shows the popup. If
     * currentLectureId matches no lecture, the position, the group position and the chapter id all
     * stay 0.
     */
    fun showTableContentHorWindow(context: Context, lectures: List<Chapters>, currentLectureId: Long, listener: TableContentHorClickListener) {
        Debuger.printfLog("showPopWindow")
        var position = 0
        var group_position = 0
        var chapterId: Long = 0
        val tableContentList = tableContentHorView.findViewById<HeaderPinnedExpandableListView>(R.id.table_content_list)
        val  title_bar = tableContentHorView.findViewById<ConstraintLayout>(R.id.table_content_titlebar)
        val  project_title = tableContentHorView.findViewById<TextView>(R.id.table_project_title)
        val  video_table_down_all = tableContentHorView.findViewById<TextView>(R.id.video_table_down_all)
        val  video_table_down_manager = tableContentHorView.findViewById<TextView>(R.id.video_table_down_manager)
        val  down_num = tableContentHorView.findViewById<TextView>(R.id.video_table_down_mnum)
            // The height is MATCH_CONSTRAINT, which is 0 in ConstraintLayout. PARENT_ID is also 0,
            // so the three constraints below pin the list to its parent.
            val layoutParams =  ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        ).apply {
                topToTop = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                bottomToBottom = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                leftToLeft = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                topMargin = CommonUtils2.dip2px(60f)
                // This 30dp bottom margin is replaced in both branches: download mode sets 10dp
                // and the other branch sets 30dp.
                bottomMargin = CommonUtils2.dip2px(30f)
            }

        // first matching lecture of each chapter; the last chapter containing it wins
        for (i in lectures.indices) {
            val chapters = lectures[i]
            for (j in chapters.lectures.indices) {
                if (chapters.lectures[j].id == currentLectureId) {
                    position = j
                    chapterId = chapters.id
                    group_position = i
                    break
                }
            }
        }

        // Download mode shows the title bar with the "download all" and manager actions and uses
        // the pinned-header download adapter. Unlike the other branch, it does not scroll to the
        // current lecture.
        if(isDownload) {
            title_bar.visibility = View.VISIBLE
            project_title.visibility = View.GONE
            layoutParams.bottomMargin = CommonUtils2.dip2px(10f)
            // The course record supplies the title and image that are passed to every addVideoDown
            // call below.
            val mVideoDown = videoListViewModel.getCourse(mCourseId.toInt())
            setDownNumTxt(down_num)
            tableContentList.layoutParams = layoutParams

            val adapter = TableDownVideoAdapter(context, lectures, currentLectureId, chapterId,mVideoDown,tableContentList)
            tableContentList.setPinnedAdapter(adapter, false)
            adapter.notifyDataSetChanged()
            adapter.setOnChildClickListener(object : TableDownVideoAdapter.OnChildClickListener {
                override fun onChildClick(chapterPosition: Int, lecturePosition: Int) {
                    // Converts adapter positions into ids before handing them to the caller's
                    // listener.
                    listener.itemClick(lectures[chapterPosition].id, lectures[chapterPosition].lectures[lecturePosition].id)
                }
            })
            // Marks every chapter isAllDown and sets the toast text, then queues only the lectures
            // whose downState parses to 0. Integer.parseInt throws NumberFormatException if a
            // downState is not numeric.
            ViewClickHelper.setOnClickListener(video_table_down_all) {
                for(mVideoChapters in lectures){

                    mVideoChapters.isAllDown = true
                    DuiaDownManager.addDownToast = "全部课节已加入下载队列"
                    for(mVideoLecture in mVideoChapters.lectures){
                        if(Integer.parseInt(mVideoLecture.downState)==0){
                            VideoDownUtils.addVideoDown(mCourseId,mVideoDown.title,mVideoDown.image,
                                3,
                                mVideoChapters.id,
                                mVideoChapters.chapterName,
                                mVideoChapters.chapterOrder,
                                mVideoLecture.id,
                                mVideoLecture.lectureName,
                                mVideoLecture.lectureOrder,
                                1,
                                1,
                                2, null)
                        }
                    }
                }
            }
            ViewClickHelper.setOnClickListener(video_table_down_manager) {
                videoPlayer.fullScreen()
                // The dismissal and the activity start run 500 ms after fullScreen(), on a Handler
                // bound to the calling thread's Looper.
                Handler().postDelayed ({
                    tableContentHorWindow?.dismiss()
                    mContext.startActivity(Intent(mContext, VideoCachManagerActivity::class.java))
                }, 500)
            }
            // Registered under the key "AddFullPopVideo", which the dismiss listener removes. On
            // each callback the badge is refreshed. The header and list are redrawn only when
            // changeVideoDownState reports a change for this course.
            DuiaDownManager.getInstance().addCallback("AddFullPopVideo"){
                if(down_num != null )
                    setDownNumTxt(down_num!!)
                if(videoListViewModel.changeVideoDownState(mCourseId.toInt(),lectures)) {
                    tableContentList.refreshHeader()
                    adapter.notifyDataSetChanged()
                }
            }
        }else {
            // Plain catalogue mode shows the project title instead of the download bar and scrolls
            // to the current lecture.
            title_bar.visibility = View.GONE
            project_title.visibility = View.VISIBLE
            layoutParams.bottomMargin = CommonUtils2.dip2px(30f)
            tableContentList.layoutParams = layoutParams
            val adapter = ChapterListAdapter(context, lectures, currentLectureId, chapterId, tableContentList)
            tableContentList.setAdapter(adapter)
            adapter.notifyDataSetChanged()
            // Uses the indices found by the search loop, so this scrolls to 0,0 when the lecture
            // was not found.
            tableContentList.scrollToChild(group_position, position)
            adapter.setOnItemClickListener { group, child ->
                listener.itemClick(lectures[group].id, lectures[group].lectures[child].id)
            }
        }
        if (tableContentHorWindow == null) {
            // The popup is 380dp wide, as tall as the screen and not focusable. Because it is
            // built only once, these settings come from the first call.
            tableContentHorWindow = PopWindow.PopWindowBuilder(mContext)
                    .setFocusable(false)
                    .setView(tableContentHorView)
                    .setAnimationStyle(R.style.PopWindowRlInStyle)
                    .size(ConvertUtils.dp2px(380f), ScreenUtils.getScreenHeight())
                    .setOnDismissListener {
                        // Undoes the timer pause made before showing and drops the download
                        // callback, so that callback stops updating this view.
                        videoPlayer.restartTimerTask()
                        DuiaDownManager.getInstance().removeCallback("AddFullPopVideo")
                    }.create()
        }

        // Pauses the player timer while the catalogue is open. It is resumed only by the dismiss
        // listener.
        videoPlayer.stopTimeCancelTask()
        tableContentHorWindow?.prepareShow()
        // Anchored on the activity's content view, which is found by resolving the activity from
        // mContext.
        tableContentHorWindow?.showAtLocation(CommonUtil.scanForActivity(mContext).findViewById<View>(android.R.id.content), 4, 4, 0, 0, false)
    }
    /**
     * Reports the chapter id and lecture id of a tapped lecture, in both modes.
     */
    interface TableContentHorClickListener {
        fun itemClick(chapterId: Long, lectureId: Long)
    }
}
