package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public abstract class BaseStatus implements Status {
    /**
     * Subclasses must set this. isAuthFailure dereferences it, so a null code throws
     * NullPointerException there.
     */
    protected StatusCode statusCode;
    
    public final boolean isAuthFailure() {
        return StatusCode.AuthFailureError(statusCode.NoConnectionError());
    }

    public final boolean isServiceError() {
        return com.netflix.mediaclient.android.app.JSONException();
    }

    public final boolean isNetworkError() {
        return com.netflix.mediaclient.android.app.NetworkError();
    }

    public final StatusCode getStatusCode() {
        return statusCode;
    }
}
