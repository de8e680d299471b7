/*
 * Writes PinotCapabilitiesButtonBaseInput (held as ControllerCharacteristics), the base of every
 * button's capabilities input: its canHandleActions list, only when Present, each action as its raw
 * value. Reading one is refused, because the type is only sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerCharacteristics

public object IdentityBaseInputAdapter : Adapter<ControllerCharacteristics> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ControllerCharacteristics = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ControllerCharacteristics,
  ) {
    if (value.canHandleActions is Optional.Present) {
      writer.name("canHandleActions")
      RegisterForPushNotificationsAdapter.list().present().toJson(writer, customScalarAdapters,
          value.canHandleActions)
    }
  }
}
