/* Stand-in for the Flutter embedding (io.flutter, served only by download.flutter.io): no Dart VM runs here: the view is attached to an engine and stays empty. */
package io.flutter.embedding.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {
    private FlutterEngine engine;

    public FlutterView(Context context) {
        super(context);
    }

    public FlutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlutterView(Context context, FlutterTextureView textureView) {
        super(context);
        addView(textureView);
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        this.engine = engine;
    }

    public void detachFromFlutterEngine() {
        engine = null;
    }
}
