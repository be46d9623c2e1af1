package com.evdanix.qbank.utils

import android.os.Handler
import android.os.Looper
import com.evdanix.qbank.bean.answer.PaperEntity

/**
 * The one clock of the answer screen. Each second while running it adds a second to the paper's
 * useTime and to the visible page (its SecondListener), and tells the screen the seconds to show:
 * in exam mode (3) the seconds left of totalTime (the paper's minutes), counting down to the finish
 * listeners, else the seconds used. It runs only while the paper is open (state not 100, the report).
 */
class SecondTicker private constructor() {

    interface SecondListener {
        fun onSecond()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var paper: PaperEntity? = null
    private var mode = 0
    private var running = false
    private var listener: SecondListener? = null
    private val secondListeners = ArrayList<(Long) -> Unit>()
    private val finishListeners = ArrayList<() -> Unit>()

    private val tick = object : Runnable {
        override fun run() {
            val p = paper ?: return
            if (!running) return
            p.useTime = p.useTime + 1
            listener?.onSecond()
            val shown = shownSeconds(p)
            for (l in ArrayList(secondListeners)) l(shown)
            if (mode == 3 && p.totalTime > 0 && shown <= 0L) {
                running = false
                for (l in ArrayList(finishListeners)) l()
                return
            }
            handler.postDelayed(this, 1000)
        }
    }

    private fun shownSeconds(p: PaperEntity): Long =
        if (mode == 3 && p.totalTime > 0) p.totalTime * 60L - p.useTime else p.useTime.toLong()

    /**
     * One answer screen is open at a time: a screen created again (recreate) takes the place of
     * the one before, so a closed screen is never called.
     */
    fun addSecondListener(l: (Long) -> Unit) {
        secondListeners.clear()
        secondListeners.add(l)
    }

    fun addFinishListener(l: () -> Unit) {
        finishListeners.clear()
        finishListeners.add(l)
    }

    fun setListener(l: SecondListener?) {
        listener = l
    }

    /**
     * Takes the open paper and its mode and (re)starts the clock; a paper in report state (100)
     * or none stops it.
     */
    fun updateState(paper: PaperEntity?, mode: Int, state: Int) {
        this.paper = paper
        this.mode = mode
        handler.removeCallbacks(tick)
        running = paper != null && state != 100
        if (running) handler.postDelayed(tick, 1000)
    }

    /** The simple answer screen's name for updateState. */
    fun start(paper: PaperEntity?, mode: Int, state: Int) = updateState(paper, mode, state)

    /** The simple answer screen's name for pause. */
    fun stop() = pause()

    fun pause() {
        running = false
        handler.removeCallbacks(tick)
    }

    /**
     * Stops the clock and forgets the screen's listeners, when the answer screen closes.
     */
    fun release() {
        pause()
        paper = null
        listener = null
        secondListeners.clear()
        finishListeners.clear()
    }

    companion object {
        private val ticker by lazy { SecondTicker() }

        @JvmStatic
        fun getInstance(): SecondTicker = ticker
    }
}
