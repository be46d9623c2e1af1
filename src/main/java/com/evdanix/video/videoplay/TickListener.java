package com.evdanix.video.videoplay;

/**
 * 计时回调接口
 */
public interface TickListener {
	/**
	 * 计时回调
	 */
	public void tick();
}
