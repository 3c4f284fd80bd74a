// Stand-in for Flutter's FlutterPlugin.
package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);
    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Has no getApplicationContext, unlike Flutter's binding.
     */
    class FlutterPluginBinding {
        public final FlutterEngine flutterEngine;

        public FlutterPluginBinding(FlutterEngine flutterEngine) { this.flutterEngine = flutterEngine; }
        public BinaryMessenger getBinaryMessenger() { return flutterEngine.dartExecutor; }
    }
}
