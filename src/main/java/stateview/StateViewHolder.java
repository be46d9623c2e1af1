package stateview;

import android.view.View;

/**
 * A state view (e.g. the net error view) with its message and picture ids; a tap on it asks the
 * listener to retry.
 */
public class StateViewHolder {
    final View view;
    final int messageId;
    final int imageId;
    final StateViewContract.StateViewListener listener;

    public StateViewHolder(View view, int messageId, int imageId, StateViewContract.StateViewListener listener) {
        this.view = view;
        this.messageId = messageId;
        this.imageId = imageId;
        this.listener = listener;
    }

    public View getView() {
        return view;
    }
}
