/*
 * Holds the fields every chat message shares (sender, session, setting, text, send status, expiry
 * and display flags), all public and left at zero, false or null until a subclass or caller fills
 * them. parseMsgType reads only the integer msgtype key from a JSON string and returns 0 for null
 * or blank input, bad JSON or a missing or non-integer key.
 */
package cn.xiaoneng.message;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

public abstract class BaseMessage 
{
	public int msgType = 0;
	public int subType = 0;
	public String msgId = null;
	public long timestamp = 0;
	public String userId = null;
	public String userName = null;
	public String userIcon = null;
	public String userIconLocal = null;
	public String userSignature = null;
	public String text = null;
	public String sessionId = null;
	public String settingId = null;
	public String settingName = null;
	public String settingIcon = null;
	public int sendStatus = 0;
	public int state = 0;
	public long expireTime = 0;
	
	public boolean isSent = false;
	public boolean isLoaded = false;
	public boolean isSelected = false;
	public boolean isDeleted = false;
	public boolean isHistory = false;
	
	public BaseMessage()
	{	
	}
	
	public static int parseMsgType(String data)
	{
		int msgType = 0;
		try {
			if (data == null || data.trim().length() == 0) {
				return msgType;
			}
			JSONObject obj = NBSJSONObjectInstrumentation.init(data);
			msgType = obj.getInt("msgtype");
		} catch(Exception e) {
		}
		return msgType;
	}
}
