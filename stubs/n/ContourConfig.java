// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's contour, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package n;

public class ContourConfig {
    public static final ContourConfig INSTANCE = new ContourConfig();
    public int textureId;
    public int btfonColor;

    public void loadTextures() {
    }

    public void setMode(int mode) {
    }

    public void setProgress(float progress) {
    }
}
