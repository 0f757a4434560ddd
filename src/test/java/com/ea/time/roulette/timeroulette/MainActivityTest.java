package com.ea.time.roulette.timeroulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;

import com.ea.time.plugin.ads.flutterView.BannerFlutterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    public static ActivityController<MainActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void startRegistersBannerFactory() {
        MainActivity activity = launch().get();
        assertNotNull(activity.getFlutterEngine().getPlatformViewsController().getRegistry()
                .getFactory(BannerFlutterView.key));
    }
}
