/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
 * package registry here serves. An ad service is not rebuilt: loads succeed on the main thread,
 * and a shown ad reports itself shown and then dismissed, as when a user closes it.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
