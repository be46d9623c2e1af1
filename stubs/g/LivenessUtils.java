// Stand-in for the Megvii FaceID liveness SDK (lv5): the action screen's helpers (and the base screen's), named for its role, in the shrunk package the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package g;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import s.LivenessConfig;

public class LivenessUtils {
    public int displayMode;

    public static LivenessUtils get(Context context) {
        return new LivenessUtils();
    }

    public static void init(Activity activity) {
    }

    public static int[] toColorArray(int color) {
        return splitColor(color);
    }

    public static int[] splitColor(int color) {
        return new int[]{(color >> 16) & 0xff, (color >> 8) & 0xff, color & 0xff, (color >>> 24) & 0xff};
    }

    public static Bitmap createBitmap(int color) {
        return null;
    }

    public static void deleteRecursive(File file) {
    }

    public static void dismissDialog(Activity activity) {
    }

    public static byte[] readFile(File file) {
        return new byte[0];
    }

    public static Object getPref(Context context, String key, Object defValue) {
        return defValue;
    }

    public static LivenessConfig loadConfig(Context context) {
        return new LivenessConfig();
    }

    public static String createBizToken(Context context) {
        return "";
    }
}
