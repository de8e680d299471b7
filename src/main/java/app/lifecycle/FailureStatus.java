/*
 * The status of the platform agents' failures: a status code that its subclass sets, with the
 * success and error checks read from that code as AbstractStatus does; the subclass's flag is its
 * validity.
 */
package app.lifecycle;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;

public abstract class FailureStatus implements Status {
    protected StatusCode statusCode;

    public abstract boolean isFlagged();

    @Override
    public final boolean isValid() {
        return isFlagged();
    }

    @Override
    public final StatusCode getStatusCode() {
        return statusCode;
    }

    @Override
    public final boolean isSuccess() {
        return statusCode.isSuccess();
    }

    @Override
    public final boolean isError() {
        return statusCode.isError();
    }

    @Override
    public boolean isAuthFailure() {
        return statusCode == StatusCode.ACCESS_TOKEN_DENIED || statusCode == StatusCode.ACCESS_TOKEN_UNAVAILABLE;
    }

    @Override
    public boolean isServiceError() {
        return statusCode == StatusCode.SERVER_ERROR;
    }

    @Override
    public boolean isNetworkError() {
        return statusCode == StatusCode.NETWORK_ERROR || statusCode == StatusCode.NO_CONNECTIVITY;
    }

    @Override
    public String getDescription() {
        return String.valueOf(statusCode);
    }

    @Override
    public boolean isRecoverable() {
        return isNetworkError();
    }
}
