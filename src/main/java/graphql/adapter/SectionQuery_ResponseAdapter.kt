/*
 * Response and variables adapters of the Section query (graphql.SectionQuery). The section's
 * carousel fragment and the artwork parameters are Apollo 4 fragment and input classes
 * (PinotCarouselSection, ArtworkParams); their Apollo 4 adapters read and write them here over
 * the object's fields.
 */
package graphql.adapter

import achievements3.PinotCarouselSectionFragment
import app.graphql.PinotSectionByCursor
import app.graphql.PinotSectionByCursorData
import com.apollographql.apollo.api.json.MapJsonReader
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionsImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter
import graphql.SectionQuery
import com.apollographql.apollo.api.Adapter as Apollo4Adapter
import com.apollographql.apollo.api.CustomScalarAdapters as Apollo4ScalarAdapters
import com.apollographql.apollo.api.obj as apollo4Obj

/** An object read by an Apollo 4 adapter from its fields (maps, lists and scalars). */
private fun <T> Apollo4Adapter<T>.fromFields(fields: Any?): T =
    apollo4Obj().fromJson(MapJsonReader(fields), Apollo4ScalarAdapters.Empty)

/** An object written by an Apollo 4 adapter, as its fields. */
@Suppress("UNCHECKED_CAST")
private fun <T> Apollo4Adapter<T>.toFields(value: T): Map<String, Any?> =
    MapJsonWriter().also { apollo4Obj().toJson(it, Apollo4ScalarAdapters.Empty, value) }.root() as Map<String, Any?>

/**
 * Apollo 3 adapter for the Section query's data. Its one selected field, pinotSectionByCursor, is
 * read and written through PinotSectionByCursorAdapter below.
 */
object SectionQuery_ResponseAdapter {
    object Data : Adapter<PinotSectionByCursorData> {
        /**
         * selectName matches the next field name against this list and returns its index, so 0
         * means pinotSectionByCursor. Any other result ends the read loop in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("pinotSectionByCursor")

        /**
         * Reads fields until selectName no longer returns 0. If pinotSectionByCursor never appears
         * it stays null, and if it appears twice the last value wins.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionByCursorData {
            var pinotSectionByCursor: PinotSectionByCursor? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets a JSON null come through as a null section rather than
                    // reaching PinotSectionByCursorAdapter, which needs an object.
                    0 -> pinotSectionByCursor = PinotSectionByCursorAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The result holds the section as read, which is null when the field was null or
            // absent.
            return PinotSectionByCursorData(pinotSectionByCursor)
        }

        /**
         * The field name is always written; a null section is written as JSON null through
         * nullable().
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionByCursorData) {
            writer.name("pinotSectionByCursor")
            PinotSectionByCursorAdapter.nullable().toJson(writer, customScalarAdapters, value.pinotSectionByCursor)
        }
    }

    /**
     * pinotSectionByCursor { __typename ...PinotCarouselSectionFragment }: the whole object, whose
     * fragment is read only when the section is a PinotCarouselSection.
     */
    object PinotSectionByCursorAdapter : Adapter<PinotSectionByCursor> {
        /**
         * Reads the whole section generically as a map first, so the same fields can give
         * __typename and then be handed to the Apollo 4 fragment adapter through fromFields.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionByCursor {
            // The cast fails with a ClassCastException if the value is not a JSON object.
            val fields = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<*, *>
            val __typename = fields["__typename"] as String?
            checkFieldNotMissing(__typename, "__typename")
            // Only a PinotCarouselSection carries the fragment. For any other typename the
            // fragment is null and only the typename is kept.
            val fragment: PinotCarouselSectionFragment? = if (__typename == "PinotCarouselSection") {
                // fromFields wraps the map in a MapJsonReader, so the Apollo 4 adapter reads the
                // same fields the Apollo 3 reader produced.
                PinotSectionsImpl_ResponseAdapter.PinotCarouselSectionAdapter.fromFields(fields)
            } else {
                null
            }
            return PinotSectionByCursor(__typename!!, fragment)
        }

        /**
         * Writes the section as one object: the typename merged with the fragment's fields.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionByCursor) {
            // With no fragment, orEmpty yields an empty map, so the written object is only
            // {"__typename": ...}.
            val fragment = value.pinotCarouselSectionFragment
                ?.let { PinotSectionsImpl_ResponseAdapter.PinotCarouselSectionAdapter.toFields(it) }.orEmpty()
            // Map plus keeps the right-hand entries on a clash, so a __typename in the fragment's
            // fields replaces the one from value.
            AnyAdapter.toJson(writer, customScalarAdapters, mapOf("__typename" to value.__typename) + fragment)
        }
    }
}

/**
 * Writes the query's variables; fromJson throws because variables are only written, never read
 * back.
 */
object SectionQuery_VariablesAdapter : Adapter<SectionQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionQuery =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionQuery) {
        // Variable names written here are bound by name to the CompiledVariable references in
        // SectionQuerySelections, e.g. cursor, pageCursor and pageSize.
        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        writer.name("pageCursor")
        // pageCursor may be null; it is still written, as a JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageCursor)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        writer.name("tileImageParams")
        // The image params are Apollo 4 input objects. toFields turns each into a plain map that
        // AnyAdapter writes as a nested JSON object.
        AnyAdapter.toJson(writer, customScalarAdapters, ImageParamsInputAdapter.toFields(value.tileImageParams))
        writer.name("topTenImageParams")
        AnyAdapter.toJson(writer, customScalarAdapters, ImageParamsInputAdapter.toFields(value.topTenImageParams))
    }
}
