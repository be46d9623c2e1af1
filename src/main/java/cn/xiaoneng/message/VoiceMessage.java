/*
 * Holds a voice chat message and converts it between forms. parseReceivedVoice builds one from an
 * incoming params map plus sender JSON, and parseSentVoice rebuilds one from the JSON that
 * toJsonString writes, using the same keys. A received message gets a local .amr path under the
 * audio directory from AppConfig, named after its message id through localFileName. It also gets a
 * local icon path under the picture directory.
 */
package cn.xiaoneng.message;

import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.util.Logger2;

import java.util.Map;

import org.json.JSONObject;

public class VoiceMessage extends Message2 {
	public String voiceName;
	public String voiceType;
	/**
	 * When a message is received, voiceUrl is filled from the sourceurl parameter and voiceMp3Url
	 * from the url parameter.
	 */
	public String voiceUrl;
	public String voiceMp3Url;
	public String voiceLocalPath;
	public int voiceLength;
	public String fileSize;

	
	public VoiceMessage(){
		msgType = 6;
		voiceName = null;
		voiceType = null;
		voiceUrl = null;
		voiceMp3Url = null;
		voiceLocalPath = null;
		voiceLength = 0;
		fileSize = null;
	}
	
	/**
	 * Unlike parseReceivedText, this returns the message to the caller without delivering it
	 * anywhere.
	 */
	public static VoiceMessage parseReceivedVoice(String from, JSONObject jsonobj, long timestamp,Map<String, String> paramsmap) {
		try {
			VoiceMessage msg = new VoiceMessage();
			if(paramsmap == null || paramsmap.size() == 0){
				Logger2.error("createChatTextMessage Failed! paramsmap invalid");
				return null;
			}
			// A missing or non-numeric type throws, and the method returns null; any type other
			// than 6 is refused.
			int type = Integer.valueOf(paramsmap.get("type"));
			if(type != 6) {
				Logger2.error("createChatTextMessage Failed! type invalid");
				return null;
			}
			msg.userId = from;
			msg.timestamp = timestamp;
			msg.msgType = type;
			msg.msgId = paramsmap.get("msgid");

			msg.settingId = paramsmap.get("settingid");
			msg.settingName = paramsmap.get("settingname");
			msg.sessionId = paramsmap.get("sessionid");
			// text is set only when "msg" is present and non-blank. Blank content is never copied.
			if( paramsmap.get("msg") != null && paramsmap.get("msg").trim().length() != 0){
				msg.text = paramsmap.get("msg");
			}
			
			// A missing or unparsable length gives 0, so length abc or no length at all yields
			// voiceLength 0.
			String length = paramsmap.get("length");
			if(length == null){
				msg.voiceLength = 0;
			}else{
				try{
					msg.voiceLength = Integer.parseInt(length);
				}catch(Exception e){
					msg.voiceLength = 0;
				}
			}
			// A missing "sourceurl" or "url" throws, and the method returns null. Only "&amp;" is
			// decoded in these URLs.
			msg.voiceUrl = paramsmap.get("sourceurl").replace("&amp;", "&");
			msg.voiceMp3Url = paramsmap.get("url").replace("&amp;", "&");
			msg.voiceType = paramsmap.get("extension");
			msg.fileSize = paramsmap.get("size");
			
			// msgid 12/3 becomes 12_3.amr under the audio directory, and a null id gives null.amr.
			msg.voiceLocalPath = (String) AppConfig.getInstance().getDirectories().get("xn_audio_dir") + localFileName(msg.msgId) + ".amr";
			Logger2.debug("接收到语音消息", "result.voiceurl=" + msg.voiceUrl);
			
			if (jsonobj != null) {
				// The display name falls back from externalname to nickname to username, each
				// tried only while the name is still null or blank.
				if (jsonobj.has("externalname"))msg.userName = jsonobj.getString("externalname");
				if (msg.userName == null || msg.userName.trim().length() == 0) {
					if (jsonobj.has("nickname")) msg.userName = jsonobj.getString("nickname");
				}
				if (msg.userName == null || msg.userName.trim().length() == 0) {
					if (jsonobj.has("username")) msg.userName = jsonobj.getString("username");
				}
				if (jsonobj.has("signature")) msg.userSignature = jsonobj.getString("signature");
				if (jsonobj.has("usericon")) msg.userIcon = jsonobj.getString("usericon");
			}
			String file = null;
			// The icon file name is the part after the last slash of usericon; with no icon, the
			// current time plus _kf_icon is used.
			if (msg.userIcon == null || msg.userIcon.trim().length() == 0) {
				file = System.currentTimeMillis() + "" + "_kf_icon";
			} else {
				int index = msg.userIcon.lastIndexOf("/");
				file = msg.userIcon.substring(index + 1);
			}
			
			msg.userIconLocal = (String) AppConfig.getInstance().getDirectories().get("xn_pic_dir") + file;
			
			return msg;
		} catch (Exception e) {
			Logger2.error("Exception " + e.toString());
		}
		Logger2.error("createChatTextMessage Failed! Exception");
		return null;
	}
	
