/*
 * Represents system notices with msgType 5, told apart by subType. createFromParams fills the
 * common fields from a parameter map. When the child msgtype is 3, it also decodes an evaluation
 * JSON array into score, problemScore and proposal and sets subType 511. getDisplayText turns
 * subType and those fields, plus the static ChatSession.queueNum, into a display string.
 * buildGoodsUrl derives a goods link from mode and either url or itemId, using site and user ids
 * from AppConfig.
 */
package cn.xiaoneng.message;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.notify.ChatSession;
import cn.xiaoneng.util.Logger;
import cn.xiaoneng.util.StringUtil;

public class SystemMessage extends Message2
{
	public int mode = 0;//商品链接模式
	public String placeholder = "";
	public String placeholderText = "";
	/**
	 * Defaults to 5 and is overwritten from the first evaluate entry when one exists.
	 */
	public int score = 5;//评分
	public String proposal = "";//建议
	public String comment = "";
	public String label = "";
	public boolean isAnonymous = false;
	public boolean isResolved = false;
	public String problemText = null;
	public boolean isInvited = false;
	/**
	 * Defaults to 30. It is set to -1 when the second evaluate entry is a proposal, and read from
	 * that entry when it is a problem.
	 */
	public int problemScore = 30;
	
	public String url = null;
	public String itemId = null;
	public String extra = null;
	public String title = null;
	public String summary = null;
	public int answerCount = 0;
	public int questionCount = 0;
	public String tag = null;
	public int rating = 0;
	
	public String remark = null;
	public String note = null;
	
	/**
	 * Returns null when baseurl is blank, when mode 2 has no url, when mode 1 has no itemId, or
	 * when mode is any other value. In mode 1 the URL is built from baseurl plus siteid, encoded
	 * itemid, itemparam and sellerid, user_id and type=2.
	 */
	public String buildGoodsUrl(String settingid,String baseurl,String itemparam)
	{
		String goodurl = null;
		try {
			if (baseurl == null || baseurl.trim().length() == 0)
			{
				return goodurl;
			}
			
			if (mode == 2) 
			{
				// 填写完整链接
				if (url == null || url.trim().length() == 0) {
					return goodurl;
				}
				// baseurl is not used in this branch, but the blank check above still rejects the
				// call.
				goodurl = url;
			}
			
			if (mode == 1)
			{
				// 填写链接必要字段
				if (itemId == null || itemId.trim().length() == 0) {
					return goodurl;
				}
				goodurl = baseurl + "/goodsinfo/api.php?siteid=" + AppConfig.getInstance().siteId + "&itemid=" + StringUtil.encode(itemId) + "&itemparam="+StringUtil.encode(itemparam)+"&sellerid=" + StringUtil.encode(settingid) + "&user_id=" + AppConfig.getInstance().userId + "&type=2";
			}
		} catch(Exception e)
		{
			// Any exception is logged and the value reached so far is returned; in mode 1 that is
			// null, since the assignment is the last step.
			Logger.error("Exception ", e.toString());
		}
		return goodurl;
	}
	
	/**
	 * Returns "" for any subType not listed here. For 660 the text depends on the shared
	 * ChatSession.queueNum: -1 or 0 gives the plain busy text, while for example 3 puts position 3
	 * into the sentence.
	 */
	public String getDisplayText()
	{
		String text = "";
		if (subType == 522) {
			text = "以上是历史消息";
		} 
		else if (subType == 663) {
			text = "转接成功！客服";
		} else if (subType == 660) {
			if (ChatSession.queueNum == -1 || ChatSession.queueNum == 0) {
				text = "您好，客服忙碌，请";
			} else {
				text = "您好，客服忙碌，您排在第" + ChatSession.queueNum + "位请稍等或";
			}
		} else if (subType == 661) { 
			text = "您好！客服不在线，请";
		} else if (subType == 51) {
			text = "您的评价邀请已成功发出";
		} else if (subType == 53) {
			text = "您的评价已提交！";
		} else if (subType == 511) {
			
			// The result joins the score text, the problem text and an optional suggestion line.
			// For example, score 5, problemScore -1 and proposal "ok" give the prefix,
			// scoreToText(5), ";", problemToText(-1), ";", then a newline and the suggestion label
			// followed by "ok".
			String problemTxt = StringUtil.problemToText(problemScore) +";";
			if (problemTxt==null || problemTxt.trim().length()==0) {
				problemTxt = "";
			}
			
			// The suggestion line is dropped when proposal is null or blank.
			String suggestion = "\n建议：" + proposal;
			if (proposal==null || proposal.trim().length()==0) {
				suggestion = "";
			}
			
			text = "评价结果：" +StringUtil.scoreToText(score)+";"+problemTxt+suggestion;
		} else if (subType == 56) { 
			text = "您已经接收访客, 可进行咨询会话";
		} else if (subType == 515) {
			text = "咨询总结："+summary;
		} 
		return text;
	}
	
