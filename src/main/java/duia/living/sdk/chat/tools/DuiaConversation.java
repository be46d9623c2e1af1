package duia.living.sdk.chat.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the chat list: those shown, and those that arrived while the viewer was
 * scrolled away (unread, shown once the list goes back to the bottom).
 */
public class DuiaConversation {
    /** Messages a page of the list shows. */
    public static final int PAGE_SIZE = 500;

    private List<DuiaChatMessage> messages = new ArrayList<>();
    private final List<DuiaChatMessage> unread = new ArrayList<>();

    public synchronized List<DuiaChatMessage> getMessageList() {
        return messages;
    }

    /** Page 1 is the newest PAGE_SIZE messages, page 2 those before, ... */
    public synchronized List<DuiaChatMessage> getMessageList(int page) {
        int end = Math.max(0, messages.size() - (page - 1) * PAGE_SIZE);
        int start = Math.max(0, end - PAGE_SIZE);
        return new ArrayList<>(messages.subList(start, end));
    }

    public synchronized void addAppendDatas(List<DuiaChatMessage> list) {
        messages.addAll(list);
    }

    public synchronized int messageSize() {
        return messages.size();
    }

    public synchronized void addUnReadMessages(List<DuiaChatMessage> list) {
        unread.addAll(list);
    }

    public synchronized int getUnReadMessage() {
        return unread.size();
    }

    public synchronized List<DuiaChatMessage> getUnReadMessageDatas() {
        return new ArrayList<>(unread);
    }

    public synchronized void markAllMessageRead() {
        unread.clear();
    }

    public synchronized void set(List<DuiaChatMessage> list) {
        messages = list;
        unread.clear();
    }

    public synchronized void cleanForDestroy() {
        messages.clear();
        unread.clear();
    }
}
