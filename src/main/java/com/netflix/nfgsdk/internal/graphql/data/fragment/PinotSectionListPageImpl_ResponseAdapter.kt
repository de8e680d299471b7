/*
 * Reads and writes the PinotSectionListPage fragment and the fragments beneath it down to the
 * section data: the page summary, the sections connection, each section edge, and each section's
 * common fields, treatment and type-specific fragment. An object that carries fragment spreads is
 * read once for its own fields, then rewound and read again by each spread fragment that its
 * __typename selects; so such objects are read through obj(true), which buffers them. Writing puts
 * a spread fragment's fields into the same object as the fields around it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

/**
 * Whether a spread or inline fragment on [types] applies to an object of type [typename].
 */
internal fun CustomScalarAdapters.fragmentApplies(typename: String, vararg types: String): Boolean =
  possibleTypes(*types).evaluate(falseVariables, typename, deferredFragmentIdentifiers, null)

/**
 * Groups the adapters for the page fragment and the objects nested in it. The page adapter reads
 * its own fields, then hands the same object to the summary adapter; the edges list hands each
 * edge to the section edge adapter in the same way.
 */
object PinotSectionListPageImpl_ResponseAdapter {
  object PinotSectionListPageAdapter : Adapter<PinotSectionListPage> {
    /**
     * The index that selectName returns picks the branch in the when below, so the order of this
     * list and the order of the branches must change together, or values land in the wrong
     * variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "sections")

    /**
     * The loop ends when selectName returns -1, which Apollo's readers do once the object has no
     * more names; names outside RESPONSE_NAMES are skipped rather than read. On this first pass
     * the summary's fields, such as id and expiresTime, are skipped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPage {
      var __typename: String? = null
      var sections: PinotSectionListPage.Sections? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Sections carries no fragment spread and is never rewound, so it is read with obj()
          // without buffering; a JSON null gives a null Sections.
          1 -> sections = SectionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the page object so that the summary adapter can read the fields
      // this loop skipped. It needs the page object to be buffered by whoever called this adapter.
      reader.rewind()
      // The summary is read on every page object, not behind a fragmentApplies check, so a page
      // without the summary's required id fails the whole read.
      val pinotSectionListPageSummary = PinotSectionListPageSummaryImpl_ResponseAdapter.PinotSectionListPageSummaryAdapter
          .fromJson(reader, customScalarAdapters)
      // A missing __typename is reported only here, after the summary has already been read.
      return PinotSectionListPage(
        __typename = __typename ?: missingField(reader, "__typename"),
        sections = sections,
        pinotSectionListPageSummary = pinotSectionListPageSummary,
      )
    }

    /**
     * The summary's fields follow sections inside the same object and have no key of their own.
     * The output is the same flat shape that fromJson reads back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("sections")
      SectionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sections)
      PinotSectionListPageSummaryImpl_ResponseAdapter.PinotSectionListPageSummaryAdapter
          .toJson(writer, customScalarAdapters, value.pinotSectionListPageSummary)
    }
  }

  object SectionsAdapter : Adapter<PinotSectionListPage.Sections> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPage.Sections {
      var totalCount: Int? = null
      var edges: List<PinotSectionListPage.Edge>? = null
      var pageInfo: PinotSectionListPage.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Each edge is buffered because EdgeAdapter rewinds it. A null or absent edges field
          // gives null, but the element adapter is not wrapped in nullable(), so every entry in
          // the list must be an object.
          1 -> edges = EdgeAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // pageInfo and totalCount are required and fail through missingField when absent, while
          // edges may be missing and stays null.
          2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"totalCount":0,"pageInfo":{...}} with no edges key gives Sections(totalCount
      // = 0, edges = null, pageInfo = ...).
      return PinotSectionListPage.Sections(
        totalCount = totalCount ?: missingField(reader, "totalCount"),
        edges = edges,
        pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPage.Sections) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      EdgeAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  // An edge's own selection is only __typename; id, cursor and node come from the section edge
  // fragment, which is read over the same object.
  object EdgeAdapter : Adapter<PinotSectionListPage.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPage.Edge {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass skipped id, cursor and node. Rewinding lets PinotSectionEdgeAdapter read
      // them from the start of the edge object.
      reader.rewind()
      val pinotSectionEdge = PinotSectionEdgeImpl_ResponseAdapter.PinotSectionEdgeAdapter.fromJson(reader, customScalarAdapters)
      return PinotSectionListPage.Edge(
        __typename = __typename ?: missingField(reader, "__typename"),
        pinotSectionEdge = pinotSectionEdge,
      )
    }

    /**
     * __typename is written once here. The section edge fields follow in the same object, so
     * fromJson can read both passes from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPage.Edge) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PinotSectionEdgeImpl_ResponseAdapter.PinotSectionEdgeAdapter.toJson(writer, customScalarAdapters, value.pinotSectionEdge)
    }
  }

  object PageInfoAdapter : Adapter<PinotSectionListPage.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("startCursor", "endCursor", "hasNextPage", "hasPreviousPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPage.PageInfo {
      var startCursor: String? = null
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A cursor that is JSON null or absent becomes null. Both booleans must be present, or the
      // read fails through missingField.
      return PinotSectionListPage.PageInfo(
        startCursor = startCursor,
        endCursor = endCursor,
        hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
        hasPreviousPage = hasPreviousPage ?: missingField(reader, "hasPreviousPage"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPage.PageInfo) {
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
  }
}

/**
 * Reads the page summary. PinotSectionListPageAdapter calls it on the rewound page object, so its
 * loop skips the page's own __typename and sections.
 */
object PinotSectionListPageSummaryImpl_ResponseAdapter {
  object PinotSectionListPageSummaryAdapter : Adapter<PinotSectionListPageSummary> {
    val RESPONSE_NAMES: List<String> =
      listOf("expiresTime", "id", "version", "sessionId", "displayString", "trackingInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary {
      var expiresTime: Any? = null
      var id: String? = null
      var version: String? = null
      var sessionId: String? = null
      var displayString: String? = null
      var trackingInfo: PinotSectionListPageSummary.TrackingInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter keeps whatever JSON value arrives, whether string, number, map or
          // list, as a plain Kotlin value without parsing it into a time.
          0 -> expiresTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because TrackingInfoAdapter rewinds the tracking object to read its inline
          // fragment.
          5 -> trackingInfo = TrackingInfoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required; the other summary fields become null when absent.
      return PinotSectionListPageSummary(
        expiresTime = expiresTime,
        id = id ?: missingField(reader, "id"),
        version = version,
        sessionId = sessionId,
        displayString = displayString,
        trackingInfo = trackingInfo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPageSummary) {
      writer.name("expiresTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expiresTime)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("version")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
      writer.name("sessionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("trackingInfo")
      TrackingInfoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.trackingInfo)
    }
  }

  /**
   * The tracking object carries an inline fragment on PinotGamesSdkPageTrackingInfo, which is read
   * on a second pass only when the type matches.
   */
  object TrackingInfoAdapter : Adapter<PinotSectionListPageSummary.TrackingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "requestId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary.TrackingInfo {
      var __typename: String? = null
      var requestId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment check needs the type name, so a missing __typename fails here with an
      // IllegalStateException before any second pass. In the page and edge adapters it fails only
      // after the nested read.
      check(__typename != null) { "__typename was not found" }
      var onPinotGamesSdkPageTrackingInfo: PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo? = null
      // With __typename "PinotGamesSdkPageTrackingInfo" the object is rewound and read for gameId
      // and gameUnifiedEntityId. With any other type name, onPinotGamesSdkPageTrackingInfo stays
      // null and the reader is not rewound.
      if (customScalarAdapters.fragmentApplies(__typename, "PinotGamesSdkPageTrackingInfo")) {
        reader.rewind()
        onPinotGamesSdkPageTrackingInfo = OnPinotGamesSdkPageTrackingInfoAdapter.fromJson(reader, customScalarAdapters)
      }
      return PinotSectionListPageSummary.TrackingInfo(
        __typename = __typename,
        requestId = requestId ?: missingField(reader, "requestId"),
        onPinotGamesSdkPageTrackingInfo = onPinotGamesSdkPageTrackingInfo,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPageSummary.TrackingInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("requestId")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
      // The inline fragment's fields are written into the tracking object only when present. A
      // value read with another type name writes back only __typename and requestId.
      value.onPinotGamesSdkPageTrackingInfo?.let {
        OnPinotGamesSdkPageTrackingInfoAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Both fields are nullable, so a tracking object without them still gives a value with gameId
   * and gameUnifiedEntityId both null.
   */
  object OnPinotGamesSdkPageTrackingInfoAdapter : Adapter<PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("gameId", "gameUnifiedEntityId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo {
      var gameId: String? = null
      var gameUnifiedEntityId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> gameUnifiedEntityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The positional arguments follow the constructor's order: gameId first, then
      // gameUnifiedEntityId.
      return PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo(gameId, gameUnifiedEntityId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo) {
      writer.name("gameId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("gameUnifiedEntityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
    }
  }
}

/**
 * Reads one section edge. EdgeAdapter calls it on the rewound edge object, and it passes node on
 * to NodeAdapter.
 */
object PinotSectionEdgeImpl_ResponseAdapter {
  object PinotSectionEdgeAdapter : Adapter<PinotSectionEdge> {
    val RESPONSE_NAMES: List<String> = listOf("id", "cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdge {
      var id: String? = null
      var cursor: String? = null
      var node: PinotSectionEdge.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // The node is buffered because NodeAdapter rewinds it to read the section data; a null
          // node gives null.
          2 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and cursor are both required, and either one being absent fails the edge.
      return PinotSectionEdge(
        id = id ?: missingField(reader, "id"),
        cursor = cursor ?: missingField(reader, "cursor"),
        node = node,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdge) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * The node's section data applies to every section type that implements PinotBaseSection (the
   * possible types the PinotSectionEdge selections list).
   */
  object NodeAdapter : Adapter<PinotSectionEdge.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Holds ten type names. Some of them, such as PinotNestedCarouselSection or
     * PinotSearchHintsSection, have no type-specific branch in PinotSectionDataAdapter. For those
     * the common section fields are still read, and all five type-specific fields stay null.
     */
    val BASE_SECTION_TYPES = arrayOf("AB71816_PinotContainerSection", "PinotCarouselSection",
        "PinotCreatorHomeSection", "PinotEntityNameListSection", "PinotGallerySection",
        "PinotListSection", "PinotNestedCarouselSection", "PinotSearchHintsSection",
        "PinotSingleItemSection", "PinotZeroItemsSection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdge.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type name must be present before the fragment check, so a node without it fails here
      // with an IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      var pinotSectionData: PinotSectionData? = null
      // The spread operator passes the array as the vararg. For example, __typename
      // "PinotListSection" matches and the node is read again as section data, while a name
      // outside the array leaves pinotSectionData null.
      if (customScalarAdapters.fragmentApplies(__typename, *BASE_SECTION_TYPES)) {
        reader.rewind()
        pinotSectionData = PinotSectionDataImpl_ResponseAdapter.PinotSectionDataAdapter.fromJson(reader, customScalarAdapters)
      }
      return PinotSectionEdge.Node(__typename = __typename, pinotSectionData = pinotSectionData)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdge.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The section data fields go straight into the node object after __typename. A node whose
      // type matched none of the section types writes only __typename.
      value.pinotSectionData?.let {
        PinotSectionDataImpl_ResponseAdapter.PinotSectionDataAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }
}

/**
 * Reads a section's common fields, logging data and treatment, then makes one more pass for each
 * type-specific section fragment whose type matches.
 */
object PinotSectionDataImpl_ResponseAdapter {
  object PinotSectionDataAdapter : Adapter<PinotSectionData> {
    /**
     * These names cover only the common fields. Each type-specific fragment reads its own fields
     * on a later pass after a rewind.
     */
    val RESPONSE_NAMES: List<String> =
      listOf("__typename", "id", "sectionId", "version", "loggingData", "displayString", "sectionTreatment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionData {
      var __typename: String? = null
      var id: String? = null
      var sectionId: String? = null
      var version: String? = null
      var loggingData: PinotSectionData.LoggingData? = null
      var displayString: String? = null
      var sectionTreatment: PinotSectionData.SectionTreatment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> sectionId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Logging data has no spread and is never rewound, so it is not buffered.
          4 -> loggingData = LoggingDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because SectionTreatmentAdapter may rewind the treatment object for each of
          // its three fragment checks.
          6 -> sectionTreatment = SectionTreatmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five checks below need the type name, so a section without one fails here before any
      // second pass.
      check(__typename != null) { "__typename was not found" }
      // Each check names a single, different type, so any given __typename matches at most one of
      // them. At most one section field ends up non-null, and the reader is rewound only when a
      // check matches. With "PinotCarouselSection" only pinotCarouselSection is set; with
      // "PinotNestedCarouselSection" all five stay null.
      var pinotZeroItemsSection: PinotZeroItemsSection? = null
      if (customScalarAdapters.fragmentApplies(__typename, "PinotZeroItemsSection")) {
        reader.rewind()
        pinotZeroItemsSection = PinotSectionsImpl_ResponseAdapter.PinotZeroItemsSectionAdapter.fromJson(reader, customScalarAdapters)
      }
      var pinotSingleItemSection: SingleItemSection? = null
      if (customScalarAdapters.fragmentApplies(__typename, "PinotSingleItemSection")) {
        reader.rewind()
        pinotSingleItemSection = PinotSectionsImpl_ResponseAdapter.PinotSingleItemSectionAdapter.fromJson(reader, customScalarAdapters)
      }
      var pinotCarouselSection: PinotCarouselSection? = null
      if (customScalarAdapters.fragmentApplies(__typename, "PinotCarouselSection")) {
        reader.rewind()
        pinotCarouselSection = PinotSectionsImpl_ResponseAdapter.PinotCarouselSectionAdapter.fromJson(reader, customScalarAdapters)
      }
      var pinotGallerySection: PinotGallerySection? = null
      if (customScalarAdapters.fragmentApplies(__typename, "PinotGallerySection")) {
        reader.rewind()
        pinotGallerySection = PinotSectionsImpl_ResponseAdapter.PinotGallerySectionAdapter.fromJson(reader, customScalarAdapters)
      }
      var pinotListSection: PinotListSection? = null
      if (customScalarAdapters.fragmentApplies(__typename, "PinotListSection")) {
        reader.rewind()
        pinotListSection = PinotSectionsImpl_ResponseAdapter.PinotListSectionAdapter.fromJson(reader, customScalarAdapters)
      }
      // id and sectionId are required. A missing one is reported here, after any type-specific
      // fragment has already been read.
      return PinotSectionData(
        __typename = __typename,
        id = id ?: missingField(reader, "id"),
        sectionId = sectionId ?: missingField(reader, "sectionId"),
        version = version,
        loggingData = loggingData,
        displayString = displayString,
        sectionTreatment = sectionTreatment,
        pinotZeroItemsSection = pinotZeroItemsSection,
        pinotSingleItemSection = pinotSingleItemSection,
        pinotCarouselSection = pinotCarouselSection,
        pinotGallerySection = pinotGallerySection,
        pinotListSection = pinotListSection,
      )
    }

    /**
     * Writes the common fields first, then the fields of whichever section fragment is present,
     * all into the same object without a key of their own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionData) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("sectionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sectionId)
      writer.name("version")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
      writer.name("loggingData")
      LoggingDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("sectionTreatment")
      SectionTreatmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.sectionTreatment)
      // A null section fragment writes nothing, so after a read at most one of these five lines
      // adds fields.
      value.pinotZeroItemsSection?.let { PinotSectionsImpl_ResponseAdapter.PinotZeroItemsSectionAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotSingleItemSection?.let { PinotSectionsImpl_ResponseAdapter.PinotSingleItemSectionAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotCarouselSection?.let { PinotSectionsImpl_ResponseAdapter.PinotCarouselSectionAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotGallerySection?.let { PinotSectionsImpl_ResponseAdapter.PinotGallerySectionAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotListSection?.let { PinotSectionsImpl_ResponseAdapter.PinotListSectionAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * trackId and feature are both nullable, so an empty object gives LoggingData(trackId = null,
   * feature = null).
   */
  object LoggingDataAdapter : Adapter<PinotSectionData.LoggingData> {
    val RESPONSE_NAMES: List<String> = listOf("trackId", "feature")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionData.LoggingData {
      var trackId: Int? = null
      var feature: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> trackId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> feature = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The result carries only the two values the loop found; nothing else is read from the
      // logging object.
      return PinotSectionData.LoggingData(trackId = trackId, feature = feature)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionData.LoggingData) {
      writer.name("trackId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackId)
      writer.name("feature")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.feature)
    }
  }

  /**
   * Reads the section treatment, whose three fragments are each on a different type, so a given
   * __typename fills at most one of them.
   */
  object SectionTreatmentAdapter : Adapter<PinotSectionData.SectionTreatment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionData.SectionTreatment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A treatment without a type name fails here, before any fragment is read.
      check(__typename != null) { "__typename was not found" }
      // The standard and billboard fragments select only id, so IdAdapter reads the bare string
      // and it is wrapped in the fragment class here, without an adapter of its own.
      var standard: PinotStandardSectionTreatment? = null
      if (customScalarAdapters.fragmentApplies(__typename, "PinotStandardSectionTreatment")) {
        reader.rewind()
        standard = PinotStandardSectionTreatment(IdAdapter.fromJson(reader, customScalarAdapters))
      }
      var multiHeadline: PinotMultiHeadlineSectionTreatment? = null
      if (customScalarAdapters.fragmentApplies(__typename, "PinotMultiHeadlineSectionTreatment")) {
        reader.rewind()
        // The multi-headline fragment selects more than id, so it has a full adapter that reads
        // the rewound object.
        multiHeadline = PinotMultiHeadlineSectionTreatmentAdapter.fromJson(reader, customScalarAdapters)
      }
      var billboard: PinotBillboardSectionTreatment? = null
      if (customScalarAdapters.fragmentApplies(__typename, "PinotBillboardSectionTreatment")) {
        reader.rewind()
        billboard = PinotBillboardSectionTreatment(IdAdapter.fromJson(reader, customScalarAdapters))
      }
      // For example, __typename "PinotBillboardSectionTreatment" with id "x" gives
      // pinotBillboardSectionTreatment with id "x" and the other two null.
      return PinotSectionData.SectionTreatment(
        __typename = __typename,
        pinotStandardSectionTreatment = standard,
        pinotMultiHeadlineSectionTreatment = multiHeadline,
        pinotBillboardSectionTreatment = billboard,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionData.SectionTreatment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Standard and billboard write only their id. Since a read fills at most one of the three, a
      // value produced by fromJson writes "id" at most once.
      value.pinotStandardSectionTreatment?.let { IdAdapter.toJson(writer, customScalarAdapters, it.id) }
      value.pinotMultiHeadlineSectionTreatment?.let { PinotMultiHeadlineSectionTreatmentAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotBillboardSectionTreatment?.let { IdAdapter.toJson(writer, customScalarAdapters, it.id) }
    }
  }

  /**
   * Reads the required id of the standard and billboard section treatments, whose fragments
   * select nothing else.
   */
  object IdAdapter : Adapter<String> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * Returns the plain id string, and an absent id fails through missingField. Both the standard
     * and the billboard treatment paths rely on this.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return id ?: missingField(reader, "id")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: String) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value)
    }
  }

  /**
   * Reads the multi-headline treatment fragment over the rewound treatment object. Only id is
   * required; the headlines, orientation list and banner may all be absent.
   */
  object PinotMultiHeadlineSectionTreatmentAdapter : Adapter<PinotMultiHeadlineSectionTreatment> {
    val RESPONSE_NAMES: List<String> = listOf("id", "headline", "subHeadline", "orientationMetadata", "banner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment {
      var id: String? = null
      var headline: String? = null
      var subHeadline: String? = null
      var orientationMetadata: List<PinotMultiHeadlineSectionTreatment.OrientationMetadatum>? = null
      var banner: PinotMultiHeadlineSectionTreatment.Banner? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The orientation entries have no spreads, so they are not buffered. The element adapter
          // is not nullable, so each entry must be an object, while the list itself may be null.
          3 -> orientationMetadata = OrientationMetadatumAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> banner = BannerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id fails here; every other field becomes null when absent.
      return PinotMultiHeadlineSectionTreatment(
        id = id ?: missingField(reader, "id"),
        headline = headline,
        subHeadline = subHeadline,
        orientationMetadata = orientationMetadata,
        banner = banner,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("subHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
      writer.name("orientationMetadata")
      OrientationMetadatumAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.orientationMetadata)
      writer.name("banner")
      BannerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.banner)
    }
  }

  /**
   * Both fields of an orientation entry are required. orientation is read through
   * OrientationAdapter from the type adapter package.
   */
  object OrientationMetadatumAdapter : Adapter<PinotMultiHeadlineSectionTreatment.OrientationMetadatum> {
    val RESPONSE_NAMES: List<String> = listOf("orientation", "showGradient")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment.OrientationMetadatum {
      var orientation: com.netflix.nfgsdk.internal.graphql.data.type.Orientation? = null
      var showGradient: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orientation = com.netflix.nfgsdk.internal.graphql.data.type.adapter.OrientationAdapter.fromJson(reader, customScalarAdapters)
          1 -> showGradient = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An entry missing either orientation or showGradient fails the whole multi-headline
      // treatment.
      return PinotMultiHeadlineSectionTreatment.OrientationMetadatum(
        orientation = orientation ?: missingField(reader, "orientation"),
        showGradient = showGradient ?: missingField(reader, "showGradient"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment.OrientationMetadatum) {
      writer.name("orientation")
      com.netflix.nfgsdk.internal.graphql.data.type.adapter.OrientationAdapter.toJson(writer, customScalarAdapters, value.orientation)
      writer.name("showGradient")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showGradient)
    }
  }

  /**
   * artwork is nullable, so an empty banner object gives Banner(artwork = null).
   */
  object BannerAdapter : Adapter<PinotMultiHeadlineSectionTreatment.Banner> {
    val RESPONSE_NAMES: List<String> = listOf("artwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment.Banner {
      var artwork: PinotMultiHeadlineSectionTreatment.Artwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> artwork = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotMultiHeadlineSectionTreatment.Banner(artwork = artwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment.Banner) {
      writer.name("artwork")
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }

  /**
   * url is nullable, so an artwork object without a url gives Artwork(url = null).
   */
  object ArtworkAdapter : Adapter<PinotMultiHeadlineSectionTreatment.Artwork> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment.Artwork {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotMultiHeadlineSectionTreatment.Artwork(url = url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment.Artwork) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
