/*
 * A one-argument function object that ignores its argument and opens PracticeListActivity with
 * examPoints under "EXTRA_LIST_DATA" and videoData. Both must be non-null, or it throws.
 */
package com.evdanix.duiavideomodule

import com.evdanix.duiavideomiddle.activity.PracticeListActivity
import com.evdanix.duiavideomiddle.ext.startActivity

internal class PracticeTriggerWithExamPoints(private val activity: DuiaVideoPlayerActivity) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        startActivity(
            activity, PracticeListActivity::class, Pair(
                "EXTRA_LIST_DATA", activity.examPoints!!
            ),
            Pair("videoData", activity.videoData!!)
        )
    }
}
