/*
 * Writes the locale field of a DeviceBatteryMetrics value as one name/value pair into an object
 * the caller has already opened, and a null locale becomes JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetrics

object LocaleWriter {
    @JvmStatic
    fun write(writer: JsonWriter, metrics: DeviceBatteryMetrics, adapters: CustomScalarAdapters) {
        writer.name("locale")
        NullableStringAdapter.toJson(writer, adapters, metrics.locale)
    }
}
