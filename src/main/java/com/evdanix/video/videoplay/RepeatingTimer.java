/*
 * Timer that, once started, calls one TickListener repeatedly at a fixed period.
 */
package com.evdanix.video.videoplay;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 周期执行的计时器
 */

public class RepeatingTimer extends Timer {
	private TickListener    listener;
	private long period;

	public RepeatingTimer(TickListener listener, long period) {
		this.listener = listener;
		this.period = period;
	}

	/**
	 * 延迟一个周期后开始按周期回调
	 */
	public void start() {
		// The first tick comes after one period, and ticks run on the timer's background thread,
		// not the UI thread.
		this.schedule(new TimerTask() {
			@Override
			public void run() {
				listener.tick();
			}
		}, period, period);
	}

}
