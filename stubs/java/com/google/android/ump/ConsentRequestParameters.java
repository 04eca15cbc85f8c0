/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
 * which no package registry here serves. It answers as for a user outside the consent region: the
 * consent-info update succeeds on the main thread, no form is required, and ads may be requested
 * once an update is done; reset() forgets that.
 */
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
