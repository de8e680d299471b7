/*
 * A status in the client-logging model's terms: its code's name and value, whether it blocks the
 * player (a status that cannot be recovered from) and its message.
 */
package com.netflix.mediaclient.ui.impl

import com.netflix.cl.model.ErrorDetails
import com.netflix.mediaclient.android.app.Status

fun Status.toErrorDetails(): ErrorDetails =
    ErrorDetails(statusCode.name, statusCode.value.toString(), !isRecoverable, message, null)
