/*
 * Converts the ModeFields fragment and each of its nested selections between JSON and the Kotlin
 * model, with one Apollo Adapter per model type. ModeFieldsRootAdapter reads __typename and then,
 * for each signup mode type whose name matches, rewinds the reader and hands the same object to
 * that mode's adapter. The mode adapters read their own fields by index from RESPONSE_NAMES and
 * delegate nested objects to the smaller adapters. Most leaf adapters make two passes: they read
 * __typename, rewind, and let a shared fragment adapter (TextFields, ConsentFields,
 * DescriptionFields or InputFields) parse the same object again. Any adapter that rewinds must be
 * reached through obj(true), so the reader is buffered and can go back.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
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
import com.netflix.nfgsdk.internal.graphql.data.type.Icon
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.IconAdapter

/**
 * Response adapters for the ModeFields fragment and its nested selections.
 */
object ModeFieldsAdapter {
  /**
   * Reads an object whose only selected field is label. It never rewinds, so callers can wrap it
   * with an unbuffered obj().
   */
  object AcceptAdapter: Adapter<ModeFields.Accept> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Accept {
      var label: ModeFields.AcceptLabel? = null

      while (true) {
        // selectName returns the index of the next field name found in RESPONSE_NAMES and skips
        // unknown names and their values. It returns -1 when the object has no more fields, which
        // is the only way out of the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper uses obj(true) because AcceptLabelAdapter rewinds its reader. nullable()
          // turns a JSON null into a Kotlin null. If "label" appears twice, the later value
          // overwrites the earlier one.
          0 -> label = AcceptLabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // label stays null both when the key is missing and when it is JSON null, so the two cases
      // end up the same.
      return ModeFields.Accept(
        label
      )
    }

    /**
     * Writes only the field name and value. The enclosing obj() wrapper opens and closes the JSON
     * object, so this adapter never calls beginObject itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.Accept) {
      writer.name("label")
      AcceptLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }

    /**
     * The position of each name is the index that selectName returns, so the order here must match
     * the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("label")
  }

  /**
   * Reads the account selection. ownerGuid is required and isNonMember is optional. Neither field
   * is buffered or rewound.
   */
  object AccountAdapter: Adapter<ModeFields.Account> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Account {
      var ownerGuid: String? = null
      var isNonMember: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is non-nullable, so ownerGuid is the field the else branch checks before
          // it builds the result.
          0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
          // isNonMember may be absent or JSON null. In both cases it stays null.
          1 -> isNonMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // Reached when selectName returns -1, which means every field of this object has been
            // consumed. The result is built here instead of after the loop.
            if (ownerGuid == null) {
              // missingField throws, so the return below is reached only with a non-null
              // ownerGuid. For example, {"isNonMember":true} fails at this point.
              missingField(reader, "ownerGuid")
            }

