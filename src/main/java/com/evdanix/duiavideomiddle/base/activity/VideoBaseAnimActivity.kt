package com.evdanix.duiavideomiddle.base.activity

import android.os.Bundle
import com.evdanix.duiavideomiddle.R

/**
 * A video-module screen that slides in from the bottom when it opens and slides out when it
 * closes (the question containers and the Flutter pages over the player).
 */
abstract class VideoBaseAnimActivity : VideoBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.qbank_activity_anim_in, 0)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.qbank_activity_anim_out)
    }
}
