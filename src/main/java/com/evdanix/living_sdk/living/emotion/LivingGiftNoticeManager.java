package com.evdanix.living_sdk.living.emotion;

import com.evdanix.living_sdk.living.View.EventTypeMsg;

import java.util.LinkedList;

import de.greenrobot.event.EventBus;

/**
 * The queue of gifts sent in the room: one gift banner at a time (EventTypeMsg type 0 to the
 * screen); the next is posted when the shown one has ended (resumeGift).
 */
public class LivingGiftNoticeManager {
    private static final int MAX_QUEUE = 50;
    private static final LinkedList<NoticeGift> QUEUE = new LinkedList<>();
    private static boolean showing;

    public static class NoticeGift {
        private String sendName;
        private String giftText;
        private String img_url;

        public NoticeGift(String sendName, String giftText, String img_url) {
            this.sendName = sendName;
            this.giftText = giftText;
            this.img_url = img_url;
        }

        public String getSendName() {
            return sendName;
        }

        public String getGiftText() {
            return giftText;
        }

        public String getImg_url() {
            return img_url;
        }
    }

    public static synchronized void produceGift(NoticeGift gift) {
        if (QUEUE.size() < MAX_QUEUE) {
            QUEUE.add(gift);
        }
        if (!showing) {
            showNext();
        }
    }

    /** The shown gift has ended: the next one in the queue, if any, is shown. */
    public static synchronized void resumeGift(int count) {
        showing = false;
        for (int i = 0; i < count && !showing; i++) {
            showNext();
        }
    }

    private static void showNext() {
        NoticeGift next = QUEUE.poll();
        if (next == null) {
            showing = false;
            return;
        }
        showing = true;
        EventBus.getDefault().post(new EventTypeMsg(next, 0));
    }
}
