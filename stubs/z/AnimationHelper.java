// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's animation helper, named for its role, in the shrunk package the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package z;

import android.content.Context;
import android.widget.ImageView;

public class AnimationHelper {
    public Context context;
    public ImageView imageView;

    public AnimationHelper(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }
}
