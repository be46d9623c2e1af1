// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's animation step, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package z;

import android.graphics.drawable.AnimationDrawable;

public class ShowFrameRunnable implements Runnable {
    public ShowFrameRunnable(AnimationHelper helper, AnimationDrawable animation, float y) {
    }

    @Override
    public void run() {
    }
}
