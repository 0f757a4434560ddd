/*
 * Wraps one platform UnifiedBannerView. loadAd picks an ad slot id, builds the view with a
 * listener that maps the no-ad, receive and close events onto the AdAdapterListener, and then
 * starts the request. The view is kept in bv so that destroy can release it.
 */
package com.ea.time.plugin.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ea.time.roulette.timeroulette.ylh.DownloadConfirmDialog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

public class YlhBannerAdAdapter extends AdAdapter {
    private static String Tag = "com.ea.time.plugin.ads.adapter.YlhBannerAdAdapter";
    Activity activity;
    Context context;
    UnifiedBannerView bv;
    String adsCodeId;

    public YlhBannerAdAdapter() {
    }

    /**
     * A slot id given here is used as it is; the no-argument constructor leaves it null so that
     * loadAd chooses one by scene.
     */
    public YlhBannerAdAdapter(String adsCodeId) {
        this.adsCodeId = adsCodeId;
    }

    @Override
    public void destroy() {
        if (bv != null) {
            bv.destroy();
        }
    }

    @Override
    public void loadAd(AdAdapterConfig adConfig, AdAdapterListener listener) {
        Log.d(Tag, "----->ylh banner广告初始化initAds-----");
        activity = adConfig.getActivity();
        context = adConfig.getContext();
        String scene = adConfig.getScene();
        // The id is resolved once and stored, so later loads on the same instance reuse it even if
        // the scene changes. Backup picks the backup slot, and any other scene, or null, picks the
        // regular one.
        if (this.adsCodeId == null) {
            this.adsCodeId = SceneType.Backup.equals(scene) ? "YOUR_YLH_BACKUP_BANNER_ID" : "YOUR_YLH_BANNER_ID";
        }
        bv = new UnifiedBannerView(activity, this.adsCodeId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                String msg = String
                        .format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", adError.getErrorCode(),
                                adError.getErrorMsg());
                Log.d(Tag, "优量汇banner广告加载失败."+"原因："+msg);
                listener.onFailed();
            }

            @Override
            public void onADReceive() {
                Log.d(Tag, "优量汇banner广告加载成功.");
                // bv is read when the callback runs, so it is the view most recently built by
                // loadAd, and that view is what gets handed to the listener for display.
                bv.setDownloadConfirmListener(DownloadConfirmDialog.listener);
                listener.onSuccess(bv);
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {
                Log.d(Tag, "优量汇banner广告关闭点击.");
                listener.onClose();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClicked() {

            }
        });
        bv.loadAD();

    }
}
