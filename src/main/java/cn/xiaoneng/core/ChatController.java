/*
 * ChatController runs the chat side of the SDK: it initializes and logs in through the AppConfig
 * singleton, keeps one ChatSession per setting id, builds and sends text, picture, voice and
 * system messages, uploads media files, and issues HTTP requests for evaluation settings,
 * leave-message settings, statistics and user trails. Network replies come back on Handler fields,
 * and those handlers pass the parsed results to the single ChatCallback listener. For the settings
 * and chat requests, msg.obj holds the reply text, then "@", then the session id. storeForReCreat
 * writes session metadata to chatDb; reinitFromDb and getChatInfoMaps load it into chatInfoCache,
 * and restoreSessions rebuilds the sessions map from there before the next start or send. init
 * must succeed first, because login, session start and stop, destroyAllSessions and startAction
 * all check AppConfig's initialized flag before doing any work.
 */
package cn.xiaoneng.core;

import android.content.Context;
import android.os.Handler;

import cn.xiaoneng.service.SdkConfig;
import cn.xiaoneng.message.FileMessage;
import cn.xiaoneng.message.Message2;
import cn.xiaoneng.message.PictureMessage;
import cn.xiaoneng.message.SystemMessage;
import cn.xiaoneng.message.TextMessage;
import cn.xiaoneng.message.VoiceMessage;
import cn.xiaoneng.model.ChatCallback;
import cn.xiaoneng.model.ChatConfig;
import cn.xiaoneng.model.ComponentInfo;
import cn.xiaoneng.model.ConfigEntry;
import cn.xiaoneng.model.LeaveMessageParams;
import cn.xiaoneng.model.PendingItem;
import cn.xiaoneng.model.ProductInfo2;
import cn.xiaoneng.model.ProductItem;
import cn.xiaoneng.model.SessionState;
import cn.xiaoneng.model.TrailParams;
import cn.xiaoneng.notify.ChatSession;
import cn.xiaoneng.notify.MessageRouter;
import cn.xiaoneng.util.HttpCallback;
import cn.xiaoneng.util.HttpClient;
import cn.xiaoneng.util.Logger2;
import cn.xiaoneng.util.ParamsEncoder;
import cn.xiaoneng.util.PrefStore;
import cn.xiaoneng.util.SignUtil;
import cn.xiaoneng.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Handler fields below are created with no Looper argument, so they bind to the Looper of the
 * thread that constructs this controller, and their callbacks run on that thread.
 */
public class ChatController {

	/**
	 * timeSeq holds the last millisecond value used for message ids and idSeq the last one used
	 * for timestamps. Each only moves forward, so two calls in the same millisecond still get
	 * different values.
	 */
	private AtomicLong timeSeq=new AtomicLong(0);
	private AtomicLong idSeq=new AtomicLong(0);
	/**
	 * Set by every startChatBySettingid call and sent as htmlsid by sendStatisticalData; it stays
	 * 0 until the first chat starts.
	 */
	private long startChatTime=0;
	
	/**
	 * Takes the current time in ms. If it is past the stored value, it becomes the new value;
	 * otherwise the stored value goes up by one. Example: stored 1000, now 1000 gives 1001, a
	 * second call at 1000 gives 1002, and a call at 1500 gives 1500.
	 */
	public String nextMessageId() {
        final long now = System.currentTimeMillis();
        long current=timeSeq.get();
        
        if (now > current) {
            timeSeq.set(now);
        } else {
            timeSeq.incrementAndGet();
        }

        String msgid=null;
        // AtomicLong.toString gives the decimal value, so value 1700 becomes "1700as" in sdkMode 0
        // and "1700ac" in sdkMode 1; any other sdkMode leaves msgid null.
        if(AppConfig.getInstance().sdkMode==0) {
        	msgid=timeSeq.toString()+"as";
        	
        }else if(AppConfig.getInstance().sdkMode==1){
        	msgid=timeSeq.toString()+"ac";
        }
        return msgid;
    }

	/**
	 * Advances idSeq by the same rule as nextMessageId, then adds AppConfig.timeOffset to the
	 * returned value only, so the stored counter stays in local ms. Example: idSeq 5000, now 4990,
	 * offset 30 moves the counter to 5001 and returns 5031.
	 */
	public long nextIdSeq() {
		 final long now = System.currentTimeMillis();
	     long current=idSeq.get();
	       
	        if (now > current) {
	        	idSeq.set(now);
	        } else {
	        	idSeq.incrementAndGet();
	        }
	       
	     return (idSeq.get()+AppConfig.getInstance().timeOffset);
	}
	
	private Map<String, ChatSession> sessions = new HashMap<String, ChatSession>(); // settingid=>chatsession
	Map<String,Map<String,Object>> chatInfoCache=new HashMap<String, Map<String,Object>>();// session info read back from the database, keyed by settingid
	
	/**
	 * The one callback that every handler and public method reports to. setListener ignores null,
	 * so once set it can be replaced but not cleared.
	 */
	private ChatCallback listener=null;
	
	/**
	 * Set by reinitFromDb when the site id or key is missing, and consumed once by
	 * restoreSessions.
	 */
	private boolean needRestore = false;
	/**
	 * Shared by getEvalueSettings and getLeaveMsgSettings. It is refreshed from
	 * serverInfo.commentServer only when serverInfo exists; otherwise the value from an earlier
	 * call is reused.
	 */
	private String baseUrl=null;
	
	/**
	 * Receives the reply to getEvalueSettings. Only what 10 is parsed, and only a status code
	 * equal to "0000001" leads to onDetailUpdate; any other reply is logged and dropped.
	 */
	Handler evalueHandler = new Handler()
    {
        public void handleMessage(android.os.Message msg) 
        { 
        	 super.handleMessage(msg);
		    		Logger2.info("onEvalueSettings,\u8bc4\u4ef7\u8bbe\u7f6e", "msg.obj.toString()=" + msg.obj.toString());
		            String returnStr =msg.obj.toString();
		    		if (returnStr == null || returnStr.trim().length() == 0) {
		    			return;
		    		}
		    	    // The session id is everything after the last "@": "{...}@s1" gives "s1". With
		    	    // no "@" at all, lastIndexOf returns -1 and the whole string is taken.
		    	    String sessionid = returnStr.substring(returnStr.lastIndexOf("@") + 1);
		    		switch (msg.what) {
		    			case 10: {
		    				try {
		    				  // The JSON part is everything before the first "@". Without an "@",
		    				  // substring(0, -1) throws, and the catch below logs the exception so
		    				  // no callback fires.
		    				  JSONObject evaluesettings=new JSONObject(returnStr.substring(0, returnStr.indexOf("@")));
		    				  JSONObject statusObject=evaluesettings.optJSONObject("status");
		    				  Logger2.info("onEvalueSettings,evaluesettings==" + evaluesettings);
		    				  // The null default means a reply with no code skips the update
		    				  // without an error.
		    				  String errorcode = statusObject.optString("code", null);
		    				  if (errorcode != null
		    				     && errorcode.equals("0000001")) {
		    					
		    					  statusObject.optString("message", null);
		    					  JSONObject commentstyle = statusObject.optJSONObject("commentstyle");
		    					  // Missing numeric fields fall back to 0, except required, which
		    					  // defaults to 1 below.
		    					  int isCommentOn= commentstyle.optInt("enableevaluation", 0);
		    					  commentstyle.optInt("evaluation", 0);
		    					  int evaluationnum=commentstyle.optInt("evalualbe_msgnum", 0);
		    					  int totalnum=commentstyle.optInt("evalualbe_msgnum_force", 0);
		    					  
		    					  JSONObject ccEvaluation=statusObject.optJSONObject("commentcontent");
		    					  int required=ccEvaluation.optInt("required", 1);
		    					  
		    					  int cc_evaluation=ccEvaluation.optInt("progress", 0);
		    					  int cc_evaluationtype=ccEvaluation.optInt("evaluation", 0);
		    					  Logger2.info("onEvalueSettings,cc_progress=cc_evaluation=" + cc_evaluation+"/cc_evaluation="+cc_evaluationtype);
		    					  String proposal=ccEvaluation.optString("proposal", "");
		    					  if(listener!=null) {
		    						  Logger2.info("onEvalueSettings,required==proposalhint==" + required + "/" + proposal);
		    						  // In the argument order, the value of evalualbe_msgnum_force
		    						  // (totalnum) comes before evalualbe_msgnum (evaluationnum).
		    						  listener.onDetailUpdate(sessionid,required, isCommentOn, proposal,cc_evaluationtype,cc_evaluation,totalnum,evaluationnum);
		    					  }
		    				  }
			    		} catch (Exception e) {
			    			Logger2.debug("Exception getEvalueSettings:", e.toString());
			    		}	
		        	 break;
		    		}
		    		default:
		    			break;
		    	 }
        } 
    };
    
