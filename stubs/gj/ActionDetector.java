// Stand-in for the Megvii FaceID liveness SDK (lv5): the action detector, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package gj;

public class ActionDetector {
    public long handle;

    public void reset() {
    }
}
