/*
 * Reads and writes the PinotUIEntity fragment and the fragments beneath it: the four entity
 * treatments (app icon, box shot, standard boxshot, play game billboard), buttons, AnyAction,
 * BasicImage, MovieOrShowEntity, VideoSummaryData and SubGameInfo. An object with fragment spreads
 * or inline fragments is read for its own fields, then rewound and read again by each fragment
 * its __typename selects, so such objects are read through obj(true), which buffers them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType

/**
 * Converts GraphQL JSON into the PinotUIEntity model tree and back, with one adapter object per
 * model type. Reading starts at PinotUIEntityAdapter. An adapter for a polymorphic object first
 * takes the __typename through readTypename. Then, for each fragment whose type condition
 * fragmentApplies accepts, it rewinds the reader and lets that fragment's adapter read the same
 * object again from its first key. Rewinding works only on a buffered reader, so every field whose
 * adapter rewinds is read through obj(true), while plain objects go through obj() and stream
 * straight through. Writing runs the other way: each adapter writes its keys into an object its
 * caller has opened, and fragment adapters add their keys to that same object.
 */
object PinotUIEntityImpl_ResponseAdapter {
  object PinotUIEntityAdapter : Adapter<PinotUIEntity> {
    /**
     * Only the type name is selected at this level, so this list is what readTypename is given to
     * look for before any treatment is tried.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotUIEntity {
      // Each of the four checks below runs on its own, so the result holds one treatment for every
      // name fragmentApplies accepts. A type name matching none of them yields a PinotUIEntity
      // with only __typename set and all four treatments null.
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      var appIcon: PinotAppIconEntityTreatment? = null
      if (customScalarAdapters.fragmentApplies(__typename, "PinotAppIconEntityTreatment")) {
        // readTypename has already moved the reader into this object, so without rewinding, the
        // treatment adapter would start partway through the keys and miss fields. The caller must
        // therefore pass a reader that can rewind, such as the buffered one obj(true) gives.
        reader.rewind()
        appIcon = PinotAppIconEntityTreatmentAdapter.fromJson(reader, customScalarAdapters)
      }
      var boxShot: PinotBoxShotEntityTreatment? = null
      if (customScalarAdapters.fragmentApplies(__typename, "PinotBoxShotEntityTreatment")) {
        reader.rewind()
        boxShot = PinotBoxShotEntityTreatmentAdapter.fromJson(reader, customScalarAdapters)
      }
      var standardBoxshot: PinotStandardBoxshotEntityTreatment? = null
      if (customScalarAdapters.fragmentApplies(__typename, "PinotStandardBoxshotEntityTreatment")) {
        reader.rewind()
        standardBoxshot = PinotStandardBoxshotEntityTreatmentAdapter.fromJson(reader, customScalarAdapters)
      }
      var playGameBillboard: PinotPlayGameBillboardEntityTreatment? = null
      if (customScalarAdapters.fragmentApplies(__typename, "PinotPlayGameBillboardEntityTreatment")) {
        reader.rewind()
        playGameBillboard = PinotPlayGameBillboardEntityTreatmentAdapter.fromJson(reader, customScalarAdapters)
      }
      return PinotUIEntity(
        __typename = __typename,
        pinotAppIconEntityTreatment = appIcon,
        pinotBoxShotEntityTreatment = boxShot,
        pinotStandardBoxshotEntityTreatment = standardBoxshot,
        pinotPlayGameBillboardEntityTreatment = playGameBillboard,
      )
    }

    /**
     * No beginObject or endObject here: the caller opens the object. The keys of each non-null
     * treatment follow __typename flat in that object, the same layout fromJson reads back with
     * its rewinds.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotUIEntity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null treatment writes no keys at all, so the output carries only the fields of the
      // treatments that were filled.
      value.pinotAppIconEntityTreatment?.let { PinotAppIconEntityTreatmentAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotBoxShotEntityTreatment?.let { PinotBoxShotEntityTreatmentAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotStandardBoxshotEntityTreatment?.let { PinotStandardBoxshotEntityTreatmentAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotPlayGameBillboardEntityTreatment?.let { PinotPlayGameBillboardEntityTreatmentAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object PinotAppIconEntityTreatmentAdapter : Adapter<PinotAppIconEntityTreatment> {
    val RESPONSE_NAMES: List<String> = listOf("unifiedEntity", "onPress", "contextualArtwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment {
      var unifiedEntity: PinotAppIconEntityTreatment.UnifiedEntity? = null
      var onPress: PinotAppIconEntityTreatment.OnPress? = null
      var contextualArtwork: PinotAppIconEntityTreatment.ContextualArtwork? = null
      // selectName returns the position of the current key in RESPONSE_NAMES, so 0, 1 and 2 map to
      // the three fields whatever order the JSON uses. Any other result ends the loop. A key that
      // never appears leaves its field null; for example {"onPress":{...}} gives unifiedEntity and
      // contextualArtwork as null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // unifiedEntity and onPress are buffered with obj(true) because their adapters rewind.
          // contextualArtwork uses plain obj() since its adapter reads its one key straight
          // through, and it buffers its own icon field.
          0 -> unifiedEntity = AppIconUnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> onPress = AppIconOnPressAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> contextualArtwork = AppIconContextualArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are nullable, so an empty object still builds a treatment with three
      // nulls and never reaches missingField.
      return PinotAppIconEntityTreatment(unifiedEntity, onPress, contextualArtwork)
    }

    /**
     * Unlike the fragment adapters, this writes all three keys every time; nullable() writes a
     * JSON null for a null field, so a round trip keeps the key present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment) {
      writer.name("unifiedEntity")
      AppIconUnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("onPress")
      AppIconOnPressAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.onPress)
      writer.name("contextualArtwork")
      AppIconContextualArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
    }
  }

  object AppIconUnifiedEntityAdapter : Adapter<PinotAppIconEntityTreatment.UnifiedEntity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.UnifiedEntity {
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      var onGame: PinotAppIconEntityTreatment.OnGame? = null
      var subGameInfo: SubGameInfo? = null
      // The single Game condition fills both onGame and subGameInfo from the same object. For any
      // other type name both stay null.
      if (customScalarAdapters.fragmentApplies(__typename, "Game")) {
        reader.rewind()
        onGame = OnGameAdapter.fromJson(reader, customScalarAdapters)
        // The first read leaves the reader at the end of the object, so a second rewind is needed
        // before SubGameInfoAdapter can find its subGame key.
        reader.rewind()
        subGameInfo = SubGameInfoAdapter.fromJson(reader, customScalarAdapters)
      }
      return PinotAppIconEntityTreatment.UnifiedEntity(__typename, onGame, subGameInfo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.UnifiedEntity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // onGame and subGameInfo are written only when present, adding their keys beside __typename
      // in the one object.
      value.onGame?.let { OnGameAdapter.toJson(writer, customScalarAdapters, it) }
      value.subGameInfo?.let { SubGameInfoAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnGameAdapter : Adapter<PinotAppIconEntityTreatment.OnGame> {
    /**
     * The order of these names fixes the indexes 0 to 4 used in the when below, so adding or
     * reordering a name means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("gameId", "detailsPageType", "unifiedEntityId", "title", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.OnGame {
      var gameId: Int? = null
      var detailsPageType: DetailsPageType? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<PinotAppIconEntityTreatment.Tag>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          // The raw string is converted through DetailsPageType.safeValueOf. nextString()!! throws
          // a NullPointerException on a JSON null here, rather than the missingField error that a
          // missing key gets.
          1 -> detailsPageType = DetailsPageType.safeValueOf(reader.nextString()!!)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // tags is a nullable list of plain Tag objects read with obj(), since TagAdapter never
          // rewinds. An absent or null tags key leaves the list null, not empty.
          4 -> tags = TagAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // gameId, detailsPageType and unifiedEntityId are required and are checked in this order.
      // For example, {"gameId":7,"unifiedEntityId":"u"} fails in missingField on detailsPageType,
      // while a missing title or tags just stays null.
      return PinotAppIconEntityTreatment.OnGame(
        gameId = gameId ?: missingField(reader, "gameId"),
        detailsPageType = detailsPageType ?: missingField(reader, "detailsPageType"),
        unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        title = title,
        tags = tags,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.OnGame) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("detailsPageType")
      // The enum is written back as its rawValue string, the same form that fromJson reads with
      // nextString.
      writer.value(value.detailsPageType.rawValue)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tags")
      TagAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  object TagAdapter : Adapter<PinotAppIconEntityTreatment.Tag> {
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "isDisplayable")

    /**
     * Every Tag field is nullable. For example, {"id":3,"displayName":"x"} gives Tag(3, "x",
     * null), and an empty object gives three nulls without an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.Tag {
      var id: Int? = null
      var displayName: String? = null
      var isDisplayable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isDisplayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotAppIconEntityTreatment.Tag(id, displayName, isDisplayable)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.Tag) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("isDisplayable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable)
    }
  }

  object AppIconOnPressAdapter : Adapter<PinotAppIconEntityTreatment.OnPress> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.OnPress {
      // The type name is kept on OnPress itself, and the rewind lets AnyActionAdapter read the
      // same object again from its start, including __typename and id.
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      reader.rewind()
      // AnyActionAdapter rewinds once more inside, which is why the onPress field is read through
      // obj(true) by the parent.
      return PinotAppIconEntityTreatment.OnPress(__typename, AnyActionAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.OnPress) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The AnyAction keys go into the same object right after __typename, the flat layout that
      // fromJson expects.
      AnyActionAdapter.toJson(writer, customScalarAdapters, value.anyAction)
    }
  }

  object AppIconContextualArtworkAdapter : Adapter<PinotAppIconEntityTreatment.ContextualArtwork> {
    val RESPONSE_NAMES: List<String> = listOf("icon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.ContextualArtwork {
      var icon: PinotAppIconEntityTreatment.Icon? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // icon goes through obj(true) because IconAdapter rewinds after reading the type name.
          0 -> icon = IconAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotAppIconEntityTreatment.ContextualArtwork(icon)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.ContextualArtwork) {
      writer.name("icon")
      IconAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.icon)
    }
  }

  object IconAdapter : Adapter<PinotAppIconEntityTreatment.Icon> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.Icon {
      // The image fields sit on the icon object itself, so after the rewind BasicImageAdapter
      // reads key and url from that same object.
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      reader.rewind()
      return PinotAppIconEntityTreatment.Icon(__typename, BasicImageAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.Icon) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BasicImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }
  }

  object PinotBoxShotEntityTreatmentAdapter : Adapter<PinotBoxShotEntityTreatment> {
    val RESPONSE_NAMES: List<String> = listOf("unifiedEntity", "contextualArtwork")

    /**
     * Same shape as the app icon treatment without onPress: unifiedEntity is buffered because its
     * adapter rewinds, and contextualArtwork is not.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotBoxShotEntityTreatment {
      var unifiedEntity: PinotBoxShotEntityTreatment.UnifiedEntity? = null
      var contextualArtwork: PinotBoxShotEntityTreatment.ContextualArtwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unifiedEntity = BoxShotUnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> contextualArtwork = BoxShotContextualArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotBoxShotEntityTreatment(unifiedEntity, contextualArtwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotBoxShotEntityTreatment) {
      writer.name("unifiedEntity")
      BoxShotUnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("contextualArtwork")
      BoxShotContextualArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
    }
  }

  object BoxShotUnifiedEntityAdapter : Adapter<PinotBoxShotEntityTreatment.UnifiedEntity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two rewinds happen on this object: one here, and one inside MovieOrShowEntityAdapter after
     * its own type name read. Both need the buffer that obj(true) gives the unifiedEntity field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotBoxShotEntityTreatment.UnifiedEntity {
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      reader.rewind()
      return PinotBoxShotEntityTreatment.UnifiedEntity(__typename, MovieOrShowEntityAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotBoxShotEntityTreatment.UnifiedEntity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MovieOrShowEntityAdapter.toJson(writer, customScalarAdapters, value.movieOrShowEntity)
    }
  }

  object BoxShotContextualArtworkAdapter : Adapter<PinotBoxShotEntityTreatment.ContextualArtwork> {
    val RESPONSE_NAMES: List<String> = listOf("verticalArtwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotBoxShotEntityTreatment.ContextualArtwork {
      var verticalArtwork: PinotBoxShotEntityTreatment.VerticalArtwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // verticalArtwork is buffered because BoxShotVerticalArtworkAdapter rewinds before
          // handing the object to BasicImageAdapter.
          0 -> verticalArtwork = BoxShotVerticalArtworkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotBoxShotEntityTreatment.ContextualArtwork(verticalArtwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotBoxShotEntityTreatment.ContextualArtwork) {
      writer.name("verticalArtwork")
      BoxShotVerticalArtworkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.verticalArtwork)
    }
  }

  object BoxShotVerticalArtworkAdapter : Adapter<PinotBoxShotEntityTreatment.VerticalArtwork> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotBoxShotEntityTreatment.VerticalArtwork {
      // Wraps BasicImage with the type name; the rewind lets BasicImageAdapter see key and url
      // from the object's start.
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      reader.rewind()
      return PinotBoxShotEntityTreatment.VerticalArtwork(__typename, BasicImageAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotBoxShotEntityTreatment.VerticalArtwork) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BasicImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }
  }

  object PinotStandardBoxshotEntityTreatmentAdapter : Adapter<PinotStandardBoxshotEntityTreatment> {
    val RESPONSE_NAMES: List<String> = listOf("unifiedEntity", "contextualArtwork")

    /**
     * The JSON structure and read path mirror PinotBoxShotEntityTreatmentAdapter. The model types
     * differ, so these adapters are separate, but both reach MovieOrShowEntityAdapter and
     * BasicImageAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotStandardBoxshotEntityTreatment {
      var unifiedEntity: PinotStandardBoxshotEntityTreatment.UnifiedEntity? = null
      var contextualArtwork: PinotStandardBoxshotEntityTreatment.ContextualArtwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unifiedEntity = StandardUnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> contextualArtwork = StandardContextualArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotStandardBoxshotEntityTreatment(unifiedEntity, contextualArtwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotStandardBoxshotEntityTreatment) {
      writer.name("unifiedEntity")
      StandardUnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("contextualArtwork")
      StandardContextualArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
    }
  }

  object StandardUnifiedEntityAdapter : Adapter<PinotStandardBoxshotEntityTreatment.UnifiedEntity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotStandardBoxshotEntityTreatment.UnifiedEntity {
      // Buffered by obj(true) in the parent. MovieOrShowEntityAdapter rewinds again to test its
      // Video type names.
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      reader.rewind()
      return PinotStandardBoxshotEntityTreatment.UnifiedEntity(__typename, MovieOrShowEntityAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotStandardBoxshotEntityTreatment.UnifiedEntity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MovieOrShowEntityAdapter.toJson(writer, customScalarAdapters, value.movieOrShowEntity)
    }
  }

  object StandardContextualArtworkAdapter : Adapter<PinotStandardBoxshotEntityTreatment.ContextualArtwork> {
    val RESPONSE_NAMES: List<String> = listOf("verticalArtwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotStandardBoxshotEntityTreatment.ContextualArtwork {
      var verticalArtwork: PinotStandardBoxshotEntityTreatment.VerticalArtwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for the same reason as in the box shot treatment:
          // StandardVerticalArtworkAdapter rewinds.
          0 -> verticalArtwork = StandardVerticalArtworkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotStandardBoxshotEntityTreatment.ContextualArtwork(verticalArtwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotStandardBoxshotEntityTreatment.ContextualArtwork) {
      writer.name("verticalArtwork")
      StandardVerticalArtworkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.verticalArtwork)
    }
  }

  object StandardVerticalArtworkAdapter : Adapter<PinotStandardBoxshotEntityTreatment.VerticalArtwork> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotStandardBoxshotEntityTreatment.VerticalArtwork {
      // The image object is read twice: once for __typename, then after the rewind for key and
      // url.
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      reader.rewind()
      return PinotStandardBoxshotEntityTreatment.VerticalArtwork(__typename, BasicImageAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotStandardBoxshotEntityTreatment.VerticalArtwork) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BasicImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }
  }

  object PinotPlayGameBillboardEntityTreatmentAdapter : Adapter<PinotPlayGameBillboardEntityTreatment> {
    val RESPONSE_NAMES: List<String> = listOf("displayString", "loggingData", "buttons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment {
      var displayString: String? = null
      var loggingData: PinotPlayGameBillboardEntityTreatment.LoggingData? = null
      var buttons: List<PinotPlayGameBillboardEntityTreatment.Button>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> loggingData = BillboardLoggingDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // Each button element is buffered with obj(true) because BillboardButtonAdapter rewinds.
          // nullable() covers only the whole list, so every element must be a JSON object; a null
          // entry does not read as a null Button.
          2 -> buttons = BillboardButtonAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotPlayGameBillboardEntityTreatment(displayString, loggingData, buttons)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotPlayGameBillboardEntityTreatment) {
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("loggingData")
      BillboardLoggingDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)
      writer.name("buttons")
      // Written with the same adapter chain used for reading, so each button goes out as an object
      // holding __typename plus any PinotHawkinsButton keys.
      BillboardButtonAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.buttons)
    }
  }

  object BillboardLoggingDataAdapter : Adapter<PinotPlayGameBillboardEntityTreatment.LoggingData> {
    val RESPONSE_NAMES: List<String> = listOf("impressionToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment.LoggingData {
      // impressionToken is optional; a missing key and a JSON null both give null.
      var impressionToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> impressionToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotPlayGameBillboardEntityTreatment.LoggingData(impressionToken)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotPlayGameBillboardEntityTreatment.LoggingData) {
      writer.name("impressionToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.impressionToken)
    }
  }

  object BillboardButtonAdapter : Adapter<PinotPlayGameBillboardEntityTreatment.Button> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment.Button {
      // The rewind hands the whole button object to PinotButtonAdapter, which reads the type name
      // again and rewinds a third time for PinotHawkinsButton.
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      reader.rewind()
      return PinotPlayGameBillboardEntityTreatment.Button(__typename, PinotButtonAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotPlayGameBillboardEntityTreatment.Button) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PinotButtonAdapter.toJson(writer, customScalarAdapters, value.pinotButton)
    }
  }

  object PinotButtonAdapter : Adapter<PinotButton> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotButton {
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      var pinotHawkinsButton: PinotHawkinsButton? = null
      // Only one button fragment is checked. Any other button type keeps only its __typename, with
      // pinotHawkinsButton null.
      if (customScalarAdapters.fragmentApplies(__typename, "PinotHawkinsButton")) {
        reader.rewind()
        pinotHawkinsButton = PinotHawkinsButtonAdapter.fromJson(reader, customScalarAdapters)
      }
      return PinotButton(__typename, pinotHawkinsButton)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotButton) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.pinotHawkinsButton?.let { PinotHawkinsButtonAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object PinotHawkinsButtonAdapter : Adapter<PinotHawkinsButton> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "displayString", "onPress")

    /**
     * Unlike the other fragment adapters, this one reads __typename as an ordinary required field.
     * It relies on the caller's rewind to start at the first key of the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotHawkinsButton {
      var __typename: String? = null
      var displayString: String? = null
      var onPress: PinotHawkinsButton.OnPress? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // onPress is buffered because HawkinsOnPressAdapter rewinds. It is read without
          // nullable(), so the key must hold an object, and an absent key ends in missingField
          // below.
          2 -> onPress = HawkinsOnPressAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and onPress are required, while displayString may be null; for example
      // {"__typename":"PinotHawkinsButton","onPress":{...}} builds a button with a null label.
      return PinotHawkinsButton(
        __typename = __typename ?: missingField(reader, "__typename"),
        displayString = displayString,
        onPress = onPress ?: missingField(reader, "onPress"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotHawkinsButton) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("onPress")
      HawkinsOnPressAdapter.obj(true).toJson(writer, customScalarAdapters, value.onPress)
    }
  }

  object HawkinsOnPressAdapter : Adapter<PinotHawkinsButton.OnPress> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotHawkinsButton.OnPress {
      // Same pattern as the app icon onPress: the type name is stored here and the rewound object
      // is read again as AnyAction.
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      reader.rewind()
      return PinotHawkinsButton.OnPress(__typename, AnyActionAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotHawkinsButton.OnPress) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AnyActionAdapter.toJson(writer, customScalarAdapters, value.anyAction)
    }
  }

  /**
   * Each of the six action types selects its id; the app store action adds its package name.
   */
  object AnyActionAdapter : Adapter<AnyAction> {
    /**
     * RESPONSE_NAMES is only for readTypename; ID_NAMES drives the second pass that picks up the
     * fields the action types select.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    private val ID_NAMES: List<String> = listOf("id", "packageName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction {
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      var id: String? = null
      var packageName: String? = null
      // The rewind lets the second pass scan every key of the object. Without it, an id placed
      // before __typename in the JSON would already be behind the reader and never be read.
      reader.rewind()
      while (true) {
        when (reader.selectName(ID_NAMES)) {
          // id is read with the non-null StringAdapter, so a JSON null id fails here even when no
          // action type would use it.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is demanded only when a type actually applies. A type name matching none of the six
      // yields an AnyAction with all six branches null, even without an id key, while
      // "PinotStartGameAction" with no id fails in missingField.
      fun <T> on(type: String, build: (String) -> T): T? =
        if (customScalarAdapters.fragmentApplies(__typename, type)) build(id ?: missingField(reader, "id")) else null
      return AnyAction(
        __typename = __typename,
        onPinotStartGameAction = on("PinotStartGameAction") { AnyAction.OnPinotStartGameAction(it) },
        onPinotResumeGameAction = on("PinotResumeGameAction") { AnyAction.OnPinotResumeGameAction(it) },
        onPinotNavigateToAchievementsAction = on("PinotNavigateToAchievementsAction") { AnyAction.OnPinotNavigateToAchievementsAction(it) },
        onPinotNavigateToAppStoreAction = on("PinotNavigateToAppStoreAction") { AnyAction.OnPinotNavigateToAppStoreAction(it, packageName) },
        onPinotNavigateToNetflixAppAction = on("PinotNavigateToNetflixAppAction") { AnyAction.OnPinotNavigateToNetflixAppAction(it) },
        onPinotNavigateToDisplayPageAction = on("PinotNavigateToDisplayPageAction") { AnyAction.OnPinotNavigateToDisplayPageAction(it) },
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnyAction) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The id comes from the first non-null branch in this fixed order. For example, an AnyAction
      // with only onPinotNavigateToAppStoreAction(id "a", packageName null) writes __typename,
      // then "id":"a", then "packageName":null.
      val id = value.onPinotStartGameAction?.id ?: value.onPinotResumeGameAction?.id
          ?: value.onPinotNavigateToAchievementsAction?.id ?: value.onPinotNavigateToAppStoreAction?.id
          ?: value.onPinotNavigateToNetflixAppAction?.id ?: value.onPinotNavigateToDisplayPageAction?.id
      // When no branch is set, no id key is written, matching an input object that fromJson
      // accepted without an id.
      if (id != null) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
      }
      // packageName is written only for the app store action, and as a JSON null when it is null.
      value.onPinotNavigateToAppStoreAction?.let {
        writer.name("packageName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.packageName)
      }
    }
  }

  object BasicImageAdapter : Adapter<BasicImage> {
    val RESPONSE_NAMES: List<String> = listOf("key", "url")

    /**
     * Both fields are optional, so an empty image object reads as BasicImage(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicImage {
      var key: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BasicImage(key, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicImage) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * VideoSummaryData applies to the Video types the MovieOrShowEntity selections list.
   */
  object MovieOrShowEntityAdapter : Adapter<MovieOrShowEntity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MovieOrShowEntity {
      val __typename = readTypename(reader, customScalarAdapters, RESPONSE_NAMES)
      var videoSummaryData: VideoSummaryData? = null
      // The check passes five type names at once. Any other __typename leaves videoSummaryData
      // null and skips the second read of the object.
      if (customScalarAdapters.fragmentApplies(__typename, "Episode", "Movie", "Season", "Show", "Supplemental")) {
        reader.rewind()
        videoSummaryData = VideoSummaryDataAdapter.fromJson(reader, customScalarAdapters)
      }
      return MovieOrShowEntity(__typename, videoSummaryData)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MovieOrShowEntity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.videoSummaryData?.let { VideoSummaryDataAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object VideoSummaryDataAdapter : Adapter<VideoSummaryData> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "videoId", "unifiedEntityId", "title")

