// Stand-in for the Megvii FaceID liveness SDK (lv5): the screens' view side, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package mvp;

import android.app.Activity;
import android.content.Context;

public interface ImagePathHelper {
    Activity getActivity();

    Context getContext();
}
