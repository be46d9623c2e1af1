/*
 * Callback that RepeatingTimer invokes once per period, through PeriodicTicker.
 */
package com.evdanix.teacher.activity.videolist;

public interface TickListener {

	void onTick();

}
