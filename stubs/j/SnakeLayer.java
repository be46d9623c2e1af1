// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's progress line layer, named for its role, in the shrunk package the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package j;

import detector.NativeHandle;

public class SnakeLayer {
    public final NativeHandle handleRef = new NativeHandle();

    public static class Holder {
        public static final SnakeLayer INSTANCE = new SnakeLayer();
    }
}
