/*
 * Status whose code is set once by the package-private constructor. getMessage always returns null
 * and isValid always returns false. toString prints "NetflixImmutableStatus, " followed by the
 * code.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Status whose code is fixed at creation.
 */
public final class ImmutableStatus extends AbstractStatus {
    /**
     * Construct a status.
     * 
     * @param code
     *            the status code.
     */
    ImmutableStatus(StatusCode code) {
        // The code is not checked for null, so callers must pass a non-null code because isSuccess
        // and isError dereference it.
        this.mCode = code;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetflixImmutableStatus, ");
        sb.append(mCode);

        return sb.toString();
    }

    @Override
    public final String getMessage() {
        return null;
    }

    @Override
    public final boolean isValid() {
        return false;
    }
}
