// Stand-in for the Megvii FaceID liveness SDK (lv5): the flash screen's callbacks, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package listener;

import camera.CameraConfig;
import gl.CameraRenderer;
import option.DetectConfig;

public interface LivenessCallback {
    DetectConfig getDetectConfig();

    void onProgress(int curStep, float progress, int[] color);

    void onStepQuality(int step, int quality);

    void onCameraChecked(boolean checkRet);

    void bindCamera(CameraConfig cameraConfig, CameraRenderer.Callback callback);

    void finishDetection(int code);

    void onUploadResult(boolean result);

    void startAnimation(long duration);

    void clearHighContrast();

    void resetBlend();

    String getVideoKey();

    int getVerticalDetection();
}
