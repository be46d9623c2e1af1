/*
 * Wraps a lazily created RepeatingTimer, forwards its ticks to the given listener, and supports
 * stopping and restarting.
 */
package com.evdanix.video.videoplay;

/**
 * 计时器调度
 */
public class TickScheduler implements TickListener {
	private RepeatingTimer timer;
	private TickListener   listener;
	private long period = 1000;

	public TickScheduler(TickListener listener, long period) {
		this.listener = listener;
		this.period = period;
	}

	private RepeatingTimer getTimer() {
		if (timer == null) {
			timer = new RepeatingTimer(this, period);
		}
		return timer;
	}

	@Override
	public void tick() {
		listener.tick();
	}

	/**开始*/
	public void start() {
		getTimer().start();
	}

	/**停止*/
	public void stop() {
		if (timer != null) {
			timer.cancel();
			// Dropping the cancelled timer lets the next start create a fresh one, since a
			// cancelled Timer cannot schedule new tasks.
			timer = null;
		}
	}
}
