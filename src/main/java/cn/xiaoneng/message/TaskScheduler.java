/*
 * Runs registered Runnables periodically from one java.util.Timer, which calls run once per second
 * starting one second after construction. addTask and removeTask edit two maps under the object's
 * lock, while run reads them on the timer thread. On each tick, run executes each task whose own
 * interval has passed since its last recorded run. Intervals are therefore checked only at
 * one-second ticks, and stopTimer cancels the timer.
 */
package cn.xiaoneng.message;

import android.util.Log;

import cn.xiaoneng.util.Logger2;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TaskScheduler extends TimerTask {
	private final long intervalMillis = 1000L;

	private Timer timer = null;
	/**
	 * intervals holds each task's period in milliseconds. lastRunTimes holds when run last started
	 * that task, or 0 for a task that has never run.
	 */
	private Map<Runnable, Long> intervals;
	private Map<Runnable, Long> lastRunTimes;

	public TaskScheduler() {
		intervals = new HashMap<Runnable, Long>();
		lastRunTimes = new HashMap<Runnable, Long>();

		startTimer();
	}

	private void startTimer() {
		if (timer == null) {
			timer = new Timer();
			timer.schedule(this, intervalMillis, intervalMillis);
		}
	}

	public void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public synchronized void addTask(Runnable runnable, long interval) {
		try {
			if (runnable == null || interval <= 0)
				return;
			// A task that is already registered keeps its first interval; adding it again with a
			// different interval is ignored.
			if (!intervals.containsKey(runnable)) {
				Logger2.debug("addRunable :", runnable.getClass().toString(), "timeinterval:", Long.valueOf(interval).toString());
				intervals.put(runnable, interval);
				lastRunTimes.put(runnable, 0L);
			}
		}
		catch (Exception localException) {
			Logger2.error("Exception", localException.toString());
		}
	}

	public synchronized void removeTask(Runnable runnable) {
		try {
			if (runnable == null)
				return;
			if (intervals.containsKey(runnable)) {
				Logger2.debug("removeRunable:", runnable.getClass().toString());
				intervals.remove(runnable);
				if (lastRunTimes.containsKey(runnable)) lastRunTimes.remove(runnable);
			}
		}
		catch (Exception localException) {
			Logger2.error("Exception", localException.toString());
		}
	}

	@Override
	public void run() {
		try {
			if ((intervals == null) || (intervals.size() <= 0)) return;
			long nowTime = System.currentTimeMillis();
			Runnable[] runnables;
			synchronized (this) {
				// The keys are copied under the lock, so other threads can add or remove tasks
				// while the loop runs each task outside the lock.
				runnables = intervals.keySet().toArray(new Runnable[0]);
			}
			for (Runnable runnable : runnables) {
				if (runnable == null) continue;
				synchronized (this) {
					Long interval = (Long) intervals.get(runnable);
					// A task removed after the snapshot has no interval and is skipped.
					if (interval == null) continue;
					Long lastRuntime = (Long) lastRunTimes.get(runnable);
					// The test is strictly greater-than. A 2500 ms task added before a tick runs
					// on that tick (its last time is 0), then on the first tick more than 2500 ms
					// later, which is about every third tick.
					if (!((lastRuntime == null) || (nowTime - lastRuntime.longValue() > interval.longValue()))) continue;
					lastRunTimes.put(runnable, nowTime);
				}
				runnable.run();
			}
		}
		catch (Exception e) {
			Log.w("", e.toString());
		}
	}
}
