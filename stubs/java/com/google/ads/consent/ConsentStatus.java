/*
 * Stand-in for the Consent SDK (com.google.android.ads.consent:consent-library), which no package
 * registry here serves. The consent form server is not rebuilt: the form loads at once, and when
 * shown it opens and closes with the status left UNKNOWN, as when the user backs out of it.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
