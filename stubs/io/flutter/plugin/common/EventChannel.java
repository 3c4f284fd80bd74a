// Stand-in for Flutter's EventChannel.
package io.flutter.plugin.common;

public class EventChannel {
    StreamHandler handler;

    public EventChannel(BinaryMessenger messenger, String name) { messenger.eventChannels.put(name, this); }

    public void setStreamHandler(StreamHandler handler) { this.handler = handler; }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);
        void onCancel(Object arguments);
    }

    /**
     * Flutter's sink also has error and endOfStream.
     */
    public interface EventSink { void success(Object event); }
}
