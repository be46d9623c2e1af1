package com.evdanix.duiavideomiddle.bean

/**
 * The cast renderer's play position in seconds, posted on the EventBus while a lesson is cast.
 */
class VideoPlayProgressBean(val progress: Int)
