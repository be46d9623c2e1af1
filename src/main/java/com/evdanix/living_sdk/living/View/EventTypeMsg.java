/*
 * Immutable pair carrying an arbitrary message object with an integer event type.
 */
package com.evdanix.living_sdk.living.View;

public class EventTypeMsg {
	private Object mMsg;
	private int type;
	public EventTypeMsg(Object obect,int type) {
		this.mMsg = obect;
		this.type = type;
	}
	public Object getmMsg() {
		return mMsg;
	}
	public int getType() {
		return type;
	}
}