    /**
     * Receives the reply to getLeaveMsgSettings in the same "JSON@sessionid" form. On status
     * "0000001" it reads data.isopen (default 1) and leavewords, then reports them through
     * onItemsLoaded.
     */
    Handler leaveMsgHandler = new Handler()
	    {
	        public void handleMessage(android.os.Message msg) 
	        { 
	        	 super.handleMessage(msg);
			    		Logger2.info("\u7559\u8a00\u8bbe\u7f6e", "msg.obj.toString()=" + msg.obj.toString());
			            String returnStr =msg.obj.toString();
			    		if (returnStr == null || returnStr.trim().length() == 0) {
			    			return;
			    		}
			    	    String sessionid = returnStr.substring(returnStr.lastIndexOf("@") + 1);
			    		switch (msg.what) {
			    			case 10: {
			    				try {
			    				  JSONObject leavemsgsettings=new JSONObject(returnStr.substring(0, returnStr.indexOf("@")));
			    				  JSONObject statusObject=leavemsgsettings.optJSONObject("status");
			    				  String errorcode = statusObject.optString("code", null);
			    				  if (errorcode != null
			    				     && errorcode.equals("0000001")) {
			    					  statusObject.optString("message", null);
			    					  JSONObject datas=statusObject.optJSONObject("data");
			    					  Logger2.info("\u7559\u8a00\u8bbe\u7f6e,\u6240\u6709\u7684\u56db\u4e2adata==" + datas);
			    					  int isopen = datas.optInt("isopen", 1);
			    					  String leavewords = datas.optString("leavewords", null);
			    					  
			    					  Logger2.info("\u7559\u8a00\u8bbe\u7f6e,isopen==" + isopen);
			    					  // Only isopen 0 builds a field list; any other value reports
			    					  // null items.
			    					  if(isopen==0){
			    						  JSONArray lwsetting=datas.optJSONArray("lwsetting");
			    						
				    					  List<ProductItem> leaveMsgSettingList = new ArrayList<ProductItem>();
				    					  // Each object in lwsetting becomes a ProductItem: title
				    					  // becomes label, required becomes value and show becomes
				    					  // order, and entries that are not objects are skipped.
				    					  // Example: [{"title":"Name","required":1,"show":1}]
				    					  // gives one item with label "Name", value 1 and order 1.
				    					  for (int k= 0; k < lwsetting.length(); k++) {
				    						  JSONObject leaveMsgItemJSON = lwsetting.optJSONObject(k);
				    					      if (leaveMsgItemJSON != null) {
				    						       ProductItem leaveMsgItem = new ProductItem();
				    						       leaveMsgItem.label = leaveMsgItemJSON.optString("title", null);
				    						       leaveMsgItem.value = leaveMsgItemJSON.optInt("required", 0);
				    						       leaveMsgItem.order = leaveMsgItemJSON.optInt("show", 0);
				    						       leaveMsgSettingList.add(leaveMsgItem);
				    						  }
				    					 }
			    					  
				    					  Logger2.info("\u7559\u8a00\u8bbe\u7f6e", "leaveMsgSettingList.size()=" + leaveMsgSettingList.size());
				    					  if(listener!=null) {
				    					     listener.onItemsLoaded(sessionid,isopen, leavewords, leaveMsgSettingList);
				    					  }
			    					  }else{
			    						  listener.onItemsLoaded(sessionid,isopen, leavewords, null);
			    					  }
	    						   }
			    			} catch (Exception e) {
			    			    Logger2.debug("Exception leavemsgsettings:", e.toString());}
	    					break;
			    			}
			    			default:
			    				break;
	    				}
	        }        
    };
    
     /**
      * Receives the result of sendLeaveMessage's GET. what 10 reports state 1 and what 20 reports
      * state 0 to the listener; any other code only gets logged.
      */
     Handler leaveReturnHandler = new Handler()
	    {
	        public void handleMessage(android.os.Message msg) 
	        { 
	        	super.handleMessage(msg);
	    		Logger2.info("\u7559\u8a00\u8fd4\u56de", "msg.obj.toString()=" + msg.obj.toString());
	    		
	    		switch (msg.what) {
	    			case 10: {
	    				 if (listener != null) {
	    					 listener.onStateChanged(1);
	    				 }
	    				 break;
	    			}
	    			case 20: {
	    				if (listener != null) {
	    					listener.onStateChanged(0);
	    				}
	    				 break;
	    			}
	    			default:
						break;
	             
	    		}
	        }        
    };
    
    /**
     * Receives the reply to sendChatRequest. The text before the last "@" is the visitor id, and
     * the text after it is the session key to look up. If no session has that key, nothing changes
     * and the listener is not called.
     */
    Handler productInfoHandler = new Handler()
    {
        public void handleMessage(android.os.Message msg) 
        { 
        	super.handleMessage(msg);
    		Logger2.debug("\u5546\u54c1\u8be6\u60c5", "returnStr=" + msg.obj.toString());
            String returnStr =msg.obj.toString();
    		if (returnStr == null || returnStr.trim().length() == 0) {
    			return;
    		}
    		
    		String sessionId = returnStr.substring(returnStr.lastIndexOf("@") + 1);
    		ChatSession chatSession= findSessionById(sessionId);
    		if (chatSession == null) {
    			return;
    		}
    		switch (msg.what) {
    			// what 10 stops polling and records the visitor id before reporting the pair; what
    			// 20 turns polling back on and reports a pair of nulls.
    			case 10: {
    				String visitorId=returnStr.substring(0, returnStr.lastIndexOf("@"));
    				chatSession.pollingEnabled = false;
				    chatSession.visitorId = visitorId;	
				    if(listener!=null){
				    	 listener.onPairEvent(sessionId, visitorId);
    	            }
    				break;
    	         }
    			case 20: {
    				chatSession.pollingEnabled = true;
			  		if(listener!=null){
			  			listener.onPairEvent(null, null);
	  		        }
    				break;
	             }
    			default:
					break;
             }
        }        
    };
    
    /**
     * Only logs the statistics reply; nothing is forwarded to the listener.
     */
    private Handler statHandler = new Handler(){
		 public void handleMessage(android.os.Message msg) 
	     { 
        	super.handleMessage(msg);
		      Logger2.debug("\u7edf\u8ba1\u670d\u52a1", "returnStr=" + msg.obj.toString());
	     }
			
	 };
	 
	 // allows one retry of a failed file upload
	 private boolean repostFlag = true;
    
    /**
     * Returns 0 on success, the non-zero code from initSdk or login, or 203 when anything throws.
     * initialized is cleared first, so the other entry points refuse work while this runs and
     * after initSdk or login fail.
     */
    public int init(Context context,String siteId,String sdkKey,int initMode,
			int isForAutoLogin) {
    	int resultCode = 0;
    	try {
    		AppConfig.getInstance().initialized = false;
    		AppConfig.getInstance().context=context;
    		int errorcode = AppConfig.getInstance().initSdk(siteId, sdkKey, initMode, isForAutoLogin);
    		if (errorcode != 0) {
    			AppConfig.getInstance().initialized = false;
    			return errorcode;
    		}
    		
    		// initMode 1 stops after initSdk: no login, no server lookup, no trail and no
    		// SdkConfig start.
    		if(initMode==1) {
    		  	AppConfig.getInstance().initialized = true;
	    		return 0;
    		}
    		
    		// An anonymous login (null user, level 0) runs before the server lookup, and its
    		// non-zero code is returned unchanged.
    		int loginCode = AppConfig.getInstance().login(null, null, 0, null);
    		if (loginCode != 0) {
    			AppConfig.getInstance().initialized = false;
    			return loginCode;
    		}
    		// logFlag "1" is later sent as the "log" parameter by startAction.
    		AppConfig.getInstance().logFlag="1";
    		AppConfig.getInstance().serverInfo=AppConfig.getInstance().getServerInfo(siteId);
    		AppConfig.getInstance().initialized = true;
    	
    	    // With no cached server info, serverHandler parses the flash-server reply into
    	    // serverInfo and only then calls initLogin. With cached info, initLogin runs at once.
    	    // When getNetworkState returns 0, no request is made and initLogin does not run on
    	    // this path.
    	    if(AppConfig.getInstance().serverInfo == null) {
    	    	// server addresses are not cached yet, fetch them first
    	    	Handler serverHandler = new Handler()
    		    {
    		        public void handleMessage(android.os.Message msg) 
    		        { 
    		        	super.handleMessage(msg);
    				    switch (msg.what) {
				    		case 10: {
				    			String returnStr =msg.obj.toString();
				    		    if (returnStr == null || returnStr.trim().length() == 0) {
				    		    	return;
				    		    }
				    		    
				    			// serverInfo is replaced before initLogin, because initLogin reads
				    			// manageServer from it.
				    			AppConfig.getInstance().serverInfo=AppConfig.getInstance().parseServerInfo(siteId, returnStr);
				    			initLogin();
			    				break;
				    		}
				    		default:
				    			break;
    		        }
    	        }
    	     };
    	        
    	     Logger2.debug("onTimer: getServer!flashServerURL:", AppConfig.getInstance().getFlashServerUrl(siteId) + "");
    	     if(AppConfig.getInstance().getNetworkState()!=0) {
    	    	 HttpClient mHttpClient = HttpClient.getInstance();
    	         HttpCallback httpcall = new HttpCallback(serverHandler);
    	         mHttpClient.fetch(httpcall, AppConfig.getInstance().getFlashServerUrl(siteId), serverHandler);
    	     }
    	    }else {
    	    	 initLogin();
    	    }
	    	
    	} catch (Exception e) {
    		Logger2.debug("Exception init:", e.toString());
    		// Any exception maps to 203, even if initialized was already set to true above.
    		resultCode = 203;
    	}
    	return resultCode;
	}
    
	public void setListener(ChatCallback callback) {
		
		if (callback != null ) {
			listener = callback;
		}
	  
	}

	/**
	 * Public entry for a named user. reLogin passes nulls with isForAutoLogin true, so only an
	 * explicit login turns failures into 501.
	 */
	public int login(String userId, String userName, int userLevel) {
		return doLogin(userId, userName, userLevel, false);
	}
	
	public int reLogin() {
		return doLogin(null, null, 0, true);
	}
	
	/**
	 * resultCode starts at 404. When the SDK is not initialized, an explicit login gets 501 and an
	 * automatic one keeps 404; either value is sent to onFlagChanged and returned. On success the
	 * trail code from startTrail is returned, which is 0 or 702.
	 */
	private int doLogin(String userId, String userName, int userLevel, boolean isForAutoLogin) {
		int resultCode = 404;
		try {
			if(!AppConfig.getInstance().initialized) {
				if (!isForAutoLogin) {
					resultCode = 501;
				}
				if(listener!=null){
					listener.onFlagChanged(resultCode);
				}
				return resultCode;
			}
			// Sessions are destroyed before the new login, so chats of a previous user are not
			// carried over. When any existed, this also clears chatDb and stops SdkConfig, which
			// start() below runs again after a successful login.
			destroyAllSessions();
			
			resultCode = AppConfig.getInstance().login(userId, userName, userLevel, listener);
			// A failed AppConfig.login returns its code without starting SdkConfig or sending a
			// trail.
			if (resultCode != 0) {
				return resultCode;
				
			}
			SdkConfig.getInstance().start();
			// The trail title is a fixed prefix followed by the logged-in account.
			resultCode = startTrail("\u767b\u5f55\u8d26\u53f7"+ AppConfig.getInstance().userAccount);
		} catch (Exception e) {
			Logger2.debug("Exception login:", e.toString());
			if (!isForAutoLogin) {
				resultCode = 501;
			}
			if(listener!=null){
				listener.onFlagChanged(resultCode);
			}
		}
		return resultCode;
		
	}
	
