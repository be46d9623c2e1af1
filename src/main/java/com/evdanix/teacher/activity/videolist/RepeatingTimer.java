/*
 * A java.util.Timer that, once start is called, calls the listener on the timer's thread after
 * periodMillis and then every periodMillis.
 */
package com.evdanix.teacher.activity.videolist;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatingTimer extends Timer {

	private TickListener listener;
	private long periodMillis;

	public RepeatingTimer(TickListener listener, long periodMillis) {
		this.listener = listener;
		this.periodMillis = periodMillis;
	}

	public void start() {
		schedule(new TimerTask() {
			@Override
			public void run() {
				listener.onTick();
			}
		}, periodMillis, periodMillis);
	}

}
