/*
 * Holds a chat text message and converts it between forms. parseReceivedText builds one from an
 * incoming params map plus sender JSON and passes it to a MessageRouter; parseSentText rebuilds
 * one from the JSON that toJsonString writes, using the same keys. When the static parseLinks
 * switch is on and the text holds exactly one URL, the received message becomes a card. The text
 * is then split around the URL, and a getwebinfo request fills the title, description and image
 * before the message is delivered on the main thread. In every other case the message is delivered
 * to the router at once.
 */
package cn.xiaoneng.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.notify.ChatSession;
import cn.xiaoneng.notify.MessageRouter;
import cn.xiaoneng.util.HttpCallback;
import cn.xiaoneng.util.HttpClient;
import cn.xiaoneng.util.Logger2;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class TextMessage extends Message2{
	public int fontSize;
	public String color;
	public boolean italic;
	public boolean bold;
	public boolean underline;
    
	public boolean isCard = false;
	public String cardUrl = null;
	public String cardTitle = null;
	public String cardDescription = null;
	public String cardImageUrl = null;
	public String foreContent = null;
	public String behindContent = null;
	
	/**
	 * These defaults stand when a source leaves a field out; parseSentText keeps them for any key
	 * missing from its JSON.
	 */
	public TextMessage(){
		msgType = 1;
		fontSize = 12;
		color = "0x000000";
		italic = false;
		bold = false;
		underline = false;
		
	}
	
	/**
	 * Shared by all messages. When it is false, parseReceivedText never scans for URLs and
	 * delivers the message immediately.
	 */
	public static boolean parseLinks = false;// 控制卡片开关
	Handler handler = null;
	
	public static TextMessage parseReceivedText(String from, JSONObject jsonobj, long timestamp,Map<String, String> paramsmap, final MessageRouter router) {
		try {
			TextMessage msg = new TextMessage();
			if(paramsmap == null || paramsmap.size() == 0){
				Logger2.error("createChatTextMessage Failed! paramsmap invalid");
				return null;
			}
			// A missing or non-numeric type makes valueOf throw, and the outer catch turns that
			// into a null return.
			int type = Integer.valueOf(paramsmap.get("type"));
			if(type != 1) {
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
			msg.text = paramsmap.get("msg");
			// A missing "msg" makes replace throw, so the message is dropped. "&amp;" is decoded
			// last, so "&amp;lt;" becomes "&lt;".
			msg.text = msg.text.replace("&apos;", "'").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
			
			Logger2.debug("收到文本", msg.text);
			
			// fontSize is fixed at 12 here, whatever the params say; color is taken as given and
			// stays null when absent.
			msg.fontSize = 12;
			msg.color = paramsmap.get("color");
			String italic = paramsmap.get("italic");
			// Each style flag is true only for the text true in any letter case; an absent or any
			// other value gives false.
			if(italic == null || italic.toLowerCase().equals("true") == false) msg.italic = false;
			else msg.italic = true;
			String bold = paramsmap.get("bold");
			if(bold == null || bold.toLowerCase().equals("true") == false) msg.bold = false;
			else msg.bold = true;
			String underline = paramsmap.get("underline");
			if(underline == null || underline.toLowerCase().equals("true") == false) msg.underline = false;
			else msg.underline = true;
			if (jsonobj != null) {
				// The display name falls back from externalname to nickname to username, and each
				// fallback is tried only while the name is still null or blank.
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
			// The local icon name is the part after the last slash, so a/b/c.png gives c.png, and
			// a value with no slash is used whole. With no icon, the current time plus _kf_icon
			// makes a new name.
			if (msg.userIcon == null || msg.userIcon.trim().length() == 0) {
				file = System.currentTimeMillis() + "" + "_kf_icon";
			} else {
				int index = msg.userIcon.lastIndexOf("/");
				file = msg.userIcon.substring(index + 1);
			}
			
			msg.userIconLocal = (String) AppConfig.getInstance().getDirectories().get("xn_pic_dir") + file;
			
			if(parseLinks){
				List<String> urls = new ArrayList<String>();  // 新建一个存放匹配成功的URL的链表对象  
		        String regex = "(((http|ftp|https|file)://)|((?<!((http|ftp|https|file)://))www\\.)).*?(?=(&nbsp;|\\s|　|<br />|$|[<>]|[\u4e00-\u9fa5]))";  
		        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);  
		        Matcher m = p.matcher(msg.text);  
		          
		        while (m.find()) {  
		            urls.add(m.group());  // 收集所有匹配成功的url；  
		        }
		        
		        // Exactly one URL makes a card. Text with zero or several URLs is delivered as a
		        // plain message.
		        if(urls.size() == 1){
		        	String weburl = urls.get(0);
		        	
		        	// ------拆分----------------------------------
		        	
		        	String weburlBefore = msg.text.substring(0,msg.text.indexOf(weburl)); // 链接前面的文字;
		        	if(!TextUtils.isEmpty(weburlBefore)){
		        		int weburlStart = weburlBefore.length();
		        		int weburlEnd = weburlBefore.length()+weburl.length();
		        		
		        		msg.foreContent = msg.text.substring(0, weburlStart)+" "+msg.text.substring(weburlStart, weburlEnd);
		        		
		        		msg.behindContent = msg.text.substring(weburlEnd);
		        		if(TextUtils.isEmpty(msg.behindContent))msg.behindContent = "";
		        	}else{
		        		// When the URL opens the text, foreContent is the URL alone, with no added
		        		// space.
		        		int weburlEnd = weburl.length();
		        		
		        		msg.foreContent = weburl;
		        		
		        		msg.behindContent = msg.text.substring(weburlEnd);
		        		if(TextUtils.isEmpty(msg.behindContent))msg.behindContent = "";
		        	}
		        	
		        	// -------------------------------------------
		        	
					msg.isCard = true;
					msg.cardUrl = weburl;
					
					// The URL goes into the query string UTF-8 URL-encoded.
					String url = ChatSession.lastServerUrl + "?query=getwebinfo&sessionid=" + msg.sessionId + "&weburl=" + URLEncoder.encode(weburl, "UTF-8")+ "&ctype=2&callbackname=" + "" + "&machineid=" + AppConfig.getInstance().machineId + "&siteid=" + AppConfig.getInstance().siteId+ "&messageid=" + msg.msgId + "&batch=" + 0;
					// The handler runs on the main looper, so the router gets the card message on
					// the main thread once the request answers. That happens after this method has
					// already returned the same object.
					Handler handler = new Handler(Looper.getMainLooper()){
						public void handleMessage(Message msg2) {
							super.handleMessage(msg2);
							switch (msg2.what) {
							case 10:
								// An empty reply body leads to no router call, both in this branch
								// and in the one for what 20.
								if (!TextUtils.isEmpty(msg2.obj.toString())) {
									try {
										JSONObject jobject = new JSONObject(msg2.obj.toString());
										String errorcode = jobject.optString("errorcode");
										
										// A missing url or messageid keeps the current value,
										// while missing title, description or imageurl fields
										// become empty strings. If all three card fields are
										// empty, the message falls back to plain text.
										msg.cardUrl = jobject.optString("url", msg.cardUrl);
										msg.msgId = jobject.optString("messageid", msg.msgId);
										msg.cardTitle = jobject.optString("title", "");
										msg.cardDescription = jobject.optString("description", "");
										msg.cardImageUrl = jobject.optString("imageurl", "");
										
										if(TextUtils.isEmpty(msg.cardTitle) && TextUtils.isEmpty(msg.cardDescription) && TextUtils.isEmpty(msg.cardImageUrl)){
											msg.isCard = false;
										}
										router.receiveMessage(msg);
									} catch (JSONException e) {
										e.printStackTrace();
										msg.isCard = false;
										router.receiveMessage(msg);
									}
								}
								break;

							// For what 20 the card flag stays set. cardUrl becomes the reply's url
							// or an empty string, and the message is still delivered even when the
							// reply is not JSON.
							case 20:
								if (!TextUtils.isEmpty(msg2.obj.toString())) {
									try {
										JSONObject jobject = new JSONObject(msg2.obj.toString());
										msg.cardUrl = jobject.optString("url", "");
										msg.msgId = jobject.optString("messageid", msg.msgId);
										router.receiveMessage(msg);
									} catch (JSONException e) {
										e.printStackTrace();
										router.receiveMessage(msg);
									}
								}
								break;
							}
						}
					};
					HttpClient.getInstance().request(new HttpCallback(handler), url, handler);
		        }
		        else{
		        	router.receiveMessage(msg);
		        	msg.isCard = false;
		        }
			}
			else
				router.receiveMessage(msg);
			// The message is returned whether or not the card data has arrived yet.
			return msg;
		}
		catch (Exception e) {
			Logger2.error("Exception " + e.toString());
		}
		Logger2.error("createChatTextMessage Failed! Exception");
		return null;
	}
	
	/**
	 * msgid and the other ids come from the arguments, since toJsonString writes no msgid key.
	 */
	public static TextMessage parseSentText(String msgid, String userid, String settingid, String sessionid, String resp, long timestamp) {
		TextMessage rtn = null;
		try {
			rtn = new TextMessage();
			rtn.msgId = msgid;
			rtn.msgType = 1;
			rtn.userId = userid;
			rtn.settingId = settingid;
			rtn.sessionId = sessionid;
			rtn.timestamp = timestamp;

			// Because of this inner catch, a malformed resp still yields a message with the
			// argument fields and constructor defaults, not null.
			try {
				JSONObject jobject = new JSONObject(resp);
				Logger2.debug("onPublish_remoteSendMessage, textmsgjson = " + jobject.toString());
				if(jobject.has("sendstatus"))rtn.sendStatus = jobject.getInt("sendstatus");
				if(jobject.has("settingname"))rtn.settingName = jobject.getString("settingname");
				if(jobject.has("settingicon"))rtn.settingIcon = jobject.getString("settingicon");
				if(jobject.has("textmsg"))rtn.text = jobject.getString("textmsg");
				if(jobject.has("fontsize"))rtn.fontSize = jobject.getInt("fontsize");
				if(jobject.has("color"))rtn.color = jobject.getString("color");
				if(jobject.has("italic"))rtn.italic = jobject.getBoolean("italic");
				if(jobject.has("bold"))rtn.bold = jobject.getBoolean("bold");
				if(jobject.has("underline"))rtn.underline = jobject.getBoolean("underline");
				if(jobject.has("uname"))rtn.userName = jobject.getString("uname");
				if (jobject.has("uicon"))rtn.userIcon = jobject.getString("uicon");
				if (jobject.has("uiconlocal"))rtn.userIconLocal = jobject.getString("uiconlocal");
				if (jobject.has("usignature"))rtn.userSignature = jobject.getString("usignature");
				
				// Card keys are read with defaults, so absent keys give false or empty strings.
				// The key names match those toJsonString writes, such as cUrl for cardUrl and
				// description for cardDescription.
				rtn.isCard = jobject.optBoolean("isCard", false);
				rtn.cardUrl = jobject.optString("cUrl","");
				rtn.cardTitle = jobject.optString("cardTitle","");
				rtn.cardDescription = jobject.optString("description","");
				rtn.cardImageUrl = jobject.optString("imageurl","");
				
				rtn.foreContent = jobject.optString("foreContent","");
				rtn.behindContent = jobject.optString("behindContent","");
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
			// org.json's put removes a key whose value is null, so null fields are left out and
			// parseSentText then keeps its defaults for them.
			JSONObject jobject = new JSONObject();
			jobject.put("sendstatus", sendStatus);
			jobject.put("msgtype", msgType);
			jobject.put("uid", userId);
			jobject.put("uname", userName);
			jobject.put("usignature", userSignature);
			jobject.put("uicon", userIcon);
			jobject.put("uiconlocal", userIconLocal);
			jobject.put("sessionid", sessionId);
			jobject.put("settingid", settingId);
			jobject.put("settingname", settingName);
			jobject.put("settingicon", settingIcon);
			jobject.put("textmsg", text);
			jobject.put("fontsize", fontSize);
			jobject.put("color", color);
			jobject.put("italic", italic);
			jobject.put("bold", bold);
			jobject.put("underline", underline);
			
			jobject.put("isCard", isCard);
			jobject.put("cUrl", cardUrl);
			jobject.put("cardTitle", cardTitle);
			jobject.put("description", cardDescription);
			jobject.put("imageurl", cardImageUrl);
			
			jobject.put("foreContent", foreContent);
			jobject.put("behindContent", behindContent);
			strjson = jobject.toString();
		} catch (Exception e) {
			Logger2.error("Exception " + e.toString());
		}
		// null when building the JSON fails.
		return strjson;
	}
}
