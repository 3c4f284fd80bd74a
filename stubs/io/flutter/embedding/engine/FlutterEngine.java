// Stand-in for Flutter's FlutterEngine: its plugins and a messenger to the Dart side.
package io.flutter.embedding.engine;

import android.app.Activity;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    public final BinaryMessenger dartExecutor = new BinaryMessenger();
    private final FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(this);
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final Activity activity;

    public FlutterEngine(Activity activity) { this.activity = activity; }

    public FlutterEngine getPlugins() { return this; }

    /**
     * Unlike Flutter, which ignores a plugin whose class was already added, this stub attaches a
     * duplicate again.
     */
    public void add(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
        if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(() -> activity);
    }

    public void destroy() {
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivity();
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
    }
}
