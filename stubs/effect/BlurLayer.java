// Stand-in for the Megvii FaceID liveness SDK (lv5): the blur layer, named for its role, in the shrunk package the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package effect;

import detector.NativeHandle;

public class BlurLayer {
    public final NativeHandle nativeRef = new NativeHandle();

    public static class Holder {
        public static final BlurLayer INSTANCE = new BlurLayer();
    }

    public void setCircleAnimateState(int state, float value) {
    }
}
