/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which no package registry
 * here serves. A billing service is not rebuilt: see BillingClient for how the stand-in answers.
 */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
