package duia.living.sdk.core.guide.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * A guide layer shown over a screen; remove() takes it away again.
 */
public class Controller {
    private final View guideView;

    public Controller(View guideView) {
        this.guideView = guideView;
    }

    public void remove() {
        if (guideView != null && guideView.getParent() instanceof ViewGroup) {
            ((ViewGroup) guideView.getParent()).removeView(guideView);
        }
    }
}
