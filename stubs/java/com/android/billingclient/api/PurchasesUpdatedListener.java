/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which no package registry
 * here serves. A billing service is not rebuilt: see BillingClient for how the stand-in answers.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
