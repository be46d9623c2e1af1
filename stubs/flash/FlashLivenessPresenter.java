// Stand-in for the Megvii FaceID liveness SDK (lv5): the flash check's presenter, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package flash;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import setting.DetectSettings;

public class FlashLivenessPresenter extends mvp.Presenter {
    public static String detectVersion = "";
    public Object cameraInstance;
    public String eyesVideoPath, videoPath, flashData, detectInfo, cacheDirPath = "";
    public BlockingQueue<byte[]> frameQueue = new LinkedBlockingQueue<>();
    public DetectSettings settings = new DetectSettings();
    public List<Object> frameList = new ArrayList<>();
    public int currentStep, currentQuality;

    public void startPreview() {
    }

    public void startDetection() {
    }

    public void stopDetection() {
    }

    public void releaseDetector() {
    }

    public void resetState() {
    }

    public void resetDetect() {
    }

    public void uploadResult(String host, int type, String delta, int code) {
    }

    public boolean isValidFile(String path) {
        return false;
    }
}
