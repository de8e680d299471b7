/*
 * Writes PinotCapabilitiesByButtonInput (held as EngagementType): each button's capabilities input
 * that is Present, in the order of its fields. Every button input holds only its base
 * (PinotCapabilitiesButtonBaseInput), written by IdentityBaseInputAdapter; the add-to-list one goes
 * through its own PlayerIdentityAdapter. Reading one is refused, because the type is only sent.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerCharacteristics
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType
import com.netflix.nfgsdk.internal.graphql.data.type.a.PlayerIdentityAdapter

public object CapabilitiesByButtonInputAdapter : Adapter<EngagementType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EngagementType = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EngagementType,
  ) {
    writer.button("pinotPlayback", value.pinotPlayback, customScalarAdapters) { it.base }
    if (value.pinotAddToList is Optional.Present) {
      writer.name("pinotAddToList")
      PlayerIdentityAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.pinotAddToList)
    }
    writer.button("pinotTextWithChevron", value.pinotTextWithChevron, customScalarAdapters) {
      it.controllerCharacteristics
    }
    writer.button("pinotPrePostPlayCountdown", value.pinotPrePostPlayCountdown, customScalarAdapters) { it.base }
    writer.button("pinotPrePostPlayCountdownWithProgressBar", value.pinotPrePostPlayCountdownWithProgressBar,
        customScalarAdapters) { it.base }
    writer.button("pinotPrePostPlayDefault", value.pinotPrePostPlayDefault, customScalarAdapters) { it.base }
    writer.button("pinotHawkins", value.pinotHawkins, customScalarAdapters) { it.base }
    writer.button("pinotCountdownHawkins", value.pinotCountdownHawkins, customScalarAdapters) { it.base }
    writer.button("ab74220_pinotHawkinsIcon", value.ab74220_pinotHawkinsIcon, customScalarAdapters) { it.base }
    writer.button("ab67034_pinotArtwork", value.ab67034_pinotArtwork, customScalarAdapters) { it.base }
  }

  /** Writes one button's input under [name] when Present: null, or an object with its base. */
  private fun <T : Any> JsonWriter.button(
    name: String,
    input: Optional<T?>,
    customScalarAdapters: CustomScalarAdapters,
    base: (T) -> Optional<ControllerCharacteristics?>,
  ) {
    if (input !is Optional.Present) return
    name(name)
    val button = input.value ?: return run { nullValue() }
    beginObject()
    val buttonBase = base(button)
    if (buttonBase is Optional.Present) {
      name("base")
      IdentityBaseInputAdapter.obj().nullable().present().toJson(this, customScalarAdapters, buttonBase)
    }
    endObject()
  }
}

// The other name under which SysconfAdapter writes that input.
typealias CapabilitiesByButtonAdapter = CapabilitiesByButtonInputAdapter