    /**
     * Reached only after MovieOrShowEntityAdapter rewinds, so __typename is read again as a plain
     * field alongside the video fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoSummaryData {
      var __typename: String? = null
      var videoId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename, videoId and unifiedEntityId are required, checked in that order. For example,
      // {"__typename":"Movie","videoId":5} fails in missingField on unifiedEntityId, while title
      // may be absent.
      return VideoSummaryData(
        __typename = __typename ?: missingField(reader, "__typename"),
        videoId = videoId ?: missingField(reader, "videoId"),
        unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        title = title,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoSummaryData) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("videoId")
      IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object SubGameInfoAdapter : Adapter<SubGameInfo> {
    val RESPONSE_NAMES: List<String> = listOf("subGame")
    /**
     * Kept on the outer object so the nested SubGameAdapter can reach it; SubGameAdapter matches
     * its keys against this list, not RESPONSE_NAMES.
     */
    private val SUB_GAME_NAMES: List<String> = listOf("universalLinkUri", "displaySubtitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameInfo {
      var subGame: getSession.SubGame? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // SubGameAdapter never rewinds, so plain obj() streams the object. A missing or null
          // subGame leaves the field null.
          0 -> subGame = SubGameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubGameInfo(subGame)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGameInfo) {
      writer.name("subGame")
      SubGameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subGame)
    }

    /**
     * Private to SubGameInfoAdapter, so subGame objects are read and written only through
     * SubGameInfo.
     */
    private object SubGameAdapter : Adapter<getSession.SubGame> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getSession.SubGame {
        var universalLinkUri: String? = null
        var displaySubtitle: String? = null
        while (true) {
          when (reader.selectName(SUB_GAME_NAMES)) {
            0 -> universalLinkUri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> displaySubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Both fields are optional; {"universalLinkUri":"x"} gives a SubGame with a null
        // displaySubtitle.
        return getSession.SubGame(universalLinkUri, displaySubtitle)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getSession.SubGame) {
        writer.name("universalLinkUri")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.universalLinkUri)
        writer.name("displaySubtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displaySubtitle)
      }
    }
  }
}
