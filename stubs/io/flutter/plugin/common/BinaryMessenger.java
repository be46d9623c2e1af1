/* Stand-in for the Flutter embedding (io.flutter, served only by download.flutter.io): no Dart VM runs here; a messenger channels are built on. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
