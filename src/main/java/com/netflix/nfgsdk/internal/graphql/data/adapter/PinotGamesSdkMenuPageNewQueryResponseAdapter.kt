/*
 * Reads and writes the reply of PinotGamesSdkMenuPageNewQuery: the games SDK home page (its
 * __typename, and the PinotSectionListPage fragment when the page is one of that fragment's
 * possible types) and the aliased globalAssets videos with their artwork url. The page object is
 * read through obj(true), which buffers it, so it can be rewound for the fragment.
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
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPageImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.fragmentApplies

object PinotGamesSdkMenuPageNewQueryResponseAdapter {
  /** The page types on which the PinotSectionListPage fragment applies. */
  val SECTION_LIST_PAGE_TYPES: Array<String> = arrayOf(
    "AB71816_PinotDefaultDetailsPage", "CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage",
    "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage", "PinotDefaultGamesSdkPage",
    "PinotDefaultHomePage", "PinotDefaultKidsHubHomePage", "PinotDefaultMobileFeedsPage",
    "PinotDefaultPostPlayPage", "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage",
    "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage",
  )

  /**
   * Both top-level fields are optional, and an absent key leaves its value null.
   */
  object Data : Adapter<PinotGamesSdkMenuPageNewQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("pinotGamesSdkHomePage", "globalAssets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGamesSdkMenuPageNewQuery.Data {
      var page: PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage? = null
      var globalAssets: List<PinotGamesSdkMenuPageNewQuery.GlobalAsset?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the page object, because PinotGamesSdkHomePage.fromJson rewinds it
          // to read the fragment.
          0 -> page = PinotGamesSdkHomePage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Both the list and its items are nullable. For example, null gives a null list, while
          // [null, {"unifiedEntityId": "x"}] gives a two-element list whose first element is null.
          1 -> globalAssets = GlobalAsset.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotGamesSdkMenuPageNewQuery.Data(pinotGamesSdkHomePage = page, globalAssets = globalAssets)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGamesSdkMenuPageNewQuery.Data) {
      writer.name("pinotGamesSdkHomePage")
      // Mirrors the read wrapper chain, so a null page is written as JSON null.
      PinotGamesSdkHomePage.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotGamesSdkHomePage)
      writer.name("globalAssets")
      GlobalAsset.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.globalAssets)
    }
  }

  object PinotGamesSdkHomePage : Adapter<PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so __typename is smart-cast to non-null for fragmentApplies below.
      if (__typename == null) missingField(reader, "__typename")
      var pinotSectionListPage: PinotSectionListPage? = null
      // The typename and every entry of SECTION_LIST_PAGE_TYPES are passed to fragmentApplies.
      // When it returns false, pinotSectionListPage stays null and only __typename is kept.
      if (customScalarAdapters.fragmentApplies(__typename, *SECTION_LIST_PAGE_TYPES)) {
        // Rewinds to the buffered object's first key, so the fragment adapter reads the whole page
        // object, not just what follows __typename.
        reader.rewind()
        pinotSectionListPage = PinotSectionListPageImpl_ResponseAdapter.PinotSectionListPageAdapter
          .fromJson(reader, customScalarAdapters)
      }
      return PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage(__typename, pinotSectionListPage)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotGamesSdkMenuPageNewQuery.PinotGamesSdkHomePage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written flat into the same object after __typename; a null fragment
      // writes nothing.
      value.pinotSectionListPage?.let {
        PinotSectionListPageImpl_ResponseAdapter.PinotSectionListPageAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * unifiedEntityId is required, while artwork may be null or absent.
   */
  object GlobalAsset : Adapter<PinotGamesSdkMenuPageNewQuery.GlobalAsset> {
    val RESPONSE_NAMES: List<String> = listOf("unifiedEntityId", "artwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGamesSdkMenuPageNewQuery.GlobalAsset {
      var unifiedEntityId: String? = null
      var artwork: PinotGamesSdkMenuPageNewQuery.Artwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> artwork = Artwork.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the unifiedEntityId key is absent, missingField throws; artwork is passed through as
      // read, possibly null.
      return PinotGamesSdkMenuPageNewQuery.GlobalAsset(
        unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        artwork = artwork,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGamesSdkMenuPageNewQuery.GlobalAsset) {
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("artwork")
      Artwork.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }

  /**
   * Holds only the artwork url, which is nullable.
   */
  object Artwork : Adapter<PinotGamesSdkMenuPageNewQuery.Artwork> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGamesSdkMenuPageNewQuery.Artwork {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent key both leave url null.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotGamesSdkMenuPageNewQuery.Artwork(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGamesSdkMenuPageNewQuery.Artwork) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
