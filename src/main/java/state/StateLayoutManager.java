/*
 * Keeps a container, the id of its content view and optional empty and error holders. setEmptyView
 * and setErrorView add a holder's view to the container, filling it, and wire a tap on that view
 * to the holder's retry listener. setState looks the content up again by id, shows only the view
 * that matches the new state, and then reports that state to the listener, if one is set.
 */
package state;

import android.view.View;
import android.view.ViewGroup;

/**
 * Switches a container between its content view (state 0), its empty view (1) and its error view
 * (2), and tells the screen which one is on.
 */
public class StateLayoutManager {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;

    /**
     * The screen behind the states.
     */
    public interface OnStateChangeListener {
        void onLoading();

        void onContent();

        void onEmpty();

        void onError();
    }

    private final ViewGroup container;
    private final int contentId;
    private StateViewHolder emptyView;
    private StateViewHolder errorView;
    private OnStateChangeListener listener;
    /**
     * Starts at content, so a holder attached before any setState call begins hidden.
     */
    private int state = STATE_CONTENT;

    public StateLayoutManager(ViewGroup container, int contentId) {
        this.container = container;
        this.contentId = contentId;
    }

    public void setEmptyView(StateViewHolder holder) {
        emptyView = attach(holder, STATE_EMPTY);
    }

    public void setErrorView(StateViewHolder holder) {
        errorView = attach(holder, STATE_ERROR);
    }

    public void setStateListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    public void setState(int newState) {
        state = newState;
        // The content is looked up on every call. If the id is not found, only the state views
        // change.
        View content = container.findViewById(contentId);
        if (content != null) {
            content.setVisibility(newState == STATE_CONTENT ? View.VISIBLE : View.GONE);
        }
        if (emptyView != null) {
            emptyView.view.setVisibility(newState == STATE_EMPTY ? View.VISIBLE : View.GONE);
        }
        if (errorView != null) {
            errorView.view.setVisibility(newState == STATE_ERROR ? View.VISIBLE : View.GONE);
        }
        // Views switch even without a listener. Only the notice is skipped.
        if (listener == null) {
            return;
        }
        if (newState == STATE_CONTENT) {
            listener.onContent();
        } else if (newState == STATE_EMPTY) {
            listener.onEmpty();
        } else if (newState == STATE_ERROR) {
            listener.onError();
        } else {
            listener.onLoading();
        }
    }

    private StateViewHolder attach(final StateViewHolder holder, final int forState) {
        // Matches the current state, so a holder attached after setState(STATE_EMPTY) shows at
        // once.
        holder.view.setVisibility(state == forState ? View.VISIBLE : View.GONE);
        holder.view.setOnClickListener(v -> {
            if (holder.listener != null) {
                // Reports the state fixed when the holder was attached, not the one showing now.
                holder.listener.onRetry(forState);
            }
        });
        // Each call adds another view. Replacing a holder leaves the old view in the container,
        // where setState no longer toggles it.
        container.addView(holder.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return holder;
    }
}
