/*
 * Reads and writes the game fragments of the game detail page: GameSummary (with
 * GameContentAdvisory and SubGameInfo), GameBillboard, GameTrailer, GameInstallationInfo and
 * GameArtwork (GridItemDetailDataAdapters reads GameDetails). A fragment that spreads other
 * fragments reads its own fields, then rewinds and reads each spread from the same object, so such
 * objects are read through obj(true), which buffers them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntityImpl_ResponseAdapter.SubGameInfoAdapter

/**
 * Every adapter here reads by looping over selectName until it returns -1 at the object's end.
 * Required fields throw through missingField, and writing emits names in the order of each name
 * list.
 */
object GameDetailPageImpl_ResponseAdapter {
  /** fragment GameSummary: its own fields, then GameContentAdvisory and SubGameInfo. */
  object GameSummaryAdapter : Adapter<GameSummary> {
    /**
     * selectName returns a position in this list, so the when branches below must be numbered in
     * the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "gameId", "unifiedEntityId", "title", "tags")

    /**
     * Reads its own fields first. The reader must be buffered, because it is rewound twice for the
     * spread fragments.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSummary {
      var __typename: String? = null
      var gameId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<getReader.Tag>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null, but its elements are read as non-null tag objects.
          4 -> tags = TagAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the object, since the loop above has consumed it. Without this,
      // GameContentAdvisoryAdapter would find no fields and always give a null advisory.
      reader.rewind()
      val gameContentAdvisory = GameContentAdvisoryAdapter.fromJson(reader, customScalarAdapters)
      // Rewound again so SubGameInfoAdapter also reads from the object's first field; the order of
      // the two spreads does not matter to either.
      reader.rewind()
      val subGameInfo = SubGameInfoAdapter.fromJson(reader, customScalarAdapters)
      // __typename, gameId and unifiedEntityId are required; title and tags may be absent.
      return GameSummary(
        __typename = __typename ?: missingField(reader, "__typename"),
        gameId = gameId ?: missingField(reader, "gameId"),
        unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        title = title,
        tags = tags,
        gameContentAdvisory = gameContentAdvisory,
        subGameInfo = subGameInfo,
      )
    }

    /**
     * Writes its own fields, then the two spread fragments straight into the same object, giving
     * the flat shape the reader rewinds over.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameSummary) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tags")
      TagAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)
      GameContentAdvisoryAdapter.toJson(writer, customScalarAdapters, value.gameContentAdvisory)
      SubGameInfoAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
    }
  }

  object TagAdapter : Adapter<getReader.Tag> {
    val RESPONSE_NAMES: List<String> = listOf("displayName")

    /**
     * displayName is optional, so an empty tag object gives a Tag with a null displayName.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getReader.Tag {
      var displayName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return getReader.Tag(displayName)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getReader.Tag) {
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  /** fragment GameContentAdvisory: the content advisory and its reasons. */
  object GameContentAdvisoryAdapter : Adapter<GameContentAdvisory> {
    val RESPONSE_NAMES: List<String> = listOf("contentAdvisory")

