/*
 * Creates a RepeatingTimer only when started and passes each of its ticks on to the supplied
 * listener. stop cancels the timer and discards it, so the next start builds a new one.
 */
package com.evdanix.teacher.activity.videolist;

/**
 * 计时器
 */
public class PeriodicTicker implements TickListener {
	private RepeatingTimer timer;
	private TickListener listener;
	private long intervalMillis = 1000L;

	public PeriodicTicker(TickListener listener, long intervalMillis) {
		this.listener = listener;
		this.intervalMillis = intervalMillis;
	}

	private RepeatingTimer obtainTimer() {
		if (timer == null) {
			timer = new RepeatingTimer(this, intervalMillis);
		}
		return timer;
	}

	@Override
	public void onTick() {
		listener.onTick();
	}

	public void start() {
		obtainTimer().start();
	}

	public void stop() {
		if (timer != null) {
			// A cancelled java.util.Timer cannot schedule again, which is why the field is also
			// reset.
			timer.cancel();
			timer = null;
		}
	}
}
