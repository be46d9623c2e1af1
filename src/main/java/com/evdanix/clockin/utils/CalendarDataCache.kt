/*
 * Process-wide month cache held by the single enum constant; the concurrent map lets threads use
 * it without locking. put replaces any entry for that month, and get returns null for a month that
 * is not cached.
 */
package com.evdanix.clockin.utils

import com.evdanix.clockin.entity.ClockInLog
import com.evdanix.duiba.base_core.http.BaseModle
import java.util.concurrent.ConcurrentHashMap

/**
 * 日历每月打卡记录的内存缓存，键为月份 yyyyMM
 */
enum class CalendarDataCache {
    INSTANCE;

    private val mMonthLogs = ConcurrentHashMap<String, BaseModle<ClockInLog>>()

    fun get(month: String): BaseModle<ClockInLog>? = mMonthLogs[month]

    fun put(month: String, log: BaseModle<ClockInLog>) {
        mMonthLogs[month] = log
    }

    fun remove(month: String) {
        mMonthLogs.remove(month)
    }

    fun clear() {
        mMonthLogs.clear()
    }
}
