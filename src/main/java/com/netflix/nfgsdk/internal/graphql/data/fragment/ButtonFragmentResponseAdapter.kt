/*
 * Decodes a ButtonFragment by reading __typename first. It rewinds and parses the same object as a
 * HawkinsButton only when that type matches PinotHawkinsButton; other types leave hawkinsButton
 * null. toJson writes __typename, then the button fields inline if present.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object ButtonFragmentResponseAdapter {
  object ButtonFragmentAdapter : Adapter<ButtonFragment> {
    val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ButtonFragment {
      var hawkinsButton: HawkinsButton? = null

      var typename: String? = null

      // Only __typename is picked up here; the loop ends as soon as selectName stops matching it.
      while (true) {
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      if (typename == null) {
        // Unlike missingField in the other adapters, a missing type name fails with a plain
        // IllegalStateException.
        throw IllegalStateException("__typename was not found")
      }
      // The button fields are only present when the object is a PinotHawkinsButton
      if (possibleTypes("PinotHawkinsButton").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
        // The loop above has already read through the object, so it must be rewound before the
        // button fields can be parsed.
        reader.rewind()
        hawkinsButton = HawkinsButtonResponseAdapter.HawkinsButtonAdapter.fromJson(reader, adapters)
      }
      return ButtonFragment(
              __typename = typename,
              hawkinsButton = hawkinsButton,
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ButtonFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)

      // When hawkinsButton is null, only __typename is written.
      value.hawkinsButton?.let { obj ->
        HawkinsButtonResponseAdapter.HawkinsButtonAdapter.toJson(writer, adapters, obj)
      }
    }
  }
}
