/*
 * Converts the JSON of the ngpCheckAccess GraphQL response into CheckAccessResponse models and
 * back, using Apollo Kotlin adapters. Decoding starts at DataAdapter and moves down through
 * NgpCheckAccess, which holds either Access or AccessDeniedError. Access carries Limits, which
 * holds either NgpLimits or LimitsExceededError, and AccessDeniedError carries Player and its
 * ActiveEnforcement, which holds Ban, Suspension or Warning. Each polymorphic object reads
 * __typename first, then rewinds a buffered reader once for every fragment that matches. Parent
 * adapters call a child's read and write directly when the child's fields share the parent's JSON
 * object, and go through obj() when the child is a nested object.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics as CheckAccessResponse
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeDataAccess as AccessDeniedAction
import com.netflix.nfgsdk.internal.graphql.data.type.PushServiceInitialized as LimitsExceededReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AccessDeniedActionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LimitsExceededReasonAdapter

/**
 * Groups one singleton adapter per response type; none of them holds mutable state, only its
 * constant RESPONSE_NAMES list, so one instance serves every call.
 */
object CheckAccessAdapters {

  /**
   * Decodes an enforcement object whose __typename decides which of ban, suspension and warning
   * get filled; each fragment is read from the same JSON object as the common fields.
   */
  object ActiveEnforcementAdapter : Adapter<CheckAccessResponse.ActiveEnforcement> {
    /**
     * fromJson and toJson only delegate, so read and write expect the object to be open already;
     * the obj() wrapper that callers use does the beginObject and endObject around them.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckAccessResponse.ActiveEnforcement = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.ActiveEnforcement
    ) = write(writer, customScalarAdapters, value)

    /**
     * A field's position in this list is the index that selectName returns, so the when branches
     * in read must be renumbered if entries are added, removed or reordered.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "enforcementId")

    /**
     * Reads the two common fields in one pass, then fills each fragment whose type condition
     * matches the __typename it found. A fragment that does not match stays null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.ActiveEnforcement {
      var typename: String? = null
      var enforcementId: String? = null
      var ngpEnforcementBan: CheckAccessResponse.OnNgpEnforcementBan? = null
      var ngpEnforcementBanSuspension: CheckAccessResponse.OnNgpEnforcementSuspension? = null
      var ngpEnforcementBanWarning: CheckAccessResponse.OnNgpEnforcementWarning? = null
      // selectName skips any field not in RESPONSE_NAMES and returns -1 once the object has no
      // more fields, which ends the loop through the else branch; the JSON fields may come in any
      // order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException from check, not the missing-field error
      // used for ordinary fields, because none of the fragment checks below can run without it.
      check(typename != null) {
        "__typename was not found"
      }
      // Each matching fragment re-reads the same object from its start.
      if (possibleTypes("NGPEnforcement_Ban").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind works only on the buffered reader that obj(true) supplies; PlayerAdapter wraps
        // this adapter that way, and the fragment adapter then reads enforcementId again from the
        // start of the object.
        reader.rewind()
        ngpEnforcementBan = BanAdapter.read(reader, customScalarAdapters)
      }
      // The checks are separate ifs, not else-ifs. With one possible type each, a __typename of
      // NGPEnforcement_Suspension makes only this check true, so ban and warning stay null and
      // suspension is read.
      if (possibleTypes("NGPEnforcement_Suspension").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        ngpEnforcementBanSuspension = SuspensionAdapter.read(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPEnforcement_Warning").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        ngpEnforcementBanWarning = WarningAdapter.read(reader, customScalarAdapters)
      }
      // missingField throws and never returns, so enforcementId is non-null in the constructor
      // call below; the check comes after the fragment reads, so a fragment can fail first on its
      // own copy of the field.
      if (enforcementId == null) {
        missingField(reader, "enforcementId")
      }
      return CheckAccessResponse.ActiveEnforcement(
          __typename = typename,
          enforcementId = enforcementId,
          onNGPEnforcement_Ban = ngpEnforcementBan,
          onNGPEnforcement_Suspension = ngpEnforcementBanSuspension,
          onNGPEnforcement_Warning = ngpEnforcementBanWarning 
      )
    }

    /**
     * Writes into an object the caller has already opened. The fragment writers add their fields
     * to that same object, not to a nested one.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.ActiveEnforcement
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("enforcementId")
      StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)

      // BanAdapter and WarningAdapter write enforcementId a second time. obj(true) collects the
      // object in a map before it is emitted, so the repeated name lands on the same key.
      if (value.onNGPEnforcement_Ban != null) {
        BanAdapter.write(writer, customScalarAdapters, value.onNGPEnforcement_Ban)
      }

      if (value.onNGPEnforcement_Suspension != null) {
        SuspensionAdapter.write(writer, customScalarAdapters, value.onNGPEnforcement_Suspension)
      }

      if (value.onNGPEnforcement_Warning != null) {
        WarningAdapter.write(writer, customScalarAdapters, value.onNGPEnforcement_Warning)
      }
    }
  }

  /**
   * Root adapter for the operation's data; its single field holds the polymorphic check-access
   * result.
   */
  object DataAdapter : Adapter<CheckAccessResponse.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.Data =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.Data
    ) = write(writer, customScalarAdapters, value)

