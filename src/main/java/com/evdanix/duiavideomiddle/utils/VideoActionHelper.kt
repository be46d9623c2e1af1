package com.evdanix.duiavideomiddle.utils

/**
 * Hands the actions a video page asks of its host (by number) to the handler the host set; with no
 * handler set an action does nothing.
 */
class VideoActionHelper private constructor() {
    private var handler: ((Int) -> Unit)? = null

    fun setActionHandler(handler: ((Int) -> Unit)?) {
        this.handler = handler
    }

    fun handleAction(action: Int) {
        handler?.invoke(action)
    }

    companion object {
        private val shared by lazy { VideoActionHelper() }

        @JvmStatic
        fun getInstance(): VideoActionHelper = shared
    }
}
