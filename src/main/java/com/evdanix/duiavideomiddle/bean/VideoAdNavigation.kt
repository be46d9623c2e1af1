/*
 * Mutable point id, display time and content; toString lists all three fields.
 */
package com.evdanix.duiavideomiddle.bean

class VideoAdNavigation(var pointId:Int=0
, var displayTime:Int=0
, var content:String = "")  //内容
{
    override fun toString(): String {
        return "VideoAdNavigation(pointId=$pointId, displayTime=$displayTime, content=$content)"
    }
}
