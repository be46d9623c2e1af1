package duia.living.sdk.core.view.control.living;

import android.widget.ImageView;
import android.widget.LinearLayout;

import duia.living.sdk.core.view.control.ControlView;

/**
 * The live room's control layer: the shared control view plus the room's own entries.
 */
public interface LivingControlViewImpl extends ControlView {
    @Override
    LivingControlView getControlView();

    void showLivingEnd();

    LinearLayout getGift();

    ImageView getUpMic();

    ImageView getIvLivingPptLeftClickL();

    ImageView getIvLivingPptRightClickL();

    ImageView getIvLivingPptLocation();
}
