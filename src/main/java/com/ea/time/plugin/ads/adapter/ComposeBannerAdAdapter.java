/*
 * Loads a banner from a primary source and, if that source reports failure, tries once more with a
 * secondary source. Close, success and the final failure are passed on to the caller's listener.
 * Each loadAd destroys the previous pair, builds a fresh pair through init, and starts the primary
 * with an inner listener that holds the fallback step. The config and the outer listener are kept
 * in fields so that the fallback step can reuse them.
 */
package com.ea.time.plugin.ads.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ComposeBannerAdAdapter extends AdAdapter {
    private static String Tag = "com.ea.time.plugin.ads.adapter.ComposeBannerAdAdapter";
    AdAdapterConfig adConfig;
    AdAdapterListener adAdapterListener;
    AdAdapter primaryAdapter;
    AdAdapter secondaryAdapter;
    ComposeBannerAdapterListener composeBannerAdapterListener;

    private void init(Context context) {
        if (AdsType.isAdsYLH(context)) {
            primaryAdapter = new YlhBannerAdAdapter();
            secondaryAdapter = new YlhBannerAdAdapter("YOUR_YLH_BACKUP_BANNER_ID");
        } else {
            primaryAdapter = new YlhBannerAdAdapter();
            secondaryAdapter = new YlhBannerAdAdapter("YOUR_YLH_BACKUP_BANNER_ID");
        }
    }

    @Override
    public void destroy() {
        if (primaryAdapter != null) {
            primaryAdapter.destroy();
        }
        if (secondaryAdapter != null) {
            secondaryAdapter.destroy();
        }
    }

    @Override
    public void loadAd(AdAdapterConfig adConfig, AdAdapterListener listener) {
        adAdapterListener = listener;
        this.adConfig = adConfig;
        // init replaces both adapters on every call, so the pair from an earlier load is destroyed
        // first.
        destroy();
        init(adConfig.getContext());
        composeBannerAdapterListener = new ComposeBannerAdapterListener();
        primaryAdapter.loadAd(this.adConfig, this.composeBannerAdapterListener);
    }

    /**
     * Close and success from the primary go straight to the outer listener. A primary failure is
     * not passed on; it starts the secondary load instead.
     */
    public class ComposeBannerAdapterListener implements AdAdapterListener {
        @Override
        public void onClose() {
            adAdapterListener.onClose();
        }

        @Override
        public void onSuccess(View view) {
            adAdapterListener.onSuccess(view);
        }

        @Override
        public void onFailed() {
            Log.i(Tag, "-----> primaryAdapter 广告加载失败，尝试备选广告平台。。。");
            if (secondaryAdapter != null) {
                // The secondary gets the same stored config, and only its failure is reported
                // outward, so the caller hears onFailed only after both sources have failed.
                secondaryAdapter.loadAd(adConfig, new AdAdapterListener() {
                    @Override
                    public void onClose() {
                        adAdapterListener.onClose();
                    }

                    @Override
                    public void onSuccess(View view) {
                        adAdapterListener.onSuccess(view);
                    }

                    @Override
                    public void onFailed() {
                        adAdapterListener.onFailed();
                    }
                });
            }
        }
    }
}