            // At this point the smart cast lets ownerGuid pass as a non-null String.
            return ModeFields.Account(
              ownerGuid,
              isNonMember
            )
          }
        }
      }
    }

    /**
     * Both names are always written. A null isNonMember is written as a JSON null, not left out,
     * so a read after this write gets back the same value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.Account) {
      writer.name("ownerGuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
      writer.name("isNonMember")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNonMember)
    }

    /**
     * Index 0 is ownerGuid and index 1 is isNonMember, matching the when branches above.
     */
    val RESPONSE_NAMES: List<String> = listOf("ownerGuid", "isNonMember")
  }

  /**
   * Reads a consent entry in two passes over the same object. The first pass reads only
   * __typename. The reader is then rewound, and ConsentFieldsRootAdapter reads all of the consent
   * fields from the start. The caller must use obj(true) so that rewind is possible.
   */
  object RegistrationConsentAdapter: Adapter<ModeFields.RegistrationConsent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.RegistrationConsent {
      var __typename: String? = null

      // During this first pass, selectName skips every field except __typename. This leaves the
      // reader at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Sends the buffered reader back to the start of the current object. Without this step, the
      // fragment adapter would see no fields, because the first loop already consumed them.
      reader.rewind()
      // The fragment adapter parses the whole object, including fields this adapter never named.
      // It returns a model that is stored next to __typename.
      val consentFields = ConsentFieldsAdapter.ConsentFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      // The __typename check runs only after the fragment parse. So an object with no __typename
      // is still parsed fully before missingField throws.
      return ModeFields.RegistrationConsent(
        __typename ?: missingField(reader, "__typename"),
        consentFields
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its fields into the same JSON
     * object. This flattens the fragment next to __typename instead of nesting it under a new key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.RegistrationConsent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConsentFieldsAdapter.ConsentFieldsRootAdapter.toJson(writer, customScalarAdapters, value.consentFields)
    }

    /**
     * Only __typename is listed, because the fragment adapter reads the other fields itself.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the same two-pass scheme as RegistrationConsentAdapter and builds an
   * AccountConfirmConsent from __typename and the parsed consent fields.
   */
  object AccountConfirmConsentAdapter: Adapter<ModeFields.AccountConfirmConsent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.AccountConfirmConsent {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that ConsentFieldsRootAdapter can read the object again from its first field.
      reader.rewind()
      val consentFields = ConsentFieldsAdapter.ConsentFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.AccountConfirmConsent(
        __typename ?: missingField(reader, "__typename"),
        consentFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.AccountConfirmConsent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConsentFieldsAdapter.ConsentFieldsRootAdapter.toJson(writer, customScalarAdapters, value.consentFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the continue button object, whose only field is label. Like AcceptAdapter, it never
   * rewinds, so an unbuffered obj() is enough.
   */
  object ContinueAdapter: Adapter<ModeFields.Continue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Continue {
      var label: ModeFields.ContinueLabel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses obj(true) because ContinueLabelAdapter rewinds. A missing or JSON null label
          // leaves the field null.
          0 -> label = ContinueLabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      return ModeFields.Continue(
        label
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.Continue) {
      writer.name("label")
      ContinueLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }

    val RESPONSE_NAMES: List<String> = listOf("label")
  }

  /**
   * Reads __typename, rewinds, and then parses the same object as text fields through
   * TextFieldsRootAdapter.
   */
  object CopyLinkAdapter: Adapter<ModeFields.CopyLink> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CopyLink {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // The rewind lets TextFieldsRootAdapter start from the first field of the object, not from
      // its end.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.CopyLink(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.CopyLink) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the same two-pass text-fields read as CopyLinkAdapter, but builds a CopyLinkInstruction.
   */
  object CopyLinkInstructionAdapter: Adapter<ModeFields.CopyLinkInstruction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CopyLinkInstruction {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that the text-fields adapter sees every key of the object.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.CopyLinkInstruction(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.CopyLinkInstruction) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass text-fields read to build a DeferCopyLink.
   */
  object DeferCopyLinkAdapter: Adapter<ModeFields.DeferCopyLink> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.DeferCopyLink {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds before the second pass. This works only because the caller wraps the adapter with
      // obj(true).
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.DeferCopyLink(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.DeferCopyLink) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass text-fields read to build a RegistrationDescription.
   */
  object RegistrationDescriptionAdapter: Adapter<ModeFields.RegistrationDescription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.RegistrationDescription {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that TextFieldsRootAdapter reads the object from its start.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.RegistrationDescription(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.RegistrationDescription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass read, but the second pass goes through DescriptionFieldsRootAdapter instead
   * of the text-fields adapter.
   */
  object ReturningAccountDescriptionAdapter: Adapter<ModeFields.ReturningAccountDescription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ReturningAccountDescription {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that DescriptionFieldsRootAdapter can read every key of the object.
      reader.rewind()
      val descriptionFields = DescriptionFieldsAdapter.DescriptionFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.ReturningAccountDescription(
        __typename ?: missingField(reader, "__typename"),
        descriptionFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.ReturningAccountDescription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DescriptionFieldsAdapter.DescriptionFieldsRootAdapter.toJson(writer, customScalarAdapters, value.descriptionFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass description-fields read to build an AccountConfirmDescription.
   */
  object AccountConfirmDescriptionAdapter: Adapter<ModeFields.AccountConfirmDescription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.AccountConfirmDescription {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds before DescriptionFieldsRootAdapter reads the object again.
      reader.rewind()
      val descriptionFields = DescriptionFieldsAdapter.DescriptionFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.AccountConfirmDescription(
        __typename ?: missingField(reader, "__typename"),
        descriptionFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.AccountConfirmDescription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DescriptionFieldsAdapter.DescriptionFieldsRootAdapter.toJson(writer, customScalarAdapters, value.descriptionFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass text-fields read to build a CopyLinkDescription.
   */
  object CopyLinkDescriptionAdapter: Adapter<ModeFields.CopyLinkDescription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CopyLinkDescription {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that the text-fields pass starts at the first key.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.CopyLinkDescription(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.CopyLinkDescription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass text-fields read for the description nested inside each plan feature.
   */
  object PlanFeatureDescriptionAdapter: Adapter<ModeFields.PlanFeatureDescription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.PlanFeatureDescription {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that TextFieldsRootAdapter sees the whole description object.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.PlanFeatureDescription(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.PlanFeatureDescription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass text-fields read to build a Disclaimer.
   */
  object DisclaimerAdapter: Adapter<ModeFields.Disclaimer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Disclaimer {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds before the text-fields pass.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Disclaimer(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.Disclaimer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass read, but the second pass goes through InputFieldsRootAdapter to build an
   * Email.
   */
  object EmailAdapter: Adapter<ModeFields.Email> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Email {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that InputFieldsRootAdapter reads the input object from its first key.
      reader.rewind()
      val inputFields = InputFieldsAdapter.InputFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Email(
        __typename ?: missingField(reader, "__typename"),
        inputFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.Email) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      InputFieldsAdapter.InputFieldsRootAdapter.toJson(writer, customScalarAdapters, value.inputFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass text-fields read for each entry of the registration footerLines list.
   */
  object RegistrationFooterLineAdapter: Adapter<ModeFields.RegistrationFooterLine> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.RegistrationFooterLine {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that every list element is parsed in full by the text-fields adapter.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.RegistrationFooterLine(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.RegistrationFooterLine) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass text-fields read for each entry of the account confirm footerLines list.
   */
  object AccountConfirmFooterLineAdapter: Adapter<ModeFields.AccountConfirmFooterLine> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.AccountConfirmFooterLine {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds before the text-fields pass on each element.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.AccountConfirmFooterLine(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.AccountConfirmFooterLine) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass text-fields read for the label nested inside submit.
   */
  object SubmitLabelAdapter: Adapter<ModeFields.SubmitLabel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SubmitLabel {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that TextFieldsRootAdapter reads the label object in full.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.SubmitLabel(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.SubmitLabel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass text-fields read for the label nested inside continue.
   */
  object ContinueLabelAdapter: Adapter<ModeFields.ContinueLabel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ContinueLabel {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds before the text-fields pass.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.ContinueLabel(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.ContinueLabel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass text-fields read for the label nested inside accept.
   */
  object AcceptLabelAdapter: Adapter<ModeFields.AcceptLabel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.AcceptLabel {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that the text-fields adapter sees every key of the label object.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.AcceptLabel(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.AcceptLabel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the fragment root. It first reads __typename, then checks it against six mode type
   * names. For each match, it rewinds and parses the same object with that mode's adapter, so
   * every field that does not match stays null.
   */
  object ModeFieldsRootAdapter: Adapter<ModeFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields {
      // This one is a var set to null up front and assigned only when its branch matches. The
      // other five modes are vals assigned in both branches.
      var NGPSignupCopyLinkMode: ModeFields.OnNGPSignupCopyLinkMode? = null
      var __typename: String? = null

      // This first pass reads only __typename. selectName skips the mode-specific fields, which
      // the later passes read after a rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }
      // A missing __typename here throws IllegalStateException directly instead of calling
      // missingField. The type checks below cannot run without it.
      if (__typename == null) {
        // This throw happens before any mode adapter runs, so no partial ModeFields is ever built.
        throw IllegalStateException("__typename was not found")
      }

      // NGPSignupRegistrationMode
      val NGPSignupRegistrationMode: ModeFields.OnNGPSignupRegistrationMode?
      val OnNGPSignupRegistrationMode_condition = possibleTypes("NGPSignupRegistrationMode").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
      // The condition comes from evaluating possibleTypes against __typename together with the
      // false variables and deferred fragment identifiers carried in customScalarAdapters.
      if (OnNGPSignupRegistrationMode_condition) {
        // Each matching branch rewinds on its own, because the first pass, or an earlier matching
        // branch, has already moved the reader to the end of the object.
        reader.rewind()
        NGPSignupRegistrationMode = OnNGPSignupRegistrationModeAdapter.fromJson(reader, customScalarAdapters)
      } else {
        NGPSignupRegistrationMode = null
      }

      // NGPSignupOrderConfirmMode
      val NGPSignupOrderConfirmMode: ModeFields.OrderConfirmMode?
      val OnNGPSignupOrderConfirmMode_condition = possibleTypes("NGPSignupOrderConfirmMode").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
      // The type NGPSignupOrderConfirmMode is read by OrderConfirmModeAdapter into a
      // ModeFields.OrderConfirmMode, not into a type with an On prefix. This naming must be kept
      // if either side is renamed.
      if (OnNGPSignupOrderConfirmMode_condition) {
        reader.rewind()
        NGPSignupOrderConfirmMode = OrderConfirmModeAdapter.fromJson(reader, customScalarAdapters)
      } else {
        NGPSignupOrderConfirmMode = null
      }

      // NGPSignupMembershipActiveMode
      val NGPSignupMembershipActiveMode: ModeFields.OnNGPSignupMembershipActiveMode?
      val OnNGPSignupMembershipActiveMode_condition = possibleTypes("NGPSignupMembershipActiveMode").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
      // For example, when __typename is "NGPSignupMembershipActiveMode", only this condition is
      // true among the six. The result then has this field set and the other mode fields null.
      if (OnNGPSignupMembershipActiveMode_condition) {
        reader.rewind()
        NGPSignupMembershipActiveMode = OnNGPSignupMembershipActiveModeAdapter.fromJson(reader, customScalarAdapters)
      } else {
        NGPSignupMembershipActiveMode = null
      }

      // NGPSignupReturningAccountMode
      val NGPSignupReturningAccountMode: ModeFields.OnNGPSignupReturningAccountMode?
      val OnNGPSignupReturningAccountMode_condition = possibleTypes("NGPSignupReturningAccountMode").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
      // When the condition is true, the reader rewinds and the returning account adapter reads
      // title, description and continue from the same object.
      if (OnNGPSignupReturningAccountMode_condition) {
        reader.rewind()
        NGPSignupReturningAccountMode = OnNGPSignupReturningAccountModeAdapter.fromJson(reader, customScalarAdapters)
      } else {
        NGPSignupReturningAccountMode = null
      }

      // NGPSignupAccountConfirmMode
      val NGPSignupAccountConfirmMode: ModeFields.OnNGPSignupAccountConfirmMode?
      val OnNGPSignupAccountConfirmMode_condition = possibleTypes("NGPSignupAccountConfirmMode").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
      // When the condition is true, the reader rewinds and the account confirm adapter reads its
      // nine fields from the same object.
      if (OnNGPSignupAccountConfirmMode_condition) {
        reader.rewind()
        NGPSignupAccountConfirmMode = OnNGPSignupAccountConfirmModeAdapter.fromJson(reader, customScalarAdapters)
      } else {
        NGPSignupAccountConfirmMode = null
      }

      // NGPSignupCopyLinkMode
      val OnNGPSignupCopyLinkMode_condition = possibleTypes("NGPSignupCopyLinkMode").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
      // When the condition is true, this assigns the var declared at the top. When no branch
      // matches, it stays null.
      if (OnNGPSignupCopyLinkMode_condition) {
        reader.rewind()
        NGPSignupCopyLinkMode = OnNGPSignupCopyLinkModeAdapter.fromJson(reader, customScalarAdapters)
      }

      // The arguments are passed by position, so their order must follow the ModeFields
      // constructor. If __typename matches none of the six types, every mode field is null.
      return ModeFields(
        __typename,
        NGPSignupRegistrationMode,
        NGPSignupOrderConfirmMode,
        NGPSignupMembershipActiveMode,
        NGPSignupReturningAccountMode,
        NGPSignupAccountConfirmMode,
        NGPSignupCopyLinkMode
      )
    }

    /**
     * Writes __typename and then the fields of each non-null mode, all into the same JSON object,
     * mirroring how fromJson read them from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // typename NGPSignupRegistrationMode
      if (value.onNGPSignupRegistrationMode != null) {
        // Mode adapters write only names and values. Calling them directly, without obj(), keeps
        // their fields inside the object that is already open.
        OnNGPSignupRegistrationModeAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupRegistrationMode)
      }

      // typename NGPSignupOrderConfirmMode
      if (value.onNGPSignupOrderConfirmMode != null) {
        // The order confirm mode is written by OrderConfirmModeAdapter, which matches the adapter
        // used in fromJson.
        OrderConfirmModeAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupOrderConfirmMode)
      }

      // typename NGPSignupMembershipActiveMode
      if (value.onNGPSignupMembershipActiveMode != null) {
        // Writes the account field of the membership active mode when it is present.
        OnNGPSignupMembershipActiveModeAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupMembershipActiveMode)
      }

      // typename NGPSignupReturningAccountMode
      if (value.onNGPSignupReturningAccountMode != null) {
        // Writes title, description and continue when the returning account mode is present.
        OnNGPSignupReturningAccountModeAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupReturningAccountMode)
      }

      // typename NGPSignupAccountConfirmMode
      if (value.onNGPSignupAccountConfirmMode != null) {
        // Writes the nine account confirm fields when that mode is present.
        OnNGPSignupAccountConfirmModeAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupAccountConfirmMode)
      }

      // typename NGPSignupCopyLinkMode
      if (value.onNGPSignupCopyLinkMode != null) {
        // Writes the copy link mode's seven fields, title through signOut, when that mode is
        // present.
        OnNGPSignupCopyLinkModeAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupCopyLinkMode)
      }
    }

    /**
     * Only __typename is selected directly. The mode fields are reached through the rewinds in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the account confirm mode. All nine fields are optional: each one stays null when its key
   * is absent or JSON null, and unknown keys are skipped.
   */
  object OnNGPSignupAccountConfirmModeAdapter: Adapter<ModeFields.OnNGPSignupAccountConfirmMode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupAccountConfirmMode {
      var title: ModeFields.AccountConfirmTitle? = null
      var description: ModeFields.AccountConfirmDescription? = null
      var disclaimer: ModeFields.Disclaimer? = null
      var primaryConsent: ModeFields.PrimaryConsent? = null
      var consents: List<ModeFields.AccountConfirmConsent>? = null
      var termsOfUseURL: String? = null
      var privacyStatementURL: String? = null
      var footerLines: List<ModeFields.AccountConfirmFooterLine>? = null
      var accept: ModeFields.Accept? = null

      while (true) {
        // The branch indices follow RESPONSE_NAMES. For example, "consents" is at position 4 and
        // so lands in branch 4.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses obj(true) because AccountConfirmTitleAdapter rewinds to run its text-fields pass.
          0 -> title = AccountConfirmTitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> description = AccountConfirmDescriptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> disclaimer = DisclaimerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> primaryConsent = PrimaryConsentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the buffered object adapter to each element, so
          // every consent can rewind within its own object. A JSON null gives a null list, and an
          // empty array gives an empty list.
          4 -> consents = AccountConfirmConsentAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          5 -> termsOfUseURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> privacyStatementURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> footerLines = AccountConfirmFooterLineAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // AcceptAdapter never rewinds, so obj() is called without buffering.
          8 -> accept = AcceptAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // All nine values are passed in RESPONSE_NAMES order, and null is allowed for every one.
      return ModeFields.OnNGPSignupAccountConfirmMode(
        title,
        description,
        disclaimer,
        primaryConsent,
        consents,
        termsOfUseURL,
        privacyStatementURL,
        footerLines,
        accept
      )
    }

    /**
     * Writes all nine names in the same order as RESPONSE_NAMES. Null values are written as JSON
     * null, not left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.OnNGPSignupAccountConfirmMode) {
      writer.name("title")
      AccountConfirmTitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      AccountConfirmDescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("disclaimer")
      DisclaimerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.disclaimer)
      writer.name("primaryConsent")
      PrimaryConsentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.primaryConsent)
      writer.name("consents")
      AccountConfirmConsentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.consents)
      writer.name("termsOfUseURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsOfUseURL)
      writer.name("privacyStatementURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyStatementURL)
      writer.name("footerLines")
      AccountConfirmFooterLineAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.footerLines)
      writer.name("accept")
      AcceptAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.accept)
    }

    /**
     * Nine names, indices 0 through 8, each matching a when branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "title",
        "description",
        "disclaimer",
        "primaryConsent",
        "consents",
        "termsOfUseURL",
        "privacyStatementURL",
        "footerLines",
        "accept"
    )
  }

  /**
   * Reads the registration mode. All eight fields are optional and are parsed by the nested
   * adapters.
   */
  object OnNGPSignupRegistrationModeAdapter: Adapter<ModeFields.OnNGPSignupRegistrationMode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupRegistrationMode {
      var title: ModeFields.RegistrationTitle? = null
      var description: ModeFields.RegistrationDescription? = null
      var email: ModeFields.Email? = null
      var password: ModeFields.Password? = null
      var consents: List<ModeFields.RegistrationConsent>? = null
      var submit: ModeFields.Submit? = null
      var privacyStatementURL: String? = null
      var footerLines: List<ModeFields.RegistrationFooterLine>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses obj(true) because RegistrationTitleAdapter rewinds for its text-fields pass.
          0 -> title = RegistrationTitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> description = RegistrationDescriptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> email = EmailAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> password = PasswordAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Each consent element is buffered on its own so that RegistrationConsentAdapter can
          // rewind within that element.
          4 -> consents = RegistrationConsentAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // SubmitAdapter does not rewind, so obj() is called without buffering.
          5 -> submit = SubmitAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> privacyStatementURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> footerLines = RegistrationFooterLineAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // The arguments are positional and follow the order of the OnNGPSignupRegistrationMode
      // constructor.
      return ModeFields.OnNGPSignupRegistrationMode(
        title,
        description,
        email,
        password,
        consents,
        submit,
        privacyStatementURL,
        footerLines
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order, writing JSON null for absent values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.OnNGPSignupRegistrationMode) {
      writer.name("title")
      RegistrationTitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      RegistrationDescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("email")
      EmailAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.email)
      writer.name("password")
      PasswordAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.password)
      writer.name("consents")
      RegistrationConsentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.consents)
      writer.name("submit")
      SubmitAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.submit)
      writer.name("privacyStatementURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyStatementURL)
      writer.name("footerLines")
      RegistrationFooterLineAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.footerLines)
    }

    /**
     * Eight names, indices 0 through 7, matching the when branches above.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "title",
        "description",
        "email",
        "password",
        "consents",
        "submit",
        "privacyStatementURL",
        "footerLines"
    )
  }

  /**
   * Reads the copy link mode, whose seven fields are all optional.
   */
  object OnNGPSignupCopyLinkModeAdapter: Adapter<ModeFields.OnNGPSignupCopyLinkMode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupCopyLinkMode {
      var title: ModeFields.CopyLinkTitle? = null
      var description: ModeFields.CopyLinkDescription? = null
      var planFeatures: List<ModeFields.PlanFeature>? = null
      var copyLinkInstruction: ModeFields.CopyLinkInstruction? = null
      var copyLink: ModeFields.CopyLink? = null
      var deferCopyLink: ModeFields.DeferCopyLink? = null
      var signOut: ModeFields.SignOut? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = CopyLinkTitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> description = CopyLinkDescriptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // planFeatures uses obj() without buffering because PlanFeatureAdapter does not rewind.
          // Its nested description is buffered one level down, inside PlanFeatureAdapter.
          2 -> planFeatures = PlanFeatureAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> copyLinkInstruction = CopyLinkInstructionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> copyLink = CopyLinkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> deferCopyLink = DeferCopyLinkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> signOut = SignOutAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Unset fields stay null. For example, an object holding only "title" yields six null
      // fields.
      return ModeFields.OnNGPSignupCopyLinkMode(
        title,
        description,
        planFeatures,
        copyLinkInstruction,
        copyLink,
        deferCopyLink,
        signOut
      )
    }

    /**
     * Writes the seven fields in RESPONSE_NAMES order, writing JSON null where a value is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.OnNGPSignupCopyLinkMode) {
      writer.name("title")
      CopyLinkTitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      CopyLinkDescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("planFeatures")
      PlanFeatureAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.planFeatures)
      writer.name("copyLinkInstruction")
      CopyLinkInstructionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.copyLinkInstruction)
      writer.name("copyLink")
      CopyLinkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.copyLink)
      writer.name("deferCopyLink")
      DeferCopyLinkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.deferCopyLink)
      writer.name("signOut")
      SignOutAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.signOut)
    }

    /**
     * Seven names, indices 0 through 6, matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "title",
        "description",
        "planFeatures",
        "copyLinkInstruction",
        "copyLink",
        "deferCopyLink",
        "signOut"
    )
  }

  /**
   * Reads the membership active mode. Unlike the other modes, its single account field is
   * required.
   */
  object OnNGPSignupMembershipActiveModeAdapter: Adapter<ModeFields.OnNGPSignupMembershipActiveMode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupMembershipActiveMode {
      var account: ModeFields.Account? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() here, so account must be an object. AccountAdapter does not
          // rewind, so obj() is unbuffered.
          0 -> account = AccountAdapter.obj().fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // A missing account key makes missingField throw instead of building a mode with no account.
      return ModeFields.OnNGPSignupMembershipActiveMode(
        account ?: missingField(reader, "account")
      )
    }

    /**
     * Always writes account, which is non-null in the model.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.OnNGPSignupMembershipActiveMode) {
      writer.name("account")
      AccountAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    /**
     * Index 0 is account, the only selected field.
     */
    val RESPONSE_NAMES: List<String> = listOf("account")
  }

  /**
   * Reads the order confirm mode, which holds only an optional title.
   */
  object OrderConfirmModeAdapter: Adapter<ModeFields.OrderConfirmMode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OrderConfirmMode {
      var title: ModeFields.OrderConfirmTitle? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses obj(true) because OrderConfirmTitleAdapter rewinds for its text-fields pass.
          0 -> title = OrderConfirmTitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // title is null when absent or JSON null.
      return ModeFields.OrderConfirmMode(
        title
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.OrderConfirmMode) {
      writer.name("title")
      OrderConfirmTitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES: List<String> = listOf("title")
  }

  /**
   * Uses the two-pass text-fields read to build a SignOut.
   */
  object SignOutAdapter: Adapter<ModeFields.SignOut> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SignOut {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that TextFieldsRootAdapter reads the sign out object from its start.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.SignOut(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.SignOut) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass text-fields read to build a RegistrationTitle.
   */
  object RegistrationTitleAdapter: Adapter<ModeFields.RegistrationTitle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.RegistrationTitle {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds before the text-fields pass.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.RegistrationTitle(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.RegistrationTitle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the returning account mode: optional title, description and continue.
   */
  object OnNGPSignupReturningAccountModeAdapter: Adapter<ModeFields.OnNGPSignupReturningAccountMode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupReturningAccountMode {
      var title: ModeFields.ReturningAccountTitle? = null
      var description: ModeFields.ReturningAccountDescription? = null
      // The backticks are needed because continue is a Kotlin keyword.
      var `continue`: ModeFields.Continue? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = ReturningAccountTitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> description = ReturningAccountDescriptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // ContinueAdapter does not rewind, so obj() is called without buffering. The JSON key is
          // the plain string "continue".
          2 -> `continue` = ContinueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      return ModeFields.OnNGPSignupReturningAccountMode(
        title,
        description,
        `continue`
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.OnNGPSignupReturningAccountMode) {
      writer.name("title")
      ReturningAccountTitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      ReturningAccountDescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
      // The JSON name is written without backticks. They exist only in the Kotlin source.
      writer.name("continue")
      ContinueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.`continue`)
    }

    /**
     * Index 2 is "continue", which matches branch 2 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "title",
        "description",
        "continue"
    )
  }

  /**
   * Uses the two-pass consent-fields read for the single primary consent of the account confirm
   * mode.
   */
  object PrimaryConsentAdapter: Adapter<ModeFields.PrimaryConsent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.PrimaryConsent {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that ConsentFieldsRootAdapter sees every key of the consent object.
      reader.rewind()
      val consentFields = ConsentFieldsAdapter.ConsentFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.PrimaryConsent(
        __typename ?: missingField(reader, "__typename"),
        consentFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.PrimaryConsent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConsentFieldsAdapter.ConsentFieldsRootAdapter.toJson(writer, customScalarAdapters, value.consentFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass input-fields read to build a Password.
   */
  object PasswordAdapter: Adapter<ModeFields.Password> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Password {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that InputFieldsRootAdapter reads the password object from its first key.
      reader.rewind()
      val inputFields = InputFieldsAdapter.InputFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Password(
        __typename ?: missingField(reader, "__typename"),
        inputFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.Password) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      InputFieldsAdapter.InputFieldsRootAdapter.toJson(writer, customScalarAdapters, value.inputFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads one plan feature: an optional icon and an optional description. This adapter does not
   * rewind, which is why its list is built with an unbuffered obj().
   */
  object PlanFeatureAdapter: Adapter<ModeFields.PlanFeature> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.PlanFeature {
      var icon: Icon? = null
      var description: ModeFields.PlanFeatureDescription? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IconAdapter converts the icon value to the Icon type. nullable() maps a JSON null to a
          // Kotlin null.
          0 -> icon = IconAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Uses obj(true) because PlanFeatureDescriptionAdapter rewinds for its text-fields pass.
          1 -> description = PlanFeatureDescriptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      return ModeFields.PlanFeature(
        icon,
        description
      )
    }

    /**
     * Writes both fields, including a JSON null when icon or description is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.PlanFeature) {
      writer.name("icon")
      IconAdapter.nullable().toJson(writer, customScalarAdapters, value.icon)
      writer.name("description")
      PlanFeatureDescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
    }

    /**
     * Index 0 is icon and index 1 is description.
     */
    val RESPONSE_NAMES: List<String> = listOf("icon", "description")
  }

  /**
   * Reads the submit object, whose only field is an optional label. It does not rewind.
   */
  object SubmitAdapter: Adapter<ModeFields.Submit> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Submit {
      var label: ModeFields.SubmitLabel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses obj(true) because SubmitLabelAdapter rewinds for its text-fields pass.
          0 -> label = SubmitLabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      return ModeFields.Submit(
        label
      )
    }

    /**
     * Writes label, or JSON null when it is absent. The enclosing obj() opens and closes the
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.Submit) {
      writer.name("label")
      SubmitLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }

    val RESPONSE_NAMES: List<String> = listOf("label")
  }

  /**
   * Uses the two-pass text-fields read to build an OrderConfirmTitle.
   */
  object OrderConfirmTitleAdapter: Adapter<ModeFields.OrderConfirmTitle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OrderConfirmTitle {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds before the text-fields pass.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.OrderConfirmTitle(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.OrderConfirmTitle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass text-fields read to build a ReturningAccountTitle.
   */
  object ReturningAccountTitleAdapter: Adapter<ModeFields.ReturningAccountTitle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ReturningAccountTitle {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that TextFieldsRootAdapter reads the title object from its start.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.ReturningAccountTitle(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.ReturningAccountTitle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass text-fields read to build an AccountConfirmTitle.
   */
  object AccountConfirmTitleAdapter: Adapter<ModeFields.AccountConfirmTitle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.AccountConfirmTitle {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds before the text-fields pass.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.AccountConfirmTitle(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.AccountConfirmTitle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Uses the two-pass text-fields read to build a CopyLinkTitle.
   */
  object CopyLinkTitleAdapter: Adapter<ModeFields.CopyLinkTitle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CopyLinkTitle {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            break
        }
      }

      // Rewinds so that the text-fields adapter sees every key of the title object.
      reader.rewind()
      val textFields = TextFieldsAdapter.TextFieldsRootAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.CopyLinkTitle(
        __typename ?: missingField(reader, "__typename"),
        textFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ModeFields.CopyLinkTitle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldsAdapter.TextFieldsRootAdapter.toJson(writer, customScalarAdapters, value.textFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
