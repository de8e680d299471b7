/*
 * Holds the status code and the optional Throwable cause shared by ImmutableStatus and
 * NetflixStatus. Subclasses assign mCode in their constructors, and the success and error checks
 * delegate to that code. Equality looks only at the code and the cause, so statuses of different
 * subclasses can compare equal.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Base class for statuses. {@link ImmutableStatus} and {@link NetflixStatus}
 * share the status code and cause handling defined here.
 */
public abstract class AbstractStatus implements Status {
    /** Status code of this status. **/
    protected StatusCode mCode;
    private Throwable cause;

    /**
     * @return the status code of this status.
     */
    @Override
    public final StatusCode getStatusCode() {
        return mCode;
    }

    @Override
    public final boolean isSuccess() {
        // Dereferences mCode, so a status built with a null code throws NullPointerException here
        // and in isError.
        return mCode.isSuccess();
    }

    @Override
    public final boolean isError() {
        return mCode.isError();
    }
    
    @Override
    public boolean isAuthFailure() {
        return mCode == StatusCode.ACCESS_TOKEN_DENIED || mCode == StatusCode.ACCESS_TOKEN_UNAVAILABLE;
    }

    @Override
    public boolean isServiceError() {
        return mCode == StatusCode.SERVER_ERROR;
    }

    @Override
    public boolean isNetworkError() {
        return mCode == StatusCode.NETWORK_ERROR || mCode == StatusCode.NO_CONNECTIVITY;
    }

    @Override
    public String getDescription() {
        return String.valueOf(mCode);
    }

    @Override
    public boolean isRecoverable() {
        return isNetworkError();
    }

    public final void setCauseFromVolley(VolleyError volleyError) {
        // Stores the Volley error's own underlying cause, not the VolleyError itself. That cause
        // may be null, and unlike setCause a null here overwrites any earlier cause.
        this.cause = volleyError.getCause();
    }

    public final void setCause(Throwable cause) {
        // A null cause is ignored, which leaves any earlier cause in place.
        if (cause != null) {
            StringWriter out = new StringWriter();
            PrintWriter writer = new PrintWriter(out);
            cause.printStackTrace(writer);
            this.cause = cause;
        }
    }

    public final Throwable getCause() {
        return cause;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Accepts any AbstractStatus subclass. A NetflixStatus and an ImmutableStatus with the
        // same code and the same cause are therefore equal, whatever their message or validity.
        if (!(obj instanceof AbstractStatus)) {
            return false;
        }

        AbstractStatus other = (AbstractStatus) obj;

        if (mCode != other.mCode) {
            return false;
        }

        // Causes are compared by reference
        if (cause != other.cause) {
            return false;
        }

        return true;
    }
}
