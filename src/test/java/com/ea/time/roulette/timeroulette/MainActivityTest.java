/*
 * Test helpers used by the other Robolectric tests, plus one start-up check. launch() resolves the
 * package's launcher Intent, asserts that it targets MainActivity, and drives the activity through
 * setup(), so configureFlutterEngine has run and the channels exist. call() and listen() both go
 * through the engine's DartExecutor, which delivers messages synchronously in the stubs. A reply
 * or a recorded call is therefore ready as soon as the method returns.
 */
package com.ea.time.roulette.timeroulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;

import com.ea.time.plugin.ads.flutterView.BannerFlutterView;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does; its helpers play the Dart side for the other tests. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    public static ActivityController<MainActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Using the launcher Intent also checks the manifest's launcher entry; the Intent is null
        // if no launcher activity is declared, and the next line then fails.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the engine is configured
        // before the activity is returned.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Sends a call the way the Dart side does and returns the reply. */
    public static String call(FlutterEngine engine, String channel, String method) {
        // A one-slot array lets the anonymous Result hand back the reply; it stays null when no
        // handler is set on that channel.
        String[] reply = {null};
        new MethodChannel(engine.getDartExecutor(), channel).invokeMethod(method, null, new MethodChannel.Result() {
            public void success(Object result) {
                reply[0] = "success:" + result;
            }

            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply[0] = "error:" + errorCode;
            }

            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        return reply[0];
    }

    /** Listens as the Dart side on a channel that the app sends on. */
    public static List<MethodCall> listen(FlutterEngine engine, String channel) {
        List<MethodCall> calls = new ArrayList<>();
        // Registering replaces any handler on that channel name; every call is recorded and none
        // is answered.
        new MethodChannel(engine.getDartExecutor(), channel).setMethodCallHandler((call, result) -> calls.add(call));
        return calls;
    }

    @Test
    public void startRegistersBannerFactory() {
        MainActivity activity = launch().get();
        assertNotNull(activity.getFlutterEngine().getPlatformViewsController().getRegistry()
                .getFactory(BannerFlutterView.key));
    }
}
