/* Stand-in for the Flutter embedding (io.flutter, served only by download.flutter.io): no Dart VM runs here; whether a Flutter UI is transparent. */
package io.flutter.embedding.android;

public enum TransparencyMode { opaque, transparent }
