package com.evdanix.duiba.luntan.util

/** 论坛的 SharedPreferences 键 */
object PreferenseConstanse {
    /** 上次播放的电台帖子ID */
    const val DIANTAITOPICID = "diantai_topic_id"
    const val DIANTAITOPICIDDEFAULT = "-1"
}
