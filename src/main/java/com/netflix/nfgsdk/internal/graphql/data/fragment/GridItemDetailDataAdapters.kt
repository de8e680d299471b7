/*
 * Converts the JSON of a game detail response to and from CpuFrequencyMetrics and its nested types,
 * with one adapter object per type. GameDetails is the entry point. Its fromJson walks the
 * object's fields and hands each nested object or list to the matching adapter here, wrapped by
 * obj, list and nullable. Its toJson writes the same fields back in the same order. Every fromJson
 * follows one pattern: a local variable per field, a selectName loop that fills them, then one
 * constructor call. The adapters keep no state between calls beyond their fixed key lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OrientationAdapter as Orientation_ResponseAdapter

object GridItemDetailDataAdapters {
    object TextEvidence: Adapter<CpuFrequencyMetrics.ContextualSynopsis> {
        /**
         * Each name's position is the index selectName returns, so the when branches in fromJson
         * depend on this order. Reordering the list without renumbering the branches would store
         * values in the wrong fields.
         */
        val keys: List<String> = listOf(
            "text",
            "evidenceKey",
        )

        /**
         * Fields may arrive in any order. A name seen twice keeps its last value, and a field that
         * never appears stays null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.ContextualSynopsis {
            var text: String? = null
            var ariaLabel: String? = null

            // selectName skips names not in keys and returns -1 once the object has no more names;
            // that -1 reaches the else branch and ends the loop.
            loop@ while (true) {
                when (reader.selectName(keys)) {
                    0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    // The evidenceKey value is held in ariaLabel and passed on as evidenceKey
                    // below.
                    1 -> ariaLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            return CpuFrequencyMetrics.ContextualSynopsis(
                text = text,
                evidenceKey = ariaLabel,
            )
        }

        /**
         * Only name and value pairs are written; the surrounding braces come from the obj wrapper
         * that GameDetails puts around this adapter. Null fields are written as explicit JSON
         * null, not left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics.ContextualSynopsis) {
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("evidenceKey")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.evidenceKey)
        }
    }

    object GameDetails: Adapter<CpuFrequencyMetrics> {
        /**
         * Twelve names, indices 0 to 11, each matched by the branch of the same number in
         * fromJson.
         */
        val keys: List<String> = listOf(
            "contextualSynopsis",
            "orientation",
            "deviceCompatibility",
            "supportedLanguages",
            "version",
            "releaseYear",
            "taglineMessage",
            "developer",
            "features",
            "horizontalArtworks",
            "verticalArtworks",
            "similarGames",
        )

        /**
         * For example, an object holding supportedLanguages ["en","fr"], an unknown name and
         * version "2.1" gives index 3, then 4 once the unknown name is skipped, then -1. The
         * result has those two fields set and the other ten null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics {
            var contextualSynopsis: CpuFrequencyMetrics.ContextualSynopsis? = null
            var orientation: Orientation? = null
            var deviceCompatibility: String? = null
            var supportedLanguages: List<String>? = null
            var version: String? = null
            var releaseYear: Int? = null
            var taglineMessage: CpuFrequencyMetrics.TaglineMessage? = null
            var developer: CpuFrequencyMetrics.Developer? = null
            var features: CpuFrequencyMetrics.Features? = null
            var horizontalArtworks: List<CpuFrequencyMetrics.HorizontalArtwork>? = null
            var verticalArtworks: List<CpuFrequencyMetrics.VerticalArtwork>? = null
            var similarGames: List<CpuFrequencyMetrics.SimilarGame?>? = null

            loop@ while (true) {
                when (reader.selectName(keys)) {
                    // obj reads the braces around the nested object before handing its fields to
                    // TextEvidence, and nullable lets a JSON null stand for the whole object.
                    0 -> contextualSynopsis = TextEvidence.obj().nullable().fromJson(reader, customScalarAdapters)

                    1 -> orientation = Orientation_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)

                    2 -> deviceCompatibility = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    // nullable sits outside list, so the list itself may be null, but each element
                    // goes through StringAdapter and must be a string.
                    3 -> supportedLanguages = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)

                    4 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    5 -> releaseYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                    6 -> taglineMessage = Tagline.obj().nullable().fromJson(reader, customScalarAdapters)

                    7 -> developer = NameOnly.obj().nullable().fromJson(reader, customScalarAdapters)

                    8 -> features = Capabilities.obj().nullable().fromJson(reader, customScalarAdapters)

                    9 -> horizontalArtworks = KeyUrl.obj().list().nullable().fromJson(reader, customScalarAdapters)

                    10 -> verticalArtworks = KeyUrlItem.obj().list().nullable()
                            .fromJson(reader, customScalarAdapters)

                    // Unlike the other lists, each element here may be null. obj(true) buffers
                    // every element so that the rewinds inside Typename.fromJson can read it more
                    // than once.
                    11 -> similarGames = Typename.obj(true).nullable().list().nullable()
                            .fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            // No field is checked for presence here, so a response missing any of these names
            // still yields an object, with nulls in their place.
            return CpuFrequencyMetrics(
                contextualSynopsis = contextualSynopsis,
                orientation = orientation,
                deviceCompatibility = deviceCompatibility,
                supportedLanguages = supportedLanguages,
                version = version,
                releaseYear = releaseYear,
                taglineMessage = taglineMessage,
                developer = developer,
                features = features,
                horizontalArtworks = horizontalArtworks,
                verticalArtworks = verticalArtworks,
                similarGames = similarGames,
            )
        }

        /**
         * Writes all twelve fields in key order, null ones included, using the same wrappers
         * fromJson uses, so the output has the shape fromJson expects.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics) {
            writer.name("contextualSynopsis")
            TextEvidence.obj().nullable().toJson(writer, customScalarAdapters, value.contextualSynopsis)
            writer.name("orientation")
            Orientation_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.orientation)
            writer.name("deviceCompatibility")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceCompatibility)
            writer.name("supportedLanguages")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.supportedLanguages)
            writer.name("version")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
            writer.name("releaseYear")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.releaseYear)
            writer.name("taglineMessage")
            Tagline.obj().nullable().toJson(writer, customScalarAdapters, value.taglineMessage)
            writer.name("developer")
            NameOnly.obj().nullable().toJson(writer, customScalarAdapters, value.developer)
            writer.name("features")
            Capabilities.obj().nullable().toJson(writer, customScalarAdapters, value.features)
            writer.name("horizontalArtworks")
            KeyUrl.obj().list().nullable().toJson(writer, customScalarAdapters, value.horizontalArtworks)
            writer.name("verticalArtworks")
            KeyUrlItem.obj().list().nullable().toJson(writer, customScalarAdapters, value.verticalArtworks)
            writer.name("similarGames")
            // Matches the fromJson chain: a nullable list of nullable, buffered elements.
            Typename.obj(true).nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.similarGames)
        }
    }

    object NameOnly: Adapter<CpuFrequencyMetrics.Developer> {
        val keys: List<String> = listOf(
            "name",
        )

        /**
         * Reads a single name field; any other names in the object are skipped.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.Developer {
            var name: String? = null

            loop@ while (true) {
                when (reader.selectName(keys)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            return CpuFrequencyMetrics.Developer(
                name = name,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics.Developer) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * Reads one similarGames element: a __typename field plus two fragments taken from the same
     * JSON object.
     */
    object Typename: Adapter<CpuFrequencyMetrics.SimilarGame> {
        val keys: List<String> = listOf(
            "__typename",
        )

        /**
         * Reads __typename first, then reads the whole object twice more, once per fragment, so
         * one JSON object fills all three parts of the result.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.SimilarGame {
            var __typename: String? = null

            loop@ while (true) {
                when (reader.selectName(keys)) {
                    // StringAdapter takes a non-null string, unlike the nullable adapters used for
                    // every other field in this file.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }
            // Each fragment is read again from the start of the same object.
            reader.rewind()
            // Both fragment adapters are called whatever value __typename holds, and their results
            // become gameSummary and gameArtwork.
            val on_Game = GameDetailPageImpl_ResponseAdapter.GameSummaryAdapter.fromJson(reader, customScalarAdapters)

            // The first fragment's read may have advanced the reader through the object, so the
            // reader is rewound again before the second fragment reads it.
            reader.rewind()
            val on_EntityProfile = GameDetailPageImpl_ResponseAdapter.GameArtworkAdapter.fromJson(reader, customScalarAdapters)

            // The presence check comes after both fragment reads, so a missing __typename is
            // reported only once the whole object has been read. missingField throws, so the
            // constructor below never receives a null.
            if (__typename == null) {
                missingField(reader, "__typename")
            }

            return CpuFrequencyMetrics.SimilarGame(
                __typename = __typename,
                gameSummary = on_Game,
                gameArtwork = on_EntityProfile,
            )
        }

        /**
         * Writes __typename, then lets both fragment adapters add their fields. No name is written
         * before them, so their fields sit in the same object instead of nested ones.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics.SimilarGame) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            GameDetailPageImpl_ResponseAdapter.GameSummaryAdapter.toJson(writer, customScalarAdapters, value.gameSummary)
            GameDetailPageImpl_ResponseAdapter.GameArtworkAdapter.toJson(writer, customScalarAdapters, value.gameArtwork)
        }
    }

    object Tagline: Adapter<CpuFrequencyMetrics.TaglineMessage> {
        val keys: List<String> = listOf(
            "tagline",
        )

        /**
         * Same single-field pattern as NameOnly, applied to the tagline name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.TaglineMessage {
            var tagline: String? = null

            loop@ while (true) {
                when (reader.selectName(keys)) {
                    0 -> tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            return CpuFrequencyMetrics.TaglineMessage(
                tagline = tagline,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics.TaglineMessage) {
            writer.name("tagline")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
        }
    }

    /**
     * Reads a key and url pair for one horizontal artwork entry. An entry with neither name still
     * yields an object with two nulls.
     */
    object KeyUrl: Adapter<CpuFrequencyMetrics.HorizontalArtwork> {
        val keys: List<String> = listOf(
            "key",
            "url",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.HorizontalArtwork {
            var key: String? = null
            var url: String? = null

            loop@ while (true) {
                when (reader.selectName(keys)) {
                    0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            return CpuFrequencyMetrics.HorizontalArtwork(
                key = key,
                url = url,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics.HorizontalArtwork) {
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Same keys and handling as KeyUrl, but builds VerticalArtwork, so each artwork list keeps its
     * own element type.
     */
    object KeyUrlItem: Adapter<CpuFrequencyMetrics.VerticalArtwork> {
        val keys: List<String> = listOf(
            "key",
            "url",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.VerticalArtwork {
            var key: String? = null
            var url: String? = null

            loop@ while (true) {
                when (reader.selectName(keys)) {
                    0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            return CpuFrequencyMetrics.VerticalArtwork(
                key = key,
                url = url,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics.VerticalArtwork) {
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Keys for the features object, in the order the when branches in fromJson number them, 0 to
     * 4.
     */
    object Capabilities: Adapter<CpuFrequencyMetrics.Features> {
        val keys: List<String> = listOf(
            "modes",
            "maximumPlayers",
            "minimumPlayers",
            "requiresConnectivity",
            "hasControllerSupport",
        )

        /**
         * Player counts are taken as sent: nothing compares minimumPlayers with maximumPlayers,
         * and either may be null. For example, modes ["solo"] with only maximumPlayers 4 gives
         * modes and maximumPlayers set and the other three fields null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.Features {
            var modes: List<String>? = null
            var maximumPlayers: Int? = null
            var minimumPlayers: Int? = null
            var requiresConnectivity: String? = null
            var hasControllerSupport: String? = null

            loop@ while (true) {
                when (reader.selectName(keys)) {
                    // The modes list may be null, but StringAdapter does not accept a null inside
                    // it.
                    0 -> modes = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)

                    1 -> maximumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                    2 -> minimumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                    3 -> requiresConnectivity = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    4 -> hasControllerSupport = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            return CpuFrequencyMetrics.Features(
                modes = modes,
                maximumPlayers = maximumPlayers,
                minimumPlayers = minimumPlayers,
                requiresConnectivity = requiresConnectivity,
                hasControllerSupport = hasControllerSupport,
            )
        }

        /**
         * Writes the five fields in key order, each null one as an explicit JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics.Features) {
            writer.name("modes")
            StringAdapter.list().nullable()
                .toJson(writer, customScalarAdapters, value.modes)
            writer.name("maximumPlayers")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumPlayers)
            writer.name("minimumPlayers")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumPlayers)
            writer.name("requiresConnectivity")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.requiresConnectivity)
            writer.name("hasControllerSupport")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.hasControllerSupport)
        }
    }
}
