/*
 * Converts the JSON of an entity treatment fragment to and from its Kotlin model, with one adapter
 * per nested object. EntityTreatmentAdapter is the entry point and hands each nested object to the
 * next adapter down. Adapters whose objects carry a __typename read that key first, then rewind
 * and read the same object again with fragment adapters defined elsewhere. Rewinding works only on
 * a buffered object, so each such adapter is wrapped with obj(true) by its caller. Writing emits
 * each key and then its value, in the same order that reading matches them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntityTreatment.Artwork
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntityTreatment.Entity
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntityTreatment.Game
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntityTreatment.Icon
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntityTreatment.Press
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntityTreatment.UnifiedEntity
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DetailsPageTypeAdapter

/**
 * Holds one Adapter object per type of the EntityTreatment model; the adapters keep no state
 * between calls.
 */
object TreatmentAdapters {
    object EntityTreatmentAdapter : Adapter<EntityTreatment> {
        /**
         * selectName returns an index into this list, so the when branches in fromJson must stay
         * in the same order as these names.
         */
        val RESPONSE_NAMES: List<String> = listOf("unifiedEntity", "onPress", "contextualArtwork")

        val version: Int = 8

        /**
         * Every field is optional: a key that is absent leaves its variable null, and the
         * treatment is still built without error.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): EntityTreatment {
            var unifiedEntity: UnifiedEntity? = null
            var onPress: Press? = null
            var contextualArtwork: Artwork? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffered with obj(true) because UnifiedEntityAdapter rewinds the reader to
                    // read this object again; nullable() turns a JSON null into a null field.
                    0 -> unifiedEntity = UnifiedEntityAdapter.obj(true).nullable().fromJson(reader, adapters)
                    1 -> onPress = PressAdapter.obj(true).nullable().fromJson(reader, adapters)
                    // ArtworkAdapter itself never rewinds, so its object is not buffered here; the
                    // icon beneath it is buffered by ArtworkAdapter instead.
                    2 -> contextualArtwork = ArtworkAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            return EntityTreatment(
                unifiedEntity = unifiedEntity,
                onPress = onPress,
                contextualArtwork = contextualArtwork
            )
        }

        /**
         * All three keys are always written, so a null member shows up as an explicit JSON null
         * rather than being left out.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: EntityTreatment) {
            writer.name("unifiedEntity")
            UnifiedEntityAdapter.obj(true).nullable().toJson(writer, adapters, value.unifiedEntity)
            writer.name("onPress")
            PressAdapter.obj(true).nullable().toJson(writer, adapters, value.onPress)
            writer.name("contextualArtwork")
            ArtworkAdapter.obj().nullable().toJson(writer, adapters, value.contextualArtwork)
        }
    }
    object GameAdapter : Adapter<Game> {
        val RESPONSE_NAMES: List<String> = listOf("gameId", "detailsPageType", "unifiedEntityId", "title", "tags")

        val version: Int = 8

        /**
         * gameId, detailsPageType and unifiedEntityId are required; title and tags may be absent
         * or null.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Game {
            var gameId: Int? = null
            var detailsPageType: DetailsPageType? = null
            var unifiedEntityId: String? = null
            var title: String? = null
            var tags: List<Entity?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> gameId = IntAdapter.fromJson(reader, adapters)
                    1 -> detailsPageType = DetailsPageTypeAdapter.read(reader, adapters)
                    2 -> unifiedEntityId = StringAdapter.fromJson(reader, adapters)
                    3 -> title = NullableStringAdapter.fromJson(reader, adapters)
                    // Both the list and each of its items may be null: "tags": [null, {"id": 3}]
                    // gives a two-item list whose first item is null, while "tags": null gives a
                    // null list.
                    4 -> tags = EntityAdapter.obj().nullable().list().nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            // missingField throws when a required key never appeared, so a Game is never built
            // with a null gameId, detailsPageType or unifiedEntityId.
            return Game(
                gameId = gameId ?: missingField(reader, "gameId"),
                detailsPageType = detailsPageType ?: missingField(reader, "detailsPageType"),
                unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
                title = title,
                tags = tags
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Game) {
            writer.name("gameId")
            IntAdapter.toJson(writer, adapters, value.gameId)
            writer.name("detailsPageType")
            DetailsPageTypeAdapter.write(writer, adapters, value.detailsPageType)
            writer.name("unifiedEntityId")
            StringAdapter.toJson(writer, adapters, value.unifiedEntityId)
            writer.name("title")
            NullableStringAdapter.toJson(writer, adapters, value.title)
            writer.name("tags")
            // Uses the same wrapper chain as fromJson, so the written JSON can be read back into
            // an equal Game.
            EntityAdapter.obj().nullable().list().nullable().toJson(writer, adapters, value.tags)
        }
    }
    object EntityAdapter : Adapter<Entity> {
        val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "isDisplayable")

        val version: Int = 8

        /**
         * Every field is nullable and optional, so a missing key never fails here; an empty object
         * gives an Entity with three null fields.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Entity {
            var id: Int? = null
            var displayName: String? = null
            var isDisplayable: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableIntAdapter.fromJson(reader, adapters)
                    1 -> displayName = NullableStringAdapter.fromJson(reader, adapters)
                    2 -> isDisplayable = NullableBooleanAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            return Entity(
                id = id,
                displayName = displayName,
                isDisplayable = isDisplayable
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Entity) {
            writer.name("id")
            NullableIntAdapter.toJson(writer, adapters, value.id)
            writer.name("displayName")
            NullableStringAdapter.toJson(writer, adapters, value.displayName)
            writer.name("isDisplayable")
            NullableBooleanAdapter.toJson(writer, adapters, value.isDisplayable)
        }
    }
    object ArtworkAdapter : Adapter<Artwork> {
        val RESPONSE_NAMES: List<String> = listOf("icon")

        val version: Int = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Artwork {
            var icon: Icon? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffered because IconAdapter rewinds the reader to read the icon object a
                    // second time for its metrics.
                    0 -> icon = IconAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            return Artwork(
                icon = icon
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Artwork) {
            writer.name("icon")
            IconAdapter.obj(true).nullable().toJson(writer, adapters, value.icon)
        }
    }
    object PressAdapter : Adapter<Press> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        val version: Int = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Press {
            var __typename_: String? = null
            // Only __typename is matched here; the loop stops as soon as selectName returns
            // anything other than 0.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename_ = StringAdapter.fromJson(reader, adapters)
            }
            // The fragment fields are read again from the start of the object
            reader.rewind()
            // Reading the metrics depends on the rewind above, which in turn depends on
            // EntityTreatmentAdapter wrapping this adapter with obj(true).
            val metrics = PressMetricsAdapters.PressMetricsAdapter.read(reader, adapters)
            // __typename is checked only after the metrics are read, so an object without it still
            // fails as a whole.
            return Press(
                __typename = __typename_ ?: missingField(reader, "__typename"),
                metrics = metrics
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Press) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // The metrics fields are written into the same object after __typename, not nested
            // under a key of their own.
            PressMetricsAdapters.PressMetricsAdapter.write(writer, adapters, value.metrics)
        }
    }

    object UnifiedEntityAdapter : Adapter<UnifiedEntity> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        val version: Int = 8

        /**
         * __typename decides which type-specific parts are read, and each part reads the whole
         * buffered object again from its first key.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): UnifiedEntity {
            var __typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, adapters)
            }
            val __typename_ = __typename
            // Throws IllegalStateException with this message when no __typename was present,
            // before any rewind is attempted.
            checkNotNull(__typename_) {
                "__typename was not found"
            }
            var game: Game? = null
            // True only when __typename is "Game": a typename of "Game" fills both game and
            // session, while any other typename leaves both null.
            if (possibleTypes("Game").evaluate(adapters.falseVariables, __typename_, adapters.deferredFragmentIdentifiers, null)) {
                // Rewinds so GameAdapter sees every key of the object, including those already
                // passed while looking for __typename.
                reader.rewind()
                game = GameAdapter.fromJson(reader, adapters)
            }

            var session: Session? = null
            // Uses the same "Game" condition as above, so session is present exactly when game is.
            if (possibleTypes("Game").evaluate(adapters.falseVariables, __typename_, adapters.deferredFragmentIdentifiers, null)) {
                // Rewinds again because GameAdapter has already read to the end of the object.
                reader.rewind()
                session = SessionAdapters.SessionAdapter.read(reader, adapters)
            }

            return UnifiedEntity(
                __typename = __typename_,
                game = game,
                session = session
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: UnifiedEntity) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // Game and session fields are written flat into this object after __typename; a null
            // part writes nothing at all, unlike the explicit nulls that EntityTreatmentAdapter
            // writes.
            if(value.game != null){
                GameAdapter.toJson(writer, adapters, value.game)
            }
            if(value.session != null){
                SessionAdapters.SessionAdapter.write(writer, adapters, value.session)
            }
        }
    }

    object IconAdapter : Adapter<Icon> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        val version: Int = 8

        /**
         * Follows the same steps as PressAdapter: it reads __typename, rewinds, and then reads the
         * icon metrics, which works only because ArtworkAdapter wraps this adapter with obj(true).
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Icon {
            var __typename_: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename_ = StringAdapter.fromJson(reader, adapters)
            }
            // The fragment fields are read again from the start of the object
            reader.rewind()
            val metrics = IconMetricsAdapters.IconMetricsAdapter.read(reader, adapters)
            return Icon(
                __typename = __typename_ ?: missingField(reader, "__typename"),
                metrics = metrics
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Icon) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // The metrics fields go into the same object right after __typename, mirroring the
            // order in which fromJson reads them.
            IconMetricsAdapters.IconMetricsAdapter.write(writer, adapters, value.metrics)
        }
    }
}
