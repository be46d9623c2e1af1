/*
 * Holds the message, button texts and listeners, and builds a new AlertDialog from them on each
 * show. The setters return this for chaining. setMessage also updates an open dialog, while the
 * button setters take effect at the next show. Tap handlers read the listener fields at tap time.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A plain confirm dialog: a message with a negative and a positive button; a button's listener
 * (may be null) runs when it is tapped, then the dialog closes.
 */
public class MessageDialog {

    public interface OnClickListener {
        void onClick(MessageDialog dialog);
    }

    private final Context context;
    private String message;
    private String negativeText;
    private OnClickListener negativeListener;
    private String positiveText;
    private OnClickListener positiveListener;
    /**
     * Null until show; each show replaces it, so dismiss reaches only the newest dialog.
     */
    private AlertDialog dialog;

    public MessageDialog(Context context) {
        this.context = context;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        // Only the message is pushed into an already shown dialog.
        if (dialog != null) {
            dialog.setMessage(message);
        }
        return this;
    }

    public MessageDialog setNegativeButton(String text, OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public MessageDialog setPositiveButton(String text, OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public void show() {
        // A new dialog is built on every call from the current field values.
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener is read when tapped, so setNegativeButton after show
                        // changes the action but not the shown text.
                        if (negativeListener != null) negativeListener.onClick(MessageDialog.this);
                    }
                })
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (positiveListener != null) positiveListener.onClick(MessageDialog.this);
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        // Before show there is nothing to close, so the call does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
