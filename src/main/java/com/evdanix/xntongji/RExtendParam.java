package com.evdanix.xntongji;

/**
 * The extendParam object of a register track: the chat and the guide options the user came from.
 */
public class RExtendParam {
    private String chatId;
    private String optionIds;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getOptionIds() {
        return optionIds;
    }

    public void setOptionIds(String optionIds) {
        this.optionIds = optionIds;
    }
}
