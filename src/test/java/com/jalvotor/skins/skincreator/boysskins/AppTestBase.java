package com.jalvotor.skins.skincreator.boysskins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Runs the app as its manifest joins it; resets the statics that outlive one test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected App app;

    @Before
    public void resetProcessState() {
        app = (App) RuntimeEnvironment.getApplication();
        BillingClient.resetTestStore();
        MobileAds.getTestShownAdUnits().clear();
        MobileAds.setTestLoadDelay(0);
        App.SELECTED_SKIN = null;
        App.mInterstitialAd = null;
        App.saveInterstitialAd = null;
        App.mCloseInterstitialAd = null;
        App.subsActivity = null;
        App.selectedSubsType = 0;
        App.AD_IS_SHOWING = false;
        App.purchasePrice = null;
        App.subscribePrice = null;
        App.subscribeWeekPrice = null;
        try {
            // FileProvider keeps each authority's roots, and every test has other folders
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void clearStore() {
        BillingClient.resetTestStore();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the main looper 10 ms at a time, giving worker threads such as Glide's a moment too,
     * until the condition holds (at most 10 s of the looper's clock).
     */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idleFor(10);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** The intent that the app last started (and consumes it), or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Consumes every intent started so far and returns them in the order they were started. */
    protected List<Intent> allStarted() {
        List<Intent> intents = new ArrayList<>();
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            intents.add(0, intent);
        }
        return intents;
    }

    /** Starts the activity that an intent of the app's names, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(app, type));
    }

    /** MainActivity as the splash starts it, after onboarding was seen. */
    protected MainActivity launchMain() {
        App.saveOnbPrefs();
        return launch(MainActivity.class);
    }

    /** The destination fragment that MainActivity's navigation host shows. */
    protected static Fragment currentFragment(MainActivity main) {
        return main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps a drawer item. */
    protected static void drawer(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** What the visible grid lists, in order: each skin's name, and "ad" for the ad card. */
    protected static List<String> listed(MainActivity main) {
        RecyclerView rv = currentFragment(main).getView().findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = bind(rv, i);
            TextView name = holder.itemView.findViewById(R.id.name);
            names.add(name == null ? "ad" : name.getText().toString());
        }
        return names;
    }

    /** Creates and binds the grid cell at a position, as the RecyclerView would. */
    @SuppressWarnings("unchecked")
    protected static RecyclerView.ViewHolder bind(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
