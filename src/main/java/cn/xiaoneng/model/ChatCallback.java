/*
 * Declares the notifications a chat implementer receives. There are fifteen void methods covering
 * flag and count changes, plain and per-user messages, session and message-list updates, range,
 * detail and product-item loads, key/value pairs, state changes and raw payloads. None declares a
 * checked exception, so an implementer must handle its own checked failures instead of passing
 * them back to the caller.
 */
package cn.xiaoneng.model;

import java.util.List;

import cn.xiaoneng.message.Message2;
import cn.xiaoneng.notify.SessionState;

/**
 *         通信回调
 */
public interface ChatCallback {

    void onFlagChanged(int flag);
	
	void onMessage(String text, String sellerid);

	void onUserChanged(String text, String sellerid, BaseUser user, boolean isSession);

	void onUserMessage(String text, String sellerid, BaseUser user);

	void onSessionUpdate(String sessionid, String setting, String activetime, String avtive, int cnt);

	void onListUpdate(String sessionid, List<Message2> list, Message2 lastvisible, int isHistory);

	void onUserEvent(String text, int action);

	void onCountChanged(int count);

	void onRangeUpdate(String sid, int cnt, int history, int action);

	void onDetailUpdate(String sid, int cnt, int total, String gid, int action, int width, int count, int sort);

	void onItemsLoaded(String sid, int cnt, String goods, List<ProductItem> items);

	void onPairEvent(String key, String value);

	void onUserPairEvent(String key, String value, BaseUser user);

	void onStateChanged(int chatId);

	void onPayload(String payload, SessionState state);

}
