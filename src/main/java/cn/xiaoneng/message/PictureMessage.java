/*
 * Builds picture chat messages with msgType 2 from a network parameter map and user-info JSON, or
 * from a stored JSON string, and writes them back to that stored form. From params it derives
 * remote thumbnail and source URLs and two local paths, one under the configured picture directory
 * and one under the thumbnail directory, both built from one timestamped file name. createFromJson
 * reads the keys toJson writes, but takes ids and the timestamp from its arguments. fileNamePart
 * is the only helper and serves the local-name step.
 */
package cn.xiaoneng.message;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.util.Logger;

public class PictureMessage extends Message2
{
	public String pictureName = null;
	public String pictureType = null; 
	/**
	 * Remote thumbnail URL, with the size query already appended when it comes from params.
	 */
	public String pictureThumb = null; 
	/**
	 * Local thumbnail path: xn_pic_thumb_dir, then "thumb_", then the shared local name.
	 */
	public String pictureThumbLocal = null; 
	/**
	 * Full-size remote URL, with "&amp;" unescaped but no size parameters.
	 */
	public String pictureSource = null; 
	public String pictureLocal = null;
	/**
	 * Stays 0 unless the emotion param parses as an integer. It is stored under the isemotion key.
	 */
	public int emotion = 0;//表情
	public String fileSize = null;

	public PictureMessage() 
	{
		super();
		msgType = 2;
		pictureName = null;
		pictureType = null; 
		pictureThumb = null; 
		pictureThumbLocal = null; 
		pictureSource = null; 
		pictureLocal = null;
		emotion = 0;
		fileSize = null;
	}
	
