/*
 * Serializes a ConsentInput into JSON request fields and refuses to deserialize one, because it is
 * an input-only type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ConsentInput

object GetBatteryIntentAdapter : Adapter<ConsentInput> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ConsentInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Both fields are required and always written: consentKey as a string, then accepted as a
     * boolean. They go into an object the caller has already opened.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ConsentInput) {
        writer.name("consentKey")
        StringAdapter.toJson(writer, adapters, value.consentKey())
        writer.name("accepted")
        BooleanAdapter.toJson(writer, adapters, value.accepted())
    }
}
