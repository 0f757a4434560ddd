/*
 * Returns the Dart side's primaryAds setting, or 0 when the key is absent; the stored long is cast
 * to int, so out-of-range values wrap.
 */
package com.ea.time.roulette.timeroulette.common;

import android.content.Context;

/**
 * Reads settings that the Dart side stored with Flutter's shared_preferences plugin, which keeps
 * them in the file FlutterSharedPreferences under "flutter." keys, ints as longs.
 */
public class SystemSharedPreferences {
    public static int getPrimaryAdsWithFlutter(Context context) {
        return (int) context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                .getLong("flutter.primaryAds", 0);
    }
}
