// Stand-in for the Megvii FaceID liveness SDK (lv5): an action screen's animation step, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package z;

public class ResetRunnable implements Runnable {
    public ResetRunnable(AnimationHelper helper) {
    }

    @Override
    public void run() {
    }
}
