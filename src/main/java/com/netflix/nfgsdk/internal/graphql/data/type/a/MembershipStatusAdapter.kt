/*
 * Converts the MembershipStatus enum to and from its JSON string, using rawValue as the wire form
 * in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.a

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

internal object MembershipStatusAdapter : Adapter<MembershipStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MembershipStatus {
        // The !! makes a JSON null here fail with a NullPointerException instead of reaching
        // fromRawValue.
        return MembershipStatus.Companion.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MembershipStatus,
    ) {
        writer.value(value.rawValue)
    }
}
