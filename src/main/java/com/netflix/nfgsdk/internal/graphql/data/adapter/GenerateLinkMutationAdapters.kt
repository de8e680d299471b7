/*
 * Writes the deep-link mutation's variables (the input object, its payload only when present) and
 * reads its reply: ngpLinks_generateLink is read buffered, so its __typename picks the branch that
 * is read from the same object again (the link's url, or the error's developerMessage).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GenerateLinkMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ApiRequestCached
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayEvent
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStart

/**
 * Variables writes the request input. Data, GenerateLink and Link read and write the reply.
 */
object GenerateLinkMutationAdapters {
  object Variables {
    fun serialize(writer: JsonWriter, value: GenerateLinkMutation, customScalarAdapters: CustomScalarAdapters) {
      writer.name("input")
      // The input object is always written; when payload is Absent, it is written as an empty
      // object.
      writer.beginObject()
      val payload = value.input.payload
      // Absent leaves payload out, while Present with a null value writes an explicit null.
      if (payload is Optional.Present) {
        writer.name("payload")
        NullableStringAdapter.toJson(writer, customScalarAdapters, payload.value)
      }
      writer.endObject()
    }
  }

  object Data : Adapter<GenerateLinkMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpLinks_generateLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateLinkMutation.Data {
      var generateLink: GenerateLinkMutation.GenerateLink? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the union object, so GenerateLink can rewind it after finding
          // __typename.
          0 -> generateLink = GenerateLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GenerateLinkMutation.Data(generateLink)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateLinkMutation.Data) {
      writer.name("ngpLinks_generateLink")
      GenerateLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.generateLink)
    }
  }

  object GenerateLink : Adapter<GenerateLinkMutation.GenerateLink> {
    /**
     * Reads in two passes: first __typename, then link and developerMessage. Both of these are
     * collected whatever the type, and typename then decides which one is used.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateLinkMutation.GenerateLink {
      var typename: String? = null
      while (true) {
        when (reader.selectName(listOf("__typename"))) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so typename is non-null from here on.
      if (typename == null) missingField(reader, "__typename")
      // The first pass ran to the object's end and may have skipped link or developerMessage, so
      // it starts over.
      reader.rewind()
      var url: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(listOf("link", "developerMessage"))) {
          // Link unwraps the nested link object to its url string.
          0 -> url = Link.obj().fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: a typename equal to GameplayEvent.type.name with developerMessage "x" gives
      // OnPayloadLimitExceeded("x") and nulls elsewhere. link is required only on the success
      // branch, so an error reply without link does not throw.
      return GenerateLinkMutation.GenerateLink(
        typename,
        if (typename == ApiRequestCached.type.name) GenerateLinkMutation.OnSuccess(
          GenerateLinkMutation.Link(url ?: missingField(reader, "link")),
        ) else null,
        if (typename == GameplayEvent.type.name) GenerateLinkMutation.OnPayloadLimitExceeded(message) else null,
        if (typename == GameplayStart.type.name) GenerateLinkMutation.OnError(message) else null,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateLinkMutation.GenerateLink) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onSuccess?.let {
        writer.name("link")
        Link.obj().toJson(writer, customScalarAdapters, it.link.url)
      }
      (value.onPayloadLimitExceeded?.message ?: value.onError?.message)?.let {
        writer.name("developerMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /** `link { url }`, read as its url. */
  object Link : Adapter<String> {
    /**
     * Only "url" is matched, and it is required: a link object without it throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
      var url: String? = null
      while (true) {
        when (reader.selectName(listOf("url"))) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return url ?: missingField(reader, "url")
    }

    /**
     * Writes only the url field; obj() at the call site opens and closes the surrounding link
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: String) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value)
    }
  }
}
