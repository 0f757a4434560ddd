/*
 * Defines the contract that every banner source follows: loadAd starts a load and reports the
 * result through an AdAdapterListener, and destroy releases what the load created. Nested holders
 * supply the scene names, the numeric ad-source ids and a Lombok-built config that carries the
 * size, activity, context and container.
 */
package com.ea.time.plugin.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ea.time.roulette.timeroulette.common.SystemSharedPreferences;

import lombok.Builder;
import lombok.Data;

public abstract class AdAdapter {
    public interface AdAdapterListener {
        void onClose();

        void onSuccess(View view);

        void onFailed();
    }

    public abstract void loadAd(AdAdapterConfig adConfig, AdAdapterListener listener);

    public abstract void destroy();

    public static class SceneType {
        public static String Default = "default";
        public static String Alarm_Alter = "alarmAlert";
        public static String Backup = "backup";
    }

    public static class AdsType {
        public static int Ads_Pangolin = 1;
        public static int Ads_Ylh = 2;
        public static int Ads_BD = 3;
        /**
         * True only when the stored primary-ads value equals Ads_Ylh, which is 2.
         */
        public static boolean isAdsYLH(Context context) {
            return SystemSharedPreferences.getPrimaryAdsWithFlutter(context) == Ads_Ylh;
        }
    }

    @Data
    @Builder
    public static class AdAdapterConfig {
        private String scene;
        private Float width;
        private Float height;
        private Activity activity;
        private Context context;
        private ViewGroup adContainer;
    }
}
