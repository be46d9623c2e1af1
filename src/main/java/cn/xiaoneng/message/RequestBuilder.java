/*
 * Builds the JSON request strings the chat client publishes. Each build method stores a fixed
 * method name under "method" and its arguments, in argument order, in a "params" array, then
 * serializes the object through the NBS instrumentation helper. buildMessageRequest works
 * differently: it turns a Message2 into a formatted message body through MessageBuilder, and
 * MessageRouter.sendToNet then wraps that body with buildSendMessage before publishing. A
 * JSONException is printed, and whatever was already put into the object is still serialized.
 */
package cn.xiaoneng.message;

import cn.xiaoneng.core.AppConfig;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder {
	public RequestBuilder() {
	}

	/**
	 * The params array carries no keys, so the order of the puts below is the only thing that
	 * tells the eleven values apart: account, site, user id, name, icon, the three ints, product
	 * info, device type, source.
	 */
	public static String buildRoomConnect(String accountId, String siteId, String userID,
										  String userName, String userIcon, int sceneMode, int enableEvaluation, int evaluable,
										  String productinfo, int deviceType, String source) {
		JSONObject data = null;
		try {
			data = new JSONObject();
			data.put("method", "roomConnect");

			JSONArray jArray = new JSONArray();
			jArray.put(accountId);
			jArray.put(siteId);
			jArray.put(userID);
			jArray.put(userName);
			jArray.put(userIcon);
			// The three ints go into the array as JSON numbers, not strings.
			jArray.put(sceneMode);
			jArray.put(enableEvaluation);
			jArray.put(evaluable);
			jArray.put(productinfo);
			jArray.put(deviceType);
			jArray.put(source);
			data.put("params", jArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Both branches yield the JSON text; the instanceof test only picks between the plain
		// toString and the instrumentation wrapper.
		return !(data instanceof JSONObject) ? data.toString()
				: NBSJSONObjectInstrumentation.toString(data);
	}

	/**
	 * Two params, user id then app key. buildEndConnection below builds the same shape under a
	 * different method name.
	 */
	public static String buildKeepAlive(String userId, String appKey) {
		JSONObject data = null;
		try {
			data = new JSONObject();
			data.put("method", "remoteKeepAlive");

			JSONArray jArray = new JSONArray();
			jArray.put(userId);
			jArray.put(appKey);
			data.put("params", jArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return !(data instanceof JSONObject) ? data.toString()
				: NBSJSONObjectInstrumentation.toString(data);
	}

	/**
	 * 结束对话
	 */
	public static String buildEndConnection(String userId, String appKey) {
		JSONObject data = null;
		try {
			data = new JSONObject();
			data.put("method", "remoteEndConnection");

			JSONArray jArray = new JSONArray();
			jArray.put(userId);
			jArray.put(appKey);
			data.put("params", jArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return !(data instanceof JSONObject) ? data.toString()
				: NBSJSONObjectInstrumentation.toString(data);
	}

	/**
	 * sendToNet passes the formatted body from buildMessageRequest as message and
	 * System.currentTimeMillis() as visterTime, which is put as a JSON number.
	 */
	public static String buildSendMessage(String userId, String appKey, String accountId,
										  String message, long visterTime) {
		JSONObject data = null;
		try {
			data = new JSONObject();
			data.put("method", "remoteSendMessage");

			JSONArray jArray = new JSONArray();
			jArray.put(userId);
			jArray.put(appKey);
			jArray.put(accountId);
			jArray.put(message);
			jArray.put(visterTime);
			data.put("params", jArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return !(data instanceof JSONObject) ? data.toString()
				: NBSJSONObjectInstrumentation.toString(data);
	}

	/**
	 * Four string params in argument order. sendToNet calls this both for subtype 51 and for
	 * subtype 513, with different values in each slot.
	 */
	public static String buildEvaluationRequest(String userId, String accountId, String message, String source) {
		JSONObject data = null;
		try {
			data = new JSONObject();
			data.put("method", "remoteRequestEvalute");

			JSONArray jArray = new JSONArray();
			jArray.put(userId);
			jArray.put(accountId);
			jArray.put(message);
			jArray.put(source);
			data.put("params", jArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return !(data instanceof JSONObject) ? data.toString()
				: NBSJSONObjectInstrumentation.toString(data);
	}

	/**
	 * userId and siteId are ints and become JSON numbers; the other six params are strings.
	 * sendToNet passes empty strings for the last two.
	 */
	public static String buildTransferAction(int userId, String accountId, String message,
											 int siteId, String ans, String question, String fromGroupId, String fromAccountId) {
		JSONObject data = null;
		try {
			data = new JSONObject();
			data.put("method", "remoteTransferAction");

			JSONArray jArray = new JSONArray();
			jArray.put(userId);
			jArray.put(accountId);
			jArray.put(message);
			jArray.put(siteId);
			jArray.put(ans);
			jArray.put(question);
			jArray.put(fromGroupId);
			jArray.put(fromAccountId);
			data.put("params", jArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return !(data instanceof JSONObject) ? data.toString()
				: NBSJSONObjectInstrumentation.toString(data);
	}

	public static String buildUserManagerRequest(String userId, String accountId,
												 int uPermission, String label) {
		JSONObject data = null;
		try {
			data = new JSONObject();
			data.put("method", "remoteRequestUserManager");

			JSONArray jArray = new JSONArray();
			jArray.put(userId);
			jArray.put(accountId);
			jArray.put(uPermission);
			// The fourth slot is always the constant 0; no argument controls it.
			jArray.put(0);
			jArray.put(label);
			data.put("params", jArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return !(data instanceof JSONObject) ? data.toString()
				: NBSJSONObjectInstrumentation.toString(data);
	}

	/**
	 * Picks a MessageBuilder formatter from msgType and, for type 5, from subType. Each branch
	 * casts msg to the subclass it expects, so a message whose msgType does not match its class
	 * throws ClassCastException.
	 */
	public static String buildMessageRequest(Message2 msg) {
		String messagestr = null;
		if (msg.msgType == 1) {
			messagestr = MessageBuilder.getInstance().formatTextMessage(msg.msgId,
					((TextMessage) msg).text, ((TextMessage) msg).fontSize, ((TextMessage) msg).color,
					((TextMessage) msg).italic, ((TextMessage) msg).bold, ((TextMessage) msg).underline);
		} else if (msg.msgType == 2) {
			messagestr = MessageBuilder.getInstance().formatImageMessage(msg.msgId,
					((PictureMessage) msg).pictureThumb, ((PictureMessage) msg).pictureSource,
					((PictureMessage) msg).emotion, ((PictureMessage) msg).pictureName,
					((PictureMessage) msg).fileSize, ((PictureMessage) msg).pictureType);
		} else if (msg.msgType == 6) {
			messagestr = MessageBuilder.getInstance().formatVoiceMessage(msg.msgId,
					((VoiceMessage) msg).voiceMp3Url, ((VoiceMessage) msg).voiceUrl,
					((VoiceMessage) msg).fileSize, ((VoiceMessage) msg).voiceLength);
		} else if (msg.msgType == 4) {
			messagestr = MessageBuilder.getInstance().formatFileMessage(msg.msgId,
					((FileMessage) msg).fileUrl, ((FileMessage) msg).fileName,
					((FileMessage) msg).fileSize, ((FileMessage) msg).fileType);
		} else if (msg.msgType == 5) {
			// Type 5 is read as a SystemMessage. Only subtypes 53, 58, 55, 57 and 515 are
			// formatted; 58 also reads pageMode from AppConfig.
			if (msg.subType == 53) {
				messagestr = MessageBuilder.getInstance().formatEvaluateMessage(msg.msgId,
						((SystemMessage) msg).score, ((SystemMessage) msg).problemScore, ((SystemMessage) msg).proposal);
			} else if (msg.subType == 58) {
				messagestr = MessageBuilder.getInstance().formatPageMessage(msg.msgId, ((SystemMessage) msg).remark,
						((SystemMessage) msg).tag, AppConfig.getInstance().pageMode, ((SystemMessage) msg).note);
			} else if (msg.subType == 55) {
				messagestr = MessageBuilder.getInstance().formatProductMessage(msg.msgId,
						((SystemMessage) msg).placeholderText);//goodsurl
			} else if (msg.subType == 57) {
				messagestr = MessageBuilder.getInstance().formatLanguageMessage(msg.msgId,
						((SystemMessage) msg).placeholder);
			} else if (msg.subType == 515) {
				messagestr = MessageBuilder.getInstance().formatConsultMessage(msg.msgId,
						((SystemMessage) msg).title);
			}
		}
		// Null for any msgType other than 1, 2, 4, 5 or 6, and for any type-5 subtype not listed
		// above.
		return messagestr;
	}
}
