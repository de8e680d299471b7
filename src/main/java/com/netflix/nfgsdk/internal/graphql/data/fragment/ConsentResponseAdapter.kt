/*
 * Converts Consent response objects to and from JSON with Apollo's streaming reader and writer.
 * ConsentAdapter matches each field to its position in names and passes the nested label to
 * ConsentLabelAdapter. Required fields are only checked once the reader stops matching names.
 * ConsentLabelAdapter reads __typename, then re-reads the same object through LocValueAdapter.
 * Both toJson methods write fields in the same order that names lists them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ConsentResponseAdapter {
  object ConsentAdapter : Adapter<Consent> {
    val names = listOf("consentKey", "required", "label", "isPreChecked")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Consent {
      var consentKey: String? = null
      var required: Boolean? = null
      var label: Consent.Label? = null
      var isPreChecked: Boolean? = null

      // selectName gives the index of the next key found in names, so 0 to 3 map to the cases
      // below; any other result means the object is done and ends the loop.
      while (true) {
        when (reader.selectName(names)) {
          0 -> consentKey = StringAdapter.fromJson(reader, adapters)
          1 -> required = BooleanAdapter.fromJson(reader, adapters)
          // label may be JSON null; obj(true) gives the label adapter a buffered reader, which the
          // rewind in ConsentLabelAdapter relies on.
          2 -> label = ConsentLabelAdapter.obj(true).nullable().fromJson(reader, adapters)
          3 -> isPreChecked = BooleanAdapter.fromJson(reader, adapters)
          else -> {
            // missingField never returns, so after these three checks the compiler treats
            // consentKey, required and isPreChecked as non-null; label stays optional.
            if (consentKey == null) {
              missingField(reader, "consentKey")
            }
            if (required == null) {
              missingField(reader, "required")
            }
            if (isPreChecked == null) {
              missingField(reader, "isPreChecked")
            }
            return Consent(
              consentKey = consentKey,
              required = required,
              label = label,
              isPreChecked = isPreChecked,
            )
          }
        }
      }
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Consent) {
      writer.name("consentKey")
      StringAdapter.toJson(writer, adapters, value.consentKey)
      writer.name("required")
      BooleanAdapter.toJson(writer, adapters, value.required)
      writer.name("label")
      ConsentLabelAdapter.obj(true).nullable().toJson(writer, adapters, value.label)
      writer.name("isPreChecked")
      BooleanAdapter.toJson(writer, adapters, value.isPreChecked)
    }
  }

  object ConsentLabelAdapter : Adapter<Consent.Label> {
    val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Consent.Label {
      var typename: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> {
            // Re-read the same object to pick up the spread fragment's fields
            reader.rewind()
            val locValue = LocValueResponseAdapter.LocValueAdapter.fromJson(reader, adapters)
            // The check runs after locValue is read, so an object without __typename still fails
            // even when its LocValue fields parsed.
            if (typename == null) {
              missingField(reader, "__typename")
            }
            return Consent.Label(
              __typename = typename,
              locValue = locValue,
            )
          }
        }
      }
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Consent.Label) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // The LocValue fields go into the same JSON object right after __typename, with no key of
      // their own, matching how fromJson reads them back.
      LocValueResponseAdapter.LocValueAdapter.toJson(writer, adapters, value.locValue)
    }
  }
}