	/**
	 * Stores manageServer in the preference file named by the "xn_spname" config entry, sends a
	 * start-up trail, then starts SdkConfig. Any exception yields 0, and both callers in this
	 * class ignore the return value anyway.
	 */
	private int initLogin() {
		int resultCode = 0;
		try {
			PrefStore desc3 = new PrefStore(
					AppConfig.getInstance().context,
					(String) AppConfig.getInstance().getConfigMap().get("xn_spname"));
			// If serverInfo is null, the exception is caught here and neither the trail nor
			// SdkConfig.start runs.
			desc3.putString("manageserver", AppConfig.getInstance().serverInfo.manageServer);
			Logger2.debug("\u7528\u6237\u8f68\u8ff9", "_manageserver=" + AppConfig.getInstance().serverInfo.manageServer);
			
		
			resultCode = startTrail("\u5f00\u542fAPP");
			
			SdkConfig.getInstance().start();
			
		} catch (Exception e) {
			Logger2.debug("Exception initLogin:", e.toString());
			resultCode = 0;
		}
		return resultCode;
	}

	
	/**
	 * When the SDK is not initialized, this reports flag 203 and does nothing else. An empty map
	 * returns before chatDb or SdkConfig is touched. Otherwise each session is destroyed, the map
	 * is emptied, the listener is told the count is 0, stored sessions are cleared and SdkConfig
	 * is stopped.
	 */
	public void destroyAllSessions() {
		try {
			if(!AppConfig.getInstance().initialized){
				if(listener!=null){
					listener.onFlagChanged(203);
			    }
				return;
			}
			if (sessions == null || sessions.size() == 0) return;
			Iterator<ChatSession> iterator = sessions.values().iterator();
			
			while (iterator.hasNext()) {
				ChatSession session = iterator.next();
				session.destroy();
			}
			
			Logger2.debug("\u6e05\u9664\u4f1a\u8bdd", "destroyAllChatSession");
			sessions.clear();
	
			if(listener!=null){
			listener.onCountChanged(sessions.size());
			}
			
			AppConfig.getInstance().chatDb.clearChatSessions();
			SdkConfig.getInstance().stop();
		   
		} catch (Exception e) {
            Logger2.debug("Exception destroyAllChatSession:", e.toString());
		}
	     
	}
	
	/**
	 * Scans the sessions and compares each getSessionKey() with the id, because the map itself is
	 * keyed by setting id. The first match wins, and a null or blank id returns null at once.
	 */
	public ChatSession findSessionById(String sessionid){
		try{
			if (sessions == null || sessionid == null || sessionid.trim().length() == 0) {
				return null;
			} else {
				
				Logger2.debug("findChatSessionByChatSessionid _chatsessions.size():", sessions.size()
		                   + "");
				Iterator<ChatSession> iterator = sessions.values().iterator();
				
				while (iterator.hasNext()) {
					
					ChatSession chatSession = iterator.next();
					if (chatSession != null) {
						if (sessionid.equals(chatSession.getSessionKey())) {
							Logger2.debug("findChatSessionByChatSessionid success:", sessionid);
							return chatSession;
						}
					}
				}
			}
			
		}catch(Exception e){
			Logger2.debug("Exception findChatSessionByChatSessionid failed:", e.toString());
		}
		return null;
	}
	
	/**
	 * Returns the first session whose hasKefu accepts the id. HashMap iteration order is
	 * unspecified, so if two sessions match, which one comes back is not fixed.
	 */
	private ChatSession findSessionByKefuid(String kefuid) {
		try{
			if (sessions == null) {
				return null;
			} else {
				
				if (kefuid == null || kefuid.trim().length() == 0) {
					return null;
				} else {
					
					Iterator<ChatSession> iterator = sessions.values().iterator();
					while (iterator.hasNext()) {
						ChatSession chatSession = iterator.next();
						if (chatSession != null && chatSession.hasKefu(kefuid)){
							return chatSession;
						}
					}
				}
			}
			
		}catch(Exception e){
			Logger2.debug("Exception findChatSessionByKefuid:", e.toString());
		}
		return null;
	}
	
	/**
	 * Tries setting id, then kefu id, then session id, and the first non-null result wins.
	 * startChatBySettingid passes null as the session id, so the last step always returns null
	 * there.
	 */
	private ChatSession findSession(String settingid, String kefuid, String sessionid) {
		ChatSession chatSession = null;
		try {
			if(sessions==null){
				Logger2.debug("_chatsessions=null:", settingid, "kefuid",
						kefuid);
				return null;
			}
			
			chatSession = findSessionBySettingid(settingid);
			if (chatSession == null) {
				Logger2.debug("findChatSession findChatSessionBySettingid==null:", settingid,
						"kefuid", kefuid);
				chatSession = findSessionByKefuid(kefuid);
			}
			if (chatSession == null) {
				Logger2.debug("findChatSession findChatSessionByKefuid==null:", settingid, "kefuid",
						kefuid);
				chatSession = findSessionById(sessionid);
			}
			if (chatSession == null) {
				Logger2.debug("findChatSession findChatSessionByChatSessionid==null:", settingid,
						"kefuid", kefuid);
			}
		} catch (Exception e) {
			Logger2.debug("Exception findChatSession:", e.toString());
			chatSession = null;
		}
		return chatSession;
	}
	
	
	/**
	 * A direct map lookup. A null or blank setting id returns null without a lookup.
	 */
	private ChatSession findSessionBySettingid(String settingid) {
		ChatSession chatSession = null;
		try {
			if (sessions == null || settingid == null
					|| settingid.trim().length() == 0) {
				return null;
			}
			chatSession = sessions.get(settingid);
		} catch (Exception e) {
			Logger2.debug("Exception findChatSessionBySettingid:", e.toString());
		}
		return chatSession;
	}
	
	// Rebuilds the sessions from the cached info once after the process was recreated.
	private void restoreSessions() {
			// The flag is cleared before the rebuild, so if this throws, the caller's catch
			// handles it and no second attempt is made.
			if (!needRestore)	return;
			needRestore = false;
			// "basicinfo" holds the login-level record put there by getChatInfoMaps, not a
			// session, so it is removed before the loop turns each entry into a session.
			this.chatInfoCache.remove("basicinfo");
			Logger2.debug("\u6e05\u9664\u4f1a\u8bdd", "reCreatAllChatSession restoryOndestory");
			sessions.clear();
			Iterator<Map<String, Object>> iterator = this.chatInfoCache.values().iterator();
			while (iterator.hasNext()) {							
				Map <String,Object> session=iterator.next();	
				String  chatsessionid=(String) session.get("chatsessionid");
				String  settingid=(String) session.get("settingid");
				String  settingname=(String) session.get("settingname");
				String  kfuid=(String) session.get("kfuid");
				String  kfuname=(String) session.get("kfname");
				
				Logger2.info("restore"," 12-1");
				// The true flag and the stored chatsessionid are passed so the rebuilt session
				// keeps its earlier key; each one is registered under its stored settingid.
				ChatSession chatsession=new ChatSession(this,true,chatsessionid,listener,settingid,
						settingname,
						kfuid,
						kfuname);
				if (sessions == null) {
					sessions = new HashMap<String, ChatSession>();
				}
				sessions.put(settingid, chatsession);
			}
	}
	
	/**
	 * Returns the session key; "initsdkfailed" when not initialized; "settingiderror" plus flag
	 * 602 for a blank setting id; null on any exception. An existing session found by setting id
	 * or kefu id is reused; otherwise a new one is created, registered under settingId, and the
	 * count is reported.
	 */
	public String startChatBySettingid(String settingId, String settingTitle,
			String kf, String kfName, ChatConfig chatconfig) {
		String chatsessionid=null;
		try { 
			if(!AppConfig.getInstance().initialized){
				return "initsdkfailed";
			}
			Logger2.debug("\u6253\u5f00\u804a\u7a97 startChatBySettingid:",settingId,"kefuid",kf);
			// Recorded before the setting id is checked, so even a rejected call updates the
			// htmlsid sent with statistics.
			startChatTime=System.currentTimeMillis();
			if (settingId == null || settingId.trim().length() == 0) {
				if(listener!=null){
				    listener.onFlagChanged(602);
			    }
				return "settingiderror";
			}
			Logger2.debug("startChatBySettingid\uff0csettingid:", settingId, "kefuid",
					kf);
			// Sessions saved before the process was recreated are rebuilt first, so findSession
			// can find and reuse them.
			restoreSessions();
			ChatSession chatSession =findSession(settingId, kf, null);		
			if (chatSession == null) {
				Logger2.info("restore"," 12-2");
				chatSession = new ChatSession(this,false,null,listener,settingId,
						settingTitle,
						kf,
						kfName);
				// This flag is static, so setting it affects ChatSession as a class, not just this
				// session.
				ChatSession.serverRequested=true;
				if (sessions == null) {
					sessions = new HashMap<String, ChatSession>();
				}
				sessions.put(settingId, chatSession);
				if(listener!=null){
					listener.onCountChanged(sessions.size());
				}
				Logger2.debug("startChatBySettingid,settingid:save chatsession success");	
			}
			chatsessionid = chatSession.getSessionKey();
			
			// An inactive session is woken before a stopped request is restarted.
			if(!chatSession.isActive()) {
				 chatSession.wakeUpChat();
			}
			
			if(chatSession.isStopRequest()) {
				 chatSession.restartRequest();
			}
			
			PrefStore desc3 = new PrefStore(
					AppConfig.getInstance().context,
					(String) AppConfig.getInstance().getConfigMap().get("xn_spname"));
			// reinitFromDb reads this back as "currentChatSessionid" and adds it to the basic info
			// it returns.
			desc3.putString("currentChatSessionid", chatsessionid);
			
			if(AppConfig.getInstance().sdkMode==1) {
				AppConfig.getInstance().setCurrentPage(settingId);
			}
			
			// Saves the session parameters to chatDb under settingId, so getChatInfoMaps can
			// rebuild them later.
			storeForReCreat(chatsessionid, settingId, settingTitle, kf, kfName, chatconfig);
			Logger2.debug("startChatBySettingid,chatsessionid:", chatsessionid);
			
			// Both settings requests send StringUtil.getSiteId's value for the setting id as
			// siteid, not the full setting id.
			String settingid=StringUtil.getSiteId(settingId);
	        getLeaveMsgSettings(chatsessionid, settingid);
			getEvalueSettings(chatsessionid, settingid);
	         
		} catch (Exception e) {
			Logger2.debug("Exception startChatBySettingid:", e.toString());
			chatsessionid = null;
		}
		return chatsessionid;
	}
	
