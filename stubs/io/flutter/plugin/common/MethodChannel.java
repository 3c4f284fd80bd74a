// Stand-in for Flutter's MethodChannel.
package io.flutter.plugin.common;

public class MethodChannel {
    MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) { messenger.methodChannels.put(name, this); }

    public void setMethodCallHandler(MethodCallHandler handler) { this.handler = handler; }

    public interface MethodCallHandler { void onMethodCall(MethodCall call, Result result); }

    public interface Result {
        void success(Object result);

        /**
         * Flutter's notImplemented replies to Dart; this stub throws instead.
         */
        default void notImplemented() { throw new UnsupportedOperationException("not implemented"); }
    }
}
