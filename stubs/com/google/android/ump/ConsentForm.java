/*
 * Stand-in for Google's User Messaging Platform (consent), which the registry does not serve: only the members
 * the app calls. No consent form is ever required, so the update succeeds and a form request is dismissed at once.
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
