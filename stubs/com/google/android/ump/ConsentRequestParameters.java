/*
 * Stand-in for Google's User Messaging Platform (consent), which the registry does not serve: only the members
 * the app calls. No consent form is ever required, so the update succeeds and a form request is dismissed at once.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
