package com.evdanix.qbank.utils

/**
 * Time labels of the answer screens: seconds as mm:ss (or hh:mm:ss), and a voice's position
 * against its length.
 */
object TimeFormatter {

    /**
     * Seconds as "mm:ss"; with showHour, or from one hour on, as "hh:mm:ss". Null reads as 0.
     */
    @JvmStatic
    fun format(seconds: Number?, showHour: Boolean): String {
        val total = seconds?.toLong() ?: 0L
        val s = if (total < 0) 0 else total
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (showHour || h > 0) String.format("%02d:%02d:%02d", h, m, sec)
        else String.format("%02d:%02d", m, sec)
    }

    /**
     * The time still to play of a voice: its length less the position, both in milliseconds.
     */
    @JvmStatic
    fun format(durationMs: Number?, positionMs: Number?): String {
        val left = (durationMs?.toLong() ?: 0L) - (positionMs?.toLong() ?: 0L)
        return format(left / 1000, false)
    }

    @JvmStatic
    @JvmOverloads
    fun formatTime(seconds: Number?, showHour: Boolean = false): String = format(seconds, showHour)

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    fun currentTime(): Long = now()

    /** A time spent, in seconds, as mm:ss (hh:mm:ss from an hour). */
    fun formatDuration(seconds: Number?): String = format(seconds, false)
}
