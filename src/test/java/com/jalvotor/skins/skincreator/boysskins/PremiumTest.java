/*
 * Tests the premium and subscription screens against BillingClient's test store, which takes
 * prices, records launched flows and completes purchases on demand. Prices come from the store
 * queries started in App.onCreate, and subs_def_price is shown when the store gives none. A
 * purchase grants pro only once PURCHASED, and is then acknowledged. Restore grants pro only for a
 * purchased product the app sells, then closes the screen and opens MainActivity.
 */
package com.jalvotor.skins.skincreator.boysskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.jalvotor.skins.skincreator.boysskins.models.Skin;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The premium screen, a purchase, the subscription screen. */
public class PremiumTest extends AppTestBase {

    private static String text(PremsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int icon(PremsActivity screen, int id) {
        // getCreatedFromResId tells which drawable resource the check icon was set from.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void planPickerShowsStorePricesAndContinueStartsTheChosenPlansFlow() {
        // Prices must be set before the idle below lets App's queries finish; the monthly plan
        // gets none.
        BillingClient.setTestPrice(Constants.PURCHASE_FOREVER_ID, "€9.99");
        BillingClient.setTestPrice(Constants.SUBSCRIBE_WEEK_ID, "€0.99");
        idle(); // App.onCreate's store connection and price queries
        PremsActivity screen = launch(PremsActivity.class);
        assertEquals("€9.99", text(screen, R.id.tv_price_forever));
        assertEquals("€0.99", text(screen, R.id.tv_price_week));
        // With no store price, the monthly label keeps the default string.
        assertEquals(app.getString(R.string.subs_def_price), text(screen, R.id.tv_price_month));
        // Forever is the plan selected when the screen opens.
        assertEquals(R.drawable.ic_prem_checked, icon(screen, R.id.iv_forever));

        screen.findViewById(R.id.rl_week).performClick();
        assertEquals(R.drawable.ic_prem_checked, icon(screen, R.id.iv_week));
        // Picking a plan moves the check mark, so only one plan is checked at a time.
        assertEquals(R.drawable.ic_prem_not_checked, icon(screen, R.id.iv_forever));
        screen.findViewById(R.id.prem_continue).performClick();
        idle();
        screen.findViewById(R.id.rl_forever).performClick();
        screen.findViewById(R.id.prem_continue).performClick();
        idle();
        screen.findViewById(R.id.rl_month).performClick();
        screen.findViewById(R.id.prem_continue).performClick();
        idle();
        // Each continue launched the plan selected at that moment: week, forever, month, in tap
        // order.
        assertEquals(Arrays.asList(Constants.SUBSCRIBE_WEEK_ID, Constants.PURCHASE_FOREVER_ID, Constants.SUBSCRIBE_ID),
                BillingClient.getTestLaunchedFlows());
        assertFalse(App.isPro); // the store answered unpaid

        screen.findViewById(R.id.iv_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void acknowledgedPurchaseStoresProClosesTheScreenAndOpensMainWithoutAds() {
        PremsActivity screen = launch(PremsActivity.class);
        // Forever is the default plan, so continue launches its one-time purchase.
        screen.findViewById(R.id.prem_continue).performClick();
        idle();
        Purchase purchase = BillingClient.completeTestPurchase(BillingClient.ProductType.INAPP,
                Constants.PURCHASE_FOREVER_ID, Purchase.PurchaseState.PURCHASED);
        idle();
        // A completed PURCHASED purchase is acknowledged by the app and grants pro, both in memory
        // and in storage.
        assertTrue(purchase.isAcknowledged());
        assertTrue(App.isPro);
        assertTrue(App.isProMode());
        assertTrue(screen.isFinishing());
        // The screen's own shadow reads the intent it started for MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = launchMain();
        // The subscription menu item is hidden for pro.
        assertFalse(main.subsItem.isVisible());
        assertTrue(listed(main).contains("ad")); // the card's place stays, hidden
        App.SELECTED_SKIN = new Skin("Red Knight", "pop_1");
        // The preview hides its subscribe icon for pro.
        assertEquals(View.GONE, launch(PrewActivity.class).findViewById(R.id.iv_subs).getVisibility());
    }

    @Test
    public void pendingPurchaseGrantsNothing() {
        launch(PremsActivity.class).findViewById(R.id.prem_continue).performClick();
        idle();
        Purchase purchase = BillingClient.completeTestPurchase(BillingClient.ProductType.INAPP,
                Constants.PURCHASE_FOREVER_ID, Purchase.PurchaseState.PENDING);
        idle();
        // A pending purchase is neither acknowledged nor allowed to grant pro.
        assertFalse(purchase.isAcknowledged());
        assertFalse(App.isPro);
    }

    @Test
    public void restoreFindsASubscriptionFirstThenAOneTimePurchaseAndIgnoresUnpurchased() {
        PremsActivity screen = launch(PremsActivity.class);
        // The screen is placed in App.subsActivity before restoring; the last checks show restore
        // finishing this screen.
        App.subsActivity = screen;
        screen.findViewById(R.id.tv_restore).performClick();
        idle();
        // An empty store restores nothing and leaves the screen open.
        assertFalse(App.isPro);
        assertFalse(screen.isFinishing());

        // A pending subscription and a purchased product the app does not sell.
        BillingClient.completeTestPurchase(BillingClient.ProductType.SUBS, Constants.SUBSCRIBE_ID,
                Purchase.PurchaseState.PENDING);
        BillingClient.completeTestPurchase(BillingClient.ProductType.INAPP, "some_other_product",
                Purchase.PurchaseState.PURCHASED);
        idle();
        // Both flags are reset after completing purchases, so the check below sees only what
        // restore set.
        App.isPro = false;
        App.saveProMode(false);
        screen.findViewById(R.id.tv_restore).performClick();
        idle();
        // Neither counts: the subscription is still pending, and the other product is not the
        // app's.
        assertFalse(App.isPro);

        BillingClient.completeTestPurchase(BillingClient.ProductType.INAPP, Constants.PURCHASE_FOREVER_ID,
                Purchase.PurchaseState.PURCHASED);
        idle();
        App.isPro = false;
        App.saveProMode(false);
        // Drains the intents started so far, so nextStarted below returns the one restore starts.
        allStarted();
        screen.findViewById(R.id.tv_restore).performClick();
        idle();
        assertTrue(App.isPro);
        assertTrue(App.isProMode());
        assertTrue(screen.isFinishing());
        // Restore ends like a purchase: the screen finishes and MainActivity opens.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void subscriptionScreenShowsTheMonthlyPriceAndTappingSubscribes() {
        SubsActivity screen = launch(SubsActivity.class);
        TextView price = screen.findViewById(R.id.tv_price);
        // No monthly price is set, so the label is formatted with the default price.
        assertEquals(app.getString(R.string.subs_subscribe_for_, app.getString(R.string.subs_def_price)),
                price.getText().toString());
        // Tapping the price label launches the monthly subscription flow.
        price.performClick();
        idle();
        assertEquals(Collections.singletonList(Constants.SUBSCRIBE_ID), BillingClient.getTestLaunchedFlows());
    }
}
