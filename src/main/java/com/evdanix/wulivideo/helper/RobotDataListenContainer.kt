package com.evdanix.wulivideo.helper

import kotlin.LazyThreadSafetyMode

class RobotDataListenContainer {
    private lateinit var block: (Int) -> Unit

    // Setting only notifies the listener; the stored value is not updated.
    var value: Int = 0
        get() = field
        set(value) {
            // Throws if no listener was added first, because block is lateinit.
            block(value)
        }

    fun addListener(block: (Int) -> Unit) {
        this.block = block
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
