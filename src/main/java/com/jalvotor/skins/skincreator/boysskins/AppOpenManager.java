/*
 * Decides on each return of the app to the foreground whether to show the cached app-open ad or to
 * start loading one. The constructor registers the same object twice. Activity callbacks keep
 * currentActivity, the activity to show on. The process-lifecycle observer runs onStart. The ad
 * lives in appOpenAd, which the load callback fills and onStart empties before showing, so each
 * loaded ad is shown at most once. The shared App.AD_IS_SHOWING flag goes up while the ad is on
 * screen; dismissal lowers it and starts the next load.
 */
package com.jalvotor.skins.skincreator.boysskins;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad over the current activity each time the app comes to the foreground, for
 * non-pro users. The process lifecycle's ON_START reaches onStart through
 * AppOpenManager_LifecycleAdapter. With no ad loaded, one is loaded for the next time.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final Application application;
    private final String adUnitId;
    /**
     * Null means no ad is ready: none loaded yet, the last load failed, or the last ad was taken
     * for showing.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * The last activity started or resumed; it is cleared only when that same activity is
     * destroyed, so it can point at a stopped one.
     */
    private Activity currentActivity;

    public AppOpenManager(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Pro users neither see nor load an ad.
        if (App.isPro) {
            return;
        }
        // The ad requested here can only be shown on a later ON_START, never on this one.
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        // The loaded ad is kept for the next foregrounding when another full-screen ad is up or
        // there is no activity to show on.
        if (App.AD_IS_SHOWING || currentActivity == null) {
            return;
        }
        AppOpenAd ad = appOpenAd;
        // Cleared before show, so a second ON_START during this one cannot show the same ad again.
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                App.AD_IS_SHOWING = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                App.AD_IS_SHOWING = false;
                fetchAd();
            }
        });
        ad.show(currentActivity);
    }

    private void fetchAd() {
        AppOpenAd.load(application, adUnitId, App.getAdRequest(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Leaving the field null makes the next ON_START try another load.
                appOpenAd = null;
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // An older activity being destroyed behind the current one leaves the reference alone.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
