/*
 * Ignores its argument, sets the player's practice status from whether examdata is non-empty, then
 * passes examdata to the activity.
 */
package com.evdanix.duiavideomodule

import com.evdanix.duiavideomiddle.player.DuiaVideoPlayer
import kotlin.jvm.internal.Ref

internal class SuccessToPlayVideoCallback(
    private val examdata: ArrayList<HashMap<String, Any>>?,
    private val palyer: Ref.ObjectRef<DuiaVideoPlayer>,
    private val activity: DuiaVideoPlayerActivity
) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        // The player is read from the shared reference at call time; examdata must be non-null
        // here.
        palyer.element.setPracticeStatusVisiableOrGone(examdata!!.size > 0)
        activity.setExamPoints(examdata)
    }


}
