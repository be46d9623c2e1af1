/* Stand-in for the Flutter embedding (io.flutter, served only by download.flutter.io): no Dart VM runs here; how a Flutter UI is rendered. */
package io.flutter.embedding.android;

public enum RenderMode { surface, texture, image }
