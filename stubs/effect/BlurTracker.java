// Stand-in for the Megvii FaceID liveness SDK (lv5): the blur layer, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package effect;

import detector.NativeHandle;

public class BlurTracker {
    public final NativeHandle nativeRef = new NativeHandle();

    public static class Holder {
        public static final BlurTracker INSTANCE = new BlurTracker();
    }

    public void setCircleAnimateState(int state, float value) {
    }
}
