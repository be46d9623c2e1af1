/*
 * Bullet-comment record with content, timing, user, course and section ids; every property is
 * nullable and defaulted.
 */
package com.evdanix.duiavideomiddle.bean

class VideoDanmuBean (var content: String? = "",
                      var sectionId: Int? = 0,
                      var time: Int? = 0,
                      var userId: Int? = 0,
                      var postEndTime: Int? = 0,
                      var id: String? = "",
                      var courseId: Int? = 0,
                      var postStartTime: Int? = 0,
                      var replyTime: Int? = 0
                      ) {
    /**
     * The setter maps 0 or 1 to 1 and anything else, null included, to 2, so setting 0 reads back
     * 1; only the initial default 0 bypasses it.
     */
    var type: Int? = 0
        set(type1) {
            field = (if(!(type1 == 1 || type1 == 0))2  else  1)
        }


    override fun toString(): String {
        return "VideoDanmuBean(content=$content, sectionId=$sectionId, time=$time, type=$type, userId=$userId)"
    }


}
