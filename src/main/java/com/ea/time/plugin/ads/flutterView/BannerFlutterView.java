/*
 * Hosts a banner ad inside a Flutter platform view. The native FrameLayout returned by getView is
 * the container, and a per-view method channel lets Dart start loading. A "loadAds" call builds a
 * config from the stored size and activity and hands it to the composite adapter. That adapter's
 * listener fills and shows the container on success, or tears it down on close or failure. The
 * fields set in the constructor are shared by the call handler and the listener.
 */
package com.ea.time.plugin.ads.flutterView;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ea.time.plugin.ads.adapter.AdAdapter;
import com.ea.time.plugin.ads.adapter.ComposeBannerAdAdapter;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class BannerFlutterView implements PlatformView, MethodChannel.MethodCallHandler {
    private static String Tag = "com.ea.time.plugin.ads.flutterView.BannerFlutterView";
    private Context context;
    private Activity activity;
    final public static String key = "plugins.flutter.io/banner_ads_view";
    int viewId;
    BinaryMessenger messenger;
    MethodChannel methodChannel;
    ViewGroup adsContainerView;
    float viewWidth;
    float viewHeight;
    BannerAdapterListener bannerAdapterListner;
    ComposeBannerAdAdapter bannerAdAdapter;

    public BannerFlutterView(Context context,
                             BinaryMessenger messenger,
                             int viewId,
                             Object params,
                             Activity activity) {
        this.context = context;
        this.activity = activity;
        this.viewId = viewId;
        this.messenger = messenger;
        // Width and height arrive as strings in a map and are parsed to floats; with no params the
        // view defaults to 600 by 90.
        if (params != null) {
            Map<String, String> map = (Map<String, String>) params;
            viewWidth = Float.valueOf(map.get("viewWidth"));
            viewHeight = Float.valueOf(map.get("viewHeight"));
        } else {
            viewWidth = 600;
            viewHeight = 90;
        }
        Log.d(Tag, "----->BannerFlutterView初始化-----width=" + (int) viewWidth + ",height=" + (int) viewHeight);
        adsContainerView = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        adsContainerView.setForegroundGravity(Gravity.FILL);
        adsContainerView.setLayoutParams(layoutParams);
        // Appending the view id keeps the channels of several banners apart, so view 3 listens on
        // "plugins.flutter.io/banner_ads_view3".
        methodChannel = new MethodChannel(messenger, key + viewId);
        methodChannel.setMethodCallHandler(this);
        bannerAdapterListner = new BannerAdapterListener();
        bannerAdAdapter = new ComposeBannerAdAdapter();
    }


    @Override
    public View getView() {
        return this.adsContainerView;
    }

    @Override
    public void dispose() {
        // Hides and empties the container and destroys both ad sources. The view stays usable,
        // because a later loadAds rebuilds the sources and a success makes the container visible
        // again.
        adsContainerView.setVisibility(View.GONE);
        adsContainerView.removeAllViews();
        bannerAdAdapter.destroy();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("loadAds")) {
            AdAdapter.AdAdapterConfig adConfig = AdAdapter.AdAdapterConfig.builder().activity(activity).context(context)
                    .width(viewWidth).height(viewHeight).scene(AdAdapter.SceneType.Default).adContainer(adsContainerView).build();
            bannerAdAdapter.loadAd(adConfig, bannerAdapterListner);
            // Replies as soon as loading starts; the load result reaches the container through
            // BannerAdapterListener, not through this reply.
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    public class BannerAdapterListener implements AdAdapter.AdAdapterListener {
        @Override
        public void onClose() {
            dispose();
        }

        @Override
        public void onSuccess(View view) {
            Log.i(Tag, "---->加载广告成功:width=" + viewWidth + ",height=" + viewHeight);
            // Removing earlier children first keeps only the newest banner in the container.
            adsContainerView.removeAllViews();
            adsContainerView.addView(view);
            adsContainerView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailed() {
            dispose();
        }
    }
}
