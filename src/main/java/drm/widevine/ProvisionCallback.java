/*
 * Handles the HTTP result of a provisioning request for one DrmSession on behalf of a
 * MessageHandler. A body is passed to the owner's MediaDrm through provideProvisionResponse, and
 * success calls onProvisioned(true). A denial, or any other failure, is reported with the session
 * id and Build.DISPLAY and then passed as a status to the owner's resultCallback. A null body is
 * reported as no response and is then retried when renew is set, or passed on as a status. onError
 * reports PROVISIONING_REJECTED and passes it on.
 */
package drm.widevine;

import android.media.DeniedByServerException;
import android.os.Build;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;

import java.util.UUID;

import app.lifecycle.FailureStatus;
import app.lifecycle.StatusConstants;

import drm.session.DrmSession;

class ProvisionCallback implements ResponseCallback {
    static String errorPrefix;
    static String errorSuffix;
    static String failurePrefix;
    static String logTag;
    static String requestPayloadPrefix;
    static String requestPrefix;
    static String responseSuffix;
    static String serverErrorPrefix;
    final MessageHandler owner;
    final boolean renew;
    final DrmSession session;
    /**
     * Captured once in the constructor, so every report names the id the session had at that
     * moment.
     */
    final String sessionId;

    public ProvisionCallback(MessageHandler owner, DrmSession session, boolean renew) {
        this.owner = owner;
        this.session = session;
        this.renew = renew;
        this.sessionId = session.getSessionId();
    }

    static {
        initStrings(false);
    }

    @Override
    public void onResponse(byte[] result) {
        FailureStatus failureStatus;
        if (result != null) {
            if (Log.enabled) {
                UUID schemeUuid = MessageHandler.schemeUuid;
                Log.debug(logTag, requestPayloadPrefix.concat(new String(result)));
            }
            try {
                // Success returns at once; onProvisioned is not reached if the platform call
                // throws.
                this.owner.drmSession.drm.provideProvisionResponse(result);
                this.owner.onProvisioned(true);
                return;
            } catch (DeniedByServerException e) {
                failureStatus = StatusConstants.PROVISIONING_DENIED;
                ((DrmErrorReporter) this.owner.connectionState).report(failureStatus.code, new ErrorDetails(new StringBuilder(errorPrefix).append(this.sessionId).append(errorSuffix).append(Build.DISPLAY).toString(), e));
                this.owner.resultCallback.onStatus(failureStatus);
                return;
            } catch (Throwable th) {
                failureStatus = StatusConstants.PROVISIONING_FAILED;
                ((DrmErrorReporter) this.owner.connectionState).report(failureStatus.code, new ErrorDetails(new StringBuilder(failurePrefix).append(this.sessionId).append(errorSuffix).append(Build.DISPLAY).toString(), th));
                // With no resultCallback set, this failure is only reported.
                if (this.owner.resultCallback == null) {
                    return;
                }
                this.owner.resultCallback.onStatus(failureStatus);
            }
        } else {
            failureStatus = StatusConstants.PROVISIONING_NO_RESPONSE;
            // With renew set, the report adds responseSuffix and the owner retries with false;
            // without it, the status goes straight to resultCallback.
            if (this.renew) {
                ((DrmErrorReporter) this.owner.connectionState).report(failureStatus.code, new ErrorDetails(new StringBuilder(serverErrorPrefix).append(this.sessionId).append(responseSuffix).toString()));
                this.owner.retry(false);
            } else {
                ((DrmErrorReporter) this.owner.connectionState).report(failureStatus.code, new ErrorDetails(new StringBuilder(serverErrorPrefix).append(this.sessionId).toString()));
                this.owner.resultCallback.onStatus(failureStatus);
            }
        }
    }

    @Override
    public void onError() {
        // HttpRequestTask calls this only for HTTP 400, and this path never retries.
        FailureStatus failureStatus = StatusConstants.PROVISIONING_REJECTED;
        ConnectionState connectionState = this.owner.connectionState;
        StatusCode statusCode = failureStatus.code;
        ((DrmErrorReporter) connectionState).report(statusCode, new ErrorDetails(new StringBuilder(requestPrefix).append(this.sessionId).toString()));
        this.owner.resultCallback.onStatus(failureStatus);
    }

    /**
     * Called from the static block; passing true repeats the same assignments.
     */
    public static void initStrings(boolean x) {
        if (x) {
            initStrings(false);
        }
        errorPrefix = DrmDeviceInfo.decodeString("");
        logTag = DrmDeviceInfo.decodeString("");
        errorSuffix = DrmDeviceInfo.decodeString("");
        responseSuffix = DrmDeviceInfo.decodeString("");
        requestPrefix = DrmDeviceInfo.decodeString("");
        requestPayloadPrefix = DrmDeviceInfo.decodeString("");
        failurePrefix = DrmDeviceInfo.decodeString("");
        serverErrorPrefix = DrmDeviceInfo.decodeString("");
    }

}
