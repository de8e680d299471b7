/*
 * Supplies a Json setup that writes default values, gives compact output and drops null
 * properties.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.json.Json

internal object NrtsJson {
    @JvmStatic
    fun create(): Json = Json {
        encodeDefaults = true
        prettyPrint = false
        explicitNulls = false
    }
}
