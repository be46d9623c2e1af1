/*
 * Runs sorted executables in order: synchronous ones on the calling thread, async ones queued to a
 * background thread.
 */
package com.evdanix.privacyguide.initcaller

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThreadSchedulerExecutor : SortedExecutor() {

    /**
     * Async executables therefore run one at a time, in priority order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun start() {
        executables().forEach {
            if (it is Async && it.isAsync()) {
                executor.submit {
                    it.execute()
                }
            } else {
                it.execute()
            }
        }
    }
}
