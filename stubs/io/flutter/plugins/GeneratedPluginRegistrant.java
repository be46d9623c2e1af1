/* Stand-in for the Flutter embedding (io.flutter, served only by download.flutter.io): no Dart VM runs here; the generated registrant: this build has no Flutter plugins to register. */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
