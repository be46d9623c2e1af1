/*
 * Builds file-transfer chat messages with msgType 4, either from a network parameter map plus a
 * user-info JSON object or from a stored JSON string, and writes them back to that stored form.
 * Both factories return a new instance or null. toJson writes the keys createFromJson reads, so a
 * message survives the round trip, except that msgid, uid, settingid and sessionid come back from
 * createFromJson's arguments rather than from the JSON. createFromParams leaves fileUrl and
 * fileLocalPath null.
 */
package cn.xiaoneng.message;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.util.Logger;

public class FileMessage extends Message2
{
	public String fileName = null;
	public String fileType = null; 
	public String fileUrl = null;
	public String fileLocalPath = null;
	/**
	 * Kept as the string received (the size param or the filesize key) and never parsed as a
	 * number.
	 */
	public String fileSize = null;
	
	public FileMessage() 
	{
		super();
		msgType = 4;
		fileName = null;
		fileType = null; 
		fileUrl = null;
		fileLocalPath = null;
		fileSize = null;
	}
	
	/**
	 * data becomes userId and time becomes timestamp. Null or empty params, or a type other than
	 * "4", return null. A missing or non-numeric type makes Integer.valueOf throw, and the catch
	 * below logs it and returns null.
	 */
	public static FileMessage createFromParams(String data, JSONObject json,long time, Map<String, String> params)
	{
		try 
		{
			if (params != null && params.size() > 0)
			{
				FileMessage msg = new FileMessage();
				int msgType = Integer.valueOf(params.get("type"));
				if (msgType != 4) {
					Logger.error("createChatTextMessage Failed! type invalid");
					return null;
				}
				
				msg.userId = data;
				msg.timestamp = time;
				msg.msgId = params.get("msgid");
				msg.settingId = params.get("settingid");
				msg.settingName = params.get("settingname");
				msg.sessionId = params.get("sessionid");
				// Blank msg leaves text null rather than storing whitespace.
				if (params.get("msg") != null && params.get("msg").trim().length() > 0) {
					msg.text = params.get("msg");
				}
				// oldfile, extension and size map to name, type and size; absent keys give null.
				msg.fileName = params.get("oldfile");
				msg.fileType = params.get("extension");
				msg.fileSize = params.get("size");
				
				// Handle user info
				if (json != null) {
					if (json.has("externalname")) {
						msg.userName = json.getString("externalname");
					}
					if (msg.userName == null || msg.userName.trim().length() == 0) {
						if (json.has("nickname")) {
							msg.userName = json.getString("nickname");
						} 
					}
					if (msg.userName == null || msg.userName.trim().length() == 0) {
						if (json.has("username")) {
							msg.userName = json.getString("username");
						}
					}
					if (json.has("signature")) {
						msg.userSignature = json.getString("signature");
					}
					if (json.has("usericon")) {
						msg.userIcon = json.getString("usericon");
					}
				} 
				
				String localIcon = null;
				if (msg.userIcon == null || msg.userIcon.trim().length() == 0) {
					localIcon = System.currentTimeMillis() +"_kf_icon";
				} else {
					localIcon = msg.userIcon.substring(msg.userIcon.lastIndexOf("/") + 1);
				}
				// xn_pic_dir is joined by plain concatenation, so it must already end in a path
				// separator.
				String path = (String)AppConfig.getInstance().getConfigMap().get("xn_pic_dir");
				msg.userIconLocal = path + localIcon;
				
				return msg;
			} 
			else 
			{
				Logger.error("createChatTextMessage Failed! paramsmap invalid");
				return null;
			}
		} catch (Exception e) {
			Logger.error("Exception " + e.toString());
			Logger.error("createChatTextMessage Failed! Exception");
			return null;
		}
	}
	
	/**
	 * msgId, data, settingId, sessionId and time come from the arguments; every other field is
	 * copied only when its key exists in json. A parse error or bad value is logged by the inner
	 * catch and the partly filled message is still returned, so keys after the failing one keep
	 * their defaults.
	 */
	public static FileMessage createFromJson(String msgId, String data, String settingId, String sessionId, String json, long time)
	{
		FileMessage msg = null;
		try {
			msg = new FileMessage();
			msg.msgId = msgId;
			msg.msgType = 4;
			msg.userId = data;
			msg.settingId = settingId;
			msg.sessionId = sessionId;
			msg.timestamp = time;
			try {
				JSONObject obj = NBSJSONObjectInstrumentation.init(json);
				if (obj.has("sendstatus")) {
					msg.sendStatus = obj.getInt("sendstatus");
				}
				if (obj.has("settingname")) {
					msg.settingName = obj.getString("settingname");
				}
				if (obj.has("settingicon")) {
					msg.settingIcon = obj.getString("settingicon");
				}
				if (obj.has("textmsg")) {
					msg.text = obj.getString("textmsg");
				}
				if (obj.has("filename")) {
					msg.fileName = obj.getString("filename");
				}
				if (obj.has("filetype")) {
					msg.fileType = obj.getString("filetype");
				}
				if (obj.has("filelocal")) {
					msg.fileLocalPath = obj.getString("filelocal");
				}
				if (obj.has("fileurl")) {
					msg.fileUrl = obj.getString("fileurl");
				}
				if (obj.has("filesize")) {
					msg.fileSize = obj.getString("filesize");
				}
				if (obj.has("uname")) {
					msg.userName = obj.getString("uname");
				}
				if (obj.has("uiconlocal")) {
					msg.userIconLocal = obj.getString("uiconlocal");
				}
				if (obj.has("uicon")) {
					msg.userIcon = obj.getString("uicon");
				}
				if (obj.has("usignature")) {
					msg.userSignature = obj.getString("usignature");
				}
			} catch (Exception e){
				Logger.error("Exception " + e.toString());
			}
		} catch (Exception e) {
			Logger.error("Exception " + e.toString());
			return null;
		}
		
		return msg;
	}
	
	/**
	 * Writes the key set createFromJson reads, plus msgid, msgtype, uid, sessionid and settingid.
	 * org.json's put removes a key whose value is null, so unset fields are absent. Returns null
	 * if building fails.
	 */
	public String toJson()
	{
		String value = null;
		try {
			JSONObject obj = new JSONObject();
			obj.put("msgid", this.msgId);
			obj.put("sendstatus", this.sendStatus);
			obj.put("msgtype", this.msgType);
			obj.put("uid", this.userId);
			obj.put("uname",this.userName);
			obj.put("uicon", this.userIcon);
			obj.put("uiconlocal", this.userIconLocal);
			obj.put("usignature", this.userSignature);
			obj.put("textmsg", this.text);
			obj.put("sessionid", this.sessionId);
			obj.put("settingid", this.settingId);
			obj.put("settingname", this.settingName);
			obj.put("settingicon", this.settingIcon);
			obj.put("filename", this.fileName); 
			obj.put("filetype", this.fileType); 
			obj.put("fileurl", this.fileUrl);
			obj.put("filelocal", this.fileLocalPath);
			obj.put("filesize", this.fileSize);
			value = NBSJSONObjectInstrumentation.toString(obj);
		} catch (Exception e) {
			Logger.error("Exception " + e.toString());
			return null;
		}
		return value;
	}

}
