// Stand-in for the Megvii FaceID liveness SDK (lv5): the screens' presenter base, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package mvp;

public class ImageLoader {
    private Object view;

    public boolean attach(ImagePathHelper view) {
        this.view = view;
        return false;
    }

    public void start() {
    }

    public Object getView() {
        return view;
    }

    public Object getDetector() {
        return null;
    }
}
