// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's callbacks, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package o;

import ij.DetectConfig;
import m.CameraHolder;
import s.DetectParams;
import x.CameraRenderer;

public interface ActivityCallback {
    void onBlendReset();

    void onDetectFinished(int resultCode);

    void onTipsChanged(int tipsType, int qualityResult);

    void onStepChanged(int currentStep, int stepSize, int currentAction);

    void onDurationChanged(long duration);

    void onCameraReady(boolean success);

    String getVideoKey();

    void onActionStep(int stepIndex);

    void onCameraOpened(CameraHolder cameraHolder, CameraRenderer.Callback callback);

    void onUploadResult(boolean succ);

    int getRetryTimes();

    void onActionChanged(int actionIndex, int actionType);

    DetectParams buildDetectParams();

    void onPrepare();

    DetectConfig getDetectConfig();
}
