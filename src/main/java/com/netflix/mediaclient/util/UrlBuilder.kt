/*
 * Builds the address of a help page: the page's URL with the client's and the device's values added
 * as query parameters.
 */
package com.netflix.mediaclient.util

import android.net.Uri

object UrlBuilder {
    fun buildUrl(url: String, clientInfo: Map<String, String>?, deviceParams: DeviceParams): String {
        val builder = Uri.parse(url).buildUpon()
        (clientInfo.orEmpty() + deviceParams.toMap()).forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }
}
