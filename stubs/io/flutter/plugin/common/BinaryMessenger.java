// Stand-in for Flutter's BinaryMessenger: the Dart side calls the channels' handlers.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    final Map<String, MethodChannel> methodChannels = new HashMap<>();
    final Map<String, EventChannel> eventChannels = new HashMap<>();

    public Object invokeMethod(String channel, String method) {
        Object[] reply = new Object[1];
        // An unregistered channel throws here; Flutter answers with an empty reply instead.
        methodChannels.get(channel).handler.onMethodCall(new MethodCall(method), result -> reply[0] = result);
        return reply[0];
    }

    public void listen(String channel, EventChannel.EventSink events) {
        eventChannels.get(channel).handler.onListen(null, events);
    }

    public void cancel(String channel) { eventChannels.get(channel).handler.onCancel(null); }
}
