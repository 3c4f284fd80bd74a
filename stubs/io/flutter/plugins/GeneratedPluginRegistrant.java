// Stand-in for what Flutter's tool writes: no pub plugins are known here.
package io.flutter.plugins;

public final class GeneratedPluginRegistrant {
    public static void registerWith(io.flutter.embedding.engine.FlutterEngine flutterEngine) {}
}
