/*
 * Writes the variables of the markAchievementsAsRead mutation (SystemMetricsLoggerDelegate): the
 * $input list, one NGPAchievement_MarkAsReadInput object per achievement, with its achievementName
 * and idempotentKey (NetworkCallEvent's two fields).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate

object CpuMetricsCollector {
    @JvmStatic
    fun writeVariables(writer: JsonWriter, value: SystemMetricsLoggerDelegate, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input").beginArray()
        value.input.forEach { item ->
            writer.beginObject()
            writer.name("achievementName").value(item.achievementName)
            writer.name("idempotentKey").value(item.idempotentKey)
            writer.endObject()
        }
        writer.endArray()
    }
}
