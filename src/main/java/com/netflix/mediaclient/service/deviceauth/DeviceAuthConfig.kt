/*
 * Where the device's real-time websocket connects: the push path under the endpoint setting.
 */
package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import endpoint.ServiceEndpoint
import preferences.PreferenceStore

object DeviceAuthConfig {
    @JvmStatic
    fun getWebSocketUrl(context: Context): String? = ServiceEndpoint.baseUrl(context, PreferenceStore(context)).replaceFirst("http", "ws") + "/ws"
}
