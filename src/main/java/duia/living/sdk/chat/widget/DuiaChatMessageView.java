/*
 * Hosts the chat message list: it inflates an auto-polling RecyclerView, gives it spacing, a fast
 * item animator and a speed-adjusted linear layout manager, and hands it to a ChatViewManager that
 * callers reach through getViewManager.
 */
package duia.living.sdk.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdanix.tool_core.helper.AppContextHelper;

import duia.living.sdk.R;
import duia.living.sdk.chat.tools.ChatViewManager;
import duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView;
import duia.living.sdk.living.chat.view.autorecycleview.ScrollSpeedLinearLayoutManger;
import duia.living.sdk.living.play.playerkit.ViewBuilder;

/**
 * 内部聊天消息栏
 */
public class DuiaChatMessageView extends FrameLayout {
    ViewBuilder viewBuilder;
    private AutoPollRecyclerView rv_chat_content;
    private ChatViewManager viewManager;


    public DuiaChatMessageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DuiaChatMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DuiaChatMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lv_view_chatmessage, this);
        rv_chat_content = findViewById(R.id.rv_chat_content);
        // SpaceItemDecoration receives 20 as the gap between chat items.
        rv_chat_content.addItemDecoration(new SpaceItemDecoration(20));
        rv_chat_content.setHasFixedSize(true);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Removals happen instantly and additions animate for 30 ms, so a busy chat does not queue
        // long animations.
        animator.setRemoveDuration(0);
        animator.setAddDuration(30);
        rv_chat_content.setItemAnimator(animator);
        // The layout manager is built with the application context from AppContextHelper rather
        // than the view's context.
        LinearLayoutManager gttLinearLayoutManager = new ScrollSpeedLinearLayoutManger(AppContextHelper.getAppContext());
        gttLinearLayoutManager.setSmoothScrollbarEnabled(true);
        rv_chat_content.setLayoutManager(gttLinearLayoutManager);
        // Created last so the manager receives a fully configured RecyclerView.
        viewManager = new ChatViewManager(context, rv_chat_content);

    }

    public void toDestroy() {
    }

    public void setViewBuilder(ViewBuilder viewBuilder) {
        this.viewBuilder = viewBuilder;
    }

    public ChatViewManager getViewManager() {
        return viewManager;
    }

}
