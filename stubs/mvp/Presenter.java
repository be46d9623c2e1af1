// Stand-in for the Megvii FaceID liveness SDK (lv5): the flash presenter's base, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package mvp;

import camera.CameraConfig;

public class Presenter extends BasePresenter {
    public CameraConfig cameraConfig;
}
