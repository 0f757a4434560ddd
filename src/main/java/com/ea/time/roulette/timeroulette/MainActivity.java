/*
 * Bridges native code to the Flutter side. configureFlutterEngine registers a factory that builds
 * one BannerFlutterView per platform view id and opens the wechat method channel. It also points
 * WXPayResult's static listener at that channel, so payment results reach Dart as onPayFinish. A
 * login code arrives later as an Intent extra in onNewIntent and goes to Dart as wx_auth_code.
 * Both paths send on wechatChannel, so configureFlutterEngine must have run before either is used.
 */
package com.ea.time.roulette.timeroulette;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.ea.time.plugin.ads.flutterView.BannerFlutterView;
import com.ea.time.roulette.timeroulette.wxapi.WXPayResult;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * The app's start: registers the banner view factory, and hands WeChat login codes and payment
 * results on to the Dart side over plugins.flutter.io/wechat.
 */
public class MainActivity extends FlutterActivity {
    MethodChannel wechatChannel;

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
        wechatChannel = new MethodChannel(flutterEngine.getDartExecutor(), "plugins.flutter.io/wechat");
        // The listener is a static slot, so each configure overwrites it and only the newest
        // activity's channel gets results.
        WXPayResult.listener = errCode -> wechatChannel.invokeMethod("onPayFinish", errCode);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String code = intent.getStringExtra("wx_auth_code");
        // A new Intent without the extra sends nothing to Dart.
        if (code != null) {
            wechatChannel.invokeMethod("wx_auth_code", code);
        }
    }
}
