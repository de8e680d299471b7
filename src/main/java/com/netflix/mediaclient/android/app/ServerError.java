/*
 * A fixed status for a failure that ServerErrors names: its code is set once, as ImmutableStatus
 * does for CommonStatus; it carries no message.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public final class ServerError extends AbstractStatus {
    ServerError(StatusCode code) {
        this.mCode = code;
    }

    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
