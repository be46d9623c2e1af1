// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's prompt sounds, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package z;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlayer {
    public MediaPlayer mediaPlayer;
    public Object listener;

    public SoundPlayer(Context context) {
    }

    public void play(int rawId) {
    }
}
