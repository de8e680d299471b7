/*
 * Serializes a RegisterForPushNotificationsEnded input into three JSON fields that are always
 * present. Decoding throws, because the type is only ever sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterForPushNotificationsEnded

object RegisterForPushNotificationsEndedAdapter : Adapter<RegisterForPushNotificationsEnded> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RegisterForPushNotificationsEnded {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes statDefinitionName, statValue and idempotentKey in that order, using the plain String
     * and Int adapters, so none of them is nullable here. The caller opens and closes the
     * surrounding object.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: RegisterForPushNotificationsEnded) {
        writer.name("statDefinitionName")
        StringAdapter.toJson(writer, adapters, value.statDefinitionName)
        writer.name("statValue")
        IntAdapter.toJson(writer, adapters, value.statValue)
        writer.name("idempotentKey")
        StringAdapter.toJson(writer, adapters, value.idempotentKey)
    }
}
