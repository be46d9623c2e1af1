/*
 * Forwards a catalog item click from the horizontal table-of-contents popup to Flutter as an
 * action-701 event, then dismisses that popup.
 */
package com.evdanix.duiavideomodule

import com.evdanix.duiavideomodule.view.PopWindowManager

class FullScreenDownloadClickListener(
    private val activity: DuiaVideoPlayerActivity,
    private val windowManager: PopWindowManager
) :
    PopWindowManager.TableContentHorClickListener {
    override fun itemClick(chapterId: Long, lectureId: Long) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["action"] = 701
        map["describe"] = "目录的item被点击了"
        // Both ids are sent as strings under the keys exactly as written.
        map["content"] = mutableMapOf(
            Pair(
                "chapter_indext",
                chapterId.toString()
            ), Pair("lecture_indext", lectureId.toString())
        )
        // A null flutterViewModel throws here, but a null event sink only drops the event, and the
        // popup is still dismissed.
        activity.flutterViewModel!!.getFlutterEventsink()?.success(
            map
        )
        windowManager.tableContentHorWindow?.dismissWindow()
    }
}
