package stateview;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches a container between its content view (state 0) and the state views added to it
 * (state 1, 2, ... in the order added; state 2 is the net error view when it was added second,
 * else the last one added). The first time the content is shown the screen is asked to load it.
 */
public class StateLayoutManager {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_ERROR = 2;

    /**
     * The screen behind the states: loads the content and hears of the network.
     */
    public interface StateViewCallback {
        void initData();

        void onNetConnected();

        void onNetDisconnected();
    }

    private final ViewGroup container;
    private final int contentId;
    private final List<StateViewHolder> stateViews = new ArrayList<>();
    private StateViewCallback callback;
    private boolean dataLoaded;
    private int state = -1;

    public StateLayoutManager(ViewGroup container, int contentId) {
        this.container = container;
        this.contentId = contentId;
    }

    public void addStateView(StateViewHolder holder) {
        stateViews.add(holder);
        holder.view.setVisibility(View.GONE);
        container.addView(holder.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setStateViewCallback(StateViewCallback callback) {
        this.callback = callback;
    }

    public int getState() {
        return state;
    }

    public void showState(final int newState) {
        state = newState;
        View content = container.findViewById(contentId);
        StateViewHolder shown = holderOf(newState);
        if (content != null) {
            content.setVisibility(shown == null ? View.VISIBLE : View.GONE);
        }
        for (StateViewHolder holder : stateViews) {
            holder.view.setVisibility(holder == shown ? View.VISIBLE : View.GONE);
        }
        if (shown != null) {
            shown.view.setOnClickListener(v -> {
                if (shown.listener != null) {
                    shown.listener.onRetry(newState);
                }
            });
            if (shown.listener != null) {
                shown.listener.setErrorImage();
            }
        } else if (!dataLoaded && callback != null) {
            dataLoaded = true;
            callback.initData();
        }
    }

    private StateViewHolder holderOf(int s) {
        if (s <= STATE_CONTENT || stateViews.isEmpty()) {
            return null;
        }
        if (s - 1 < stateViews.size()) {
            return stateViews.get(s - 1);
        }
        return stateViews.get(stateViews.size() - 1);
    }
}
