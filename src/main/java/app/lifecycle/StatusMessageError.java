/*
 * Wraps a StatusCode that must not be null as a FailureStatus. The public message and flagged
 * fields are returned unchanged by getMessage and isFlagged, and toString prints a prefix followed
 * by the code.
 */
package app.lifecycle;

import com.netflix.mediaclient.StatusCode;

public final class StatusMessageError extends FailureStatus {

    static String nullStatusMessage;

    static String toStringPrefix;

    public String message;

    public boolean flagged;

    static {
        initStrings(false);
    }

    public StatusMessageError(StatusCode statusCode) {
        // Rejects a null code at construction, so toString starts with a set code.
        if (statusCode == null) {
            throw new IllegalArgumentException(nullStatusMessage);
        }
        this.statusCode = statusCode;
    }

    /**
     * Both strings are decoded through StatusCodeError2's shared decode; with earlyReinit true
     * they are assigned twice to the same values.
     */
    public static void initStrings(boolean earlyReinit) {
        if (earlyReinit) {
            initStrings(false);
        }
        nullStatusMessage = StatusCodeError2.decode("");
        toStringPrefix = StatusCodeError2.decode("");
    }

    @Override
    public final boolean isFlagged() {
        return this.flagged;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String toString() {
        return new StringBuilder(toStringPrefix).append(this.statusCode).toString();
    }
}
