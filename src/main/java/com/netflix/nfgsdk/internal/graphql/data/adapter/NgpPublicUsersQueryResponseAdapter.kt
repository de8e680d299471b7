/*
 * Reads and writes the reply of NgpPublicUsersQuery. Each ngpPublicUsers entry is told apart by
 * __typename: a public user carries its id and handle; the not-found and lookup errors carry the
 * user id and a localized description.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

/**
 * Data reads the ngpPublicUsers list and hands each element to NgpPublicUser, which rewinds its
 * buffered element to read the branch its __typename names. PublicIdentity, Handle and
 * LocalizedDescription read the nested objects of these branches.
 */
object NgpPublicUsersQueryResponseAdapter {
  object Data : Adapter<NgpPublicUsersQuery.Data> {
    private val RESPONSE_NAMES = listOf("ngpPublicUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Data {
      var users: List<NgpPublicUsersQuery.NgpPublicUser>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself may be absent or null, which leaves Data holding null, but its
          // elements are not nullable. Each element is buffered with obj(true) because
          // NgpPublicUser rewinds it.
          0 -> users = NgpPublicUser.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.Data(users)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.Data) {
      writer.name("ngpPublicUsers")
      NgpPublicUser.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPublicUsers)
    }
  }

  object NgpPublicUser : Adapter<NgpPublicUsersQuery.NgpPublicUser> {
    private val TYPENAME = listOf("__typename")
    private val USER_NAMES = listOf("id", "publicIdentity")
    private val ERROR_NAMES = listOf("userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.NgpPublicUser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(TYPENAME)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename makes check throw IllegalStateException instead of calling
      // missingField. The check also smart-casts __typename to non-null.
      check(__typename != null) { "__typename was not found" }
      // Rewinds once, before the branch is chosen, so whichever pass follows starts at the
      // element's first field.
      reader.rewind()
      // In the public-user branch id is required, while publicIdentity may be absent or null.
      if (__typename == "NGPPublicUser") {
        var id: String? = null
        var publicIdentity: NgpPublicUsersQuery.PublicIdentity? = null
        while (true) {
          when (reader.selectName(USER_NAMES)) {
            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> publicIdentity = PublicIdentity.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return NgpPublicUsersQuery.NgpPublicUser(__typename,
          NgpPublicUsersQuery.OnNGPPublicUser(id ?: missingField(reader, "id"), publicIdentity), null, null)
      }
      // Every other typename, unknown ones included, takes this pass over userId and
      // localizedDescription. The when below decides what to build from what was read.
      var userId: String? = null
      var description: String? = null
      var hasDescription = false
      while (true) {
        when (reader.selectName(ERROR_NAMES)) {
          0 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> {
            val read = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
            // hasDescription separates a present description from an absent or null one. {"value":
            // null} gives hasDescription true and a LocalizedDescription holding null. A JSON null
            // gives no LocalizedDescription at all.
            hasDescription = read != null
            description = read?.value
          }
          else -> break
        }
      }
      // userId is required only for the two known error types. For any other typename it is not
      // checked, and only __typename is kept.
      return when (__typename) {
        "NGPPublicUserNotFoundError" -> NgpPublicUsersQuery.NgpPublicUser(__typename, null,
          NgpPublicUsersQuery.OnNGPPublicUserNotFoundError(__typename, userId ?: missingField(reader, "userId"),
            if (hasDescription) NgpPublicUsersQuery.LocalizedDescription(description) else null), null)
        "NGPPublicUserLookupError" -> NgpPublicUsersQuery.NgpPublicUser(__typename, null, null,
          NgpPublicUsersQuery.OnNGPPublicUserLookupError(__typename, userId ?: missingField(reader, "userId"),
            if (hasDescription) NgpPublicUsersQuery.LocalizedDescription1(description) else null))
        else -> NgpPublicUsersQuery.NgpPublicUser(__typename, null, null, null)
      }
    }

    /**
     * Writes __typename, then either the user fields or the error fields, into the same object
     * that fromJson reads back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.NgpPublicUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPPublicUser?.let {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, it.id)
        writer.name("publicIdentity")
        PublicIdentity.obj().nullable().toJson(writer, customScalarAdapters, it.publicIdentity)
      }
      // Both error branches are written through the one LocalizedDescription adapter, so the
      // lookup error's LocalizedDescription1 is copied into a LocalizedDescription. If both error
      // branches were set, the not-found one is written.
      val error = value.onNGPPublicUserNotFoundError?.let { it.userId to it.localizedDescription }
        ?: value.onNGPPublicUserLookupError?.let { it.userId to it.localizedDescription?.let { d -> NgpPublicUsersQuery.LocalizedDescription(d.value) } }
      error?.let { (userId, description) ->
        writer.name("userId")
        StringAdapter.toJson(writer, customScalarAdapters, userId)
        writer.name("localizedDescription")
        LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, description)
      }
    }
  }

  object PublicIdentity : Adapter<NgpPublicUsersQuery.PublicIdentity> {
    private val RESPONSE_NAMES = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.PublicIdentity {
      var __typename: String? = null
      var handle: NgpPublicUsersQuery.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> handle = Handle.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required, while handle may be absent or null.
      return NgpPublicUsersQuery.PublicIdentity(__typename ?: missingField(reader, "__typename"), handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.PublicIdentity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("handle")
      Handle.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object Handle : Adapter<NgpPublicUsersQuery.Handle> {
    private val RESPONSE_NAMES = listOf("fullHandle")

    /**
     * An absent or null fullHandle still yields a Handle, with fullHandle set to null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.Handle(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  object LocalizedDescription : Adapter<NgpPublicUsersQuery.LocalizedDescription> {
    private val RESPONSE_NAMES = listOf("value")

    /**
     * An absent or null value still yields a LocalizedDescription, with value set to null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.LocalizedDescription {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.LocalizedDescription(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.LocalizedDescription) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