	/**
	 * An unknown id or an uninitialized SDK does nothing. Otherwise the stored record, the session
	 * and its map entry go, and the new count is reported.
	 */
	public void stopChatBySession(String sessionid) {
		try {
			if(!AppConfig.getInstance().initialized){
				return;
			}
			Logger2.info("stopChat,sessionid:", sessionid);
			ChatSession chatSession = findSessionById(sessionid);
			if (chatSession == null) {
				return;
			}
			AppConfig.getInstance().chatDb.deleteChatSession(chatSession.getSettingId());
			chatSession.destroy();
		    Logger2.debug("\u6e05\u9664\u4f1a\u8bdd", "stopChatBySession" );
		    sessions.remove(chatSession.getSettingId());
		    if(listener!=null){
				listener.onCountChanged(sessions.size());
			}

		} catch (Exception e) {
			Logger2.debug("Exception stopChatBySession:", e.toString());
		}
	}
	
	/**
	 * Returns 1 once the message is passed to the session, and 0 when the session is unknown or an
	 * exception occurs; the public senders in this class ignore this value and return 0. The
	 * current userId and userName are written over the message's own fields before sending.
	 */
	private int sendMessage(String chatsessionid,Message2 message) {
		int returncode=0;
		try {
			Logger2.info("sendMessage,chatSessionId:", chatsessionid);
			restoreSessions();
			ChatSession chatSession =findSessionById(chatsessionid);
			if(chatSession==null) {
				Logger2.debug("sendMessage,chatsession invalid");
				return returncode;
			}
			
			message.userId=AppConfig.getInstance().userId;
			message.userName=AppConfig.getInstance().userName;
		
			Logger2.info("isRobertremove\uff0csendThisMessage" + message.isHistory );
			chatSession.sendMessage(message);
			returncode=1;
		} catch (Exception e) {
			Logger2.debug("Exception sendMessage:chatSessionId=", chatsessionid, e.toString());
		}
		return returncode;
	}
	
	/**
	 * A null message returns 0. The message is sent again through sendMessage, and for a picture
	 * (2), voice (6) or file (4) with no remote URL yet, the local file is uploaded again. For
	 * pictures the URL checked is pictureThumb, which repostFile fills in from the upload reply.
	 */
	public int reSendMessage(String sessionid,Message2 message_0) {
		try {
			if (message_0 == null) {
				return 0;
			}
			ChatSession chatsession =findSessionById(sessionid);		
			chatsession.makeupBaseMessage(message_0);
			
			Logger2.info("\u7ebf\u7a0b\u540d\u79f0","reSendMessage()\u6240\u5728\u7ebf\u7a0b\uff1a" + Thread.currentThread().getName() + ","
					+ Thread.currentThread().getId());
			sendMessage(sessionid,message_0);
			
			if (message_0.msgType == 2 || message_0.msgType == 6 || message_0.msgType==4) {
				String url=null;
				if(message_0.msgType==2){
					url=((PictureMessage)message_0).pictureThumb;	
				}else if(message_0.msgType==6){
					url=((VoiceMessage)message_0).voiceUrl;
				
				}else if(message_0.msgType==4){
					url=((FileMessage) message_0).fileUrl;
				}
				
				// not uploaded yet, upload the file again
				if (url == null)
                {
                    Logger2.debug("reSendMessage repost!");
                    // Resetting the flag gives this upload one retry when a what-20 reply comes
                    // back.
                    repostFlag = true;
                    repostFile(chatsession.getEventListener(), message_0);
                }
			}
	     } catch (Exception e) {
		      Logger2.debug("Exception reSendMessage:", e.toString());
	     }
					
		return 0;
	}
	
	
	/**
	 * Maps SessionState onto the text message: title becomes the text, priority the font size,
	 * subtitle the color, visible italic, enabled bold, pinned underline and muted isHistory. The
	 * timestamp is taken from nextIdSeq before the id from nextMessageId.
	 */
	public int sendTextMessage(String chatsessionid, SessionState sessionCaches) {
		
		try {
			if (sessionCaches == null) {
				return 0;
			}
			ChatSession chatsession =findSessionById(chatsessionid);	
			TextMessage message = new TextMessage();
			message.timestamp=this.nextIdSeq();
			message.msgId = this.nextMessageId();
			message.msgType = 1; //MSGTYPE_TEXT;
			message.text = sessionCaches.title;
			
			message.fontSize = sessionCaches.priority;
			message.color = sessionCaches.subtitle;
			message.italic = sessionCaches.visible;
			message.bold = sessionCaches.enabled;
			message.underline = sessionCaches.pinned;
			message.isHistory = sessionCaches.muted;
			
			chatsession.makeupBaseMessage(message);
			sendMessage(chatsessionid,message);
		} catch (Exception e) {
			Logger2.debug("Exception sendTextMessage:", e.toString());
			
		}
	
		return 0;
	}
	
	
	/**
	 * entry.key is the local picture path, value the local thumbnail path and type the emotion
	 * flag. The message is sent first, then the file is uploaded; the result is acknowledged to
	 * the session's event listener.
	 */
	public int sendPictureMessage(String chatsessionid,ConfigEntry entry) {
		try {
			if (entry == null)
            {
                return 0;
            }
			ChatSession chatsession =findSessionById(chatsessionid);	
			String url=entry.key;
			PictureMessage message=new PictureMessage();
			message.timestamp=this.nextIdSeq();
			message.msgId = this.nextMessageId();
			message.msgType = 2; //MSGTYPE_PICTURE;
			message.pictureLocal = url;
			message.pictureThumbLocal = entry.value;

			message.emotion = entry.type;
			
			// Name is the text after the last "/" and type the text after the last ".":
			// "/sdcard/a/b.jpg" gives "b.jpg" and "jpg". A path with no "/" keeps the whole string
			// as the name, because lastIndexOf gives -1 and +1 makes 0.
			message.pictureName=url.substring(url.lastIndexOf("/") + 1);
			message.pictureType = url.substring(url.lastIndexOf(".") + 1);
			
			chatsession.makeupBaseMessage(message);
			sendMessage(chatsessionid,message);
			Logger2.info("\u7ebf\u7a0b\u540d\u79f0","sendPictureMessage()\u6240\u5728\u7ebf\u7a0b\uff1a" + Thread.currentThread().getName() + ","
					+ Thread.currentThread().getId());
			repostFlag = true;
			repostFile(chatsession.getEventListener(), message);
		} catch (Exception e) {
			Logger2.debug("Exception sendPictureMessage:", e.toString());
		} 
		return 0;
	}

	/**
	 * PendingItem.text is the local voice path and duration its length. For "/x/v1.amr" the name
	 * is "v1.amr" and the type "amr"; the ".amr" ending is also what sends the upload to the audio
	 * action in repostFile.
	 */
	public int sendVoiceMessage(String chatsessionid,PendingItem voiceCaches) {
		try {
			if (voiceCaches == null) {
				return 0;
			}
			ChatSession chatsession =findSessionById(chatsessionid);	
			String url=voiceCaches.text;
			VoiceMessage message=new VoiceMessage();
			message.timestamp=this.nextIdSeq();
			message.msgId = this.nextMessageId();
			
			message.msgType = 6; //MSGTYPE_VOICE;
			message.voiceLocalPath = url;
			message.voiceLength = voiceCaches.duration;
			message.voiceName = url.substring(url.lastIndexOf("/") + 1);
			message.voiceType = url.substring(url.lastIndexOf(".") + 1);
			
			chatsession.makeupBaseMessage(message);
			sendMessage(chatsessionid,message);
			
			repostFlag = true;
			repostFile(chatsession.getEventListener(), message);
			
		} catch (Exception e) {
			Logger2.debug("Exception sendVoiceMessage:", e.toString());
		}
		
		return 0;
	}
	
	/**
	 * A voice recorded by the chat window's VoiceRecordController (its file path and length in
	 * seconds) for the session: it is sent as a voice message.
	 */
	public int addPendingItem(String chatsessionid, PendingItem pendingItem) {
		return sendVoiceMessage(chatsessionid, pendingItem);
	}

