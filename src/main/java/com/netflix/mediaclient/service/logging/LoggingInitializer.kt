/*
 * The last step of the logger setup: once the platform and the contexts are in place, the events
 * go to the client-logging endpoint of the SDK's endpoint setting (none while it is unset).
 */
package com.netflix.mediaclient.service.logging

import android.content.Context
import com.netflix.mediaclient.service.logging.client.ClientLoggingSender
import endpoint.ServiceEndpoint
import preferences.PreferenceStore

object LoggingInitializer {
    @JvmStatic
    fun init(context: Context) {
        PreferenceStore(context).getString(ServiceEndpoint.KEY_ENDPOINT_URL)?.let { ClientLoggingSender.install(it) }
    }
}
