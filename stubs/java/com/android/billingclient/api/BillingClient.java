/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), which no
 * package registry here serves. A billing service is not rebuilt: the store answers unpaid.
 * Connecting succeeds; product and SKU queries answer the products asked for, priced only where a
 * test put a price in the catalogue (setTestPrice); a launched purchase flow ends unpaid
 * (USER_CANCELED, no purchase); nothing is owned. Only a test's own call to completeTestPurchase
 * completes a purchase: the listener then hears it unacknowledged, later queries list it, and
 * acknowledging it answers OK. Every answer is delivered on the main thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }

    private static final Map<String, String> CATALOGUE = new HashMap<>();
    private static final List<Purchase> OWNED = new ArrayList<>();
    private static final List<String> LAUNCHED_FLOWS = new ArrayList<>();
    private static BillingClient latest;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            latest = new BillingClient(listener);
            return latest;
        }
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(ok()));
    }

    public BillingResult isFeatureSupported(String feature) {
        return ok();
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener responseListener) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            list.add(new ProductDetails(product.productId, product.productType, CATALOGUE.get(product.productId)));
        }
        main.post(() -> responseListener.onProductDetailsResponse(ok(), list));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) {
            list.add(new SkuDetails(sku));
        }
        main.post(() -> responseListener.onSkuDetailsResponse(ok(), list));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        LAUNCHED_FLOWS.add(params.productId);
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return ok();
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : OWNED) {
            if (purchase.productType.equals(params.productType)) {
                list.add(purchase);
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(ok(), list));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : OWNED) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
            }
        }
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(ok()));
    }

    /** Test hook: gives a product a price in the store's catalogue. */
    public static void setTestPrice(String productId, String formattedPrice) {
        CATALOGUE.put(productId, formattedPrice);
    }

    /** Test hook: the product ids of the purchase flows launched so far. */
    public static List<String> getTestLaunchedFlows() {
        return LAUNCHED_FLOWS;
    }

    /**
     * Test hook: the store records a purchase in the given state and tells the latest client's
     * listener of it.
     */
    public static Purchase completeTestPurchase(String productType, String productId, int purchaseState) {
        Purchase purchase = new Purchase(productType, productId, purchaseState, "token-" + productId + "-" + OWNED.size());
        OWNED.add(purchase);
        BillingClient client = latest;
        client.main.post(() -> client.listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase)));
        return purchase;
    }

    /** Test hook: empties the catalogue, the purchases and the launched flows. */
    public static void resetTestStore() {
        CATALOGUE.clear();
        OWNED.clear();
        LAUNCHED_FLOWS.clear();
    }
}