	/**
	 * Builds a fresh message with its own timestamp and id and copies only the fields that belong
	 * to oder.subType. Handled subtypes are 53, 522, 660 to 663, 51, 58, 55, 57, 513, 515 and 56;
	 * for any other subtype, subType keeps whatever the new SystemMessage holds.
	 */
	public int sendSystemMessage(String chatsessionid,SystemMessage oder) {
		try {
			if (oder == null) {
				return 0;
			}
			ChatSession chatsession =findSessionById(chatsessionid);
			
			SystemMessage message= new SystemMessage();
			message.timestamp=this.nextIdSeq();
			message.msgId = this.nextMessageId();
			
			message.msgType = 5; //MSGTYPE_SYSTEM;
			
			// Subtype 53 copies proposal, score, invitation flag and problem score; a null
			// proposal becomes "".
			if (oder.subType ==53) {
				message.subType = 53;
				message.proposal = oder.proposal;
				message.score = oder.score;
				message.isInvited = oder.isInvited;
				message.problemScore = oder.problemScore;
				if (message.proposal == null) {
					message.proposal  = "";
				}
			}
			
			if (oder.subType ==522) {
				message.subType = 522;
			}
			
			if (oder.subType ==660) {
				message.subType = 660;
			}
			
			if (oder.subType ==663) {
				message.subType = 663;
			}
			
			if (oder.subType ==662) {
				message.subType = 662;
			}
			
			if (oder.subType ==661) {
				message.subType = 661;
			}
			
			// For subtypes 51 and 56, the new message id is stored in the session's serverAddress
			// field.
			if (oder.subType ==51) {
				message.subType = 51;
				chatsession.serverAddress = message.msgId;
			}
			
			if (oder.subType ==58) {
				message.subType = 58;
				message.remark = oder.remark;
				// remark and tag are first copied as they are; the lines below then overwrite
				// them.
				message.tag = oder.tag;
				// The remark has the &amp;, &lt; and &gt; entities turned back into characters.
				// &amp; is replaced last, so "&amp;lt;" becomes "&lt;".
				if(oder.remark!=null)
				message.remark=oder.remark.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
				
				// The "" defaults for tag and note are written into the caller's oder object as
				// well as into the new message.
				if (oder.tag == null) {
					oder.tag = "";
				}
				message.tag = oder.tag;
				if (oder.note == null) {
					oder.note = "";
				}
				message.note = oder.note;
			}
			
			// Subtype 55 copies mode, itemId, url and extra unchanged.
			if (oder.subType ==55) {
				message.subType = 55;
				message.mode = oder.mode;
				message.itemId = oder.itemId;
				message.url = oder.url;
				message.extra = oder.extra;
			}
			
			if (oder.subType ==57) {
				message.subType = 57;
				message.placeholder = oder.placeholder;
			}
			
			if (oder.subType ==513) {
				message.subType = 513;
				 message.rating = oder.rating;
			}
			
			if (oder.subType ==515) {
				message.subType = 515;
				message.summary = oder.summary;
				message.title = oder.title;			
			}
			if (oder.subType ==56) {
				message.subType = 56;
				message.questionCount = oder.questionCount;
				message.answerCount = oder.answerCount;
				message.problemText = oder.problemText;
				
				chatsession.serverAddress = message.msgId;
			}
			
			
			sendMessage(chatsessionid,message);
		}catch (Exception e) {
			 e.printStackTrace();
			Logger2.debug("Exception sendSystemMessage:", e.toString());
		}
		return 0;

	}
	
	
	/**
	 * Runs only in sdkMode 0 with a non-blank comment server. The sign is SignUtil.sign applied to
	 * the setting id, the Unix time in seconds and a fixed salt, joined with no separators; for
	 * "s1" at 1000 s, the input starts "s11000". The reply goes to evalueHandler, with
	 * chatsessionid passed as the request tag.
	 */
	public void getEvalueSettings(String chatsessionid, String settingId) {
    	try {
    		if(AppConfig.getInstance().sdkMode==0) {	
	    		if (AppConfig.getInstance().serverInfo != null) {
	    			baseUrl = AppConfig.getInstance().serverInfo.commentServer;
	    		}
	    		if (baseUrl == null || baseUrl.trim().length() == 0) {
	    				return;
	    		}
	    		// Whole seconds are used, and the same value goes into both the sign input and the
	    		// timestamp parameter.
	    		long curSeconds=System.currentTimeMillis()/1000;
	    		String mTokeyString = settingId+curSeconds+"YOUR_SIGN_SALT";
	    		String signStr=SignUtil.sign(mTokeyString);
	    		String urlstr=baseUrl+"/api/comment/getConsulationComment?";
	    		String paramsStr="siteid="+settingId+"&sign="+signStr+"&timestamp="+curSeconds;
	    		urlstr=urlstr+paramsStr;
	    		Logger2.info("\u8bc4\u4ef7\u8bbe\u7f6e", "url=" + urlstr);	    		
	    		HttpClient mHttpClient = HttpClient.getInstance();
	            HttpCallback httpcall = new HttpCallback(evalueHandler);
	            
	            mHttpClient.getWithTag(httpcall, urlstr,chatsessionid, evalueHandler);
	    		
    	    }
    		}catch (Exception e) {
    			e.printStackTrace();
    			Logger2.debug("Exception getEvalueSettings:", e.toString());
    		}
    	
		 
	}
	
	
	/**
	 * Same signing and conditions as getEvalueSettings, but for the getreplylist path, with the
	 * reply going to leaveMsgHandler.
	 */
	public void getLeaveMsgSettings(String chatsessionid, String settingId) {
    	try {
    		if(AppConfig.getInstance().sdkMode==0) {	
	    		if (AppConfig.getInstance().serverInfo != null) {
	    			baseUrl = AppConfig.getInstance().serverInfo.commentServer;
	    		}
	    		if (baseUrl == null || baseUrl.trim().length() == 0) {
	    				return;
	    		}
	    		long curSeconds=System.currentTimeMillis()/1000;
	    		String mTokeyString = settingId+curSeconds+"YOUR_SIGN_SALT";
	    		String signStr=SignUtil.sign(mTokeyString);
	    		String urlstr=baseUrl+"/api/comment/getreplylist?";
	    		String paramsStr="siteid="+settingId+"&sign="+signStr+"&timestamp="+curSeconds;
	    		urlstr=urlstr+paramsStr;
	    		Logger2.info("\u7559\u8a00\u8bbe\u7f6e", "url=" + urlstr);	    		
	    		HttpClient mHttpClient = HttpClient.getInstance();
	            HttpCallback httpcall = new HttpCallback(leaveMsgHandler);
	            
	            mHttpClient.getWithTag(httpcall, urlstr,chatsessionid, leaveMsgHandler);
	    		
    	    }
    		}catch (Exception e) {
    			e.printStackTrace();
    			Logger2.debug("Exception getLeaveMsgSettings:", e.toString());
    		}
    	
		 
	}
	
	/**
	 * An unknown session returns at once. Null page title and URL are replaced by "" on the
	 * caller's params object. ParamsEncoder receives alternating name and value arguments, and the
	 * reply is handled by leaveReturnHandler.
	 */
	public void sendLeaveMessage(String chatsessionid,LeaveMessageParams mLeaveParams) {
    	try {
    		ChatSession chatsession =this.findSessionById(chatsessionid);
    		if(chatsession==null) {
    			Logger2.debug("sendLeaveMessage,chatsession invalid");
    			return;
    		}
    		if(mLeaveParams.pageTitle==null) {
		    		mLeaveParams.pageTitle="";
		     }
			 if(mLeaveParams.pageUrl==null) {
		 			mLeaveParams.pageUrl="";
		     }

			 String paramsStr=ParamsEncoder.encode("msg_name",mLeaveParams.name,"msg_tel",
		    			 mLeaveParams.tel,"msg_email",mLeaveParams.email,"msg_content",mLeaveParams.content,
		    			 "charset","UTF-8","parentpagetitle",mLeaveParams.pageTitle,
		    			 "parentpageurl",mLeaveParams.pageUrl,"myuid",AppConfig.getInstance().userId,
		    			 "destuid",chatsession.getKefuId(),"ntkf_t2d_sid",
		    			 "","source","AndroidSDK2.1.0");
	    		
	    	 String tempserver_nku=chatsession.getServerInfo().manageServer;
	    	
	    	 // A blank manageServer makes the call return without a request or a callback.
	    	 if(tempserver_nku==null||tempserver_nku.trim().length()==0) {
	    			return;
	    	 }
	    	 // No separator is inserted, so manageServer is joined directly to
	    	 // "queryservice.php?". The seller id is derived from the session's setting id.
	    	 String leavemsgurl=tempserver_nku+"queryservice.php?"
	    			+"m="+"Index"+"&a="+"queryService"+"&t="+"leaveMsg"+"&siteid="+AppConfig.getInstance().siteId+"&sellerid="+
	    			StringUtil.getSiteId(chatsession.getSettingId())+"&"+paramsStr;
	    		
	    	 Logger2.info("\u7559\u8a00\u8fd4\u56de", "leavemsgurl=" + leavemsgurl);
	    	 HttpClient mHttpClient = HttpClient.getInstance();
	    	 HttpCallback httpcall = new HttpCallback(this.leaveReturnHandler);
	         mHttpClient.get(httpcall, leavemsgurl, leaveReturnHandler, null);
    	    
    		}catch (Exception e) {
    			e.printStackTrace();
    			Logger2.debug("Exception sendStatisticalData:", e.toString());
    		}
    	
		 
	}
	
	/**
	 * sessionId here is the URL that gets fetched, not a chat session key; chatsessionid names the
	 * session. A blank URL returns at once.
	 */
	public void sendChatRequest(String chatsessionid,String sessionId,boolean requestEverytime,boolean refreshPolling) {
		
    	try {
    		if(sessionId==null||sessionId.trim().length()==0) {
    			return;
    		}
    		ChatSession chatSession = findSessionById(chatsessionid);	
    		// When requestEverytime is false and a visitor id is already known, the cached pair is
    		// reported and no request is sent.
    		if (!requestEverytime && chatSession.visitorId != null)
            {
                if (listener != null)
                {
                    listener.onPairEvent(chatsessionid, chatSession.visitorId);
                }
                return;
            }

            chatSession.sessionId = sessionId;

            // refreshPolling turns polling back on and restarts pollCount at 0 before the request.
            if (refreshPolling)
            {
                chatSession.pollingEnabled = true;
                chatSession.pollCount = 0;
            }

            HttpClient httpClient = HttpClient.getInstance();
            HttpCallback httpcall = new HttpCallback(this.productInfoHandler);
            String urlstr=sessionId;
            httpClient.getWithTag(httpcall, urlstr, chatsessionid, this.productInfoHandler);
	    	}catch (Exception e) {
    			e.printStackTrace();
    			Logger2.debug("Exception sendStatisticalData:", e.toString());
    		}
    	
		 
	}
	
