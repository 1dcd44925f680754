/*
 * Stand-in for Google's User Messaging Platform (consent), which the registry does not serve: only the members
 * the app calls. No consent form is ever required, so the update succeeds and a form request is dismissed at once.
 */
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
