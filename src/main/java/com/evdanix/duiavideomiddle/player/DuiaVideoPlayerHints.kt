/*
 * Appends each hint to the player's hint adapter one second apart, then removes the oldest item
 * every 1.5 seconds until the adapter is empty.
 */
package com.evdanix.duiavideomiddle.player

import android.text.SpannableStringBuilder

import kotlinx.coroutines.delay

internal suspend fun DuiaVideoPlayer.showHints(hints: List<SpannableStringBuilder>) {
    hints.forEachIndexed { index, hint ->
        delay(1000)
        hintAdapter.appendData(hint)
    }
    while (hintAdapter.itemCount > 0) {
        delay(1500)
        hintAdapter.removeData(0)
    }
}
