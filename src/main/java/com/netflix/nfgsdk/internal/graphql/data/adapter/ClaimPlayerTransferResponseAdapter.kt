/*
 * Reads the claim-guest mutation's reply: claimPlayerTransfer is read buffered so its __typename
 * picks the success (token) or the error member (message) that it fills.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementEventEnd
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementEventStart
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotificationSelected
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementSelected
import com.netflix.nfgsdk.internal.graphql.data.type.ApiStartMobile

/**
 * Data reads the root. ClaimPlayerTransfer reads the union object through readBufferedString,
 * which rewinds before each field it looks for.
 */
object ClaimPlayerTransferResponseAdapter {
    object Data : Adapter<CpuMetricsCollector.Data> {
        val RESPONSE_NAMES: List<String> = listOf("claimPlayerTransfer")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetricsCollector.Data {
            var transfer: CpuMetricsCollector.ClaimPlayerTransfer? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffering is required, because every readBufferedString call
                    // rewinds this object.
                    0 -> transfer = ClaimPlayerTransfer.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CpuMetricsCollector.Data(transfer)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuMetricsCollector.Data) {
            writer.name("claimPlayerTransfer")
            ClaimPlayerTransfer.obj(true).nullable().toJson(writer, customScalarAdapters, value.claimPlayerTransfer)
        }
    }

    object ClaimPlayerTransfer : Adapter<CpuMetricsCollector.ClaimPlayerTransfer> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetricsCollector.ClaimPlayerTransfer {
            // Each readBufferedString call scans the whole object from its start for one key, so
            // the order of fields in the reply does not matter. A missing or null __typename
            // throws.
            val typename = readBufferedString(reader, customScalarAdapters, "__typename") ?: missingField(reader, "__typename")
            // This local helper builds an error member only when typename equals the given type
            // name, reading message in another pass; otherwise it returns null without reading.
            fun error(type: String) =
                if (typename == type) CpuMetricsCollector.OnClaimGuestError(readBufferedString(reader, customScalarAdapters, "message")) else null
            // The arguments are typename, the success member, then four error members in the order
            // ApiStartMobile, AchievementSelected, AchievementNotificationSelected and
            // AchievementEventStart. Example: a typename equal to AchievementSelected.type.name
            // fills the second error slot with its message and leaves the rest null.
            return CpuMetricsCollector.ClaimPlayerTransfer(
                typename,
                if (typename == AchievementEventEnd.type.name) {
                    // token is read as a nullable string, so a success reply without token still
                    // builds the success member, with token null.
                    CpuMetricsCollector.OnClaimGuestSuccess(readBufferedString(reader, customScalarAdapters, "token"))
                } else null,
                error(ApiStartMobile.type.name),
                error(AchievementSelected.type.name),
                error(AchievementNotificationSelected.type.name),
                error(AchievementEventStart.type.name),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuMetricsCollector.ClaimPlayerTransfer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onAchievementEventEnd?.let {
                writer.name("token")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.token)
            }
            // Writes the message from the first non-null of the four error members, taken in this
            // order.
            listOfNotNull(value.onApiStartMobile, value.onAchievementSelected, value.onAchievementNotificationSelected,
                value.onAchievementEventStart).firstOrNull()?.let {
                writer.name("message")
                NullableStringAdapter.toJson(writer, customScalarAdapters, it.message)
            }
        }
    }
}
