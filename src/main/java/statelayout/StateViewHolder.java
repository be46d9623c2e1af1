package statelayout;

import android.view.View;

/** A state page: its view, its message and picture views, and the listener of a tap on it. */
public class StateViewHolder {
    final View view;
    final int messageId;
    final int imageId;
    final StateView.OnRetryListener retryListener;

    public StateViewHolder(View view, int messageId, int imageId, StateView.OnRetryListener retryListener) {
        this.view = view;
        this.messageId = messageId;
        this.imageId = imageId;
        this.retryListener = retryListener;
    }
}
