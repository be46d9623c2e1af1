package state;

import android.view.View;
import android.widget.ImageView;

/**
 * A state view (net error, nothing here) with its message and picture ids and, for the empty view,
 * the picture it shows; a tap on it asks the listener to retry.
 */
public class StateViewHolder {
    final View view;
    final int messageId;
    final int imageId;
    final StateCallbacks.OnRetryListener listener;

    public StateViewHolder(View view, int messageId, int imageId, StateCallbacks.OnRetryListener listener) {
        this(view, messageId, imageId, 0, listener);
    }

    public StateViewHolder(View view, int messageId, int imageId, int imageRes, StateCallbacks.OnRetryListener listener) {
        this.view = view;
        this.messageId = messageId;
        this.imageId = imageId;
        this.listener = listener;
        if (imageRes != 0) {
            ImageView image = view.findViewById(imageId);
            if (image != null) {
                image.setImageResource(imageRes);
            }
        }
    }

    public View getView() {
        return view;
    }
}
