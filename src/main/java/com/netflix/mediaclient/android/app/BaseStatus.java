package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public abstract class BaseStatus implements Status {
    /**
     * Subclasses must set this. A null code reads as no auth, service or network failure.
     */
    protected StatusCode statusCode;
    
    public final boolean isAuthFailure() {
        return statusCode == StatusCode.ACCESS_TOKEN_DENIED || statusCode == StatusCode.ACCESS_TOKEN_UNAVAILABLE;
    }

    public final boolean isServiceError() {
        return statusCode == StatusCode.SERVER_ERROR;
    }

    public final boolean isNetworkError() {
        return statusCode == StatusCode.NETWORK_ERROR || statusCode == StatusCode.NO_CONNECTIVITY;
    }

    public final StatusCode getStatusCode() {
        return statusCode;
    }
}
