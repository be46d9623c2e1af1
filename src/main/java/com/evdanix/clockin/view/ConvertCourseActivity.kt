/*
 * Course variant of the reward-convert screen: it differs from its parent only in its totem
 * drawable and its launcher.
 */
package com.evdanix.clockin.view

import android.app.Activity

import com.evdanix.clockin.R

class ConvertCourseActivity : ConvertRewardActivity() {

    override fun getGiftTotemDrawableId() = R.drawable.clock_convert_totem

    companion object {

        fun open(activity: Activity, giftId: Long, giftDesc: String, giftExplain: String, state: Int) {

            val intent = newIntent(giftId, giftDesc, giftExplain, state)
            intent.setClass(activity.applicationContext, ConvertCourseActivity::class.java)
            // The intent comes from newIntent and is redirected to this class. The result returns
            // to the caller's onActivityResult with request code 11025.
            activity.startActivityForResult(intent, 11025)
        }
    }

}
