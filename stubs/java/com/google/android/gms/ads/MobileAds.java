/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
 * package registry here serves. An ad service is not rebuilt: loads succeed on the main thread,
 * and a shown ad reports itself shown and then dismissed, as when a user closes it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class MobileAds {
    private static final List<String> SHOWN = new ArrayList<>();
    private static long loadDelayMillis;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** Delivers on the main thread, as the SDK does (used by the stand-in's own classes). */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Delivers an interstitial load after the delay that a test set, as on a slow network. */
    public static void postLoad(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, loadDelayMillis);
    }

    /** Test hook: how long interstitial loads take from now on (0 unless a test sets it). */
    public static void setTestLoadDelay(long millis) {
        loadDelayMillis = millis;
    }

    /** Shows a full-screen ad: the callback hears it shown, then dismissed. */
    public static void show(String adUnitId, FullScreenContentCallback callback) {
        SHOWN.add(adUnitId);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            post(callback::onAdDismissedFullScreenContent);
        }
    }

    /** Test hook: the ad units of the full-screen ads shown so far, in order. */
    public static List<String> getTestShownAdUnits() {
        return SHOWN;
    }
}
