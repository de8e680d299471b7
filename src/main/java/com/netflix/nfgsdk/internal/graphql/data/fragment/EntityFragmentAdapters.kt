/*
 * Converts entity data between Apollo JSON streams and the EntityFragment model types, in both
 * directions. EntityFragmentAdapter reads the top-level fields itself and hands each nested object
 * to ArtworkAdapter, OrientationMetadataAdapter or UrlAdapter. Those calls are wrapped in obj,
 * nullable and list, so object braces, JSON nulls and arrays are handled outside each nested read.
 * Each read assumes the reader is already inside the object and returns once no further listed
 * name is selected. Each write emits only name and value pairs, so the caller supplies the
 * enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OrientationAdapter
import java.io.IOException

/**
 * JSON adapters for [EntityFragment] and its nested types.
 */
object EntityFragmentAdapters {

  /**
   * Maps the one-field Artwork wrapper, whose only field is an optional Url object.
   */
  object ArtworkAdapter : Adapter<EntityFragment.Artwork> {
    /**
     * A name's position in this list is the index selectName returns, so the branch numbers in
     * read must follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("artwork")

    const val STABLE: Int = 8


    /**
     * Forwards to read; the obj wrappers used elsewhere in this file reach the adapter through
     * this entry point.
     */
    @Throws(IOException :: class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityFragment.Artwork = read(reader, customScalarAdapters)

    @Throws(IOException :: class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntityFragment.Artwork
    ) {
      write(writer, customScalarAdapters, value)
    }


    @Throws(IOException :: class)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityFragment.Artwork {
      var artwork: EntityFragment.Url? = null
      // The loop ends as soon as selectName yields an index with no branch, which happens once no
      // listed name remains; a repeated key overwrites the earlier value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj consumes the nested braces and nullable accepts a JSON null, so {"artwork": null}
          // yields Artwork(artwork = null) instead of an error.
          0 -> artwork = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check, so an absent artwork key also leaves the field null.
      return EntityFragment.Artwork(
        artwork = artwork,
      )
    }


    @Throws(IOException :: class)
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntityFragment.Artwork
    ) {
      // The key is always written, with a JSON null when artwork is null, so the output shape
      // never depends on the value.
      writer.name("artwork")
      UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }

  object OrientationMetadataAdapter : Adapter<EntityFragment.OrientationMetadata> {
    val RESPONSE_NAMES: List<String> = listOf("orientation", "showGradient")

    const val STABLE: Int = 8


    @Throws(IOException :: class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityFragment.OrientationMetadata = read(reader, customScalarAdapters)

    @Throws(IOException :: class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntityFragment.OrientationMetadata
    ) {
      write(writer, customScalarAdapters, value)
    }


    @Throws(IOException :: class)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityFragment.OrientationMetadata {
      var orientation: Orientation? = null
      var showGradient: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> orientation = OrientationAdapter.read(reader, customScalarAdapters)
          // BooleanAdapter is not wrapped in nullable, so the value must be a JSON boolean.
          1 -> showGradient = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both keys are mandatory: if the object ends without one of them, missingField ends the
      // read with an exception, which is what lets the constructor receive non-null values.
      if(orientation == null) {
        missingField(reader, "orientation")
      }
      if(showGradient == null) {
        missingField(reader, "showGradient")
      }
      return EntityFragment.OrientationMetadata(
        orientation = orientation,
        showGradient = showGradient,
      )
    }


    @Throws(IOException :: class)
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntityFragment.OrientationMetadata
    ) {
      writer.name("orientation")
      OrientationAdapter.write(writer, customScalarAdapters, value.orientation)
      writer.name("showGradient")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showGradient)
    }
  }


  object EntityFragmentAdapter : Adapter<EntityFragment> {
    /**
     * Index order drives the branches in read; for example, "orientationMetadata" is index 3 and
     * "banner" is index 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "headline", "subHeadline", "orientationMetadata", "banner")

    const val STABLE: Int = 8


    @Throws(IOException :: class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityFragment = read(reader, customScalarAdapters)

    @Throws(IOException :: class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntityFragment
    ) {
      write(writer, customScalarAdapters, value)
    }


    @Throws(IOException :: class)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityFragment {
      var id: String? = null
      var headline: String? = null
      var subHeadline: String? = null
      var orientationMetadata: List<EntityFragment.OrientationMetadata?>? = null
      var banner: EntityFragment.Artwork? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // id goes through the non-null StringAdapter, while headline and subHeadline accept a
          // JSON null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read the wrappers from the inside out: each element may be null, and the list itself
          // may be null. For example, [{...}, null] yields a two-element list whose second entry
          // is null, and "orientationMetadata": null makes the whole field null.
          3 -> orientationMetadata =
            OrientationMetadataAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> banner = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required; the other four fields stay null when their keys are absent.
      if(id == null) {
        missingField(reader, "id")
      }
      return EntityFragment(
        id = id,
        headline = headline,
        subHeadline = subHeadline,
        orientationMetadata = orientationMetadata,
        banner = banner,
      )
    }


    @Throws(IOException :: class)
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntityFragment
    ) {
      // The output order follows RESPONSE_NAMES, and each field uses the same wrapper chain as
      // read, so a written value reads back into an equal object.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("subHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
      writer.name("orientationMetadata")
      OrientationMetadataAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.orientationMetadata)
      writer.name("banner")
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.banner)
    }
  }


  object UrlAdapter : Adapter<EntityFragment.Url> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    const val STABLE: Int = 8


    @Throws(IOException :: class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityFragment.Url = read(reader, customScalarAdapters)

    @Throws(IOException :: class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntityFragment.Url
    ) {
      write(writer, customScalarAdapters, value)
    }


    @Throws(IOException :: class)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityFragment.Url {
      var url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A null or absent url leaves the field null, because no required-field check follows.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EntityFragment.Url(
        url = url,
      )
    }


    @Throws(IOException :: class)
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntityFragment.Url
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
