/*
 * Tracks every chat message of one ChatSession by id and drives sending, acknowledgement and
 * retry. Outgoing messages enter through sendMessage. Media types wait for onPostFileACK, then get
 * queued in pendingQueue and unsentMessages and published by sendToNet. onSendMessageACK sets them
 * to 2 or 3, and each run call drops settled entries and resends stale ones, at most three per
 * pass. Incoming messages go through receiveMessage. A thread started by the constructor loads
 * stored history into messageMap, and flushMessages hands it to the UI once loading has ended and
 * the session is paused.
 */
package cn.xiaoneng.notify;

import android.util.Log;

import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.model.BaseUser;
import cn.xiaoneng.service.SdkConfig;
import cn.xiaoneng.message.FileMessage;
import cn.xiaoneng.message.Message2;
import cn.xiaoneng.message.PictureMessage;
import cn.xiaoneng.message.RequestBuilder;
import cn.xiaoneng.message.SystemMessage;
import cn.xiaoneng.message.VoiceMessage;
import cn.xiaoneng.util.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 客服和用户的消息传递中心
 */

public class MessageRouter implements Runnable {
	private ChatSession connection;
	/**
	 * Every known message by msgId, from history, sends and receives alike. It is synchronized
	 * because the history loader thread writes it while callers may use it too.
	 */
	private Map<String, Message2> messageMap;
	/**
	 * Messages awaiting an outcome, scanned by run. The 100 is only the initial capacity, not a
	 * limit.
	 */
	private Vector<Message2> pendingQueue;
	/**
	 * Same messages as pendingQueue, keyed by msgId; it is used to avoid queueing an id twice.
	 */
	private Map<String, Message2> unsentMessages;
	/**
	 * Stays null until the loader thread fills it; flushMessages passes it to the UI as is.
	 */
	List<Message2> loadedMessages;
	/**
	 * Written by the loader thread and read by flushMessages on another thread, hence volatile.
	 */
	private volatile boolean historyLoaded;
	/**
	 * Static, so the saves of all routers in the process share one thread.
	 */
	private static final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();

