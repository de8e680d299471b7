/*
 * The MSL client's context as the MSL agent builds it: the app context, the agent's store of user
 * credentials, the device's ESN, the error handler and the MSL settings.
 */
package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.crypto.ErrorReporter
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider

class AppMslContext(
    val context: Context,
    val store: MutableMap<String, com.netflix.msl.i.diff?>,
    val esnProvider: EsnProvider,
    val errorHandler: ErrorReporter,
    val settings: Map<String, String>,
) : com.netflix.msl.client.d.getMetrics
