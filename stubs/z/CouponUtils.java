// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's animation helper, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package z;

import android.content.Context;
import android.widget.ImageView;

public class CouponUtils {
    public Context context;
    public ImageView imageView;

    public CouponUtils(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }
}
