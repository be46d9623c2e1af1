package com.evdanix.duiavideomiddle.player

import android.widget.TextView

/**
 * The state view's button that was pressed (login, buy, unlock ...); its tag is its
 * PlayerStateView.StateTag.
 */
typealias ChangeState = TextView

/** Runs [block] with the value when there is one. */
inline fun <T> T?.action(block: (T) -> Unit) {
    if (this != null) block(this)
}
