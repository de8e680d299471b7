/*
 * Reads and writes the playerFields fragment on NGPPlayer: the id, the public handle and the
 * profile icon, whose __typename tells an icon url from an icon-unavailable error.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Turns the JSON of a player object into PlayerFields and back, with one adapter for each nested
 * object. PlayerFieldsAdapter reads id, publicIdentity and profileIcon by name and hands each
 * nested object to its own adapter. PublicIdentityAdapter passes handle on to HandleAdapter.
 * ProfileIconAdapter first finds __typename, then rewinds the same object and reads only the
 * fields of the branch that the type names. Writing walks the same chain and emits every field by
 * name, null values included.
 */
object PlayerFieldsImpl_ResponseAdapter {
  object PlayerFieldsAdapter : Adapter<PlayerFields> {
    /**
     * The positions in this list are the indices that selectName returns and that the when
     * branches below match, so the list and the branches must stay in the same order.
     */
    private val RESPONSE_NAMES = listOf("id", "publicIdentity", "profileIcon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFields {
      var id: String? = null
      var publicIdentity: PlayerFields.PublicIdentity? = null
      var profileIcon: PlayerFields.ProfileIcon? = null
      // Fields may arrive in any order, and the loop ends once selectName returns -1. A field that
      // appears twice keeps the value read last.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the icon object so that ProfileIconAdapter can rewind it after it
          // has found __typename.
          2 -> profileIcon = ProfileIconAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required, and missingField throws when it never appeared. An absent
      // publicIdentity or profileIcon stays null.
      return PlayerFields(id ?: missingField(reader, "id"), publicIdentity, profileIcon)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
      writer.name("profileIcon")
      // Uses the same buffered wrapper as fromJson. nullable() writes a JSON null when there is no
      // icon.
      ProfileIconAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.profileIcon)
    }
  }

  object PublicIdentityAdapter : Adapter<PlayerFields.PublicIdentity> {
    private val RESPONSE_NAMES = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFields.PublicIdentity {
      var handle: PlayerFields.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing handle key and an explicit JSON null both give a PublicIdentity whose handle is
      // null.
      return PlayerFields.PublicIdentity(handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFields.PublicIdentity) {
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object HandleAdapter : Adapter<PlayerFields.Handle> {
    private val RESPONSE_NAMES = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFields.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // fullHandle may be null, so NullableStringAdapter accepts a JSON null here.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayerFields.Handle(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFields.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /** Reads __typename, then rewinds to read the branch that it names. */
  object ProfileIconAdapter : Adapter<PlayerFields.ProfileIcon> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFields.ProfileIcon {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // On this first pass over the object, only __typename is looked for.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object has no __typename, before either branch is
      // read.
      check(__typename != null) { "__typename was not found" }
      var icon: PlayerFields.OnNGPPlayer_ProfileIcon? = null
      var unavailable: PlayerFields.OnNGPPlayer_ProfileIconUnavailableError? = null
      // Goes back to the start of the buffered object, so the second pass finds url or message
      // whether they came before or after __typename.
      reader.rewind()
      // For any type other than the two named here, neither branch runs, and the result carries
      // only __typename with both branch fields null. For example,
      // {"__typename":"NGPPlayer_ProfileIcon","url":"u"} gives ProfileIcon(__typename,
      // OnNGPPlayer_ProfileIcon("u"), null).
      when (__typename) {
        "NGPPlayer_ProfileIcon" -> {
          var url: Any? = null
          while (true) {
            when (reader.selectName(listOf("url"))) {
              // AnyAdapter keeps url as whatever JSON value arrived, without a typed scalar
              // conversion.
              0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Inside its branch, url is required, and missingField throws if the object named this
          // type but had no url. message is required in the same way in the other branch.
          icon = PlayerFields.OnNGPPlayer_ProfileIcon(url ?: missingField(reader, "url"))
        }
        "NGPPlayer_ProfileIconUnavailableError" -> {
          var message: String? = null
          while (true) {
            when (reader.selectName(listOf("message"))) {
              0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          unavailable = PlayerFields.OnNGPPlayer_ProfileIconUnavailableError(message ?: missingField(reader, "message"))
        }
      }
      return PlayerFields.ProfileIcon(__typename, icon, unavailable)
    }

    /**
     * Writes __typename and then the fields of every branch value that is set. A value built by
     * fromJson therefore gets back the fields of its one branch.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerFields.ProfileIcon) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPPlayer_ProfileIcon?.let {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, it.url)
      }
      value.onNGPPlayer_ProfileIconUnavailableError?.let {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, it.message)
      }
    }
  }
}
