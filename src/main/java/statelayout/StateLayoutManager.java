/*
 * Keeps a container, the id of its content view and optional empty and net-error pages. Each page
 * is added to the container, filling it, and starts hidden. showState looks the content up again
 * by id and shows only the view that matches the new state. The first time content is shown while
 * a listener is set, the listener's initRecyclerView is called, and only once.
 */
package statelayout;

import android.view.View;
import android.view.ViewGroup;

/**
 * Shows one state of a page in its container: the content (0), the empty page (1) or the network
 * error page (2). The first time the content shows, the host sets up its list.
 */
public class StateLayoutManager {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_NET_ERROR = 2;

    /** The host of the page. */
    public interface OnStateListener {
        void onLoadStart();

        void onLoadEnd();

        void onLoadCancel();

        /** The content shows for the first time. */
        void initRecyclerView();
    }

    private final ViewGroup container;
    private final int contentId;
    private StateViewHolder emptyView;
    private StateViewHolder netErrorView;
    private OnStateListener listener;
    /**
     * Set once initRecyclerView has run, so later showState(STATE_CONTENT) calls skip it.
     */
    private boolean contentReady;
    /**
     * -1 until the first showState, so getState reports -1 before any state has been shown.
     */
    private int state = -1;

    public StateLayoutManager(ViewGroup container, int contentId) {
        this.container = container;
        this.contentId = contentId;
    }

    public void setEmptyView(StateViewHolder holder) {
        emptyView = attach(holder, STATE_EMPTY);
    }

    public void setNetErrorView(StateViewHolder holder) {
        netErrorView = attach(holder, STATE_NET_ERROR);
    }

    private StateViewHolder attach(final StateViewHolder holder, final int type) {
        // Always hidden when attached, even if showState already chose its state. It appears only
        // on the next showState.
        holder.view.setVisibility(View.GONE);
        // Without a retry listener no click handler is set, and a tap on the page does nothing.
        if (holder.retryListener != null) {
            holder.view.setOnClickListener(v -> holder.retryListener.onNetErrorRetry(type));
        }
        container.addView(holder.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return holder;
    }

    public void setOnStateListener(OnStateListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    public void showState(int newState) {
        state = newState;
        View content = container.findViewById(contentId);
        if (content != null) {
            content.setVisibility(newState == STATE_CONTENT ? View.VISIBLE : View.GONE);
        }
        if (emptyView != null) {
            emptyView.view.setVisibility(newState == STATE_EMPTY ? View.VISIBLE : View.GONE);
        }
        if (netErrorView != null) {
            netErrorView.view.setVisibility(newState == STATE_NET_ERROR ? View.VISIBLE : View.GONE);
        }
        // If no listener is set the first time content shows, the flag stays false. A later
        // showState(STATE_CONTENT) after setOnStateListener still calls initRecyclerView. Any
        // other state value hides every view.
        if (newState == STATE_CONTENT && !contentReady && listener != null) {
            contentReady = true;
            listener.initRecyclerView();
        }
    }
}
