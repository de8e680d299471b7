/*
 * Maps DRM key failures to statuses, reports errors, and decides whether a repeated DRM failure
 * should be suppressed. reportError always logs an ErrorOccurred event, then passes the throwable
 * to the crash reporter only when one is given. Suppression state is one stored preference holding
 * the time of the last DRM failure; shouldSuppress both reads and overwrites it, and
 * clearLastError removes it.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.ErrorStatuses
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.crashreporter.CrashReporterHolder
import com.netflix.mediaclient.service.error.reporting.ErrorSource
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import java.util.concurrent.TimeUnit

class DrmErrorManager : ErrorReporter {

    override fun mapError(ex: Throwable): Status {
        // Any throwable other than the three key failures falls back to the app-boot
        // client-creation status.
        return when (ex) {
            is KeyRequestFailedException -> ErrorStatuses.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST
            is ProvideKeyResponseFailedException -> ErrorStatuses.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE
            is RestoreKeyFailedException -> ErrorStatuses.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED
            else -> ErrorStatuses.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT
        }
    }

    override fun reportError(
        errorSource: ErrorSource,
        failureType: StatusCode,
        e: Throwable?
    ) {
        val message = "$failureType errorSource=${errorSource.name}"
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                ErrorType.drm,
                ErrorDetails(
                    failureType.getValue().toString(),
                    message,
                    null,
                    Log.getStackTraceString(e),
                    null
                )
            )
        )
        // With a throwable, it is logged as an error and forwarded to whichever reporter the
        // holder returns. Without one, only a warning is logged.
        if (e != null) {
            Log.error("nf_cryptoErrorManager", e, message)
            CrashReporterHolder.getReporter().report(e)
        } else {
            Log.warn("nf_cryptoErrorManager", message)
        }
    }

    companion object {
        /**
         * 15 minutes, which is 900,000 ms.
         */
        private val ERROR_WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(15L)

        val windowMillis: Long
            get() = ERROR_WINDOW_MILLIS

        @JvmStatic
        fun clearLastError(context: Context) {
            // With the key gone, the next lookup returns the default 0, so the next DRM failure is
            // not suppressed.
            PreferenceUtils.removePref(context, "nf_drm_last_error_timestamp")
        }

        // True for a DRM failure that follows an earlier one within the window.
        fun shouldSuppress(context: Context?, status: StatusCode): Boolean {
            // Non-DRM statuses return before the timestamp is touched, so they never start or
            // extend a window.
            if (!isDrmFailure(status)) {
                return false
            }
            return isWithinWindow(context)
        }

        private fun isDrmFailure(status: StatusCode): Boolean {
            return when (status) {
                StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST,
                StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE,
                StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED -> true
                else -> false
            }
        }

        // Stores the current time and compares it with the previously stored one.
        private fun isWithinWindow(context: Context?): Boolean {
            // Without a context, nothing is read or written and nothing is suppressed.
            if (context == null) {
                return false
            }
            val current = System.currentTimeMillis()
            val lastSeen =
                PreferenceUtils.getLongPref(context, "nf_drm_last_error_timestamp", 0L)
            // The time is overwritten on every DRM failure, even a suppressed one, so failures
            // that each come under 15 minutes after the previous one keep being suppressed.
            PreferenceUtils.putLongPref(context, "nf_drm_last_error_timestamp", current)
            // A value of 0 means no earlier failure is stored, so the first failure is never
            // suppressed.
            if (lastSeen == 0L) {
                return false
            }
            // For example, with lastSeen 1,000,000 a failure at 1,800,000 is suppressed, but one
            // at 1,900,000 is not, because the check is a strict less-than.
            return current < lastSeen + windowMillis
        }
    }
}
