/*
 * Serializable result contract: success and error flags, message, description, StatusCode, failure
 * categories and recoverability, plus default aliases of isSuccess.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

import java.io.Serializable;

public interface Status extends Serializable {
    boolean isSuccess();

    boolean isError();

    String getMessage();

    boolean isValid();

    /** Other names that callers give isSuccess. */
    default boolean isSucceeded() {
        return isSuccess();
    }

    /**
     * Like isSucceeded, it defers to isSuccess, so implementations override only that method.
     */
    default boolean succeeded() {
        return isSuccess();
    }

    boolean isAuthFailure();

    boolean isServiceError();

    boolean isNetworkError();

    String getDescription();

    StatusCode getStatusCode();
    
    boolean isRecoverable();
}
