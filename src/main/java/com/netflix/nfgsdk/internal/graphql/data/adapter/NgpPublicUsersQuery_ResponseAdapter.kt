/*
 * Converts the JSON response of the NgpPublicUsersQuery operation into its Kotlin result objects
 * and back, with one Apollo Adapter object per selection level. DataAdapter reads the top-level
 * list and hands each element to NgpPublicUserAdapter. That adapter reads __typename first, then
 * rewinds a buffered reader so that each inline-fragment adapter whose type condition matches can
 * read the same object again. The fragment adapters pass nested objects to PublicIdentityAdapter,
 * HandleAdapter and the two description adapters. Each toJson walks the same tree in reverse,
 * writing field names in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

/**
 * Groups the adapters as nested singletons that hold only read-only name lists, so any of them can
 * be reused across responses.
 */
object NgpPublicUsersQuery_ResponseAdapter {
  object DataAdapter : Adapter<NgpPublicUsersQuery.Data> {
    /**
     * The order matters because selectName returns the position of a matched name in this list,
     * and that position is the index the when branches test.
     */
    private val RESPONSE_NAMES = listOf("ngpPublicUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Data {
      var ngpPublicUsers: List<NgpPublicUsersQuery.NgpPublicUser>? = null
      // Reads fields until selectName gives an index other than 0, so a missing ngpPublicUsers key
      // leaves the result null instead of failing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so NgpPublicUserAdapter can rewind it. list() reads a
          // JSON array of non-null elements, and nullable() accepts a JSON null for the whole
          // array, giving Data(null).
          0 -> ngpPublicUsers = NgpPublicUserAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.Data(
              ngpPublicUsers
      )
    }

