/* Stand-in for the Flutter embedding (io.flutter, served only by download.flutter.io): no Dart VM runs here; an activity showing its engine's (empty) FlutterView. */
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(this);
        }
        flutterEngine.getNavigationChannel().setInitialRoute(getInitialRoute());
        FlutterView view = new FlutterView(this);
        view.attachToFlutterEngine(flutterEngine);
        setContentView(view);
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public String getInitialRoute() {
        return "/";
    }

    public boolean shouldDestroyEngineWithHost() {
        return true;
    }

    /** Called on the first frame, which this build never draws. */
    public void onFlutterUiDisplayed() {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null && shouldDestroyEngineWithHost()) {
            flutterEngine.destroy();
        }
    }
}
