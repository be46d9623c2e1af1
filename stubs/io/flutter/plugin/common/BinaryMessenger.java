/* Stand-in for the Flutter embedding (io.flutter, served only by download.flutter.io): no Dart VM runs here; a messenger channels are built on, keeping the handlers the host sets per channel name. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    default void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
    }

    default void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
    }
}