	/**
	 * Skipped in sdkMode 1 and for unknown sessions. The query carries the user id, the action
	 * code, startChatTime as htmlsid, the session's sessionId and the setting id, and goes to
	 * statistic.php on the session's manageServer.
	 */
	public void sendStatisticalData(String chatsessionid, int action) {
		try {
			Logger2.debug("sendStatisticalData sendLeaveMessage,chatsession invalid");
			if (AppConfig.getInstance().sdkMode == 1) {
				return;
			}
			ChatSession chatSession = findSessionById(chatsessionid);
			if (chatSession == null) {
				Logger2.debug("sendStatisticalData,chatsession invalid");
				return;
			}
			// The parameter string is built before the server-info check, so a missing server info
			// still returns without sending anything.
			String paramsStr = "&guestid=" + AppConfig.getInstance().userId + "&action=" + action + "&htmlsid="
					+ startChatTime + "&chatsession=" + chatSession.getSessionInfo().sessionId + "&settingid="
					+ chatSession.getSettingId();
			if (chatSession.getServerInfo() == null) {
				return;
			}
			String tempserver_nku = chatSession.getServerInfo().manageServer;
			if (tempserver_nku == null || tempserver_nku.trim().length() == 0) {
				return;
			}
			String statisticurl;
			// the site's own settings are counted without a seller id
			if (chatSession.getSettingId().contains(AppConfig.getInstance().siteId)) {
				statisticurl = tempserver_nku + "statistic.php?m=Count&a=collection&type=chatjs&siteid="
						+ AppConfig.getInstance().siteId + paramsStr;
			} else {
				statisticurl = tempserver_nku + "statistic.php?m=Count&a=collection&type=chatjs&siteid="
						+ AppConfig.getInstance().siteId + "&sellerid="
						+ StringUtil.getSiteId(chatSession.getSettingId()) + paramsStr;
			}
			Logger2.info("\u7edf\u8ba1\u670d\u52a1", "action,url=" + action + "," + statisticurl);
			HttpClient mHttpClient = HttpClient.getInstance();
			HttpCallback httpcall = new HttpCallback(statHandler);
			mHttpClient.get(httpcall, statisticurl, statHandler, null);
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.debug("Exception sendStatisticalData:", e.toString());
		}
	}
	
	/**
	 * Fills a TrailParams with empty strings and zero flags around the given title, and returns
	 * startAction's code, or 702 if building it throws.
	 */
	private int startTrail(String title) {
		int resultCode = 702;
		try {
			TrailParams trail = new TrailParams();
			trail.title = title;
			trail.sellerId = "";
			trail.orderId = "";
			trail.orderPrice = "";
			trail.ref = "";
			trail.ntalkerParam = "";
			trail.url = "";
			trail.isVip = 0;
			trail.extraFlag = 0;
			resultCode = startAction(trail);
		} catch (Exception e) {
			Logger2.error("Exception", e.toString());
			if (listener != null) {
				listener.onFlagChanged(702);
			}
		}
		return resultCode;
	}
    
	 /**
	  * Returns 0 in sdkMode 1, and 0 once the request is started; 702 when not initialized or on
	  * an exception; 701 for a null trail. The network outcome comes later: only a what-20 reply
	  * reaches the listener, as flag 702.
	  */
	 public int startAction(TrailParams t) {
		 int code = 0;
		try {
			if (AppConfig.getInstance().sdkMode == 1) {
				return code;
			}
			
			if(!AppConfig.getInstance().initialized){
				if(listener!=null){
					listener.onFlagChanged(702);
			    }
				code = 702;
				return code;
			}
			
			if (t ==null) {
				if(listener!=null){
			       listener.onFlagChanged(701);
			    }
				code = 701;
				return code;
			}
			Logger2.debug("\u7528\u6237\u8f68\u8ff9", "startAction\uff0ctrailbody.ttl=" + t.title);
			long timestampStr=System.currentTimeMillis();
			try {
				// pages without an http url get an app:// address
				if (t.url == null||t.url.trim().length() == 0) {
			    	t.url = "app://" + t.title + "/" +AppConfig.getInstance().clientId + "/"
			    		+ timestampStr;
			    } else {
			    	if(!t.url.startsWith("http://")){
			    		
			    		t.url = "app://" + t.title + "/" +AppConfig.getInstance().clientId + "/"
			                 + timestampStr;
			    		
				    }
			                   
			    }
			} catch (Exception e) {
				t.url = "app://" + t.title + "/" +AppConfig.getInstance().clientId + "/"
	                   + timestampStr;
			}
			
			// If reading the device model or the OS release throws, fixed fallback strings are
			// used instead.
			String productModel;
			try{
				productModel=android.os.Build.MODEL;
			}catch(Exception e){
				productModel="\u672a\u77e5\u578b\u53f7";
			}
			String apiVersion;
			try{
				apiVersion=android.os.Build.VERSION.RELEASE;	
			}catch(Exception e){
				apiVersion="\u672a\u77e5\u7248\u672c";
			}
			
			
			String mParam=ParamsEncoder.encode("action","save",
					"url",t.url,"siteid",AppConfig.getInstance().siteId,
					"sellerid",t.sellerId,"uid",AppConfig.getInstance().userId,
					"uname",AppConfig.getInstance().userName,"userlevel",AppConfig.getInstance().userLevel+"",
					"cid",AppConfig.getInstance().clientId,"sid",AppConfig.getInstance().getSessionId(),
					"log",AppConfig.getInstance().logFlag,"orderid",t.orderId,
					"orderprice",t.orderPrice,"ref",t.ref,
					"ts",System.currentTimeMillis()+"","ttl", t.title,
					"device",productModel,"isvip",t.isVip+"",
					"productModel",productModel,
	    			"apiVersion",apiVersion,"netType",AppConfig.getInstance().netType+""	
				    ,"ntalkerparam",t.ntalkerParam);
			
			Logger2.debug("\u7528\u6237\u8f68\u8ff9", "startAction\uff0cparamsStrToget=" + mParam);
			
			// A non-blank sellerId picks whose server info is used; otherwise the SDK's own site
			// id is.
			String firstSiteid = (t.sellerId != null && t.sellerId.trim().length()!=0)?t.sellerId:AppConfig.getInstance().siteId;
    		
			// This replaces the shared AppConfig.serverInfo, which getEvalueSettings,
			// getLeaveMsgSettings and initLogin also read; it can become null here.
			AppConfig.getInstance().serverInfo=AppConfig.getInstance().getServerInfo(firstSiteid);
			String serverUrlJUDGE=null;
	    	
			if (AppConfig.getInstance().serverInfo != null) {
	        	serverUrlJUDGE=AppConfig.getInstance().serverInfo.trailServer;
	        }
	    	 	
			// Only what 20 is acted on, by reporting 702; every other reply is only logged.
			Handler actionHandler = new Handler()
		    {
		        public void handleMessage(android.os.Message msg)	
		        { 
		        	super.handleMessage(msg);
				    		Logger2.debug("\u7528\u6237\u8f68\u8ff9", "returnStr=" + msg.obj.toString());
				    	    switch (msg.what) {
				    			case 20: {
				    				if(listener!=null){
										listener.onFlagChanged(702);
								    }
		    				        break;
		    				     }
		                        default:
								     break;
				    		}
		        	}        
	    	};
	    	if(serverUrlJUDGE==null||serverUrlJUDGE.trim().length()==0){
	    		// trail server unknown: look it up first, then send the trail
	    		final String responseStr=firstSiteid;
	    		// Parses the flash-server reply for firstSiteid, reloads serverInfo, and sends the
	    		// trail only when netType is non-zero and a trail server is now known.
	    		Handler myHandler = new Handler()
	    		{
		    		public void  handleMessage(android.os.Message msg) 
		    		{ 	
		                 super.handleMessage(msg);
		        	     Logger2.debug("\u7528\u6237\u8f68\u8ff9", "returnStr=" + msg.obj.toString());
		                 switch (msg.what) {
			              case 10: {
				               try {
				                  String returnStr =msg.obj.toString();
				  	              if (returnStr == null || returnStr.trim().length() == 0) {
					   		             return;
					              }
					
					              AppConfig.getInstance().parseServerInfo(responseStr, returnStr);
					              AppConfig.getInstance().serverInfo=AppConfig.getInstance().getServerInfo(responseStr);
					              if (AppConfig.getInstance().serverInfo != null) {
					            	 String serverURL_userInfo=AppConfig.getInstance().serverInfo.trailServer;
									  if (AppConfig.getInstance().netType != 0) {
				    		
							  			if(serverURL_userInfo!=null&&serverURL_userInfo.trim().length()!=0) {
							  				HttpClient mHttpClient = HttpClient.getInstance();
							    		HttpCallback httpcall = new HttpCallback(actionHandler);
							    		
							    		mHttpClient.get(httpcall, serverURL_userInfo+"/userinfo.php?"+mParam, actionHandler, null);
							  			}
									  }
				    			
				    			   }
				    			} catch (Exception e) {
				    				Logger2.error("Exception", e.toString());
				    			}
				    			break;
				    		}
			              default:
			            	  break;
			    		 }
	    			}  
		    	};
	    	
		    	String zhiguanServerUrl=AppConfig.getInstance().getFlashServerUrl(firstSiteid);
	            // If no flash-server URL is known either, no request is made and the trail is
	            // dropped, while 0 is still returned.
	            if(zhiguanServerUrl!=null&&zhiguanServerUrl.trim().length()!=0) {
	            	HttpClient mHttpClient = HttpClient.getInstance();
	                HttpCallback httpcall = new HttpCallback(myHandler);
	                mHttpClient.fetch(httpcall, zhiguanServerUrl, null);
	            }
	    	}else {
	    		
	    		HttpClient mHttpClient = HttpClient.getInstance();
	    		HttpCallback httpcall = new HttpCallback(actionHandler);
	    		mHttpClient.get(httpcall, serverUrlJUDGE+"/userinfo.php?"+mParam, actionHandler, null);
	    	}
		} catch (Exception e) {
			Logger2.error("Exception", e.toString());
			code = 702;
		}
	    return code;
	}
	
