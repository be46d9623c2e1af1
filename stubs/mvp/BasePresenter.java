// Stand-in for the Megvii FaceID liveness SDK (lv5): the screens' presenter base, named for its role, in the shrunk package the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package mvp;

public class BasePresenter {
    private Object view;

    public boolean attach(BaseView view) {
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
