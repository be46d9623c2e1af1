/*
 * A no-argument function object that opens PracticeListActivity with the activity's videoData
 * under "videoData". It throws if videoData is null.
 */
package com.evdanix.duiavideomodule

import com.evdanix.duiavideomiddle.activity.PracticeListActivity
import com.evdanix.duiavideomiddle.ext.startActivity

internal class PracticeTriggerVideoOnly(private val activity: DuiaVideoPlayerActivity) :
    () -> Unit {
    override fun invoke() {
        startActivity(
            activity, PracticeListActivity::class,
            Pair("videoData", activity.videoData!!)
        )
    }
}
