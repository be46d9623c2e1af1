/*
 * Holds one lazily created set of shared executors: a single-thread disk pool, a three-thread
 * network pool, a cached pool, a five-core scheduled pool, and an executor that posts to the
 * Android main thread. Callers obtain the instance through getInstance, and the first call builds
 * every pool. scheduleMainThread combines two of them: the scheduled pool waits out the delay,
 * then the main-thread executor runs the task.
 */
package duia.living.sdk.core.helper.common

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadPoolHelper private constructor() {
    private val cachedThread: Executor
    private val mDiskIO: Executor
    private val mMainThread: Executor
    private val mNetworkIO: Executor
    private val schedule: ScheduledThreadPoolExecutor

    /**
     * 获取缓存线程池
     */
    fun cached(): Executor = cachedThread

    /**
     * Single-thread pool for tasks that interact with disk.
     */
    fun diskIO(): Executor = mDiskIO

    /**
     * 获取主线程
     */
    fun mainThread(): Executor = mMainThread

    /**
     * 获取固定数量线程池
     */
    fun networkIO(): Executor = mNetworkIO

    /**
     * Gets a ScheduledThreadPoolExecutor with a core pool size of 5.
     * 获取指定线程池
     */
    fun schedule(): ScheduledThreadPoolExecutor = schedule

    /**
     * Threads are named from the factory name and a running count, so the first thread of the
     * fixed pool is "duia_thread_pool_fixed-1-Thread".
     */
    inner class MyThreadFactory(private val name: String) : ThreadFactory {
        private var count = 0
        override fun newThread(r: Runnable): Thread {
            ++count
            return Thread(r, "$name-$count-Thread")
        }

    }

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // post always queues the command on the main looper, so it runs later even when
            // execute is already called on the main thread.
            mainThreadHandler.post(command)
        }
    }

    /**
     * 延时后在主线程执行任务
     *
     * @param delay    延时时间
     * @param timeUnit 时间单位
     * @param command  任务体
     */
    fun scheduleMainThread(command: Runnable, delay: Long, timeUnit: TimeUnit) {
        // The delay elapses on a scheduler thread, and then the command is handed to the main
        // thread. For example, a delay of 500 with MILLISECONDS runs the command on the main
        // thread after about half a second.
        schedule.schedule(Runnable { mMainThread.execute { command.run() } }, delay, timeUnit)
    }

    companion object {
        private val lock = Any()
        private var instance: ThreadPoolHelper? = null
            // Its own JVM name, so the getter does not clash with getInstance() below.
            @JvmName("lazyInstance") get() {
                // Double-checked creation: the outer check skips the lock once the instance
                // exists, and the inner check stops two threads that both passed the first check
                // from building two instances.
                if (field == null) {
                    synchronized(lock) {
                        if (field == null) {
                            field = ThreadPoolHelper()
                        }
                    }
                }
                return field
            }

        /**
         * Reading instance goes through the lazy getter, so the first call creates the helper and
         * all of its pools.
         */
        fun getInstance(): ThreadPoolHelper? {
            return instance
        }
    }

    init {
        mDiskIO = Executors.newSingleThreadExecutor(MyThreadFactory("duia_thread_pool_single"))
        mNetworkIO = Executors.newFixedThreadPool(3, MyThreadFactory("duia_thread_pool_fixed"))
        mMainThread = MainThreadExecutor()
        // With AbortPolicy, a task this pool cannot accept, for example after shutdown, is
        // rejected with a RejectedExecutionException instead of being dropped silently.
        schedule = ScheduledThreadPoolExecutor(5, MyThreadFactory("duia_thread_pool_sc"), ThreadPoolExecutor.AbortPolicy())
        // The cached pool uses the default thread factory, so its threads do not get the
        // duia_thread_pool names.
        cachedThread = Executors.newCachedThreadPool()
    }
}
