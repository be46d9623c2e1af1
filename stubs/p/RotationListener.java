// Stand-in for the Megvii FaceID liveness SDK (lv5): an action screen's animation listener, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package p;

import android.view.animation.Animation;

import com.megvii.lv5.sdk.detect.action.ActionLivenessActivity;

public class RotationListener implements Animation.AnimationListener {
    public RotationListener(ActionLivenessActivity activity) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
