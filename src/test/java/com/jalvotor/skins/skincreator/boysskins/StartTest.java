package com.jalvotor.skins.skincreator.boysskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void launcherStartShowsSplashAdThenMainWithOnboardingOnTop() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = launch(launcher);
        waitUntil(() -> splash.isFinishing());
        List<Intent> started = allStarted();
        Intent first = started.get(0);
        Intent second = started.get(1);
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(OnbActivity.class.getName(), second.getComponent().getClassName());
        assertTrue(MobileAds.getTestShownAdUnits().contains(app.getString(R.string.admob_inter_splash)));
        MainActivity main = launch(first);
        System.out.println("reached " + main.getClass().getSimpleName());
    }
}