	/**
	 * Null or empty params, or a type other than "2", return null. Anything thrown is logged and
	 * also returns null. That includes a non-numeric type, or a missing url or sourceurl key,
	 * which makes replace run on null.
	 */
	public static PictureMessage createFromParams(String data, JSONObject json, long time, Map<String, String> params)
	{
		try 
		{
			if (params != null && params.size() > 0)
			{
				PictureMessage msg = new PictureMessage();
				int msgType = Integer.valueOf(params.get("type"));
				if (msgType != 2) {
					Logger.error("createChatTextMessage Failed! type invalid");
					return null;
				}
				msg.userId = data;
				msg.timestamp = time;
				msg.msgType = msgType;
				msg.msgId = params.get("msgid");
				msg.settingId = params.get("settingid");
				msg.settingName = params.get("settingname");
				msg.sessionId = params.get("sessionid");
				if (params.get("msg") != null && params.get("msg").trim().length() != 0) {
					msg.text = params.get("msg");
				}
				
				// A non-integer emotion such as "abc" falls back to 0 instead of failing the whole
				// message.
				String emotionStr=params.get("emotion");
				if (emotionStr != null && emotionStr.trim().length() != 0) {
					try {
						msg.emotion = Integer.parseInt(emotionStr);
					} catch (Exception e) {
						msg.emotion = 0; 
					} 	
				} else {
					msg.emotion = 0; 
				}
				
				// Unescapes "&amp;" and appends the thumbnail size. For example, "p?id=1&amp;k=2"
				// becomes "p?id=1&k=2&sw=300&sh=300".
				msg.pictureThumb = params.get("url").replace("&amp;", "&") + "&sw=300&sh=300";
				msg.pictureSource = params.get("sourceurl").replace("&amp;", "&");
				msg.pictureName = params.get("oldfile");
				
				
				// Both local files share one name: millis + "_kf_" + the last path segment of
				// oldfile. So oldfile "a/cat.jpg" gives "<millis>_kf_cat.jpg", and the thumbnail
				// name is "thumb_" plus that. A null oldfile gives the text "null" as the suffix.
				String localpicture = System.currentTimeMillis()+"_kf_"+fileNamePart(msg.pictureName);
				String xn_pic_dir = (String)AppConfig.getInstance().getConfigMap().get("xn_pic_dir");
				msg.pictureLocal = xn_pic_dir+localpicture;
				
				// Thumbnails use their own directory key. Like xn_pic_dir, it is concatenated
				// directly and must end in a separator.
				String xn_pic_thumb_dir = (String)AppConfig.getInstance().getConfigMap().get("xn_pic_thumb_dir");
				msg.pictureThumbLocal = xn_pic_thumb_dir+"thumb_"+localpicture;
				
				msg.pictureType = params.get("extension");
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
				
				// The icon's local path uses the URL's last segment, or millis + "_kf_icon" when
				// there is no icon, under xn_pic_dir.
				String localIcon = null;
				if (msg.userIcon == null || msg.userIcon.trim().length() == 0) {
					localIcon = System.currentTimeMillis()+"_kf_icon";
				} else {
					localIcon = msg.userIcon.substring(msg.userIcon.lastIndexOf("/") + 1);
				}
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
			Logger.error("createFromNET Failed! Exception");
			return null;
		}
	}
	
	/**
	 * Keeps the text after whichever of '/' or '\' occurs last, so "d\x/y.png" gives "y.png". A
	 * name with neither separator is returned whole, because idx is -1 and substring starts at 0.
	 */
	private static String fileNamePart(String name)
	{
		if (name == null) {
			return null;
		}
		int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		return name.substring(idx + 1);
	}
	
	/**
	 * msgId, data, settingId, sessionId and time come from the arguments, and other fields only
	 * from keys present in json. An inner parse or type error is logged and the partly filled
	 * message is still returned; only a failure outside that inner block returns null.
	 */
	public static PictureMessage createFromJson(String msgId, String data, 
			String settingId, String sessionId, String json, long time)
	{
		PictureMessage msg = null;
		try {
			msg = new PictureMessage();
			msg.msgId = msgId;
			msg.msgType = 2;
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
				if (obj.has("picturename")) {
					msg.pictureName = obj.getString("picturename");
				}
				if (obj.has("picturetype")) {
					msg.pictureType = obj.getString("picturetype");
				}
				if (obj.has("picturelocal")) {
					msg.pictureLocal = obj.getString("picturelocal");
				}
				if (obj.has("uiconlocal")) {
					msg.userIconLocal = obj.getString("uiconlocal");
				}
				if (obj.has("picturethumblocal")) {
					msg.pictureThumbLocal = obj.getString("picturethumblocal");
				}
				if (obj.has("picturethumb")) {
					msg.pictureThumb = obj.getString("picturethumb");
				}
				if (obj.has("picturesource")) {
					msg.pictureSource = obj.getString("picturesource");
				}
				if (obj.has("filesize")) {
					msg.fileSize = obj.getString("filesize");
				}
				
				
				if (obj.has("isemotion")) {
					msg.emotion = obj.getInt("isemotion");
				}
				
				if (obj.has("uname")) {
					msg.userName = obj.getString("uname");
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
	 * picturethumb is saved with its size suffix already in place, so createFromJson restores it
	 * verbatim and nothing appends the suffix a second time. Null fields are dropped by put.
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
			obj.put("uname", this.userName);
			obj.put("uicon", this.userIcon);
			obj.put("uiconlocal", this.userIconLocal);
			obj.put("usignature", this.userSignature);
			obj.put("textmsg", this.text);
			obj.put("sessionid", this.sessionId);
			obj.put("settingid", this.settingId);
			obj.put("settingname", this.settingName);
			obj.put("settingicon", this.settingIcon);
			obj.put("picturename", this.pictureName);
			obj.put("picturetype", this.pictureType);
			obj.put("picturethumb", this.pictureThumb);  
			obj.put("picturethumblocal", this.pictureThumbLocal); 
			obj.put("picturesource", this.pictureSource);
			obj.put("picturelocal", this.pictureLocal);
			obj.put("isemotion", this.emotion);
			obj.put("filesize", this.fileSize);
			value = NBSJSONObjectInstrumentation.toString(obj);
		} catch (Exception e) {
			Logger.error("Exception " + e.toString());
			return null;
		}
		return value;
	}

}
