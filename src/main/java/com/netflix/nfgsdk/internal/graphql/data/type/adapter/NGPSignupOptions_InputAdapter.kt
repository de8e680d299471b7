/*
 * Writes the NGPSignupOptions input object (held as StatEventCompleted): each option that is
 * Present is written, an Absent one is left out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted

object NGPSignupOptions_InputAdapter : Adapter<StatEventCompleted> {
  /**
   * Reading is refused, because this type only ever goes into a request.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatEventCompleted {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatEventCompleted) {
    // The pairs fix the output order as iTunesIdentifier, locale, storeCountry; with only locale
    // Present, the object holds just "locale".
    listOf("iTunesIdentifier" to value.iTunesIdentifier, "locale" to value.locale, "storeCountry" to value.storeCountry)
      .forEach { (name, option) ->
        if (option is Optional.Present) {
          writer.name(name)
          // The name is written only together with its value, so an Absent option leaves no
          // dangling key in the object.
          StringAdapter.toJson(writer, customScalarAdapters, option.value)
        }
      }
  }
}
