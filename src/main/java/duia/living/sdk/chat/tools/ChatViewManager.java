package duia.living.sdk.chat.tools;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import duia.living.sdk.chat.adapter.DuiaChatMessageAdapter;
import duia.living.sdk.core.view.control.danmu.DanmuControl;
import duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView;
import duia.living.sdk.living.chat.view.autorecycleview.ScrollSpeedLinearLayoutManger;

/**
 * Drives the chat list: the chat pools hand it batches of messages, it appends them to the list
 * (scrolling along while the viewer stays at the bottom) and reports when the viewer scrolls away
 * or comes back.
 */
public class ChatViewManager {

    public interface ChatScrollBottomListener {
        void chatScrollToBottom(boolean isBottom);
    }

    public AutoPollRecyclerView rv_chat_content;
    public DuiaChatMessageAdapter mAdapter;
    public DanmuControl danmuControl;
    private final DuiaConversation conversation = new DuiaConversation();
    private ChatScrollBottomListener scrollBottomListener;

    public ChatViewManager(Context context, AutoPollRecyclerView recyclerView) {
        this.rv_chat_content = recyclerView;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        mAdapter = new DuiaChatMessageAdapter(context,
                lm instanceof ScrollSpeedLinearLayoutManger ? (ScrollSpeedLinearLayoutManger) lm : null, conversation);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                boolean bottom = rv_chat_content.isVisBottom();
                mAdapter.setIsAutoScroll(bottom, bottom);
                if (bottom) {
                    mAdapter.toBottom(rv_chat_content);
                }
                if (scrollBottomListener != null) {
                    scrollBottomListener.chatScrollToBottom(bottom);
                }
            }
        });
    }

    public void init(DanmuControl danmuControl) {
        this.danmuControl = danmuControl;
    }

    public DuiaChatMessageAdapter getRvAdapter() {
        return mAdapter;
    }

    public DuiaChatMessageAdapter getChatMessageAdapter() {
        return mAdapter;
    }

    public AutoPollRecyclerView getRv_chat_content() {
        return rv_chat_content;
    }

    public void addUnReadMessageListener(UnReadMessageListener listener) {
        mAdapter.addUnReadMessageListener(listener);
    }

    public void setIsChatScrollBottomListener(ChatScrollBottomListener listener) {
        this.scrollBottomListener = listener;
    }

    /**
     * Appends a batch from the pool; the first batch of a room scrolls in from the top.
     */
    public void startAnim(boolean first, List<DuiaChatMessage> messages, ChatPoolListener listener) {
        mAdapter.appendDatas(first, messages, rv_chat_content, true, listener);
    }

    /** Shows a batch at once (after a seek or a clean), at the bottom of the list. */
    public void startAnimBySeekNoty(List<DuiaChatMessage> messages) {
        mAdapter.appendDatasBySeekNoty(messages, rv_chat_content);
    }

    public void clearAdapterDatas() {
        mAdapter.clearAdapterData(rv_chat_content);
    }

    public void stop() {
        mAdapter.stopAnim(rv_chat_content);
    }
}
