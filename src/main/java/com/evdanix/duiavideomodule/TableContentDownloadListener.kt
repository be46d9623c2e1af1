/*
 * Handles actions from a download-chapter popup. "Show download" replaces it with a second
 * DownloadChapterPopWindow for the current course and the section taken from map. That second
 * window's listener sends play clicks to Flutter and starts a download only after the user
 * confirms in a FlowDownloadPopWindow. Play clicks on either window send the same action-701 event
 * with chapter and lecture ids as strings. Downloading is only reachable through the second
 * window, because the outer one ignores download clicks.
 */
package com.evdanix.duiavideomodule

import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer
import com.evdanix.duiavideomodule.view.DownloadChapterPopWindow
import com.evdanix.duiavideomodule.view.FlowDownloadPopWindow

class TableContentDownloadListener(
    private val activity: DuiaVideoPlayerActivity,
    private val popupWindow: DownloadChapterPopWindow,
    private val map: HashMap<String, Any>
) : DownloadChapterPopWindow.DownloadListener2 {
    override fun onClickShowDownLoad() {
        popupWindow.dismiss()
        // The cast throws if "sectionId" is missing from map or is not an Int.
        val chapterWindow = DownloadChapterPopWindow(activity, activity.videoData!!.courseId.toInt(), activity.videoData!!.courseType, 0, true, activity.mVideoDownloadViewModel, (map["sectionId"] as Int).toLong(), activity.findViewById<DuiaVideoPlayer>(R.id.detail_player))
        // The listener is attached before the window is shown at the end of this method.
        chapterWindow.setDownloadListener(object : DownloadChapterPopWindow.DownloadListener2 {
            // Asking to show downloads again from the second window does nothing.
            override fun onClickShowDownLoad() {

            }

            override fun onClickPlayVideo(chapterId: Long, lectureId: Long) {
                // This local map shadows the constructor's map, so the section data is not
                // touched.
                val map: MutableMap<String, Any> = mutableMapOf()
                map["action"] = 701
                map["describe"] = "目录的item被点击了"
                map["content"] = mutableMapOf(
                    Pair(
                        "chapter_indext",
                        chapterId.toString()
                    ), Pair("lecture_indext", lectureId.toString())
                )
                // Unlike FullScreenDownloadClickListener, a null flutterViewModel here silently
                // drops the event instead of throwing.
                activity.flutterViewModel?.getFlutterEventsink()?.success(map)

            }

            // Downloading waits for the user to confirm in the flow dialog, and then starts on
            // chapterWindow.
            override fun onClickDownLoad(position: Int) {
                FlowDownloadPopWindow(activity).apply {
                    setRunoffCallback {
                        //确认后，执行继续下载
                        chapterWindow.download(position)
                    }
                }.showAt(activity.findViewById<ConstraintLayout>(R.id.activity_detail_player))


            }
        })
        chapterWindow.showAt(activity.findViewById<ConstraintLayout>(R.id.activity_detail_player))
    }

    /**
     * Download clicks on the outer window are ignored.
     */
    override fun onClickDownLoad(position: Int) {

    }

    override fun onClickPlayVideo(chapterId: Long, lectureId: Long) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["action"] = 701
        map["describe"] = "目录的item被点击了"
        map["content"] = mutableMapOf(
            Pair(
                "chapter_indext",
                chapterId.toString()
            ), Pair("lecture_indext", lectureId.toString())
        )
        activity.flutterViewModel?.getFlutterEventsink()?.success(
            map
        )

    }
}
