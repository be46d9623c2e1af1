// Stand-in for the Megvii FaceID liveness SDK (lv5): the screens' view side, named for its role, in the shrunk package the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package mvp;

import android.app.Activity;
import android.content.Context;

public interface BaseView {
    Activity getActivity();

    Context getContext();
}
