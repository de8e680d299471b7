/*
 * What the device-auth and MSL code hand DRM and MSL failures to: mapError turns a failure into the
 * Status the caller returns, reportError logs it with where it came from and its status code.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.error.reporting.ErrorSource

interface ErrorReporter {
    fun mapError(ex: Throwable): Status

    fun reportError(errorSource: ErrorSource, failureType: StatusCode, e: Throwable?)
}
