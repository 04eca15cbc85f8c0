/*
 * Shows a full-screen splash whose bar fills over about a second, then opens the main screen, for
 * non-pro users possibly after an interstitial ad. Only a successful consent result starts the
 * bar; disabled advertising or a consent state that forbids ads skips straight to the main screen.
 * An ad already held is shown at once, otherwise one is loaded behind a five-second fallback
 * countdown. openMainActive and interShowed make openMain run once and never while an ad is on
 * screen.
 */
package com.jalvotor.skins.skincreator.boysskins;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jalvotor.skins.skincreator.boysskins.ump.AdmobConsentInformationImpl;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashActivity extends AppCompatActivity {

    AdmobConsentInformationImpl admobConsentInformation;

    View vPrg;
    /**
     * Created on the main thread, so its ticks run there and may update views.
     */
    private Handler handler = new Handler();
    LinearLayout.LayoutParams prgParams;
    int prg = 0;
    InterstitialAd mInterstitialAd;
    Runnable updateProgress;
    /**
     * Set once openMain launches the next screens, so later callbacks cannot launch them again.
     */
    boolean openMainActive = false;
    /**
     * True while an interstitial is on screen; openMain does nothing until a dismiss or
     * show-failure callback clears it.
     */
    boolean interShowed = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        vPrg = findViewById(R.id.v_prg);
        initAdmobConsentInformation();
        setupAdmobConsentInformation();
    }

    private void initAdmobConsentInformation() {
        admobConsentInformation = new AdmobConsentInformationImpl(this);
    }

    private void setupAdmobConsentInformation() {
        // Other statuses start nothing here; the lambda returns null because its callback type
        // needs a return value.
        admobConsentInformation.initialize(this, status -> {
            switch (status) {
                case SUCCESS:
                    startTimer();
                    break;
                case ADVESTERING_DISABLED:
                case GDPR_CANT_SHOW_ADS:
                    openMain();
                    break;
                default:
                    break;
            }
            return null;
        });
    }


    private void startTimer() {

        updateProgress = new Runnable() {
            @Override
            public void run() {
                // Ticks set weights 0 through 100; the tick that sets 100 lifts prg to 101 and
                // stops, so 101 ticks with 100 delays of 10 ms take about a second at least.
                prgParams = (LinearLayout.LayoutParams) vPrg.getLayoutParams();
                prgParams.weight = prg;
                vPrg.setLayoutParams(prgParams);
                prg++;
                if (prg > 100) {
                    handler.removeCallbacks(updateProgress);
                    if (App.isPro) {
                        openMain();
                    } else if (mInterstitialAd != null && !interShowed) {
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                interShowed = false;
                                openMain();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                interShowed = false;
                                openMain();
                            }
                        });

                        mInterstitialAd.show(SplashActivity.this);
                        interShowed = true;
                    } else {
                        // Nothing held yet: load an ad now, with a countdown as fallback.
                        loadInterAds();
                    }

                } else {
                    try {
                        handler.postDelayed(this, 10);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };
        handler.post(updateProgress);
    }

    private void openMain() {
        // Without openMainActive the countdown and an ad callback could each start the main
        // screen; without interShowed it would open beneath a visible ad.
        if (!openMainActive && !interShowed) {
            openMainActive = true;
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            if  (App.getOnbPrefs()) {
                // Onboarding starts after the main screen so it sits above it, and finish keeps
                // Back from returning to the splash.
                startActivity(new Intent(this, OnbActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
            finish();
        }
    }

    private void loadInterAds() {
        // Ticks are ignored; after 5000 ms onFinish tries openMain, which does nothing if the main
        // screen is already open or an ad is showing.
        new CountDownTimer(5000,1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                openMain();
            }
        }.start();





        InterstitialAd.load(this, getResources().getString(R.string.admob_inter_splash), App.getAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Once the countdown has opened the main screen, a late ad is not shown.
                if (openMainActive) return;
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        interShowed = false;
                        openMain();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        interShowed = false;
                        openMain();
                    }
                });
                // Blocks the countdown's later openMain until the ad is dismissed or fails to
                // show.
                interShowed = true;
                mInterstitialAd.show(SplashActivity.this);
            }

            // A failed load leaves the countdown as the only way on.
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        try {
            // Stops pending progress ticks from touching views after destruction.
            handler.removeCallbacks(updateProgress);
        } catch (Exception ignored){}
        super.onDestroy();
    }
}
