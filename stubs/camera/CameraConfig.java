// Stand-in for the Megvii FaceID liveness SDK (lv5): the camera's setup, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package camera;

public class CameraConfig {
    public int previewWidth;
    public int previewHeight;
    public Object cameraManager;
}
