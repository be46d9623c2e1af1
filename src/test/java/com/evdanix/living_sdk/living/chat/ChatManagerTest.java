package com.evdanix.living_sdk.living.chat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The live room's chat pool: messages are kept in order, a message carrying a web link is kept
 * out, the list handed out is a copy and clearing empties the pool.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatManagerTest {

    private static AbsChatMessage message(String text) {
        AbsChatMessage msg = new AbsChatMessage() {
        };
        msg.setMsg(text);
        return msg;
    }

    @Test
    public void thePoolKeepsMessagesButNotLinks() {
        ChatManager pool = new ChatManager();
        pool.addMsg(message("老师好"));
        pool.addMsg(message("加群 www.spam.example 领资料"));
        pool.addMsg(message("听懂了[微笑]"));

        List<AbsChatMessage> list = pool.getMsgList();
        assertEquals(2, list.size());
        assertEquals("老师好", list.get(0).getMsg());
        assertEquals("听懂了[微笑]", list.get(1).getMsg());

        list.clear();
        assertEquals(2, pool.getMsgList().size());
        pool.clearAll();
        assertEquals(0, pool.getMsgList().size());
    }
}
