/*
 * The status an SDK error screen is opened for, carried in the screen's extras:
 * Status.addDebugInfoToBundle writes its code, message and whether it is fatal, and
 * StatusInfoParser.parse reads them back. Extras without a code read as the fallback code that the
 * caller passes (the error code the screen showed last).
 */
package com.netflix.mediaclient.util

import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status

private const val KEY_STATUS_CODE = "status_code"
private const val KEY_STATUS_MESSAGE = "status_message"
private const val KEY_STATUS_FATAL = "status_fatal"

fun Status.addDebugInfoToBundle(bundle: Bundle) {
    bundle.putInt(KEY_STATUS_CODE, statusCode.value)
    bundle.putString(KEY_STATUS_MESSAGE, message)
    bundle.putBoolean(KEY_STATUS_FATAL, !isRecoverable)
}

object StatusInfoParser {
    class StatusInfo(val status: StatusCode, val message: String?, val isFatal: Boolean) {
        val statusCode: StatusCode
            get() = status

        /** The server's own message is shown in place of the screen's text when there is one. */
        val showMessage: Boolean
            get() = !message.isNullOrBlank()
    }

    /** A code that is no StatusCode reads as UNKNOWN. */
    @JvmStatic
    fun parse(extras: Bundle, fallbackCode: Int): StatusInfo = StatusInfo(
        StatusCode.fromValue(extras.getInt(KEY_STATUS_CODE, fallbackCode)) ?: StatusCode.UNKNOWN,
        extras.getString(KEY_STATUS_MESSAGE),
        extras.getBoolean(KEY_STATUS_FATAL, false),
    )
}
