package listener;

import android.view.View;

/**
 * Takes over a dialog's dismiss so that it can play an exit animation first; it must clear itself
 * from the dialog and dismiss it when done.
 */
public interface AnimDismissListener {
    void onDismiss(View v);
}
