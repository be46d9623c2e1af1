/*
 * Shows chat messages from a DuiaConversation in a RecyclerView. It works on a local copy, mList,
 * which notifyData rebuilds from the conversation's current page. appendDatas decides where
 * incoming messages go. With auto-scroll on and the view at the bottom, they are added to the
 * conversation and animated in. Otherwise they are buffered as unread, and the count is reported
 * to the UnReadMessageListener. Once the conversation holds 500 messages, the newest 80 are handed
 * to a ChatPoolListener for cleanup instead. toBottom later feeds the unread buffer back through
 * appendDatas, and the scroll-animation callback calls it, so buffered messages are shown once
 * scrolling settles.
 */
package duia.living.sdk.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.tool_core.helper.AppContextHelper;

import duia.living.sdk.R;
import duia.living.sdk.chat.tools.ChatPoolListener;
import duia.living.sdk.chat.tools.ChatResourceManager;
import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.chat.tools.DuiaConversation;
import duia.living.sdk.chat.tools.UnReadMessageListener;
import duia.living.sdk.chat.widget.ChatBaseViewHolder;
import duia.living.sdk.chat.widget.TextViewHolder;
import duia.living.sdk.core.helper.common.LoggerHelper;
import duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView;
import duia.living.sdk.living.chat.view.autorecycleview.ScrollSpeedLinearLayoutManger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DuiaChatMessageAdapter extends RecyclerView.Adapter<ChatBaseViewHolder> {
    /**
     * View types are layout resource ids; TextViewHolder receives the id and inflates it
     * accordingly.
     */
    public static final int VIEW_TYPE_TOP = R.layout.lv_item_chatview_top;          //置顶
    public static final int VIEW_TYPE_TOPRV = R.layout.lv_item_chatview_toprv;
    public static final int VIEW_TYPE_COMMON = R.layout.lv_item_chatview;           //普通聊天
    /**
     * Gift drawables passed to every bound holder; they stay null if loading in the constructor
     * fails.
     */
    Map<String, Drawable> mapgift;


    private Context mContext;

    /**
     * The page of the conversation that notifyData copies into mList; this class never changes it
     * from 1.
     */
    private int cur_page_num = 1;


    UnReadMessageListener unReadMessageListener;

    private DuiaConversation conversation;

    private ScrollSpeedLinearLayoutManger mLayoutManager;

    public DuiaChatMessageAdapter(final Context context, ScrollSpeedLinearLayoutManger layoutManager, DuiaConversation conversation) {
        mContext = context;
        mLayoutManager = layoutManager;
        this.conversation = conversation;
        try {
            mapgift = ChatResourceManager.get().getCompressGiftMap();
        } catch (Exception e) {
            LoggerHelper.e("accept>>[throwable]>>用于聊天区显示的剪切礼物-初始化失败","", false,"直播-回放DuiaChatMessageAdapter>>行数:"+Thread.currentThread().getStackTrace()[2].getLineNumber());
            e.printStackTrace();
        }
    }

    /**
     * Display copy of the conversation page; it only changes through notifyData and
     * clearAdapterData.
     */
    private List<DuiaChatMessage> mList = new LinkedList<>();
    /**
     * False while the user has scrolled away from the bottom; incoming messages are then buffered
     * as unread rather than shown.
     */
    private boolean isScrollBottom = true;
    boolean isAutoScroll = true;
    /**
     * Makes the seek layout animation play only on the first non-empty seek batch.
     */
    boolean isFirstAnim = true;

    public void addUnReadMessageListener(UnReadMessageListener unReadMessageListener) {
        // A null argument leaves any previously set listener in place.
        if (unReadMessageListener != null) {
            this.unReadMessageListener = unReadMessageListener;
        }
    }

    @Override
    public ChatBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextViewHolder holder;
        // Every view type uses TextViewHolder.
        holder = new TextViewHolder(mContext, parent, viewType);
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // A message view type of -1 maps to the top layout, -2 to the top RV layout, and any other
        // value to the normal chat layout.
        if (mList.get(position).getViewType() == -1) {
            return VIEW_TYPE_TOP;
        } else if (mList.get(position).getViewType() == -2) {
            return VIEW_TYPE_TOPRV;
        } else {
            return VIEW_TYPE_COMMON;
        }
    }

    @Override
    public void onBindViewHolder(ChatBaseViewHolder holder, int position) {
        DuiaChatMessage msg = mList.get(position);
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).bindData(msg, mapgift, holder.getItemViewType());
        }
    }


    public void appendDatas(boolean direction, List<DuiaChatMessage> list, final AutoPollRecyclerView recyclerView, boolean needScrollBottom, ChatPoolListener listener) {
        try {
            // At 500 or more messages the incoming list is not added. With a listener, the slice
            // from size-80 to size (indices 420 to 499 when there are exactly 500) is copied and
            // handed to cleanPool. With a null listener, as passed from toBottom, nothing happens.
            if (conversation.getMessageList().size() >= 500) {  //消息达到500条时，只保留最近的消息并交给监听清理
                if (listener != null) {
                    List<DuiaChatMessage> list1 = new ArrayList<>();
                    list1.addAll(conversation.getMessageList().subList(conversation.getMessageList().size() - 80, conversation.getMessageList().size()));    //80条
                    listener.cleanPool(list1);
                    LoggerHelper.e("appendDatas-数据超过设定最大值，进行清理收数据-开始清理","", false,"直播-回放DuiaChatMessageAdapter>>行数:"+Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            } else {
                if (isAutoScroll) {
                    if (isScrollBottom) {
                        if (list.size() > 0) {
                            conversation.addAppendDatas(list);
                            // mList must be refreshed before the notify calls, because the
                            // positions below are counted against the conversation.
                            notifyData();
                            // The new items are the last list.size() entries; e.g. 5 messages
                            // appended, bringing the total to 120, are reported at positions 115
                            // to 119.
                            notifyItemRangeInserted(conversation.messageSize() - list.size(), list.size());
                            notifyItemRangeChanged(conversation.messageSize() - list.size(), list.size());
                            recyclerView.start(direction, list.size(), conversation.messageSize(), needScrollBottom);
                            //定位到最底部
                            recyclerView.setScrollAnimListener(new AutoPollRecyclerView.ScrollAnimListener() {
                                @Override
                                public void scrollAnimListener(boolean scroll) {        //动画完成后继续定位
                                    if (!scroll) {
                                        isScrollBottom = true;
                                        toBottom(recyclerView);
                                        LoggerHelper.e("appendDatas-scrollAnimListener11111","", false,"直播-回放DuiaChatMessageAdapter>>行数:"+Thread.currentThread().getStackTrace()[2].getLineNumber());
                                    }
                                }
                            });
                        }
                    } else {
                        conversation.addUnReadMessages(list);
                        int unReadMessageSize = conversation.getUnReadMessage();
                        if (unReadMessageListener != null) {
                            if (unReadMessageSize > 0) {
                                unReadMessageListener.OnUnRead(unReadMessageSize);
                            }
                        }
                    }
                } else {
                    // With auto-scroll off the bottom flag is cleared too, so messages stay
                    // buffered until toBottom or setIsAutoScroll resets both flags.
                    isScrollBottom = false;
                    conversation.addUnReadMessages(list);
                    int unReadMessageSize = conversation.getUnReadMessage();
                    if (unReadMessageListener != null) {
                        if (unReadMessageSize > 0) {
                            unReadMessageListener.OnUnRead(unReadMessageSize);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void appendDatasBySeekNoty(List<DuiaChatMessage> list, AutoPollRecyclerView recyclerView) {
        if (list.size() > 0) {
            if (isFirstAnim) {
                LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(AppContextHelper.getContext(), R.anim.layout_animation_up_fill);
                recyclerView.setLayoutAnimation(anim);
                recyclerView.scheduleLayoutAnimation();
                isFirstAnim = false;
            }
            conversation.addAppendDatas(list);
            notifyData();
            // Unlike appendDatas, this path redraws the whole list and jumps straight to the last
            // item instead of animating.
            recyclerView.resetIndex(conversation.messageSize());
            notifyDataSetChanged();
            recyclerView.getLayoutManager().scrollToPosition(getItemCount() - 1);
        }
    }


    public void clearAdapterData(AutoPollRecyclerView recyclerView) {
        mList.clear();
        // Empties the conversation as well as the local copy.
        conversation.set(new ArrayList<DuiaChatMessage>());
        notifyDataSetChanged();   //刷新adapter
        if (recyclerView != null) {
            recyclerView.resetIndex(0);    //刷新索引
        }
    }

    @Override
    public int getItemCount() {
        // Counts mList, which can lag the conversation until notifyData runs.
        return mList == null ? 0 : mList.size();
    }

    public int notifyData() {
        List<DuiaChatMessage> messages = conversation.getMessageList(cur_page_num);
        mList.clear();
        mList.addAll(messages);
        return mList.size();
    }

    public void setIsAutoScroll(boolean isScrollBottom, boolean isScrollHere) {
        this.isScrollBottom = isScrollBottom;
        this.isAutoScroll = isScrollHere;
    }

    public void stopAnim(AutoPollRecyclerView recyclerView) {
        recyclerView.stopForDestroy();
        conversation.cleanForDestroy();
    }


    /**
     * Both flags are set first so the appendDatas call takes the display branch; the unread buffer
     * is then marked read.
     */
    public void toBottom(AutoPollRecyclerView recyclerView) {
        isAutoScroll = true;
        isScrollBottom = true;
        List<DuiaChatMessage> messages = conversation.getUnReadMessageDatas();
        if (messages != null && messages.size() > 0) {
            if (messages.size() > 0) {
                appendDatas(false, messages, recyclerView, false, null);
            }
            conversation.markAllMessageRead();
        }
    }
}
