/*
 * Converts a GraphQL profile fragment between JSON and the Profile model in both directions, using
 * Apollo's Adapter interface. ProfileAdapter reads or writes the top-level fields and hands nested
 * objects to the smaller adapters here, each wrapped with obj() for the surrounding braces and
 * nullable() for JSON null. Two levels are polymorphic: publicIdentityConfiguration and its
 * handleConfiguration. Their adapters read __typename first, then rewind the buffered object and
 * let each type-specific adapter whose type matches read it again. Every adapter is a stateless
 * object, so the same instances serve all calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds no state; its adapter objects are reached through the class name without creating an
 * instance.
 */
class ProfileFragmentAdapter {
  object ProfileAdapter : Adapter<Profile> {
    /**
     * The position of each name is the index selectName returns, so this order must match the
     * numbered branches in fromJson; a key "isKids", for example, yields 4 and lands in the isKids
     * branch. toJson spells the same names as literals, so a rename must change both places.
     */
    private val RESPONSE_NAMES: List<String> = listOf("guid", "userId", "name", "isAccountOwner", "isKids", "isPinLocked", "primaryLanguage", "avatar", "publicIdentity", "publicIdentityConfiguration", "ngpPlayer")

    /**
     * Takes fields in whatever order the JSON gives them, fills the locals, and builds the Profile
     * once the loop ends. Fields absent from the object stay null, and a key that appears twice
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile {
      var guid: String? = null
      var userId: String? = null
      var name: String? = null
      var isAccountOwner: Boolean? = null
      var isKids: Boolean? = null
      var isPinLocked: Boolean? = null
      var primaryLanguage: String? = null
      var avatar: Profile.Avatar? = null
      var publicIdentity: Profile.PublicIdentity? = null
      var publicIdentityConfiguration: Profile.PublicIdentityConfiguration? = null
      var ngpPlayer: Profile.NgpPlayer? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // guid and userId use the non-null StringAdapter, so a JSON null here fails while
          // reading instead of producing a null.
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() consumes the nested object's braces around AvatarAdapter, and nullable() maps a
          // JSON null to a null avatar without calling AvatarAdapter.
          7 -> avatar = AvatarAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole nested object so PublicIdentityConfigurationAdapter can
          // rewind and read it more than once; the plain obj() used for the other fields allows a
          // single pass.
          9 -> publicIdentityConfiguration = PublicIdentityConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> ngpPlayer = NgpPlayerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! on guid and userId throws NullPointerException when either key was missing from the
      // object, so a Profile is never built without them; all other fields may stay null.
      return Profile(
        guid = guid!!,
        userId = userId!!,
        name = name,
        isAccountOwner = isAccountOwner,
        isKids = isKids,
        isPinLocked = isPinLocked,
        primaryLanguage = primaryLanguage,
        avatar = avatar,
        publicIdentity = publicIdentity,
        publicIdentityConfiguration = publicIdentityConfiguration,
        ngpPlayer = ngpPlayer
      )
    }

    /**
     * Writes the fields in fixed RESPONSE_NAMES order, naming each before its value. It opens no
     * object itself, so the caller, such as an obj() wrapper, must begin the object and end it
     * afterwards. Null optional fields are written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Profile) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("isAccountOwner")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAccountOwner)
      writer.name("isKids")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isKids)
      writer.name("isPinLocked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPinLocked)
      writer.name("primaryLanguage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage)
      writer.name("avatar")
      AvatarAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("publicIdentity")
      PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
      writer.name("publicIdentityConfiguration")
      // Uses the same obj(true).nullable() wrapping as fromJson; inside it the nested adapter
      // emits __typename and then the fields of any non-null fragment into one object.
      PublicIdentityConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)
      writer.name("ngpPlayer")
      NgpPlayerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
    }
  }

  /**
   * Maps a single optional url; a missing key and a JSON null both give a null url.
   */
  object AvatarAdapter : Adapter<Profile.Avatar> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.Avatar {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Profile.Avatar(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Profile.Avatar) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Wraps the optional handle object and delegates its contents to HandleAdapter through
   * obj().nullable() in both directions.
   */
  object PublicIdentityAdapter : Adapter<Profile.PublicIdentity> {
    private val RESPONSE_NAMES: List<String> = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.PublicIdentity {
      var handle: Profile.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Profile.PublicIdentity(
        handle = handle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Profile.PublicIdentity) {
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  /**
   * Maps the one optional fullHandle string, with the same null handling as AvatarAdapter.
   */
  object HandleAdapter : Adapter<Profile.Handle> {
    private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Profile.Handle(
        fullHandle = fullHandle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Profile.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * Decodes an object whose shape depends on __typename into a holder with one nullable slot per
   * possible type. fromJson calls rewind, so it relies on the caller wrapping it with the buffered
   * obj(true).
   */
  object PublicIdentityConfigurationAdapter : Adapter<Profile.PublicIdentityConfiguration> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Example: for {"__typename":"FeatureUnavailable","reason":"x"} the first loop stores the
     * typename. The UPIConfiguration test fails, so that slot stays null, and after the second
     * rewind FeatureUnavailableAdapter reads reason "x". A typename that matches neither type
     * leaves both slots null without error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.PublicIdentityConfiguration {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Fragment fields are not listed in RESPONSE_NAMES, so this loop captures only
          // __typename; the fragment adapters pick the other fields up after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the object has no __typename, since
      // the type tests below cannot run without it.
      check(__typename != null) { "__typename was not found" }

      // Each matching fragment reads the same buffered object from the start.
      reader.rewind()
      // The test is true when __typename equals the listed type name, and only then does the
      // fragment adapter run.
      val onUPIConfiguration = if (possibleTypes("UPIConfiguration").evaluate(customScalarAdapters.variables(), __typename)) {
        UPIConfigurationAdapter.fromJson(reader, customScalarAdapters)
      } else null
      // The UPIConfiguration pass may have read to the end of the object, so a second rewind is
      // needed before the next fragment can see the fields.
      reader.rewind()
      val onFeatureUnavailable = if (possibleTypes("FeatureUnavailable").evaluate(customScalarAdapters.variables(), __typename)) {
        FeatureUnavailableAdapter.fromJson(reader, customScalarAdapters)
      } else null

      // The two tests are separate ifs, but because each names a single distinct type, at most one
      // slot can be set for a given __typename.
      return Profile.PublicIdentityConfiguration(
        __typename = __typename,
        onUPIConfiguration = onUPIConfiguration,
        onFeatureUnavailable = onFeatureUnavailable
      )
    }

    /**
     * Emits __typename and then the fields of each non-null fragment straight into the current
     * object, with no nested braces, so the output has the same flat shape that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Profile.PublicIdentityConfiguration) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment adapters write bare name/value pairs, so a null fragment just leaves its fields
      // out of the object.
      if (value.onUPIConfiguration != null) {
        UPIConfigurationAdapter.toJson(writer, customScalarAdapters, value.onUPIConfiguration)
      }
      if (value.onFeatureUnavailable != null) {
        FeatureUnavailableAdapter.toJson(writer, customScalarAdapters, value.onFeatureUnavailable)
      }
    }
  }

  /**
   * Its one field is itself polymorphic, so it is read through the buffered obj(true) that
   * HandleConfigurationAdapter needs in order to rewind.
   */
  object UPIConfigurationAdapter : Adapter<Profile.UPIConfiguration> {
    private val RESPONSE_NAMES: List<String> = listOf("handleConfiguration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.UPIConfiguration {
      var handleConfiguration: Profile.HandleConfiguration? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> handleConfiguration = HandleConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Profile.UPIConfiguration(
        handleConfiguration = handleConfiguration
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Profile.UPIConfiguration) {
      writer.name("handleConfiguration")
      HandleConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.handleConfiguration)
    }
  }

  /**
   * Follows the same steps as PublicIdentityConfigurationAdapter one level deeper: read
   * __typename, rewind, then test each type, choosing between UPIHandleConfiguration and
   * FeatureConfigurationUnavailable.
   */
  object HandleConfigurationAdapter : Adapter<Profile.HandleConfiguration> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.HandleConfiguration {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }

      // Each matching fragment reads the same buffered object from the start.
      reader.rewind()
      val onUPIHandleConfiguration = if (possibleTypes("UPIHandleConfiguration").evaluate(customScalarAdapters.variables(), __typename)) {
        UPIHandleConfigurationAdapter.fromJson(reader, customScalarAdapters)
      } else null
      // Rewinds again so that FeatureConfigurationUnavailableAdapter starts at the first field
      // after the UPIHandleConfiguration pass.
      reader.rewind()
      val onFeatureConfigurationUnavailable = if (possibleTypes("FeatureConfigurationUnavailable").evaluate(customScalarAdapters.variables(), __typename)) {
        FeatureConfigurationUnavailableAdapter.fromJson(reader, customScalarAdapters)
      } else null

      return Profile.HandleConfiguration(
        __typename = __typename,
        onUPIHandleConfiguration = onUPIHandleConfiguration,
        onFeatureConfigurationUnavailable = onFeatureConfigurationUnavailable
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Profile.HandleConfiguration) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onUPIHandleConfiguration != null) {
        UPIHandleConfigurationAdapter.toJson(writer, customScalarAdapters, value.onUPIHandleConfiguration)
      }
      if (value.onFeatureConfigurationUnavailable != null) {
        FeatureConfigurationUnavailableAdapter.toJson(writer, customScalarAdapters, value.onFeatureConfigurationUnavailable)
      }
    }
  }

  /**
   * Carries optional length bounds and an optional pattern, plus a required isHandleRequired flag.
   * The values pass through unchanged, and nothing here applies them to a handle.
   */
  object UPIHandleConfigurationAdapter : Adapter<Profile.UPIHandleConfiguration> {
    private val RESPONSE_NAMES: List<String> = listOf("handleMinLength", "handleMaxLength", "handlePattern", "isHandleRequired")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.UPIHandleConfiguration {
      var handleMinLength: Int? = null
      var handleMaxLength: Int? = null
      var handlePattern: String? = null
      var isHandleRequired: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> handleMinLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> handleMaxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter is the non-null variant, so a JSON null here fails while reading
          // instead of storing null.
          3 -> isHandleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // isHandleRequired!! throws NullPointerException when the key is missing, while the two
      // lengths and the pattern may stay null.
      return Profile.UPIHandleConfiguration(
        handleMinLength = handleMinLength,
        handleMaxLength = handleMaxLength,
        handlePattern = handlePattern,
        isHandleRequired = isHandleRequired!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Profile.UPIHandleConfiguration) {
      writer.name("handleMinLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)
      writer.name("handleMaxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)
      writer.name("handlePattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)
      writer.name("isHandleRequired")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
    }
  }

  /**
   * Has the same shape as FeatureUnavailableAdapter but builds a distinct model type, so the two
   * cannot stand in for each other.
   */
  object FeatureConfigurationUnavailableAdapter : Adapter<Profile.FeatureConfigurationUnavailable> {
    private val RESPONSE_NAMES: List<String> = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.FeatureConfigurationUnavailable {
      var reason: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Profile.FeatureConfigurationUnavailable(
        reason = reason
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Profile.FeatureConfigurationUnavailable) {
      writer.name("reason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * Reads the optional reason when publicIdentityConfiguration has type FeatureUnavailable; a
   * missing reason stays null.
   */
  object FeatureUnavailableAdapter : Adapter<Profile.FeatureUnavailable> {
    private val RESPONSE_NAMES: List<String> = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.FeatureUnavailable {
      var reason: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Profile.FeatureUnavailable(
        reason = reason
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Profile.FeatureUnavailable) {
      writer.name("reason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }

  object NgpPlayerAdapter : Adapter<Profile.NgpPlayer> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "languageSelectedForGame", "languageSelectedForNetflixUI")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile.NgpPlayer {
      var id: String? = null
      var languageSelectedForGame: String? = null
      var languageSelectedForNetflixUI: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // All three fields use the non-null StringAdapter, so a JSON null in any of them fails
          // while reading.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> languageSelectedForGame = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> languageSelectedForNetflixUI = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each !! throws NullPointerException if its key never appeared, so an NgpPlayer is built
      // only when all three keys were present.
      return Profile.NgpPlayer(
        id = id!!,
        languageSelectedForGame = languageSelectedForGame!!,
        languageSelectedForNetflixUI = languageSelectedForNetflixUI!!
      )
    }

    /**
     * Writes the three strings in RESPONSE_NAMES order, while the enclosing obj() in
     * ProfileAdapter supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Profile.NgpPlayer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("languageSelectedForGame")
      StringAdapter.toJson(writer, customScalarAdapters, value.languageSelectedForGame)
      writer.name("languageSelectedForNetflixUI")
      StringAdapter.toJson(writer, customScalarAdapters, value.languageSelectedForNetflixUI)
    }
  }
}
