package duia.living.sdk.living.play.manager;

import java.util.LinkedList;

import duia.living.sdk.core.model.LivingSendGiftEntity;

/**
 * The queue of gifts sent in the room: one gift animation at a time; the next is shown when the
 * shown one has ended (resumeGift).
 */
public class LivingGiftNoticeManager {
    private static final int MAX_QUEUE = 50;
    private static final LinkedList<LivingSendGiftEntity> QUEUE = new LinkedList<>();
    private static NotiGiftShowLisenter lisenter;
    private static boolean showing;

    public interface NotiGiftShowLisenter {
        void showGift(LivingSendGiftEntity entity);
    }

    public static synchronized void produceGift(LivingSendGiftEntity entity, NotiGiftShowLisenter showLisenter) {
        lisenter = showLisenter;
        if (QUEUE.size() < MAX_QUEUE) {
            QUEUE.add(entity);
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
        LivingSendGiftEntity next = QUEUE.poll();
        if (next == null || lisenter == null) {
            showing = false;
            return;
        }
        showing = true;
        lisenter.showGift(next);
    }

    public static synchronized void destroy() {
        QUEUE.clear();
        lisenter = null;
        showing = false;
    }
}
