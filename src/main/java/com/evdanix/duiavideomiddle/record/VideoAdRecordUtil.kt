/*
 * Tracks how often each of three actions was done today, storing a JSON day-and-count pair in
 * shared preferences under a separate key per action. The start-ad, pause-ad and share pairs all
 * delegate to one check method and one record method. Both read the same key, so a check reflects
 * whatever was recorded earlier that day.
 */
package com.evdanix.duiavideomiddle.record

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.evdanix.duiavideomiddle.utils.DurationFormatter
import com.evdanix.duiavideomiddle.utils.SharedPrefsUtils
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.utils.AppLogUtils
import com.google.gson.reflect.TypeToken

// Each key stores a JSON pair of (day, count); an ad is no longer needed once count reaches 2 on the same day.
object VideoAdRecordUtil {
    //BASE
    private fun isNeedWatchAd(key: String): Boolean {
        var needWatch = true
        val dataStr =
            SharedPrefsUtils.getString(AppContextHelper.getContext(), key, "")
        // An empty or missing entry means the action was never recorded, so it is still needed.
        if (!TextUtils.isEmpty(dataStr)) {
            val (day, count) = GsonUtils.fromJson<Pair<Long, Int>>(
                dataStr,
                object : TypeToken<Pair<Long, Int>>() {}.type
            )
            // A stored day other than today, such as yesterday's pair with count 2, counts as not
            // done, so the limit resets without clearing the entry.
            needWatch = !(day == DurationFormatter.today() && count >= 2)
        }
        AppLogUtils.log("VideoRecordUtil", "isNeedWatchAd " + key + ": " + needWatch + " -> " + dataStr + "  ")
        return needWatch
    }

    private fun watchAd(key: String) {
        val today = DurationFormatter.today()
        // times starts at 1 and is raised to 2 only when the stored day is today. The stored count
        // is never read, so calls on one day write counts 1, 2, 2, and so on.
        var (day, times) = Pair(today, 1)
        val dataStr =
            SharedPrefsUtils.getString(AppContextHelper.getContext(), key, "")
        if (!TextUtils.isEmpty(dataStr)) {
            val lastTime = GsonUtils.fromJson<Pair<Long, Int>>(
                dataStr,
                object : TypeToken<Pair<Long, Int>>() {}.type
            ).first
            if (today == lastTime) {
                day = today
                times = times + 1
            }
        }
        AppLogUtils.log("VideoRecordUtil", key + " : " + Pair(day, times))
        SharedPrefsUtils.putString(
            AppContextHelper.getContext(),
            key,
            GsonUtils.toJson(
                Pair(
                    day,
                    times
                )
            )
        )
    }

    //start ad
    fun isNeedWatchStartAd(): Boolean {
        return isNeedWatchAd("watchStartAd")
    }

    fun watchStartAdOnce() {
        watchAd("watchStartAd")
    }

    //pause ad
    fun isNeedWatchPauseAd(): Boolean {
        return isNeedWatchAd("watchPauseAd")
    }

    /** Whether the pause ad is to be shown now (it still has showings left today). */
    fun getStatePauseAd(): Boolean = isNeedWatchPauseAd()

    fun closePauseAdOnce() {
        watchAd("watchPauseAd")
    }

    //share wx
    fun isNeedShareWx(): Boolean {
        return isNeedWatchAd("shareWx")
    }

    fun shareWxOnce() {
        watchAd("shareWx")
    }
}
