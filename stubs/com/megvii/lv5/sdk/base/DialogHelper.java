// Stand-in for the Megvii FaceID liveness SDK (lv5): the screens' dialog factory, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package com.megvii.lv5.sdk.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

public class DialogHelper {
    public static Dialog createDialog(Activity activity, int id, Bundle args) {
        return null;
    }
}