	/**
	 * type must be "5". msgtype must also be present and numeric, because Integer.valueOf throws
	 * otherwise and the whole call returns null. Null or empty params also return null.
	 */
	public static SystemMessage createFromParams(String data, JSONObject json,long time, Map<String, String> params)
	{
		try 
		{
			if (params != null && params.size() > 0)
			{
				SystemMessage msg = new SystemMessage();
				int msgType = Integer.valueOf(params.get("type"));
				if (msgType != 5) {
					Logger.error("createChatTextMessage Failed! type invalid");
					return null;
				}
				
				msg.userId = data;
				msg.timestamp = time;
				msg.msgType = 5;
				msg.msgId = params.get("msgid");
				msg.settingId = params.get("settingid");
				msg.settingName = params.get("settingname");
				msg.sessionId = params.get("sessionid");
				// msg is copied as-is, blank or null included.
				msg.text = params.get("msg");
				
				int childMsgType = Integer.valueOf(params.get("msgtype"));
				// evaluate must be a JSON array. Entry 0's value.value gives score. If entry 1 is
				// named proposal, problemScore becomes -1 and its value becomes the proposal; if
				// named problem, problemScore comes from value.value. Entry 2's value then
				// overwrites proposal.
				if (childMsgType == 3) { // 评价
					msg.subType = 511;
					
					String evaluate = params.get("evaluate");
					Logger.error("MSG_TYPE_SYSTEM_EVALUATE="+evaluate);
					JSONArray jsonarray = NBSJSONArrayInstrumentation.init(evaluate);
					
					// An empty array leaves score at 5 and problemScore at 30, and a non-array or
					// missing evaluate throws into the outer catch.
					if (jsonarray.length() > 0) {
						JSONObject evalute = jsonarray.getJSONObject(0);
						JSONObject value = evalute.getJSONObject("value");
						msg.score = value.getInt("value");
					}
					
					if (jsonarray.length() > 1) {
						JSONObject evalute = jsonarray.getJSONObject(1);
						if ("proposal".equals(evalute.optString("name"))) {
							msg.problemScore = -1;
							msg.proposal = evalute.optString("value");
						}
						if ("problem".equals(evalute.optString("name"))) {
							JSONObject value = evalute.getJSONObject("value");
							// optInt yields 0 when the inner value key is missing or not numeric.
							msg.problemScore = value.optInt("value");
						}
					}
					
					if (jsonarray.length() > 2) {
						JSONObject evalute = jsonarray.getJSONObject(2);
						msg.proposal = evalute.optString("value");
					}
				}
				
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
				
				// The local icon path is built the same way as for file and picture messages.
				String localIcon = null;
				if (msg.userIcon == null || msg.userIcon.trim().length() == 0) {
					localIcon = System.currentTimeMillis()+"_kf_icon";
				} else {
					localIcon = msg.userIcon.substring(msg.userIcon.lastIndexOf("/") + 1);
				}
				String path = (String)AppConfig.getInstance().getConfigMap().get("xn_pic_dir");
				msg.userIconLocal = path + localIcon;
				
				return msg;
				
			} else {
				Logger.error("createChatTextMessage Failed! paramsmap invalid");
				return null;
			}
		} catch (Exception e) {
			Logger.error("Exception " + e.toString());
			Logger.error("createChatTextMessage Failed! Exception");
			return null;
		}
	}
}
