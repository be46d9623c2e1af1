// Stand-in for the Megvii FaceID liveness SDK (lv5): the flash check's helpers, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package utils;

import android.app.Activity;
import android.content.Context;

import java.io.File;

import setting.DetectSettings;

public class DetectUtils {
    public static int[] colorToRgb(int color) {
        return new int[]{(color >> 16) & 0xff, (color >> 8) & 0xff, color & 0xff, (color >>> 24) & 0xff};
    }

    public static void deleteFile(File file) {
    }

    public static void exitDetect(Activity activity) {
    }

    public static String generateBizToken(Context context) {
        return "";
    }

    public static DetectSettings getSettings(Context context) {
        return new DetectSettings();
    }

    public static byte[] readBytes(File file) {
        return new byte[0];
    }
}
