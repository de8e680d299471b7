/*
 * Writes the link-context query's variable (the link's url) and reads its reply:
 * ngpLinks_getLinkContext is read buffered, so its __typename picks the branch that is read from
 * the same object again (the link with its payload and player, or the error's developerMessage).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GetLinkContextQuery
import com.netflix.nfgsdk.internal.graphql.data.type.CrossPlatformSharedMetadata
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStart

object GetLinkContextQueryAdapters {
  object Variables {
    /**
     * Only the url name and its value are written, with no beginObject or endObject, so the
     * surrounding object has to be open already when this runs.
     */
    fun serialize(writer: JsonWriter, value: GetLinkContextQuery, customScalarAdapters: CustomScalarAdapters) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Data : Adapter<GetLinkContextQuery.Data> {
    /**
     * This is the only key read; selectName returns 0 on a match and skips any other key,
     * returning -1 once the object ends, which stops the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpLinks_getLinkContext")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextQuery.Data {
      var linkContext: GetLinkContextQuery.LinkContext? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object before LinkContext.fromJson runs, which is what
          // lets that adapter rewind and read the same fields a second time; nullable() turns a
          // JSON null into a null linkContext.
          0 -> linkContext = LinkContext.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, the loop ends without a match and the result carries a null
      // linkContext instead of failing.
      return GetLinkContextQuery.Data(linkContext)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLinkContextQuery.Data) {
      writer.name("ngpLinks_getLinkContext")
      // The same buffered, nullable wrapping as on the read side: obj writes the braces, and a
      // null linkContext is written as JSON null.
      LinkContext.obj(true).nullable().toJson(writer, customScalarAdapters, value.linkContext())
    }
  }

  object LinkContext : Adapter<GetLinkContextQuery.LinkContext> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextQuery.LinkContext {
      var typename: String? = null
      while (true) {
        // First pass: only __typename is taken here, and every other key, link and
        // developerMessage included, is skipped until after the rewind.
        when (reader.selectName(listOf("__typename"))) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so from here on typename is non-null.
      if (typename == null) missingField(reader, "__typename")
      // Moves the buffered reader back to the start of the same object, so the second loop finds
      // link and developerMessage wherever they sat relative to __typename.
      reader.rewind()
      var link: GetLinkContextQuery.Link? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(listOf("link", "developerMessage"))) {
          // Link.obj() has no nullable wrapper, so when the link key is present its value has to
          // be an object.
          0 -> link = Link.obj().fromJson(reader, customScalarAdapters)
          // developerMessage may be absent or null; the one value read here feeds both message
          // branches below.
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // At most one branch is filled, chosen by comparing typename with three schema type names; a
      // typename that matches none of them leaves all three branches null and keeps only
      // __typename.
      return GetLinkContextQuery.LinkContext(
        typename,
        if (typename == ErrorOccurred.type.name) {
          // Only this branch requires link: when typename selects it and no link was read,
          // missingField throws.
          GetLinkContextQuery.OnSuccess(link ?: missingField(reader, "link"))
        } else null,
        if (typename == CrossPlatformSharedMetadata.type.name) GetLinkContextQuery.OnInvalidLinkError(message) else null,
        if (typename == GameplayStart.type.name) GetLinkContextQuery.OnGenericLinkError(message) else null,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLinkContextQuery.LinkContext) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename())
      // The link is written only when the success branch is set; obj supplies its braces.
      value.onSuccess()?.let {
        writer.name("link")
        Link.obj().toJson(writer, customScalarAdapters, it.context())
      }
      (value.onInvalidLinkError()?.message() ?: value.onGenericLinkError()?.message())?.let {
        writer.name("developerMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /** `link { player { ...publicUser } payload }`. */
  object Link : Adapter<GetLinkContextQuery.Link> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextQuery.Link {
      var player: GetLinkContextQuery.Player? = null
      var payload: String? = null
      while (true) {
        // Keys may arrive in any order, and any other key, __typename included, is skipped by
        // selectName.
        when (reader.selectName(listOf("player", "payload"))) {
          0 -> player = Player.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> payload = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither field is required, so an empty object yields a Link with null payload and null
      // player.
      return GetLinkContextQuery.Link(payload, player)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLinkContextQuery.Link) {
      writer.name("player")
      Player.obj().nullable().toJson(writer, customScalarAdapters, value.profile())
      writer.name("payload")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.encodedContext())
    }
  }

  /** The publicUser fragment on NGPPlayer: `id publicIdentity { handle { fullHandle } }`. */
  object Player : Adapter<GetLinkContextQuery.Player> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextQuery.Player {
      var id: String? = null
      var handle: GetLinkContextQuery.Handle? = null
      var hasIdentity = false
      while (true) {
        // Whatever __typename arrives for the player is skipped here; toJson writes a fixed one
        // instead.
        when (reader.selectName(listOf("id", "publicIdentity"))) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> {
            // publicIdentity is read inline rather than through an adapter, so a JSON null has to
            // be consumed with skipValue and an object opened and closed here by hand.
            if (reader.peek() == JsonReader.Token.NULL) {
              reader.skipValue()
            } else {
              // hasIdentity separates an object with no handle, which gives PublicIdentity(null),
              // from a null or absent publicIdentity, which gives no PublicIdentity at all.
              hasIdentity = true
              reader.beginObject()
              while (true) {
                when (reader.selectName(listOf("handle"))) {
                  0 -> handle = Handle.obj().nullable().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              reader.endObject()
            }
          }
          else -> break
        }
      }
      // id is required: missingField throws when the key never appeared.
      return GetLinkContextQuery.Player(
        GetLinkContextQuery.PlayerFields(
          id ?: missingField(reader, "id"),
          if (hasIdentity) GetLinkContextQuery.PublicIdentity(handle) else null,
        ),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLinkContextQuery.Player) {
      writer.name("__typename")
      // The __typename is a constant here, and fromJson ignores it on the way back in.
      StringAdapter.toJson(writer, customScalarAdapters, "NGPPlayer")
      // With no profileFields, only __typename is written, and id and publicIdentity are left out.
      val fields = value.profileFields() ?: return
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, fields.accountId())
      writer.name("publicIdentity")
      val identity = fields.details()
      // This mirrors the read side: a null identity is written as JSON null, otherwise as an
      // object whose handle may itself be null.
      if (identity == null) {
        writer.nullValue()
      } else {
        writer.beginObject()
        writer.name("handle")
        Handle.obj().nullable().toJson(writer, customScalarAdapters, identity.identity())
        writer.endObject()
      }
    }
  }

  /** `handle { fullHandle }`. */
  object Handle : Adapter<GetLinkContextQuery.Handle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextQuery.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(listOf("fullHandle"))) {
          // An absent key and a JSON null both give a Handle whose fullHandle is null.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLinkContextQuery.Handle(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLinkContextQuery.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id())
    }
  }
}
