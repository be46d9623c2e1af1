/*
 * A plain serializable bean for one chat line that computes nothing: each getter returns one field
 * and each setter writes one field. userRole, strText, strRich, headImg, viewType and chatType are
 * also public, so code can read or write them either directly or through the accessors.
 */
package duia.living.sdk.chat.tools;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

/**
 * One chat line of the live room or the replay: who sent it (name, role, avatar, level) and what
 * (the text as sent, the rich text with emoji codes, and the display form ChatUtils makes of it).
 */
public class DuiaChatMessage implements Serializable {
    /** publisher (teacher), student, self, ... */
    public String userRole;
    /**
     * A direct write to this public field and a call to setStrText change the same value, so
     * neither path can be taken to be the only one that updates it.
     */
    public String strText;
    public String strRich;
    public String headImg;
    /** 0 common row, -1 the room's first notice, -2 the replay's notice. */
    public int viewType;
    /** 1 live, 2 live history, -2 replay. */
    public int chatType;
    private String sendName;
    private String viewerId;
    private String cCCustomUa;
    /**
     * Defaults to false when never set, and its getter is named getHistoryType rather than
     * isHistoryType.
     */
    private boolean historyType;
    private String sendTime;
    /**
     * vipState and level default to 0 when never set, and nothing here checks their range.
     */
    private int vipState;
    private int level;
    /** 0 text, 1 gift, 2/3 tips (two badge kinds). */
    private int msgType;
    /**
     * Typed as Object, so serializing the bean succeeds only if the value held here is itself
     * Serializable at runtime; otherwise writeObject throws NotSerializableException.
     */
    private Object message;
    /**
     * Transient, so serialization skips it and a copy read back holds null here even if the
     * original had a display form set.
     */
    private transient SpannableStringBuilder sSBContent;
    /**
     * giftNum and giftName default to 0 and null, and nothing here ties them to msgType.
     */
    private int giftNum;
    private String giftName;
    private String username;

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getStrText() {
        return strText;
    }

    public void setStrText(String strText) {
        this.strText = strText;
    }

    public String getStrRich() {
        return strRich;
    }

    public void setStrRich(String strRich) {
        this.strRich = strRich;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getViewerId() {
        return viewerId;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }

    public String getCCCustomUa() {
        return cCCustomUa;
    }

    public void setCCCustomUa(String cCCustomUa) {
        this.cCCustomUa = cCCustomUa;
    }

    /**
     * Reads the flag as stored; it is false unless setHistoryType(true) was called.
     */
    public boolean getHistoryType() {
        return historyType;
    }

    public void setHistoryType(boolean historyType) {
        this.historyType = historyType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getVipState() {
        return vipState;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Returns null until setSSBContent is called, and again on a deserialized copy, because the
     * field is transient.
     */
    public SpannableStringBuilder getSSBContent() {
        return sSBContent;
    }

    public void setSSBContent(SpannableStringBuilder sSBContent) {
        this.sSBContent = sSBContent;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