    val RESPONSE_NAMES: List<String> = listOf("ngpCheckAccess")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.Data {
      var ngpCheckAccess: CheckAccessResponse.NgpCheckAccess? = null
      // If the JSON object has no ngpCheckAccess field, the loop ends with the variable still
      // null, and the Data built from it carries null without raising a missing-field error.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object because NgpCheckAccessAdapter.read rewinds it once
          // per matching fragment; nullable() turns a JSON null into a Kotlin null.
          0 -> ngpCheckAccess = NgpCheckAccessAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckAccessResponse.Data(
          ngpCheckAccess = ngpCheckAccess 
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.Data
    ) {
      // Always writes the name, with a JSON null when ngpCheckAccess is null, since the wrapping
      // is nullable().
      writer.name("ngpCheckAccess")
      NgpCheckAccessAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpCheckAccess)
    }
  }

  /**
   * Decodes a limits object whose __typename chooses between the NGPLimits fragment, stored as
   * onNGPLimits, and the NGPLimitsExceededError fragment, stored as onNGPLimitsExceededError.
   */
  object LimitsAdapter : Adapter<CheckAccessResponse.Limits> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckAccessResponse.Limits = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.Limits
    ) = write(writer, customScalarAdapters, value)

    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-phase scheme as ActiveEnforcementAdapter.read, but only __typename is read in the
     * first pass, since every other field belongs to a fragment.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.Limits {
      var typename: String? = null
      var ngpLimits: CheckAccessResponse.OnNgpLimits? = null
      var limitsExceededError: CheckAccessResponse.OnNgpLimitsExceededError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(typename != null) {
        "__typename was not found"
      }
      // A __typename of NGPLimitsExceededError fails this check and passes the next one, giving
      // onNGPLimits = null and a filled onNGPLimitsExceededError; a type that matches neither
      // leaves both null and still succeeds.
      if (possibleTypes("NGPLimits").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Needs the buffered reader from AccessAdapter's LimitsAdapter.obj(true).
        reader.rewind()
        ngpLimits = NgpLimitsAdapter.read(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPLimitsExceededError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        limitsExceededError = LimitsExceededErrorAdapter.read(reader, customScalarAdapters)
      }
      // The constructor names differ from the local variables: ngpLimits becomes onNGPLimits and
      // limitsExceededError becomes onNGPLimitsExceededError.
      return CheckAccessResponse.Limits(
          __typename = typename,
          onNGPLimits = ngpLimits,
          onNGPLimitsExceededError = limitsExceededError 
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.Limits
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only fragments that are present are written, and their fields go into this object after
      // __typename.
      if (value.onNGPLimits != null) {
        NgpLimitsAdapter.write(writer, customScalarAdapters, value.onNGPLimits)
      }

      if (value.onNGPLimitsExceededError != null) {
        LimitsExceededErrorAdapter.write(writer, customScalarAdapters, value.onNGPLimitsExceededError)
      }
    }
  }

  /**
   * Decodes the object that wraps the text for a limits-exceeded error; its value may be null or
   * absent, and both give null.
   */
  object LimitsExceededLocalizedStringAdapter : Adapter<CheckAccessResponse.LocalizedString> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.LocalizedString =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.LocalizedString
    ) = write(writer, customScalarAdapters, value)

    val RESPONSE_NAMES: List<String> = listOf("value")

    /**
     * No field here is required, so an empty JSON object yields a LocalizedString
     * whose value is null, not an error.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.LocalizedString {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckAccessResponse.LocalizedString(
          value = value 
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.LocalizedString
    ) {
      // Always writes the name, using JSON null when value is null.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same shape and rules as LimitsExceededLocalizedStringAdapter, but for the localized text of an
   * access-denied error.
   */
  object AccessDeniedLocalizedStringAdapter : Adapter<CheckAccessResponse.LocalizedString1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.LocalizedString1 =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.LocalizedString1
    ) = write(writer, customScalarAdapters, value)

    val RESPONSE_NAMES: List<String> = listOf("value")

    /**
     * An empty or unmatched object gives value = null; there is no required field.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.LocalizedString1 {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckAccessResponse.LocalizedString1(
          value = value 
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.LocalizedString1
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Decodes the NGPAccess fragment's fields. NgpCheckAccessAdapter calls read directly after
   * rewinding, so these fields come from the same object as __typename.
   */
  object AccessAdapter : Adapter<CheckAccessResponse.OnNgpAccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.OnNgpAccess
        = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.OnNgpAccess
    ) = write(writer, customScalarAdapters, value)

    /**
     * The indexes are 0 for the expiration epoch, 1 for the renewed token and 2 for limits,
     * matching the when branches in read.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpTokenExpirationEpoch", "renewedAccessToken",
        "limits")

    /**
     * Only limits is required. The expiration epoch and the renewed token may be absent or null
     * and stay null in the result.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.OnNgpAccess {
      var ngpTokenExpirationEpoch: Double? = null
      var renewedAccessToken: CheckAccessResponse.RenewedAccessToken? = null
      var limits: CheckAccessResponse.Limits? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter accepts a JSON number or null, so an epoch sent as an integer
          // still arrives as a Double.
          0 -> ngpTokenExpirationEpoch =
              NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Unbuffered obj() is enough here because RenewedAccessTokenAdapter never rewinds.
          1 -> renewedAccessToken = RenewedAccessTokenAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) is needed because LimitsAdapter.read rewinds per fragment. The adapter is
          // not wrapped in nullable(), so limits is treated as a non-null object.
          2 -> limits = LimitsAdapter.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Raises the missing-field error when the limits key never appeared; this also makes limits
      // non-null for the constructor.
      if (limits == null) {
        missingField(reader, "limits")
      }
      return CheckAccessResponse.OnNgpAccess(
          ngpTokenExpirationEpoch = ngpTokenExpirationEpoch,
          renewedAccessToken = renewedAccessToken,
          limits = limits 
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.OnNgpAccess
    ) {
      // All three names are always written; null epoch and null token become JSON nulls.
      writer.name("ngpTokenExpirationEpoch")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.ngpTokenExpirationEpoch)

      writer.name("renewedAccessToken")
      RenewedAccessTokenAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.renewedAccessToken)

      writer.name("limits")
      LimitsAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.limits)
    }
  }

  /**
   * Reads the Ban fragment, which repeats enforcementId from the surrounding enforcement object.
   */
  object BanAdapter : Adapter<CheckAccessResponse.OnNgpEnforcementBan> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckAccessResponse.OnNgpEnforcementBan = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.OnNgpEnforcementBan
    ) = write(writer, customScalarAdapters, value)

    val RESPONSE_NAMES: List<String> = listOf("enforcementId")

    /**
     * Called after a rewind, so it sees the whole enforcement object and picks out only
     * enforcementId; __typename and other fields are skipped by selectName.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.OnNgpEnforcementBan {
      var enforcementId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with the missing-field error if enforcementId is absent. StringAdapter is not
      // nullable, so a JSON null also fails, when it is read.
      if (enforcementId == null) {
        missingField(reader, "enforcementId")
      }
      return CheckAccessResponse.OnNgpEnforcementBan(
          enforcementId = enforcementId 
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.OnNgpEnforcementBan
    ) {
      writer.name("enforcementId")
      StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
    }
  }

  /**
   * Decodes the check-access result, which is either an NGPAccess or an NGPAccessDeniedError, each
   * read from the same JSON object after __typename.
   */
  object NgpCheckAccessAdapter : Adapter<CheckAccessResponse.NgpCheckAccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckAccessResponse.NgpCheckAccess = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.NgpCheckAccess
    ) = write(writer, customScalarAdapters, value)

    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * A __typename that matches neither fragment still decodes and yields both onNGPAccess and
     * onNGPAccessDeniedError as null; callers must handle that case as well as the two fragment
     * cases.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.NgpCheckAccess {
      var typename: String? = null
      var access: CheckAccessResponse.OnNgpAccess? = null
      var accessDenied: CheckAccessResponse.OnNgpAccessDeniedError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(typename != null) {
        "__typename was not found"
      }
      // rewind relies on DataAdapter's NgpCheckAccessAdapter.obj(true).
      if (possibleTypes("NGPAccess").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        access = AccessAdapter.read(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPAccessDeniedError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        accessDenied = AccessDeniedErrorAdapter.read(reader, customScalarAdapters)
      }
      // accessDenied is passed as the constructor's onNGPAccessDeniedError.
      return CheckAccessResponse.NgpCheckAccess(
          __typename = typename,
          onNGPAccess = access,
          onNGPAccessDeniedError = accessDenied 
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.NgpCheckAccess
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Access fields are written flat into this object next to __typename, as they were read.
      if (value.onNGPAccess != null) {
        AccessAdapter.write(writer, customScalarAdapters, value.onNGPAccess)
      }

      if (value.onNGPAccessDeniedError != null) {
        AccessDeniedErrorAdapter.write(writer, customScalarAdapters, value.onNGPAccessDeniedError)
      }
    }
  }

  /**
   * Reads the NGPAccessDeniedError fragment: a required action, plus optional localized text and
   * player data.
   */
  object AccessDeniedErrorAdapter : Adapter<CheckAccessResponse.OnNgpAccessDeniedError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.OnNgpAccessDeniedError
        = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.OnNgpAccessDeniedError
    ) = write(writer, customScalarAdapters, value)

    val RESPONSE_NAMES: List<String> = listOf("action", "localizedString", "player")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.OnNgpAccessDeniedError {
      var action: AccessDeniedAction? = null
      var localizedString: CheckAccessResponse.LocalizedString1? = null
      var player: CheckAccessResponse.Player? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is called through read without a nullable() wrapper, so a JSON null
          // here is not accepted; an absent action reaches the missingField check below.
          0 -> action = AccessDeniedActionAdapter.read(reader, customScalarAdapters)
          1 -> localizedString = AccessDeniedLocalizedStringAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> player = PlayerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The only required field of this fragment; localizedString and player may be missing and
      // stay null.
      if (action == null) {
        missingField(reader, "action")
      }
      return CheckAccessResponse.OnNgpAccessDeniedError(
          action = action,
          localizedString = localizedString,
          player = player 
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.OnNgpAccessDeniedError
    ) {
      writer.name("action")
      // Writes action with the same enum adapter used to read it, so the values round-trip.
      AccessDeniedActionAdapter.write(writer, customScalarAdapters, value.action)

      writer.name("localizedString")
      AccessDeniedLocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedString)

      writer.name("player")
      PlayerAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.player)
    }
  }

  /**
   * Reads the Suspension fragment. Unlike the Ban and Warning fragments, it also requires
   * restrictedUntil.
   */
  object SuspensionAdapter : Adapter<CheckAccessResponse.OnNgpEnforcementSuspension> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckAccessResponse.OnNgpEnforcementSuspension = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.OnNgpEnforcementSuspension
    ) = write(writer, customScalarAdapters, value)

    val RESPONSE_NAMES: List<String> = listOf("enforcementId", "restrictedUntil")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.OnNgpEnforcementSuspension {
      var enforcementId: String? = null
      // Typed Any because it is decoded with AnyAdapter, so it holds whatever JSON value was sent,
      // such as a string, a number or a map, without further parsing.
      var restrictedUntil: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> restrictedUntil = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (enforcementId == null) {
        missingField(reader, "enforcementId")
      }
      // Both fields are required. An absent restrictedUntil raises the missing-field error even
      // when enforcementId is present.
      if (restrictedUntil == null) {
        missingField(reader, "restrictedUntil")
      }
      return CheckAccessResponse.OnNgpEnforcementSuspension(
          enforcementId = enforcementId,
          restrictedUntil = restrictedUntil 
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.OnNgpEnforcementSuspension
    ) {
      writer.name("enforcementId")
      StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)

      writer.name("restrictedUntil")
      // AnyAdapter writes the value back in the JSON shape it was read in.
      AnyAdapter.toJson(writer, customScalarAdapters, value.restrictedUntil)
    }
  }

  /**
   * Same shape and rules as BanAdapter, but for the Warning fragment.
   */
  object WarningAdapter : Adapter<CheckAccessResponse.OnNgpEnforcementWarning> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckAccessResponse.OnNgpEnforcementWarning = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.OnNgpEnforcementWarning
    ) = write(writer, customScalarAdapters, value)

    val RESPONSE_NAMES: List<String> = listOf("enforcementId")

    /**
     * Reads only enforcementId from the rewound enforcement object.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.OnNgpEnforcementWarning {
      var enforcementId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent enforcementId fails the whole enforcement read, even though the common
      // enforcementId check in ActiveEnforcementAdapter.read comes later.
      if (enforcementId == null) {
        missingField(reader, "enforcementId")
      }
      return CheckAccessResponse.OnNgpEnforcementWarning(
          enforcementId = enforcementId 
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.OnNgpEnforcementWarning
    ) {
      writer.name("enforcementId")
      StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
    }
  }

  /**
   * Reads the NGPLimits fragment, stored as Limits.onNGPLimits, whose only field is the required
   * ngpToken.
   */
  object NgpLimitsAdapter : Adapter<CheckAccessResponse.OnNgpLimits> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckAccessResponse.OnNgpLimits = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.OnNgpLimits
    ) = write(writer, customScalarAdapters, value)

    val RESPONSE_NAMES: List<String> = listOf("ngpToken")

    /**
     * Called after a rewind, so __typename is skipped by selectName and only ngpToken is kept.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.OnNgpLimits {
      var ngpToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The missing-field error here aborts the enclosing Limits and Access reads as well.
      if (ngpToken == null) {
        missingField(reader, "ngpToken")
      }
      return CheckAccessResponse.OnNgpLimits(
          ngpToken = ngpToken 
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.OnNgpLimits
    ) {
      writer.name("ngpToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
    }
  }

  /**
   * Reads the NGPLimitsExceededError fragment. Both of its fields are optional, so an object
   * carrying only __typename still yields an error value.
   */
  object LimitsExceededErrorAdapter : Adapter<CheckAccessResponse.OnNgpLimitsExceededError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.OnNgpLimitsExceededError
        = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.OnNgpLimitsExceededError
    ) = write(writer, customScalarAdapters, value)

    val RESPONSE_NAMES: List<String> = listOf("reason", "localizedString")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.OnNgpLimitsExceededError {
      var reason: LimitsExceededReason? = null
      var localizedString: CheckAccessResponse.LocalizedString? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null reason through as null; an absent reason also stays null.
          0 -> reason = LimitsExceededReasonAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // The localized text is a nested object, so it goes through obj(), unlike the fragment
          // fields read directly from this object.
          1 -> localizedString = LimitsExceededLocalizedStringAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No missingField check: both reason and localizedString may be null in the result.
      return CheckAccessResponse.OnNgpLimitsExceededError(
          reason = reason,
          localizedString = localizedString 
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.OnNgpLimitsExceededError
    ) {
      writer.name("reason")
      LimitsExceededReasonAdapter.nullable().toJson(writer, customScalarAdapters,
          value.reason)

      writer.name("localizedString")
      LimitsExceededLocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedString)
    }
  }

  /**
   * Wraps a player's optional active enforcement.
   */
  object PlayerAdapter : Adapter<CheckAccessResponse.Player> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckAccessResponse.Player = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.Player
    ) = write(writer, customScalarAdapters, value)

    val RESPONSE_NAMES: List<String> = listOf("activeEnforcement")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.Player {
      var activeEnforcement: CheckAccessResponse.ActiveEnforcement? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object because ActiveEnforcementAdapter.read rewinds it
          // for each matching fragment. A JSON null or absent field gives null.
          0 -> activeEnforcement = ActiveEnforcementAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An empty player object gives activeEnforcement = null.
      return CheckAccessResponse.Player(
          activeEnforcement = activeEnforcement 
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.Player
    ) {
      writer.name("activeEnforcement")
      // Writes with the same buffered, nullable wrapper as read, so a null enforcement becomes a
      // JSON null.
      ActiveEnforcementAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.activeEnforcement)
    }
  }

  /**
   * Reads the renewed token object found in Access, with its single required token.
   */
  object RenewedAccessTokenAdapter : Adapter<CheckAccessResponse.RenewedAccessToken> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckAccessResponse.RenewedAccessToken = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.RenewedAccessToken
    ) = write(writer, customScalarAdapters, value)

    val RESPONSE_NAMES: List<String> = listOf("token")

    /**
     * Reached through obj().nullable() in AccessAdapter, so a JSON null never gets here; an object
     * without token does.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessResponse.RenewedAccessToken {
      var token: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object present without token fails the whole Access read, while a null
      // renewedAccessToken is accepted.
      if (token == null) {
        missingField(reader, "token")
      }
      return CheckAccessResponse.RenewedAccessToken(
          token = token 
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckAccessResponse.RenewedAccessToken
    ) {
      writer.name("token")
      // StringAdapter is not nullable, matching the requirement enforced in read that token is
      // present.
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
