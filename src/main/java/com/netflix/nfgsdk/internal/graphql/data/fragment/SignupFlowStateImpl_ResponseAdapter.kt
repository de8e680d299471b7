/*
 * Response adapters of the signupFlowState fragment and the fragments it spreads (modeFields,
 * locValue, locFormattedValue, textInputConfig, consentFields), in the shapes of
 * NgpAccountUpgradeMutation's document. A fragment spread is read from the same JSON object as
 * the field that holds it; the mode object is read once into a map and then read again as the
 * inline fragment its __typename names.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.MapJsonReader
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionIcon
import com.netflix.nfgsdk.internal.graphql.data.type.SignupErrorReason

/**
 * Converts the signupFlowState JSON into SignupFlowState and back by building small adapters out
 * of parallel lists of field names and field adapters. readFields and writeFields walk those lists
 * by index, so a name's position decides which adapter handles it and which slot of the result
 * array, or of a values list, carries it. Spread and ModeFieldsAdapter buffer an object with
 * readRest, then give each part that reads it a fresh reader from reread. The vals holding Mode
 * adapters are object properties set in textual order, so each must be declared after every
 * private val it reads, as accountAdapter is before membershipActiveMode.
 */
object SignupFlowStateImpl_ResponseAdapter {
  /** Reads each field of RESPONSE_NAMES of the current object into an array, by index. */
  private fun readFields(
    reader: JsonReader,
    names: List<String>,
    adapters: List<Adapter<*>>,
    customScalarAdapters: CustomScalarAdapters
  ): Array<Any?> {
    // There is one slot per name. A field missing from the JSON leaves its slot null, and a field
    // that appears twice keeps the value read later.
    val values = arrayOfNulls<Any>(names.size)
    while (true) {
      // selectName returns the field's position in names, and a negative result ends the loop.
      // Closing the object is left to the caller.
      val index = reader.selectName(names)
      if (index < 0) break
      // adapters must have the same length and order as names, because the index picks both the
      // adapter and the slot.
      values[index] = adapters[index].fromJson(reader, customScalarAdapters)
    }
    return values
  }

