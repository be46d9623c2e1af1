package com.evdanix.ssxqbank.session;

/**
 * description：模式设置
 * 
 */
public class SessionSettings {
	/**
	 * 模拟考试个数
	 */
	public static int count = 3;
}
