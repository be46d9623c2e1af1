package duia.living.sdk.record.chat.kit;

import java.util.ArrayList;
import java.util.List;

import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.record.play.contract.Contract;
import duia.living.sdk.record.play.playerkit.RecordDataBuilder;

/**
 * Ties the replay's chat to its clock: while playing, the messages whose time the replay has just
 * passed go into the chat pool; after a jump the pool is filled anew with the last messages before
 * the new place.
 */
public class RecordChatTimeLinkerKit {
    /** How many messages before the place a jump shows. */
    private static final int SEEK_WINDOW = 30;
    private final RecordChatPoolManager poolManager;
    /** The last position (ms) whose messages are in the pool; -1 before the first. */
    private long linkedPosition = -1;

    public RecordChatTimeLinkerKit(RecordChatPoolManager poolManager) {
        this.poolManager = poolManager;
    }

    /**
     * @param position     the replay's place in ms
     * @param chatEntities the replay's messages in time order
     * @param listChatTime each message's time in ms, in the same order
     */
    public void linkChatMessage(long position, Contract.PlayModel model, RecordDataBuilder dataBuilder,
                                List<DuiaChatMessage> chatEntities, List<String> listChatTime) {
        if (poolManager == null || chatEntities == null || listChatTime == null) {
            return;
        }
        int count = Math.min(chatEntities.size(), listChatTime.size());
        if (model == Contract.PlayModel.PLAY_SEEKTOUCH || position < linkedPosition) {
            List<DuiaChatMessage> before = new ArrayList<>();
            for (int i = 0; i < count && time(listChatTime.get(i)) <= position; i++) {
                before.add(chatEntities.get(i));
            }
            poolManager.cleanPool(before.subList(Math.max(0, before.size() - SEEK_WINDOW), before.size()));
        } else {
            for (int i = 0; i < count; i++) {
                long time = time(listChatTime.get(i));
                if (time > position) {
                    break;
                }
                if (time > linkedPosition) {
                    poolManager.addMessageToPool(chatEntities.get(i));
                }
            }
        }
        linkedPosition = position;
    }

    private static long time(String ms) {
        try {
            return Long.parseLong(ms);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}
