// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's contour, named for its role, in the shrunk package the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package n;

public class ContourRenderer {
    public static final ContourRenderer INSTANCE = new ContourRenderer();
    public int textureId;
    public int btfonColor;

    public void loadTextures() {
    }

    public void setMode(int mode) {
    }

    public void setProgress(float progress) {
    }
}
