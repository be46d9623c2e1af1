// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's camera, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package m;

import android.hardware.Camera;

public class CameraController {
    public Camera camera;

    public boolean isCameraOpen(Camera camera) {
        return camera != null;
    }
}
