/*
 * Sorts an MSL error into the recovery that the MSL agent's error handling takes: reinitialise the
 * client, authenticate the device again, or report a bad challenge; recoverable errors are the ones
 * a retry may clear.
 */
package com.netflix.mediaclient.util

import com.netflix.msl.MslError

object MslErrorUtils {
    @JvmStatic
    fun requiresReinit(error: MslError): Boolean = error.kind == MslError.Kind.REINIT

    @JvmStatic
    fun requiresReauth(error: MslError): Boolean = error.kind == MslError.Kind.REAUTH

    @JvmStatic
    fun isBadChallenge(error: MslError): Boolean = error.kind == MslError.Kind.BAD_CHALLENGE

    @JvmStatic
    fun isRecoverable(error: MslError): Boolean = error.kind != MslError.Kind.FATAL
}
