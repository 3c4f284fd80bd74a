// Stand-in for Flutter's MethodCall.
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;

    public MethodCall(String method) { this.method = method; }
}
