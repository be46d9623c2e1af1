/*
 * Keeps chat messages in a list guarded by mLock, the read/write lock inherited from
 * AbstractChatManager. Writers, addMsg and clearAll, take the write lock. getMsgList takes the
 * read lock and returns a copy, so callers can iterate over it while other threads keep adding
 * messages.
 */
package com.evdanix.living_sdk.living.chat;

import com.evdanix.living_sdk.living.LivingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动消息
 */
public class ChatManager extends AbstractChatManager {

    private List<AbsChatMessage> chatMsgList = new ArrayList<AbsChatMessage>();

    /**
     * 添加一条聊天消息
     */
    public void addMsg(AbsChatMessage msg) {
        mLock.writeLock().lock();
        try {
            // A message is stored only when checkChatByNet returns false for its text; the msg
            // argument must not be null.
            if (!LivingUtils.checkChatByNet(msg.getMsg())) {
                chatMsgList.add(msg);
            }
        } finally {
            mLock.writeLock().unlock();
        }
    }

    /**
     * 获取所有消息
     */
    public List<AbsChatMessage> getMsgList() {
        mLock.readLock().lock();
        try {
            return new ArrayList<AbsChatMessage>(chatMsgList);
        } finally {
            mLock.readLock().unlock();
        }
    }

    /**
     * 清除所有消息
     */
    public void clearAll() {
        mLock.writeLock().lock();
        try {
            chatMsgList.clear();
        } finally {
            mLock.writeLock().unlock();
        }
    }

}
