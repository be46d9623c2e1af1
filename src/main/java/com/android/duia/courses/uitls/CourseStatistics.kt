package com.android.duia.courses.uitls

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * The Courses tab's analytics events, sent through Umeng.
 */
object CourseStatistics {

    @JvmStatic
    fun onEvent(context: Context?, eventId: String) {
        context ?: return
        MobclickAgent.onEvent(context, eventId)
    }
}
