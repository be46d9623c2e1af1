// Stand-in for the Megvii FaceID liveness SDK (lv5): the action check's presenter, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package p;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import m.CameraHolder;
import s.DetectParams;

public class ActionPresenter extends fj.PresenterBase {
    public Object firstFrame;
    public Object lastResult;
    public int curStep, actionIndex, currentAction, detectResult;
    public DetectParams detectParams = new DetectParams();
    public List<Object> imageList = new ArrayList<>();
    public String imageDir = "", imagePath, videoPath;
    public Options options = new Options();
    public BlockingQueue<byte[]> frameQueue = new LinkedBlockingQueue<>();
    public CameraHolder cameraHolder;

    public static class Options {
        public boolean saveFrame;
    }

    public boolean fileExists(String path) {
        return false;
    }

    public void startDetect() {
    }

    public void notifyResult(String host, int type, String delta, int code) {
    }

    public void prepare() {
    }

    public int getCameraWidth() {
        return 0;
    }

    public int getCameraHeight() {
        return 0;
    }

    public void stopAction() {
    }

    public void pauseDetect() {
    }

    public void clearCache() {
    }
}
