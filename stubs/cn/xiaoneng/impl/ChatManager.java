/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's chat manager (cn.xiaoneng.impl.ChatManager), which no
 * registry serves: it holds the settings of the chat window in front; voice input is on, as the
 * chat servers of the backend stand-in take voice files.
 */
package cn.xiaoneng.impl;

public class ChatManager {

    /** The settings of the chat window in front that its input reads. */
    public static class CurrentSession {
        public boolean voiceEnabled = true;
    }

    private static final ChatManager INSTANCE = new ChatManager();

    private final CurrentSession currentSession = new CurrentSession();

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    public CurrentSession getCurrentSession() {
        return currentSession;
    }
}