    /**
     * Reads from the same object as GameSummary. An absent contentAdvisory gives
     * GameContentAdvisory(null) rather than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory {
      var contentAdvisory: GameContentAdvisory.ContentAdvisory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contentAdvisory = ContentAdvisoryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameContentAdvisory(contentAdvisory)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory) {
      writer.name("contentAdvisory")
      ContentAdvisoryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contentAdvisory)
    }
  }

  object ContentAdvisoryAdapter : Adapter<GameContentAdvisory.ContentAdvisory> {
    /**
     * Nine names, matched by position to branches 0 to 8 below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "certificationValue", "certificationRatingId", "boardId", "boardName", "i18nRating", "maturityLevel",
      "reasons", "maturityDescription", "shortDescription",
    )

    /**
     * Every field is optional: nothing here throws for a missing name, and absent ones stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory.ContentAdvisory {
      var certificationValue: String? = null
      var certificationRatingId: Int? = null
      var boardId: Int? = null
      var boardName: String? = null
      var i18nRating: String? = null
      var maturityLevel: Int? = null
      var reasons: List<GameContentAdvisory.Reason?>? = null
      var maturityDescription: String? = null
      var shortDescription: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> certificationValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> certificationRatingId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> boardId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> boardName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> i18nRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> maturityLevel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Both the reasons list and each reason in it may be null.
          6 -> reasons = ReasonAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> maturityDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameContentAdvisory.ContentAdvisory(
        certificationValue = certificationValue,
        certificationRatingId = certificationRatingId,
        boardId = boardId,
        boardName = boardName,
        i18nRating = i18nRating,
        maturityLevel = maturityLevel,
        reasons = reasons,
        maturityDescription = maturityDescription,
        shortDescription = shortDescription,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory.ContentAdvisory) {
      writer.name("certificationValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.certificationValue)
      writer.name("certificationRatingId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.certificationRatingId)
      writer.name("boardId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.boardId)
      writer.name("boardName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.boardName)
      writer.name("i18nRating")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.i18nRating)
      writer.name("maturityLevel")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maturityLevel)
      writer.name("reasons")
      // Written with the same nullable list adapter chain used to read it, so null reasons and
      // null entries go back out as JSON nulls.
      ReasonAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.reasons)
      writer.name("maturityDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maturityDescription)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    }
  }

  object ReasonAdapter : Adapter<GameContentAdvisory.Reason> {
    val RESPONSE_NAMES: List<String> = listOf("iconId", "text")

    /**
     * Both fields are optional, so an empty reason object yields Reason(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory.Reason {
      var iconId: Int? = null
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> iconId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameContentAdvisory.Reason(iconId = iconId, text = text)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory.Reason) {
      writer.name("iconId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.iconId)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /** fragment GameArtwork: the icon artwork. */
  object GameArtworkAdapter : Adapter<GameArtwork> {
    val RESPONSE_NAMES: List<String> = listOf("artwork")

    /**
     * An absent artwork gives GameArtwork(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameArtwork {
      var artwork: GameArtwork.Artwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> artwork = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameArtwork(artwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameArtwork) {
      writer.name("artwork")
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }

    /**
     * Nested artwork reading is shared through readKeyUrl; this adapter writes key before url.
     */
    private object ArtworkAdapter : Adapter<GameArtwork.Artwork> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameArtwork.Artwork {
        // readKeyUrl returns key first, so the destructuring order must stay (key, url).
        val (key, url) = readKeyUrl(reader, customScalarAdapters)
        return GameArtwork.Artwork(key = key, url = url)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameArtwork.Artwork) =
        writeKeyUrl(writer, customScalarAdapters, value.key, value.url)
    }
  }

  /** fragment GameBillboard: promo video and the two hero images. */
  object GameBillboardAdapter : Adapter<GameBillboard> {
    /**
     * Positions 0 to 3 match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("gameId", "promoVideo", "heroImageAsset", "landscapeHeroImageAsset")
    /**
     * Private to the billboard adapter but reachable from its nested adapters.
     */
    private val VIDEO_NAMES: List<String> = listOf("video")
    private val VIDEO_FIELD_NAMES: List<String> = listOf("__typename", "videoId")

    /**
     * Only gameId is required; the promo video and both hero images may be null or absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard {
      var gameId: Int? = null
      var promoVideo: GameBillboard.PromoVideo? = null
      var heroImageAsset: GameBillboard.HeroImageAsset? = null
      var landscapeHeroImageAsset: GameBillboard.LandscapeHeroImageAsset? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> promoVideo = PromoVideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> heroImageAsset = HeroImageAssetAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> landscapeHeroImageAsset = LandscapeHeroImageAssetAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when gameId never came, since the field is a non-null Int.
      return GameBillboard(
        gameId = gameId ?: missingField(reader, "gameId"),
        promoVideo = promoVideo,
        heroImageAsset = heroImageAsset,
        landscapeHeroImageAsset = landscapeHeroImageAsset,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("promoVideo")
      PromoVideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.promoVideo)
      writer.name("heroImageAsset")
      HeroImageAssetAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.heroImageAsset)
      writer.name("landscapeHeroImageAsset")
      LandscapeHeroImageAssetAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.landscapeHeroImageAsset)
    }

    /**
     * An empty promoVideo object gives PromoVideo(null).
     */
    private object PromoVideoAdapter : Adapter<GameBillboard.PromoVideo> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.PromoVideo {
        var video: GameBillboard.Video? = null
        while (true) {
          when (reader.selectName(VIDEO_NAMES)) {
            0 -> video = VideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return GameBillboard.PromoVideo(video)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard.PromoVideo) {
        writer.name("video")
        VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
      }
    }

