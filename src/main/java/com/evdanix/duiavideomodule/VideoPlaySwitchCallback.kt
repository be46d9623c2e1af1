/*
 * Ignores its argument, reads the player from a shared reference at call time, toggles practice
 * status on non-empty examdata and forwards examdata.
 */
package com.evdanix.duiavideomodule

import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer
import kotlin.jvm.internal.Ref

internal class VideoPlaySwitchCallback(
    private val examdata: ArrayList<HashMap<String, Any>>?,
    private val palyer: Ref.ObjectRef<DuiaVideoPlayer>,
    private val activity: DuiaVideoPlayerActivity
) : (Any) -> Unit {


    /**
     * Requires non-null examdata; an empty list passes false to the player.
     */
    override operator fun invoke(it: Any) {
        //隐藏练习题或者展示练习题
        palyer.element.setPracticeStatusVisiableOrGone(examdata!!.size > 0)
        activity.setExamPoints(examdata)
    }


}