	/**
	 * Replaces forward slashes and backslashes with underscores, so an id cannot add path levels
	 * to the file name. A null id maps to the text null.
	 */
	private static String localFileName(String name) {
		if (name == null) return "null";
		return name.replace('/', '_').replace('\\', '_');
	}
	
	/**
	 * The ids come from the arguments; toJsonString also writes msgid, but this reader does not
	 * use it.
	 */
	public static VoiceMessage parseSentVoice(String msgid, String userid, String settingid, String sessionid, String resp, long timestamp) {
		VoiceMessage rtn = null;
		try {
			rtn = new VoiceMessage();
			rtn.msgId = msgid;
			rtn.msgType = 6;
			rtn.userId = userid;
			rtn.settingId = settingid;
			rtn.sessionId = sessionid;
			rtn.timestamp = timestamp;

			// A malformed resp is only logged, so the message keeps the argument fields and
			// constructor defaults such as voiceLength 0.
			try {
				JSONObject jobject = new JSONObject(resp);
				if(jobject.has("sendstatus"))rtn.sendStatus = jobject.getInt("sendstatus");
				if(jobject.has("settingname"))rtn.settingName = jobject.getString("settingname");
				if(jobject.has("settingicon"))rtn.settingIcon = jobject.getString("settingicon");
				if(jobject.has("textmsg"))rtn.text = jobject.getString("textmsg");
				if(jobject.has("voicename"))rtn.voiceName = jobject.getString("voicename");
				if(jobject.has("voicetype"))rtn.voiceType = jobject.getString("voicetype");
				if(jobject.has("voicelocal"))rtn.voiceLocalPath = jobject.getString("voicelocal");
				if(jobject.has("voiceurl"))rtn.voiceUrl = jobject.getString("voiceurl");
				if(jobject.has("voicemp3"))rtn.voiceMp3Url = jobject.getString("voicemp3");
				if(jobject.has("filesize"))rtn.fileSize = jobject.getString("filesize");
				if(jobject.has("voicelength"))rtn.voiceLength = jobject.getInt("voicelength");
				if(jobject.has("uname"))rtn.userName = jobject.getString("uname");
				if (jobject.has("uicon"))rtn.userIcon = jobject.getString("uicon");
				if (jobject.has("uiconlocal"))rtn.userIconLocal = jobject.getString("uiconlocal");
				if (jobject.has("usignature"))rtn.userSignature = jobject.getString("usignature");
				
			}
			catch (Exception e) {
				Logger2.error("Exception " + e.toString());
			}
		}
		catch (Exception e) {
			Logger2.error("Exception " + e.toString());
			rtn = null;
		}
		return rtn;
	}
	
	public String toJsonString() {
		String strjson = null;
		try {
			// The keys are those parseSentVoice reads, plus msgid, msgtype and uid, which it sets
			// from its arguments instead. Null fields are dropped by put.
			JSONObject jobject = new JSONObject();
			jobject.put("msgid", msgId);
			jobject.put("sendstatus", sendStatus);
			jobject.put("msgtype", msgType);
			jobject.put("uid", userId);
			jobject.put("uname", userName);
			jobject.put("uicon", userIcon);
			jobject.put("uiconlocal", userIconLocal);
			jobject.put("usignature", userSignature);
			jobject.put("textmsg", text);
			jobject.put("sessionid", sessionId);
			jobject.put("settingid", settingId);
			jobject.put("settingname", settingName);
			jobject.put("settingicon", settingIcon);
			jobject.put("voicename", voiceName);
			jobject.put("voicetype", voiceType);
			jobject.put("voiceurl", voiceUrl);
			jobject.put("voicemp3", voiceMp3Url);
			jobject.put("voicelocal", voiceLocalPath);
			jobject.put("voicelength", voiceLength);
			jobject.put("filesize", fileSize);
			strjson = jobject.toString();
		} catch (Exception e) {
			Logger2.error("Exception " + e.toString());
		}
		// null if building the JSON fails.
		return strjson;
	}
}
