// Stand-in for the Megvii FaceID liveness SDK (lv5): the screens' quit dialog builder, named for its role, in the shrunk package the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

public class QuitDialogBuilder {
    private final Activity activity;

    public QuitDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog showDialog(View.OnClickListener listener) {
        return new AlertDialog.Builder(activity).create();
    }
}
