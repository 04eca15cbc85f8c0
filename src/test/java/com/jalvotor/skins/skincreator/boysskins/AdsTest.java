/*
 * Robolectric tests of the ad rules: the app-open ad on each return to the foreground, none for
 * pro users, the content-rating and npa extras of App.getAdRequest, and saving for pro without an
 * interstitial. Because the app-open ad fires only on the process-wide ON_START, each test first
 * rebuilds ProcessLifecycleOwner here, on top of AppTestBase's reset statics. Shown ads are
 * counted through MobileAds.getTestShownAdUnits.
 */
package com.jalvotor.skins.skincreator.boysskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;
import com.jalvotor.skins.skincreator.boysskins.models.Skin;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

/** Consent in ad requests, the app-open ad, pro gating. */
public class AdsTest extends AppTestBase {

    /**
     * A phone runs the manifest's ProcessLifecycleOwnerInitializer when the process starts;
     * Robolectric installs no providers, and keeps ProcessLifecycleOwner from test to test, so
     * its counts are reset and the provider is set up here.
     */
    @Before
    public void startProcessLifecycle() throws ReflectiveOperationException {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // Zeroed counters make the next activity start count as the first one, so
        // ProcessLifecycleOwner sends ON_START again.
        for (String counter : new String[]{"mStartedCounter", "mResumedCounter"}) {
            Field field = owner.getClass().getDeclaredField(counter);
            field.setAccessible(true);
            field.setInt(owner, 0);
        }
        // Marking pause and stop as already sent matches a process in the background, so the next
        // resume and start dispatch fresh events.
        for (String flag : new String[]{"mPauseSent", "mStopSent"}) {
            Field field = owner.getClass().getDeclaredField(flag);
            field.setAccessible(true);
            field.setBoolean(owner, true);
        }
        // If an earlier test left the registry started, it is moved back down; otherwise ON_START
        // would be no new transition and the observer would not run.
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((LifecycleRegistry) owner.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        // The authority must match the one the provider is declared under, so that it initialises
        // ProcessLifecycleOwner with this app.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                app.getPackageName() + ".lifecycle-process");
    }

    /** Leaves the app for the home screen and comes back. */
    private static void leaveAndReturn(ActivityController<MainActivity> controller) {
        idle();
        controller.pause().stop();
        idleFor(1000); // ProcessLifecycleOwner reports the app stopped after 700 ms
        controller.restart().resume();
        idle();
    }

    @Test
    public void returningToTheAppShowsAnAppOpenAdToNonProUsers() {
        String openAd = app.getString(R.string.admob_open_id);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The launch's ON_START only loads the ad, which arrives on idle because the base sets the
        // load delay to 0. This return is the first ON_START with an ad cached, so it shows once.
        leaveAndReturn(controller);
        assertEquals(1, Collections.frequency(MobileAds.getTestShownAdUnits(), openAd));
        idle();
        // False here means the ad was dismissed, and dismissal also started the next load; without
        // that load the second return would find nothing to show.
        assertFalse(App.AD_IS_SHOWING);
        leaveAndReturn(controller);
        // The second return shows the ad reloaded after the first dismissal.
        assertEquals(2, Collections.frequency(MobileAds.getTestShownAdUnits(), openAd));
    }

    @Test
    public void proUsersGetNoAppOpenAd() {
        // Set before launch, so every ON_START returns before loading anything.
        App.isPro = true;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        leaveAndReturn(controller);
        leaveAndReturn(controller);
        assertTrue(MobileAds.getTestShownAdUnits().isEmpty());
    }

    @Test
    public void storedNonPersonalisedChoiceAddsNpaToAdRequests() {
        Bundle extras = App.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class);
        // The content rating is present whatever the consent; npa is absent until a
        // non-personalised choice is stored.
        assertEquals("MA", extras.getString("max_ad_content_rating"));
        assertNull(extras.getString("npa"));
        App.saveGdpr(false);
        // npa follows the last stored choice: "1" after false, gone again after true.
        assertEquals("1", App.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        App.saveGdpr(true);
        assertNull(App.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void proUsersSaveWithoutAdAndSeeNoOnboardingAd() {
        App.isPro = true;
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        App.SELECTED_SKIN = new Skin("Red Knight", "pop_1");
        PrewActivity preview = launch(PrewActivity.class);
        // Both the bitmap and the save interstitial are waited for, so the empty shown list below
        // proves the ad was skipped for pro rather than not ready yet.
        waitUntil(() -> preview.skinBitmap != null && App.saveInterstitialAd != null);
        preview.findViewById(R.id.save_gall).performClick();
        idle();
        assertTrue(MobileAds.getTestShownAdUnits().isEmpty());
        // The saved file is the skin's file plus ".png", in a folder named after the app under
        // Downloads.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.app_name) + "/pop_1.png").exists());

        OnbActivity onb = launch(OnbActivity.class);
        idleFor(100);
        // The first onboarding page hides its native ad template for pro users.
        assertEquals(View.GONE, onb.fragments.get(0).getView().findViewById(R.id.my_template).getVisibility());
    }
}
