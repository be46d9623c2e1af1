// Stand-in for the Megvii FaceID liveness SDK (lv5): the camera manager, named for its role, in the shrunk package the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package camera;

import android.hardware.Camera;

public class CameraManager {
    public Camera camera;

    public boolean isCameraOpened(Camera camera) {
        return camera != null;
    }
}
