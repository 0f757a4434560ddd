package com.ea.time.roulette.timeroulette;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ea.time.plugin.ads.flutterView.BannerFlutterView;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/** The app's start: registers the banner view factory. */
public class MainActivity extends FlutterActivity {
    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory(BannerFlutterView.key,
                new PlatformViewFactory() {
                    @Override
                    public PlatformView create(Context context, int viewId, Object args) {
                        return new BannerFlutterView(context, flutterEngine.getDartExecutor(), viewId, args,
                                MainActivity.this);
                    }
                });
    }
}
