/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: the room's switches.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class SettingInfo {

    private boolean allowChat;
    private boolean allowQuestion;

    public boolean isAllowChat() {
        return allowChat;
    }

    public void setAllowChat(boolean allowChat) {
        this.allowChat = allowChat;
    }

    public boolean isAllowQuestion() {
        return allowQuestion;
    }

    public void setAllowQuestion(boolean allowQuestion) {
        this.allowQuestion = allowQuestion;
    }
}
