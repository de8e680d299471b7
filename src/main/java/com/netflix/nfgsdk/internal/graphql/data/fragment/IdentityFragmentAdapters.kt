/*
 * Converts the identity fragment between JSON and its data classes, with one adapter for each
 * level of nesting. The identity adapter handles "id" and passes the nested "publicIdentity"
 * object to the public-identity adapter, which in turn passes "handle" to the handle adapter. Each
 * fromJson stores known fields in local variables until selectName gives no listed index, then
 * builds the object. Each toJson writes the same names in a fixed order. Wrapping with obj() and
 * nullable() lets the wrapper open and close nested objects and turns a JSON null into a null
 * property.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class IdentityFragmentAdapters {
  object IdentityFragmentAdapter : Adapter<IdentityFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentityFragment
        {
      var id: String? = null
      var publicIdentity: IdentityFragment.PublicIdentity? = null
      while(true) {
        // selectName returns the position of the matched name in fieldNames, so 0 is "id" and 1 is
        // "publicIdentity". Any other result ends the loop.
        when(reader.selectName(fieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
          else -> break
        }
      }
      // If the JSON had no "id" field, the non-null assertion throws here, while a missing
      // "publicIdentity" just stays null.
      return IdentityFragment(
        id = id!!,
        publicIdentity = publicIdentity
      )
    }

    /**
     * Only names and values are written here, so the enclosing object must already be open, either
     * by the caller or by obj() when nested.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        IdentityFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.publicIdentity)
    }

    /**
     * The order of this list must match the index branches in fromJson.
     */
    private val fieldNames = listOf("id",
    "publicIdentity")
  }

  object PublicIdentityAdapter : Adapter<IdentityFragment.PublicIdentity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IdentityFragment.PublicIdentity {
      var typename_: String? = null
      var handle: IdentityFragment.Handle? = null
      while(true) {
        when(reader.selectName(fieldNames)) {
          0 -> typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> handle = HandleAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // "__typename" is required, while "handle" may be absent or null.
      return IdentityFragment.PublicIdentity(
        typename = typename_!!,
        handle = handle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        IdentityFragment.PublicIdentity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.handle)
    }

    private val fieldNames = listOf("__typename",
    "handle")
  }

  object HandleAdapter : Adapter<IdentityFragment.Handle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IdentityFragment.Handle {
      var fullHandle: String? = null
      while(true) {
        when(reader.selectName(fieldNames)) {
          // The nullable string adapter keeps a JSON null as null instead of failing.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IdentityFragment.Handle(
        fullHandle = fullHandle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        IdentityFragment.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }

    private val fieldNames = listOf("fullHandle")
  }
}