    /**
     * Both __typename and videoId are required, so a video object lacking either fails the whole
     * billboard read.
     */
    private object VideoAdapter : Adapter<GameBillboard.Video> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.Video {
        var __typename: String? = null
        var videoId: Int? = null
        while (true) {
          when (reader.selectName(VIDEO_FIELD_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return GameBillboard.Video(
          __typename = __typename ?: missingField(reader, "__typename"),
          videoId = videoId ?: missingField(reader, "videoId"),
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard.Video) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("videoId")
        IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
      }
    }

    private object HeroImageAssetAdapter : Adapter<GameBillboard.HeroImageAsset> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.HeroImageAsset {
        // Reads key and url in either order; the reply {"url":"u","key":"k"} gives key "k" and url
        // "u".
        val (key, url) = readKeyUrl(reader, customScalarAdapters)
        return GameBillboard.HeroImageAsset(url = url, key = key)
      }

      /**
       * Writes url before key, unlike GameArtwork; readKeyUrl accepts both orders, so either form
       * reads back.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard.HeroImageAsset) =
        writeUrlKey(writer, customScalarAdapters, value.url, value.key)
    }

    private object LandscapeHeroImageAssetAdapter : Adapter<GameBillboard.LandscapeHeroImageAsset> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.LandscapeHeroImageAsset {
        val (key, url) = readKeyUrl(reader, customScalarAdapters)
        return GameBillboard.LandscapeHeroImageAsset(url = url, key = key)
      }

      /**
       * Same shape and order as the portrait hero image.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard.LandscapeHeroImageAsset) =
        writeUrlKey(writer, customScalarAdapters, value.url, value.key)
    }
  }

  /**
   * fragment GameTrailer: the recommended trailer's video with its still image. No file names the
   * types that Viewable covers, so the inline fragment on Viewable is read from the reply itself:
   * onViewable is set when the video object carries runtimeSec, which only Viewable types select.
   */
  object GameTrailerAdapter : Adapter<GameTrailer> {
    /**
     * Positions 0 and 1 match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("gameId", "recommendedTrailer")
    private val TRAILER_NAMES: List<String> = listOf("video")
    /**
     * Index 2, runtimeSec, is the field that marks the inline fragment on Viewable.
     */
    private val VIDEO_NAMES: List<String> = listOf("__typename", "videoId", "runtimeSec", "artwork")

    /**
     * Only gameId is required; the recommended trailer may be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer {
      var gameId: Int? = null
      var recommendedTrailer: CpuFrequencyMetricsCollector.RecommendedTrailer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> recommendedTrailer = RecommendedTrailerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameTrailer(
        gameId = gameId ?: missingField(reader, "gameId"),
        recommendedTrailer = recommendedTrailer,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrailer) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("recommendedTrailer")
      RecommendedTrailerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recommendedTrailer)
    }

    /**
     * An empty trailer object gives a RecommendedTrailer with a null video.
     */
    private object RecommendedTrailerAdapter : Adapter<CpuFrequencyMetricsCollector.RecommendedTrailer> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.RecommendedTrailer {
        var video: CpuFrequencyMetricsCollector.Video? = null
        while (true) {
          when (reader.selectName(TRAILER_NAMES)) {
            0 -> video = VideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return CpuFrequencyMetricsCollector.RecommendedTrailer(video)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.RecommendedTrailer) {
        writer.name("video")
        VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
      }
    }

    /**
     * Reads one trailer video; __typename and videoId are required.
     */
    private object VideoAdapter : Adapter<CpuFrequencyMetricsCollector.Video> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.Video {
        var __typename: String? = null
        var videoId: Int? = null
        var onViewable: CpuFrequencyMetricsCollector.OnViewable? = null
        var artwork: CpuFrequencyMetricsCollector.Artwork? = null
        while (true) {
          when (reader.selectName(VIDEO_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
            // Presence of the name decides the inline fragment: {"runtimeSec":null} gives
            // OnViewable(null), while an object without runtimeSec leaves onViewable null.
            2 -> onViewable = CpuFrequencyMetricsCollector.OnViewable(NullableIntAdapter.fromJson(reader, customScalarAdapters))
            3 -> artwork = TrailerArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // artwork and onViewable stay null when their names never came.
        return CpuFrequencyMetricsCollector.Video(
          __typename = __typename ?: missingField(reader, "__typename"),
          videoId = videoId ?: missingField(reader, "videoId"),
          artwork = artwork,
          onViewable = onViewable,
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.Video) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("videoId")
        IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
        // runtimeSec is written only when onViewable is set, so the name's presence, which the
        // reader relies on, survives a write and reread even when its value is null.
        value.onViewable?.let {
          writer.name("runtimeSec")
          NullableIntAdapter.toJson(writer, customScalarAdapters, it.runtimeSec)
        }
        writer.name("artwork")
        TrailerArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
      }
    }

    /**
     * Trailer artwork shares readKeyUrl and writes url before key.
     */
    private object TrailerArtworkAdapter : Adapter<CpuFrequencyMetricsCollector.Artwork> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.Artwork {
        val (key, url) = readKeyUrl(reader, customScalarAdapters)
        return CpuFrequencyMetricsCollector.Artwork(url = url, key = key)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.Artwork) =
        writeUrlKey(writer, customScalarAdapters, value.url, value.key)
    }
  }

  /** fragment GameInstallationInfo: what the Android install needs. */
  object GameInstallationInfoAdapter : Adapter<GameInstallationInfo> {
    /**
     * Positions 0 and 1 match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("gameId", "androidInstallation")
    /**
     * Six names, matched by position to branches 0 to 5 of AndroidInstallationAdapter.
     */
    private val INSTALLATION_NAMES: List<String> = listOf(
      "minMemoryGb", "minSdkVersion", "packageSizeInMb", "numProcessors", "packageName", "appStoreUrl",
    )

    /**
     * Only gameId is required; androidInstallation may be null or absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameInstallationInfo {
      var gameId: Int? = null
      var androidInstallation: GameInstallationInfo.AndroidInstallation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> androidInstallation = AndroidInstallationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameInstallationInfo(
        gameId = gameId ?: missingField(reader, "gameId"),
        androidInstallation = androidInstallation,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameInstallationInfo) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("androidInstallation")
      AndroidInstallationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.androidInstallation)
    }

    /**
     * All six install fields are optional. Memory and package size are Doubles, and the SDK level
     * and processor count are Ints.
     */
    private object AndroidInstallationAdapter : Adapter<GameInstallationInfo.AndroidInstallation> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameInstallationInfo.AndroidInstallation {
        var minMemoryGb: Double? = null
        var minSdkVersion: Int? = null
        var packageSizeInMb: Double? = null
        var numProcessors: Int? = null
        var packageName: String? = null
        var appStoreUrl: String? = null
        while (true) {
          when (reader.selectName(INSTALLATION_NAMES)) {
            0 -> minMemoryGb = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            1 -> minSdkVersion = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            2 -> packageSizeInMb = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            3 -> numProcessors = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            4 -> packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            5 -> appStoreUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Absent fields stay null; nothing here throws for a missing name.
        return GameInstallationInfo.AndroidInstallation(
          minMemoryGb = minMemoryGb,
          minSdkVersion = minSdkVersion,
          packageSizeInMb = packageSizeInMb,
          numProcessors = numProcessors,
          packageName = packageName,
          appStoreUrl = appStoreUrl,
        )
      }

      /**
       * Writes the six fields in the order of INSTALLATION_NAMES, each as a JSON null when unset.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameInstallationInfo.AndroidInstallation) {
        writer.name("minMemoryGb")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minMemoryGb)
        writer.name("minSdkVersion")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minSdkVersion)
        writer.name("packageSizeInMb")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.packageSizeInMb)
        writer.name("numProcessors")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.numProcessors)
        writer.name("packageName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.packageName)
        writer.name("appStoreUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.appStoreUrl)
      }
    }
  }

  /**
   * Position 0 is key and position 1 is url, matching the branches in readKeyUrl.
   */
  private val KEY_URL_NAMES: List<String> = listOf("key", "url")

  /** Reads an artwork object's key and url, in whichever order the reply gives them. */
  private fun readKeyUrl(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Pair<String?, String?> {
    // Reads one artwork object. A name that appears twice keeps the last value, and names outside
    // the list are skipped by selectName.
    var key: String? = null
    var url: String? = null
    while (true) {
      when (reader.selectName(KEY_URL_NAMES)) {
        0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The pair is (key, url); every caller destructures it in that order.
    return key to url
  }

  /**
   * Used where the artwork is written key first.
   */
  private fun writeKeyUrl(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, key: String?, url: String?) {
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, key)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, url)
  }

  /**
   * Used where the artwork is written url first; the parameters come in that order too.
   */
  private fun writeUrlKey(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, url: String?, key: String?) {
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, url)
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, key)
  }
}
