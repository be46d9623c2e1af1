package com.evdanix.duiavideomiddle.player

/** Keys the player puts on the shared manager's header data. */
object Constants {
    /** set while the shared engine plays for the floating window */
    const val EXTRA_INT_FLOAT_WINDOW = "EXTRA_INT_FLOAT_WINDOW"
}
