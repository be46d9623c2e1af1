/*
 * A bottom-sheet dialog offering the camera or the album. Each tap dismisses it and reports the
 * choice to the listener set with setOnChoiceClickListener: 0 for the camera, 1 for the album.
 */
package duia.duiaapp.login.core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import duia.duiaapp.login.R;

/**
 * Bottom sheet of the avatar: take a photo (0), pick from the album (1), or cancel.
 */
public class PhotoChoiceDialog extends Dialog implements View.OnClickListener {

    public interface OnChoiceClickListener {
        void onClick(int choice);
    }

    private OnChoiceClickListener listener;

    /**
     * The layout must contain all three ids, since a missing one makes findViewById return null
     * and the listener call throw here.
     */
    public PhotoChoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_photo_choice);
        findViewById(R.id.tv_photo_camera).setOnClickListener(this);
        findViewById(R.id.tv_photo_album).setOnClickListener(this);
        findViewById(R.id.tv_photo_cancel).setOnClickListener(this);
    }

    public void setOnChoiceClickListener(OnChoiceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Pins the window to the bottom edge at full width before it is shown.
     */
    public void showDialog() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means every button, cancel included, closes the sheet even when no
        // listener is set.
        dismiss();
        int id = v.getId();
        // Cancel reaches here too but matches neither branch, so the listener never hears it.
        if (listener == null) return;
        if (id == R.id.tv_photo_camera) {
            listener.onClick(0);
        } else if (id == R.id.tv_photo_album) {
            listener.onClick(1);
        }
    }
}
