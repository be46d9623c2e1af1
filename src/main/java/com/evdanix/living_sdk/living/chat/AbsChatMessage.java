/*
 * Base type for chat messages, holding the text, send time, sender id, sender nickname and a
 * UserInfo object. All fields are public and mutable, and the getters and setters simply read and
 * write them. Identity is defined only by the msg text and the sender id, so subclasses that are
 * added to lists or sets compare by those two values.
 */
package com.evdanix.living_sdk.living.chat;

import com.gensee.entity.UserInfo;

public abstract class AbsChatMessage {
    public String rich; // 聊天内容
    public String msg;
    public long time; // 发送时间
    public long mSendID; // user的id
    public String mSendName; // 昵称

    public UserInfo userInfo;

    public String getRich() {
        return rich;
    }

    public void setRich(String rich) {
        this.rich = rich;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getmSendID() {
        return mSendID;
    }

    public void setmSendID(long mSendID) {
        this.mSendID = mSendID;
    }

    public String getmSendName() {
        return mSendName;
    }

    public void setmSendName(String mSendName) {
        this.mSendName = mSendName;
    }



    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AbsChatMessage other = (AbsChatMessage) obj;
        if (msg == null) {
            if (other.msg != null)
                return false;
        } else if (!msg.equals(other.msg))
            return false;

        if (mSendID != other.mSendID)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((msg == null) ? 0 : msg.hashCode());
        result = prime * result + (int) (mSendID ^ (mSendID >>> 32));
        return result;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