	/**
	 * Uploads the local file of a picture, voice or file message and reports the outcome through
	 * router.onPostFileACK. A null message, a missing local path or an empty file reports false
	 * without a request. A file already uploaded from the same path reuses that result and reports
	 * true without any network call.
	 */
	public void repostFile(MessageRouter router, Message2 message) {
		Handler repostHandler = new Handler()	
		{
			public void handleMessage(android.os.Message msg) 
			{ 
				super.handleMessage(msg);
				if (msg == null) {
					return;
				}
		        try {
		        	// A what-20 reply retries once while repostFlag is set. The flag is cleared
		        	// before the retry, so a second what-20 reply goes on to the checks below
		        	// instead of retrying again.
		        	if (msg.what == 20 && repostFlag) {
                        repostFlag = false;
                        repostFile(router, message);
                    } else if (msg.obj == null || msg.obj.toString() == null || msg.obj.toString().trim().length() == 0 || msg.obj.toString().equals("\u7f51\u7edc\u5f02\u5e38")) {
		                   router.onPostFileACK(false, message);
		    		} else {
			    	    
			    		Logger2.info("startposttt", "postFile:" + msg.obj.toString());
			    			
			    		// The reply fields are url, plus sourceurl for pictures or mp3 for voice,
			    		// then oldfile and size, and length for voice. "&amp;" becomes "&". The
			    		// picture thumbnail gets "&sw=300&sh=300" appended: ".../img?id=1" becomes
			    		// ".../img?id=1&sw=300&sh=300". getString throws on a missing key, and the
			    		// catch then reports false.
			    		org.json.JSONObject jsObject = new org.json.JSONObject(msg.obj.toString());
			    			if (message.msgType == 2) //MSGTYPE_PICTURE
		                    {
		                        ((PictureMessage)message).pictureThumb = jsObject.getString("url");
		                        ((PictureMessage)message).pictureThumb = ((PictureMessage)message).pictureThumb.replace("&amp;", "&");
		                        ((PictureMessage)message).pictureThumb = ((PictureMessage)message).pictureThumb + "&sw=300&sh=300";
		                        
		                        ((PictureMessage)message).pictureSource = jsObject.getString("sourceurl");
		                        ((PictureMessage)message).pictureSource = ((PictureMessage)message).pictureSource.replace("&amp;", "&");

		                        ((PictureMessage)message).pictureName = jsObject.getString("oldfile");
		                        ((PictureMessage)message).fileSize = jsObject.getString("size");
		                    }
			    			if (message.msgType == 6) //MSGTYPE_VOICE
		                    {
		                        ((VoiceMessage)message).voiceUrl = jsObject.getString("url");
		                        ((VoiceMessage)message).voiceUrl = ((VoiceMessage)message).voiceUrl.replace("&amp;", "&");
		                        
		                        ((VoiceMessage)message).voiceMp3Url = jsObject.getString("mp3");
		                        ((VoiceMessage)message).voiceMp3Url = ((VoiceMessage)message).voiceMp3Url.replace("&amp;", "&");

		                        ((VoiceMessage)message).voiceName = jsObject.getString("oldfile");
		                        ((VoiceMessage)message).fileSize = jsObject.getString("size");
		                        ((VoiceMessage)message).voiceLength = jsObject.getInt("length");
		                        Logger2.info("\u4e0a\u4f20\u8bed\u97f3\u6587\u4ef6", "jsObject.toString()=" + jsObject.toString());
		                    }
			    			
			    			if (message.msgType == 4) {
			    				((FileMessage)message).fileUrl = jsObject.getString("url");
			    				((FileMessage)message).fileUrl = ((FileMessage)message).fileUrl.replace("&amp;", "&");
			    				((FileMessage)message).fileName = jsObject.getString("oldfile"); 
			    				((FileMessage)message).fileSize = jsObject.getString("size");
			    			}
			    			Logger2.info("startposttt", "postFile:" + message.msgType);
			    			router.onPostFileACK(true, message);
		    		}
	    		    } catch (Exception e1) {
	    			        Logger2.error("Exception", e1.toString());
	    			        router.onPostFileACK(false, message);
			        }
		        }
	      };
	    		
	      try	{
		       if (message == null) {
			    	   router.onPostFileACK(false, message);
			    	   Logger2.error("repost failed 1");
			    	   return;
		       }
		             
		       String sourceUrl = null;
		       // A type other than 2, 6 or 4 leaves sourceUrl null, so the upload is reported as
		       // failed.
		       switch (message.msgType)
		       {
		            case 2: //MSGTYPE_PICTURE
		            	sourceUrl = ((PictureMessage)message).pictureLocal;
		            	break;
		            case 6: //MSGTYPE_VOICE
		            	sourceUrl = ((VoiceMessage)message).voiceLocalPath;
		            	break;
		            case 4:
		            	sourceUrl = ((FileMessage) message).fileLocalPath;
		       }
		        
		        if (sourceUrl == null || sourceUrl.trim().length() == 0) {
		       	    router.onPostFileACK(false, message);
		       	    Logger2.error("repost failed 2");
		        } else {
		        	
		        		// reuse the result of an earlier upload of the same file
		        		Message2 tempMessage = AppConfig.getInstance().findUploadedMessage(sourceUrl);

		       	    	if (tempMessage != null) {
		       	    		copyRepostFields(message,tempMessage);
		       	    		router.onPostFileACK(true, message);
		       	    		Logger2.error("repost failed 3");
		       	    		return;
		       	    	}

		                 File sendFile = new File(sourceUrl);
		                 // File.length returns 0 for a missing file as well as an empty one, so
		                 // both are rejected by the check below.
		                 Logger2.error("repost file.length()=", sendFile.length()/1024 + "KB");
  
		    	         if(sendFile.length() == 0) {
		    		         router.onPostFileACK(false, message);
		    		         Logger2.error("repost failed 4");
		    		         return;
		    	         }	
		                
		                // The site id comes from the router's connection, and that site's
		                // uploadServer is the base of the upload URL.
		                String siteid = router.getConnection().getServerInfo().siteId;
				        String uploadBaseUrl = AppConfig.getInstance().getServerInfo(siteid).uploadServer; 
				           
				        Map<String, File> fileParams = new HashMap<String, File>();
	    			    Map<String, String> stringParams = new HashMap<String, String>();
	
	    			    fileParams.put("userfile", sendFile);
	    			    stringParams.put("siteid", siteid); 	
	    			    // Only the ".amr" ending selects the audio action; pictures and other
	    			    // files both use the image action. The multipart body carries the file as
	    			    // "userfile" and the site id as a string field.
	    			    if (sourceUrl.endsWith(".amr")) {
	    			    	String urlStr=uploadBaseUrl+"/imageupload.php?action="+"uploadaudio&siteid="+siteid+"&type="+"json";
	    			    	Logger2.info("startposttt", "postFile,urlstr:" + urlStr);
	    			    	HttpClient.getInstance().upload(new HttpCallback(repostHandler), urlStr, repostHandler, stringParams, fileParams);
	    			    } else {
	    			    	String urlStr=uploadBaseUrl+"/imageupload.php?action="+"uploadimage&siteid="+siteid+"&type="+"json";
	    			    	Logger2.info("startposttt", "postFile,urlstr:" + urlStr);
	    			    	HttpClient.getInstance().upload(new HttpCallback(repostHandler), urlStr, repostHandler, stringParams, fileParams);
	    			    }
			    }
	        }  catch (Exception e) {
	        	
	    		Logger2.error("Exception", e.toString());
	    			
			    router.onPostFileACK(false, message);
			  }

	}
	
	/**
	 * Copies the remote fields from msgB into msgA, chosen by msgA's type. If the types differ,
	 * the cast throws; the exception is logged and fields copied before it stay. Any other type
	 * copies nothing.
	 */
	private void copyRepostFields(Message2 msgA, Message2 msgB) {
		if (msgA == null || msgB == null)   return;
    	
		try {
			    switch (msgA.msgType)
			    {
	              case 2: //MSGTYPE_PICTURE
	            	  ((PictureMessage)msgA).pictureThumb = ((PictureMessage)msgB).pictureThumb;
	                  ((PictureMessage)msgA).pictureSource = ((PictureMessage)msgB).pictureSource;
	         
	                  ((PictureMessage)msgA).pictureName = ((PictureMessage)msgB).pictureName;
	                  ((PictureMessage)msgA).fileSize = ((PictureMessage)msgB).fileSize;
         
	                  ((PictureMessage)msgA).pictureType = ((PictureMessage)msgB).pictureType;
	                  break;
	              case 6: //MSGTYPE_VOICE
	                  ((VoiceMessage)msgA).voiceUrl = ((VoiceMessage)msgB).voiceUrl;
	                  ((VoiceMessage)msgA).voiceMp3Url = ((VoiceMessage)msgB).voiceMp3Url;
	                  
	                  ((VoiceMessage)msgA).voiceName = ((VoiceMessage)msgB).voiceName;
	                  ((VoiceMessage)msgA).fileSize = ((VoiceMessage)msgB).fileSize;
	                  ((VoiceMessage)msgA).voiceType = ((VoiceMessage)msgB).voiceType;
	                  
	                  ((VoiceMessage)msgA).voiceLength = ((VoiceMessage)msgB).voiceLength;
	                  break;
	              case 4:
	            	  ((FileMessage)msgA).fileUrl = ((FileMessage)msgB).fileUrl;
	            	  ((FileMessage)msgA).fileType = ((FileMessage)msgB).fileType;
	            	  
	            	  ((FileMessage)msgA).fileName = ((FileMessage)msgB).fileName;
	            	  ((FileMessage)msgA).fileSize = ((FileMessage)msgB).fileSize;
	            	  break;
	                }
		     } catch (Exception e) {
		    	Logger2.error("Exception", e.toString());
			 }    	    
	}
    
