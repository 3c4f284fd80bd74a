// Stand-in for Flutter's PluginRegistry.Registrar.
package io.flutter.plugin.common;

public interface PluginRegistry {
    /**
     * Fewer methods than Flutter's Registrar.
     */
    interface Registrar {
        android.content.Context context();
        BinaryMessenger messenger();
    }
}
