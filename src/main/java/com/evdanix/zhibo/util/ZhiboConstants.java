package com.evdanix.zhibo.util;

/**
 * Zhibo constants.
 * 
 */
public class ZhiboConstants {
	
	// 已预约
	public static String actionYuyue = "aayuyue";
	
	// 未预约
	public static String actionNoYuyue = "aanoyuyue";
	
	// 进入考试
	public static String actionKaoshi = "kaoshi";
	
	// local push
	public static String actionLocalPushReceiver = "localpushreceiver";
	
	// jpush
	public static String actionJpush = "jpush";

	// 离开直播间
	public static String actionLikai = "zhibo_likai_action";
	
	// 启动小能聊天
	public static String actionXn = "zhibo_xn";


}