	/**
	 * Flattens the session parameters into one JSON object keyed by fixed names, which
	 * getChatInfoMaps reads back by the same strings. Function settings are stored as a count
	 * under "functionSettingsList" plus per-index keys; two entries give a count of 2 and keys
	 * ending in _0 and _1. With null chatparams, only the five base fields are saved.
	 */
	public void storeForReCreat(String chatsessionid,String settingid,
			String settingname,String kfuid, String kfname,ChatConfig chatparams) {
		try {
			JSONObject dataObject=new JSONObject();
			
			// org.json's put removes the key when the value is null, so null fields are left out
			// here and the containsKey checks in getChatInfoMaps skip them.
			dataObject.put("chatsessionid", chatsessionid);
			dataObject.put("settingid", settingid);
			dataObject.put("settingname", settingname);
			dataObject.put("kfuid", kfuid);
			dataObject.put("kfname", kfname);
			
			if(chatparams!=null) {
				if (chatparams.functionSettings!= null  && chatparams.functionSettings .size() != 0) {
					dataObject.put("functionSettingsList", chatparams.functionSettings.size());
					for (int i= 0; i < chatparams.functionSettings .size(); i++) {
						dataObject.put("functionIcon_" + i, chatparams.functionSettings.get(i).type );
						dataObject.put("functionName_" + i, chatparams.functionSettings.get(i).name);
						dataObject.put("functionPosition_" + i, chatparams.functionSettings.get(i).priority);
					}
			    }
				dataObject.put("customerconent", chatparams.customerContent);
				dataObject.put("erpparam", chatparams.erpParam);
				dataObject.put("headurl", chatparams.headUrl);
				dataObject.put("headlocaldir", chatparams.headLocalDir);
				dataObject.put("clickurltoshow_type", chatparams.clickUrlToShowType);
				
				dataObject.put("appgoodsinfo_type", chatparams.goodsInfo.appGoodsInfoType);
				dataObject.put("clientgoodsinfo_type", chatparams.goodsInfo.clientGoodsInfoType);
				dataObject.put("clicktoshow_type", chatparams.goodsInfo.clickToShowType);
				dataObject.put("goods_id", chatparams.goodsInfo.goodsId);
				dataObject.put("goods_name", chatparams.goodsInfo.goodsName);
				dataObject.put("goods_price", chatparams.goodsInfo.goodsPrice);
				dataObject.put("goods_image", chatparams.goodsInfo.goodsImage);
				dataObject.put("goods_url", chatparams.goodsInfo.goodsUrl);
			    dataObject.put("goods_showurl", chatparams.goodsInfo.goodsShowUrl);
			
			  }
		      AppConfig.getInstance().chatDb.saveChatSessionInfo(settingid, dataObject.toString());
		
		}catch(JSONException e) {
			Logger2.info("Exception storeForReCreatOnSystemDestory", e.toString());
		}
		
	}

	/**
	 * Puts the basic info under "basicinfo" (possibly null), then parses each stored session JSON,
	 * rebuilds its ChatConfig under "chatparams", and stores the map under its settingid. Entries
	 * already cached for other setting ids stay. The live cache is returned, or null if anything
	 * throws.
	 */
	public Map<String, Map<String, Object>> getChatInfoMaps() {
		try {
			Map<String, Object> mtemp=getBasicInfoFromDB();
			chatInfoCache.put("basicinfo",mtemp);
			Logger2.info("\u67e5\u770b",AppConfig.getInstance().userAccount+"   2");
			
			 Map<String ,String> mHistoryMapTemp=AppConfig.getInstance().chatDb.loadChatSessions();
			 Iterator<String> histroyIterator=mHistoryMapTemp.values().iterator();
			 while(histroyIterator.hasNext()){
				 String historyStr=histroyIterator.next();
				 Map<String,Object> attrMap=parseJsonToMap(historyStr);
				 ChatConfig chatparams=new ChatConfig();
				 if(attrMap.containsKey("functionSettingsList")){
					 
					 chatparams .functionSettings = new ArrayList<ComponentInfo>();
					 // After parsing, org.json holds whole numbers within int range as Integer, so
					 // these casts match values that storeForReCreat saved as ints.
					 int functionSettingsListsize=(Integer) attrMap.get("functionSettingsList");
			    	 for(int i=0;i<functionSettingsListsize;i++){
			    		 ComponentInfo temp=new ComponentInfo();
			    		 if(attrMap.containsKey("functionIcon_" + i)) 
			    		 temp.type= (Integer) attrMap.get("functionIcon_" + i);
			    		 if(attrMap.containsKey("functionName_" + i)) 
			    		 temp.name=(String) attrMap.get("functionName_" + i);
			    		 if(attrMap.containsKey("functionPosition_" + i)) 
			    		 temp.priority= (Integer) attrMap.get("functionPosition_" + i);
			    		
			    		 chatparams .functionSettings.add(temp);
			    	 }
				 }
				 if(attrMap.containsKey("customerconent"))
				 chatparams.customerContent=(String) attrMap.get("customerconent");
				 if(attrMap.containsKey("erpparam"))
				 chatparams.erpParam=(String) attrMap.get("erpparam");
				 
				 if(attrMap.containsKey("headurl"))
				 chatparams.headUrl=(String) attrMap.get("headurl");
				 if(attrMap.containsKey("headlocaldir"))
				 chatparams.headLocalDir=(String) attrMap.get("headlocaldir");
				 if(attrMap.containsKey("clickurltoshow_type"))
				 chatparams.clickUrlToShowType= (Integer) attrMap.get("clickurltoshow_type");
				 
				 if(attrMap.containsKey("appgoodsinfo_type"))
				 chatparams.goodsInfo.appGoodsInfoType=(Integer) attrMap.get("appgoodsinfo_type");
				 
					if(attrMap.containsKey("clientgoodsinfo_type"))
					chatparams.goodsInfo.clientGoodsInfoType=(Integer) attrMap.get("clientgoodsinfo_type");
					
					if(attrMap.containsKey("clicktoshow_type"))
					chatparams.goodsInfo.clickToShowType=(Integer) attrMap.get("clicktoshow_type");
				 
					if(attrMap.containsKey("goods_id"))
					chatparams.goodsInfo.goodsId=(String) attrMap.get("goods_id");
					if(attrMap.containsKey("goods_name"))
					chatparams.goodsInfo.goodsName=(String) attrMap.get("goods_name");
	
					if(attrMap.containsKey("goods_price"))
					chatparams.goodsInfo.goodsPrice=(String) attrMap.get("goods_price");
						
					if(attrMap.containsKey("goods_image"))
					chatparams.goodsInfo.goodsImage=(String) attrMap.get("goods_image");
					if(attrMap.containsKey("goods_url"))
					chatparams.goodsInfo.goodsUrl=(String) attrMap.get("goods_url");
					
					if(attrMap.containsKey("goods_showurl"))
					chatparams.goodsInfo.goodsShowUrl=(String) attrMap.get("goods_showurl");

					// restoreSessions later reads chatsessionid, settingid, settingname, kfuid and
					// kfname from this same map; "chatparams" is extra for callers of this method.
					attrMap.put("chatparams",chatparams );
				 this.chatInfoCache.put((String)attrMap.get("settingid"),attrMap);
				
			 }
			
			return this.chatInfoCache;
			 
		}catch(Exception e){
			Logger2.error("Exception getChatInfoFromDB ", e.toString());
		}
		return null;
	}
	
	
    /**
     * Copies only top-level keys; nested objects and arrays stay as org.json values. Unparseable
     * text returns null, and getChatInfoMaps then throws at containsKey and returns null.
     */
    private Map<String,Object> parseJsonToMap(String attrsStr) {
		try {
			JSONObject json = new JSONObject(attrsStr);
			Iterator<String> iterator = json.keys();
			Map<String,Object> attrMap=new HashMap<String, Object>();
			while(iterator.hasNext()) {
				String key=iterator.next();
				attrMap.put(key,json.get(key));
			}
			return attrMap;	
		} catch (Exception e) {
			Logger2.error("Exception getMapForJson ", e.toString());
		}
		return null;
	}

	/**
	 * Returns null when chatDb has no basic info or only whitespace; otherwise returns the parsed
	 * map.
	 */
	public Map<String ,Object> getBasicInfoFromDB() {
		try{
			Map<String ,Object> param_temp=null;
			String basicjsonstr= AppConfig.getInstance().chatDb.loadBasicInfo();
			if(basicjsonstr==null||basicjsonstr.trim().length()==0) {
				return param_temp;
			}
			Logger2.debug("getBasicInfoFromDB:",basicjsonstr);
			param_temp=parseJsonToMap(basicjsonstr);
			 
			 return param_temp;	
		}catch(Exception e){
			Logger2.error("Exception getBasicInfoFromDB ", e.toString());
		}
		return null;
	}

	/* Reloads the saved chat info when the SDK state was lost, e.g. after the process was killed. */
	public Map<String, Map<String, Object>> reinitFromDb( Context context)	{
			
			// Work is done only when siteId or sdkKey is null; in any other case this returns
			// null. Setting needRestore makes the next startChatBySettingid or sendMessage rebuild
			// the sessions from the returned cache.
			try {
				Logger2.info("\u6062\u590d", "0");
				if(AppConfig.getInstance().siteId ==null || AppConfig.getInstance().sdkKey==null  ) {
					needRestore = true;
					Logger2.info("\u6062\u590d", "1");
					AppConfig.getInstance().context =context;
					PrefStore desc3 = new PrefStore(
							context,
							(String) AppConfig.getInstance().getConfigMap().get("xn_spname"));
					
					
					// Falls back to the fixed string "nuknown" when no uid was stored, and the
					// same holds for the current session id below.
					AppConfig.getInstance().userId=desc3.getString("uid","nuknown");
					Logger2.info("\u67e5\u770b",AppConfig.getInstance().userId);
					AppConfig.getInstance().setCurrentPage("listMsg");
					
					String  currentSessionid=desc3.getString("currentChatSessionid","nuknown");
					Logger2.info("\u6062\u590d", "2 currentChatSessionid="+currentSessionid);
					
					Map<String ,Map<String ,Object>> infomap=getChatInfoMaps();
					Logger2.info("\u6062\u590d", "infomap.size()="+infomap.size());
					Map<String ,Object> basicinfo_copy=infomap.get("basicinfo");
					// If no basic info was stored, basicinfo_copy is null; the put throws and the
					// method returns null.
					basicinfo_copy.put("currentChatSessionid", currentSessionid);
					return infomap;
				}	

			}catch(Exception e){
				Logger2.error("Exception isNeedToReInit ", e.toString());
			}
			return null;
	}

	
	/**
	 * Passes the ready flag to the session's setPaused. An unknown session id is logged and
	 * ignored.
	 */
	public void setReadyForDbMsg(String sessionid,boolean ready) {
		ChatSession chatsession =findSessionById(sessionid);
		if(chatsession==null) {
			Logger2.debug("isReadyForDBmsg,chatsession invalid");
			return;
		}
		
		chatsession.setPaused(ready);
	}
	
}
