/*
 * Writes the single input variable of a CpuFrequencyMetricsCollectorInitializer1 as a JSON object,
 * with obj() opening and closing it around CpuFrequencyMetricsInputAdapter. The caller must
 * already have opened the enclosing variables object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollectorInitializer1
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CpuFrequencyMetricsInputAdapter

object InputWriter {
    @JvmStatic
    fun write(
        writer: JsonWriter,
        initializer: CpuFrequencyMetricsCollectorInitializer1,
        adapters: CustomScalarAdapters
    ) {
        writer.name("input")
        CpuFrequencyMetricsInputAdapter.obj().toJson(writer, adapters, initializer.input)
    }
}
