// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's tip rotation, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package z;

import android.app.Activity;
import android.view.animation.Animation;

public class ImageRotateAnimation extends Animation {
    public ImageRotateAnimation(Activity activity, float from, float to, float centerX, float centerY, float depth, boolean reverse, int type) {
    }
}
