// Stand-in for the Megvii FaceID liveness SDK (lv5): the flash screen's renderer, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package render;

public class ColorRenderer {
    public static final ColorRenderer INSTANCE = new ColorRenderer();
    public int mode;

    public void setLineColor(int r, int g, int b) {
    }

    public void setProgress(float progress) {
    }

    public void setProgressColor(int color) {
    }
}
