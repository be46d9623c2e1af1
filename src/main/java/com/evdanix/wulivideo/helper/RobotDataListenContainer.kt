package com.evdanix.wulivideo.helper

import kotlin.LazyThreadSafetyMode

class RobotDataListenContainer {
    private var block: ((Int) -> Unit)? = null

    // Setting only notifies the listener; the stored value is not updated.
    var value: Int = 0
        get() = field
        set(value) {
            // With no listener added, or after it was removed, nothing is notified.
            block?.invoke(value)
        }

    fun addListener(block: (Int) -> Unit) {
        this.block = block
    }

    fun removeListener() {
        this.block = null
    }

    companion object {
        /**
         * One shared container per process, created on first access.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RobotDataListenContainer() }
        fun getInstance(): RobotDataListenContainer {
            return lazyInstance
        }
    }
}
