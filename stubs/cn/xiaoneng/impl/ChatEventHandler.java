/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's event handler (cn.xiaoneng.impl.ChatEventHandler),
 * which no registry serves: it hands the chat window's events to the session callback the window
 * sets; until one is set, the events go nowhere.
 */
package cn.xiaoneng.impl;

public class ChatEventHandler {

    /** What the chat window tells the session while the user records or plays voice. */
    public interface SessionCallback {
        void onVoiceRecordStart();
    }

    private static final ChatEventHandler INSTANCE = new ChatEventHandler();

    public SessionCallback sessionCallback = () -> { };

    public static ChatEventHandler getInstance() {
        return INSTANCE;
    }
}
