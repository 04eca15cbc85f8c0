/*
 * Starts the app from its launcher intent and follows the splash screen until it finishes, then
 * checks which activities it started and which ad units were shown. App's static flags and saved
 * preferences, set before the start, decide whether onboarding and the splash ad appear.
 */
package com.jalvotor.skins.skincreator.boysskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;

import java.util.List;

/** The start from the launcher. The README's start command runs the first test. */
public class StartTest extends AppTestBase {

    /**
     * Resolves the launcher activity from the package manager and waits for the splash to finish.
     * It requires the progress view to be at full weight 100 and returns every intent started.
     */
    private List<Intent> startFromLauncher() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = launch(launcher);
        waitUntil(splash::isFinishing);
        assertEquals(100f, ((LinearLayout.LayoutParams) splash.findViewById(R.id.v_prg).getLayoutParams()).weight, 0f);
        return allStarted();
    }

    @Test
    public void launcherStartShowsSplashAdThenMainWithOnboardingOnTop() {
        List<Intent> started = startFromLauncher();
        assertTrue(App.billingInitialised);
        assertNotNull(App.mInterstitialAd);
        assertTrue(UserMessagingPlatform.getConsentInformation(app).canRequestAds());
        assertEquals(List.of(app.getString(R.string.admob_inter_splash)), MobileAds.getTestShownAdUnits());
        // A first start opens MainActivity and then OnbActivity, so onboarding sits on top.
        assertEquals(2, started.size());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(OnbActivity.class.getName(), started.get(1).getComponent().getClassName());

        MainActivity main = launch(started.get(0));
        OnbActivity onboarding = launch(started.get(1));
        // Prints the resulting screen stack and listed skins, giving the start command readable
        // output.
        System.out.println("Screen: " + onboarding.getClass().getSimpleName() + " on top of "
                + main.getClass().getSimpleName() + " (" + currentFragment(main).getClass().getSimpleName() + ")");
        System.out.println("Skins listed: " + listed(main));
    }

    @Test
    public void splashAdLoadedAfterTheFallbackOpenedMainIsNotShown() {
        // With the ad load delayed 6000 ms, the splash still opens both screens without it; two
        // more seconds later no ad has been shown and nothing else has started.
        MobileAds.setTestLoadDelay(6000);
        assertEquals(2, startFromLauncher().size());
        idleFor(2000);
        assertTrue(MobileAds.getTestShownAdUnits().isEmpty());
        assertTrue(allStarted().isEmpty());
    }

    @Test
    public void laterStartOfAProUserSkipsOnboardingAndTheSplashAd() {
        // Saved onboarding preferences plus a pro user leave only MainActivity started and no
        // splash ad.
        App.saveOnbPrefs();
        App.isPro = true;
        List<Intent> started = startFromLauncher();
        assertEquals(1, started.size());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertFalse(MobileAds.getTestShownAdUnits().contains(app.getString(R.string.admob_inter_splash)));
    }
}
