/*
 * Writes a NetflixGames input object into request JSON and throws on decoding. It emits two
 * optional nested fields, base and capabilitiesByButton, each only when it is Optional.Present, in
 * that fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object NetflixGamesAdapter : Adapter<NetflixGames> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NetflixGames {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NetflixGames) {
        // An absent base omits the key entirely. A present null is written as "base": null.
        if (value.base() is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present()
                    .toJson(writer, adapters, value.base() as Optional.Present)
        }
        // This check is independent of base, so either field, both or neither may appear in the
        // output.
        if (value.capabilitiesByButton() is Optional.Present) {
            writer.name("capabilitiesByButton")
            // obj() gives capabilitiesByButton its own nested JSON object built by
            // CapabilitiesByButtonInputAdapter, and nullable() lets a present null through.
            CapabilitiesByButtonInputAdapter.obj().nullable().present()
                    .toJson(writer, adapters, value.capabilitiesByButton() as Optional.Present)
        }
    }
}
