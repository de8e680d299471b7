/*
 * Reads and writes the type-specific section fragments (zero items, single item, carousel,
 * gallery, list) and the PinotEntityConnection fragment their entities hold. An entities or entity
 * object is read for its __typename, then rewound and read again by the fragment it spreads, so
 * those objects are read through obj(true), which buffers them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Each section adapter below reads one optional object field, and each entities, entity or node
 * adapter reads __typename and then rewinds so a fragment adapter can read the same object again;
 * the toJson side writes the same names in the same order as RESPONSE_NAMES.
 */
object PinotSectionsImpl_ResponseAdapter {
  object PinotZeroItemsSectionAdapter : Adapter<PinotZeroItemsSection> {
    /**
     * The zero-items section has no field handled here: the whole object goes to
     * PinotSectionDataImpl_ResponseAdapter.IdAdapter and that result becomes the section's only
     * constructor argument.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotZeroItemsSection =
      PinotZeroItemsSection(PinotSectionDataImpl_ResponseAdapter.IdAdapter.fromJson(reader, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotZeroItemsSection) {
      // Only value.id is written, through the same IdAdapter that fromJson uses, so both
      // directions of this type stay in that one adapter.
      PinotSectionDataImpl_ResponseAdapter.IdAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object PinotSingleItemSectionAdapter : Adapter<SingleItemSection> {
    val RESPONSE_NAMES: List<String> = listOf("entity")

    /**
     * selectName returns the index of a name in RESPONSE_NAMES; any other result ends the loop, so
     * a missing "entity" key leaves entity null, just as an explicit JSON null does.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleItemSection {
      var entity: SingleItemSection.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object before EntityAdapter sees it, which is what lets
          // EntityAdapter rewind after reading __typename; nullable() turns JSON null into a null
          // entity.
          0 -> entity = EntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleItemSection(entity = entity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleItemSection) {
      writer.name("entity")
      // The write side also uses obj(true).nullable(), so a null entity is written as JSON null
      // and a present one as a nested object.
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  object EntityAdapter : Adapter<SingleItemSection.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reading takes two passes over one buffered object: first for __typename, then, after rewind,
     * the full PinotUIEntity fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleItemSection.Entity {
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      // Without this rewind the fragment adapter would start at the object's end and find no
      // fields; it works only because the caller wrapped this adapter in obj(true).
      reader.rewind()
      val pinotUIEntity = PinotUIEntityImpl_ResponseAdapter.PinotUIEntityAdapter.fromJson(reader, customScalarAdapters)
      return SingleItemSection.Entity(__typename = __typename, pinotUIEntity = pinotUIEntity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleItemSection.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, with no
      // name of their own, because the fragment is spread into the entity rather than nested.
      PinotUIEntityImpl_ResponseAdapter.PinotUIEntityAdapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
    }
  }

  object PinotCarouselSectionAdapter : Adapter<PinotCarouselSection> {
    val RESPONSE_NAMES: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCarouselSection {
      var entities: PinotCarouselSection.Entities? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same shape as the single-item section, but the buffered object is a connection, read
          // by CarouselEntitiesAdapter.
          0 -> entities = CarouselEntitiesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotCarouselSection(entities = entities)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCarouselSection) {
      writer.name("entities")
      CarouselEntitiesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
    }
  }

  object CarouselEntitiesAdapter : Adapter<PinotCarouselSection.Entities> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCarouselSection.Entities {
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      reader.rewind()
      // The constructor takes __typename first, then the connection read from the rewound object.
      return PinotCarouselSection.Entities(__typename, PinotEntityConnectionAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCarouselSection.Entities) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // PinotEntityConnectionAdapter writes totalCount, edges and pageInfo straight into the
      // object after __typename.
      PinotEntityConnectionAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
    }
  }

  object PinotGallerySectionAdapter : Adapter<PinotGallerySection> {
    val RESPONSE_NAMES: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGallerySection {
      var entities: PinotGallerySection.Entities? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The gallery section reads entities exactly as the carousel does; only the section and
          // entities types differ.
          0 -> entities = GalleryEntitiesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotGallerySection(entities = entities)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGallerySection) {
      writer.name("entities")
      GalleryEntitiesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
    }
  }

  object GalleryEntitiesAdapter : Adapter<PinotGallerySection.Entities> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGallerySection.Entities {
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      reader.rewind()
      // The rewind on the line above means PinotEntityConnectionAdapter sees the object from its
      // first field again, including __typename.
      return PinotGallerySection.Entities(__typename, PinotEntityConnectionAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGallerySection.Entities) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PinotEntityConnectionAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
    }
  }

  object PinotListSectionAdapter : Adapter<PinotListSection> {
    val RESPONSE_NAMES: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotListSection {
      var entities: PinotListSection.Entities? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list section follows the same pattern, and its entities may be absent or null.
          0 -> entities = ListEntitiesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotListSection(entities = entities)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotListSection) {
      writer.name("entities")
      ListEntitiesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
    }
  }

  object ListEntitiesAdapter : Adapter<PinotListSection.Entities> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotListSection.Entities {
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      reader.rewind()
      // Like the carousel and gallery, it returns __typename together with the connection fragment
      // read after the rewind.
      return PinotListSection.Entities(__typename, PinotEntityConnectionAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotListSection.Entities) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PinotEntityConnectionAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
    }
  }

  object PinotEntityConnectionAdapter : Adapter<PinotEntityConnection> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    /**
     * A single pass with no rewind, so this adapter does not need a buffered reader of its own;
     * its callers still give it one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotEntityConnection {
      var totalCount: Int? = null
      var edges: List<PinotEntityConnection.Edge>? = null
      var pageInfo: PinotEntityConnection.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Edges are read with plain obj() because EdgeAdapter reads its fields once; the list
          // itself may be null, but each element of a present list is an object.
          1 -> edges = EdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // pageInfo is required: it has no nullable() wrapper, and its absence is caught below.
          2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // totalCount and pageInfo must be present, while edges may be missing; for example,
      // {"totalCount": 0, "pageInfo": {...}} gives edges = null, but leaving out "totalCount"
      // makes missingField throw with that name.
      return PinotEntityConnection(
        totalCount = totalCount ?: missingField(reader, "totalCount"),
        edges = edges,
        pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotEntityConnection) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      // The edges are written as a JSON array of objects, or as JSON null when value.edges is
      // null.
      EdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object EdgeAdapter : Adapter<PinotEntityConnection.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotEntityConnection.Edge {
      var cursor: String? = null
      var node: PinotEntityConnection.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each node is buffered because NodeAdapter reads __typename and then rewinds for the
          // PinotUIEntity fragment; a null node is allowed.
          1 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // cursor is required: an edge with no "cursor" key throws through missingField, even when
      // its node is present.
      return PinotEntityConnection.Edge(cursor = cursor ?: missingField(reader, "cursor"), node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotEntityConnection.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object NodeAdapter : Adapter<PinotEntityConnection.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotEntityConnection.Node {
      // This follows EntityAdapter's two-pass read: __typename first, then the UI entity fragment
      // after the rewind.
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      reader.rewind()
      val pinotUIEntity = PinotUIEntityImpl_ResponseAdapter.PinotUIEntityAdapter.fromJson(reader, customScalarAdapters)
      return PinotEntityConnection.Node(__typename = __typename, pinotUIEntity = pinotUIEntity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotEntityConnection.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As with EntityAdapter, the fragment's fields go into the node's own object right after
      // __typename.
      PinotUIEntityImpl_ResponseAdapter.PinotUIEntityAdapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
    }
  }

  object PageInfoAdapter : Adapter<PinotEntityConnection.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("endCursor", "hasNextPage", "hasPreviousPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotEntityConnection.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // endCursor uses NullableStringAdapter, so both an explicit JSON null and a missing key
          // leave it null.
          0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The two booleans are required: for example, {"endCursor": null, "hasNextPage": false}
      // throws for hasPreviousPage, because that key never sets the variable.
      return PinotEntityConnection.PageInfo(
        endCursor = endCursor,
        hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
        hasPreviousPage = hasPreviousPage ?: missingField(reader, "hasPreviousPage"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotEntityConnection.PageInfo) {
      writer.name("endCursor")
      // A null endCursor is written out as JSON null rather than skipped, so the key is always
      // present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
  }
}

/**
 * Reads the object's fields for its __typename alone, leaving the reader at the object's end; the
 * caller rewinds it for the fragment that follows.
 */
internal fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, names: List<String>): String {
  // Every caller in this file passes listOf("__typename"), so index 0 here always means
  // __typename.
  var __typename: String? = null
  while (true) {
    // Fields other than __typename do not set anything, and the loop ends when selectName returns
    // anything but 0; the caller's rewind then makes those fields readable for the fragment.
    when (reader.selectName(names)) {
      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
    }
  }
  // An object with no __typename throws through missingField instead of returning a default
  // string.
  return __typename ?: missingField(reader, "__typename")
}
