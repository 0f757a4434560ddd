// Stand-in for the Flutter engine, which no registry here serves: an in-process channel bus, no codec.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/** The engine's messenger: one handler per channel name, each call handed to it. */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result callback) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        // With no handler, the callback is never answered here; in Flutter an unhandled call
        // answers notImplemented.
        if (handler != null) {
            handler.onMethodCall(call, callback);
        }
    }
}
