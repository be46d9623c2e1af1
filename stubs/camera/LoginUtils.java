// Stand-in for the Megvii FaceID liveness SDK (lv5): the camera manager, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package camera;

import android.hardware.Camera;

public class LoginUtils {
    public Camera camera;

    public boolean isCameraOpened(Camera camera) {
        return camera != null;
    }
}
