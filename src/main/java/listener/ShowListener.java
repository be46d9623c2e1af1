package listener;

import android.view.View;

/**
 * Told when a dialog has been shown, with the dialog's content view (null if it has none).
 */
public interface ShowListener {
    void onShow(View v);
}