  /** Reads the rest of the current object into a map, so that a spread can read it again. */
  internal fun readRest(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Map<String, Any?> {
    // LinkedHashMap keeps the fields in the order they arrived, so reread serves them back in that
    // order.
    val map = LinkedHashMap<String, Any?>()
    while (reader.hasNext()) {
      // NullableAnyAdapter turns nested objects and lists into plain maps and lists, so the whole
      // subtree is buffered, not just the top-level fields.
      map[reader.nextName()] = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
    }
    return map
  }

  /** A reader placed inside the object that readRest read. */
  internal fun reread(map: Map<String, Any?>): JsonReader = MapJsonReader(map).apply { beginObject() }

  /**
   * Writes every name in order, including those with null values, and leaves beginObject and
   * endObject to the caller. The unchecked cast is needed because the list holds Adapter<*>, so
   * values[index] must be of the type that adapters[index] takes.
   */
  @Suppress("UNCHECKED_CAST")
  private fun writeFields(
    writer: JsonWriter,
    names: List<String>,
    adapters: List<Adapter<*>>,
    values: List<Any?>,
    customScalarAdapters: CustomScalarAdapters
  ) {
    names.forEachIndexed { index, name ->
      writer.name(name)
      (adapters[index] as Adapter<Any?>).toJson(writer, customScalarAdapters, values[index])
    }
  }

  /** locValue: the string's value in the request's locale. */
  object LocValue : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue> {
    /**
     * The data class is written out in full because this adapter object has the same simple name.
     * Its single field sits in slot 0 and is null when absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      LocValue(readFields(reader, listOf("value"), listOf(NullableStringAdapter), customScalarAdapters)[0] as String?)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /** locFormattedValue: the value formatted as HTML. */
  object LocFormattedValue : Adapter<LocalizedFormattedValue> {
    /**
     * Same shape as LocValue, but it reads value into LocalizedFormattedValue.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      LocalizedFormattedValue(readFields(reader, listOf("value"), listOf(NullableStringAdapter), customScalarAdapters)[0] as String?)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedFormattedValue) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * A field selected as `{ __typename ...fragment }`: the fragment is read from the same object,
   * so the object is buffered and read twice.
   */
  class Spread<T : Any, F : Any>(
    private val fragment: Adapter<F>,
    private val make: (String, F) -> T,
    private val typename: (T) -> String,
    private val fields: (T) -> F
  ) : Adapter<T> {
    /**
     * The obj() wrapper has already opened the object, so readRest collects its remaining fields,
     * __typename among them. For example, with LocValue as the fragment,
     * {"__typename":"T","value":"Hi"} calls make with "T" and LocValue("Hi").
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
      val map = readRest(reader, customScalarAdapters)
      // __typename is required, and missingField throws when the buffered object lacks it or holds
      // a null there.
      val typename = map["__typename"] as String? ?: missingField(reader, "__typename")
      // The fragment reads from a fresh reader over the same map. It therefore starts from the
      // first buffered field, with __typename still among the fields it passes over.
      return make(typename, fragment.fromJson(reread(map), customScalarAdapters))
    }

    /**
     * Writes __typename and then the fragment's fields into the one object that the obj() wrapper
     * opened, mirroring how fromJson read both from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, typename(value))
      fragment.toJson(writer, customScalarAdapters, fields(value))
    }
  }

  /**
   * Builds a Spread over LocValue for a `{ __typename ...locValue }` field, wrapped so that the
   * field may be absent or null.
   */
  private fun <T : Any> loc(make: (String, com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue) -> T,
      typename: (T) -> String, fields: (T) -> com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue) =
    Spread(LocValue, make, typename, fields).obj().nullable()

  /**
   * Does the same as loc, but for a `{ __typename ...locFormattedValue }` field.
   */
  private fun <T : Any> formatted(make: (String, LocalizedFormattedValue) -> T, typename: (T) -> String,
      fields: (T) -> LocalizedFormattedValue) = Spread(LocFormattedValue, make, typename, fields).obj().nullable()

  /** An object whose only field is `label`, read by the given label adapter. */
  class Labelled<T : Any, L : Any>(
    private val label: Adapter<L?>,
    private val make: (L?) -> T,
    private val get: (T) -> L?
  ) : Adapter<T> {
    // label is the only name, so slot 0 holds whatever the label adapter returned, or null when
    // the field is absent.
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      make(readFields(reader, listOf("label"), listOf(label), customScalarAdapters)[0] as L?)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
      writer.name("label")
      label.toJson(writer, customScalarAdapters, get(value))
    }
  }

  object TextInputConfigAdapter : Adapter<TextInputConfig> {
    /**
     * names and adapters run in parallel, from label (read by LabelValue) at 0 to value at 5. The
     * casts in fromJson and the values list in toJson follow the same order.
     */
    private val names = listOf("label", "validationPattern", "masked", "minLength", "maxLength", "value")
    private val adapters = listOf(LabelValue.obj().nullable(), NullableStringAdapter, NullableBooleanAdapter,
        NullableIntAdapter, NullableIntAdapter, NullableStringAdapter)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextInputConfig {
      val v = readFields(reader, names, adapters, customScalarAdapters)
      // Every field is nullable, so an object with none of these names yields a TextInputConfig
      // that is all nulls.
      return TextInputConfig(v[0] as TextInputConfig.Label?, v[1] as String?, v[2] as Boolean?, v[3] as Int?,
          v[4] as Int?, v[5] as String?)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextInputConfig) =
      writeFields(writer, names, adapters, listOf(value.label, value.validationPattern, value.masked, value.minLength,
          value.maxLength, value.value), customScalarAdapters)
  }

  /** textInputConfig's `label { value }`. */
  object LabelValue : Adapter<TextInputConfig.Label> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      TextInputConfig.Label(readFields(reader, listOf("value"), listOf(NullableStringAdapter), customScalarAdapters)[0] as String?)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextInputConfig.Label) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object ConsentFieldsAdapter : Adapter<ConsentFields> {
    private val names = listOf("consentKey", "required", "label", "isPreChecked")
    /**
     * label is selected as `{ __typename ...locValue }`, so it is read through a buffered Spread.
     */
    private val adapters = listOf(StringAdapter, BooleanAdapter,
        loc(ConsentFields::Label, { it.__typename }, { it.locValue }), BooleanAdapter)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentFields {
      val v = readFields(reader, names, adapters, customScalarAdapters)
      // consentKey, required and isPreChecked are required, and missingField throws for the first
      // one absent, checked in that argument order. label may be null.
      return ConsentFields(
        consentKey = v[0] as String? ?: missingField(reader, "consentKey"),
        required = v[1] as Boolean? ?: missingField(reader, "required"),
        label = v[2] as ConsentFields.Label?,
        isPreChecked = v[3] as Boolean? ?: missingField(reader, "isPreChecked")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConsentFields) =
      writeFields(writer, names, adapters, listOf(value.consentKey, value.required, value.label, value.isPreChecked),
          customScalarAdapters)
  }

  /**
   * Builds a Spread over textInputConfig for the email and password fields, made nullable in the
   * same way as loc.
   */
  private fun <T : Any> text(make: (String, TextInputConfig) -> T, typename: (T) -> String, fields: (T) -> TextInputConfig) =
    Spread(TextInputConfigAdapter, make, typename, fields).obj().nullable()

  /**
   * Left unwrapped so each caller adds obj() and then either list() for a consents array or
   * nullable() for a single primaryConsent.
   */
  private fun <T : Any> consent(make: (String, ConsentFields) -> T, typename: (T) -> String, fields: (T) -> ConsentFields) =
    Spread(ConsentFieldsAdapter, make, typename, fields)

  /** One inline fragment of modeFields: its fields, read by name from the mode object. */
  class Mode<T : Any>(
    private val names: List<String>,
    private val adapters: List<Adapter<*>>,
    private val make: (Array<Any?>) -> T,
    private val values: (T) -> List<Any?>
  ) : Adapter<T> {
    // make receives the readFields array, indexed by position in names. values must return the
    // fields in that same order for toJson.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      make(readFields(reader, names, adapters, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
      writeFields(writer, names, adapters, values(value), customScalarAdapters)
  }

  /**
   * The unchecked casts are for the two list slots, consents (4) and footerLines (7), whose
   * element types cannot be checked at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  val registrationMode = Mode<ModeFields.OnNGPSignupRegistrationMode>(
    listOf("title", "description", "email", "password", "consents", "submit", "privacyStatementURL", "footerLines"),
    listOf(
      loc(ModeFields::Title, { it.__typename }, { it.locValue }),
      loc(ModeFields::Description, { it.__typename }, { it.locValue }),
      text(ModeFields::Email, { it.__typename }, { it.textInputConfig }),
      text(ModeFields::Password, { it.__typename }, { it.textInputConfig }),
      consent(ModeFields::Consent, { it.__typename }, { it.consentFields }).obj().list().nullable(),
      Labelled(loc(ModeFields::Label, { it.__typename }, { it.locValue }), ModeFields::Submit, { it.label }).obj().nullable(),
      NullableStringAdapter,
      Spread(LocValue, ModeFields::FooterLine, { it.__typename }, { it.locValue }).obj().list().nullable()
    ),
    { v -> ModeFields.OnNGPSignupRegistrationMode(v[0] as ModeFields.Title?, v[1] as ModeFields.Description?,
        v[2] as ModeFields.Email?, v[3] as ModeFields.Password?, v[4] as List<ModeFields.Consent>?,
        v[5] as ModeFields.Submit?, v[6] as String?, v[7] as List<ModeFields.FooterLine>?) },
    { listOf(it.title, it.description, it.email, it.password, it.consents, it.submit, it.privacyStatementURL, it.footerLines) }
  )

  /**
   * Reads one field, title, through the locValue spread.
   */
  val orderConfirmMode = Mode<ModeFields.OnNGPSignupOrderConfirmMode>(
    listOf("title"), listOf(loc(ModeFields::Title1, { it.__typename }, { it.locValue })),
    { v -> ModeFields.OnNGPSignupOrderConfirmMode(v[0] as ModeFields.Title1?) }, { listOf(it.title) }
  )

  /**
   * Must be declared before membershipActiveMode, whose initializer reads it. ownerGuid is
   * required, and its absence throws IllegalStateException instead of going through missingField.
   */
  private val accountAdapter = Mode<ModeFields.Account>(
    listOf("ownerGuid", "isNonMember"), listOf(StringAdapter, NullableBooleanAdapter),
    { v -> ModeFields.Account(v[0] as String? ?: throw IllegalStateException("missing ownerGuid"), v[1] as Boolean?) },
    { listOf(it.ownerGuid, it.isNonMember) }
  )

  /**
   * account is wrapped in obj() only, without nullable(), and a missing account throws
   * IllegalStateException.
   */
  val membershipActiveMode = Mode<ModeFields.OnNGPSignupMembershipActiveMode>(
    listOf("account"), listOf(accountAdapter.obj()),
    { v -> ModeFields.OnNGPSignupMembershipActiveMode(v[0] as ModeFields.Account? ?: throw IllegalStateException("missing account")) },
    { listOf(it.account) }
  )

  /**
   * description here is read as locFormattedValue rather than locValue. `continue` is in
   * backquotes because it is a Kotlin keyword.
   */
  val returningAccountMode = Mode<ModeFields.OnNGPSignupReturningAccountMode>(
    listOf("title", "description", "continue"),
    listOf(
      loc(ModeFields::Title2, { it.__typename }, { it.locValue }),
      formatted(ModeFields::Description1, { it.__typename }, { it.locFormattedValue }),
      Labelled(loc(ModeFields::Label1, { it.__typename }, { it.locValue }), ModeFields::Continue, { it.label }).obj().nullable()
    ),
    { v -> ModeFields.OnNGPSignupReturningAccountMode(v[0] as ModeFields.Title2?, v[1] as ModeFields.Description1?,
        v[2] as ModeFields.Continue?) },
    { listOf(it.title, it.description, it.`continue`) }
  )

  /**
   * termsOfUseURL and privacyStatementURL are plain strings in slots 5 and 6. primaryConsent (3)
   * is a single consent, while consents (4) is a list of them.
   */
  @Suppress("UNCHECKED_CAST")
  val accountConfirmMode = Mode<ModeFields.OnNGPSignupAccountConfirmMode>(
    listOf("title", "description", "disclaimer", "primaryConsent", "consents", "termsOfUseURL", "privacyStatementURL",
        "footerLines", "accept"),
    listOf(
      loc(ModeFields::Title3, { it.__typename }, { it.locValue }),
      formatted(ModeFields::Description2, { it.__typename }, { it.locFormattedValue }),
      loc(ModeFields::Disclaimer, { it.__typename }, { it.locValue }),
      consent(ModeFields::PrimaryConsent, { it.__typename }, { it.consentFields }).obj().nullable(),
      consent(ModeFields::Consent1, { it.__typename }, { it.consentFields }).obj().list().nullable(),
      NullableStringAdapter,
      NullableStringAdapter,
      Spread(LocValue, ModeFields::FooterLine1, { it.__typename }, { it.locValue }).obj().list().nullable(),
      Labelled(loc(ModeFields::Label2, { it.__typename }, { it.locValue }), ModeFields::Accept, { it.label }).obj().nullable()
    ),
    { v -> ModeFields.OnNGPSignupAccountConfirmMode(v[0] as ModeFields.Title3?, v[1] as ModeFields.Description2?,
        v[2] as ModeFields.Disclaimer?, v[3] as ModeFields.PrimaryConsent?, v[4] as List<ModeFields.Consent1>?,
        v[5] as String?, v[6] as String?, v[7] as List<ModeFields.FooterLine1>?, v[8] as ModeFields.Accept?) },
    { listOf(it.title, it.description, it.disclaimer, it.primaryConsent, it.consents, it.termsOfUseURL,
        it.privacyStatementURL, it.footerLines, it.accept) }
  )

  /**
   * Maps the enum to and from its raw string. It is only used behind nullable(), which deals with
   * a JSON null before nextString is reached.
   */
  private object IconAdapter : Adapter<AcquisitionIcon> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      AcquisitionIcon.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcquisitionIcon) {
      writer.value(value.rawValue)
    }
  }

  /**
   * Must be declared before copyLinkMode, which reads it while it is being built.
   */
  private val planFeature = Mode<ModeFields.PlanFeature>(
    listOf("icon", "description"),
    listOf(IconAdapter.nullable(), loc(ModeFields::Description4, { it.__typename }, { it.locValue })),
    { v -> ModeFields.PlanFeature(v[0] as AcquisitionIcon?, v[1] as ModeFields.Description4?) },
    { listOf(it.icon, it.description) }
  )

  /**
   * The unchecked cast is for planFeatures in slot 2, a list whose PlanFeature elements are each
   * read by planFeature.
   */
  @Suppress("UNCHECKED_CAST")
  val copyLinkMode = Mode<ModeFields.OnNGPSignupCopyLinkMode>(
    listOf("title", "description", "planFeatures", "copyLinkInstruction", "copyLink", "deferCopyLink", "signOut"),
    listOf(
      loc(ModeFields::Title4, { it.__typename }, { it.locValue }),
      loc(ModeFields::Description3, { it.__typename }, { it.locValue }),
      planFeature.obj().list().nullable(),
      loc(ModeFields::CopyLinkInstruction, { it.__typename }, { it.locValue }),
      loc(ModeFields::CopyLink, { it.__typename }, { it.locValue }),
      loc(ModeFields::DeferCopyLink, { it.__typename }, { it.locValue }),
      loc(ModeFields::SignOut, { it.__typename }, { it.locValue })
    ),
    { v -> ModeFields.OnNGPSignupCopyLinkMode(v[0] as ModeFields.Title4?, v[1] as ModeFields.Description3?,
        v[2] as List<ModeFields.PlanFeature>?, v[3] as ModeFields.CopyLinkInstruction?, v[4] as ModeFields.CopyLink?,
        v[5] as ModeFields.DeferCopyLink?, v[6] as ModeFields.SignOut?) },
    { listOf(it.title, it.description, it.planFeatures, it.copyLinkInstruction, it.copyLink, it.deferCopyLink, it.signOut) }
  )

  /** modeFields: the inline fragment that the object's __typename names is read; the others stay null. */
  object ModeFieldsAdapter : Adapter<ModeFields> {
    // Buffers the mode object once. Each on() call then gets its own reader over that map, so
    // reading one branch leaves the fields in place for any other.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields {
      val map = readRest(reader, customScalarAdapters)
      val typename = map["__typename"] as String? ?: missingField(reader, "__typename")
      // Only the branch whose type string equals __typename is read. For example,
      // NGPSignupCopyLinkMode fills onNGPSignupCopyLinkMode and leaves the other five null, and an
      // unlisted __typename leaves all six null.
      fun <T : Any> on(type: String, adapter: Adapter<T>): T? =
        if (typename == type) adapter.fromJson(reread(map), customScalarAdapters) else null
      return ModeFields(
        __typename = typename,
        onNGPSignupRegistrationMode = on("NGPSignupRegistrationMode", registrationMode),
        onNGPSignupOrderConfirmMode = on("NGPSignupOrderConfirmMode", orderConfirmMode),
        onNGPSignupMembershipActiveMode = on("NGPSignupMembershipActiveMode", membershipActiveMode),
        onNGPSignupReturningAccountMode = on("NGPSignupReturningAccountMode", returningAccountMode),
        onNGPSignupAccountConfirmMode = on("NGPSignupAccountConfirmMode", accountConfirmMode),
        onNGPSignupCopyLinkMode = on("NGPSignupCopyLinkMode", copyLinkMode)
      )
    }

    // Writes __typename and then the fields of each non-null branch into the same object.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPSignupRegistrationMode?.let { registrationMode.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupOrderConfirmMode?.let { orderConfirmMode.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupMembershipActiveMode?.let { membershipActiveMode.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupReturningAccountMode?.let { returningAccountMode.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupAccountConfirmMode?.let { accountConfirmMode.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupCopyLinkMode?.let { copyLinkMode.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Maps the JSON string to SignupErrorReason through fromValue, and writes it back through value.
   */
  private object ReasonAdapter : Adapter<SignupErrorReason> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      SignupErrorReason.fromValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupErrorReason) {
      writer.value(value.value)
    }
  }

  /**
   * Must be declared before error, which reads it. Every alert field is optional.
   */
  private val alert = Mode<SignupFlowState.Alert>(
    listOf("title", "message", "errorCode", "dismissAction", "secondaryAction"),
    listOf(
      loc(SignupFlowState::Title, { it.__typename }, { it.locValue }),
      loc(SignupFlowState::Message, { it.__typename }, { it.locValue }),
      NullableStringAdapter,
      Labelled(loc(SignupFlowState::Label, { it.__typename }, { it.locValue }), SignupFlowState::DismissAction,
          { it.label }).obj().nullable(),
      Labelled(loc(SignupFlowState::Label1, { it.__typename }, { it.locValue }), SignupFlowState::SecondaryAction,
          { it.label }).obj().nullable()
    ),
    { v -> SignupFlowState.Alert(v[0] as SignupFlowState.Title?, v[1] as SignupFlowState.Message?, v[2] as String?,
        v[3] as SignupFlowState.DismissAction?, v[4] as SignupFlowState.SecondaryAction?) },
    { listOf(it.title, it.message, it.errorCode, it.dismissAction, it.secondaryAction) }
  )

  /**
   * reason is required, and a missing one throws IllegalStateException. alert may be absent or
   * null.
   */
  private val error = Mode<SignupFlowState.Error>(
    listOf("reason", "alert"), listOf(ReasonAdapter, alert.obj().nullable()),
    { v -> SignupFlowState.Error(v[0] as SignupErrorReason? ?: throw IllegalStateException("missing reason"),
        v[1] as SignupFlowState.Alert?) },
    { listOf(it.reason, it.alert) }
  )

  /** signupFlowState: flowKey, the mode as `{ __typename ...modeFields }`, and the error if any. */
  object SignupFlowStateAdapter : Adapter<SignupFlowState> {
    // mode is read through a Spread over ModeFieldsAdapter. The Spread buffers its object first,
    // and ModeFieldsAdapter then buffers it again from that map.
    private val names = listOf("flowKey", "mode", "error")
    // Unlike error, mode has no nullable() wrapper.
    private val adapters = listOf(StringAdapter,
        Spread(ModeFieldsAdapter, SignupFlowState::Mode, { it.__typename }, { it.modeFields }).obj(),
        error.obj().nullable())

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState {
      val v = readFields(reader, names, adapters, customScalarAdapters)
      // flowKey and mode are required, and missingField throws for either one when it is absent.
      // error stays null when absent.
      return SignupFlowState(
        flowKey = v[0] as String? ?: missingField(reader, "flowKey"),
        mode = v[1] as SignupFlowState.Mode? ?: missingField(reader, "mode"),
        error = v[2] as SignupFlowState.Error?
      )
    }

    // Writes flowKey, mode and error in that order through the same adapters, including a null
    // error.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState) =
      writeFields(writer, names, adapters, listOf(value.flowKey, value.mode, value.error), customScalarAdapters)
  }
}
