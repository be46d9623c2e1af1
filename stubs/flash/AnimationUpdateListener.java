// Stand-in for the Megvii FaceID liveness SDK (lv5): the flash screen's animation step, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package flash;

import android.animation.ValueAnimator;

import com.megvii.lv5.sdk.detect.color.FlashLivenessActivity;

public class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public AnimationUpdateListener(FlashLivenessActivity activity) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
