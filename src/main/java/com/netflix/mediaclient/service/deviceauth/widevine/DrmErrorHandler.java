/*
 * Contract for turning a DRM throwable into a Status and for reporting an error with its type and
 * status code.
 */
package com.netflix.mediaclient.service.deviceauth.widevine;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.error.reporting.ErrorType;

public interface DrmErrorHandler {
	Status handleError(Throwable throwable);
	void report(ErrorType type, StatusCode statusCode, Throwable throwable);
}
