// Stand-in for the Megvii FaceID liveness SDK (lv5): an action screen's animation listener, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package p;

import android.animation.ValueAnimator;

import com.megvii.lv5.sdk.detect.action.ActionLivenessActivity;

public class SnakeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public SnakeUpdateListener(ActionLivenessActivity activity, float start, float end) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
