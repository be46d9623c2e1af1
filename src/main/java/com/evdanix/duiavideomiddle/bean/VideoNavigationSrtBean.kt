/*
 * Subtitle URL and name with navigation points that convert into seek-bar marks.
 */
package com.evdanix.duiavideomiddle.bean

import com.evdanix.modulevideo.view.VideoSeekBar

class VideoNavigationSrtBean(
    var srtUrl: String? = "",
    var videoAdNavigationList: List<VideoAdNavigation>,
    var srtName:String?=""
) {
     /**
      * Makes one VideoMark per navigation entry in list order, passing displayTime and content
      * with both float arguments fixed at 0; an empty list gives an empty result.
      */
     fun switch2VideoMarks():List<VideoSeekBar.VideoMark>{
         var list=ArrayList<VideoSeekBar.VideoMark>().apply {
             videoAdNavigationList?.forEach {
                 add(VideoSeekBar.VideoMark((0).toFloat(),it.displayTime,it.content,(0).toFloat()))
             }
         }
         return list
    }

    override fun toString(): String {
        return "VideoNavigationSrtBean(srtUrl=$srtUrl, videoAdNavigationList=$videoAdNavigationList, srtName=$srtName)"
    }

}
