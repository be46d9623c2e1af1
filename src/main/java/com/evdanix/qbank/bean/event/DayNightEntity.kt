package com.evdanix.qbank.bean.event

/**
 * The day (0) or night (1) mode the question bank switched to.
 */
class DayNightEntity(var mode: Int)
