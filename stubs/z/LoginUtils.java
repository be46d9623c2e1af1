// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's countdown, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package z;

import android.widget.TextView;

public class LoginUtils {
    public interface TickListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public LoginUtils(TextView view, long millisInFuture, long interval, TickListener listener) {
    }

    public void start() {
    }

    public void cancel() {
    }
}