    /**
     * Writes only the field name and value. As with the other adapters here, opening and closing
     * the enclosing object is left to the caller or to the obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.Data) {
      writer.name("ngpPublicUsers")
      NgpPublicUserAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPublicUsers)
    }
  }

  /**
   * Reads an element whose concrete type is known only from __typename. The result carries the
   * typename plus one nullable field per inline fragment, and only the fragments whose type
   * condition matches are filled.
   */
  object NgpPublicUserAdapter : Adapter<NgpPublicUsersQuery.NgpPublicUser> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * The first loop looks only for __typename; the typename is kept for the fragment checks
     * below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.NgpPublicUser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a typename no fragment can be chosen, so this throws IllegalStateException instead
      // of returning a partial user.
      check(__typename != null) { "__typename was not found" }
      // Each inline fragment re-reads the object from the start when its type condition matches
      reader.rewind()
      var onNGPPublicUser: NgpPublicUsersQuery.OnNGPPublicUser? = null
      // evaluate checks __typename against the listed type name. For example, "NGPPublicUser"
      // fills onNGPPublicUser while both error fields stay null.
      if (possibleTypes("NGPPublicUser").evaluate(customScalarAdapters.variables(), __typename)) {
        onNGPPublicUser = OnNGPPublicUserAdapter.fromJson(reader, customScalarAdapters)
      }
      // Rewinding again before each later check is needed because the previous fragment adapter
      // may have consumed the object; without it the next adapter would start reading from the
      // wrong position.
      reader.rewind()
      var onNGPPublicUserNotFoundError: NgpPublicUsersQuery.OnNGPPublicUserNotFoundError? = null
      if (possibleTypes("NGPPublicUserNotFoundError").evaluate(customScalarAdapters.variables(), __typename)) {
        onNGPPublicUserNotFoundError = OnNGPPublicUserNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      var onNGPPublicUserLookupError: NgpPublicUsersQuery.OnNGPPublicUserLookupError? = null
      if (possibleTypes("NGPPublicUserLookupError").evaluate(customScalarAdapters.variables(), __typename)) {
        onNGPPublicUserLookupError = OnNGPPublicUserLookupErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      // If the typename matches none of the three conditions, every fragment field is null and
      // only __typename is kept.
      return NgpPublicUsersQuery.NgpPublicUser(
              __typename,
              onNGPPublicUser,
              onNGPPublicUserNotFoundError,
              onNGPPublicUserLookupError
      )
    }
    /**
     * Writes __typename and then the fields of every non-null fragment into the same JSON object,
     * so the output is flat like the response rather than nested per fragment.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.NgpPublicUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPPublicUser != null) {
        OnNGPPublicUserAdapter.toJson(writer, customScalarAdapters, value.onNGPPublicUser)
      }
      if (value.onNGPPublicUserNotFoundError != null) {
        OnNGPPublicUserNotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPublicUserNotFoundError)
      }
      if (value.onNGPPublicUserLookupError != null) {
        OnNGPPublicUserLookupErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPublicUserLookupError)
      }
    }
  }

  /**
   * Reads the fields selected on the NGPPublicUser fragment. It is called only after the type
   * check in NgpPublicUserAdapter, from a rewound reader.
   */
  object OnNGPPublicUserAdapter : Adapter<NgpPublicUsersQuery.OnNGPPublicUser> {
    private val RESPONSE_NAMES = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUser {
      var id: String? = null
      var publicIdentity: NgpPublicUsersQuery.PublicIdentity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // publicIdentity is read unbuffered with obj(false) because its adapter never rewinds. A
          // JSON null yields a null property.
          1 -> publicIdentity = PublicIdentityAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required: if the key is absent, id!! throws NullPointerException, and a present id
      // is read by StringAdapter as a non-null string.
      return NgpPublicUsersQuery.OnNGPPublicUser(
              id!!,
              publicIdentity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      PublicIdentityAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
    }
  }

  /**
   * Reads the publicIdentity object, keeping its own __typename alongside the optional handle.
   */
  object PublicIdentityAdapter : Adapter<NgpPublicUsersQuery.PublicIdentity> {
    private val RESPONSE_NAMES = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.PublicIdentity {
      var __typename: String? = null
      var handle: NgpPublicUsersQuery.Handle? = null
      // The labelled break leaves the while loop, the same effect as the unlabelled breaks in the
      // other adapters.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> handle = HandleAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename!! throws NullPointerException when the key is absent, while handle may be null.
      return NgpPublicUsersQuery.PublicIdentity(
              __typename!!,
              handle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.PublicIdentity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("handle")
      HandleAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  /**
   * The innermost level: fullHandle is read with NullableStringAdapter, so both a JSON null and a
   * missing key give null.
   */
  object HandleAdapter : Adapter<NgpPublicUsersQuery.Handle> {
    private val RESPONSE_NAMES = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.Handle(
              fullHandle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * Reads the not-found error fragment, in which the typename and userId are required strings and
   * the description is an optional nested object.
   */
  object OnNGPPublicUserNotFoundErrorAdapter : Adapter<NgpPublicUsersQuery.OnNGPPublicUserNotFoundError> {
    private val RESPONSE_NAMES = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUserNotFoundError {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: NgpPublicUsersQuery.NotFoundDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Index 2 matches the third name in RESPONSE_NAMES. Reordering that list without
          // changing these branches would store values in the wrong fields.
          2 -> localizedDescription = NotFoundDescriptionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either required field is missing, this throws NullPointerException, but only after the
      // whole object has been read.
      return NgpPublicUsersQuery.OnNGPPublicUserNotFoundError(
              __typename!!,
              userId!!,
              localizedDescription
      )
    }

    /**
     * The field order in the output follows the order of these calls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUserNotFoundError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("localizedDescription")
      NotFoundDescriptionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Unwraps the description object into its nullable value string.
   */
  object NotFoundDescriptionAdapter : Adapter<NgpPublicUsersQuery.NotFoundDescription> {
    private val RESPONSE_NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.NotFoundDescription {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.NotFoundDescription(
              value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.NotFoundDescription) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Has the same field layout as the not-found adapter, but builds the lookup-error fragment and
   * reads the description with LookupDescriptionAdapter.
   */
  object OnNGPPublicUserLookupErrorAdapter : Adapter<NgpPublicUsersQuery.OnNGPPublicUserLookupError> {
    private val RESPONSE_NAMES = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUserLookupError {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: NgpPublicUsersQuery.LookupDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = LookupDescriptionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with the not-found error, a missing __typename or userId throws here.
      return NgpPublicUsersQuery.OnNGPPublicUserLookupError(
              __typename!!,
              userId!!,
              localizedDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUserLookupError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("localizedDescription")
      LookupDescriptionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Reads the lookup-error description, where a JSON null or a missing value gives a null value
   * property.
   */
  object LookupDescriptionAdapter : Adapter<NgpPublicUsersQuery.LookupDescription> {
    private val RESPONSE_NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.LookupDescription {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.LookupDescription(
              value
      )
    }

    /**
     * Writes value even when it is null, which emits an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.LookupDescription) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