	public MessageRouter(ChatSession cs) {
		try {
			this.connection = null;
			this.messageMap = Collections.synchronizedMap(new HashMap<String, Message2>());
			this.pendingQueue = new Vector<>(100);
			this.unsentMessages = new HashMap<String, Message2>();
			this.loadedMessages = null;
			this.connection = cs;
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// No store or no setting id means no history is loaded, but historyLoaded
						// is still set below.
						if (AppConfig.getInstance().messageStore != null &&
								MessageRouter.this.connection.getSettingId() != null) {
							MessageRouter.this.loadedMessages = AppConfig.getInstance().
									messageStore.loadMessages(MessageRouter.this.connection.getSettingId());
						}
						if (MessageRouter.this.loadedMessages != null) {
							for (int i = 0; i < MessageRouter.this.loadedMessages.size(); i++) {
								// Loaded messages that never reached status 2 are shown as failed
								// (3) rather than left pending.
								if (MessageRouter.this.loadedMessages.get(i).sendStatus != 2) {
									MessageRouter.this.loadedMessages.get(i).sendStatus = 3;
								}
								MessageRouter.this.messageMap.put(MessageRouter.this.loadedMessages.get(i).msgId, MessageRouter.this.loadedMessages.get(i));
							}
						}
					} catch (Exception exce) {
						Logger2.error("Exception MessageRouter selectMsg:", exce.toString());
					}
					// Set even after an exception, so flushMessages is never blocked forever by a
					// failed load.
					MessageRouter.this.historyLoaded = true;
				}
			}).start();
		} catch (Exception exce) {
			Logger2.error("Exception MessageRouter:", exce.toString());
		}

	}

	public ChatSession getConnection() {
		return this.connection;
	}

	/**
	 * Writes run one at a time on a shared background thread, in the order of the calls.
	 */
	public void saveMessage(final Message2 msg) {
		try {
			saveExecutor.execute(new Runnable() {

				@Override
				public void run() {
					try {
						if (AppConfig.getInstance().messageStore != null) {
							// connection is read when the task runs, not when it is queued.
							AppConfig.getInstance().messageStore.saveMessage(msg, connection.getSettingId());
						}
					} catch (Exception e) {
						Logger2.error("Exception saveMsgToDB run addMsg:", e.toString());
					}
				}
			});
		} catch (Exception exce) {
			Logger2.error("Exception saveMsgToDB:", exce.toString());
		}

	}

	/**
	 * Only applies to user ids containing the marker string. Every message from that user whose
	 * icon differs is updated.
	 */
	public void updateUserInfo(BaseUser user) {
		try {
			if (user.userId.contains("_ISME9754_T2D_")) {
				for (Message2 m : this.messageMap.values()) {
					if (m.userId.equals(user.userId)) {
						if (!m.userIcon.equals(user.userIcon)) {
							m.userIcon = user.userIcon;
							// Each changed message is queued as its own save.
							saveMessage(m);
							continue;
						}
						continue;
					}
				}
			}
		} catch (Exception exce) {
			Logger2.error("Exception updateUserInfoToDB:", exce.toString());
		}
	}

	private void removeMessage(Vector<Message2> pd_q, Map<String, Message2> um,
							   Message2 m) {
		try {
			if (pd_q == null || um == null || m == null || m.msgId == null) {
				return;
			}
			um.remove(m.msgId);
			// The loop breaks right after removing, because a Vector iterator throws
			// ConcurrentModificationException if iteration continues after a structural change.
			// Only the first entry with that id is removed.
			for (Message2 d : pd_q) {
				if (d == null) {
					continue;
				}
				if (d.msgId.equals(m.msgId)) {
					pd_q.remove(d);
					break;
				}
			}
		} catch (Exception exce) {
			Logger2.error("Exception removeMessage:", exce.toString());
		}
	}

	public void receiveMessage(Message2 msg) {
		if (msg == null) {
			return;
		}
		try {
			Logger2.info("receiveMessage,msgsubtype:", "" + msg.subType);
			SdkConfig.getInstance().refresh();
			// A duplicate id is not stored again; only the incoming object is flagged isSelected.
			if (this.messageMap.containsKey(msg.msgId)) {
				msg.isSelected = true;
				return;
			} else {
				// Received messages are final at once (status 2) and never enter the send queue.
				msg.sendStatus = 2;
				this.messageMap.put(msg.msgId, msg);
				// “转人工”消息不保存也不显示
				if (msg.text == null || !msg.text.equals("转人工")) {
					saveMessage(msg);
					Logger2.info("notifyChatMessage2UI++receiveMessage");
					this.connection.notifyChatMessage(null, msg, 1);
				}
			}
		} catch (Exception exce) {
			Logger2.error("Exception receiveMessage:", exce.toString());
		}
	}

	/**
	 * Used for media types 2, 6 and 4. It only records, saves and shows the message at status 0;
	 * nothing is published until onPostFileACK.
	 */
	private void sendMessageWithPost(Message2 msg) {
		if (msg == null) {
			return;
		}
		try {
			Logger2.info("sendMessageWithPost,msgid:", msg.msgId);
			// A known message already at status 2 is left untouched.
			if (this.messageMap.containsKey(msg.msgId)) {
				if (msg.sendStatus == 2) {
					return;
				}
			}
			msg.sendStatus = 0;
			if (!this.messageMap.containsKey(msg.msgId)) {
				this.messageMap.put(msg.msgId, msg);
			}
			saveMessage(msg);
			this.connection.notifyChatMessage(null, msg, 1);
		} catch (Exception exce) {
			Logger2.error("Exception sendMessageWithPost:", exce.toString());
		}
	}

	private void sendMessageWithoutPost(Message2 msg) {
		if (msg == null) {
			return;
		}
		try {
			Logger2.info("sendMessageWithoutPost,msgid:", msg.msgId);
			if (this.messageMap.containsKey(msg.msgId)) {
				if (msg.sendStatus == 2) {
					return;
				}
			}
			msg.sendStatus = 0;
			if (!this.messageMap.containsKey(msg.msgId)) {
				this.messageMap.put(msg.msgId, msg);
			}
			// Queued once per id, even if sendMessage is called again for the same message.
			if (!this.unsentMessages.containsKey(msg.msgId)) {
				this.unsentMessages.put(msg.msgId, msg);
				this.pendingQueue.add(msg);
			}
			sendToNet(msg);
			Log.i("roberttotext", "bmsg.isRobert=" + msg.isHistory);
			// History messages are published but not saved again or shown again.
			if (!msg.isHistory) {
				saveMessage(msg);
				this.connection.notifyChatMessage(null, msg, 1);
			}
		} catch (Exception exce) {
			Logger2.error("Exception sendMessageWithoutPost:", exce.toString());
		}
	}


	/**
	 * Entry point for all outgoing messages: types 2, 6 and 4 take the deferred path, all others
	 * are sent at once.
	 */
	public void sendMessage(Message2 msg) {
		if (msg == null) {
			return;
		}
		try {
			if (msg.msgType == 2 ||
					msg.msgType == 6 ||
					msg.msgType == 4) {
				//special handle
				sendMessageWithPost(msg);
			} else {
				//normal handle
				sendMessageWithoutPost(msg);
			}
		} catch (Exception exce) {
			Logger2.error("Exception sendMessage:", exce.toString());
		}
	}

	public void onPostFileACK(boolean success, Message2 msg) {
		try {
			if (msg == null || msg.msgId == null) {
				return;
			}
			Logger2.info("onPostFileACK,msgid:", msg.msgId);
			// Stops early only if the id is already queued and at status 2.
			if (this.unsentMessages.containsKey(msg.msgId)) {
				if (msg.sendStatus == 2) {
					return;
				}
			}
			msg.sendStatus = 0;
			boolean valid = true;
			// A media message missing its uploaded URL field is failed right away with status 3
			// and error 10004 instead of being queued.
			if (msg.msgType == 2
					&& ((PictureMessage) msg).pictureThumb == null) {
				valid = false;
			} else if (msg.msgType == 6 && ((VoiceMessage) msg).voiceUrl == null) {
				valid = false;
			} else if (msg.msgType == 4 && ((FileMessage) msg).fileUrl == null) {
				valid = false;
			}
			if (valid) {
				if (!this.unsentMessages.containsKey(msg.msgId)) {
					this.unsentMessages.put(msg.msgId, msg);
					this.pendingQueue.add(msg);
				}
				sendToNet(msg);
			} else {
				msg.sendStatus = 3;
				this.connection.notifyChatMessage(null, msg, 1);
				this.connection.notifyError(10004);
				saveMessage(msg);
			}
		} catch (Exception exce) {
			Logger2.error("Exception onPostFileACK:", exce.toString());
		}
	}

	/**
	 * Sets both the queued copy and the mapped copy to 2 or 3. When the id is not queued, the
	 * mapped copy is passed on to save and notify.
	 */
	public void onSendMessageACK(boolean success, String msgID) {
		try {
			// Null or blank ids are ignored.
			if (msgID == null || msgID.trim().length() == 0) {
				return;
			}
			Logger2.info("onSendMessageACK,success:", String.valueOf(success), "msgid:", msgID);
			Message2 msg0 = this.messageMap.get(msgID);
			Message2 msg = this.unsentMessages.get(msgID);
			if (msg != null) {
				msg.sendStatus = success ? 2 : 3;
			}
			if (msg0 != null) {
				msg0.sendStatus = success ? 2 : 3;
			}
			if (msg == null) {
				msg = msg0;
			}
			saveMessage(msg);
			Logger2.info("notifyChatMessage2UI++onSendMessageACK");
			this.connection.notifyChatMessage(null, msg, 1);
		} catch (Exception exce) {
			Logger2.error("Exception onSendMessageACK:", exce.toString());
		}
	}

	private void flushMessages() {
		// Runs at most once per pause: clearing the paused flag stops the next run pass from
		// sending the history again. It also waits for the loader thread.
		if (this.connection.isPaused() && this.historyLoaded) {
			this.connection.setPaused(false);
			if (this.connection.currentKefu != null) {
				Logger2.info("onPublish_remoteNotifyUserEnter(outputMsgList2UI), updateuser.externalname =" + this.connection.currentKefu.externalName);
				this.connection.notifyUserChanged(this.connection.currentKefu, 1, false);
				// The pending agent change is reported once and then cleared.
				this.connection.currentKefu = null;
			}
			Logger2.info("notifyChatMessage2UI++outputMsgList2UI");
			this.connection.notifyChatMessage(this.loadedMessages, null, 0);
		}
	}

	@Override
	public void run() {
		try {
			// The flush is tried on every pass, before the queue checks, so history reaches the UI
			// even when nothing is pending.
			flushMessages();
			if (this.connection == null) {
				return;
			}
			if (this.pendingQueue.size() <= 0) {
				Logger2.error("needSendMsgList", "_needSendMsgList.size()=0");
				return;
			}
			ArrayList<Message2> successmsgs = new ArrayList<Message2>();
			ArrayList<Message2> failedmsgs = new ArrayList<Message2>();
			ArrayList<Message2> tosendmsgs = new ArrayList<Message2>();
			long nowTime = System.currentTimeMillis();
			int count = 0;
			// Iterates a copy, so removeMessage below can change pendingQueue without breaking
			// this loop.
			for (Message2 msg : new ArrayList<Message2>(this.pendingQueue)) {
				if (msg == null) {
					continue;
				}
				// The order of tests matters. A status-3 message with state 3 or more is dropped
				// before the retry test can see it, so a message is resent only while state is
				// below 3. A status-1 message whose expireTime is over 10 s old becomes 3, and is
				// resent on a later pass once 2 s have passed.
				if (msg.sendStatus == 2) {
					successmsgs.add(msg);
				} else if (msg.sendStatus == 0) {
					tosendmsgs.add(msg);
				} else if (msg.state >= 3
						&& msg.sendStatus == 3) {
					// Failed entries leave the queue without a UI notification.
					failedmsgs.add(msg);
				} else if (msg.sendStatus == 1
						&& nowTime - msg.expireTime > 10000) {
					msg.sendStatus = 3;
				} else if (msg.sendStatus == 3
						&& nowTime - msg.expireTime > 2000) {
					tosendmsgs.add(msg);
				}
			}
			if (successmsgs.size() > 0 || failedmsgs.size() > 0
					|| tosendmsgs.size() > 0) {
				Logger2.error("successmsg:", String.valueOf(successmsgs.size()), "failedmsgs:", String.valueOf(failedmsgs.size()), "tosendmsgs:", String.valueOf(tosendmsgs.size()));
				for (int i = 0; i < successmsgs.size(); ++i) {
					Message2 msg = successmsgs.get(i);
					if (msg == null) {
						continue;
					}
					removeMessage(this.pendingQueue, this.unsentMessages, msg);
					Logger2.info("notifyChatMessage2UI++run()");
					this.connection.notifyChatMessage(null, msg, 1);
				}
				for (int i = 0; i < failedmsgs.size(); ++i) {
					Message2 msg = failedmsgs.get(i);
					if (msg == null) {
						continue;
					}
					removeMessage(this.pendingQueue, this.unsentMessages, msg);
				}
				for (int i = 0; i < tosendmsgs.size(); ++i) {
					Message2 msg = tosendmsgs.get(i);
					if (msg == null) {
						continue;
					}
					++count;
					// At most three messages are sent per pass; the rest wait for the next run.
					if (count > 3) {
						break;
					}
					// state counts send attempts and expireTime is the start of the timeout window
					// checked above.
					msg.state++;
					msg.expireTime = nowTime;
					if (this.connection != null) {
						sendToNet(msg);
					}
				}
			}
		} catch (Exception exce) {
			Logger2.error("Exception run:", exce.toString());
		}
	}

	public void sendToNet(Message2 msg) {
		// Without a user id and session id nothing is published and sendStatus is left unchanged,
		// so a status-0 message stays in the to-send group for a later run.
		if (this.connection.getSessionInfo().userId == null ||
				this.connection.getSessionInfo().sessionId == null) {
			return;
		}
		msg.sendStatus = 1;
		if (msg.msgType == 1) {
			// & is escaped first so the & of the new entities is not escaped again. Example:
			// "a<b&c" becomes "a&lt;b&amp;c".
			msg.text = msg.text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		}
		Logger2.info("sendtonet", "router,m.textmsg:" + msg.text);
		if (msg.msgType == 5) {
			SystemMessage smsg = (SystemMessage) msg;
			// Subtype 55 rebuilds placeholderText before formatting, because buildMessageRequest
			// formats product messages from that field.
			if (msg.subType == 55) {
				smsg.placeholderText = smsg.buildGoodsUrl(this.connection.getSettingId(), this.connection.getServerInfo().siteId, smsg.extra);
			}
		}
		// Built for every message, but only the default branch below uses it.
		String m = RequestBuilder.buildMessageRequest(msg);
		String sendstr = null;
		// Subtypes 56 and 51 need serverAddress and clear it after use, so only one such request
		// goes out until it is set again.
		if (msg.subType == 56) {
			if (this.connection.serverAddress == null) {
				return;
			}
			this.connection.serverAddress = null;

			sendstr = RequestBuilder.buildTransferAction(((SystemMessage) msg).answerCount, AppConfig.getInstance().accountId, AppConfig.getInstance().siteId,
					((SystemMessage) msg).questionCount, AppConfig.getInstance().sessionState.source, ((SystemMessage)msg).problemText, "", "");

		} else if (msg.subType == 51) {
			if (this.connection.serverAddress == null) {
				return;
			}
			this.connection.serverAddress = null;

			sendstr = RequestBuilder.buildEvaluationRequest(
					this.connection.getSessionInfo().userId, this.connection
							.getSessionInfo().sessionId, AppConfig.getInstance().accountId,
					AppConfig.getInstance().groupId);
		} else if (msg.subType == 513) {
			sendstr = RequestBuilder.buildEvaluationRequest(AppConfig.getInstance().accountId,
					AppConfig.getInstance().siteId, String.valueOf(((SystemMessage) msg).rating), this.connection.getSettingId());
		} else {
			sendstr = RequestBuilder.buildSendMessage(AppConfig.getInstance().accountId,
					this.connection.getSessionInfo().userId, this.connection.getSessionInfo().sessionId,
					m, System.currentTimeMillis());
		}
		Logger2.info("sendtonet", "router:" + sendstr);
		// The network copy is published with the escaped text.
		this.connection.publishVisitorMsg(sendstr);
		if (msg.msgType == 1) {
			// The reverse runs in the opposite order, &amp; last, so the text round-trips.
			// Example: "&lt;" was sent as "&amp;lt;" and is restored to "&lt;", not to "<".
			msg.text = msg.text.replace("&lt;", "<").replace("&gt;", ">")
					.replace("&amp;", "&");
		}
	}
}
